/*
 * Builds a vertical, semi-transparent dark panel with up to three single-line text rows and a
 * button under them. The constructor derives one 10dp value and reuses it for the panel's padding,
 * the drawables of the panel and the button, the button's padding and the gap above the button.
 * Rows with empty text are skipped, so the button can be the panel's only child.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar at the bottom of a full-screen ad: up to three lines about the ad (or its app) and the
 * action button under them.
 */
public class IconOverlay extends LinearLayout {
    public TextView button;
    public View.OnClickListener listener;
    public Context hostContext;
    public Bitmap iconBitmap;
    public final boolean isDownload;

    public IconOverlay(Context context, boolean isDownload, String line1, String line2, String line3, String buttonText) {
        super(context);
        this.hostContext = context;
        this.isDownload = isDownload;
        setOrientation(VERTICAL);
        int padding = ActivityUtils.dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);
        setBackground(AdHelper.createRectDrawable(padding, Color.parseColor("#CC000000")));
        addLine(line1, 16);
        addLine(line2, 13);
        addLine(line3, 13);
        button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setPadding(padding, padding, padding, padding);
        button.setBackground(AdHelper.createRectDrawable(padding, Color.parseColor("#FF3D7EFF")));
        button.setText(buttonText);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the panel's width and
        // is as tall as its text.
        LayoutParams lp = new LayoutParams(-1, -2);
        // The gap above the button uses the same 10dp value, in pixels, as the padding.
        lp.topMargin = padding;
        addView(button, lp);
    }

    /**
     * Adds one white row that cuts off with an ellipsis at its end when it is too long; null or
     * empty text adds nothing. The size is in sp because setTextSize(float) takes scaled pixels.
     */
    public final void addLine(String text, int sizeSp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView line = new TextView(getContext());
        line.setTextColor(Color.WHITE);
        line.setTextSize(sizeSp);
        line.setMaxLines(1);
        line.setEllipsize(TextUtils.TruncateAt.END);
        line.setText(text);
        addView(line);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }

    // The reward bar's message shows on its button.
    public void setText(String text) {
        setButtonText(text);
    }

    public View getBottomButton() {
        return button;
    }
}
