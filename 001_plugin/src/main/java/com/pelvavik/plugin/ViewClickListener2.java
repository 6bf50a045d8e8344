/*
 * Click listener that passes every click, with the clicked view, to AdViewController.handleClick
 * for its controller.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ViewClickListener2 implements View.OnClickListener {
    public final AdViewController owner;

    public ViewClickListener2(AdViewController adViewController) {
        this.owner = adViewController;
    }

    @Override
    public void onClick(View view) {
        AdViewController.handleClick(this.owner, view);
    }
}
