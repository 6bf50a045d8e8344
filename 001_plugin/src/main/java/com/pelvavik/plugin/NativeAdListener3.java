package com.pelvavik.plugin;

import android.view.View;

import java.util.List;

/**
 * 原生广告监听器
 */
public interface NativeAdListener3 {

    /**
     * 广告数据加载成功
     *
     * @param ad 广告结果
     */
    void onAdLoaded(NativeAdData ad);

    /**
     * 广告数据加载成功
     *
     * @param ad   广告结果
     * @param view 广告view
     */
    void onAdLoadedWithView(NativeAdData ad, View view);

    /**
     * 广告加载失败
     *
     * @param code 失败错误码
     * @param msg  失败描述
     */
    void onError(int code, String msg);

    /**
     * 信息流广告结果列表
     *
     * @param adData 广告结果列表
     */
    void onNativeAdLoad(List adData);
}
