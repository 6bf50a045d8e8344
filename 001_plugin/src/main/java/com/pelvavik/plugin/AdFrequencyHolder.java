package com.pelvavik.plugin;

// 单例频次控制管理器持有者
public class AdFrequencyHolder {
    // 频次管理器实例。
    public static LimitController frequencyManager = new LimitController();
}
