package org.syvirex.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.syvirex.minibrowser.JsBridge;

import org.syvirex.minishare.IMiniShare;
import org.syvirex.minishare.MiniShare;
import org.syvirex.minishare.OnMiniShareCallback;
import org.syvirex.minishare.WebViewShare;
import org.syvirex.platformad.OnBrowserAdCallback;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * Script-facing bridge that adds sharing, image download and ad calls, and reports their results
 * back to the page through mnw.* callbacks.
 */
class AppPlayJsBridge extends JsBridge implements OnMiniShareCallback, OnBrowserAdCallback{

    private static final String TAG = "AppPlayJsBridge";
	private IMiniShare iMiniShare;
    /**
     * These throttling fields are static, so every bridge instance shares them.
     */
    private static boolean timer_run = false;
    private static boolean flag_canShwo = false;
    private static long lastRequestAd = 0;

    protected AppPlayJsBridge(Activity act)
    {
        super(act);
    }

    @Override
    protected void startOnlineShare(String urlSrc, String title, String content,String iconUrl, String absolutePathImage, int shareType)
    {
        // parseInt throws if the "apiid" value is not an integer.
        int apiId = Integer.parseInt(AppPlayMetaData.GetMetaData(mActivity, "apiid"));
        iMiniShare = new WebViewShare(mActivity,this)
                .setMiniShare(new MiniShare(mActivity,apiId))
                .StartOnlineShare(urlSrc, title, content, iconUrl, absolutePathImage, shareType);
    }

    @Override
    @JavascriptInterface
    public String getNetworkType(@Deprecated String url) {
        return NetworkChangedReceiver.webViewGetNetworkState(mActivity);
    }

    @Override
    @JavascriptInterface
    /***
     * @param url string json
     * @return boolean
     */
    public boolean downloadBitmap( String url) {
        try
        {

            // The argument is JSON text with a required "url" and an optional "targetPath", not a
            // bare URL. Any failure makes the method return false.
            JSONObject jsonUrl= new JSONObject(url);
            url = jsonUrl.optString("url","");
            if (TextUtils.isEmpty(url)) return false;
            if (!isDownloadUrlValid(url)) {
                return false;
            }
            String filename = MiniShare.getFilenameFromUrl(url);
            if (TextUtils.isEmpty(filename)) filename = "miniwebdownload.png";
            Log.d(TAG, "downloadBitmap(): filename = " + filename);
            String targetPath = jsonUrl.optString("targetPath","");
            // The target path is relative to the external storage root.
            if (TextUtils.isEmpty(targetPath)) targetPath = "/DCIM/camera/" + filename;
            Log.d(TAG, "downloadBitmap(): targetPath = " + targetPath);
            // Targets that resolve outside external storage, such as "../x", are rejected.
            if (!isInsideDirectory(Environment.getExternalStorageDirectory(), targetPath)) {
                return false;
            }
            MiniShare.downloadFile(url, Environment.getExternalStorageDirectory() + "/" + targetPath);
        }
        catch (Throwable e)
        {
            return false;
        }
        return true;
    }

    /**
     * 广告接口
     */
    @Override
    @JavascriptInterface
    public boolean advertisementCanShow(@Deprecated String url) {
        Log.i(TAG, "advertisementCanShow");
        boolean g_tishen_enable = false;
        // Within 2 seconds of the last server query, the cached answer is returned instead of
        // asking the server again.
        if(reqEnable()){
            g_tishen_enable = CommonNatives.GetServerCanshowAD(20);
            flag_canShwo = g_tishen_enable;
        }else{
            g_tishen_enable = flag_canShwo;
        }

        return g_tishen_enable;
    }

    @Override
    @JavascriptInterface
    public boolean showAdvertisement(String placement) {
        // At most one request is allowed per 5000 ms. The timestamp updates even when the SDK
        // request fails.
        long time = System.currentTimeMillis() - lastRequestAd;
        if(time < 5000){
            Log.i(TAG, "5秒内只能点击一次");
            return false;
        }
        lastRequestAd = System.currentTimeMillis();
        boolean ret = false;
        int result = GameBaseActivity.sBaseActivity.ReqSdkAdBrower(20,this);
        // Only a result of 1 counts as success.
        if(1 == result)
        {
            ret = true;
        }
        return ret;
    }

    @Override
    public void onShareResult(String miniChannel, boolean result) {
        Log.d(TAG, "onShareResult(): successful = " + result);
        String js = "mnw.shareCallback(" + "\"" + miniChannel + "\"" + "," + String.valueOf(result) + ")";
        iBrowser.callJsMethod(js);
    }

    @Override
    public void PlayAdCallback(int result)
    {
        Log.i(TAG, "PlayAdCallback()");
        String js = "mnw.playAdCallback(" + result + ")";
        iBrowser.callJsMethod(js);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (iMiniShare != null) {
            iMiniShare.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Adding the separator stops a sibling such as "/sdcard2" from matching the base "/sdcard".
     * The base directory itself is rejected.
     */
    private static boolean isInsideDirectory(File base, String relative) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = new File(base, relative).getCanonicalPath();
        return path.startsWith(basePath + File.separator);
    }

    /**
     * Returns true and starts a thread that reopens the gate after 2000 ms. Calls made during that
     * window return false.
     */
    private boolean reqEnable(){
        Log.i(TAG, "reqEnable");
        if(!timer_run){
            timer_run = true;
            new Thread(){
            public void run() {
                    try {
                        sleep(2000);
                    } catch (Exception e) {
                    }
                    timer_run = false;
                    Log.i(TAG, "reqEnable thread end timer_run = " + timer_run);
                }
            }.start();
        }else{
            Log.i(TAG, "访问频率2秒最多1次");
            return false;
        }
        return true;
    }
}
