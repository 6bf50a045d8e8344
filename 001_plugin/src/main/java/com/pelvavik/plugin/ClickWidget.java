package com.pelvavik.plugin;

// A widget whose clicks run its action (WidgetClickListener).
public class ClickWidget {
    public ActionHandler actionHandler;
}
