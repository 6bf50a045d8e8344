/*
 * Finishes the activity reached through activityHolder.config when close is called, and does
 * nothing while activityHolder is unset.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ViewCloseHelper {
    public ConfigHolder activityHolder;
    public final View view;
    
    public ViewCloseHelper(View view) {
        this.view = view;
    }
    
    public void close() {
        // 关闭当前Activity
        if (activityHolder != null) {
            activityHolder.config.activity.finish();
        }
    }
}
