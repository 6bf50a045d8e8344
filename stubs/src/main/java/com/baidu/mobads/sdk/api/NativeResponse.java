// Stand-in for the Baidu Mobads SDK: only the members the plug-in uses; answers from the request, no network.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdNetwork;

/** A native ad of one placement: a large image, or a portrait video for portrait-video loads. */
public class NativeResponse extends BaiduAd {
    private final boolean video;
    private int downloadStatus = -1;
    private AdInteractionListener listener;

    NativeResponse(String placeId, boolean video) {
        super(placeId);
        this.video = video;
    }

    public enum MaterialType {
        NORMAL, VIDEO, HTML
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public MaterialType getMaterialType() {
        return video ? MaterialType.VIDEO : MaterialType.NORMAL;
    }

    /**
     * Title, description, URLs, picture size and duration are built from the placement id or from
     * fixed values in this stub, unlike the SDK, where they come from the served ad.
     */
    public String getTitle() {
        return "Ad " + placeId;
    }

    public String getDesc() {
        return "Stand-in ad for placement " + placeId;
    }

    public String getActButtonString() {
        return "Open";
    }

    public String getIconUrl() {
        return "http://127.0.0.1/baidu/" + placeId + "-icon.png";
    }

    public String getImageUrl() {
        return "http://127.0.0.1/baidu/" + placeId + ".png";
    }

    public List<String> getMultiPicUrls() {
        List<String> list = new ArrayList<String>();
        list.add(getImageUrl());
        return list;
    }

    public String getVideoUrl() {
        return video ? "http://127.0.0.1/baidu/" + placeId + ".mp4" : null;
    }

    public int getDuration() {
        return video ? 15 : 0;
    }

    public int getMainPicWidth() {
        return 1280;
    }

    public int getMainPicHeight() {
        return 720;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void pauseAppDownload() {
        downloadStatus = 102;
        if (listener != null) listener.onADStatusChanged();
    }

    public void resumeAppDownload() {
        downloadStatus = 0;
        if (listener != null) listener.onADStatusChanged();
    }

    /** Click and creative views report clicks; the container reports the exposure once attached. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        this.listener = listener;
        List<View> views = new ArrayList<View>();
        if (clickViews != null) views.addAll(clickViews);
        if (creativeViews != null) views.addAll(creativeViews);
        AdNetwork.bind(container, views, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("click");
                listener.onAdClick();
            }
        }, new Runnable() {
            @Override
            public void run() {
                log("show");
                listener.onADExposed();
            }
        });
    }
}
