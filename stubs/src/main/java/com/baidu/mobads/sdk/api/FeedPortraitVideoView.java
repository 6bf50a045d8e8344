// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.ads.AdNetwork;

/** Plays a portrait video ad: starts once attached, a click pauses it, it completes after the video time. */
public class FeedPortraitVideoView extends FrameLayout {
    private IFeedPortraitListener listener;
    private NativeResponse response;

    public FeedPortraitVideoView(Context context) {
        super(context);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.pauseBtnClick();
            }
        });
    }

    public void setAdData(NativeResponse response) {
        this.response = response;
    }

    public void setFeedPortraitListener(IFeedPortraitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (response == null || listener == null) {
            return;
        }
        response.log("video start");
        listener.playRenderingStart();
        AdNetwork.main().postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
            }
        }, AdNetwork.VIDEO_MS);
    }
}
