/*
 * Handles the outcome of an ad load request for a bid result controller. On success it stamps the
 * session time, reports load_success, then parses and caches the response. Unless the controller's
 * started flag is set, it then either dispatches the parsed items or reports a fill failure for a
 * request limit or for empty data. On error it stamps the time, notifies the fill listener when
 * not started, and reports load_fail with the code and message.
 */
package com.pelvavik.plugin;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载回调
 */
public class AdLoadCallback6 implements DownloadListener {
    
    public final BidResultController owner;
    
    public AdLoadCallback6(BidResultController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onInfo(@Nullable BaseAd3 rawConfig) {
        // 转换配置: 原始配置 -> AdConfigData(用于解析)
        AdConfigData configData = (AdConfigData) rawConfig;
        
        // 记录请求成功的时间戳
        owner.request.session.pauseCount = System.currentTimeMillis();
        
        // 上报请求成功事件
        Map<String, Object> trackingInfo = new HashMap<>();
        trackingInfo.put("subEventName", "load_success");
        EventReporter2.reportWithContext("ctrl_res", trackingInfo, null, owner.request);
        
        // 解析广告数据
        RequestHolder requestHolder = owner.parseResponse(configData);
        
        // 缓存结果
        owner.cacheResult(requestHolder);
        
        // When the started flag is set, the response is still parsed and cached, but nothing is
        // dispatched and no failure is sent to the listener here.
        if (!owner.started.get()) {
            // A holder that is null, has null items or has an empty item list falls through to the
            // HTTP_SUCCESS_NO_DATA failure below.
            if (requestHolder != null && requestHolder.items != null && !requestHolder.items.isEmpty()) {
                // 检查是否超出请求限制
                if (owner.isRequestLimited()) {
                    // Reached only when the request is limited: even a result with parsed items
                    // becomes HTTP_REQUEST_LIMIT_EXCEEDED and is not dispatched.
                    ListenerWrapper listener = owner.listener;
                    if (listener != null) {
                        AdErrorCode errorCode = AdErrorCode.HTTP_REQUEST_LIMIT_EXCEEDED;
                        AdFillController.notifyFillFailed(listener.listener, errorCode.code, errorCode.message);
                    }
                    return;
                }
                owner.dispatchResult(requestHolder);
                return;
            }
            ListenerWrapper listener = owner.listener;
            if (listener != null) {
                AdErrorCode errorCode = AdErrorCode.HTTP_SUCCESS_NO_DATA;
                AdFillController.notifyFillFailed(listener.listener, errorCode.code, errorCode.message);
            }
        }
    }
    
    @Override
    public void onError(int errorCode, String errorMessage) {
        // 记录请求失败的时间戳
        owner.request.session.pauseCount = System.currentTimeMillis();
        
        // 通知监听器
        if (!owner.started.get()) {
            ListenerWrapper listener = owner.listener;
            if (listener != null) {
                AdFillController.notifyFillFailed(listener.listener, errorCode, errorMessage);
            }
        }
        
        // 上报错误事件
        EventReporter2.reportWithContext("ctrl_res", new EventParamsBuilder("load_fail")
                .put("code", Integer.valueOf(errorCode))
                .put("msg", errorMessage)
                .params, null, owner.request);
    }
}
