/*
 * Abstract TemplateAdView subclass that adds no behaviour; its render override only delegates to
 * TemplateAdView.render.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

public abstract class BaseRenderView extends TemplateAdView {

    public BaseRenderView(@NonNull Context context, AdParams adItem) {
        super(context, adItem);
    }


    @Override
    public void render() {
        super.render();
    }
}
