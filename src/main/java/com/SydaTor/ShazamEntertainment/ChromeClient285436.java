package com.SydaTor.ShazamEntertainment;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of Custompage285436. It answers a page's geolocation prompt with the page's flag.
 */
public class ChromeClient285436 extends WebChromeClient
{
	private final Custompage285436 page;

	public ChromeClient285436(Custompage285436 page)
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
