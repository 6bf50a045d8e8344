/*
 * Builds the crash log JSON for an uncaught exception. It returns null when the stack trace names
 * no class of this package, so other crashes are not logged.
 */
package com.pelvavik.plugin;

import android.util.Log;

import org.json.JSONObject;

/**
 * Turns an uncaught exception into the crash log request, for the plug-in's own crashes only.
 */
public class CrashCollectListener {
    public final CrashLogManager manager;

    public CrashCollectListener(CrashLogManager manager) {
        this.manager = manager;
    }

    public String collect(Thread thread, Throwable throwable) throws Exception {
        String stack = Log.getStackTraceString(throwable);
        if (!stack.contains("com.pelvavik.plugin.")) {
            return null;
        }
        JSONObject crash = new JSONObject();
        crash.put("time", System.currentTimeMillis());
        crash.put("thread", thread.getName());
        crash.put("sdkVer", 310005);
        crash.put("stack", stack);
        // The record is wrapped under a top-level "crash" key.
        return new JSONObject().put("crash", crash).toString();
    }
}
