package com.pelvavik.plugin;

/**
 * Categories for classifying request failures; UNKNOWN covers anything else.
 */
public enum ErrorType {
    NETWORK,      // 网络错误
    OWN_SERVER, // 自有服务器错误
    SERVER,     // 服务器错误
    CLIENT,     // 客户端错误
    PARSE,      // 解析错误
    SSL,        // SSL 错误
    IO,         // IO 错误
    HOST,       // Host 错误
    UNKNOWN     // 未知错误
}
