// Stand-in for the game engine's JNI side (the native game library is a host that is not rebuilt here).
// Each call is recorded in `calls` and printed to the log, so the Java layer runs without the engine.
package org.syvirex.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CommonNatives {
    public static final List<String> calls = new ArrayList<String>();
    /** What the engine answers to GetServerCanshowAD. */
    public static boolean serverCanShowAd = false;

    private static void record(String call) {
        synchronized (calls) {
            calls.add(call);
        }
        Log.i("engine", call);
    }

    public static void OnNewIntent(String json) { record("OnNewIntent(" + json + ")"); }

    public static void OnSetGameData(String key, int value) { record("OnSetGameData(" + key + "," + value + ")"); }

    public static void OnImagePicked(int result) { record("OnImagePicked(" + result + ")"); }

    public static void ReqSdkAd(int pos) { record("ReqSdkAd(" + pos + ")"); }

    public static void OnWatchAD(int result) { record("OnWatchAD(" + result + ")"); }

    public static void CallLuaString(String lua) { record("CallLuaString(" + lua + ")"); }

    public static String GetS(int id) {
        record("GetS(" + id + ")");
        return "S" + id;
    }

    public static boolean GetServerCanshowAD(int pos) {
        record("GetServerCanshowAD(" + pos + ")");
        return serverCanShowAd;
    }

    public static void onSdkLoginCallBack(int platform, int result, String json) {
        record("onSdkLoginCallBack(" + platform + "," + result + "," + json + ")");
    }
}
