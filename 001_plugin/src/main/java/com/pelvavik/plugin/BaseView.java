package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad material drawn as a view. render() builds the content; RenderTask then hands the root and
 * the clickable views to renderCallback.
 */
public abstract class BaseView extends FrameLayout {

    public final AdParams adCommonMaterial;
    public final List<View> clickViews = new ArrayList<>();
    public View rootContent;
    public RenderCallback renderCallback;
    public int realWidth;
    public int realHeight;

    public BaseView(@NonNull Context context, AdParams adCommonMaterial) {
        super(context);
        this.adCommonMaterial = adCommonMaterial;
    }

    public abstract void render();

    public AdParams getAdCommonMaterial() {
        return adCommonMaterial;
    }

    public void setRootContent(View rootContent) {
        this.rootContent = rootContent;
    }

    // The size its container gives it, else the parent's laid-out size, else the screen's.
    public int getRealWidth() {
        if (realWidth <= 0) {
            realWidth = getParent() != null && ((ViewGroup) getParent()).getWidth() > 0 ? ((ViewGroup) getParent()).getWidth() : AdHelper.getScreenWidth(getContext());
        }
        return realWidth;
    }

    public int getRealHeight() {
        if (realHeight <= 0) {
            realHeight = getParent() != null && ((ViewGroup) getParent()).getHeight() > 0 ? ((ViewGroup) getParent()).getHeight() : AdHelper.getScreenHeight(getContext());
        }
        return realHeight;
    }
}
