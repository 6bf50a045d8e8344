package com.pelvavik.plugin;

import android.media.MediaPlayer;

import java.io.File;

public class MediaPrepareTask implements Runnable {
    public final VideoController player;

    public MediaPrepareTask(VideoController controller) {
        this.player = controller;
    }

    @Override
    public void run() {
        final VideoController controller = this.player;

        // Prepares only while the activity is not visible.
        if (!controller.isActivityVisible()) {
            // All listeners are set before prepareAsync so no callback is missed. Any exception,
            // including from setDataSource, is reported to the error listener on the main thread, and then prepareAsync is not reached.
            try {
                // 查找已缓存的视频文件
                File cachedFile = FileCacheManager.instance.getFile(1, controller.videoUrl);

                // The cached file is used only if it exists and is non-empty. Otherwise the URL is
                // streamed and also queued for storing, so a later run can use the cache.
                if (cachedFile != null && cachedFile.exists() && cachedFile.length() > 0) {
                    // 有缓存时，设置 MediaPlayer 的数据源为缓存文件的路径
                    controller.mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                } else {
                    // 无缓存时，直接设置数据源为原始 URL
                    controller.mediaPlayer.setDataSource(controller.videoUrl);
                    // 缓存视频文件
                    FileCacheManager.instance.loadFile(1, controller.videoUrl, null);
                }

                // 设置为不循环播放视频
                controller.mediaPlayer.setLooping(false);
                // 将 Surface 传递给 MediaPlayer，用于渲染视频帧
                controller.mediaPlayer.setSurface(controller.surface);
                // 设置播放完成监听器
                controller.mediaPlayer.setOnCompletionListener(controller.completionListener);
                // 设置错误监听器
                controller.mediaPlayer.setOnErrorListener(controller.errorListener);
                // 设置准备完成监听器
                controller.mediaPlayer.setOnPreparedListener(controller.preparedListener);
                // 设置屏幕在播放视频时保持亮屏
                controller.mediaPlayer.setScreenOnWhilePlaying(true);
                // 异步准备 MediaPlayer 以准备播放视频
                controller.mediaPlayer.prepareAsync();

            } catch (Exception e) {
                // 在主线程通知错误监听器
                ActivityUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        controller.errorListener.onError(controller.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                });
            }
        }
    }
}
