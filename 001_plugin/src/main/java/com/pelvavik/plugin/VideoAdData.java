package com.pelvavik.plugin;

// An own native ad as its view reads it: texts, the button's label, the download state and the video's length.
public interface VideoAdData {
    TextData toMediaInfo();

    String getButtonText();

    int getDownloadStatus();

    long getVideoDuration();

    AdInfo getVideoModel();
}
