/*
 * Builds a vertical layout in code. A top bar holds Stop and a hidden Share button, the web view
 * fills the middle, and a bottom bar holds Back, Forward and Reload. initWebView must run before
 * any page loads, so that the bridge knows this browser and is exposed to script. Button clicks
 * and bridge calls both end in the same IBrowser methods. show, hide and stop are posted to the UI
 * thread and then run the overridable handle methods, so subclasses can change their effect. Work
 * from page script that touches views or runs script is moved onto the UI thread first.
 */
package org.syvirex.minibrowser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.smtt.sdk.WebView;
import com.zentelio.miniworld.R;

import org.json.JSONObject;
import org.syvirex.lib.CommonNatives;

/**
 * Browser Implement: a web view between a top bar (stop, share) and a bottom bar (back, forward, reload)
 *
 */
public class BaseBrowserImpl implements IBrowser, View.OnClickListener {

	/**
	 * The page reaches the bridge under this global name, and lookups of the interface use the
	 * same string.
	 */
	protected static final String JS_INTERFACE_NAME = "JsBridge";

	/**
	 * Action codes for post; any value other than SHOW or HIDE is handled as a stop.
	 */
	private static final int SHOW = 0;
	private static final int HIDE = 1;
	private static final int STOP = 2;

	protected Activity activity;
	protected JsBridge jsBridge;
	/**
	 * Stays SCREEN_ORIENTATION_UNSPECIFIED until setOrientation stores a value; this class only
	 * keeps it.
	 */
	protected int urlOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

	private LinearLayout view;
	private WebView webView;
	private LinearLayout topBar;
	private LinearLayout bottomBar;
	private Button stopBtn;
	private Button shareBtn;

	public BaseBrowserImpl(Activity activity, JsBridge jsBridge) {
		this.activity = activity;
		this.jsBridge = jsBridge;
		view = new LinearLayout(activity);
		view.setOrientation(LinearLayout.VERTICAL);
		topBar = new LinearLayout(activity);
		stopBtn = addButton(topBar, R.id.stop, "Stop", 0);
		// Share has no id, so onClick matches it by reference. It is added right after Stop, which
		// makes it the top bar's second child, and it starts hidden.
		shareBtn = addButton(topBar, View.NO_ID, "Share", 0);
		shareBtn.setVisibility(View.GONE);
		view.addView(topBar);
		webView = new WebView(activity);
		webView.setId(R.id.webview);
		// Height 0 with weight 1 lets the web view take all the height the two bars leave.
		view.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		bottomBar = new LinearLayout(activity);
		bottomBar.setId(R.id.webviewbar);
		addButton(bottomBar, R.id.back, "Back", R.drawable.backbtn_selector);
		addButton(bottomBar, R.id.forward, "Forward", R.drawable.forwardbtn_selector);
		addButton(bottomBar, R.id.reload, "Reload", R.drawable.reloadbtn_selector);
		view.addView(bottomBar);
	}

	/**
	 * A background of 0 keeps the default button look, as the top bar buttons use.
	 */
	private Button addButton(ViewGroup bar, int id, String text, int background) {
		Button button = new Button(activity);
		button.setId(id);
		button.setText(text);
		if (background != 0) {
			button.setBackgroundResource(background);
		}
		button.setOnClickListener(this);
		bar.addView(button);
		return button;
	}

	@Override
	public void onClick(View v) {
		// Stop and Share are matched by reference, the bottom bar buttons by their ids.
		if (v == stopBtn) {
			stop();
		} else if (v == shareBtn) {
			startWebViewShare();
		} else if (v.getId() == R.id.back) {
			back();
		} else if (v.getId() == R.id.forward) {
			forward();
		} else if (v.getId() == R.id.reload) {
			reload();
		}
	}

