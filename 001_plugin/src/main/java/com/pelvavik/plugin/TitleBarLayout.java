/*
 * Title bar with a square close button at the start and a single-line title that ends in an
 * ellipsis. The button size depends on whether the device is a tablet, and clicks on it go to a
 * CloseClickListener2 holding this layout.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarLayout extends RelativeLayout {
    public ClickListener clickListener;
    /**
     * 关闭按钮背景大小
     */
    public int iconSize;
    public TextView titleView;
    public CloseCrossView closeButton;

    public TitleBarLayout(Context context) {
        super(context);
        initViews(context);
    }

    public final void initViews(Context context) {
        if (ActivityUtils.isTablet(context)) {
            // Sizes are density-scaled: at density 3 the button is 150 px on a tablet and 90 px
            // otherwise.
            iconSize = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        } else {
            iconSize = (int) (30 * getContext().getResources().getDisplayMetrics().density);
        }

        LayoutParams params = new LayoutParams(iconSize, iconSize);
        closeButton = new CloseCrossView(getContext(), null);
        closeButton.setLayoutParams(params);
        closeButton.setCloseSize(iconSize);
        closeButton.postInvalidate();


        titleView = new TextView(getContext());
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, iconSize);
        // The left margin of 1.5 icon sizes keeps the title clear of the close button, which sits
        // at the top-left because no rule positions it.
        titleParams.leftMargin = (int) (iconSize * 1.5);
        titleParams.rightMargin = iconSize;
        titleView.setLayoutParams(titleParams);

        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        closeButton.setOnClickListener(new CloseClickListener2(TitleBarLayout.this));

        // The close button is added last, so it is drawn above the title.
        addView(titleView);
        addView(closeButton);
    }

    public void setOnClick(ClickListener listener) {
        this.clickListener = listener;
    }

    public void setTitle(String title) {
        // A null title is ignored and the previous text stays.
        if (title != null) {
            titleView.setText(title);
        }
    }
}
