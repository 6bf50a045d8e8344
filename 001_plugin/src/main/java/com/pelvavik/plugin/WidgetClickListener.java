/*
 * Runs the widget's action handler on every click, regardless of which view was clicked.
 */
package com.pelvavik.plugin;

import android.view.View;

public class WidgetClickListener implements View.OnClickListener {

    public WidgetClickListener(ClickWidget widget) {
        this.owner = widget;
    }

    @Override
    public void onClick(View v) {
        owner.actionHandler.handle();
    }

    public final ClickWidget owner;

}
