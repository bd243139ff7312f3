package com.SydaTor.ShazamEntertainment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download of Custompage285436 to the system, which opens its URL.
 */
public class DownloadListener285436 implements DownloadListener
{
	private final Custompage285436 page;

	public DownloadListener285436(Custompage285436 page)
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
