/*
 * Forwards every click on the view it is attached to to the TrackedAdProxy's handleClick, ignoring
 * which view was clicked.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ClickListenerAdapter implements View.OnClickListener {
    public final TrackedAdProxy handler;

    public ClickListenerAdapter(TrackedAdProxy clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        this.handler.handleClick();
    }
}
