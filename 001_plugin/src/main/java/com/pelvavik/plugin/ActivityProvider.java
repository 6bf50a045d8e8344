/*
 * Interface for objects that build an ActivityCallbacks2 controller for a given Activity.
 */
package com.pelvavik.plugin;

import android.app.Activity;

public interface ActivityProvider {
    ActivityCallbacks2 createController(Activity activity);
}
