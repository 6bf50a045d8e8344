/*
 * On click, tells the view's interaction listener onClose, then hides the view and removes it from
 * a ViewGroup parent. The listener is notified before removal, and exceptions during removal are
 * ignored.
 */
package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class CloseClickListener3 implements View.OnClickListener {
    public final CloseableAdView view;

    public CloseClickListener3(CloseableAdView closeableAdView) {
        this.view = closeableAdView;
    }

    @Override
    public void onClick(View view) {
        if (this.view.getViewInteractionListener() != null) {
            this.view.getViewInteractionListener().onClose();
        }
        try {
            ViewParent parent = this.view.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                this.view.setVisibility(View.GONE);
                ((ViewGroup) parent).removeView(this.view);
            }
        } catch (Exception ignored) {
        }
    }
}
