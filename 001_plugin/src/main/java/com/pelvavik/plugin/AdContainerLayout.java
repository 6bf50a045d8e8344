package com.pelvavik.plugin;

import android.content.Context;
import android.widget.FrameLayout;

// The frame an own ad view draws in; useDynamic tells whether its content is laid out at run time.
public class AdContainerLayout extends FrameLayout {
    public final boolean useDynamic;

    public AdContainerLayout(Context context, boolean useDynamic) {
        super(context);
        this.useDynamic = useDynamic;
    }
}
