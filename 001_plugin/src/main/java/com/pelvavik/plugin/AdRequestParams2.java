package com.pelvavik.plugin;

import com.pelvavik.sdk.ads.config.controller.FusionController;

import java.util.Map;

/**
 * 配置对象 2
 */
public interface AdRequestParams2 {

    /**
     * 是否限制个性化广告
     */
    boolean isLimitPersonalAds();

    /**
     * 获取广告位 ID
     */
    String getPosId();

    /**
     * 获取应用 ID
     */
    String getAppId();

    /**
     * 获取额外参数
     */
    Map getExtras();

    /**
     * 获取融合控制器
     */
    FusionController getFusionController();

    /**
     * 获取广告位尺寸
     */
    int[] getSizes();

}
