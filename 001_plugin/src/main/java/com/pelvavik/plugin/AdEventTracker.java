/*
 * Builds macro parameter maps for one ad and sends its tracking events: impression, click, click
 * pop, video playback, quartiles, progress, and win and loss notices. Each report looks up the
 * ad's TrackingEvent by name in adData.tagMap and hands it, with the filled map, to
 * ActivityUtils.sendTrackingEvent. It then queues a RedirectPrefetcher on the shared executor for
 * the same event names. Click, impression and click pop are sent at most once per tracker through
 * bits in reportFlags, and each quartile at most once through quartileMask. Playback position from
 * updateProgress feeds the progress fields, and acceleration data from setAccelerationData feeds
 * the next click or click pop, which then clears it.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdEventTracker {
    /**
     * Taken from adData.getCreateTime() in the constructor and sent as __WIN_PRICE__ with the
     * impression.
     */
    public final long winPrice;
    /**
     * Latest playback position in milliseconds, overwritten on every updateProgress call.
     */
    public long positionMs;
    /**
     * Set only once, by the first updateProgress call with a non-zero duration; later durations
     * are not stored.
     */
    public long durationMs;
    /**
     * Bit 1 marks the first quartile as sent, bit 2 the midpoint, bit 4 the third quartile.
     */
    public int quartileMask;          // 25%/50%/75% 进度
    public boolean clickSent;
    public boolean videoStartSent;
    public boolean videoViewSent;
    public boolean videoPauseSent;
    public boolean videoResumeSent;
    public boolean impressionSent;
    public boolean winNoticeSent;
    public boolean lossSent;
    // 已上报标记：1 曝光，2 点击，16 二次确认弹窗点击
    public int reportFlags;
    // 读取 video_progress 配置前为 -1；上报后或未配置时为 0
    public int lastProgressSecond;
    /**
     * Macro values collected between clicks, such as __SLD__ and the acceleration maxima; they are
     * copied into the next click or click pop map and then cleared.
     */
    public Map extraParams;
    
    /**
     * Touch coordinates, times and exposure rectangle read by the click and impression reports;
     * reportClick may overwrite its fields with -999.
     */
    public ClickRecord clickRecord;
    public boolean deeplinkInvoked;
    public boolean deeplinkFailReported;
    public boolean deeplinkReported;
    public boolean popFailReported;
    
    /**
     * Source of tagMap, placementId, buttonText, videoInfo and renderState for every report.
     */
    public final AdInfo adData;

    /**
     * lastProgressSecond starts at -1, so the first updateProgress call reads the video_progress
     * setting before any progress report can fire.
     */
    public AdEventTracker(AdInfo adData, ClickRecord clickRecord) {
        this.videoViewSent = false;
        this.videoStartSent = false;
        this.lastProgressSecond = -1;
        this.clickSent = false;
        this.winNoticeSent = false;
        this.lossSent = false;
        this.extraParams = new HashMap();
        this.reportFlags = 0;
        this.adData = adData;
        this.clickRecord = clickRecord;
        this.winPrice = adData.getCreateTime();
    }
    
    /**
     * Returns null for an empty name or an absent or empty tagMap; otherwise returns whatever the
     * map holds for the name, which may also be null.
     */
    public final TrackingEvent findTrackingEvent(String eventName) {
        if (!TextUtils.isEmpty(eventName) && adData.tagMap != null && !adData.tagMap.isEmpty()) {
            return (TrackingEvent)adData.tagMap.get(eventName);
        }
        return null;
    }

    /**
     * Sends the click event once; later calls return at once because bit 2 of reportFlags stays
     * set.
     */
    public void reportClick() {
        if ((this.reportFlags & 2) != 0) {
            return;
        }
        this.reportFlags |= 2;
        // The loader's cache log for this placement is cleared before the map is built.
        AdServiceHolder.service.adLoader.clearCacheLog(adData.placementId);
        Map params = new HashMap();
        // When clickRecord has no touch, every touch and exposure field becomes -999 and the times
        // become 0 before the values below are read.
        if (!this.clickRecord.hasTouch()) {
            this.clickRecord.screenDownX = -999;
            this.clickRecord.screenDownY = -999;
            this.clickRecord.screenUpX = -999;
            this.clickRecord.screenUpY = -999;
            this.clickRecord.downX = -999;
            this.clickRecord.downY = -999;
            this.clickRecord.upX = -999;
            this.clickRecord.upY = -999;
            this.clickRecord.width = -999;
            this.clickRecord.height = -999;
            this.clickRecord.downTime = 0L;
            this.clickRecord.upTime = 0L;
            this.clickRecord.impLeft = -999;
            this.clickRecord.impTop = -999;
            this.clickRecord.impRight = -999;
            this.clickRecord.impBottom = -999;
        }
        // Seconds are the millisecond times divided by 1000 with truncation, e.g. 12345 ms gives
        // 12.
        params.put("__TS__", Long.valueOf(this.clickRecord.getStartTime()));
        params.put("__SECONDS__", Long.valueOf(this.clickRecord.getStartTime() / 1000L));
        params.put("__END_TS__", Long.valueOf(this.clickRecord.getEndTime()));
        params.put("__END_SECONDS__", Long.valueOf(this.clickRecord.getEndTime() / 1000L));
        // A zero or negative density falls back to 1, so the dp values equal the pixel values and
        // no division by zero happens; e.g. width 1080 at density 2.75 gives 392 after truncation,
        // and -999 at 2.75 gives -363.
        float density = DeviceInfo.density;
        if (density <= 0.0F) {
            density = 1.0F;
        }
        params.put("__DP_WIDTH__", Integer.valueOf((int)((float)this.clickRecord.width / density)));
        params.put("__DP_HEIGHT__", Integer.valueOf((int)((float)this.clickRecord.height / density)));
        params.put("__DP_DOWN_X__", Integer.valueOf((int)((float)this.clickRecord.downX / density)));
        params.put("__DP_DOWN_Y__", Integer.valueOf((int)((float)this.clickRecord.downY / density)));
        params.put("__DP_UP_X__", Integer.valueOf((int)((float)this.clickRecord.upX / density)));
        params.put("__DP_UP_Y__", Integer.valueOf((int)((float)this.clickRecord.upY / density)));
        // With nothing recorded, __SLD__ 0 is added first, so params always receives an __SLD__
        // entry from the copied extras.
        if (this.extraParams.size() == 0) {
            this.extraParams.put("__SLD__", 0);
        }
        if (this.extraParams.size() > 0) {
            Set<Map.Entry> entrySet = this.extraParams.entrySet();
            for (Map.Entry entry : entrySet) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                params.put(key, value);
            }
        } else {
            params.put("__SLD__", 0);
        }
        final int clkArea = 1;
        params.put("__CLICKAREA__", Integer.valueOf(clkArea));
        params.put("__WIDTH__", Integer.valueOf(this.clickRecord.width));
        params.put("__HEIGHT__", Integer.valueOf(this.clickRecord.height));
        params.put("__DOWN_X__", Integer.valueOf(this.clickRecord.downX));
        params.put("__DOWN_Y__", Integer.valueOf(this.clickRecord.downY));
        params.put("__UP_X__", Integer.valueOf(this.clickRecord.upX));
        params.put("__UP_Y__", Integer.valueOf(this.clickRecord.upY));
        params.put("__S_DOWN_X__", Integer.valueOf(this.clickRecord.screenDownX));
        params.put("__S_DOWN_Y__", Integer.valueOf(this.clickRecord.screenDownY));
        params.put("__S_UP_X__", Integer.valueOf(this.clickRecord.screenUpX));
        params.put("__S_UP_Y__", Integer.valueOf(this.clickRecord.screenUpY));
        // __IMP_AREA__ joins left, top, right and bottom with underscores, e.g. 0_120_1080_720;
        // __CLICK_XY__ uses the up point.
        params.put("__IMP_AREA__", this.clickRecord.impLeft + "_" + this.clickRecord.impTop + "_" + this.clickRecord.impRight + "_" + this.clickRecord.impBottom);
        params.put("__CLICK_XY__", this.clickRecord.upX + "_" + this.clickRecord.upY);

        int playEndSecond;
        int playEndMs;
        int playRatio;
        // The rate is the percentage of the stored duration, e.g. position 7500 of 30000 ms gives
        // __P_RATE__ 25, __PROGRESS__ 7 and __PROGRESS_MS__ 7500; without a positive duration all
        // three are -999.
        if (this.positionMs >= 0 && this.durationMs > 0) {
            playRatio = (int) (this.positionMs * 100 / this.durationMs);
            playEndSecond = (int) (this.positionMs / 1000);
            playEndMs = (int) this.positionMs;
        } else {
            playEndMs = -999;
            playEndSecond = -999;
            playRatio = -999;
        }
        params.put("__P_RATE__", playRatio);
        params.put("__PROGRESS__", playEndSecond);
        params.put("__PROGRESS_MS__", playEndMs);
        int playModeSld = 0;
        // __SHAKE__ is 1 only when __SLD__ is 2, the value setAccelerationData stores, and 0
        // otherwise.
        if (params.containsKey("__SLD__")) {
            if (((Integer) params.get("__SLD__")).intValue() == 2) {
                playModeSld = 1;
            }
            params.put("__SHAKE__", playModeSld);
        } else {
            params.put("__SHAKE__", 0);
        }
        // The extras are used up by this report, so recorded acceleration data goes with one click
        // only.
        this.extraParams.clear();
        // A non-empty buttonText has its macros replaced in place with this click's values, so the
        // stored text changes for every later reader.
        String str = this.adData.buttonText;
        if (!TextUtils.isEmpty(str)) {
            this.adData.buttonText = ActivityUtils.replaceMacros(str, params);
        }
        // __STRAID__ and __OPTC__ are added just before sending, and the prefetch task for the
        // same event name is queued after the direct send.
        ActivityUtils.sendTrackingEvent(findTrackingEvent("click"), appendCommonParams(params));
        sendEvents("click");
    }

    /**
     * Sends the impression once, guarded by bit 1 of reportFlags, and saves the placement cache
     * only on that first call.
     */
    public void reportImpression() {
        if ((this.reportFlags & 1) != 0) {
            return;
        }
        this.reportFlags |= 1;
        AdServiceHolder.service.adLoader.savePlacementCache(adData.placementId);
        HashMap params = new HashMap();
        long currentTimeMillis = System.currentTimeMillis();
        params.put("__TS__", Long.valueOf(currentTimeMillis));
        params.put("__SECONDS__", Long.valueOf(currentTimeMillis / 1000L));
        params.put("__WIN_PRICE__", Long.valueOf(this.winPrice));
        // The corners are read from clickRecord as it stands; if reportClick ran first on a record
        // without a touch, they are -999.
        params.put("__AD_LT_X__", Integer.valueOf(clickRecord.impLeft));
        params.put("__AD_LT_Y__", Integer.valueOf(clickRecord.impTop));
        params.put("__AD_RB_X__", Integer.valueOf(clickRecord.impRight));
        params.put("__AD_RB_Y__", Integer.valueOf(clickRecord.impBottom));

        ActivityUtils.sendTrackingEvent(findTrackingEvent("impression"), appendCommonParams(params));
        sendEvents("impression");
    }

    /**
     * Sends video_end with the common video params, then video_view with its own map of fixed
     * playback fields; unlike click and impression, nothing limits how often this is sent.
     */
    public void reportVideoView() {
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_end"), appendCommonParams(buildVideoParams()));
        sendEvents("video_end");
        Map params = new HashMap();
        int videoTime;
        // __VIDEO_TIME__ and __END_TIME__ hold the video duration, or -999 when adData has no
        // videoInfo.
        if (adData.videoInfo != null) {
            videoTime = adData.videoInfo.duration;
        } else {
            videoTime = -999;
        }
        params.put("__VIDEO_TIME__", Integer.valueOf(videoTime));
        final int beginTime = 0;
        params.put("__BEGIN_TIME__", Integer.valueOf(beginTime));
        params.put("__END_TIME__", Integer.valueOf(videoTime));
        final int startFrame = 1;
        params.put("__PLAY_FIRST_FRAME__", Integer.valueOf(startFrame));
        final int endFrame = 1;
        params.put("__PLAY_LAST_FRAME__", Integer.valueOf(endFrame));
        // The scene is 2, and type, behavior and status reuse the value 1 held in startFrame.
        params.put("__SCENE__", Integer.valueOf(2));
        params.put("__TYPE__", Integer.valueOf(startFrame));
        params.put("__BEHAVIOR__", Integer.valueOf(startFrame));
        params.put("__STATUS__", Integer.valueOf(startFrame));
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_view"), appendCommonParams(params));
        sendEvents("video_view");
    }

    public void reportVideoPause() {
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_pause"), appendCommonParams(buildVideoParams()));
        sendEvents("video_pause");
    }

    public void reportVideoPlayError() {
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_play_error"), appendCommonParams(buildVideoParams()));
        sendEvents("video_play_error");
    }

    public void reportVideoResume() {
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_resume"), appendCommonParams(buildVideoParams()));
        sendEvents("video_resume");
    }

    /**
     * Like the pause, resume and error reports, this has no once-only flag and sends on every
     * call.
     */
    public void reportVideoStart() {
        ActivityUtils.sendTrackingEvent(findTrackingEvent("video_start"), appendCommonParams(buildVideoParams()));
        sendEvents("video_start");
    }

    /**
     * Returns the URL list of the named event, or null when no event is found under that name.
     */
    public List getTrackingUrls(String eventName) {
        TrackingEvent event = findTrackingEvent(eventName);
        return event != null ? event.urlList : null;
    }

    /**
     * Mutates and returns the caller's map, adding the current time as __TS__ plus the common
     * fields.
     */
    public Map buildMacroParams(Map params) {
        params.put("__TS__", Long.valueOf(System.currentTimeMillis()));
        return appendCommonParams(params);
    }

    /**
     * The prefetch runs as a task on the shared executor rather than inline, and one task covers
     * every name passed.
     */
    public final void sendEvents(String... eventNames) {
        ExecutorHolder.getExecutor().execute(new RedirectPrefetcher(this, eventNames));

    }
    
    /**
     * Writes into the given map and returns it; renderState must be non-null. __OPTC__ is 1 when
     * optcEnabled is set and 0 otherwise.
     */
    public final Map appendCommonParams(Map params) {
        params.put("__STRAID__", adData.renderState.straId);
        params.put("__OPTC__", adData.renderState.optcEnabled ? 1 : 0);
        return params;
    }

    /**
     * Builds the same map as reportClick, but without resetting a record that has no touch, and
     * sends it once, guarded by bit 16 of reportFlags.
     */
    public void reportClickPop(int clkType) {
        if ((this.reportFlags & 16) != 0) {
            return;
        }
        this.reportFlags |= 16;
        final int clkArea = 1;
        HashMap params = new HashMap();
        params.put("__TS__", Long.valueOf(this.clickRecord.getStartTime()));
        params.put("__SECONDS__", Long.valueOf(this.clickRecord.getStartTime() / 1000L));
        params.put("__END_TS__", Long.valueOf(this.clickRecord.getEndTime()));
        params.put("__END_SECONDS__", Long.valueOf(this.clickRecord.getEndTime() / 1000L));
        // Uses the same density fallback and truncation as reportClick.
        float density = DeviceInfo.density;
        if (density <= 0.0F) {
            density = 1.0F;
        }
        params.put("__DP_WIDTH__", Integer.valueOf((int)((float)this.clickRecord.width / density)));
        params.put("__DP_HEIGHT__", Integer.valueOf((int)((float)this.clickRecord.height / density)));
        params.put("__DP_DOWN_X__", Integer.valueOf((int)((float)this.clickRecord.downX / density)));
        params.put("__DP_DOWN_Y__", Integer.valueOf((int)((float)this.clickRecord.downY / density)));
        params.put("__DP_UP_X__", Integer.valueOf((int)((float)this.clickRecord.upX / density)));
        params.put("__DP_UP_Y__", Integer.valueOf((int)((float)this.clickRecord.upY / density)));
        if (this.extraParams.size() == 0) {
            this.extraParams.put("__SLD__", 0);
        }
        if (this.extraParams.size() > 0) {
            Set<Map.Entry> entrySet = this.extraParams.entrySet();
            for (Map.Entry entry : entrySet) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                params.put(key, value);
            }
        } else {
            params.put("__SLD__", 0);
        }
        params.put("__CLICKAREA__", clkArea);
        params.put("__WIDTH__", Integer.valueOf(this.clickRecord.width));
        params.put("__HEIGHT__", Integer.valueOf(this.clickRecord.height));
        params.put("__DOWN_X__", Integer.valueOf(this.clickRecord.downX));
        params.put("__DOWN_Y__", Integer.valueOf(this.clickRecord.downY));
        params.put("__UP_X__", Integer.valueOf(this.clickRecord.upX));
        params.put("__UP_Y__", Integer.valueOf(this.clickRecord.upY));
        params.put("__S_DOWN_X__", Integer.valueOf(this.clickRecord.screenDownX));
        params.put("__S_DOWN_Y__", Integer.valueOf(this.clickRecord.screenDownY));
        params.put("__S_UP_X__", Integer.valueOf(this.clickRecord.screenUpX));
        params.put("__S_UP_Y__", Integer.valueOf(this.clickRecord.screenUpY));
        params.put("__IMP_AREA__", this.clickRecord.impLeft + "_" + this.clickRecord.impTop + "_" + this.clickRecord.impRight + "_" + this.clickRecord.impBottom);
        params.put("__CLICK_XY__", this.clickRecord.upX + "_" + this.clickRecord.upY);
        
        int playEndSecond;
        int playEndMs;
        int playRatio;
        if (this.positionMs >= 0 && this.durationMs > 0) {
            playRatio = (int) (this.positionMs * 100 / this.durationMs);
            playEndSecond = (int) (this.positionMs / 1000);
            playEndMs = (int) this.positionMs;
        } else {
            playEndMs = -999;
            playEndSecond = -999;
            playRatio = -999;
        }
        params.put("__P_RATE__", playRatio);
        params.put("__PROGRESS__", playEndSecond);
        params.put("__PROGRESS_MS__", playEndMs);
        int sld = 0;
        if (params.containsKey("__SLD__")) {
            if (((Integer) params.get("__SLD__")).intValue() == 2) {
                sld = 1;
            }
            params.put("__SHAKE__", sld);
        } else {
            params.put("__SHAKE__", 0);
        }
        this.extraParams.clear();
        String str = this.adData.buttonText;
        if (!TextUtils.isEmpty(str)) {
            this.adData.buttonText = ActivityUtils.replaceMacros(str, params);
        }
        // Sent under the click_pop event name, so it uses that event's own URLs and prefetch.
        ActivityUtils.sendTrackingEvent(findTrackingEvent("click_pop"), appendCommonParams(params));
        sendEvents("click_pop");
    }

    /**
     * Sends the _wPU value as __WIN_PRICE__ to both win_notice and notice; a missing or
     * non-Integer entry throws inside the try, and then nothing is sent.
     */
    public void reportWinNotice(Map map) {
        try {
            int wPU = (Integer) map.get("_wPU");
            Integer lPU = (Integer) map.get("_lPU");
            ActivityUtils.sendTrackingEvent(findTrackingEvent("win_notice"), "__WIN_PRICE__", String.valueOf(wPU));
            ActivityUtils.sendTrackingEvent(findTrackingEvent("notice"), "__WIN_PRICE__", String.valueOf(wPU));
            sendEvents("win_notice", "notice");
        } catch (Throwable e) {

        }
    }

    /**
     * Stores the position, keeps the first non-zero duration, fires quartile events and handles
     * the configured progress point.
     */
    public void updateProgress(long positionMs, long durationMs) {
        this.positionMs = positionMs;
        if (this.durationMs == 0 && durationMs != 0) {
            this.durationMs = durationMs;
        }
        // Quartiles are checked only when 0 < position <= duration, and the chain takes one branch
        // per call: a first call at 80% sends only the third quartile.
        if (positionMs <= 0 || durationMs <= 0 || positionMs > durationMs) {
        } else {
            // The ratio uses the durationMs argument, not the stored field, e.g. 15000 of 30000
            // gives 50 and fires the midpoint.
            int ratio = (int) (positionMs * 100 / durationMs);
            if (ratio >= 75) {
                if ((this.quartileMask & 4) == 0) {
                    ActivityUtils.sendTrackingEvent(findTrackingEvent("video_third_quartile"), appendCommonParams(buildVideoParams()));
                    sendEvents("video_third_quartile");
                    this.quartileMask |= 4;
                }
            } else if (ratio >= 50) {
                if ((this.quartileMask & 2) == 0) {
                    ActivityUtils.sendTrackingEvent(findTrackingEvent("video_midpoint"), appendCommonParams(buildVideoParams()));
                    sendEvents("video_midpoint");
                    this.quartileMask |= 2;
                }
            } else if (ratio >= 25 && (this.quartileMask & 1) == 0) {
                ActivityUtils.sendTrackingEvent(findTrackingEvent("video_first_quartile"), appendCommonParams(buildVideoParams()));
                sendEvents("video_first_quartile");
                this.quartileMask |= 1;
            }
        }
        // A value of -1 means the video_progress setting has not been read yet; the first call
        // loads its progressSecond, or 0 when the event is absent. A positive value fires once,
        // when the whole-second position equals it, e.g. 5 matches any position from 5000 to 5999
        // ms, and then drops to 0.
        if (lastProgressSecond < 0) {
            TrackingEvent data = findTrackingEvent("video_progress");
            if (data != null) {
                this.lastProgressSecond = data.progressSecond;
            } else {
                this.lastProgressSecond = 0;
            }
        } else if (lastProgressSecond > 0) {
            long second = positionMs / 1000;
            if (lastProgressSecond == second) {
                lastProgressSecond = 0;
                ActivityUtils.sendTrackingEvent(findTrackingEvent("video_progress"), appendCommonParams(buildVideoParams()));
                sendEvents("video_progress");
            }
        }
    }

    /**
     * Reads _wPU, adnId, _wRU and type as Integers; any missing or mistyped entry throws inside
     * the try, and then no notice is sent.
     */
    public void reportLoss(Map map) {
        try {
            int wPU = (Integer) map.get("_wPU");
            int adnId = (Integer) map.get("adnId");
            int wRU = (Integer) map.get("_wRU");
            int type = (Integer) map.get("type");
            Map hashMap = new HashMap();
            hashMap.put("__WIN_PRICE__", String.valueOf(wPU));
            // type 不为 1 时，把失败原因映射为统一的竞价失败码
            int reason;
            // Type 1, or wRU 200 or 201, passes wRU through; wRU 1, 2 and 3 become 1001, 1002 and
            // 1003, and any other value becomes 11001. E.g. type 2 with wRU 3 sends
            // __AUCTION_LOSS__ 1003.
            if (type == 1 || wRU == 200 || wRU == 201) {
                reason = wRU;
            } else if (wRU == 1) {
                reason = 1001;
            } else if (wRU == 2) {
                reason = 1002;
            } else if (wRU == 3) {
                reason = 1003;
            } else {
                reason = 11001;
            }
            hashMap.put("__AUCTION_LOSS__", String.valueOf(reason));
            // loss_notice and notice receive the same map with the common fields.
            ActivityUtils.sendTrackingEvent(findTrackingEvent("loss_notice"), appendCommonParams(hashMap));
            ActivityUtils.sendTrackingEvent(findTrackingEvent("notice"), appendCommonParams(hashMap));
            sendEvents("loss_notice", "notice");
        } catch (Throwable e) {

        }
    }

    /**
     * Builds a fresh map on each call with the current time, the position in whole seconds and in
     * milliseconds, and 0 for play mode and begin time.
     */
    public final Map buildVideoParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("__TS__", Long.valueOf(System.currentTimeMillis()));
        hashMap.put("__PROGRESS__", Long.valueOf(this.positionMs / 1000L));
        hashMap.put("__PROGRESS_MS__", Long.valueOf(this.positionMs));
        final int playMode = 0;
        hashMap.put("__PLAY_MODE__", playMode);
        hashMap.put("__BEGIN_TIME__", playMode);
        return hashMap;
    }

    /**
     * Records shake data for the next click: __SLD__ 2 makes that report send __SHAKE__ 1 along
     * with the three maxima, until the report clears extraParams.
     */
    public void setAccelerationData(int maxXAcc, int maxYAcc, int maxZAcc) {
        this.extraParams.put("__SLD__", 2);
        this.extraParams.put("__X_MAX_ACC__", maxXAcc);
        this.extraParams.put("__Y_MAX_ACC__", maxYAcc);
        this.extraParams.put("__Z_MAX_ACC__", maxZAcc);
    }
}
