package com.pelvavik.plugin;

// A report GET with its timeouts (ms).
public class ReportRequest {
    public long id;
    public String url;
    public int connectTimeout;
    public final Config config = new Config();

    public static class Config {
        public int readTimeout;
    }
}
