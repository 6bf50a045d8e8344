/*
 * Builds and sizes a card-style native ad view. The top is a media area with a title overlay, a
 * brand line and a small click area, and below it sits an app-info row with an icon, name,
 * description and action button. createMediaView builds the tree and keeps each part in a field.
 * bindData fills in text and the icon and chooses which sections are visible. onPlayStateChanged
 * rescales sizes, paddings and text from one minSize value, and each of its steps checks its view
 * for null first.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdCardView extends NativeAdBaseView {
    public TextView titleView2;
    public TextView descView;
    public ImageView iconView;
    public LinearLayout infoLayout;
    public LinearLayout bottomLayout;
    public FrameLayout contentFrame;
    public LinearLayout rootLayout;
    public AdDescriptionView brandView;
    private View clickArea;

    public NativeAdCardView(Context context, NativeAdData nativeAd, DimensionInfo config, float ratio) {
        super(context, nativeAd, config, ratio);
        // A ratio argument below 1 sets the ratio field to 1.0, while density and widthRatio are
        // fixed at 0.72 and 0.6 whatever the config says.
        if (ratio < 1) {
            this.ratio = 1.0f;
        }
        this.density = 0.72f;
        this.widthRatio = 0.6f;
    }

    @Override
    public void onPlayStateChanged(int minSize) {
        if (containerLayout != null) {
            // The media container is minSize × ratio wide with a 16:9 height; for example, minSize
            // 400 and ratio 1.2 give 480 × 270 px.
            int w = (int) (minSize * ratio);
            int h = (int) (w * 0.5625f);
            ViewGroup.LayoutParams params = containerLayout.getLayoutParams();
            params.width = w;
            params.height = h;
            containerLayout.setLayoutParams(params);
        }
        if (bottomLayout != null) {
            // Overlay padding is 2% of minSize vertically and 3% horizontally, which for minSize
            // 400 is 8 and 12 px.
            int vp = (int) (minSize * 0.02f);
            int hp = (int) (minSize * 0.03f);
            bottomLayout.setPadding(hp, vp, hp, vp);
        }
        if (actionButtonView != null) {
            // Button text is 3% of minSize, or 12 px for minSize 400.
            actionButtonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.03f));
        }
        if (infoLayout != null) {
            int vp = (int) (minSize * 0.02f);
            int hp = (int) (minSize * 0.03f);
            // The info row has no left padding, and its right, top and bottom use the same 3% and
            // 2% as the overlay.
            infoLayout.setPadding(0, vp, hp, vp);
        }
        // The click area is a square 5% of minSize, pinned top-right with half its size as margin.
        // For minSize 400 that is 20 px with 10 px margins. The click area from an earlier call
        // is replaced.
        if (mediaContainer != null) {
            int size = (int) (minSize * 0.05f);
            int pad = size / 2;
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(size, size);
            params3.gravity = Gravity.RIGHT;
            params3.rightMargin = pad;
            params3.topMargin = pad;
            mediaContainer.setLayoutParams(params3);
            if (clickArea != null) {
                mediaContainer.removeView(clickArea);
            }
            clickArea = createClickArea(size);
            mediaContainer.addView(clickArea);
        }
        // Text sizes scale with minSize: overlay title 5%, overlay subtitle 3%, app name 4% and
        // description 3%, which gives 20, 12, 16 and 12 px for minSize 400.
        if (titleView != null) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.05f));
        }
        if (subtitleView != null) {
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.03f));
        }
        if (titleView2 != null) {
            titleView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.04f));
        }
        if (descView != null) {
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.03f));
        }
        if (iconView != null) {
            // The icon is a square 10% of minSize with a right margin of 30% of its side, so
            // minSize 400 gives 40 px with a 12 px margin. The cast relies on iconView having been
            // added to infoLayout, which is a LinearLayout.
            int iconSize = (int) (minSize * 0.1f);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            iconParams.width = iconSize;
            iconParams.height = iconSize;
            iconParams.rightMargin = (int) (iconSize * 0.3);
            iconView.setLayoutParams(iconParams);
        }
        if (brandView != null) {
            // brandView is pinned top-center in contentFrame, with text at 1.6% and padding at
            // 1.2% of minSize; for 400 that gives (int) 6.4 = 6 px and (int) 4.8 = 4 px.
            FrameLayout.LayoutParams descParams = (FrameLayout.LayoutParams) brandView.getLayoutParams();
            descParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            brandView.setLayoutParams(descParams);
            brandView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minSize * 0.016f));
            int pad = (int) (minSize * 0.012f);
            brandView.setPadding(pad, pad, pad, pad);
        }
    }

    @Override
    public View createMediaView(Context context) {
        // 创建一个 LinearLayout（卡片容器）
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams fullParams = createLinearParams();
        rootLayout.setLayoutParams(fullParams);

        // 上半部分：媒体区域
        contentFrame = new AdContainerLayout(context, true);
        // contentFrame is a FrameLayout, so its children stack in add order. The media container
        // is at the bottom, followed by the title overlay and the brand line, with the click
        // wrapper on top.
        contentFrame.setLayoutParams(createFullWidthParams());

        containerLayout = createMediaContainer(context, false);
        contentFrame.addView(containerLayout);

        // 底部标题叠层：标题、副标题
        bottomLayout = new LinearLayout(context);
        LinearLayout.LayoutParams bottomParams = createLinearParams();
        bottomLayout.setLayoutParams(bottomParams);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        // The overlay fades from fully transparent at the top to black with alpha 0x90 (144 of
        // 255) at the bottom, behind the white title and subtitle.
        gd.setColors(new int[]{0, 0x90000000});
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        bottomLayout.setBackground(gd);

        titleView = new TextView(context);
        titleView.getPaint().setFakeBoldText(true);
        ViewGroup.LayoutParams titleParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleView.setLayoutParams(titleParams);
        titleView.setTextColor(Color.WHITE);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        bottomLayout.addView(titleView);
        subtitleView = new TextView(context);
        ViewGroup.LayoutParams subtitleParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        subtitleView.setLayoutParams(subtitleParams);
        subtitleView.setTextColor(Color.WHITE);
        subtitleView.setMaxLines(2);
        subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        bottomLayout.addView(subtitleView);
        contentFrame.addView(bottomLayout);

        // brandView takes its text from an AdConfig2 built from adData with maxLength set to 20,
        // and it is added full width over the media.
        brandView = new AdDescriptionView(context, 2);
        FrameLayout.LayoutParams descParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        brandView.setDeveloperNameLine(false);
        brandView.setLineTextType(1);
        AdConfig2 textCfg = new AdConfig2(adData);
        textCfg.maxLength = 20;
        brandView.setData(textCfg);
        brandView.setGravity(Gravity.CENTER);
        contentFrame.addView(brandView, descParams);

        // The params are read back only after bottomLayout was added to contentFrame, because that
        // addView replaced its LinearLayout params with FrameLayout params; reading them earlier
        // would fail the cast. Gravity BOTTOM pins the overlay to the frame's lower edge.
        FrameLayout.LayoutParams bottomParams2 = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
        bottomParams2.gravity = Gravity.BOTTOM;
        bottomLayout.setLayoutParams(bottomParams2);

        // mediaContainer is added last so it draws above the other layers, and onPlayStateChanged
        // later resizes it and puts the click area inside.
        mediaContainer = createWrapper(context);
        contentFrame.addView(mediaContainer);
        rootLayout.addView(contentFrame);

        // 下半部分：应用信息布局（图标、标题、描述、按钮）
        infoLayout = new LinearLayout(context);
        // The info row starts GONE, and bindData shows it only for non-interaction ads that have a
        // description.
        LinearLayout.LayoutParams infoParams = createLinearParams();
        infoLayout.setLayoutParams(infoParams);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        infoLayout.setVisibility(View.GONE);
        // 创建应用图标
        iconView = new ImageView(context);
        ViewGroup.LayoutParams iconParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        iconView.setLayoutParams(iconParams);
        infoLayout.addView(iconView);
        // 创建应用名称和描述的父布局
        LinearLayout parentLayoutView = new LinearLayout(context);
        // Zero width with weight 1 lets the name and description column take all the space left
        // beside the icon and the action button.
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLayoutParams.weight = 1;
        parentLayoutView.setLayoutParams(parentLayoutParams);
        parentLayoutView.setGravity(Gravity.CENTER_VERTICAL);
        parentLayoutView.setOrientation(LinearLayout.VERTICAL);
        // 创建标题
        titleView2 = new TextView(context);
        titleView2.setMaxLines(1);
        titleView2.setEllipsize(TextUtils.TruncateAt.END);
        titleView2.setTextColor(Color.BLACK);
        FrameLayout.LayoutParams titleParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleView2.setLayoutParams(titleParams2);
        parentLayoutView.addView(titleView2);
        // 创建描述
        descView = new TextView(context);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        descView.setTextColor(Color.GRAY);
        FrameLayout.LayoutParams descParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descView.setLayoutParams(descParams2);
        parentLayoutView.addView(descView);
        infoLayout.addView(parentLayoutView);
        // 创建动作按钮
        actionButtonView = new TextView(context);
        actionButtonView.setTextColor(0xFFFE3666);
        actionButtonView.getPaint().setFakeBoldText(true);
        FrameLayout.LayoutParams actionParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        actionButtonView.setLayoutParams(actionParams);
        infoLayout.addView(actionButtonView);
        rootLayout.addView(infoLayout);
        
        return rootLayout;
    }

    @Override
    public void bindData() {
        // 绑定文本数据
        bindTextViews(titleView, subtitleView, titleView2, descView);
        // The overlay is hidden only when bindTextViews left both the title and the subtitle GONE,
        // so an ad without text shows just the media.
        if (titleView.getVisibility() == View.GONE && subtitleView.getVisibility() == View.GONE) {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            if (bottomLayout != null) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
        // 加载图标
        loadImage(iconView);
        // Interaction-type ads never show the info row. Other ads show it only when getDescription
        // is non-empty, and only in that case is the button text bound.
        if (isInteractionType()) {
            if (infoLayout != null) {
                infoLayout.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(getDescription())) {
                if (infoLayout != null) {
                    infoLayout.setVisibility(View.GONE);
                }
            } else {
                if (infoLayout != null) {
                    infoLayout.setVisibility(View.VISIBLE);
                }
                bindButtonText(actionButtonView);
            }
        }
    }
}
