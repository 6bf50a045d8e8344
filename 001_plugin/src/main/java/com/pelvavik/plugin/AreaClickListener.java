/*
 * Callback for a clicked view together with its AreaClickInfo.
 */
package com.pelvavik.plugin;

import android.view.View;

public interface AreaClickListener {
    void onAreaClick(View view, AreaClickInfo ayaClickInfo);
}
