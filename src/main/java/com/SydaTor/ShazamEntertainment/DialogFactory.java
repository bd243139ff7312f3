/*
 * Builds the About dialog shown as dialog 0, with the app name, the about text and an OK button.
 */
package com.SydaTor.ShazamEntertainment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds dialog 0 of the pages: About.
 */
public final class DialogFactory
{
	private DialogFactory()
	{
	}

	public static Dialog createDialog(Activity activity)
	{
		// A null OK listener still closes the dialog.
		return new AlertDialog.Builder(activity)
			.setTitle(R.string.app_name)
			.setMessage(R.string.about_text)
			.setPositiveButton(android.R.string.ok, null)
			.create();
	}
}
