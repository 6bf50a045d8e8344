package com.pelvavik.plugin;

/**
 * Errors of the load flow and the network adapters. The HTTP ones carry ErrorCode's codes and
 * messages; the others are numbered 40000xx (adapters), 41000xx (config) and 42000xx (media).
 */
public enum AdErrorCode {
    HTTP_NETWORK_ERROR(ErrorCode.HTTP_NET_ERROR),
    HTTP_SERVER_ERROR(ErrorCode.HTTP_SERVER_CODE_ERROR),
    HTTP_UNKNOWN_HOST(ErrorCode.HTTP_UNKNOWN_HOST_ERROR),
    HTTP_REQUEST_LIMIT_EXCEEDED(ErrorCode.HTTP_LIMIT_REQUEST),
    HTTP_SUCCESS_NO_DATA(ErrorCode.HTTP_SERVER_SUCCESS_BUT_DAT_NULL),

    UNION_ADAPTER_ERROR_LOAD_ERROR(4000001, "union adapter load error"),
    UNION_ADAPTER_ERROR_LOAD_AD_FAIL(4000002, "union adapter no ad"),
    UNION_ADAPTER_ERROR_SHOW_ERROR(4000003, "union adapter show error"),
    UNION_ADAPTER_ERROR_RENDER_ERROR(4000004, "union adapter render error"),
    UNION_ADAPTER_ERROR_NO_SUPPORT(4000005, "union adapter does not support this format"),
    UNION_ADAPTER_ERROR_CONTAINER(4000006, "union adapter container error"),
    SDK_EMPTY_TOKEN(4000007, "empty bidding token"),
    UNION_ADAPTER_ERROR_NO_FILL(4000008, "no ad from any network"),

    CONFIG_ASYNC_CONFIG_EMPTY(4100001, "config empty"),
    CONFIG_ASYNC_REFRESH_FAILED(4100002, "config refresh failed"),

    MEDIA_SET_TIMEOUT(4200001, "media load timeout");

    public final int code;

    public final String message;

    // The adapters read the message as msg
    public final String msg;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
        this.msg = message;
    }

    AdErrorCode(ErrorCode same) {
        this(same.code, same.message);
    }
}
