/*
 * An ad view whose close button takes an alpha and size set beforehand. setAlpha stores the value
 * for the button rather than fading the view itself, and closeCallback is handed out through
 * getViewInteractionListener.
 */
package com.pelvavik.plugin;

import android.content.Context;

public class CloseableAdView extends ClickAreaView {

    /**
     * A value of -1 means no alpha was set, so the button keeps its default.
     */
    public float alpha = -1;

    // Told when the close button is clicked (CloseClickListener3/CloseClickListener4).
    public RewardAdListener closeCallback;

    public CloseableAdView(Context context) {
        super(context);
    }

    public RewardAdListener getViewInteractionListener() {
        return this.closeCallback;
    }

    @Override
    public void loadAd(AdInfo format, int closePosition, int closeDelay) {
        super.loadAd(format, closePosition, closeDelay);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void addCloseButton(int closeDelay, int closePosition) {
        Context context = getContext();
        CloseCrossView closeButton = new CloseCrossView(context, null);
        if (alpha >= 0) {
            closeButton.setAlpha(alpha);
        }
        // closeDelay is used as the button size here, and a negative value keeps the default size.
        if (closeDelay >= 0) {
            closeButton.setCloseSize(closeDelay);
        }
        addView(closeButton);
    }
}
