/*
 * Adapts DrawAdListener2 events to the listeners stored on a DrawAdImpl, with click and show
 * events passing through the ad's tracking first. Each call reads the target listener field at
 * event time. A listener set or replaced after this forwarder is built still gets the later
 * events, and a null listener just drops them.
 */
package com.pelvavik.plugin;

import android.view.View;

import com.pelvavik.sdk.ads.api.DrawAd;

public class DrawAdForwarder implements DrawAdListener2 {

    public final DrawAdImpl drawAd;

    public DrawAdForwarder(DrawAdImpl drawAd) {
        this.drawAd = drawAd;
    }

    @Override
    public void onAdClicked() {
        // drawAd has to be a TrackedAdProxy at run time, or the cast throws ClassCastException.
        // The app listener is told about a click only when handleClick returns true.
        if (((TrackedAdProxy) drawAd).handleClick()) {
            DrawAd.AdInteractionListener n = drawAd.interactionListener;
            if (n != null) {
                n.onAdClicked();
            }
        }
    }

    /**
     * Tracking onShow runs before the app's onAdShow, so the impression is recorded even when no
     * interaction listener is set.
     */
    @Override
    public void onAdShow() {
        ((TrackedAdProxy) drawAd).onShow();
        DrawAd.AdInteractionListener n = drawAd.interactionListener;
        if (n != null) {
            n.onAdShow();
        }
    }

    /**
     * Errors reported here are not passed on to any of the ad's listeners.
     */
    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onRenderFail(View view, int code, String message) {
        // Render results go only to renderListener; the view and the measured width and height are
        // passed on unchanged.
        DrawAd.RenderListener l = drawAd.renderListener;
        if (l !=null) {
            l.onRenderFail(view, code, message);
        }

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        DrawAd.RenderListener l = drawAd.renderListener;
        if (l !=null) {
            l.onRenderSuccess(view, width, height);
        }
    }

    @Override
    public void onVideoAdComplete() {
        // Each video event below follows the same pattern: read videoListener at call time, then
        // forward the event with its arguments unchanged if the listener is set.
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoAdComplete();
        }
    }

    @Override
    public void onVideoAdContinuePlay() {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    public void onVideoAdPaused() {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoAdPaused();
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    public void onVideoError(int code, String message) {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoError(code, message);
        }
    }

    @Override
    public void onVideoLoad() {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoLoad();
        }
    }

    @Override
    public void onVideoProgressUpdate(long progress, long totalDuration) {
        DrawAd.VideoListener videoListener = drawAd.videoListener;
        if (videoListener != null) {
            videoListener.onVideoProgressUpdate(progress, totalDuration);
        }
    }

}
