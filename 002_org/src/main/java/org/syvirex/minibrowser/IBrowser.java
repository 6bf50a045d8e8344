/*
 * Operations that JsBridge forwards page requests to, implemented by browser classes such as
 * AppPlayBrowser. setOrientation returns the browser so calls can be chained.
 */
package org.syvirex.minibrowser;

import android.content.Intent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * Browser Interface
 *
 */
public interface IBrowser {
	
	IBrowser setOrientation(int orientation);
	
	void setShareBtnVisibility(boolean visible);
	
	void show();
	
	void hide();
	
	void back();
	
	void forward();
	
	void stop();
	
	void reload();
	
	void showTopBar();
	
	void hideTopBar();
	
	void showBottomBar();
	
	void hideBottomBar();
	
	void openChargeStore();
	
	void openMapDetail(String owid);
	
	void openRoomsByOwidAndUinRangeOnMobile(String owid, String uinRange);
	
	void loadUrl(String url);
	
	void callJsMethod(String jsMethod);
	
	/**
	 * The params overload lets callers pass arguments separately from the method text.
	 */
	void callJsMethod(String jsMethod, Object... params);
	
	View getView();
	
	WebView getWebView();
	
	void onResume();
	
	void onDestroy();
	
	void startWebViewShare();
	
	void addRewardItem(int rewardItemId, int number);

    void onActivityResult(int requestCode, int resultCode, Intent intent);
	
}
