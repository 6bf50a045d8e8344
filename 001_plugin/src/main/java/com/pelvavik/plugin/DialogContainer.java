package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * An interstitial as a dialog over the activity: the drawn ad view in the middle (width and
 * height in px, 0 or less wraps it), a dim behind it; its listener hears it close.
 */
public class DialogContainer extends Dialog {
    public android.view.View contentView;
    public DialogContainerListener listener;
    public int width;
    public int height;

    public DialogContainer(Activity activity) {
        super(activity);
    }

    public void build() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView, new ViewGroup.LayoutParams(width > 0 ? width : -2, height > 0 ? height : -2));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(listener);
    }
}
