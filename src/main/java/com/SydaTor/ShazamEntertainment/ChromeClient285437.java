package com.SydaTor.ShazamEntertainment;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of Custompage285437. It answers a page's geolocation prompt with the page's flag.
 */
public class ChromeClient285437 extends WebChromeClient
{
	private final Custompage285437 page;

	public ChromeClient285437(Custompage285437 page)
	{
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		// The last argument is false, so the answer is not kept and the next prompt asks again.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
