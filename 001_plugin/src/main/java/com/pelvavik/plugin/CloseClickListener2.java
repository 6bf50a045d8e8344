/*
 * On click, finishes the activity of the title bar's clickListener, which must be a
 * WebPageFragment. With no listener, nothing happens.
 */
package com.pelvavik.plugin;

import android.view.View;

public class CloseClickListener2 implements View.OnClickListener {

    public final TitleBarLayout host;

    public CloseClickListener2(TitleBarLayout host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.clickListener != null) {
            ((WebPageFragment) host.clickListener).activity.finish();
        }
    }
}
