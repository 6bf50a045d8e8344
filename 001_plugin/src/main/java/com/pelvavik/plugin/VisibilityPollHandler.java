/*
 * Polls whether a tracked view is more than half visible and fires the VideoTimer's visible or
 * hidden callbacks when that state changes. Each message handled while tracking is on measures the
 * view, updates the visible flag, ticks the timer, and sends the next message 450 ms later. When
 * tracking is off, the timer handler's queue is cleared and nothing is scheduled, which ends
 * polling.
 */
package com.pelvavik.plugin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class VisibilityPollHandler extends Handler {

    public final VideoTimer tracker;

    public VisibilityPollHandler(VideoTimer videoTimer, Looper looper) {
        super(looper);
        tracker = videoTimer;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        VideoTimer videoTimer = tracker;
        if (videoTimer.tracking) {  // 追踪中：检查可见比例，并每 450ms 轮询一次
            int measuredWidth = videoTimer.targetView.getMeasuredWidth();
            int measuredHeight = videoTimer.targetView.getMeasuredHeight();
            // A view with a zero width or height is not judged, so its visible state stays as it
            // was, but the timer still ticks.
            if (measuredWidth > 0 && measuredHeight > 0) {
                // If no part of the view is on screen, getGlobalVisibleRect returns false and the
                // visible flag is left as it was.
                if (videoTimer.targetView.getGlobalVisibleRect(videoTimer.visibleRect)) {
                    int visibleArea = videoTimer.visibleRect.width() * videoTimer.visibleRect.height();
                    // 可见面积超过一半视为可见
                    if ((float) visibleArea > (float) (measuredWidth * measuredHeight) * 0.5F) {
                        // Callbacks fire only when the state changes, not on every poll.
                        if (!videoTimer.visible) {
                            VideoTimer.setVisible(videoTimer, true);
                            videoTimer.onViewVisible(videoTimer.targetView);
                        }
                    } else if (videoTimer.visible) {
                        VideoTimer.setVisible(videoTimer, false);
                        videoTimer.onViewHidden(videoTimer.targetView);
                    }
                }
            }
            // The timer ticks on every pass while tracking, whatever the view's size or
            // visibility.
            videoTimer.tick();
            sendEmptyMessageDelayed(0, 450L);
        } else {
            // Clears all pending messages and callbacks on the timer's handler without sending a
            // new one, so polling stops until a message is sent again.
            videoTimer.handler.removeCallbacksAndMessages(null);
        }
    }

}
