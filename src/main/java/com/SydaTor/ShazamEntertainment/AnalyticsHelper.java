package com.SydaTor.ShazamEntertainment;

import android.app.Activity;
import android.util.Log;

/**
 * No analytics service is part of the app: a page view is recorded in the log.
 */
public final class AnalyticsHelper
{
	/**
	 * Package-visible so tests can read the log under this tag.
	 */
	static final String TAG = "AnalyticsHelper";

	private AnalyticsHelper()
	{
	}

	public static void trackPageView(Activity activity)
	{
		// The full class name, package included.
		Log.i(TAG, "Page view: " + activity.getClass().getName());
	}
}
