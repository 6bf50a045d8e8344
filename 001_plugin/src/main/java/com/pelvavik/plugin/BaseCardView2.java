/*
 * Abstract card view that makes every instance fill its parent in both directions. Its render is
 * empty, so a subclass that does not override render draws nothing.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class BaseCardView2 extends BaseView {

    public BaseCardView2(@NonNull Context context, AdParams params) {
        super(context, params);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
    }

    @Override
    public void render() {
    }
}
