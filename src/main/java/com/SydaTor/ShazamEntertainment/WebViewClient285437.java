package com.SydaTor.ShazamEntertainment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the refresh spinner of Custompage285437 while a page loads. showProgress lets a menu that is
 * built during the load replay it.
 */
public class WebViewClient285437 extends WebViewClient
{
	private final Custompage285437 page;

	public WebViewClient285437(Custompage285437 page)
	{
		this.page = page;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// The flag goes first, so a menu built from here on sees that a load is running.
		page.showProgress = true;
		page.showRefreshProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		page.showProgress = false;
		page.hideRefreshProgress();
	}
}
