/*
 * Abstract card view that adds nothing to its parent: the constructor and render both delegate
 * straight to the base card view.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class BaseAdView extends BaseCardView {
    public BaseAdView(@NonNull Context context, AdParams item) {
        super(context, item);
    }

    @Override
    public void render() {
        super.render();
    }

}
