/*
 * Card view for the 4002 template; it passes its context, view parameters and materials unchanged
 * to AbstractAdCardView.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

// The 4002 template's container.
public class ContainerExpressView extends AbstractAdCardView {

    public ContainerExpressView(@NonNull Context context, AdViewParams params, List<AdParams> materials) {
        super(context, params, materials);
    }
}
