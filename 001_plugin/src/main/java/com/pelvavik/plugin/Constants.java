package com.pelvavik.plugin;

// Extra keys of the landing page's intent.
public interface Constants {
    String secondValue = "secondValue";
    String thirdValue = "thirdValue";
    String fourthValue = "fourthValue";
    String fifthValue = "fifthValue";
}
