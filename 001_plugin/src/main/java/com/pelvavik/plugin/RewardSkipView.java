/*
 * Draws a padded, semi-transparent label with white text whose wording is driven by the
 * SplashCountdown it owns; the countdown calls back into onTick and onFinish. Callers attach the
 * skip action through setOnSkipListener and toggle the label with show and hide.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The reward video's skip label: while its countdown runs it shows the seconds left before the
 * pending text, then the done text. A tap skips at any time.
 */
public class RewardSkipView extends TextView implements CountdownListener {
    public final SplashCountdown countdown;
    public final String pendingText;
    public final String doneText;

    public RewardSkipView(Context context, int seconds, String pendingText, String doneText) {
        super(context);
        this.pendingText = pendingText;
        this.doneText = doneText;
        this.countdown = new SplashCountdown(this, seconds);
        // Padding is 8 dp on the sides and half that top and bottom, converted to pixels for the
        // current density.
        int padding = AdHelper.dpToPx(context, 8);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackground(AdHelper.createRectDrawable(padding * 2, Color.parseColor("#88000000")));
        // Fills the label at once with the full count, so 5 seconds gives "5 " plus the pending
        // text before any tick arrives.
        onTick(seconds, seconds * 1000L);
    }

    @Override
    public void onTick(int secondsLeft, long millisLeft) {
        setText(secondsLeft + " " + pendingText);
    }

    @Override
    public void onFinish() {
        setText(doneText);
    }

    public void setOnSkipListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
