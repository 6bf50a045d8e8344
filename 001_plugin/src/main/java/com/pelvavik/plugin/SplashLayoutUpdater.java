/*
 * Runnable that builds a NativeAdBaseView's content. It adds the media view, runs onViewCreated
 * and sets a white background. It then computes the ad width from the view's current width,
 * resizes the view when allowed, and passes that width on to play-state handling, data binding and
 * player setup. The two stages sit in separate try blocks, so a failure while building views still
 * lets sizing run. A failure during sizing stops binding and player setup silently.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/* 向容器视图添加内容，并按宽高比调整其宽度 */
public class SplashLayoutUpdater implements Runnable {
    public final PostRunnable holder;

    public SplashLayoutUpdater(PostRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NativeAdBaseView view = this.holder.owner;
        Context context = view.context;
        int mode = NativeAdBaseView.DEFAULT_STYLE;
        view.getClass();
        try {
            view.addView(view.createMediaView(context));
            view.onViewCreated(context);
            view.setBackgroundColor(-1);
        } catch (Exception e) {}
        try {
            // This is the laid-out width, which is 0 if the view has not been laid out yet.
            int width = view.getWidth();
            int adWidth = ActivityUtils.computeAdWidth(view.context, view.dataSource, width, view.widthRatio, view.density);
            // The width changes only when the data source has an offset and both widthRatio and
            // density are positive. Otherwise the layout keeps its width, but adWidth still goes
            // to the calls below.
            if (view.dataSource.hasOffset() && view.widthRatio > 0.0F && view.density > 0.0F) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = adWidth;
                    view.setLayoutParams(layoutParams);
                } else {
                    // Without existing params, the view gets FrameLayout params with wrap_content
                    // (-2) height, centred (17).
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, -2);
                    params.gravity = 17;
                    view.setLayoutParams(params);
                }
            }
            view.onPlayStateChanged(adWidth);
            view.bindData();
            view.initVideoPlayer(view.containerLayout, adWidth);
        } catch (Exception e) {}
    }
}
