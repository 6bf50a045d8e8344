// Stand-in for the JD (JADYun) ad SDK: only the members the plug-in uses; answers from the request, no network.
package com.jd.ad.sdk;

import android.content.Context;
import android.view.View;

import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

import standin.ads.AdNetwork;

/** An ad of one slot: filled when the SDK is started and the slot id is set, priced from it. */
public abstract class JADAd {
    protected final Context context;
    protected final JADSlot slot;

    protected JADAd(Context context, JADSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface Listener {
        void onLoadSuccess();

        void onLoadFailure(int code, String error);

        void onRenderSuccess(View view);

        void onRenderFailure(int code, String error);

        void onClick();

        void onClose();

        void onExposure();
    }

    /** Loads and renders: the listener gets a view that reports exposure when shown and, if closeMs > 0, closes that long after. */
    protected void load(final Listener listener, final long closeMs) {
        log("load");
        AdNetwork.post(new Runnable() {
            @Override
            public void run() {
                if (!JADYunSdk.isStarted() || !AdNetwork.fills(slot.slotId)) {
                    listener.onLoadFailure(AdNetwork.NO_FILL, "no ad for slot");
                    return;
                }
                listener.onLoadSuccess();
                listener.onRenderSuccess(AdNetwork.adView(context, new AdNetwork.Screen() {
                    @Override
                    public void onShow() {
                        log("show");
                        listener.onExposure();
                        if (closeMs > 0) {
                            AdNetwork.main().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onClose();
                                }
                            }, closeMs);
                        }
                    }

                    @Override
                    public void onClick() {
                        log("click");
                        listener.onClick();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onClose() {
                        log("close");
                        listener.onClose();
                    }
                }));
            }
        });
    }

    protected void log(String event) {
        AdNetwork.log("jd", slot.slotId + " " + event);
    }

    public JADExtra getJADExtra() {
        return new JADExtra(AdNetwork.price(slot.slotId));
    }

    public void destroy() {
        log("destroy");
    }
}
