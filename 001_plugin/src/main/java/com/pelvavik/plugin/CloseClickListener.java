/*
 * Hides the owning EarlyRewardView on click and, when a cancel listener is set, calls onCancel on
 * its source; the listener is cast to AdRequestWrapper for this.
 */
package com.pelvavik.plugin;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final EarlyRewardView owner;

    public CloseClickListener(EarlyRewardView earlyRewardView) {
        this.owner = earlyRewardView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.setVisibility(8);
        AdEventCallback2 adEventCallback2 = this.owner.cancelListener;
        if (adEventCallback2 != null) {
            ((AdRequestWrapper) adEventCallback2).source.onCancel();
        }
    }
}
