package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

// The interstitial's container: the materials' views under the close button and the ad logo.
public class ExpressContentView extends AdOverlayView {

    public ExpressContentView(@NonNull Context context, AdViewParams params, List<AdParams> materials) {
        super(context, params, materials);
    }
}
