/*
 * Sends each click to AdViewController.handleClick together with the owning controller and the
 * clicked view.
 */
package com.pelvavik.plugin;

import android.view.View;

public class ExpressViewClickListener implements View.OnClickListener {

    public ExpressViewClickListener(AdViewController reportImpl) {
        this.owner = reportImpl;
    }

    @Override
    public void onClick(View view) {
        AdViewController.handleClick(owner, view);
    }

    public final AdViewController owner;

}
