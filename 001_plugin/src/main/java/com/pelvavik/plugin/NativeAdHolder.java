/*
 * Builds a native ad's card in code, then fills it. The constructor stacks the media frame over
 * three text views in a vertical LinearLayout, starts an image load when a picture URL is given,
 * and lays the network's logo over the frame. bindText sets the three texts, and bindContainer
 * puts a video view in place of the picture.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A native ad's card: the media frame (picture, or a video bound later) with the network's mark,
 * over the title, the description and the action button.
 */
public class NativeAdHolder {
    public final LinearLayout view;
    public final FrameLayout container;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descView;
    public final TextView actionView;
    /**
     * Not set in the constructor, so it stays null until other code assigns it.
     */
    public ProgressBar progressBar;

    public NativeAdHolder(Context context, AdPlatformType type, FrameLayout container, String pic) {
        this.container = container;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the picture fills the frame's width and
        // takes its own height.
        container.addView(imageView, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        if (pic != null) {
            BitmapLoader loader = new BitmapLoader();
            loader.url = pic;
            loader.listener = new BitmapLoadListener(new BitmapHolder(container, this));
            loader.load(imageView);
        }
        ImageView logoView = new ImageView(context);
        logoView.setImageBitmap(AdLogoLoader.getLogo(type, null));
        // Added after the picture, so the logo draws above it in the frame's bottom-end corner.
        container.addView(logoView, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.BOTTOM));
        view.addView(container, new LinearLayout.LayoutParams(-1, -2));
        titleView = addText(context, 16, Color.BLACK);
        descView = addText(context, 13, Color.DKGRAY);
        // Texts are added in call order, so the card reads title, then description, then the
        // action button.
        actionView = addText(context, 14, Color.WHITE);
        actionView.setBackgroundColor(0xFF1E88E5);
        actionView.setGravity(Gravity.CENTER);
    }

    private TextView addText(Context context, int sp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(sp);
        text.setTextColor(color);
        view.addView(text, new LinearLayout.LayoutParams(-1, -2));
        return text;
    }

    public void bindText(String title, String desc, String action) {
        titleView.setText(title);
        descView.setText(desc);
        actionView.setText(action);
    }

    // The media frame shows the given view (the video) in place of the picture.
    public void bindContainer(View media) {
        imageView.setVisibility(View.GONE);
        // Index 0 puts the video beneath the logo, which stays on top.
        container.addView(media, 0, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
    }
}
