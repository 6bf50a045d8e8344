/*
 * Renderer that forwards countdown completion and mute changes to a VisibilityController and keeps
 * the base behaviour for showing controls and rendering.
 */
package com.pelvavik.plugin;

public class DelegatingAdRenderer extends AdRendererBase {
    public final VisibilityController delegate;

    public DelegatingAdRenderer(VisibilityController visibilityController) {
        this.delegate = visibilityController;
    }

    @Override
    public void onCountdownFinished() {
        this.delegate.onCountdownFinished();
    }

    @Override
    public void setMuted(boolean z) {
        this.delegate.setMuted(z);
    }
}
