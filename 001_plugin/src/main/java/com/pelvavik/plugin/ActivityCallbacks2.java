/*
 * Hooks that a host activity forwards to a plugin: the activity itself, callbacks before and after
 * create, state save and restore, configuration changes, the start-to-destroy lifecycle steps,
 * window attach and detach, activity results, and back presses, which return a boolean.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ActivityCallbacks2 {
     void setActivity(Activity activity);

     void onBeforeCreate(Bundle bundle, Intent intent);

     void onAfterCreate(Bundle bundle, Intent intent);

     void onSaveInstanceState(Bundle bundle);

     void onRestoreInstanceState(Bundle bundle);

     void onConfigurationChanged(Configuration configuration);

     void onStart();

     void onResume();

     void onPause();

     void onStop();

     void onDestroy();

     void onDetachedFromWindow();

     void onAttachedToWindow();

     void onActivityResult(int i, int i2, Intent intent);

     boolean onBackPressed();
}
