package com.pelvavik.plugin;

import java.util.List;

// What an own ad view tells its owner: it was dismissed, or it is drawn and these views take clicks.
public interface DismissHandler {
    void dismiss();

    void onInteraction(BaseAdView2 view, List clickViews);
}
