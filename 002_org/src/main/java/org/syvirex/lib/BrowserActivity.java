package org.syvirex.lib;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import org.syvirex.minibrowser.BaseBrowserActivity;
import org.syvirex.minibrowser.JsBridge;
import com.zentelio.miniworld.MiniWorldActivity;

/**
 * Browser activity that uses AppPlayJsBridge and passes network type changes to the page.
 */
public class BrowserActivity extends BaseBrowserActivity implements NetworkChangedReceiver.WebViewCallback
{

    private static final String TAG = "BrowserActivity";
    private NetworkChangedReceiver networkChangedReceiver;

    /**
     * Brings the existing MiniWorldActivity to the front rather than creating a new one, then
     * closes this activity.
     */
    public void stop() {

        Intent intent = new Intent(this, MiniWorldActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The receiver is registered here and unregistered in onDestroy. Failures in either place
        // are ignored.
        networkChangedReceiver = new NetworkChangedReceiver().setWebViewCallback(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            registerReceiver(networkChangedReceiver, filter);
        }catch(Throwable e){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(networkChangedReceiver);
            networkChangedReceiver = null;
        }catch(Throwable e){

        }
    }

    @Override
    protected JsBridge newJsBridge() {
        return new AppPlayJsBridge(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so that share flows started by the bridge receive it.
        if (jsBridge != null) {
            jsBridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNetworkCallback(String networkType) {
        Log.d(TAG, "onNetworkCallback(): networkType = " + networkType);
        // No script call is made while there is no browser.
        if (iBrowser != null) {
            String js = "mnw.networkTypeChange(" + "\"" + networkType + "\"" + ")";
            iBrowser.callJsMethod(js);
        }
    }
}
