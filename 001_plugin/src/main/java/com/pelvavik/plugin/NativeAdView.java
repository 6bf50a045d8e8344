/*
 * Abstract FrameLayout base for native ad views built from a non-empty list of ad materials. The
 * constructor picks a background cover from the first material, preferring its image URL over its
 * cover URL, then posts a NativeAdViewInitTask. Subclasses implement render and onDestroy. Child
 * BaseViews are collected without duplicates, close reaches the callback through a bit in flags,
 * and the size getters fall back from the parent's size to the screen size.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdView extends FrameLayout {

    /**
     * Created lazily by setChildView, so it is null until the first child is added.
     */
    public List childViews;
    public int realWidth;
    public int realHeight;
    public List adMaterials;
    public String backgroundCoverUrl;
    /**
     * True when the cover came from getCoverUrl and false when it came from getImageUrl; it keeps
     * its default of true when neither URL is set.
     */
    public boolean coverFromUrl = true;

    /**
     * Bit 0 records that close has already notified the callback; this class uses no other bits.
     */
    public int flags = 0;
    public final AdViewParams callback;

    public NativeAdView(@NonNull Context context, AdViewParams subViewCallback, @NonNull List adMaterials) {
        super(context);
        this.callback = subViewCallback;
        this.adMaterials = adMaterials;
        // Throws when the list is empty, and the cast requires the first element to be an
        // AdParams.
        AdParams baseAdCommonMaterial = (AdParams) adMaterials.get(0);
        if (!TextUtils.isEmpty(baseAdCommonMaterial.getImageUrl())) {
            setBackgroundCover(baseAdCommonMaterial.getImageUrl(), false);
        } else if (!TextUtils.isEmpty(baseAdCommonMaterial.getCoverUrl())) {
            setBackgroundCover(baseAdCommonMaterial.getCoverUrl(), true);
        }
        // Posting runs the init task later from the view's message queue, never inside this
        // constructor.
        post(new NativeAdViewInitTask(this));
    }

    public int getChildViewCount() {
        return this.childViews == null ? 0 : this.childViews.size();
    }

    public List getChildViews() {
        return this.childViews;
    }

    public void setChildView(BaseView childView) {
        if (childView != null) {
            if (this.childViews == null) {
                this.childViews = new ArrayList();
            }

            // contains uses equals, so adding the same view twice keeps a single entry.
            if (!this.childViews.contains(childView)) {
                this.childViews.add(childView);
            }
        }
    }

    public abstract void render();

    public abstract void onDestroy();

    // Notifies the callback only the first time
    public void close() {
        if (this.callback != null) {
            if ((this.flags & 1) == 0) {
                this.flags |= 1;
                this.callback.onClosed();
            }
        }
    }

    public int getRealWidth() {
        // A value of zero or less means unset. Once a positive width is found it is cached and the
        // parent is not consulted again: a parent 0 px wide before layout yields the screen width,
        // which then sticks. The parent must be a ViewGroup for the cast.
        if (realWidth <= 0) {
            if (getParent() != null && ((ViewGroup) getParent()).getWidth() > 0) {
                realWidth = ((ViewGroup) getParent()).getWidth();
            } else {
                realWidth = AdHelper.getScreenWidth(getContext());
            }
        }
        return realWidth;
    }

    public void setRealWidth(int realWidth) {
        this.realWidth = realWidth;
    }

    public int getRealHeight() {
        // Uses the same caching and fallback as getRealWidth, applied to height.
        if (realHeight <= 0) {
            if (getParent() != null && ((ViewGroup) getParent()).getHeight() > 0) {
                realHeight = ((ViewGroup) getParent()).getHeight();
            } else {
                realHeight = AdHelper.getScreenHeight(getContext());
            }
        }
        return realHeight;
    }

    public void setRealHeight(int realHeight) {
        this.realHeight = realHeight;
    }

    public List getAdCommonMaterials() {
        return this.adMaterials;
    }

    public final void setBackgroundCover(String backgroundCoverUrl, boolean coverFromUrl) {
        this.backgroundCoverUrl = backgroundCoverUrl;
        this.coverFromUrl = coverFromUrl;
    }

    public String getBackgroundCoverUrl() {
        return backgroundCoverUrl;
    }
}
