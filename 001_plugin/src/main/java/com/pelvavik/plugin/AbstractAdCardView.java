package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

// A template container that the template loader hands to the host as the drawn card.
public abstract class AbstractAdCardView extends AdOverlayView {

    public AbstractAdCardView(@NonNull Context context, AdViewParams params, List<AdParams> materials) {
        super(context, params, materials);
    }
}
