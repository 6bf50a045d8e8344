/*
 * Lays out a card-style native ad. It has a title block, a media frame holding an overlay
 * container and a developer line, and an optional app detail row with icon, name, description and
 * action button. createMediaView builds the view tree and stores each child in a field.
 * onPlayStateChanged later resizes those children from one base length, and bindData fills them
 * from the ad data. Each sizing step checks its field for null, so resizing before the tree exists
 * changes nothing.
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

public class CardAdView extends NativeAdBaseView {
    public TextView appDesc;
    public LinearLayout appDetailView;
    public ImageView appIcon;
    public TextView appName;
    public FrameLayout mediaContainer2;
    public LinearLayout rootLayout;
    public LinearLayout titleContainer;
    public AdDescriptionView developerNameView;
    private View clickArea;

    public CardAdView(Context context, NativeAdData nativeAdData, DimensionInfo adConfig3, float f) {
        super(context, nativeAdData, adConfig3, f);
        // These values are assigned after the base constructor returns, so the base constructor
        // never sees them; ratio is raised to 1.0 when the passed value is below 1.
        this.density = 0.85f;
        this.widthRatio = 0.6f;
        if (f < 1.0f) {
            this.ratio = 1.0f;
        }
    }

    @Override // com.pelvavik.plugin.NativeAdBaseView
    public void onPlayStateChanged(int i) {
        if (this.containerLayout != null) {
            // Every size is a fraction of the base length i. Example for i = 1000 and ratio 1: the
            // media frame is 1000 x 562 (0.5625 keeps 16:9), the title 50 px, the app name 40 px,
            // and subtitle, description and button 30 px. The corner container is 50 px with 25 px
            // margins, the icon 100 px with a 30 px right margin, and the developer text 16 px
            // with 12 px padding.
            int i2 = (int) (i * this.ratio);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.containerLayout.getLayoutParams();
            layoutParams.width = i2;
            layoutParams.height = (int) (i2 * 0.5625f);
            this.containerLayout.setLayoutParams(layoutParams);
        }
        if (this.titleContainer != null) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) this.titleContainer.getLayoutParams();
            layoutParams2.bottomMargin = (int) (i * 0.02d);
            this.titleContainer.setLayoutParams(layoutParams2);
        }
        TextView textView = this.actionButtonView;
        if (textView != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels.
            textView.setTextSize(0, (int) (i * 0.03f));
        }
        LinearLayout view = this.appDetailView;
        if (view != null) {
            view.setPadding(0, (int) (0.02f * i), (int) (i * 0.03f), (int) (i * 0.02f));
        }
        if (this.mediaContainer != null) {
            int i3 = (int) (i * 0.05f);
            int i4 = i3 / 2;
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(i3, i3);
            // Gravity 5 pins the square container to the right; together with the top margin it
            // sits in the top-right corner.
            layoutParams3.gravity = 5;
            layoutParams3.rightMargin = i4;
            layoutParams3.topMargin = i4;
            this.mediaContainer.setLayoutParams(layoutParams3);
            // The previous click area is removed before a new one of the updated size is added, so
            // repeated calls do not pile up copies.
            if (this.clickArea != null) {
                this.mediaContainer.removeView(this.clickArea);
            }
            this.clickArea = createClickArea(i3);
            this.mediaContainer.addView(this.clickArea);
        }
        TextView textView2 = this.titleView;
        if (textView2 != null) {
            textView2.setTextSize(0, (int) (i * 0.05f));
        }
        TextView textView3 = this.subtitleView;
        if (textView3 != null) {
            textView3.setTextSize(0, (int) (i * 0.03f));
        }
        TextView textView4 = this.appName;
        if (textView4 != null) {
            textView4.setTextSize(0, (int) (i * 0.04f));
        }
        TextView textView5 = this.appDesc;
        if (textView5 != null) {
            textView5.setTextSize(0, (int) (i * 0.03f));
        }
        ImageView imageView = this.appIcon;
        if (imageView != null) {
            int i5 = (int) (i * 0.1f);
            LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams4.width = i5;
            layoutParams4.height = i5;
            layoutParams4.rightMargin = (int) (i5 * 0.3d);
            this.appIcon.setLayoutParams(layoutParams4);
        }
        AdDescriptionView adDescriptionView = this.developerNameView;
        if (adDescriptionView != null) {
            FrameLayout.LayoutParams layoutParams5 = (FrameLayout.LayoutParams) adDescriptionView.getLayoutParams();
            // Gravity 81 is bottom plus horizontal center, which places the developer line along
            // the bottom of the media frame.
            layoutParams5.gravity = 81;
            this.developerNameView.setLayoutParams(layoutParams5);
            this.developerNameView.setTextSize(0, (int) (i * 0.016f));
            AdDescriptionView adDescriptionView2 = this.developerNameView;
            int i6 = (int) (i * 0.012f);
            adDescriptionView2.setPadding(i6, i6, i6, i6);
        }
    }

    @Override // com.pelvavik.plugin.NativeAdBaseView
    public View createMediaView(Context context) {
        this.rootLayout = new LinearLayout(context);
        // Orientation 1 is vertical: the title block, media frame and detail row stack top to
        // bottom in the order they are added.
        this.rootLayout.setOrientation(1);
        this.rootLayout.setLayoutParams(createLinearParams());
        LinearLayout linearLayout = this.rootLayout;
        this.titleContainer = new LinearLayout(context);
        LinearLayout.LayoutParams createLinearParams = createLinearParams();
        this.titleContainer.setLayoutParams(createLinearParams);
        this.titleContainer.setOrientation(1);
        this.titleContainer.setGravity(16);
        this.titleView = new TextView(context);
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.titleView.setTextColor(-16777216);
        this.titleView.setMaxLines(1);
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.getPaint().setFakeBoldText(true);
        this.titleContainer.addView(this.titleView);
        this.subtitleView = new TextView(context);
        this.subtitleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.subtitleView.setTextColor(-7829368);
        this.subtitleView.setMaxLines(2);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleContainer.addView(this.subtitleView);
        linearLayout.addView(this.titleContainer);
        LinearLayout linearLayout2 = this.rootLayout;
        // The media frame layers the media container, the overlay wrapper that later holds the
        // click area, and the developer line, in that z-order.
        this.mediaContainer2 = new AdContainerLayout(context, true);
        this.mediaContainer2.setLayoutParams(createFullWidthParams());
        this.containerLayout = createMediaContainer(context, true);
        this.mediaContainer2.addView(this.containerLayout);
        this.mediaContainer = createWrapper(context);
        this.mediaContainer2.addView(this.mediaContainer);
        this.developerNameView = new AdDescriptionView(context, 3);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        this.developerNameView.setDeveloperNameLine(false);
        this.developerNameView.setLineTextType(1);
        // The developer line text is built from the ad data and limited to 20 through maxLength.
        TextData lineTextData = new AdConfig2(this.adData);
        lineTextData.maxLength = 20;
        this.developerNameView.setData(lineTextData);
        this.developerNameView.setGravity(17);
        this.mediaContainer2.addView(this.developerNameView, layoutParams);
        linearLayout2.addView(this.mediaContainer2);
        LinearLayout linearLayout3 = this.rootLayout;
        this.appDetailView = new LinearLayout(context);
        this.appDetailView.setLayoutParams(createLinearParams());
        this.appDetailView.setOrientation(0);
        this.appDetailView.setGravity(16);
        // The detail row starts GONE (8); bindData decides whether to show it.
        this.appDetailView.setVisibility(8);
        this.appIcon = new ImageView(context);
        this.appIcon.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.appDetailView.addView(this.appIcon);
        LinearLayout linearLayout4 = new LinearLayout(context);
        // Width 0 with weight 1 lets the name and description column take the space between the
        // icon and the button.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, -1);
        layoutParams2.weight = 1.0f;
        linearLayout4.setLayoutParams(layoutParams2);
        linearLayout4.setGravity(16);
        linearLayout4.setOrientation(1);
        this.appName = new TextView(context);
        this.appName.setMaxLines(1);
        this.appName.setEllipsize(TextUtils.TruncateAt.END);
        // -16777216 is opaque black and -7829368 opaque gray, used here for main and secondary
        // text.
        this.appName.setTextColor(-16777216);
        this.appName.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        linearLayout4.addView(this.appName);
        this.appDesc = new TextView(context);
        this.appDesc.setMaxLines(2);
        this.appDesc.setEllipsize(TextUtils.TruncateAt.END);
        this.appDesc.setTextColor(-7829368);
        this.appDesc.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        linearLayout4.addView(this.appDesc);
        this.appDetailView.addView(linearLayout4);
        this.actionButtonView = new TextView(context);
        this.actionButtonView.setTextColor(-117146);
        this.actionButtonView.getPaint().setFakeBoldText(true);
        this.actionButtonView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        this.appDetailView.addView(this.actionButtonView);
        linearLayout3.addView(this.appDetailView);
        return this.rootLayout;
    }

    @Override // com.pelvavik.plugin.NativeAdBaseView
    public void bindData() {
        bindTextViews(this.titleView, this.subtitleView, this.appName, this.appDesc);
        loadImage(this.appIcon);
        // Interaction-type ads keep the detail row hidden and skip the button text, and so do ads
        // without a description; only otherwise is the row made VISIBLE (0) and the label bound.
        if (isInteractionType()) {
            LinearLayout view = this.appDetailView;
            if (view != null) {
                view.setVisibility(8);
                return;
            }
            return;
        }
        if (TextUtils.isEmpty(getDescription())) {
            LinearLayout view2 = this.appDetailView;
            if (view2 != null) {
                view2.setVisibility(8);
                return;
            }
            return;
        }
        LinearLayout view3 = this.appDetailView;
        if (view3 != null) {
            view3.setVisibility(0);
        }
        TextView textView = this.actionButtonView;
        if (textView != null) {
            bindButtonText(textView);
        }
    }
}
