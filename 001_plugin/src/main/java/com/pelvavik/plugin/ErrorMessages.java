package com.pelvavik.plugin;

public interface ErrorMessages {
    String defaultMessage = StringDecoder.decode("");
    String timeoutMessage = StringDecoder.decode("");
    String invalidMessage = StringDecoder.decode("");
    String invalidCountMessage = StringDecoder.decode("");
}
