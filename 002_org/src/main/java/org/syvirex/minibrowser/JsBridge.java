/*
 * Exposes @JavascriptInterface methods that parse JSON strings from the page and forward them to
 * the IBrowser set through setIBrowser. Others check for or launch installed packages. Share
 * requests from the page and from native callers both end in startOnlineShare, with saveSharedData
 * storing parameters that later override native arguments. Forwarding methods dereference
 * iBrowser, so setIBrowser must run before the page calls them.
 */
package org.syvirex.minibrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript Bridge for Browser
 *
 */
public class JsBridge {
	
	/**
	 * Keys read from JSON messages sent by the page.
	 */
	protected static final String DOWNLOAD_TARGET_PATH = "targetPath";
	protected static final String DOWNLOAD_IMAGE_URL = "url";
	protected static final String SHARE_PLATFORM = "platform";
	protected static final String SHARE_IMAGE_URL = "imgUrl";
	protected static final String SHARE_URL = "url";
	protected static final String SHARE_TITLE = "title";
	protected static final String SHARE_CONTENT = "content";
	protected static final String SHARE_TYPE = "mShareType";
	protected static final String BAR = "bar";
	protected static final String FROMOWID = "fromowid";
	
	protected static final String DEFAULT_DOWNLOAD_SUBPATH = "/DCIM/camera/";

	private static final String[] ARRAY_DOWNLOAD_URL_KEY_WORDS = new String[]{"http", "https", "miniw", "mini1", "game.example", "box.example", "studio.example"};
	
	private static final String TAG = "Browser JsBridge";
	
	protected Activity mActivity;
	
	protected IBrowser iBrowser;
	
	/**
	 * When non-null, it replaces all share fields passed to the package-private startWebViewShare.
	 * A failed parse keeps the previous value.
	 */
	private JSONObject jsonShareParams;
	
	/**
	 * iBrowser stays null until setIBrowser is called.
	 */
	protected JsBridge(Activity activity) {
		mActivity = activity;
	}
	
	/*
	 * Set browser implement
	 */
	public JsBridge setIBrowser(IBrowser iBrowser) {
		this.iBrowser = iBrowser;
		return this;
	}

    @JavascriptInterface
    public void saveSharedData(String jsonParams) {
    	Log.d(TAG, "saveSharedData(): jsonMessage = " + jsonParams);
        try {
            jsonShareParams = new JSONObject(jsonParams);
        } catch (Throwable th) {
            Log.e(TAG, "saveSharedData(): ", th);
        }
    }

    @JavascriptInterface
    public final void startWebViewShare(String jsonParams) {
    	Log.d(TAG, "startWebViewShare(): jsonMessage = " + jsonParams);
        try {
        	JSONObject jsonMessage = new JSONObject(jsonParams);
        	
    		JSONArray jsonArrayPlatform = jsonMessage.optJSONArray(SHARE_PLATFORM);
    		StringBuilder platform = new StringBuilder();
    		for (int i = 0; i < jsonArrayPlatform.length(); i++) {
    			platform.append(jsonArrayPlatform.get(i));
    			platform.append(',');
    		}
    		String imgUrl = jsonMessage.optString(SHARE_IMAGE_URL, "");
    		String url = jsonMessage.optString(SHARE_URL, "");
    		String title = jsonMessage.optString(SHARE_TITLE, "");
    		String content = jsonMessage.optString(SHARE_CONTENT, "");
    		int type = jsonMessage.optInt(SHARE_TYPE, 0);
    		startOnlineShare(platform.toString(), imgUrl, url, title, content, type);

        } catch (Throwable th) {
            Log.e(TAG, "startWebViewShare(): ", th);
        }
    }

