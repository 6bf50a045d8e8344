/*
 * Wraps a BiddableAd and adds one-time event reporting. Click, show, reward and bidding win/loss
 * go to EventReporter2, exposure and impression go to tracking through a LogicController, and
 * every click, show and reward is also recorded in the frequency manager. Boolean flags and two
 * AtomicBooleans make each report fire once per proxy, while frequency recording happens on every
 * call. Success and failure bidding reports share one flag, so whichever comes first is the only
 * one sent. onShow starts a reward timer only after showAd2 has stored an activity, and onReward
 * cancels it.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvavik.sdk.ads.interfaces.AdListener;
import com.pelvavik.sdk.ads.interfaces.NativeADAppMiitInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class TrackedAdProxy extends AdProxy {

    /**
     * init runs before controller is assigned and before subclass field initializers run, so an
     * implementation of init must not rely on controller or on its own fields.
     */
    public TrackedAdProxy(BiddableAd ad) {

        super(ad);

        rewarded = false;
        clicked = false;
        shown = false;
        rewardGiven = false;

        handler = null;

        init();

        controller = new LogicController(this);

    }

    /**
     * Returns false only when a recent click was detected and a ClickConfig exists with enabled
     * off; otherwise it returns true. For example, a type-1 record that ended 300 ms ago gives
     * clickType 1, and with a disabled config the method returns false.
     */
    public boolean handleClick() {
        LogicController controller = this.controller;
        JSONObject detected = null;
        try {
            // Any Throwable during the lookup resets detection, so the click is reported with
            // clickType 0.
            if (controller.creative != null) {
                ClickRecord record = TrackReporter.getClickRecord(controller.trackId);
                if (record != null) {
                    int type = record.type;
                    long time = record.getEndTime();
                    long elapsed = System.currentTimeMillis() - time;
                    // A matching click recorded within the last second counts as detected.
                    if (type == 1 && time > 0L && elapsed >= 0L && elapsed < 1000L) {
                        detected = new JSONObject();
                        detected.put("clickType", 1);
                    }
                }
            }
        } catch (Throwable ignored) {
            detected = null;
        }

        JSONObject extra = detected;
        if (null == extra) {
            extra = new JSONObject();
            AdSdkHelper.putJsonSafe(extra, "clickType", Integer.valueOf(0));
        }

        if (!this.clicked) {
            this.clicked = true;
            EventReporter2.reportWaterfall(
                    "ctrl_agent_api",
                    new EventParamsBuilder("click")
                            .put("adBidding", buildBidInfo())
                            .put("adClick", extra).params,
                    ad
            );
        }

        // The frequency record and the config notification run on every click, unlike the one-time
        // waterfall report above.
        AdFrequencyHolder.frequencyManager.recordEvent(
                ad.getAdInfo().getCodeId(),
                AdEventType2.CLICK
        );
        SdkContext.config.notifyAdEvent(AdEventType.AD_CLICK);

        ClickConfig config = (ClickConfig) ServiceHolder3.instance.getConfig(
                new JSONObject(),
                ClickConfig.class,
                false
        );
        return null == detected || null == config || config.enabled;
    }

    /**
     * Builds a new map on each call with the session id and the ad info's extra map.
     */
    public Map getExtraInfo() {
        Map extInfoMap = new HashMap<>();
        extInfoMap.put(ExtraInfoKeys.ID, ad.getAdInfo().params.session.sessionId);
        extInfoMap.put(ExtraInfoKeys.EXTRA, ad.getAdInfo().adInfo.getExtraMap());
        return extInfoMap;
    }

    /**
     * Guarded by showReported, so only the first call reports. It first reports bidding success
     * with type 3, which buildBiddingReport treats as an exposure and which also blocks any later
     * bidding failure report.
     */
    public final void reportExposure() {
        if (!showReported.getAndSet(true)) {
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put("type", 3);
            reportBiddingSuccess(extraInfo);
            LogicController controller = this.controller;
            // exposureReported is set before the try, so the tracking attempt happens at most once
            // even if it throws.
            if (controller.isEnabled() && !controller.exposureReported) {
                controller.exposureReported = true;
                try {
                    Context context = controller.adInfo.getContext();
                    TrackParams params = new TrackParams();
                    String[] parts = new String[3];
                    parts[0] = controller.adInfo.getCodeId();
                    AdContext2 adInfo = controller.adInfo;
                    parts[1] = adInfo.unionAppId;
                    parts[2] = String.valueOf(adInfo.price);
                    String key = TrackUtils.buildKey(parts);
                    params.unitId = controller.unit.id;
                    params.requestId = controller.requestId;
                    params.trackId = controller.trackId;
                    int taskType;
                    // Task types follow the platform enum's ordinal, so reordering that enum
                    // changes which platforms are tracked. Ordinals other than 1, 3 and 4 send
                    // nothing.
                    switch (controller.platform.ordinal()) {
                        case 1:
                            taskType = 4;
                            break;
                        case 3:
                            taskType = 3;
                            break;
                        case 4:
                            taskType = 1;
                            break;
                        default:
                            taskType = 0;
                            break;
                    }
                    if (taskType != 0) {
                        TrackTask task = new TrackTask();
                        task.key = key;
                        task.type = taskType;
                        TaskAction action = task.action;
                        action.code = 2;
                        action.args = new Object[]{TrackReporter.buildParams(context, params)};
                        TrackReporter.submit(task);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void showAd2(Activity activity, ViewGroup container) {
        ad.showAd(activity, container);
        // A weak reference lets the activity be collected after the ad is shown. onShow needs it
        // to start the reward timer.
        activityRef = new WeakReference<>(activity);

        switch (ad.getAdInfo().getSlot().ordinal()) {

            // For slot ordinal 0, when there is no view or exposure was already reported, no
            // listener is added and this method reports no exposure.
            case 0:
                View v = ad.getAdView();

                // Exposure is reported once the view is attached.
                if (!showReported.get() && null != v) {
                    v.addOnAttachStateChangeListener(new ExposureAttachListener(this));
                }
                break;

            // Slot ordinals 1 to 7 report exposure right away; any higher ordinal reports none.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                reportExposure();
                break;

            default:
                break;
        }

        EventReporter2.report(
                "un_apt_event",
                new EventParamsBuilder("un_apt_event_show_type")
                        .put("union_app_id", ad.getAdInfo().unionSlotId)
                        .put("union_slot_id", ad.getAdInfo().unionAppId)
                        .put("union_type", ad.getAdInfo().adSource.unionType)
                        .put("union_show_type", ad.getAdInfo().getSlot().name()).params
        );
    }

    /**
     * Reports the show event once, then impression tracking once per controller, then records a
     * show in the frequency manager on every call.
     */
    public void onShow() {

        JSONObject extra = new JSONObject();
        AdSdkHelper.putJsonSafe(extra, "originTag", ad.getSourceName());
        // The flag is 0 when isValid holds and 1 otherwise.
        AdSdkHelper.putJsonSafe(extra, "", Integer.valueOf(
                (isValid()) ? 0 : 1
        ));

        if (!shown) {
            shown = true;

            EventReporter2.reportWaterfall(
                    "ctrl_agent_api",
                    new EventParamsBuilder("show")
                            .put("adBidding", buildBidInfo())
                            .put("", extra).params,
                    ad
            );
        }

        LogicController controller = this.controller;
        if (controller.isEnabled() && !controller.impressionReported) {
            controller.impressionReported = true;
            try {
                Context context = controller.adInfo.getContext();
                TrackParams params = new TrackParams();
                String key = TrackUtils.buildKey(new String[]{controller.adInfo.getCodeId(), controller.adInfo.unionAppId});
                params.unitId = controller.unit.id;
                params.requestId = controller.requestId;
                params.trackId = controller.trackId;
                params.content = controller.creative.content;
                // Platform ordinals 0, 2 and 5 report the creative content directly with the
                // watcher's extra info. Ordinals 1 and 4 queue a TrackTask with code 3 and types 4
                // and 1, and any other ordinal sends nothing.
                switch (controller.platform.ordinal()) {
                    case 0:
                    case 2:
                    case 5:
                        params.extra = controller.adInfo.adWatcher.extraInfo;
                        TrackReporter.report(SdkUtils.parseContent(params.content), key, params);
                        break;
                    case 1: {
                        TrackTask task = new TrackTask();
                        task.key = key;
                        task.type = 4;
                        TaskAction action = task.action;
                        action.code = 3;
                        action.args = new Object[]{TrackReporter.buildParams(context, params)};
                        TrackReporter.submit(task);
                        break;
                    }
                    case 4: {
                        TrackTask task = new TrackTask();
                        task.key = key;
                        task.type = 1;
                        TaskAction action = task.action;
                        action.code = 3;
                        action.args = new Object[]{TrackReporter.buildParams(context, params)};
                        TrackReporter.submit(task);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Throwable ignored) {
            }
        }

        AdFrequencyHolder.frequencyManager.recordEvent(
                ad.getAdInfo().getCodeId(),
                AdEventType2.SHOW
        );

        if (ad.getAdInfo().getSlot() == AdFormat.REWARD_VIDEO) {

            // 手动开启定时器
            if (null != activityRef && !rewarded && ad.getAdInfo().adWatcher.strategy > 0) {
                // Requires that showAd2 stored an activity, that no reward was given yet, and that
                // strategy is positive. The strategy value is the delay in milliseconds before
                // message 0 is delivered.
                handler = new RewardTimerHandler((Activity) activityRef.get(), new RewardTimeoutCallback(this));
                handler.sendEmptyMessageDelayed(0, ad.getAdInfo().adWatcher.strategy);
            }
        }
    }

    /**
     * Cancels any pending reward timer first, then returns true only on the first call. Later
     * calls return false without reporting or recording.
     */
    public boolean onReward() {
        if (null != handler) {
            // Removing all callbacks and messages drops the delayed timeout message posted by
            // onShow.
            handler.removeCallbacksAndMessages(null);
            handler.callback = null;
            handler = null;
        }

        if (rewarded) {
            return false;
        }
        if (!rewardGiven) {
            rewardGiven = true;
            EventReporter2.reportWaterfall(
                    "ctrl_agent_api",
                    new EventParamsBuilder("reward")
                            .put("adBidding", buildBidInfo()).params,
                    ad
            );
        }

        AdFrequencyHolder.frequencyManager.recordEvent(
                ad.getAdInfo().getCodeId(),
                AdEventType2.REWARD
        );

        rewarded = true;
        return true;
    }

    @Override
    public void reportBiddingFail(Map extraInfo) {

        // biddingReported is shared with reportBiddingSuccess, so only the first bidding report of
        // either kind is sent. For non-bidding ads buildBiddingReport returns null, and the ad
        // receives that null.
        if (!biddingReported.getAndSet(true)) {
            Map report = buildBiddingReport(Boolean.FALSE, extraInfo);
            ad.reportBiddingFail(report);
        }
    }

    @Override
    public void reportBiddingSuccess(Map extraInfo) {

        if (!biddingReported.getAndSet(true)) {
            Map report = buildBiddingReport(Boolean.TRUE, extraInfo);
            ad.reportBiddingSuccess(report);
        }
    }

    public final LogicController controller;

    /**
     * Set by showAd2; onShow reads it to create the reward timer.
     */
    public WeakReference activityRef;
    /**
     * rewarded decides onReward's result, while rewardGiven and the other two flags only gate the
     * one-time waterfall reports.
     */
    public boolean rewarded;
    public boolean clicked;
    public boolean shown;
    public boolean rewardGiven;
    /**
     * Set by onShow and cleared by onReward.
     */
    public RewardTimerHandler handler;

    public final AtomicBoolean biddingReported = new AtomicBoolean(false);
    public final AtomicBoolean showReported = new AtomicBoolean(false);

    public abstract void init();

    /**
     * Built fresh on each call and attached to the click, show and reward reports.
     */
    public final JSONObject buildBidInfo() {
        JSONObject bidInfo = new JSONObject();
        AdSdkHelper.putJsonSafe(bidInfo, "bidAmount", Integer.valueOf(ad.getAdType()));
        AdSdkHelper.putJsonSafe(bidInfo, "settlementPrice", Integer.valueOf(ad.getPrice2()));
        return bidInfo;
    }

    /**
     * Returns null unless the ad is in the BIDDING_PRICE group. As a side effect it also sends the
     * matching win or loss waterfall event.
     */
    public final Map buildBiddingReport(Boolean result, Map extraInfo) {

        if (this.ad.getAdInfo().adCallback == PriceType.BIDDING_PRICE) {
            int jsonPrice = this.ad.getAdInfo().price;
            int cPrice = this.ad.getPrice2();
            int flowFloor = this.ad.getAdInfo().price;

            final int defaultType = 1;
            final int exposureType = 3;

            // Missing values fall back to the defaults given: type 1 and 0 for all the others.
            int type = AdSdkHelper.getIntOrDefault(extraInfo, "type", defaultType);
            int winPrice = AdSdkHelper.getIntOrDefault(extraInfo, "winPrice", 0);
            int failedBid = AdSdkHelper.getIntOrDefault(extraInfo, "", 0);
            int lossReason = AdSdkHelper.getIntOrDefault(extraInfo, "lossReason", 0);
            int lossPrice = AdSdkHelper.getIntOrDefault(extraInfo, "lossPrice", 0);
            Map<String, Object> sspReportData = new HashMap<>();
            {
                sspReportData.put("type", type);
                sspReportData.put("eventTime", System.currentTimeMillis());
                // On success, an exposure-type report (type 3, as sent by reportExposure) always
                // takes the helper's value. Other types use lossPrice unless it exceeds cPrice.
                if (result) {
                    if (type == exposureType) {
                        sspReportData.put("", cPrice);
                        sspReportData.put("", AdSdkHelper.randomizeValue(cPrice, flowFloor));
                    } else {
                        sspReportData.put("", cPrice);
                        sspReportData.put("", lossPrice > cPrice ?
                                AdSdkHelper.randomizeValue(cPrice, flowFloor) : lossPrice);
                    }
                } else {
                    sspReportData.put("", failedBid);
                    sspReportData.put("", (jsonPrice == failedBid) ? 0
                            : failedBid
                    );
                    sspReportData.put("", lossReason);
                    // A win price below our own is raised above it.
                    if (winPrice < cPrice) {
                        // For example, take cPrice 500 and ad price 300. winPrice 0 keeps
                        // flowFloor at 300, which is not above 500, so it becomes 501 to 510,
                        // because the random term lies in [1, 11) and is truncated. winPrice 800
                        // is used as it is.
                        if (winPrice > flowFloor) {
                            flowFloor = winPrice;
                        }
                        if (flowFloor <= cPrice) {
                            flowFloor = (int) (cPrice + (Math.random() * 10.0 + 1.0));
                        }
                        // Only reachable with a negative cPrice: for example, -20 gives -19 to
                        // -10, which is clamped to 0.
                        if (flowFloor < 0) {
                            flowFloor = 0;
                        }
                    } else {
                        flowFloor = winPrice;
                    }
                    sspReportData.put("", flowFloor);
                }
            }

            JSONObject jsonBid = new JSONObject();

            if (result) {

                AdSdkHelper.putJsonSafe(jsonBid, "bidAmount", Integer.valueOf(ad.getAdType()));
                AdSdkHelper.putJsonSafe(jsonBid, "settlementPrice", Integer.valueOf(ad.getPrice2()));
                AdSdkHelper.putJsonSafe(jsonBid, "failedBid", sspReportData.get(""));

                // exposureStatus is 1 only for type 3, the value reportExposure passes.
                int exposureStatus = (AdSdkHelper.getIntOrDefault(extraInfo, "type", 0) == 3) ? 1 : 0;
                AdSdkHelper.putJsonSafe(jsonBid, "exposureStatus", exposureStatus);

                EventReporter2.reportWaterfall(
                        "ctrl_agent_bidding",
                        new EventParamsBuilder("win")
                                .put("adBidding", jsonBid).params,
                        ad
                );
            } else {
                AdSdkHelper.putJsonSafe(jsonBid, "bidAmount", sspReportData.get(""));
                AdSdkHelper.putJsonSafe(jsonBid, "settlementPrice", Integer.valueOf(ad.getPrice2()));
                AdSdkHelper.putJsonSafe(jsonBid, "failureReason", sspReportData.get(""));
                AdSdkHelper.putJsonSafe(jsonBid, "winnerId", sspReportData.get(""));
                EventReporter2.reportWaterfall(
                        "ctrl_agent_bidding",
                        new EventParamsBuilder("loss")
                                .put("adBidding", jsonBid).params,
                        ad
                );
            }

            return sspReportData;
        }

        return null;
    }

    @Override
    public void setListener(AdListener listener) {
        ad.setAdListener(listener);
        // A null title or developer name is replaced with an empty string before the proxy is
        // registered with AdRegistry under the session's last time.
        String title = getTitle() != null ? getTitle() : "";
        String developerName = "";
        NativeADAppMiitInfo adAppMiitInfo = getAppMiitInfo();
        if (adAppMiitInfo != null) {
            String name = adAppMiitInfo.getDeveloperName();
            developerName = name != null ? name : "";
        }
        AdRegistry.INSTANCE.register(
                this,
                ad.getAdInfo().params.session.lastTime.longValue(),
                title, developerName
        );
    }

    @Override
    public int getEcpm() {

        // eCPM is exposed only when the watcher enables it; otherwise it is 0.
        if (ad.getAdInfo().adWatcher.ecpmEnabled) {
            return ad.getPrice2();
        }
        return 0;
    }

}
