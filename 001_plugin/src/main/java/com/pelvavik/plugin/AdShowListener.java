package com.pelvavik.plugin;

import android.view.ViewGroup;

public class AdShowListener implements AdViewCallbacks {
    public final AdWrapper ad;

    public AdShowListener(AdWrapper ad) {
        this.ad = ad;
    }

    @Override
    public void onContentReady(ViewGroup group) {
        ViewGroup container = (ViewGroup) ad.contentRef.get();
        if (container != null && group != null) {
            container.addView(group, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void onReward() {
        ad.listenerHolder.onReward("");
    }

    @Override
    public void onError(int code, String message) {
        ad.listenerHolder.onError(code, message);
    }

    @Override
    public void onClose() {
        if (ad.closeHelper != null) {
            ad.closeHelper.close();
        }
        if (ad.dialogContainer != null) {
            ad.dialogContainer.dismiss();
        } else {
            ad.listenerHolder.onPageDismiss();
        }
    }
}
