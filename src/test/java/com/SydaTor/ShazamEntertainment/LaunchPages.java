/*
 * Starts every activity the manifest lists under MAIN and LAUNCHER, with the launcher's own
 * intent, and prints its label, class, action-bar title, last loaded web-view URL and menu titles.
 * It asserts nothing, so it fails only when a page cannot be built or read.
 */
package com.SydaTor.ShazamEntertainment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * The start: opens each page that the manifest puts in the launcher, as the launcher does, and
 * prints what it shows. Run it with: mvn -q test -Dtest=LaunchPages
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchPages
{
	@Test
	public void launch() throws Exception
	{
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo entry : packageManager.queryIntentActivities(main, 0))
		{
			Intent launch = new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			// asSubclass throws for a launcher entry that is not a SherlockActivity, which ends
			// the run.
			Class<? extends SherlockActivity> page = Class.forName(entry.activityInfo.name).asSubclass(SherlockActivity.class);
			// setup() runs create through resume, so the page has loaded its URL before it is
			// read.
			SherlockActivity activity = Robolectric.buildActivity(page, launch).setup().get();
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			StringBuilder titles = new StringBuilder();
			for (int i = 0; i < menu.size(); i++)
			{
				// The first title gets no separator, so items A and B print as "A, B".
				titles.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
			}
			System.out.println(entry.loadLabel(packageManager) + " (" + page.getSimpleName() + ")"
				+ "\n  action bar: " + activity.getSupportActionBar().getTitle()
				+ "\n  web view:   " + shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl()
				+ "\n  menu:       " + titles);
		}
	}
}
