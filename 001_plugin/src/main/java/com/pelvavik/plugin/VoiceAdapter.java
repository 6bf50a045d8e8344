/*
 * Adapts countdown overlay events for a video ad. The mute flag goes unchanged to setVoiceOn on
 * the owner's current video view, if one exists, and a finished countdown calls finish on the
 * download button view.
 */
package com.pelvavik.plugin;

public class VoiceAdapter extends CountdownOverlay {

    public final DownloadButtonView delegate;

    public final AdLoader2 owner;

    public VoiceAdapter(DownloadButtonView delegate, AdLoader2 owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public void setMuted(boolean voice) {
        VideoAdView expWefRef = this.owner.videoView;
        if (expWefRef != null) {
            expWefRef.setVoiceOn(voice);
        }
    }

    @Override
    public void onCountdownFinished() {
        this.delegate.finish();
    }


}
