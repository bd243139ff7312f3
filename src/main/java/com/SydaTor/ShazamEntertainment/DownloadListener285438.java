package com.SydaTor.ShazamEntertainment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage285438 to the system, which opens its URL.
 */
public class DownloadListener285438 implements DownloadListener
{
	private final Custompage285438 page;

	public DownloadListener285438(Custompage285438 page)
	{
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		// Only the URL goes on; user agent, MIME type and length are dropped, and the system picks
		// the app.
		page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
