/*
 * A clickable text span that forwards taps to an optional listener and draws its text without the
 * default underline.
 */
package com.pelvavik.plugin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {

    public View.OnClickListener clickListener;

    public ClickableLinkSpan(AdDescriptionView builder, View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        // A null listener turns a tap into a no-op rather than a crash.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
