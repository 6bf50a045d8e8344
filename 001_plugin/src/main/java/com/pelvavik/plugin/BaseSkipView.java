package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// A splash's skip label: bind sizes it and lets the subclass build its views.
public abstract class BaseSkipView extends FrameLayout {

    public AdInfo adInfo;

    public BaseSkipView(Context context) {
        super(context);
    }

    public void bind(AdInfo info, int width, int height) {
        this.adInfo = info;
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        initViews(width, height);
    }

    public abstract void initViews(int width, int height);
}
