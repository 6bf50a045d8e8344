/*
 * Embeds the browser view in a host ViewGroup and keeps the screen landscape outside the browser.
 * It passes connectivity changes to page script and turns page requests into Lua calls through
 * CommonNatives.CallLuaString. vg is set by setParentView, and loadUrl adds the view to it while
 * handleStop removes it. loadUrl registers a connectivity receiver once, and handleStop
 * unregisters it and clears the field, so a later loadUrl registers again.
 */
package org.syvirex.minibrowser;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.syvirex.lib.GameBaseActivity;
import org.syvirex.lib.CommonNatives;
import org.syvirex.lib.NetworkChangedReceiver;

/**
 * AppPlay's Browser Implement
 *
 */
public class AppPlayBrowser extends BaseBrowserImpl implements NetworkChangedReceiver.WebViewCallback {
	
	/**
	 * Non-null from the first loadUrl until handleStop; the null check in loadUrl prevents a
	 * second registration.
	 */
	private NetworkChangedReceiver networkChangedReceiver;
	private ViewGroup vg;

	public AppPlayBrowser(Activity activity, JsBridge jsBridge) {
		super(activity, jsBridge);
		setStopText(CommonNatives.GetS(7300));
	}

	/**
	 * Turns a rectangle into padding on the view, clamping negative x and y to 0. A zero width or
	 * height instead gives a 1% margin. For example, a 1000x500 window with x=100, y=50,
	 * width=600, height=300 yields padding 100, 50, 300, 150.
	 */
	public AppPlayBrowser setSize(int x, int y, int width, int heigth) {
		if (x < 0) {
			x = 0;
		}
		if (y < 0) {
			y = 0;
		}
		View parentView = getView();
		Display window = activity.getWindowManager().getDefaultDisplay();
		Point windowSize = new Point();
		window.getSize(windowSize); 
		if (width == 0 || heigth == 0) {
			int marginWidth = (int) Math.floor(windowSize.x * 0.01);
			int marginHeigth = (int) Math.floor(windowSize.y * 0.01);
			parentView.setPadding(marginWidth, marginHeigth, marginWidth, marginHeigth);
		} else {
			int rightWidth = (windowSize.x - x) - width;
			int bottomHeigth = (windowSize.y - y) - heigth;
			// Right and bottom padding clamp to 0 when the rectangle extends past the window.
			if (rightWidth < 0) {
				rightWidth = 0;
			}
			if (bottomHeigth < 0) {
				bottomHeigth = 0;
			}
			parentView.setPadding(x, y, rightWidth, bottomHeigth);
		}
		return this;
	}

	public AppPlayBrowser setParentView(ViewGroup parentView) {
		vg = parentView;
		return this;
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
		initWebView();
		if (networkChangedReceiver == null) {
			networkChangedReceiver = new NetworkChangedReceiver().setWebViewCallback(this);
			IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
			activity.registerReceiver(networkChangedReceiver, intentFilter);
		}
		
		// A null vg, or a view that already has a parent (addView throws IllegalStateException),
		// fails silently here.
		try {
			vg.addView(getView());
		} catch (Throwable th) {
		}
	}
	
	@Override
	protected void handleShow() {
		super.handleShow();
		if (activity instanceof GameBaseActivity) {
			activity.setRequestedOrientation(urlOrientation);
		}
	}
	
	@Override
	protected void handleHide() {
		super.handleHide();
		if (activity instanceof GameBaseActivity) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	protected void handleStop() {
		// handleStop unregisters the receiver that loadUrl registered, so this path expects
		// loadUrl to have run.
		vg.removeView(getView());
		WebView webview = getWebView();
		webview.stopLoading();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		super.onDestroy();
		activity.unregisterReceiver(networkChangedReceiver);
		networkChangedReceiver = null;

    	//增加lua侧逻辑处理(切回游戏后开始游戏计时)
    	CommonNatives.CallLuaString("ClientMgr:setPause(false);");

	}

	@Override
	public void onNetworkCallback(String currentNetworkType) {
		// For example, "wifi" becomes mnw.networkTypeChange("wifi").
		callJsMethod("mnw.networkTypeChange(\"" + currentNetworkType + "\")");
	}
	
	@Override
	public void hide() {
		super.hide();
		
		if (activity instanceof GameBaseActivity) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
	}

	@Override
	public void openChargeStore() {
		CommonNatives.CallLuaString("JsBridge:OpenStoreFrameMiniCoin();");
		hide();
	}

	@Override
	public void openMapDetail(String owid) {
		// owid is pasted directly into Lua source, so only numeric text passes; otherwise nothing
		// happens and the browser stays visible.
		if (!isNumberLiteral(owid)) {
			return;
		}
        CommonNatives.CallLuaString("JsBridge:OpenMiniWorksArchiveInfoFrame(" + owid + ");");
        hide();
	}
	
	@Override
	public void openRoomsByOwidAndUinRangeOnMobile(String owid, String uinRange) {		
		if (!isNumberLiteral(owid) || !isNumberLiteral(uinRange)) {
			return;
		}
		// For example, owid "123" and uinRange "10" produce
		// JsBridge:OpenRoomsByOwidAndUinRangeOnMobile(123,10);
		CommonNatives.CallLuaString("JsBridge:OpenRoomsByOwidAndUinRangeOnMobile(" + owid + ',' + uinRange + ");");
        hide();
	}

	/**
	 * Accepts an optional minus, digits and an optional fraction, so "12" and "-3.5" pass while
	 * null, "", " 12" and "1e5" fail.
	 */
	private static boolean isNumberLiteral(String value) {
		return value != null && value.matches("-?\\d+(\\.\\d+)?");
	}
}
