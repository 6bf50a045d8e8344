/*
 * Enumerates the plugin's error outcomes, each pairing a numeric code with a message. Most
 * messages come from shared ErrorMessages constants, while the activity, ad-type, parameter and
 * reward-video entries carry literal text. Codes fall into ranges: -1 and -200 for HTTP results,
 * 100000 to 100009 and 1000010 to 1000012 for HTTP and transform problems, 11000xx for ad
 * validation, 20000xx for SDK load results, 30000xx for context and request checks, and negative
 * -20110xx codes for reward video.
 */
package com.pelvavik.plugin;

public enum ErrorCode {

    HTTP_PARAMS_ERROR(-1, ErrorMessages.defaultMessage),
    HTTP_SERVER_SUCCESS_BUT_DAT_NULL(-200, ErrorMessages.defaultMessage),

    HTTP_SDK_API_WASTED(100000, ErrorMessages.defaultMessage),
    HTTP_SDK_EMPTY(100001, ErrorMessages.defaultMessage),
    HTTP_SDK_CONFIG_ERROR(100002, ErrorMessages.defaultMessage),
    HTTP_JSON_ERROR(100003, ErrorMessages.defaultMessage),
    HTTP_NET_ERROR(100004, ErrorMessages.defaultMessage),
    HTTP_SERVER_CODE_ERROR(100005, ErrorMessages.defaultMessage),
    HTTP_SERVER_RESPONSE_ERROR(100006, ErrorMessages.defaultMessage),
    HTTP_SERVER_JSON_ERROR(100007, ErrorMessages.defaultMessage),

    TASK_TRANSFROM_ERROR_Mul(100008, ErrorMessages.defaultMessage),
    TASK_TRANSFROM_ERROR_SINGLE(100009, ErrorMessages.defaultMessage),

    HTTP_UNKNOWN_HOST_ERROR(1000010, ErrorMessages.defaultMessage),
    HTTP_SOCKET_TIMEOUT_ERROR(1000011, ErrorMessages.defaultMessage),
    HTTP_LIMIT_REQUEST(1000012, ErrorMessages.defaultMessage),

    /**
     * The two validation entries are the only ones using the invalid-message constants.
     */
    ERROR_AD_VALID_MSG(1100001, ErrorMessages.invalidMessage),
    ERROR_AD_VALID_MSG_COUNT(1100002, ErrorMessages.invalidCountMessage),

    SDK_NO_AD_MATCH(2000001, ErrorMessages.defaultMessage),
    SDK_REQUEST_TIME_OUT(2000002, ErrorMessages.timeoutMessage),
    SDK_NO_AD_MATCH_2(2000003, ErrorMessages.defaultMessage),
    AD_LOAD_THROW_ERROR(2000004, ErrorMessages.defaultMessage),
    SDK_REQUEST_TIME_OUT_2(2000005, ErrorMessages.timeoutMessage),
    SDK_REQUEST_TOTAL_TIME_OUT(2000006, ErrorMessages.defaultMessage),
    AD_BIDDING_FAIL_BELOW_FLOOR_PRICE(2000007, ErrorMessages.defaultMessage),


    SDK_ACTIVITY_IS_DESTROYED(3000001, "activity is destroyed"),
    SDK_CONTEXT_IS_NONE(3000002, ErrorMessages.defaultMessage),
    SDK_AD_TYPE_WASTED(3000003, "not support ad type"),
    SDK_AD_REQUEST_PARAM_ERROR(3000004, "参数错误"),

    REWARD_VIDEO_LOAD_FAIL(-2011001, "视频播放错误"),
    REWARD_VIDEO_INIT_ERROR(-2011002, "联盟初始化错误"),
    REWARD_VIDEO_SHOW_ERRROR(-2011003, "视频曝光错误"),
    REWARD_VIDEO_PRE_ERROR(-2011004, "视频预加载错误"),
    REWARD_VIDEO_DATA_ERROR(-2011005, "视频资源错误"),
    REWARD_VIDEO_STEP_LOAD_ERROR(-2011006, "视频加载错误");

    //错误的code值
    public int code = 0;

    //错误信息
    public String message = "";

    /**
     * The constructor overwrites the field defaults of 0 and the empty string. Because both fields
     * are public and not final, any change to one constant's values is seen by every user of that
     * constant.
     */
    ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
