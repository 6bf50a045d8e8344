package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

// Hears that a BaseView has drawn its content and which of its views take clicks.
public interface RenderCallback {
    void onRendered(View rootContent, List<View> clickViews);
}
