/*
 * Abstract ad view base that sets itself to match its parent in width and height; its render does
 * nothing.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class BaseAdView3 extends BaseView {

    public BaseAdView3(@NonNull Context context, AdParams item) {
        super(context, item);
        setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void render() {

    }
}
