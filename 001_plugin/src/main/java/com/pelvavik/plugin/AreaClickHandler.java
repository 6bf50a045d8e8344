/*
 * Handles a click on an ad area, and ignores null click info. A click from the area but not the
 * button only triggers AdUtils.handleClick. Any other click starts the ad's download once, then
 * triggers handleClick and passes the clicked view to the listener.
 */
package com.pelvavik.plugin;

import android.view.View;

public class AreaClickHandler implements AreaClickListener {
    public final AdPage adView;

    public AreaClickHandler(AdPage adView, PageOptions innerOpts) {
        this.adView = adView;
    }

    @Override
    public void onAreaClick(View view, AreaClickInfo ayaClickInfo) {
        if (ayaClickInfo != null) {
            if (ayaClickInfo.fromArea && !ayaClickInfo.fromButton) {
                AdUtils.handleClick(this.adView.options.adInfo);
                return;
            }
            AdPage adView = this.adView;
            // The clicked flag limits the download start to the first such click on this view.
            if (!adView.clicked) {
                AdPage.setClicked(adView,true);
                String str = this.adView.options.adInfo.adSubtitle;
                AdUtils.getDownloadController().startDownload(str);
            }
            AdUtils.handleClick(this.adView.options.adInfo);
            AdPage adView2 = this.adView;
            NativeAdListener3 adListener = adView2.options.listener;
            if (adListener != null) {
                adListener.onAdLoadedWithView(adView2,view);
            }
        }
    }
}
