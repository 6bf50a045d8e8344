/*
 * Passes a load result on to AdLoader2. It first sets the playing flag from the model's
 * isRendered, notifies listeners only when the result is true, and calls notifyDestroy with the
 * result either way.
 */
package com.pelvavik.plugin;

public class CloseCallback implements AdLoadCallback2 {
    public final AdLoader2 controller;

    public final WebAdLoader model;

    public CloseCallback(AdLoader2 controller2, WebAdLoader model2) {
        this.controller = controller2;
        this.model = model2;
    }

    @Override // com.pelvavik.plugin.AdLoadCallback2
    public void onCallback(boolean result) {
        AdLoader2.setPlaying(this.controller, this.model.isRendered);
        if (result) {
            AdLoader2.notifyListeners(this.controller);
        }
        AdLoader2.notifyDestroy(this.controller, result);
    }
}
