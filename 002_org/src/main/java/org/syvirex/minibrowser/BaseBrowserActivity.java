/*
 * Activity that builds a browser around the subclass's JsBridge, makes it the whole content view
 * and loads the url extra. Stops from the page or the Stop button are redirected to finishing the
 * activity. Resume and destroy are passed on to the browser.
 */
package org.syvirex.minibrowser;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity showing the URL it is started with (extra "url") in a browser
 *
 */
public abstract class BaseBrowserActivity extends Activity {

	public static final String EXTRA_URL = "url";

	protected JsBridge jsBridge;

	protected IBrowser iBrowser;

	protected abstract JsBridge newJsBridge();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bridge must exist before the browser, because the constructor takes it.
		jsBridge = newJsBridge();
		BaseBrowserImpl browser = new BaseBrowserImpl(this, jsBridge) {

			@Override
			protected void handleStop() {
				BaseBrowserActivity.this.stop();
			}

		};
		// initWebView runs before loadUrl, so the bridge is already attached when the first page
		// loads.
		browser.initWebView();
		iBrowser = browser;
		setContentView(iBrowser.getView());
		iBrowser.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}

	public void stop() {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		iBrowser.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		iBrowser.onDestroy();
	}

}
