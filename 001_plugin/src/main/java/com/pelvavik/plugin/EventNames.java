/*
 * Exposes event and path names as interface constants, each copied from the StringConstants field
 * of the same name so callers can reach them through this interface.
 */
package com.pelvavik.plugin;

public interface EventNames {
    /**
     * Fields in an interface are implicitly public static final, so each value is fixed once, when
     * the interface is initialized from StringConstants.
     */
    String CLOSE_VIDEO = StringConstants.CLOSE_VIDEO;
    String MUTE = StringConstants.MUTE;
    String PROGRESS = StringConstants.PROGRESS;
    String VIDEO_SHOW = StringConstants.VIDEO_SHOW;
    String VIDEO_COMPLETE = StringConstants.VIDEO_COMPLETE;
    String PLAY = StringConstants.PLAY;
    String STOP = StringConstants.STOP;
    String FULLSCREEN = StringConstants.FULLSCREEN;
    String PROGRESS_UPDATE = StringConstants.PROGRESS_UPDATE;
    String CREATE_IMAGE = StringConstants.CREATE_IMAGE;
    String PLAYER_CREATE_FAIL = StringConstants.PLAYER_CREATE_FAIL;
    String crashLog = StringConstants.crashLog;
    String trackPath = StringConstants.trackPath;
    String deviceInfo = StringConstants.deviceInfo;
    String INIT_RESULT_PATH = StringConstants.INIT_RESULT_PATH;
    String DEFAULT = StringConstants.DEFAULT;
    String EXTRA_JSON = StringConstants.EXTRA_JSON;
}
