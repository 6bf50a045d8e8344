package com.pelvavik.plugin;

public interface StringConstants {
    String textA = StringDecoder.decode("");
    String textB = StringDecoder.decode("");
    String textC = StringDecoder.decode("");
    String textD = StringDecoder.decode("");
    String textE = StringDecoder.decode("");
    String textF = buildTextF();

    static String buildTextF() {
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
    String CLOSE_VIDEO = StringDecoder.decode("");
    String MUTE = StringDecoder.decode("");
    String PROGRESS = StringDecoder.decode("");
    String VIDEO_SHOW = StringDecoder.decode("");
    String VIDEO_COMPLETE = StringDecoder.decode("");
    String PLAY = StringDecoder.decode("");
    String STOP = StringDecoder.decode("");
    String FULLSCREEN = StringDecoder.decode("");
    String PROGRESS_UPDATE = StringDecoder.decode("");
    String CREATE_IMAGE = StringDecoder.decode("");
    String PLAYER_CREATE_FAIL = StringDecoder.decode("");
    String crashLog = StringDecoder.decode("");
    String trackPath = StringDecoder.decode("");
    String deviceInfo = StringDecoder.decode("");
    String INIT_RESULT_PATH = StringDecoder.decode("");
    String DEFAULT = StringDecoder.decode("");
    String EXTRA_JSON = StringDecoder.decode("");
    String defaultBaseUrl = StringDecoder.decode("");
    String defaultServerUrl = StringDecoder.decode("");
    String defaultValue = defaultBaseUrl;
}
