package com.pelvavik.plugin;

// The action a ClickWidget runs when clicked.
public interface ActionHandler {
    void handle();
}
