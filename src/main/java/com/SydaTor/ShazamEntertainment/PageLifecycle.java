package com.SydaTor.ShazamEntertainment;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Takes a page's content layout and its lifecycle. The only mode, ContentLayoutMode.NONE, adds
 * nothing to the layout, so there is nothing to pass the lifecycle on to.
 */
public final class PageLifecycle
{
	private PageLifecycle()
	{
	}

	/**
	 * With NONE as the only mode, the layout is left exactly as passed.
	 */
	public static void attachContentLayout(Activity activity, LinearLayout contentLayout, ContentLayoutMode mode)
	{
	}

	/**
	 * The lifecycle calls do nothing, since no mode adds anything to the layout.
	 */
	public static void onStart(Activity activity)
	{
	}

	public static void onResume(Activity activity)
	{
	}

	public static void onPause(Activity activity)
	{
	}

	public static void onStop(Activity activity)
	{
	}

	public static void onDestroy(Activity activity)
	{
	}

	public static void onBackPressed(Activity activity)
	{
	}
}
