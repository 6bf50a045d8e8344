/*
 * Carries one ad request's settings and hands them back through getters. Most getters return a
 * stored field. getSlot, getCodeId and getContext instead read through the params request object,
 * so they need params to be non-null or a NullPointerException follows.
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Context for one ad request, filled once from AdContextBuilder. Everything except adLoader,
 * adWatcher, adSlot, adType, price and params is final.
 */
public class AdContext2 {

        // 广告回调列表
        public final AdRequestRecord callbackList = new AdRequestRecord();
        /**
         * Set to null by the constructor and left for other code to assign, so getLoader returns
         * null until then.
         */
        public BidInfo adLoader; // 广告加载器
        public final String unionSlotId;
        public final AdPlatformType adSource;
        public final PriceType adCallback;
        public final int maxCount;
        @NonNull
        public final AdConfigWrapper adInfo; // 广告配置
        public final String unionAppId;
        public final String unionAppKey;
        public final int timeoutMs;
        public final String sessionId;
        // The item's extra as the third-party tracking reads it: the creative's tracking urls
        public final String content;
        public EcpmInfo adWatcher; // 广告监听器
        public AdFormat adSlot; // 广告位
        public int adType; // 广告类型
        public int price; // 价格
        public final boolean enabled;
        public AdRequest params; // 请求参数

        public AdContext2(AdContextBuilder builder) {

            this.params = AdContextBuilder.getParams(builder);
            this.adType = AdContextBuilder.getAdType(builder);
            this.adSlot = AdContextBuilder.getAdSlot(builder);
            this.price = AdContextBuilder.getPrice(builder);
            this.adWatcher = AdContextBuilder.getAdWatcher(builder);
            this.adInfo = AdContextBuilder.getAdInfo(builder);
            this.unionAppId = AdContextBuilder.getUnionAppId(builder);
            this.unionAppKey = AdContextBuilder.getUnionAppKey(builder);
            this.unionSlotId = AdContextBuilder.getUnionSlotId(builder);
            this.timeoutMs = AdContextBuilder.getTimeoutMs(builder);
            this.adSource = AdContextBuilder.getAdSource(builder);
            this.adCallback = AdContextBuilder.getAdCallback(builder);
            this.maxCount = AdContextBuilder.getMaxCount(builder);
            // The record itself is created with the field; the constructor only sets its title
            // from the builder.
            this.callbackList.setTitle(AdContextBuilder.getRecordTitle(builder));
            this.enabled = AdContextBuilder.isEnabled(builder);
            AdContextBuilder.getSid(builder);
            this.adLoader = null;
            this.sessionId = AdContextBuilder.getSessionId(builder);
            // content is given the same string as sessionId, not a separate builder value.
            this.content = this.sessionId;
        }

        @NonNull
        public AdConfigWrapper getInfo() {
            return this.adInfo;
        }

        @Override
        public String toString() {
            return "";
        }

        /**
         * Reads params.format rather than the adSlot field, so assigning adSlot does not change
         * what this returns.
         */
        public AdFormat getSlot() {
            return this.params.format;
        }

        public AdPlatformType getSource() {
            return this.adSource;
        }

        /**
         * Goes through params.codeInfo, so both must be non-null.
         */
        public String getCodeId() {
            return this.params.codeInfo.getCodeId();
        }

        /**
         * Resolves the Context on each call through params.contextRef rather than keeping its own
         * reference.
         */
        public Context getContext() {
            return (Context) this.params.contextRef.get();
        }

        public String getUnionSlotId() {
            return this.unionSlotId;
        }

        public PriceType getCallback() {
            return this.adCallback;
        }

        public BidInfo getLoader() {
            return this.adLoader;
        }

        public int getMaxCount() {
            return this.maxCount;
        }

        public String getUnionAppId() {
            return this.unionAppId;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

    }
