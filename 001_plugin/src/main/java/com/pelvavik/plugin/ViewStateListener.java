/*
 * Handles the express view's load result for an ExpressAdLoader. It first clears all pending work
 * on the owner's handler. On success with an express view, it installs interaction and visibility
 * listeners and reports render success with zero sizes. A failure, or a success without an express
 * view, reports a render error. Both reports are skipped when renderCallback is null.
 */
package com.pelvavik.plugin;

/* 视图状态监听器 */
public class ViewStateListener implements AdLoadCallback2 {
    public final ExpressAdLoader owner;

    public ViewStateListener(ExpressAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(boolean success) {
        if (this.owner.handler != null) {
            // A null token removes every pending callback and message on the handler, not just
            // one.
            this.owner.handler.removeCallbacksAndMessages((Object)null);
        }

        if (success) {
            if (this.owner.expressView != null) {
                this.owner.expressView.setViewInteractionListener(new ViewInteractionAdapter(this));
                this.owner.expressView.setViewLoadListener(new NoOpVisibilityListener(this));
                if (this.owner.renderCallback != null) {
                    // Success is reported with a null view and zero width and height, so no real
                    // size reaches the listener.
                    this.owner.renderCallback.adapter.listener.onRenderSuccess(null, 0.0F, 0.0F);
                }
            } else if (this.owner.renderCallback != null) {
                this.owner.renderCallback.reportRenderError();
            }
        } else if (this.owner.renderCallback != null) {
            this.owner.renderCallback.reportRenderError();
        }
    }
}
