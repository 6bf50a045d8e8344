package com.pelvavik.plugin;

/**
 * The video options a native ad plays with; enabled is the sound, off when autoplay is muted.
 */
public class VideoConfig {
    public final ToggleSettings settings;
    public final boolean enabled;

    public VideoConfig(ToggleSettings settings) {
        this.settings = settings;
        this.enabled = !settings.featureA;
    }
}
