package com.pelvavik.plugin;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's own splash (config type 5): the ad's image over the whole view with a "跳过 N"
 * label at the top right. Once drawn it reports the impression and counts down 5 seconds; the
 * label or the end of the count closes it. The image is the view that takes clicks.
 */
public class DirectAdLoader extends BaseAdView2 implements CountdownListener {

    public final AdDataWrapper data;
    public final AdEventTracker tracker;
    public final ImageView imageView;
    public final SkipViewHolder skipViewHolder;
    public final SplashCountdown countdown;
    public SplashViewInteractionListener splashViewInteractionListener;
    public boolean shown;
    public boolean finished;

    public DirectAdLoader(Context context, AdDataWrapper data, DimensionInfo dimensionInfo) {
        super(context, dimensionInfo, data, false);
        this.data = data;
        // The ad's own tracker, which also reports its impression when bound: one ping per ad
        this.tracker = ((AdxNativeAdData) data.adData).clickController.eventTracker;
        this.imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        SkipButtonView skipView = new SkipButtonView(context);
        int width = AdHelper.dpToPx(context, 72);
        this.countdown = new SplashCountdown(this, 5);
        countdown.handler = new CountdownHandler(countdown);
        skipView.bind(data.getVideoModel(), width, countdown.remainingSeconds);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(width, skipView.getLayoutParams().height, Gravity.TOP | Gravity.RIGHT);
        skipParams.topMargin = AdHelper.dpToPx(context, 16);
        skipParams.rightMargin = skipParams.topMargin;
        addView(skipView, skipParams);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSplash();
            }
        });
        this.skipViewHolder = new SkipViewHolder(skipView);
    }

    // Loads the image; the load listener hears whether it came, and the owner gets the click view.
    public void loadAd() {
        BitmapLoader loader = new BitmapLoader();
        loader.url = data.getVideoModel().getImageUrl();
        loader.callback = new AdLoadCallback2() {
            @Override
            public void onCallback(boolean loaded) {
                onLoadResult(loaded);
                if (loaded) {
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(imageView);
                    notifyInteraction(clickViews);
                }
            }
        };
        loader.load(imageView);
    }

    public SplashViewInteractionListener getSplashViewInteractionListener() {
        return splashViewInteractionListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            tracker.reportImpression();
            countdown.start();
        }
    }

    @Override
    public void onTick(int secondsLeft, long millisLeft) {
        skipViewHolder.countdownView.setTextNumber(secondsLeft);
    }

    @Override
    public void onFinish() {
        finishSplash();
    }

    // Closes once: stops the count, tells the owner and leaves the parent.
    public void finishSplash() {
        if (finished) {
            return;
        }
        finished = true;
        countdown.stop();
        DismissHandler listener = getViewInteractionListener();
        if (listener != null) {
            listener.dismiss();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public void release() {
        countdown.stop();
        super.release();
    }
}
