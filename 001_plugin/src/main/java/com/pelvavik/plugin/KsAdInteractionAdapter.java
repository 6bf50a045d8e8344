/*
 * Receives click, show and download-dialog callbacks from a KsNativeAd and relays clicks and shows
 * to the owning KsNativeAdAdapter's listener holder, ignoring the dialog events.
 */
package com.pelvavik.plugin;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

/**
 *  快手广告交互监听
 */
public class KsAdInteractionAdapter implements KsNativeAd.AdInteractionListener {
    public final KsNativeAdAdapter owner;

    public KsAdInteractionAdapter(KsNativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
        // Returns false for every dialog, so this adapter never takes over the download dialog or
        // calls clickListener.
        return false;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        // Clicks and shows go to the owner's listener holder.
        owner.listenerHolder.notifyClicked();
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        // A show is reported to the holder as an exposure.
        owner.listenerHolder.notifyExposed();
    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogShow() {

    }
}
