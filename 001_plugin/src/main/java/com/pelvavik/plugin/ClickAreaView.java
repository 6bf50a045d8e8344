/*
 * Abstract FrameLayout that serves as an ad's tap target: a click listener is stored through
 * setOnClickAreaViewListener, and loadAd later enables clicking, attaches that listener and asks
 * the subclass to add its close button.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ClickAreaView extends FrameLayout {
    public boolean clickEnabled = false;

    public View.OnClickListener clickListener;

    public ClickAreaView(Context context) {
        super(context);
    }

    /**
     * Call this before loadAd, because loadAd attaches whatever listener is stored at that moment;
     * setting a new one afterwards leaves the view's attached listener unchanged.
     */
    public void setOnClickAreaViewListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // Shows the ad's click area: the stored listener is attached and the close button added.
    public void loadAd(AdInfo ad, int closePosition, int closeDelay) {
        this.clickEnabled = true;
        setOnClickListener(this.clickListener);
        addCloseButton(closeDelay, closePosition);
    }

    public abstract void addCloseButton(int closeDelay, int closePosition);
}
