package com.SydaTor.ShazamEntertainment;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Sets up the pages' action bar and theme, and handles the menu items that the pages share.
 */
public final class ActionBarHelper
{
	/**
	 * Only static helpers, so there are no instances.
	 */
	private ActionBarHelper()
	{
	}

	/**
	 * The theme that the manifest gives the activity, or its application.
	 */
	public static int getThemeId(Activity activity)
	{
		try
		{
			// getThemeResource gives 0 when neither the activity nor the application sets a theme,
			// so a caller sees 0 in both cases.
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return 0;
		}
	}

	/**
	 * The app icon shows in the bar for the "classic" style only.
	 */
	public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, String style)
	{
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		// Any other style, null included, hides the icon.
		actionBar.setDisplayShowHomeEnabled("classic".equals(style));
	}

	public static void applyTheme(Activity activity, ActionBar actionBar, int themeId)
	{
		// Force is true, so the style's values replace those the theme already holds.
		activity.getTheme().applyStyle(themeId, true);
		refreshTheme(actionBar, themeId);
	}

	public static void refreshTheme(ActionBar actionBar, int themeId)
	{
		if (actionBar != null)
		{
			// The bar inflates from its own themed context, so that theme needs the style as well.
			// A page without a bar is skipped.
			actionBar.getThemedContext().getTheme().applyStyle(themeId, true);
		}
	}

	/**
	 * Returns true for the items handled here: About shows dialog 0.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item)
	{
		if (item.getItemId() == R.id.about)
		{
			// 0 is the About dialog that DialogFactory builds.
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
