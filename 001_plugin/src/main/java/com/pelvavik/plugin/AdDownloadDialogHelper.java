/*
 * Shows a download confirmation for an ad's app on the Activity that hosts a given view. It uses
 * either a translucent PermissionDialog listing app name, version, developer, privacy and
 * permission links, or a plain AlertDialog. Both paths find the Activity through getActivity,
 * return true without building anything while the previous dialog is still showing, wrap the
 * dismiss listener in a CallbackPair and call callback.isEnabled() just before show. They return
 * false when no Activity is found, the dialog was not built, or the Activity is finishing.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

public class AdDownloadDialogHelper {
    public AdInfo settings;
    public Dialog dialog;
    /**
     * Held weakly so the helper does not keep a finished Activity alive.
     */
    public WeakReference activityRef;
    public AvailabilityCheck callback;

    public AdDownloadDialogHelper(AdInfo info) {
        this.settings = info;
    }

    /**
     * Prefers the cached Activity and falls back to ActivityUtils.findActivity on the view.
     * Whatever is found is cached again; returns null when both lookups fail.
     */
    public Activity getActivity(android.view.View view) {
        Activity activity = null;
        if (activityRef != null ) {
            activity = (Activity) activityRef.get();
        }
        if (activity == null ) {
            activity = ActivityUtils.findActivity(view);
        }

        if (activity != null ) {
            activityRef = new WeakReference(activity);
        }
        return activity;
    }

    @SuppressWarnings("PMD.EmptyCatchBlock")
    public boolean showTranslucentDialog(android.view.View view, WeakViewListener dismissListener) {
        Activity activity = getActivity(view);
        if (activity != null ) {
            if (dialog != null && dialog.isShowing()) {
                // dialog 正在显示，不在重复创建
                return true;
            }

            AdInfo info = settings;
            CallbackPair listener = new CallbackPair(this, dismissListener);
            AppDownloadInfo attr = new AppDownloadInfo();
            attr.appName = info.appName;
            attr.versionName = info.appVersion;
            attr.developerName = info.appDeveloper;
            attr.privacyUrl = info.privacyUrl;
            attr.permissionUrl = info.permissionUrl;
            PermissionDialog finalDlg = null;
            try {
                // 使用透明主题创建 dialog
                int style = activity.getResources()
                        .getIdentifier("adx_downloader_translucent_dialog", "style", activity.getPackageName());

                PermissionDialog dlg = new PermissionDialog(activity, style);
                dlg.callbackPair = listener;
                dlg.urlFilter = null;
                finalDlg = dlg.setAppInfo(attr);
            } catch (Exception ignored) {
            }
            // Assigned even when null, so a failed build also drops the reference to any earlier
            // dialog.
            this.dialog = finalDlg;

            if (this.dialog != null && !activity.isFinishing() ) {
                if (this.callback != null ) {
                    this.callback.isEnabled();
                }

                this.dialog.show();
                return true;
            }
        }

        return false;
    }

    public boolean showAlertDialog(android.view.View view, WeakViewListener dismissListener) {
        Activity activity = getActivity(view);

        if (activity != null ) {
            AdInfo info = settings;
            String message = "";
            String hintText = info.playUrl;
            // The ad's playUrl is put in the message when present; otherwise a fixed prompt is
            // used.
            if (!TextUtils.isEmpty(hintText)) {
                message += "" + hintText + "";
            } else {
                message += "点击跳转了解更多";
            }

            if (dialog != null && dialog.isShowing()) {
                // dialog 正在显示，不在重复创建
                return true;
            }

            CallbackPair listener = new CallbackPair(this, dismissListener);
            // Positive, negative and dismiss events all go to the same CallbackPair, so its
            // handler sees every outcome.
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("", new DialogClickListener(listener))
                    .setNegativeButton("", new WeakViewClickListener(listener))
                    .setOnDismissListener(new DialogDismissListener(listener)).create();
            if (dialog != null && !activity.isFinishing() ) {
                if (this.callback != null ) {
                    this.callback.isEnabled();
                }

                dialog.show();
                return true;
            }
        }
        return false;
    }
}
