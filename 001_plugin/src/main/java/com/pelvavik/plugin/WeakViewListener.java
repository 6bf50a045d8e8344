/*
 * Base for listeners that hold their view only through a WeakReference, so the listener does not
 * keep the view alive. Subclasses receive attach and detach callbacks.
 */
package com.pelvavik.plugin;

import android.view.View;

import java.lang.ref.WeakReference;

public abstract class WeakViewListener {
    public final WeakReference viewRef;

    public WeakViewListener(View view) {
        this.viewRef = new WeakReference(view);
    }

    public abstract void onViewAttached(View view);

    public abstract void onViewDetached(View view);
}
