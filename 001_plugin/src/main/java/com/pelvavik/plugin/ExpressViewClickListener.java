package com.pelvavik.plugin;

import android.view.View;

public class ExpressViewClickListener implements View.OnClickListener {

    public ExpressViewClickListener(ExpressAdView reportImpl) {
        this.owner = reportImpl;
    }

    @Override
    public void onClick(View view) {
        ExpressAdView.handleClick(owner, view);
    }

    public final ExpressAdView owner;

}
