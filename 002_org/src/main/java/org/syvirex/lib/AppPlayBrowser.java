package org.syvirex.lib;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.BaseBrowserImpl;
import com.JsBridge;

/**
 * Shows the web view inside a caller-supplied parent view and passes connectivity changes on to
 * the page's script.
 */
class AppPlayBrowser extends BaseBrowserImpl implements NetworkChangedReceiver.WebViewCallback {
    private ViewGroup vg;
    private NetworkChangedReceiver networkChangedReceiver;

    public AppPlayBrowser(Activity activity, JsBridge jsBridge) {
        super(activity, jsBridge);
    }

    AppPlayBrowser setSize(int x,int y,int w,int h)
    {
        // Negative coordinates are clamped to 0 so that no padding value is ever negative.
        if(x < 0){
            x = 0;
        }

        if(y < 0){
            y = 0;
        }

        View view = getView();

        Display screen = activity.getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        screen.getSize(outSize);
        //说明：这里只是简单的设置了外边距，单位是像素
        //w,h是宽与高，x,y是窗口的坐标
        if (w != 0 && h != 0){

            // The right and bottom padding fill whatever space remains, e.g. a 1920-wide screen
            // with x=100 and w=1600 gives 220. A window larger than the screen gives 0.
            int w_interval = outSize.x - x - w;
            int h_interval = outSize.y - y - h;
            if(w_interval < 0){
                w_interval = 0;
            }
            if(h_interval < 0){
                h_interval = 0;
            }
            view.setPadding(x,y,w_interval,h_interval);
        }else{
            // If w or h is 0, a margin of 1% of the screen is used on each side, e.g. 1920x1080
            // gives 19 and 10 pixels.
            int dw = (int)Math.floor(outSize.x*0.01);
            int dh = (int)Math.floor(outSize.y*0.01);
            view.setPadding(dw,dh,dw,dh);
        }

        return this;
    }

    AppPlayBrowser setParentView(ViewGroup vg)
    {
        this.vg = vg;
        return this;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        initWebView();


        // The receiver is created and registered once, and stays registered until handleStop.
        if (networkChangedReceiver == null) {
            networkChangedReceiver = new NetworkChangedReceiver().setWebViewCallback(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            activity.registerReceiver(networkChangedReceiver, filter);
        }

        // setParentView must be called before this. Any failure here, such as a null parent, is
        // swallowed and leaves the page loaded but not attached.
        try {
            vg.addView(getView());
        }catch(Throwable e){}
    }


    @Override
    protected void handleShow(){
        super.handleShow();
        if(activity instanceof  AppPlayBaseActivity){
            activity.setRequestedOrientation(urlOrientation);
        }
    }

    @Override
    protected void handleStop() {
        // This undoes loadUrl by detaching the view and unregistering the receiver that loadUrl
        // registered.
        vg.removeView(getView());
        getWebView().stopLoading();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onDestroy();
        activity.unregisterReceiver(networkChangedReceiver);
        networkChangedReceiver = null;
        CommonNatives.CallLuaString("ClientMgr:setPause(false);");
    }

    @Override
    public void onNetworkCallback(String networkType) {
        String js = "mnw.networkTypeChange(" + "\"" + networkType + "\"" + ")";
        callJsMethod(js);
    }

    @Override
    public void openChargeStore()
    {
        CommonNatives.CallLuaString("OpenChargeStoreFromJsBridge();");
        hide();
        if(activity instanceof  AppPlayBaseActivity){
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }
}
