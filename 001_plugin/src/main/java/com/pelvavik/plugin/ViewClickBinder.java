/*
 * After a page load callback, attaches the page's click listener to its holder's click view.
 * Nothing is attached if the load failed or if the holder, view or listener is null.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ViewClickBinder implements AdLoadCallback2 {
    public final AdPage page;

    public ViewClickBinder(AdPage videoAd) {
        this.page = videoAd;
    }

    @Override
    public void onCallback(boolean success) {
        View view;
        if (success && this.page.viewHolder != null && (view = this.page.viewHolder.clickView) != null && this.page.clickListener != null) {
            view.setOnClickListener(this.page.clickListener);
        }
    }
}
