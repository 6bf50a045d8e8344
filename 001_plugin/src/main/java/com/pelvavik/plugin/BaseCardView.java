/*
 * Abstract BaseView base for card-style ad views that fill their parent and draw nothing in
 * render.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

public abstract class BaseCardView extends BaseView {

    public BaseCardView(@NonNull Context context, AdParams adItem) {
        super(context, adItem);
        // -1 is MATCH_PARENT, used for both width and height.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public void render() {
    }
}
