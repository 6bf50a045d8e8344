// Stand-in for the GDT (Tencent Ads) SDK: only the members the plug-in uses; answers from the request, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.IBidding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ads.AdNetwork;

/** A native ad of one position: a large image (pattern 1). */
public class NativeUnifiedADData implements IBidding {
    private final String posId;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private boolean downloading;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public String getTitle() {
        return "Ad " + posId;
    }

    public String getDesc() {
        return "Stand-in ad for position " + posId;
    }

    public String getButtonText() {
        return "Open";
    }

    /**
     * The pattern, app status, progress, duration and picture size are fixed values in this stub,
     * whatever the ad, while the real SDK reports them for each ad.
     */
    public int getAdPatternType() {
        return 1;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getPictureWidth() {
        return 1280;
    }

    public int getPictureHeight() {
        return 720;
    }

    public String getIconUrl() {
        return "http://127.0.0.1/gdt/" + posId + "-icon.png";
    }

    public String getImgUrl() {
        return "http://127.0.0.1/gdt/" + posId + ".png";
    }

    public List<String> getImgList() {
        List<String> list = new ArrayList<String>();
        list.add(getImgUrl());
        return list;
    }

    public int getECPM() {
        return AdNetwork.price(posId);
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return new NativeUnifiedADAppMiitInfo();
    }

    /**
     * The download calls here only flip a flag that nothing reads, while the real SDK pauses or
     * resumes an app download.
     */
    public void pauseAppDownload() {
        downloading = false;
    }

    public void resumeAppDownload() {
        downloading = true;
    }

    public void startVideo() {
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    public void pauseVideo() {
        if (mediaListener != null) mediaListener.onVideoPause();
    }

    public void resumeVideo() {
        startVideo();
    }

    public void stopVideo() {
        if (mediaListener != null) mediaListener.onVideoCompleted();
    }

    /** Click views report clicks; the container reports the exposure once attached. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> customViews) {
        AdNetwork.bind(container, clickViews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdNetwork.log("gdt", posId + " click");
                if (eventListener != null) eventListener.onADClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                AdNetwork.log("gdt", posId + " show");
                if (eventListener != null) eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
        // Only the listener is kept: the view and option are ignored and nothing plays, while the
        // real SDK renders the video into the MediaView.
        this.mediaListener = listener;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, true, map);
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        AdNetwork.bid("gdt", posId, false, map);
    }
}
