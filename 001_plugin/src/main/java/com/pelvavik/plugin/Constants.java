package com.pelvavik.plugin;

// Extra keys of the landing page's intent (hidden strings).
public interface Constants {
    String secondValue = StringDecoder.decode("");
    String thirdValue = StringDecoder.decode("");
    String fourthValue = StringDecoder.decode("");
    String fifthValue = StringDecoder.decode("");
}
