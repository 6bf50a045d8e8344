package com.pelvavik.plugin;

import java.util.List;

/* 广告加载回调接口 */
public interface AdLoadCallback3 {
    /* 加载成功 */
    void onLoadSuccess(List ads);

    /* 加载失败 */
    void onLoadError(int errorCode, String errorMessage);
}