    /**
     * A saved share replaces all five arguments, and type is always 0. If the saved JSON lacks
     * platform, the loop throws before any reassignment, so the caller's original arguments are
     * shared.
     */
    void startWebViewShare(String platform, String imgUrl, String url, String title, String content) {
        if (jsonShareParams != null) {
            try {
                JSONArray jsonArrayPlatform = jsonShareParams.optJSONArray(SHARE_PLATFORM);
                StringBuilder platformBuilder = new StringBuilder();
                for (int i = 0; i < jsonArrayPlatform.length(); i++) {
                    platformBuilder.append(jsonArrayPlatform.get(i));
                    platformBuilder.append(',');
                }
                platform = platformBuilder.toString();
                imgUrl = jsonShareParams.optString(SHARE_IMAGE_URL, "");
                url = jsonShareParams.optString(SHARE_URL, "");
                title = jsonShareParams.optString(SHARE_TITLE, "");
                content = jsonShareParams.optString(SHARE_CONTENT, "");

            } catch (Throwable th) {
                Log.e(TAG, "startWebViewShare(): ", th);
            }
        }
        startOnlineShare(platform, imgUrl, url, title, content, 0);
    }

	protected void startOnlineShare(final String platform, final String imgUrl, final String url, final String title, final String content,
			final int type) {
		// if you want to handle share, you must override this method
	}
	
	@JavascriptInterface
	public boolean downloadBitmap(String jsonMessage) {
		return false;
	}
	
	protected static boolean isDownloadUrlValid(String url) {
		for (String key : ARRAY_DOWNLOAD_URL_KEY_WORDS) {
			if (url.contains(key)) {
				return true;
			}
		}
		return false;
	}
	
	@JavascriptInterface
	public String getNetworkType(@Deprecated String jsonMessage) {
		return "null";
	}
	
	/**
	 * getPackageInfo throws when the package is absent, which yields false.
	 */
	private boolean checkApkInstalled(String packageName) {
		try {
			mActivity.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Throwable th) {
			return false;
		}
	}
	
