/*
 * A mutable request description that callers fill in before it is handed to an HTTP builder. By
 * default it is a synchronous GET with connect and read timeouts of 10000, retry enabled and debug
 * off.
 */
package com.pelvavik.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求类
 * 封装HTTP请求的URL和参数
 */
public class HttpRequest2 {

    public String url;
    public String method = "GET";
    public Map headers = new HashMap();
    public Map params = new HashMap();
    public Object body;
    public int connectTimeout = 10000;
    public boolean retryEnabled = true;
    public Map extras = new HashMap<>();
    public String userAgent = "";
    public int readTimeout = 10000;
    public boolean async = false;
    public boolean debug = false;

    public HttpRequest2(String url) {
        this.url = url;
    }

}
