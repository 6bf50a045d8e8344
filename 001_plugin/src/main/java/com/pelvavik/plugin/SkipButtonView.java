/*
 * A rounded, semi-transparent skip button with a single TextView showing a "跳过" label and an
 * optional countdown. bind passes 45% of the width to the base view as the height, then sets the
 * countdown text. initViews builds the pill-shaped background and a centred label whose text size
 * is 45% of the height.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SkipButtonView extends BaseSkipView {
    public TextView skipText;

    public SkipButtonView(Context context) {
        super(context);
    }

    @Override
    public void bind(AdInfo info, int width, int seconds) {
        // For example, a width of 200 passes a height of 90.
        super.bind(info, width, (int) (((float) width) * 0.45f));
        setTextNumber(seconds);
    }

    public void setTextNumber(int countdown) {
        if (this.skipText != null) {
            if (countdown > 0) {
                // A countdown of 5 shows "跳过 5". Zero or a negative value shows the label alone.
                this.skipText.setText(String.format("跳过%s", new Object[]{" " + countdown}));
                return;
            }
            this.skipText.setText(String.format("跳过%s", new Object[]{""}));
        }
    }

    @Override
    public void initViews(int width, int height) {
        Context context = getContext();
        // A radius of half the height makes both ends fully round.
        int radius = height / 2;
        setBackground(AdHelper.createRectDrawable(radius, Color.parseColor("#88000000")));
        this.skipText = new TextView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // Gravity 17 is CENTER. Text colour -1 is white, and text size unit 0 means pixels.
        params.gravity = 17;
        this.skipText.setLayoutParams(params);
        this.skipText.setTextColor(-1);
        this.skipText.setTextSize(0, (int) (height * 0.45));
        this.skipText.setGravity(17);
        addView(this.skipText);
    }
}
