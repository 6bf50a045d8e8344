/*
 * Span that passes clicks on its text to a view click listener and draws the text without an
 * underline. The first constructor argument is not kept.
 */
package com.pelvavik.plugin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkClickableSpan extends ClickableSpan {
    public View.OnClickListener clickListener;

    public LinkClickableSpan(AdDescriptionView Listener, View.OnClickListener adView) {
        this.clickListener = adView;
    }

    public void onClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    public void updateDrawState(TextPaint paint) {
        paint.setUnderlineText(false);
    }
}
