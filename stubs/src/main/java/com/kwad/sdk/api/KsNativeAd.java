// Stand-in for the Kuaishou ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ads.AdNetwork;

/** A self-rendered native ad: the host lays out its texts and images. Its material, like its price, comes from the position id. */
public class KsNativeAd extends KsAd {

    KsNativeAd(long posId) {
        super(posId);
    }

    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public String getAdDescription() {
        return "Stand-in ad for position " + posId;
    }

    public String getAppName() {
        return "Ad " + posId;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAppIconUrl() {
        return "http://127.0.0.1/ks/" + posId + "-icon.png";
    }

    /** 1 video, 2 one image, 3 a group of three images. */
    public int getMaterialType() {
        return (int) (posId % 3) + 1;
    }

    /** The images of the material: a video's cover, the one image, or the group. */
    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<KsImage>();
        int count = getMaterialType() == 3 ? 3 : 1;
        for (int i = 0; i < count; i++) {
            images.add(count == 1 ? new KsImage("http://127.0.0.1/ks/" + posId + ".jpg", 1280, 720)
                    : new KsImage("http://127.0.0.1/ks/" + posId + "-" + i + ".jpg", 480, 320));
        }
        return images;
    }

    public String getVideoUrl() {
        return getMaterialType() == 1 ? "http://127.0.0.1/ks/" + posId + ".mp4" : null;
    }

    public int getVideoWidth() {
        return getMaterialType() == 1 ? 1280 : 0;
    }

    public int getVideoHeight() {
        return getMaterialType() == 1 ? 720 : 0;
    }

    /** Seconds: the stand-in's videos play for AdNetwork.VIDEO_MS. */
    public int getVideoDuration() {
        return getMaterialType() == 1 ? (int) (AdNetwork.VIDEO_MS / 1000) : 0;
    }

    /** The player of a video ad (null for images); it starts by itself on mobile data when asked. */
    public View getVideoView(Context context, boolean dataFlowAutoStart) {
        if (getMaterialType() != 1) {
            return null;
        }
        log("video view, autoplay on mobile data " + dataFlowAutoStart);
        return new FrameLayout(context);
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("posId", posId);
        info.put("ecpm", getECPM());
        return info;
    }

    /** Click views report clicks; the container reports the show once attached. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        final KsNativeAd ad = this;
        AdNetwork.bind(container, clickViews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log("click");
                listener.onAdClicked(v, ad);
            }
        }, new Runnable() {
            @Override
            public void run() {
                log("show");
                listener.onAdShow(ad);
            }
        });
    }
}
