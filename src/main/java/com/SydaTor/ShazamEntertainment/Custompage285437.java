/*
 * Presents a bundled HTML page in a WebView inside an ActionBarSherlock activity, turning on
 * JavaScript, DOM and database storage, and zoom. In onCreate, a NAVIGATION_PAGE intent extra
 * selects a file under this page's asset folder; without one, state saved by onSaveInstanceState
 * is restored; failing both, a URL from a string resource is loaded. Every lifecycle callback
 * forwards to PageLifecycle. Pause and resume also pause the WebView and stop cookie sync, or
 * resume it and start it, using the CookieSyncManager instance made in onCreate. Back goes through
 * page history before the activity closes, and the refresh menu item reloads the page or shows
 * progress.
 */
package com.SydaTor.ShazamEntertainment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage285437 extends SherlockActivity
{

	/**
	 * Starts at -1, meaning unresolved; onCreate resolves it once and onStart reapplies the stored
	 * id.
	 */
	int themeId = -1;
	private int pageIndex = -1;
	
	/**
	 * One static provider serves every instance of this activity; onCreate reads its "classic"
	 * setting.
	 */
	private static ThemeProvider themeProvider = new ThemeProvider();	
			        
	WebView webView;
	/**
	 * Assigned in onCreateOptionsMenu and null before then, or if no refresh item exists; both
	 * progress methods check for null.
	 */
	private MenuItem refreshItem;	
	boolean pageVisible = true;
	/**
	 * Consulted only while building the menu, so progress asked for before the menu exists is
	 * shown when it is created.
	 */
	boolean showProgress = false;
	/**
	 * Checked once in onCreate; the default false leaves geolocation as the WebView sets it.
	 */
	boolean geolocationEnabled = false;
  /**
   * Governs zoom controls, zoom support, overview mode and wide viewport as one setting.
   */
  private boolean zoomEnabled = true;


	// Calls a public no-argument WebView method by name, ignoring any failure
	private void callWebViewMethod(String methodName)
	{

    if (webView != null)
    {                
        try
        {
            // getMethod searches public methods, including inherited ones; when none matches, the
            // exception is ignored and no call is made.
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        }
        catch (NoSuchMethodException e) { }
        catch (IllegalAccessException e) { }
        catch (InvocationTargetException e) { }
    }
	}

	protected final void showRefreshProgress()
	{
		if (refreshItem != null)
		{
			// Shows an indeterminate progress layout in place of the refresh icon until
			// hideRefreshProgress clears it.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshProgress()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}		


	@Override
	public void onBackPressed()
	{
		// PageLifecycle is notified before the superclass finishes the activity.
		PageLifecycle.onBackPressed(this);			
		super.onBackPressed();
	}


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage285437);
		
		// Only an unset themeId, still -1, triggers the lookup.
		if (themeId == -1)
		{
			themeId = ActionBarHelper.getThemeId(this);
		}
			
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupActionBar(actionBar, false, themeProvider.getSetting(this, "classic"));
			ActionBarHelper.applyTheme(this, actionBar, themeId);
		}
		
		// Needed before onPause and onResume use CookieSyncManager.getInstance, which fails
		// without a created instance.
		CookieSyncManager.createInstance(this);
		
		// Depends on setContentView above having inflated the layout that holds the WebView.
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient285437(this));
		
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new WebViewClient285437(this));

		// Enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
		// New HTML5 Settings
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Applied on API 8 and later only, where setPluginState exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
    {
		  webView.getSettings().setPluginState(WebSettings.PluginState.ON); 
		}
		

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);    
		
		webView.setDownloadListener(new DownloadListener285437(this));

		
		// May become null below if the intent lacks the extra, so the later check covers null and
		// empty.
		String navigationTarget = "";
		
		Intent intent = getIntent();
		if (intent != null)
		{
			navigationTarget = intent.getStringExtra("com.SydaTor.ShazamEntertainment.NAVIGATION_PAGE");
		}

				
		if (navigationTarget != null && !navigationTarget.equals(""))
		{
			String url = "file:///android_asset/Custompage285437" + (navigationTarget.startsWith("/") ? "" : "/") + navigationTarget;
			webView.loadUrl(url);
		}
		else if (savedInstanceState != null)
		{
			// Reloads the page and history stored by onSaveInstanceState.
			webView.restoreState(savedInstanceState);
		}
		else
		{
			// The default page's URL is read from a string resource.
			webView.loadUrl(getString(R.string.Custompage285437_webview_content));
		}
			    									
				
		PageLifecycle.attachContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), ContentLayoutMode.NONE);
		
		AnalyticsHelper.trackPageView(this);
		
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		
		// Builds only dialog 0 locally; all other ids go to the superclass.
		switch(id)
		{
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
				
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
		// Items from both resources land in one menu, so the refresh lookup below searches both.
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);

		refreshItem = menu.findItem(R.id.refresh);
		if (showProgress)
		{
			showRefreshProgress();
		}					
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		PageLifecycle.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
		
		// Back moves back through the WebView's history and consumes the key, and default handling
		// runs only once that history is empty.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{
			webView.goBack();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
			
		return result;
	}	

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Remains true unless both ActionBarHelper and the superclass leave the item unhandled.
		boolean result = true;
	
		switch (item.getItemId())
		{
			case R.id.refresh:
				if (webView != null)
				{
					webView.reload();
				}					
				break;
				
			default:
				if (!ActionBarHelper.handleMenuItem(this, item))
				{
					if (!super.onOptionsItemSelected(item))
					{
						result = false;
					}						
				}
				break;

		}

		return result;
	}

	@Override
	protected void onPause()
	{
		// PageLifecycle pauses before the superclass, while onResume calls it after everything
		// else.
		PageLifecycle.onPause(this);
		
		super.onPause();

		// Calling through reflection means a WebView without a public onPause does not stop the
		// rest of the pause.
		callWebViewMethod("onPause");

		// Stop syncing cookies in the webview
		CookieSyncManager.getInstance().stopSync();
	}
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume()
	{
		
		super.onResume();

		// The WebView resumes before cookie sync restarts and before PageLifecycle is told.
		callWebViewMethod("onResume");
						
		// Start syncing cookies in the webview
		CookieSyncManager.getInstance().startSync();
		
		PageLifecycle.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Stores the WebView state into the bundle that onCreate restores from when no target is
		// given.
		super.onSaveInstanceState(outState);
	    
    // Save the webview state
    webView.saveState(outState);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		PageLifecycle.onStart(this);
		// Refreshes the theme with the themeId resolved in onCreate whenever the activity starts.
		ActionBarHelper.refreshTheme(getSupportActionBar(), themeId);
	}	


	@Override
	protected void onStop()
	{
		super.onStop();
		
		// Runs after super, the same order used in onStart.
		PageLifecycle.onStop(this);

	}
  
}
