package com.pelvavik.plugin;

import android.content.Context;
import android.widget.RelativeLayout;

// Root layout of the landing page.
public class ContainerLayout extends RelativeLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
