/*
 * Builds the card that offers a reward early. A title row with a centered title and a close cross
 * at top right sits above a subtitle, a full-width rounded green confirm button and a gray hint
 * line, stacked vertically on a white rounded background. Each clickable part gets its own
 * listener object holding this view, and setOnCancelListener stores a callback in cancelListener.
 * updateSubtitle picks the subtitle wording from shakeHint and its flag.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EarlyRewardView extends LinearLayout {

       public CloseCrossView closeButton;
        public TextView confirmButton;
        public AdEventCallback2 cancelListener; // 取消监听器
        public TextView subtitleText;
        public TextView titleText;
        public TextView hintText;
        public boolean shakeHint; // 是否需要摇手机提示

        public EarlyRewardView(Context context,  boolean shakeHit) {
            super(context);
            // shakeHint must be set before initViews, since initViews calls updateSubtitle, which
            // reads it.
            this.shakeHint = shakeHit;
            initViews(); // 初始化组件
        }

        public final void initViews() {
            Context context = getContext();
            int margin10dp = PluginUtils.dpToPx(context, 10.0f);
            // All spacing derives from the 10dp value: if dpToPx gives 30 px, margin20dp is 60,
            // the close cross 90 px square and the confirm button 120 px tall.
            int margin20dp = 2 * margin10dp;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; gravity 17 is CENTER.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(-1, -2);
            layoutParam.gravity = 17;
            setLayoutParams(layoutParam); // 初始化添加的view --> 内部x，y方向的居中展示
            setOrientation(1); // 内部view，垂直展示，从上到下
            FrameLayout titleLayout = new FrameLayout(context);
            titleLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            titleText = new TextView(context);
            titleText.setText("提前拿奖励");
            titleText.setTextColor(-16777216);
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
            // Unit 2 is sp, so text sizes follow the user's font scale.
            titleText.setTextSize(2, 16.0f);
            FrameLayout.LayoutParams titleParam = new FrameLayout.LayoutParams(-2, -2);
            titleParam.gravity = 17;
            titleText.setPadding(0, margin20dp, 0, 0); // 调整文本在父容器中的上下对齐位置，左右text保持居中
            titleLayout.addView(titleText, titleParam);


            int closeSize = margin10dp * 3;
            closeButton = new CloseCrossView(context, null, 0);
            closeButton.setCloseSize(closeSize);
            FrameLayout.LayoutParams closeParam = new FrameLayout.LayoutParams(closeSize, closeSize);
            // Gravity 53 is TOP | RIGHT, pinning the cross to the row's top-right corner, drawn
            // over the same FrameLayout as the centered title.
            closeParam.gravity = 53;
            closeParam.topMargin = margin10dp;
            titleLayout.addView(closeButton, closeParam);
            closeButton.setOnClickListener(new CloseClickListener(this));

            addView(titleLayout);


            subtitleText = new TextView(context);
            // Runs with false, giving the wording used when the flag is off; it must follow the
            // assignment above or the null check in updateSubtitle skips it.
            updateSubtitle(false);
            subtitleText.setTextSize(2, 14.0f);
            LinearLayout.LayoutParams subtitleParam = new LinearLayout.LayoutParams(-2, -2);
            subtitleParam.gravity = 17;
            subtitleParam.topMargin = margin20dp;

            subtitleParam.leftMargin = PluginUtils.dpToPx(context, 15.0f);

            subtitleParam.rightMargin = PluginUtils.dpToPx(context, 15.0f);
            addView(subtitleText, subtitleParam);

            confirmButton = new TextView(context);
            LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            adLayoutParams.height = margin20dp * 2;///把控件高度放大一倍
            adLayoutParams.topMargin = margin20dp; /////上边距
            adLayoutParams.leftMargin = margin20dp;
            adLayoutParams.rightMargin = margin20dp;
            confirmButton.setTextColor(-1);
            confirmButton.setGravity(17); // 设置添加的文本的位置，内部居中
            confirmButton.setTextSize(2, 16.0f);
            GradientDrawable buttonBackground = AdHelper.createRectDrawable(margin20dp, Color.parseColor("#00d096"));//按钮背景色，带圆角
            confirmButton.setBackground(buttonBackground);
            confirmButton.setOnClickListener(new ConfirmClickListener(this));
            addView(confirmButton, adLayoutParams);

            hintText = new TextView(context);
            // -7829368 is 0xFF888888, the value of Color.GRAY.
            hintText.setTextColor(-7829368);
            hintText.setGravity(17);


            LinearLayout.LayoutParams hintParam = new LinearLayout.LayoutParams(-2, -2);
            hintParam.gravity = 17;
            hintParam.topMargin = margin10dp;
            hintParam.bottomMargin = margin20dp;
            hintText.setLayoutParams(hintParam);
            addView(hintText);
            hintText.setOnClickListener(new HintClickListener(this));
            // The card's own listener receives taps on its empty areas; child views with their own
            // listeners take their taps first.
            setBackground(AdHelper.createRectDrawable(margin10dp, -1));
            setOnClickListener(new BackgroundClickListener(this));
        }

        public void setOnCancelListener(AdEventCallback2 onCancelListener) {
            this.cancelListener = onCancelListener;
        }

        /**
         * The shake phrase is inserted only when shakeHint is set; the flag chooses between two
         * wordings of the same sentence, and nothing happens before subtitleText exists.
         */
        public final void updateSubtitle(boolean z) {
            if (this.subtitleText != null) {
                String keyword = "";
                if (this.shakeHint) {
                    keyword = "摇动手机或";
                }
                String subtitle = "只需要" + keyword + "点击按钮了解更多即可获取奖励";
                if (!z) {
                    subtitle = "只需要" + keyword + "点击按钮，了解更多获取奖励";
                }

                this.subtitleText.setText(subtitle);
            }
        }
    }
