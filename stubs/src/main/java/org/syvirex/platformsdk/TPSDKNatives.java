// Stand-in for the game engine's JNI side of the payment SDK (the native game library is not rebuilt here).
// Each call is recorded in `calls` and printed to the log.
package org.syvirex.platformsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TPSDKNatives {
    public static final List<String> calls = new ArrayList<String>();

    public static void OnPayResultCatch(int result, String productId, String extra) {
        String call = "OnPayResultCatch(" + result + "," + productId + "," + extra + ")";
        synchronized (calls) {
            calls.add(call);
        }
        Log.i("engine", call);
    }
}
