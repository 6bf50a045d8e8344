package com.pelvavik.plugin;

// Where a video player stands; value orders the states (a prepared player is 2 or more).
public enum PlayerState {
    NONE(-1), PREPARED(2), PLAYING(3), PAUSE(4), STOP(5), COMPLETE(6);

    public final int value;

    PlayerState(int value) {
        this.value = value;
    }
}
