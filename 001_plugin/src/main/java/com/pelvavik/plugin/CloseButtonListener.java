/*
 * Closes a native ad view on click. It first tells the view's interaction listener to dismiss,
 * then hides the view and detaches it from a ViewGroup parent, ignoring any exception raised while
 * removing it.
 */
package com.pelvavik.plugin;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class CloseButtonListener implements View.OnClickListener {
    public final NativeAdBaseView target;

    public CloseButtonListener(NativeAdBaseView owner) {
        this.target = owner;
    }

    @Override
    public void onClick(View view) {
        DismissHandler l = target.getViewInteractionListener();
        if (l != null) {
            l.dismiss();
        }
        try {
            ViewParent v = target.getParent();
            if (v != null && v instanceof ViewGroup) {
                target.setVisibility(View.GONE);
                ((ViewGroup) v).removeView(target);
            }
        } catch (Exception e) {
        }
    }
}
