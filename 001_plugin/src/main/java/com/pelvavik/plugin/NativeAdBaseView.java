/*
 * Abstract base for native ad views built from NativeAdData. Subclasses supply bindData,
 * createMediaView and onPlayStateChanged. This class provides shared helpers that fill title,
 * subtitle and action text, load the image, build layout containers and a close area, and set up a
 * video player driven by AdLoader2. Most helpers first check adConfig, so once release has nulled
 * it, text binding, image loading, player setup and button text do nothing, getDescription returns
 * "" and isInteractionType returns false.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class NativeAdBaseView extends BaseAdView2 {
    /**
     * Scale passed to the constructor; release resets it to 0.
     */
    public float ratio;
    public float density;
    public float widthRatio;

    public static final int DEFAULT_STYLE = 0;
    public TextView titleView;
    public TextView subtitleView;
    public TextView actionButtonView;

    /**
     * Ad fields read by the binding helpers, taken from the material data's getAdConfig.
     */
    public AdInfo adData;
    public FrameLayout containerLayout;
    public FrameLayout mediaContainer;
    public AdRenderer videoPlayer;


    public NativeAdBaseView(Context context, NativeAdData materialData, DimensionInfo adParams, float ratio) {
        super(context, adParams, new AdDataWrapper(adParams, materialData));
        new ArrayList<>();
        this.ratio = ratio;
        this.adData = materialData.getAdConfig();
    }

    public void onViewCreated(Context context) {
    }

    /**
     * True only once initVideoPlayer has created the renderer and the renderer has a media view.
     */
    public static boolean hasVideo(NativeAdBaseView view) {
        return view.videoPlayer != null && view.videoPlayer.mediaView != null;
    }

    /**
     * adData.downloadUrl is the image source; nothing loads when adConfig is null, the URL is
     * empty or no ImageView is given.
     */
    public void loadImage(ImageView imageView) {
        if (this.adConfig != null) {
            String downloadUrl = this.adData == null ? null : this.adData.downloadUrl;
            if (!TextUtils.isEmpty(downloadUrl)) {
                if (imageView != null) {
                    getContext();
                    BitmapLoader loader = new BitmapLoader();
                    loader.url = downloadUrl;
                    loader.load(imageView);
                }
            }
        }
    }

    public abstract void bindData();

    public abstract View createMediaView(Context context);

    /**
     * Three outcomes: "" after release (adConfig null), null when no ad fields exist, otherwise
     * adData.playUrl.
     */
    public String getDescription() {
        if (this.adConfig == null) {
            return "";
        }
        if (this.adData == null) {
            return null;
        }
        return this.adData.playUrl;
    }

    public FrameLayout.LayoutParams createFullWidthParams() {
        return new FrameLayout.LayoutParams(-1, -2);
    }

    public LinearLayout.LayoutParams createLinearParams() {
        return new LinearLayout.LayoutParams(-1, -2);
    }

    /**
     * True when AdUtils.getInteractionType returns 1 for the ad fields; false after release.
     */
    public boolean isInteractionType() {
        if (this.adConfig == null) {
            return false;
        }
        return AdUtils.getInteractionType(this.adData) == 1;
    }

    /**
     * Calls attachPlayer on every attach once initVideoPlayer has created a player.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.videoPlayer != null) {
            this.videoPlayer.attachPlayer();
        }
    }

    public abstract void onPlayStateChanged(int state);

    /**
     * Besides passing the listener to super, registers a PostRunnable for this view through
     * AdUtils.attachToDetach.
     */
    @Override
    public void setViewInteractionListener(DismissHandler listener) {
        super.setViewInteractionListener(listener);
        PostRunnable postRunnable = new PostRunnable(this);
        AdUtils.attachToDetach(this, postRunnable);
    }

    public FrameLayout createWrapper(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(createFullWidthParams());
        // 值为 1 时显示
        int orientation = this.adData != null ? this.adData.orientation : 1;
        // Orientation 1 shows the wrapper and any other value hides it with GONE; missing ad
        // fields count as 1.
        frameLayout.setVisibility(orientation == 1 ? View.VISIBLE : View.GONE);
        return frameLayout;
    }

    /**
     * Each view shows its text only when that text is non-empty and is hidden with GONE (8)
     * otherwise: title from adId, subtitle from AdUtils.getDescription, action button from
     * playUrl. extraView is always hidden.
     */
    public void bindTextViews(TextView titleView, TextView subtitleView, TextView actionButtonView, TextView extraView) {
        if (this.adConfig != null) {
            String adId = this.adData == null ? null : this.adData.adId;
            if (titleView != null) {
                if (TextUtils.isEmpty(adId)) {
                    titleView.setVisibility(8);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(adId);
                }
            }
            String displayTitle = AdUtils.getDescription(this.adData);
            if (subtitleView != null) {
                if (TextUtils.isEmpty(displayTitle)) {
                    subtitleView.setVisibility(8);
                } else {
                    subtitleView.setText(displayTitle);
                    subtitleView.setVisibility(View.VISIBLE);
                }
            }

            String playUrl = this.adData == null ? null : this.adData.playUrl;
            if (actionButtonView != null) {
                if (TextUtils.isEmpty(playUrl)) {
                    actionButtonView.setVisibility(8);
                } else {
                    actionButtonView.setVisibility(View.VISIBLE);
                    actionButtonView.setText(playUrl);
                }
            }
            if (extraView != null) {
                extraView.setVisibility(8);
            }
        }
    }


    /**
     * Needs a container, adConfig and adData, or nothing happens and videoPlayer keeps its old
     * value. The loader autoplays into the container and reports playback through
     * VideoStateCallback and teardown through ExpandViewListener with the given index. It gets the
     * renderer as a listener only when AdUtils.isMediaAllowed accepts mode 1 or 3.
     */
    public final void initVideoPlayer(FrameLayout container, int index) {
        if (container != null && this.adConfig != null) {
            if (this.adData != null) {
                this.videoPlayer = new AdRenderer(this.dataSource.slotConfig, this.adData);
                AdLoader2 adLoader = new AdLoader2(this.context);
                adLoader.autoPlay = true;
                adLoader.adSlot = this.adData;
                adLoader.callback = new VideoStateCallback(this);
                adLoader.destroyCallback = new ExpandViewListener(this, index);
                if (AdUtils.isMediaAllowed(1, adLoader.adSlot) || AdUtils.isMediaAllowed(3, this.adData)) {
                    adLoader.addListener(this.videoPlayer);
                }
                adLoader.container = container;
                adLoader.loadAd(false);
            }
        }
    }

    /**
     * True only for a visible action button with non-empty text, which bindTextViews sets from
     * playUrl.
     */
    public static boolean hasActionText(NativeAdBaseView view) {
        return view.actionButtonView != null && view.actionButtonView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(view.actionButtonView.getText().toString());
    }

    /**
     * Reads the text from the wrapper's adData, so adConfig must be an AdDataWrapper or the cast
     * fails.
     */
    public void bindButtonText(TextView textView) {
        if (textView != null && this.adConfig != null) {
            String buttonText = ((AdDataWrapper) this.adConfig).adData.getButtonText();
            textView.setText(buttonText);
        }
    }

    /**
     * The same closeMode goes in as both loadAd mode arguments, and clicks are routed to
     * CloseButtonListener for this view.
     */
    public View createClickArea(int closeMode) {
        CloseableAdView closeView = new CloseableAdView(getContext());
        closeView.setAlpha(0.8f);
        closeView.setOnClickAreaViewListener(new CloseButtonListener(this));
        closeView.loadAd(this.adData, closeMode, closeMode);
        return closeView;
    }


    /**
     * The new layout is also stored in containerLayout, replacing any earlier one; interactive
     * mode uses AdContainerLayout.
     */
    public FrameLayout createMediaContainer(Context context, boolean isInteractive) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        if (isInteractive) {
            this.containerLayout = new AdContainerLayout(context, true);
        } else {
            this.containerLayout = new FrameLayout(context);
        }
        this.containerLayout.setLayoutParams(params);
        return this.containerLayout;
    }

    /**
     * An exception while clearing the fields does not keep the view from being removed from its
     * parent.
     */
    @Override
    public void release() {
        super.release();
        try {
            this.ratio = 0.0f;
            this.adConfig = null;
        } catch (Exception ignored) {
        }
        try {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                // 从父容器移除广告视图
                parent.removeView(this);
            }
        } catch (Exception ignored2) {
        }
    }
}
