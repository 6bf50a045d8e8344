/*
 * Messages for a failed request, a timeout, an invalid ad and an invalid ad count.
 */
package com.pelvavik.plugin;

public interface ErrorMessages {
    String defaultMessage = "广告请求失败";
    String timeoutMessage = "请求超时";
    String invalidMessage = "广告无效";
    String invalidCountMessage = "广告数量无效";
}
