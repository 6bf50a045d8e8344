package com.pelvavik.plugin;

// Where a video player stands.
public enum PlayerState {
    NONE, PLAYING, PAUSE, STOP, COMPLETE
}
