/*
 * Wraps an HTTP failure message as an exception and picks an AdErrorCode code and message from the
 * ErrorType it is given.
 */
package com.pelvavik.plugin;

/**
 * HTTP请求异常类
 * 作用:封装HTTP请求过程中的错误信息
 * 主要功能:
 * 1. 根据不同的错误类型设置对应的错误码和错误信息
 * 2. 存储原始的错误消息
 */
public class HttpRequestException extends Exception {
    public int errorCode;
    public String errorMessage;

    /**
     * 构造函数
     * @param message 原始错误消息
     * @param url 请求的URL
     * @param type 错误类型
     */
    public HttpRequestException(String message, String url, ErrorType type) {
        super(message);

        // 根据错误类型设置对应的错误码和错误信息
        int ordinal = type.ordinal();
        // The choice rests on ErrorType's declaration order. Ordinal 1 maps to HTTP_SERVER_ERROR,
        // ordinal 7 to HTTP_UNKNOWN_HOST and every other ordinal to HTTP_NETWORK_ERROR, so
        // reordering the enum changes the mapping.
        if (ordinal == 1) {
            // 服务器响应错误
            AdErrorCode error1 = AdErrorCode.HTTP_SERVER_ERROR;
            this.errorCode = error1.code;
            this.errorMessage = error1.message;
        } else if (ordinal == 7) {
            // 未知主机错误
            AdErrorCode error2 = AdErrorCode.HTTP_UNKNOWN_HOST;
            this.errorCode = error2.code;
            this.errorMessage = error2.message;
        } else {
            // 默认网络错误
            AdErrorCode error3 = AdErrorCode.HTTP_NETWORK_ERROR;
            this.errorCode = error3.code;
            this.errorMessage = error3.message;
        }
    }
}
