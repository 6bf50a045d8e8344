/*
 * Derives the starting counters and presence flags for one waterfall request from a BidConfig and
 * keeps the callback that goes with it.
 */
package com.pelvavik.plugin;

public class AdRequestStats {

        public int remainingCount;           // 剩余请求次数
        public Boolean hasSecondaryValue;
        public Boolean hasAdSources;         // 广告源列表是否非空
        public int retryCount = 0;           // 重试计数
        public boolean fEmpty, dEmpty, eEmpty;
        public Boolean hasPrimaryValue;

        public WaterfallCallback listener = null;                   // 监听器

        public AdRequestStats(BidConfig result, WaterfallCallback listener) {
            int count = result.fixedAds.size();// 广告源列表的大小
            // With fixed ads the count is those left from startLevel, e.g. 5 ads and startLevel 2
            // give 3; with none it is 1, and a startLevel at or past the size gives 0 or less.
            if (count == 0) {// 如果结果数量为0，则设置剩余请求次数为1
                this.remainingCount = 1;
            } else {
                this.remainingCount = count - result.startLevel;
            }
            this.hasPrimaryValue = !AdSdkHelper.isListEmpty(result.biddingAds);
            this.hasSecondaryValue = !AdSdkHelper.isListEmpty(result.floorAds);
            this.hasAdSources = !AdSdkHelper.isListEmpty(result.fixedAds);
            this.listener = listener;
        }
    }
