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

    public boolean handleClick() {
        LogicController controller = this.controller;
        JSONObject detected = null;
        try {
            if (controller.creative != null) {
                ClickRecord record = TrackReporter.getClickRecord(controller.trackId);
                if (record != null) {
                    int type = record.type;
                    long time = record.timestamp;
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
            Utils.putJson(extra, "clickType", Integer.valueOf(0));
        }

        if (!this.clicked) {
            this.clicked = true;
            EventReporter2.report(
                    "ctrl_agent_api",
                    new EventBuilder("click")
                            .put("adBidding", buildBidInfo())
                            .put("adClick", extra).data,
                    this
            );
        }

        AdEventStats.INSTANCE.record(
                ad.getAdInfo().getUnitKey(),
                AdEvent.CLICK
        );
        AppEventDispatcher.INSTANCE.dispatch(AppEvent.AD_CLICK);

        ClickConfig config = (ClickConfig) ServiceHolder3.instance.getConfig(
                new JSONObject(),
                ClickConfig.class,
                false
        );
        return null == detected || null == config || config.enabled;
    }

    public Map getExtraInfo() {
        Map extInfoMap = new HashMap<>();
        extInfoMap.put(ExtraInfoKeys.ID, ad.getAdInfo().slot.request.id);
        extInfoMap.put(ExtraInfoKeys.EXTRA, ad.getExtraData());
        return extInfoMap;
    }

    public final void reportExposure() {
        if (!showReported.getAndSet(true)) {
            HashMap<String, Object> extraInfo = new HashMap<>();
            extraInfo.put("type", 3);
            reportBiddingSuccess(extraInfo);
            LogicController controller = this.controller;
            if (controller.isEnabled() && !controller.exposureReported) {
                controller.exposureReported = true;
                try {
                    Context context = controller.adInfo.getContext();
                    TrackParams params = new TrackParams();
                    String[] parts = new String[3];
                    parts[0] = controller.adInfo.getUnitKey();
                    AdInfo adInfo = controller.adInfo;
                    parts[1] = adInfo.slotId;
                    parts[2] = String.valueOf(adInfo.bidInfo.value);
                    String key = TrackUtils.buildKey(parts);
                    params.unitId = controller.unit.id;
                    params.requestId = controller.requestId;
                    params.trackId = controller.trackId;
                    int taskType;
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
        activityRef = new WeakReference<>(activity);

        switch (ad.getAdInfo().slot.showType.ordinal()) {

            case 0:
                View v = ad.getAdView();

                // Exposure is reported once the view is attached.
                if (!showReported.get() && null != v) {
                    v.addOnAttachStateChangeListener(new ExposureAttachListener(this));
                }
                break;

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
                new EventBuilder("un_apt_event_show_type")
                        .put("union_app_id", ad.getAdInfo().appId)
                        .put("union_slot_id", ad.getAdInfo().slotId)
                        .put("union_type", ad.getAdInfo().union.type)
                        .put("union_show_type", ad.getAdInfo().slot.showType.value).data
        );
    }

    public void onShow() {

        JSONObject extra = new JSONObject();
        Utils.putJson(extra, "originTag", ad.getOriginTag());
        Utils.putJson(extra, "", Integer.valueOf(
                (isValid()) ? 0 : 1
        ));

        if (!shown) {
            shown = true;

            EventReporter2.report(
                    "ctrl_agent_api",
                    new EventBuilder("show")
                            .put("adBidding", buildBidInfo())
                            .put("", extra).data,
                    this
            );
        }

        LogicController controller = this.controller;
        if (controller.isEnabled() && !controller.impressionReported) {
            controller.impressionReported = true;
            try {
                Context context = controller.adInfo.getContext();
                TrackParams params = new TrackParams();
                String key = TrackUtils.buildKey(new String[]{controller.adInfo.getUnitKey(), controller.adInfo.slotId});
                params.unitId = controller.unit.id;
                params.requestId = controller.requestId;
                params.trackId = controller.trackId;
                params.content = controller.creative.content;
                switch (controller.platform.ordinal()) {
                    case 0:
                    case 2:
                    case 5:
                        params.extra = controller.adInfo.strategy.trackExtra;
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

        AdEventStats.INSTANCE.record(
                ad.getAdInfo().getUnitKey(),
                AdEvent.SHOW
        );

        if (ad.getAdInfo().slot.showType == ShowType.FROM_REWARD_VIDEO) {

            // 手动开启定时器
            if (null != activityRef && !rewarded && ad.getAdInfo().strategy.rewardDelay > 0) {
                handler = new RewardTimerHandler((Activity) activityRef.get(), new RewardTimeoutCallback(this));
                handler.sendEmptyMessageDelayed(0, ad.getAdInfo().strategy.rewardDelay);
            }
        }
    }

    public boolean onReward() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler.callback = null;
            handler = null;
        }

        if (rewarded) {
            return false;
        }
        if (!rewardGiven) {
            rewardGiven = true;
            EventReporter2.report(
                    "ctrl_agent_api",
                    new EventBuilder("reward")
                            .put("adBidding", buildBidInfo()).data,
                    this
            );
        }

        AdEventStats.INSTANCE.record(
                ad.getAdInfo().getUnitKey(),
                AdEvent.REWARD
        );

        rewarded = true;
        return true;
    }

    @Override
    public void reportBiddingFail(Map extraInfo) {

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

    public WeakReference activityRef;
    public boolean rewarded;
    public boolean clicked;
    public boolean shown;
    public boolean rewardGiven;
    public RewardTimerHandler handler;

    public final AtomicBoolean biddingReported = new AtomicBoolean(false);
    public final AtomicBoolean showReported = new AtomicBoolean(false);

    public abstract void init();

    public final JSONObject buildBidInfo() {
        JSONObject bidInfo = new JSONObject();
        Utils.putJson(bidInfo, "bidAmount", Integer.valueOf(ad.getBidAmount()));
        Utils.putJson(bidInfo, "settlementPrice", Integer.valueOf(ad.getPrice()));
        return bidInfo;
    }

    public final Map buildBiddingReport(Boolean result, Map extraInfo) {

        if (this.ad.getAdInfo().biddingType == PriceType.BIDDING_PRICE) {
            int jsonPrice = this.ad.getAdInfo().union.price;
            int cPrice = this.ad.getPrice();
            int flowFloor = this.ad.getAdInfo().floorPrice;

            final int defaultType = 1;
            final int exposureType = 3;

            int type = Utils.getInt(extraInfo, "type", defaultType);
            int winPrice = Utils.getInt(extraInfo, "winPrice", 0);
            int failedBid = Utils.getInt(extraInfo, "", 0);
            int lossReason = Utils.getInt(extraInfo, "lossReason", 0);
            int lossPrice = Utils.getInt(extraInfo, "lossPrice", 0);
            Map<String, Object> sspReportData = new HashMap<>();
            {
                sspReportData.put("type", type);
                sspReportData.put("eventTime", System.currentTimeMillis());
                if (result) {
                    if (type == exposureType) {
                        sspReportData.put("", cPrice);
                        sspReportData.put("", Utils.adjustPrice(cPrice, flowFloor));
                    } else {
                        sspReportData.put("", cPrice);
                        sspReportData.put("", lossPrice > cPrice ?
                                Utils.adjustPrice(cPrice, flowFloor) : lossPrice);
                    }
                } else {
                    sspReportData.put("", failedBid);
                    sspReportData.put("", (jsonPrice == failedBid) ? 0
                            : failedBid
                    );
                    sspReportData.put("", lossReason);
                    // A win price below our own is raised above it.
                    if (winPrice < cPrice) {
                        if (winPrice > flowFloor) {
                            flowFloor = winPrice;
                        }
                        if (flowFloor <= cPrice) {
                            flowFloor = (int) (cPrice + (Math.random() * 10.0 + 1.0));
                        }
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

                Utils.putJson(jsonBid, "bidAmount", Integer.valueOf(ad.getBidAmount()));
                Utils.putJson(jsonBid, "settlementPrice", Integer.valueOf(ad.getPrice()));
                Utils.putJson(jsonBid, "failedBid", sspReportData.get(""));

                int exposureStatus = (Utils.getInt(extraInfo, "type", 0) == 3) ? 1 : 0;
                Utils.putJson(jsonBid, "exposureStatus", exposureStatus);

                EventReporter2.report(
                        "ctrl_agent_bidding",
                        new EventBuilder("win")
                                .put("adBidding", jsonBid).data,
                        this
                );
            } else {
                Utils.putJson(jsonBid, "bidAmount", sspReportData.get(""));
                Utils.putJson(jsonBid, "settlementPrice", Integer.valueOf(ad.getPrice()));
                Utils.putJson(jsonBid, "failureReason", sspReportData.get(""));
                Utils.putJson(jsonBid, "winnerId", sspReportData.get(""));
                EventReporter2.report(
                        "ctrl_agent_bidding",
                        new EventBuilder("loss")
                                .put("adBidding", jsonBid).data,
                        this
                );
            }

            return sspReportData;
        }

        return null;
    }

    @Override
    public void setListener(AdListener listener) {
        ad.setListener(listener);
        String title = getTitle() != null ? getTitle() : "";
        String developerName = "";
        NativeADAppMiitInfo adAppMiitInfo = getAppMiitInfo();
        if (adAppMiitInfo != null) {
            String name = adAppMiitInfo.getDeveloperName();
            developerName = name != null ? name : "";
        }
        AdRegistry.INSTANCE.register(
                this,
                ad.getAdInfo().slot.request.sessionId.longValue(),
                title, developerName
        );
    }

    @Override
    public int getEcpm() {

        if (ad.getAdInfo().strategy.ecpmMode == 1) {
            return ad.getPrice();
        }
        return 0;
    }

}
