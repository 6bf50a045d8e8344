/*
 * Turns a user's tap on an ad into an action: a deep link, a mini program, launching or
 * downloading the advertised app, or a landing page. handleClick and onClick pick the path from
 * adInfo.clickAction, and a confirmation dialog from dialogHelper may come first. The chosen path
 * runs through openByPriority or openOrDownloadApp, which chain invokeDeepLink, openMiniProgram
 * and openLandingPage as fallbacks. Calls to reportAreaClick, eventTracker and reportContext
 * report the click and its outcome along the way. Before a click arrives, the setters must wire in
 * the tracker, listener, report context and activity, because each path null-checks those
 * collaborators and skips the ones that are unset.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;

public class AdClickController {
    /**
     * Null until openOrDownloadApp reaches the download branch. handleClick treats null as "no
     * download started yet" and shows the download dialog instead of checking task state.
     */
    public DeepLinkInfo deepLinkInfo;
    public AdEventTracker eventTracker;
    public AdReportContext reportContext;
    public AreaClickListener areaClickListener;
    public DataSourceHolder dataSourceHolder;
    public Handler handler;
    /**
     * A value of -1 means no draw has been made yet. reportAreaClick replaces it once with a
     * number in [0, 100) and keeps it for the life of the controller.
     */
    public double randomValue;
    /**
     * Built from the current time in milliseconds followed by two random ints from 0 to 99 with no
     * separator. For example, a millisecond string "T", then 42, then 7 gives "T427". The length
     * therefore varies by one or two characters.
     */
    public final String requestId;
    public Context context;
    public final AdInfo adInfo;
    /**
     * A percentage threshold compared against randomValue. A value of 0 or less puts every click
     * outside the sample.
     */
    public double weight;
    public AdDownloadDialogHelper dialogHelper;

    public AdClickController(AdInfo adInfo) {
        System.currentTimeMillis();
        // Bound to the main looper so that queued work runs on the UI thread. invokeDeepLink
        // clears everything queued here before each launch attempt.
        this.handler = new Handler(Looper.getMainLooper());
        this.randomValue = -1.0d;
        this.requestId = String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 100.0d)) + ((int) (Math.random() * 100.0d));
        this.context = AppGlobals.getContext();
        this.adInfo = adInfo;
        this.weight = adInfo.getWeight();
        this.dialogHelper = new AdDownloadDialogHelper(adInfo);
    }

    public void setAdLoadCallback(AvailabilityCheck availabilityCheck) {
        this.dialogHelper.callback = availabilityCheck;
    }

    /**
     * Uses adInfo.buttonText as the target URL and returns false without doing anything when it is
     * empty. When closeDelay is 2, a deep-link open is tried first, and the web page opens only if
     * that fails. The extra string is passed only for priority 1 ads, and the JSON array is passed
     * as its string form or as "" when absent.
     */
    public final boolean openLandingPage() {
        boolean opened;
        AdInfo info = this.adInfo;
        String buttonText = info.buttonText;
        String extra = info.priority == 1 ? info.extraInfo : "";
        JSONArray extraArray = info.extraArray;
        String extraJson = extraArray != null ? extraArray.toString() : "";
        if (!TextUtils.isEmpty(buttonText)) {
            if (this.adInfo.closeDelay == 2 && ActivityUtils.openDeepLink(this.context, null, buttonText)) {
                opened = true;
            } else {
                opened = ActivityUtils.openWebPage(this.context, this.requestId, buttonText, extra, extraJson);
            }
        } else {
            opened = false;
        }
        return opened;
    }

    /**
     * Builds the click info handed to areaClickListener. recentClick comes from the report
     * context, and inSample comes from a sampling draw made once per controller. For example, with
     * weight 30, a first draw of 12.5 marks this click and every later one as sampled, while a
     * draw of 55 marks none of them. The method also resets the ad's renderState.consumed flag
     * before notifying the listener.
     */
    public final void reportAreaClick(View view) {
        boolean inSample;
        AdReportContext context = this.reportContext;
        boolean recent = context != null ? context.checkRecentAd() : false;
        AreaClickInfo clickInfo = new AreaClickInfo();
        clickInfo.recentClick = recent;
        if (this.weight > 0.0d) {
            if (this.randomValue == -1.0d) {
                this.randomValue = Math.random() * 100.0d;
            }
            if (this.randomValue < this.weight) {
                inSample = true;
            } else {
                inSample = false;
            }
        } else {
            inSample = false;
        }
        clickInfo.inSample = inSample;
        if (this.eventTracker != null) {
            this.eventTracker.reportClick();
        }
        AdInfo adInfo = this.reportContext != null ? this.reportContext.ad : null;
        if (adInfo != null) {
            StrategyConfig strategyConfig = adInfo.renderState;
            if (strategyConfig != null) {
                strategyConfig.consumed = false;
            }
        }
        if (this.areaClickListener != null) {
            this.areaClickListener.onAreaClick(view, clickInfo);
        }
    }

    /**
     * Sends the report URL only when the report context exists and is sampled. Connect and read
     * timeouts are both 100 ms, the request goes through the background executor, and any
     * exception is swallowed so a report failure never reaches the click path.
     */
    public void reportEvent() {
        AdReportContext context = this.reportContext;
        if (context != null && context.isSampled()) {
            String reportUrl = context.getReportUrl();
            Executor executor = AppExecutors.background;
            try {
                ReportRequest request = new ReportRequest();
                request.url = reportUrl;
                request.connectTimeout = 100;
                request.config.readTimeout = 100;
                PluginManager.instance.send(request, AppExecutors.background);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * The dialog helper holds the activity only weakly, so it does not keep the activity alive. A
     * null argument leaves any earlier activity in place.
     */
    public void setActivity(Activity activity) {
        AdDownloadDialogHelper helper = this.dialogHelper;
        if (activity != null) {
            helper.activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Acts without dialogs or click reporting. clickAction 1 runs the priority chain, using
     * showDuration as the priority, and 2 runs the open-or-download chain. Any other value does
     * nothing. The method always returns false.
     */
    public boolean onClick(View view) {
        int clickAction = this.adInfo.clickAction;
        int showDuration = this.adInfo.showDuration;
        if (clickAction != 1) {
            if (clickAction == 2) {
                openOrDownloadApp(false);
            }
        } else {
            openByPriority(showDuration, false);
        }
        return false;
    }

    public void setClickCallback(AreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    public void setEventListener(AdEventTracker tracker) {
        this.eventTracker = tracker;
    }

    /**
     * Launches the mini program from the developer, privacy and permission fields. When a tracker
     * is set it sends exactly one of mini_program_success or mini_program_fail. The return value
     * is the launch result whether or not a tracker is present.
     */
    public final boolean openMiniProgram() {
        boolean succeeded = false;
        String privacyUrl = this.adInfo.privacyUrl;
        String permissionUrl = this.adInfo.permissionUrl;
        String appDeveloper = this.adInfo.appDeveloper;
        boolean launched = AdHelper.launchMiniProgram(this.context, appDeveloper, privacyUrl, permissionUrl);
        if (this.eventTracker != null) {
            if (launched) {
                succeeded = true;
            }
            if (!succeeded) {
                this.eventTracker.sendEvents(new String[]{"mini_program_fail"});
            } else {
                this.eventTracker.sendEvents(new String[]{"mini_program_success"});
            }
        }
        return launched;
    }

    /**
     * The dialog-aware entry point. It reports the area click first, then either shows a dialog
     * and returns early or goes straight to the same action chain that onClick uses.
     */
    public void handleClick(View view) {
        boolean fallback = false;
        int clickAction = this.adInfo.clickAction;
        int showDuration = this.adInfo.showDuration;
        if (clickAction != 1) {
            if (clickAction == 2) {
                reportAreaClick(view);
                StrategyConfig config = this.adInfo.renderState;
                int popEnabled = config.popEnabled;
                int popMode = config.popMode;
                boolean hasIcon = !TextUtils.isEmpty(this.adInfo.iconUrl);
                boolean canHandle = ActivityUtils.canHandleUri(this.context, this.adInfo.iconUrl);
                boolean installed = ActivityUtils.isAppInstalled(this.context, this.adInfo.deepLink);
                // A deep link is considered possible only when pop mode is 1 and iconUrl is
                // non-empty and resolvable on this device.
                boolean canDeepLink = popMode == 1 && hasIcon && canHandle;
                boolean canDownload = popEnabled == 1 && !TextUtils.isEmpty(this.adInfo.appName);
                // The download branch applies only when neither a deep link nor an installed app
                // is available. If downloads are allowed and none has been prepared, the
                // translucent dialog is shown and its callback continues the flow. If the prepared
                // task is already running, only a toast appears and the click is reported again
                // without a view.
                if (!canDeepLink && !installed) {
                    if (canDownload) {
                        DeepLinkInfo info = this.deepLinkInfo;
                        if (info == null) {
                            if (this.eventTracker != null) {
                                this.eventTracker.reportClickPop(1);
                            }
                            this.dialogHelper.showTranslucentDialog(view, new DownloadDialogCallback(this, view));
                            return;
                        }
                        if (AdSdkHelper.getTaskStatus(TaskManagerHolder.instance.getTaskState(info)) == DownloadStatus.RUNNING) {
                            ActivityUtils.runOnUiThread(new ToastTask(this.context, ""));
                            reportAreaClick(null);
                            return;
                        }
                    }
                } else if (popMode == 1) {
                    String packageName = this.adInfo.deepLink;
                    // Without a saved-key store or a package name the dialog is always shown
                    if (SavedKeyStore.savedKeys != null && !TextUtils.isEmpty(packageName) ? !SavedKeyStore.savedKeys.contains(packageName) : !fallback) {
                        if (this.eventTracker != null) {
                            this.eventTracker.reportClickPop(2);
                        }
                        this.dialogHelper.showAlertDialog(view, new DownloadDialogCallback(this, view));
                        return;
                    }
                }
                // Reached when no dialog is needed, or when a download is allowed but its task is
                // not running.
                openOrDownloadApp(true);
            }
        } else {
            reportAreaClick(view);
            int popMode = this.adInfo.renderState.popMode;
            boolean hasIcon = !TextUtils.isEmpty(this.adInfo.iconUrl);
            boolean canHandle = ActivityUtils.canHandleUri(this.context, this.adInfo.iconUrl);
            // For clickAction 1 only the deep-link condition matters. Installation and download
            // settings are not consulted before the saved-key check.
            if (popMode == 1 && hasIcon && canHandle) {
                String packageName = this.adInfo.deepLink;
                if (SavedKeyStore.savedKeys != null && !TextUtils.isEmpty(packageName) ? !SavedKeyStore.savedKeys.contains(packageName) : !fallback) {
                    AdViewClickListener clickListener = new AdViewClickListener(this, view, showDuration);
                    this.dialogHelper.showAlertDialog(view, clickListener);
                    return;
                }
            }
            openByPriority(showDuration, true);
        }
    }

    public void setAdPlan(AdReportContext context) {
        this.reportContext = context;
    }

    /**
     * Tries each option in order and stops at the first success: the iconUrl deep link, then the
     * coverUrl deep link when it is resolvable, then launching the installed package, then
     * downloading when both the app name and package are known. The landing page is the last
     * fallback.
     */
    public final void openOrDownloadApp(boolean fromClick) {
        boolean handled = true;
        if (!invokeDeepLink()) {
            String coverUrl = this.adInfo.coverUrl;
            // Goes on to the app checks when coverUrl is empty, cannot be resolved, or fails to
            // open. Only a successful open stops the chain here.
            if (!TextUtils.isEmpty(coverUrl) && ActivityUtils.canHandleUri(this.context, coverUrl) ? !ActivityUtils.openDeepLink(this.context, null, coverUrl) : true) {
                String appName = this.adInfo.appName;
                String packageName = this.adInfo.deepLink;
                if (ActivityUtils.isAppInstalled(this.context, packageName)) {
                    if (this.dataSourceHolder != null) {
                        this.dataSourceHolder.dataSource.openFlag = 1;
                    }
                    try {
                        // A package with no launch intent yields null, so addFlags throws inside
                        // the try and the failure is swallowed. The key is still saved below.
                        Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(packageName);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        launchIntentForPackage.addFlags(270532608);
                        this.context.startActivity(launchIntentForPackage);
                    } catch (Throwable th) {
                    }
                    SavedKeyStore.saveKey(packageName);
                } else if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(packageName)) {
                    // Creating the info here is what makes deepLinkInfo non-null for later
                    // handleClick checks. The install state is checked again because the package
                    // could have been installed since the first check.
                    createDeepLinkInfo(appName, packageName);
                    if (ActivityUtils.isAppInstalled(this.context, this.adInfo.deepLink)) {
                        if (this.dataSourceHolder != null) {
                            this.dataSourceHolder.dataSource.openFlag = 1;
                        }
                        String installedPackage = this.adInfo.deepLink;
                        try {
                            Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(installedPackage);
                            launchIntentForPackage.addFlags(270532608);
                            this.context.startActivity(launchIntentForPackage);
                        } catch (Throwable th) {
                        }
                        SavedKeyStore.saveKey(installedPackage);
                    } else {
                        DownloadTaskManager manager = TaskManagerHolder.instance;
                        // The task manager and its downloader both receive this controller's
                        // tracker before the download starts, so download events are reported
                        // through it.
                        AdEventTracker tracker = manager.eventTracker = this.eventTracker;
                        manager.downloader.tracker = tracker;
                        manager.startDownload(this.deepLinkInfo);
                    }
                } else {
                    handled = false;
                }
                if (!handled) {
                    openLandingPage();
                }
            }
        }
    }

    /**
     * Priority 1 tries the mini program before the deep link. Any other value tries the deep link
     * first. Both orders end at the landing page if everything else fails.
     */
    public final void openByPriority(int priority, boolean fromClick) {
        if (priority == 1) {
            if (!openMiniProgram() && !invokeDeepLink()) {
                String appVersion = this.adInfo.appVersion;
                openLandingPage();
            }
        } else if (!invokeDeepLink()) {
            String appVersion = this.adInfo.appVersion;
            if (!openMiniProgram()) {
                openLandingPage();
            }
        }
    }

    /**
     * Returns false at once when iconUrl is empty, and reports nothing in that case. The
     * deeplink_invoke event and the failure events are each sent at most once per tracker, guarded
     * by its flags. The package key is saved before launching, so a later handleClick skips the
     * confirmation dialog for it.
     */
    public final boolean invokeDeepLink() {
        boolean launched = false;
        this.handler.removeCallbacksAndMessages(null);
        String iconUrl = this.adInfo.iconUrl;
        String packageName = this.adInfo.deepLink;
        if (!TextUtils.isEmpty(iconUrl)) {
            if (this.eventTracker != null && !this.eventTracker.deeplinkInvoked) {
                this.eventTracker.deeplinkInvoked = true;
                this.eventTracker.sendEvents(new String[]{"deeplink_invoke"});
            }
            if (ActivityUtils.canHandleUri(this.context, iconUrl)) {
                SavedKeyStore.saveKey(this.adInfo.deepLink);
                DeepLinkLauncher launcher = SharedHolder.instance;
                Context context = this.context;
                PackageChecker interceptor;
                // A sampled report context wraps the package checker in an interceptor chained to
                // this controller. Otherwise the plain checker is used.
                if (this.reportContext != null && this.reportContext.isSampled()) {
                    PackageCheckerImpl checker = new PackageCheckerImpl();
                    interceptor = new ChainedInterceptor(this, checker);
                } else {
                    interceptor = new PackageCheckerImpl();
                }
                launched = launcher.launch(context, iconUrl, packageName, interceptor, new DeepLinkResultReporter(this));
            } else if (this.eventTracker != null && !this.eventTracker.deeplinkFailReported) {
                AdEventTracker tracker = this.eventTracker;
                tracker.deeplinkFailReported = true;
                HashMap hashMap = new HashMap<>();
                // Fills the macros sent with both tracking events below: result 1 and reason 2 for
                // a URI that cannot be resolved.
                hashMap.put("__DP_RESULT__", 1);
                hashMap.put("__DP_REASON__", 2);
                ActivityUtils.sendTrackingEvent(tracker.findTrackingEvent("deeplink_result"), tracker.buildMacroParams(hashMap));
                ActivityUtils.sendTrackingEvent(tracker.findTrackingEvent("deeplink_fail"), tracker.buildMacroParams(hashMap));
                tracker.sendEvents(new String[]{"deeplink_fail", "deeplink_result"});
            }
        }
        return launched;
    }

    /**
     * Replaces any earlier info and copies the play and download URLs from the ad, so the download
     * uses this ad's current values.
     */
    public final void createDeepLinkInfo(String appName, String packageName) {
        DeepLinkInfo info = new DeepLinkInfo();
        this.deepLinkInfo = info;
        info.appName = appName;
        info.packageName = packageName;
        AdInfo ad = this.adInfo;
        info.playUrl = ad.playUrl;
        info.downloadUrl = ad.downloadUrl;
    }
}
