package com.SydaTor.ShazamEntertainment;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the theme style saved in the app's default preferences.
 */
public class ThemeProvider
{
	public String getSetting(Context context, String defaultStyle)
	{
		// Without a saved "theme" value, the caller's default style is returned.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", defaultStyle);
	}
}
