package com.pelvavik.plugin;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The own interstitial: the ad's card in a dialog over the activity. The ad in listenerRef binds
 * the card's clicks once it is drawn and hears when the dialog closes.
 */
public class DialogHost {
    public final Activity activity;
    public final NativeAdData nativeAd;
    public final DimensionInfo adConfig;
    public AdSession listenerRef;
    public DialogContainer dialog;

    public DialogHost(Activity activity, NativeAdData nativeAd, DimensionInfo adConfig) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.adConfig = adConfig;
    }

    public void show(Activity activity) {
        final BaseNativeAd ad = (BaseNativeAd) listenerRef.get();
        BaseAdView2 card = new AdNetworkLoader(activity, nativeAd, adConfig).build();
        card.setViewInteractionListener(new DismissHandler() {
            @Override
            public void dismiss() {
                destroy();
            }

            @Override
            public void onInteraction(BaseAdView2 view, List clickViews) {
                if (ad != null) {
                    ad.onInteraction(view, clickViews);
                }
            }
        });
        // The card is drawn with the dialog, so its clicks are bound now.
        List clickViews = new ArrayList();
        clickViews.add(card);
        card.notifyInteraction(clickViews);
        dialog = new DialogContainer(activity);
        dialog.contentView = card;
        dialog.build();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ad != null) {
                    ad.dismiss();
                }
            }
        });
        dialog.show();
    }

    public void destroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
