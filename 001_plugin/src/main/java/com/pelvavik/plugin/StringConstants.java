/*
 * Shared string constants: decoded text values, playback event names, back-end path suffixes and
 * default URL holders. The decoded fields are computed once, in declaration order, when the
 * interface is first initialized, so buildTextF runs between textE and textG.
 */
package com.pelvavik.plugin;

public interface StringConstants {
    String textA = StringDecoder.decode("");
    String textB = StringDecoder.decode("");
    String textC = StringDecoder.decode("");
    String textD = StringDecoder.decode("");
    String textE = StringDecoder.decode("");
    String textF = buildTextF();

    static String buildTextF() {
        // Three decoder calls run, but only the result of the last one becomes textF.
        StringDecoder.decode("");
        StringDecoder.decode("");
        return StringDecoder.decode("");
    }

    String textG = StringDecoder.decode("");
    String textH = StringDecoder.decode("");
    String textI = StringDecoder.decode("");
    String textJ = StringDecoder.decode("");
    String textK = StringDecoder.decode("");
    String textL = StringDecoder.decode("");
    String textM = StringDecoder.decode("");
    String textN = StringDecoder.decode("");
    String textO = StringDecoder.decode("");
    String textP = StringDecoder.decode("");
    String textQ = StringDecoder.decode("");
    String textR = StringDecoder.decode("");
    // Event names
    String CLOSE_VIDEO = "close_video";
    String MUTE = "mute";
    String PROGRESS = "progress";
    String VIDEO_SHOW = "video_show";
    String VIDEO_COMPLETE = "video_complete";
    String PLAY = "play";
    String STOP = "stop";
    String FULLSCREEN = "fullscreen";
    String PROGRESS_UPDATE = "progress_update";
    String CREATE_IMAGE = "create_image";
    String PLAYER_CREATE_FAIL = "player_create_fail";
    // Back-end paths, after the base URL
    String crashLog = "/crashLog";
    String trackPath = "/track";
    String deviceInfo = "/deviceInfo";
    String INIT_RESULT_PATH = "/initResult";
    String DEFAULT = "/default";
    String EXTRA_JSON = "/extraJson";
    // No address of their own: the stored base URL (currentUrl) is the one the requests use
    String defaultBaseUrl = "";
    String defaultServerUrl = "";
    /**
     * Holds the same string as defaultBaseUrl, so editing the base value changes both.
     */
    String defaultValue = defaultBaseUrl;
}
