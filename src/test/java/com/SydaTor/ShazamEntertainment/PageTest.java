/*
 * Robolectric tests that start a page from a launcher intent and check its jobs: which asset file
 * it loads, saved-state restore, web view pause and resume, the theme's effect on the app icon,
 * refresh and its spinner, the back key, downloads, geolocation answers and the shared About item.
 * The first test covers all four pages and the rest use Custompage285435. Helpers build the launch
 * intent, start the page with or without saved state, and reach its shadow WebView and a freshly
 * built options menu.
 */
package com.SydaTor.ShazamEntertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The pages' jobs, each through a page started from its launch intent as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest
{
	/**
	 * Extra that names the asset file a page opens. CONTENT is the default page, and OTHER is a
	 * second URL pushed into history.
	 */
	private static final String EXTRA = "com.SydaTor.ShazamEntertainment.NAVIGATION_PAGE";
	private static final String CONTENT = "file:///android_asset/Custompage285435/index.html";
	private static final String OTHER = "file:///android_asset/Custompage285435/other.html";

	/**
	 * Uses the launcher's action and category, but sets the class directly so no manifest lookup
	 * is needed.
	 */
	private static Intent launch(Class<?> page)
	{
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
			.setClass(RuntimeEnvironment.getApplication(), page);
	}

	/**
	 * With savedState null the page starts fresh. Otherwise the bundle goes to onCreate and
	 * onRestoreInstanceState.
	 */
	private static Custompage285435 start(Intent intent, Bundle savedState)
	{
		ActivityController<Custompage285435> controller = Robolectric.buildActivity(Custompage285435.class, intent);
		return (savedState == null ? controller.setup() : controller.setup(savedState)).get();
	}

	private static ShadowWebView webView(SherlockActivity page)
	{
		return shadowOf((WebView) page.findViewById(R.id.webView1));
	}

	/**
	 * Each call builds a new menu, so a test sees what onCreateOptionsMenu adds at that moment.
	 */
	private static RoboMenu menu(SherlockActivity page)
	{
		RoboMenu menu = new RoboMenu(page);
		page.onCreateOptionsMenu(menu);
		return menu;
	}

	// Opening a page, its content and its state

	@Test
	public void eachPageOpensItsOwnContentWithActionBarAndLogsTheView()
	{
		for (Class<? extends SherlockActivity> page : java.util.List.of(Custompage285435.class,
			Custompage285436.class, Custompage285437.class, Custompage285438.class))
		{
			SherlockActivity activity = Robolectric.buildActivity(page, launch(page)).setup().get();
			assertEquals("file:///android_asset/" + page.getSimpleName() + "/index.html",
				webView(activity).getLastLoadedUrl());
			assertNotNull(activity.getSupportActionBar());
			// Logs build up across the loop, so matching the full class name ties the entry to
			// this page and not to an earlier one.
			assertTrue(ShadowLog.getLogsForTag(AnalyticsHelper.TAG).stream()
				.anyMatch(log -> log.msg.contains(page.getName())));
		}
	}

	@Test
	public void navigationExtraPicksTheAssetFileOverSavedStateAndEmptyExtraLoadsTheDefault()
	{
		Bundle saved = new Bundle();
		Custompage285435 page = start(launch(Custompage285435.class), null);
		// OTHER is saved as the current URL, so the next start has a saved URL that differs from
		// the one the extra names.
		webView(page).pushEntryToHistory(OTHER);
		page.webView.saveState(saved);

		// The page gets both the extra and saved state. The assertion shows the extra wins, and
		// "/index.html" and "index.html" give the same URL.
		page = start(launch(Custompage285435.class).putExtra(EXTRA, "/index.html"), saved);
		assertEquals(CONTENT, page.webView.getUrl());
		page = start(launch(Custompage285435.class).putExtra(EXTRA, "index.html"), null);
		assertEquals(CONTENT, webView(page).getLastLoadedUrl());

		// An empty extra falls back to index.html.
		page = start(launch(Custompage285435.class).putExtra(EXTRA, ""), null);
		assertEquals(CONTENT, webView(page).getLastLoadedUrl());
	}

	@Test
	public void recreatedPageRestoresItsWebViewFromSavedState()
	{
		ActivityController<Custompage285435> controller =
			Robolectric.buildActivity(Custompage285435.class, launch(Custompage285435.class)).setup();
		// OTHER becomes the current entry. recreate saves and restores state, so the new
		// instance's web view must report OTHER.
		webView(controller.get()).pushEntryToHistory(OTHER);

		controller.recreate();

		assertEquals(OTHER, controller.get().webView.getUrl());
	}

	@Test
	public void pauseAndResumeReachTheWebView()
	{
		ActivityController<Custompage285435> controller =
			Robolectric.buildActivity(Custompage285435.class, launch(Custompage285435.class)).setup();
		// setup() resumes the page, which already reaches the web view's onResume. Pause shows up
		// only after an explicit pause.
		assertTrue(webView(controller.get()).wasOnResumeCalled());
		assertFalse(webView(controller.get()).wasOnPauseCalled());

		controller.pause().resume();

		assertTrue(webView(controller.get()).wasOnPauseCalled());
	}

	@Test
	public void savedThemeDecidesWhetherTheBarShowsTheAppIcon()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		// setupActionBar shows the icon only for "classic", so with no saved theme the page starts
		// with DISPLAY_SHOW_HOME set. Saving "light" clears it on the next start.
		assertTrue((page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);

		// commit() writes synchronously, so the next start reads "light".
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putString("theme", "light").commit();
		page = start(launch(Custompage285435.class), null);
		assertEquals(0, page.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME);
	}

	// The WebView's jobs

	@Test
	public void refreshItemReloadsTheWebView()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		assertNotNull(menu(page).findItem(R.id.refresh));

		// clickMenuItem returns what the page's selection handler returned, so true means the page
		// handled refresh.
		assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));

		assertEquals(1, webView(page).getReloadInvocations());
	}

	@Test
	public void refreshItemShowsTheSpinnerWhileAPageLoads()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		RoboMenu menu = menu(page);
		WebView view = page.webView;

		// Calls the client by hand, as the web view does when a load starts. This sets
		// showProgress and puts a ProgressBar on the refresh item of the menu built earlier.
		webView(page).getWebViewClient().onPageStarted(view, CONTENT, null);
		assertTrue(page.showProgress);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		// A menu built during the load must show the spinner too, which it takes from
		// showProgress.
		menu = menu(page);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

		webView(page).getWebViewClient().onPageFinished(view, CONTENT);
		assertFalse(page.showProgress);
		// When the load ends, the action view on the second menu goes back to null.
		assertNull(menu.findItem(R.id.refresh).getActionView());
	}

	@Test
	public void backKeyWalksWebHistoryBeforeClosingThePage()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		// Back is sent as a down and up pair. With history, the page goes back once and stays
		// open.
		webView(page).setCanGoBack(true);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, webView(page).getGoBackInvocations());
		assertFalse(page.isFinishing());

		// Without history, the go-back count stays at 1 and the page finishes instead.
		webView(page).setCanGoBack(false);
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, webView(page).getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void downloadOpensItsUrlWithTheSystem()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);

		// Only the URL reaches the ACTION_VIEW intent, and the listener ignores the other
		// arguments.
		webView(page).getDownloadListener().onDownloadStart("http://localhost/song.mp3", "agent", "", "audio/mpeg", 10);

		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/song.mp3", started.getDataString());
	}

	@Test
	public void geolocationPromptIsAnsweredWithThePageFlag()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		// Both values start true, so the assertions show that the callback set them to false:
		// allow comes from the page's geolocationEnabled, and retain is always false.
		boolean[] answer = {true, true};

		webView(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
			(origin, allow, retain) -> { answer[0] = allow; answer[1] = retain; });

		assertFalse(answer[0]);
		assertFalse(answer[1]);
	}

	// The options menu's shared items

	@Test
	public void aboutItemShowsTheAboutDialogThatOkCloses()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		assertNotNull(menu(page).findItem(R.id.about));

		assertTrue(shadowOf(page).clickMenuItem(R.id.about));

		// The About item shows a dialog, and the test reads it as the latest dialog.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(page.getString(R.string.about_text), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The OK click posts the dismiss to the main looper, so the looper is idled before
		// isShowing is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void unknownMenuItemIsNotHandled()
	{
		Custompage285435 page = start(launch(Custompage285435.class), null);
		menu(page);

		// The page and ActionBarHelper both pass over an id that no menu item has, so the click
		// returns false.
		assertFalse(shadowOf(page).clickMenuItem(0x7f0fffff));
	}
}