	/*
	 * Hand the bridge to the page
	 */
	public void initWebView() {
		// The bridge gets this browser before it is exposed, so its first call from the page
		// already has a browser to drive.
		jsBridge.setIBrowser(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(jsBridge, JS_INTERFACE_NAME);
	}

	public void setStopText(String text) {
		stopBtn.setText(text);
	}

	@Override
	public IBrowser setOrientation(int orientation) {
		urlOrientation = orientation;
		return this;
	}

	// Javascript interface calls arrive off the UI thread
	private void setVisibility(final View v, final boolean visible) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				v.setVisibility(visible ? View.VISIBLE : View.GONE);
			}

		});
	}

	@Override
	public void setShareBtnVisibility(boolean visible) {
		setVisibility(shareBtn, visible);
	}

	private void post(final int action) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (action == SHOW) {
					handleShow();
				} else if (action == HIDE) {
					handleHide();
				} else {
					handleStop();
				}
			}

		});
	}

	@Override
	public void show() {
		post(SHOW);
	}

	protected void handleShow() {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void hide() {
		post(HIDE);
	}

	protected void handleHide() {
		view.setVisibility(View.GONE);
	}

	@Override
	public void stop() {
		post(STOP);
	}

	/**
	 * By default a stop only destroys the web view and leaves the layout in place;
	 * BaseBrowserActivity overrides this to finish itself.
	 */
	protected void handleStop() {
		onDestroy();
	}

	@Override
	public void back() {
		// Back and Forward do nothing at either end of the history.
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	@Override
	public void forward() {
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	@Override
	public void reload() {
		webView.reload();
	}

	@Override
	public void showTopBar() {
		setVisibility(topBar, true);
	}

	@Override
	public void hideTopBar() {
		setVisibility(topBar, false);
	}

	@Override
	public void showBottomBar() {
		setVisibility(bottomBar, true);
	}

	@Override
	public void hideBottomBar() {
		setVisibility(bottomBar, false);
	}

	// the game's browser opens its own screens for these
	@Override
	public void openChargeStore() {
	}

	@Override
	public void openMapDetail(String owid) {
	}

	@Override
	public void openRoomsByOwidAndUinRangeOnMobile(String owid, String uinRange) {
	}

	@Override
	public void addRewardItem(int rewardItemId, int number) {
		// Builds one script call from the two numbers; item 7 with number 1 gives
		// JsBridge:AddRewardItem(7,1);.
		CommonNatives.CallLuaString("JsBridge:AddRewardItem(" + rewardItemId + "," + number + ");");
	}

	@Override
	public void loadUrl(String url) {
		// Unlike callJsMethod, this runs on the caller's thread.
		webView.loadUrl(url);
	}

	@Override
	public void callJsMethod(final String jsMethod) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The javascript: scheme makes the web view run the text as script in the current
				// page.
				webView.loadUrl("javascript:" + jsMethod);
			}

		});
	}

	@Override
	public void callJsMethod(String jsMethod, Object... params) {
		// Builds name(arg,arg,...) from the parameters; with no parameters it gives name().
		StringBuilder js = new StringBuilder(jsMethod).append('(');
		for (int i = 0; i < params.length; i++) {
			if (i > 0) {
				js.append(',');
			}
			// Strings are quoted and escaped by JSONObject.quote, and other values use
			// String.valueOf. For example, mnw.shareCallback with fx_qq and true gives
			// mnw.shareCallback("fx_qq",true).
			js.append(params[i] instanceof String ? JSONObject.quote((String) params[i]) : String.valueOf(params[i]));
		}
		callJsMethod(js.append(')').toString());
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public WebView getWebView() {
		return webView;
	}

	@Override
	public void onResume() {
		webView.onResume();
	}

	@Override
	public void onDestroy() {
		webView.destroy();
	}

	@Override
	public void startWebViewShare() {
		// Shares the page now shown by passing its current url and title, with three empty strings
		// for the other arguments.
		jsBridge.startWebViewShare("", "", webView.getUrl(), webView.getTitle(), "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Activity results go to the bridge, so a share it started can receive its outcome.
		jsBridge.onActivityResult(requestCode, resultCode, intent);
	}

}
