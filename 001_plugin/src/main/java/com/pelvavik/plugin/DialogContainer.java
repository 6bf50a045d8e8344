/*
 * A dialog around a preset content view. Set contentView, width, height and listener, then call
 * build before show; build removes the title bar, sizes the window and attaches the dismiss
 * listener.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

// Interstitial dialog around an ad's content view; its listener hears the dismissal.
public class DialogContainer extends Dialog {
    public View contentView;
    public DialogContainerListener listener;
    public int width;
    public int height;

    public DialogContainer(Activity activity) {
        super(activity);
    }

    public void build() {
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // A width of zero or less fills the parent's width, and a height of zero or less wraps
            // the content. For example, 600 and 0 give 600 px wide, wrapped high.
            window.setLayout(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnDismissListener(listener);
    }
}
