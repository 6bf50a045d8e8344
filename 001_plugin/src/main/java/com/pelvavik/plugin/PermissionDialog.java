/*
 * Builds and runs a modal dialog showing an app's download details (icon, name, version, size,
 * developer), with links for permissions, privacy and function description, a download button and
 * a cancel text. The whole layout is made in code by buildContentView, sized as fractions of a
 * width derived from the screen, and the constructor wires clicks and dismissal to this object.
 * setAppInfo fills the views and must follow construction. onClick opens links through
 * ActivityUtils, subject to urlFilter. The download and cancel choices notify callbackPair's
 * result handler before dismissing, which in turn triggers onDismiss.
 */
package com.pelvavik.plugin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class PermissionDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    public ImageView iconView;
    public TextView nameView;
    public TextView versionView;
    public TextView sizeView;
    public TextView developerView;
    public TextView permissionView;
    public TextView privacyView;
    public TextView functionView;
    public LinearLayout downloadButton;
    public TextView cancelView;
    /**
     * Optional; when null, the download and cancel clicks and dismissal only close the dialog.
     */
    public CallbackPair callbackPair;
    /**
     * Optional check applied to the privacy and permission links before opening; when null, every
     * link is allowed.
     */
    public UrlFilter urlFilter;
    /**
     * Set by setAppInfo; link clicks do nothing while it is null.
     */
    public AppDownloadInfo appInfo;

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The dialog is 80% of the screen width, divided by 2.5 on a tablet whose ActivityUtils
        // orientation is 2. For example, a 2000-wide screen gives 1600, or 640 in that tablet
        // case.
        int dialogWidth = (int) (ActivityUtils.getScreenWidth(context) * 0.8f);
        if (ActivityUtils.isTablet(context) && ActivityUtils.getOrientation(context) == 2) {
            dialogWidth = (int) (dialogWidth / 2.5d);
        }
        // buildContentView assigns every view field, so it must run before the listeners below are
        // attached.
        setContentView(buildContentView(context, dialogWidth));
        this.downloadButton.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.privacyView.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);
        TextView textView = this.functionView;
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        // Back and outside taps close the dialog. Because this object is the dismiss listener,
        // onDismiss runs for those closings as well as for the dismiss calls in onClick.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnDismissListener(this);
    }

    // All sizes are derived from the dialog width.
    public final View buildContentView(Context context, int width) {
        // Every size is a truncated fraction of width, in pixels. For width 640 the text sizes are
        // 25 and 38, the margins 33, 28, 16, 10 and 8, the corner radius 12, and the icon 121 with
        // a 64 top margin.
        float widthF = width;
        int smallTextSize = (int) (0.04F * widthF);
        int titleTextSize = (int) (0.06F * widthF);
        double widthD = width;
        int largeMargin = (int) (0.052 * widthD);
        int mediumMargin = (int) (0.044 * widthD);
        int smallMargin = (int) (0.026 * widthD);
        int tinyMargin = (int) (0.016 * widthD);
        int halfSmallMargin = smallMargin / 2;
        LinearLayout root = new LinearLayout(context);
        // The root is vertical (orientation 1) and centers its children horizontally (gravity 1).
        // All text sizes below use unit 0, raw pixels.
        root.setOrientation(1);
        int cornerRadius = (int) (0.019F * widthF);
        root.setLayoutParams(new LinearLayout.LayoutParams(width, -2));
        root.setGravity(1);
        iconView = new ImageView(context);
        int iconSize = (int) (0.19F * widthF);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.topMargin = (int) (0.1F * widthF);
        root.addView(iconView, iconParams);
        nameView = new TextView(context);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
        nameView.setTextSize(0, titleTextSize);
        nameView.setTextColor(Color.parseColor("#161823"));
        nameParams.topMargin = smallMargin;
        root.addView(nameView, nameParams);
        LinearLayout infoRow = new LinearLayout(context);
        // Version and size sit side by side in one horizontal row, and developer is on its own
        // line below it.
        infoRow.setOrientation(0);
        LinearLayout.LayoutParams infoRowParams = new LinearLayout.LayoutParams(-2, -2);
        infoRowParams.topMargin = smallMargin;
        root.addView(infoRow, infoRowParams);
        versionView = new TextView(context);
        float textSize = smallTextSize;
        versionView.setTextSize(0, textSize);
        versionView.setTextColor(Color.parseColor("#4D161823"));
        LinearLayout.LayoutParams versionParams = new LinearLayout.LayoutParams(-2, -2);
        infoRow.addView(versionView, versionParams);
        sizeView = new TextView(context);
        sizeView.setTextSize(0, textSize);
        sizeView.setTextColor(Color.parseColor("#4D161823"));
        LinearLayout.LayoutParams sizeParams = new LinearLayout.LayoutParams(-2, -2);
        sizeParams.leftMargin = tinyMargin;
        infoRow.addView(sizeView, sizeParams);
        developerView = new TextView(context);
        developerView.setTextSize(0, textSize);
        developerView.setTextColor(Color.parseColor("#4D161823"));
        LinearLayout.LayoutParams developerParams = new LinearLayout.LayoutParams(-2, -2);
        developerParams.topMargin = halfSmallMargin;
        root.addView(developerView, developerParams);
        LinearLayout linkRow = new LinearLayout(context);
        linkRow.setOrientation(0);
        linkRow.setPadding(0, halfSmallMargin, 0, halfSmallMargin);
        // The link row centers (gravity 17) the permission, privacy and function links. They are
        // separated by text-less 1-by-2 views whose large side margins provide the spacing.
        linkRow.setGravity(17);
        permissionView = new TextView(context);
        permissionView.setTextSize(0, textSize);
        permissionView.setTextColor(Color.parseColor("#4E90FF"));
        permissionView.setText("\u6743\u9650\u8be6\u60c5");
        LinearLayout.LayoutParams permissionParams = new LinearLayout.LayoutParams(-2, -2);
        linkRow.addView(permissionView, permissionParams);
        TextView firstDivider = new TextView(context);
        LinearLayout.LayoutParams firstDividerParams = new LinearLayout.LayoutParams(1, 2);
        firstDividerParams.leftMargin = largeMargin;
        firstDividerParams.rightMargin = largeMargin;
        linkRow.addView(firstDivider, firstDividerParams);
        privacyView = new TextView(context);
        privacyView.setTextSize(0, textSize);
        privacyView.setTextColor(Color.parseColor("#4E90FF"));
        privacyView.setText("\u9690\u79c1\u653f\u7b56");
        LinearLayout.LayoutParams privacyParams = new LinearLayout.LayoutParams(-2, -2);
        linkRow.addView(privacyView, privacyParams);
        TextView secondDivider = new TextView(context);
        LinearLayout.LayoutParams secondDividerParams = new LinearLayout.LayoutParams(1, 2);
        secondDividerParams.leftMargin = largeMargin;
        secondDividerParams.rightMargin = largeMargin;
        linkRow.addView(secondDivider, secondDividerParams);
        functionView = new TextView(context);
        functionView.setTextSize(0, textSize);
        functionView.setTextColor(Color.parseColor("#4E90FF"));
        functionView.setText("\u529f\u80fd\u4ecb\u7ecd");
        LinearLayout.LayoutParams functionParams = new LinearLayout.LayoutParams(-2, -2);
        linkRow.addView(functionView, functionParams);
        LinearLayout.LayoutParams linkRowParams = new LinearLayout.LayoutParams(width, -2);
        linkRowParams.topMargin = mediumMargin;
        root.addView(linkRow, linkRowParams);
        downloadButton = new LinearLayout(context);
        downloadButton.setOrientation(0);
        // The button is 90% of the width wide and 11.5% of it tall, for example 576 by 73 for
        // width 640. Its corners are a third of the dialog's radius.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (0.9F * widthF), (int) (widthF * 0.115F));
        buttonParams.topMargin = largeMargin;
        downloadButton.setGravity(17);
        GradientDrawable buttonBackground = AdHelper.createRoundedDrawable(cornerRadius / 3, Color.parseColor("#4E90FF"));
        downloadButton.setBackground(buttonBackground);
        TextView buttonText = new TextView(context);
        buttonText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        buttonText.setTextSize(0, textSize);
        buttonText.setTextColor(-1);
        buttonText.setText("\u7acb\u5373\u4e0b\u8f7d");
        downloadButton.addView(buttonText);
        root.addView(downloadButton, buttonParams);
        cancelView = new TextView(context);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(-2, -2);
        // The cancel text's top margin is 3.7% of the width, which is 23 for width 640.
        cancelParams.topMargin = (int) (widthD * 0.037);
        cancelParams.bottomMargin = largeMargin;
        cancelView.setTextSize(0, textSize);
        cancelView.setTextColor(-1);
        cancelView.setTextColor(Color.parseColor("#4D161823"));
        cancelView.setText("\u653e\u5f03\u4e0b\u8f7d");
        root.addView(cancelView, cancelParams);
        // The rounded white background (-1) is applied to the root last, with the full corner
        // radius.
        root.setBackground(AdHelper.createRoundedDrawable(cornerRadius, -1));
        return root;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        WeakViewListener weakViewListener;
        WeakViewListener weakViewListener2;
        // The download choice calls onViewDetached and the cancel choice calls onViewAttached on
        // the result handler. Each passes the weakly held view, or null once it has been
        // collected. Both then dismiss, which also runs onDismiss.
        if (view == this.downloadButton) {
            CallbackPair callbackPair = this.callbackPair;
            if (callbackPair != null && (weakViewListener2 = callbackPair.resultHandler) != null) {
                WeakReference<View> weakReference = weakViewListener2.viewRef;
                weakViewListener2.onViewDetached(weakReference != null ? weakReference.get() : null);
            }
            dismiss();
        } else if (view == this.cancelView) {
            CallbackPair callbackPair2 = this.callbackPair;
            if (callbackPair2 != null && (weakViewListener = callbackPair2.resultHandler) != null) {
                WeakReference<View> weakReference2 = weakViewListener.viewRef;
                weakViewListener.onViewAttached(weakReference2 != null ? weakReference2.get() : null);
            }
            dismiss();
        } else if (view == this.privacyView) {
            AppDownloadInfo info = this.appInfo;
            // The privacy link opens only when its URL is non-empty and urlFilter is absent or
            // does not block it.
            if (info != null && !TextUtils.isEmpty(info.privacyUrl)) {
                UrlFilter filter = this.urlFilter;
                if (filter == null || !filter.isBlocked(this.appInfo.privacyUrl)) {
                    ActivityUtils.openUrl(getContext(), null, this.appInfo.privacyUrl);
                }
            }
        } else if (view == this.permissionView) {
            AppDownloadInfo info2 = this.appInfo;
            // permissionUrl takes precedence. The filter is given the URL when present, otherwise
            // the raw permission content, and the content is shown via showContent only when there
            // is no URL.
            if (info2 != null && (!TextUtils.isEmpty(info2.permissionUrl) || !TextUtils.isEmpty(this.appInfo.permissionContent))) {
                UrlFilter filter2 = this.urlFilter;
                if (filter2 == null || !filter2.isBlocked(TextUtils.isEmpty(this.appInfo.permissionUrl) ? this.appInfo.permissionContent : this.appInfo.permissionUrl)) {
                    if (!TextUtils.isEmpty(this.appInfo.permissionUrl)) {
                        ActivityUtils.openUrl(getContext(), null, this.appInfo.permissionUrl);
                        return;
                    }
                    ActivityUtils.showContent(getContext(), this.appInfo.permissionContent);
                }
            }
        } else if (view != this.functionView) {
        } else {
            AppDownloadInfo info3 = this.appInfo;
            // The function link opens whenever its URL is non-empty; urlFilter is not consulted
            // for it.
            if (info3 == null || TextUtils.isEmpty(info3.functionDescUrl)) {
                return;
            }
            ActivityUtils.openUrl(getContext(), null, this.appInfo.functionDescUrl);
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        CallbackPair callbackPair = this.callbackPair;
        if (callbackPair == null) {
            return;
        }
        // The availability check is called for its effect, and its result is ignored.
        AvailabilityCheck availabilityCheck = callbackPair.requestInfo.callback;
        if (availabilityCheck != null) {
            availabilityCheck.isAvailable();
        }
    }

    public PermissionDialog setAppInfo(AppDownloadInfo appInfo) {
        // appInfo must not be null, since its fields are read right away. The dialog must already
        // be constructed so that the view fields exist.
        this.appInfo = appInfo;
        getContext();
        BitmapLoader imageRequest = new BitmapLoader();
        // String.valueOf turns a null icon URL or app name into the text null instead of failing.
        // Version and developer likewise show null through string concatenation.
        imageRequest.url = String.valueOf(this.appInfo.iconUrl);
        imageRequest.load(iconView);
        nameView.setText(String.valueOf(this.appInfo.appName));
        versionView.setText(DownloadLabels.versionLabel() + "\uff1a" + appInfo.versionName);
        developerView.setText(DownloadLabels.developerLabel() + "\uff1a" + appInfo.developerName);
        // An empty or null size hides the size text (visibility 8, GONE). Otherwise the size is
        // shown (0, VISIBLE) with its label.
        if (!TextUtils.isEmpty(this.appInfo.appSize)) {
            sizeView.setVisibility(0);
            sizeView.setText(DownloadLabels.sizeLabel() + "\uff1a" + this.appInfo.appSize);
        } else {
            sizeView.setVisibility(8);
        }
        // Returning this lets callers chain the call after construction.
        return this;
    }
}
