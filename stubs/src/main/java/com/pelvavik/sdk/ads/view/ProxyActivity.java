// Stand-in for the host SDK's proxy activity (com.pelvavik.sdk, served by no registry): the plug-in's full-screen pages run in it.
package com.pelvavik.sdk.ads.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Asks the plug-in's provider registered under the intent's "activityImp" key for a controller and
 * hands it every lifecycle call. The plug-in is reached by name, as the host reaches a loaded
 * plug-in; without a controller the activity finishes.
 */
public class ProxyActivity extends Activity {
    public static final String PROVIDERS_CLASS = "com.pelvavik.plugin.ActivityConstants";

    private Object controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            Map providers = (Map) Class.forName(PROVIDERS_CLASS).getField("callbacks").get(null);
            Object provider = providers.get(getIntent().getIntExtra("activityImp", 1));
            if (provider != null) {
                controller = call(provider, "createController", new Class[]{Activity.class}, this);
            }
        } catch (Exception e) {
            controller = null;
        }
        forward("setActivity", new Class[]{Activity.class}, this);
        forward("onBeforeCreate", new Class[]{Bundle.class, Intent.class}, savedInstanceState, getIntent());
        super.onCreate(savedInstanceState);
        if (controller == null) {
            finish();
            return;
        }
        forward("onAfterCreate", new Class[]{Bundle.class, Intent.class}, savedInstanceState, getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        forward("onStart", new Class[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        forward("onResume", new Class[0]);
    }

    @Override
    protected void onPause() {
        forward("onPause", new Class[0]);
        super.onPause();
    }

    @Override
    protected void onStop() {
        forward("onStop", new Class[0]);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        forward("onDestroy", new Class[0]);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        forward("onSaveInstanceState", new Class[]{Bundle.class}, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        forward("onRestoreInstanceState", new Class[]{Bundle.class}, savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        forward("onConfigurationChanged", new Class[]{Configuration.class}, newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forward("onActivityResult", new Class[]{int.class, int.class, Intent.class}, requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        forward("onAttachedToWindow", new Class[0]);
    }

    @Override
    public void onDetachedFromWindow() {
        forward("onDetachedFromWindow", new Class[0]);
        super.onDetachedFromWindow();
    }

    @Override
    public void onBackPressed() {
        // The controller answers true when it handled back itself
        if (!Boolean.TRUE.equals(forward("onBackPressed", new Class[0]))) {
            super.onBackPressed();
        }
    }

    private Object forward(String name, Class[] types, Object... args) {
        return controller == null ? null : call(controller, name, types, args);
    }

    private static Object call(Object target, String name, Class[] types, Object... args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            return null;
        }
    }
}