	/**
	 * A package with no launch intent gives null, and startActivity then throws; any failure
	 * returns false.
	 */
	private boolean openApk(String packageName) {
		Context context = mActivity.getApplicationContext();
		try {
			PackageManager packageManager = context.getPackageManager();
			Intent intent = packageManager.getLaunchIntentForPackage(packageName);
			context.startActivity(intent);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
	
	@JavascriptInterface
	public boolean isQutoutiaoInstalled(@Deprecated String jsonMessage) {
		return checkApkInstalled("com.jifen.qukan");
	}
	
	@JavascriptInterface
	public boolean openQutoutiao(@Deprecated String jsonMessage) {
		return openApk("com.jifen.qukan");
	}
	
	@JavascriptInterface
	public boolean isMiniBoxInstalled(@Deprecated String jsonMessage) {
		Log.d(TAG, "isMiniBoxInstalled(): jsonMessage = " + jsonMessage);
		return checkApkInstalled("com.app.Minibox");
	}
	
	@JavascriptInterface
	public boolean openMiniBox(@Deprecated String jsonMessage) {
		try { 
			// setPackage limits the view intent to that one package, so if it is not installed the
			// start throws and false is returned.
			Uri uri = Uri.parse("miniw://app");
			Intent browseIntent = new Intent(Intent.ACTION_VIEW, uri);
			browseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			browseIntent.setPackage("com.app.Minibox");
			mActivity.startActivity(browseIntent);
			return true;
		} catch (Throwable th) {
			Log.e(TAG, "openMiniBox(): ", th);
			return false;
		}
	}
	
	@JavascriptInterface
	public boolean advertisementCanShow(@Deprecated String jsonMessage) {
		return false;
	}
	
	@JavascriptInterface
	public boolean showAdvertisement(@Deprecated String jsonMessage) {
		return false;
	}
	
	@JavascriptInterface
	public void stop(@Deprecated String jsonMessage) {
		// Javascript interface calls arrive off the UI thread
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				iBrowser.stop();
			}
			
		});
	}
	
	@JavascriptInterface
	public void reload(@Deprecated String jsonMessage) {
		// Javascript interface calls arrive off the UI thread
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				iBrowser.reload();
			}
			
		});
	}
	
	/**
	 * Expects {"bar":["top","bottom"]}; other names are ignored. A missing bar array throws, which
	 * is caught and returns false.
	 */
	@JavascriptInterface
	public boolean showBar(@Deprecated String jsonMessage) {
		Log.d(TAG, "showBar(): jsonMessage = " + jsonMessage);
		try {
			JSONObject json = new JSONObject(jsonMessage);
			JSONArray array = json.optJSONArray(BAR);
			for (int i = 0; i < array.length(); i++) {
				String barName = array.optString(i);
				if (TextUtils.equals(barName, "top")) {
					iBrowser.showTopBar();
				} else if (TextUtils.equals(barName, "bottom")) {
					iBrowser.showBottomBar();
				}
			}
			return true;
		} catch (Throwable th) {
			Log.e(TAG, "openMiniBox(): ", th);
			return false;
		}
	}
	
	@JavascriptInterface
	public boolean hideBar(@Deprecated String jsonMessage) {
		Log.d(TAG, "hideBar(): jsonMessage = " + jsonMessage);
		try {
			JSONObject json = new JSONObject(jsonMessage);
			JSONArray array = json.optJSONArray(BAR);
			for (int i = 0; i < array.length(); i++) {
				String barName = array.optString(i);
				if (TextUtils.equals(barName, "top")) {
					iBrowser.hideTopBar();
				} else if (TextUtils.equals(barName, "bottom")) {
					iBrowser.hideBottomBar();
				}
			}
			return true;
		} catch (Throwable th) {
			Log.e(TAG, "openMiniBox(): ", th);
			return false;
		}
	}
	
	@JavascriptInterface
	public void showShareBtn(@Deprecated String jsonMessage) {
		iBrowser.setShareBtnVisibility(true);
	}
	
	@JavascriptInterface
	public void hideShareBtn(@Deprecated String jsonMessage) {
		iBrowser.setShareBtnVisibility(false);
	}
	
	@JavascriptInterface
	public void openChargeStore(@Deprecated String jsonMessage) {
		iBrowser.openChargeStore();
	}
	
	@JavascriptInterface
	public void openMapDetail(String data) {
		try {
			JSONObject json = new JSONObject(data);
			// An absent fromowid forwards "0".
			String owid =json.optString(FROMOWID,"0");
			iBrowser.openMapDetail(owid);
		} catch (Throwable th) {
			Log.e(TAG, "openMapDetail(): ", th);
		}
	}
	
	@JavascriptInterface
    public void OpenRoomsByOwidAndUins(String param) {
        // 从移动端打开游戏房间
		try {
			JSONObject json = new JSONObject(param);
			// getString throws when owid or uin_range is missing, so nothing is forwarded.
			String owid = json.getString("owid");
			String uinRange = json.getString("uin_range");
			
			Log.d(TAG, "OpenRoomsByOwidAndUinRangeOnMobile: " + owid+", "+uinRange);
			iBrowser.openRoomsByOwidAndUinRangeOnMobile(owid, uinRange);
		} catch (Throwable th) {
			Log.e(TAG, "OpenRoomsByOwidAndUinRangeOnMobile(): ", th);
		}
    }
	
	@JavascriptInterface
	public void addRewardItem(String jsonMessage) {
	    Log.d(TAG, "addRewardItem(): jsonMessage = " + jsonMessage);
	    try {
            JSONObject json = new JSONObject(jsonMessage);
            // Messages without prop_id are ignored. p_number defaults to 1, and a non-integer
            // prop_id throws JSONException, which is printed.
            if (!json.has("prop_id")) {
                return;
            }

            int propId = json.getInt("prop_id");
            int number = json.optInt("p_number", 1); // 可能没有此字段

            iBrowser.addRewardItem(propId, number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

    /**
     * Empty hook that subclasses can override.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
	
}
