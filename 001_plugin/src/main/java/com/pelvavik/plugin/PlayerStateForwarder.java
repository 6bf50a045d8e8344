/*
 * Passes each playing-state callback straight to AdLoader2.notifyCallback for the loader it wraps.
 */
package com.pelvavik.plugin;

// 状态转发组件
public class PlayerStateForwarder implements AdLoadCallback2 {
    // 播放器 AdLoader2
    public final AdLoader2 player;

    // 构造方法,初始化播放器 AdLoader2
    public PlayerStateForwarder(AdLoader2 adLoader2) {
        this.player = adLoader2;
    }

    @Override
    public void onCallback(boolean playing) {
        AdLoader2.notifyCallback(this.player, playing);
    }
}
