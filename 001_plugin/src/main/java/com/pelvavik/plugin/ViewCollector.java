/*
 * Runnable that refreshes the owner's views, then puts its text view, when present, into a list
 * and hands that list, which may be empty, to onViewsReady on the views holder's source. Nothing
 * is delivered when the owner has no views holder.
 */
package com.pelvavik.plugin;

import android.widget.TextView;

import java.util.ArrayList;

public class ViewCollector implements Runnable {
    public final AnimationOwner holder;

    public ViewCollector(AnimationOwner animationOwner) {
        this.holder = animationOwner;
    }

    @Override
    public void run() {
        this.holder.updateViews();
        ArrayList views = new ArrayList();
        TextView textView = this.holder.textView;
        if (textView != null) {
            views.add(textView);
        }
        if (this.holder.viewsHolder != null) {
            this.holder.viewsHolder.source.onViewsReady(views);
        }
    }
}
