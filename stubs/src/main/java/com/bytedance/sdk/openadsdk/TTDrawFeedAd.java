// Stand-in for the CSJ (Pangle) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTDrawFeedAd extends TTFeedAd {
    private DrawVideoListener drawVideoListener;

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot, 15);
    }

    public interface DrawVideoListener {
        void onClickRetry();

        void onClick();
    }

    public void setDrawVideoListener(DrawVideoListener listener) {
        this.drawVideoListener = listener;
    }

    /**
     * The activity is ignored and only logged; the real SDK keeps it for its app download prompts.
     */
    public void setActivityForDownloadApp(Activity activity) {
        log("download activity set");
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        bind(container, clickViews, creativeViews, listener);
        View video = getAdView();
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawVideoListener != null) drawVideoListener.onClick();
            }
        });
    }
}
