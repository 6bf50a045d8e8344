/*
 * Manages the TextureView surface for a VideoController. When a texture becomes available, it
 * makes sure there is an AdSession for the hosting activity, creates a Surface once, keeps or
 * restores the saved texture, and notifies the player listener. When the texture is destroyed and
 * the controller asks for release, it removes the progress callback from FileCacheManager, stops
 * playback, clears pending progress messages, reports a reset, and drops the listener, surface and
 * texture before releasing the player and the session.
 */
package com.pelvavik.plugin;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class PlayerSurfaceListener2 implements TextureView.SurfaceTextureListener {
    public final VideoController holder;

    public PlayerSurfaceListener2(VideoController videoPlayer) {
        this.holder = videoPlayer;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {

        // The session is created only once; if no activity is found, none is made and this step is
        // retried on the next available texture.
        if (this.holder.adConfig == null) {
            Activity activity = ActivityUtils.findActivity(this.holder.textureView);
            if (activity != null) {
                this.holder.adConfig = new AdSession(activity);
            } else {
                String unused = VideoController.TAG;
            }
        }


        // The Surface wraps the first texture only; later textures reuse it.
        if (this.holder.surface == null) {
            this.holder.surface = new Surface(surfaceTexture);
        }


        // Reattach the texture kept from before so playback continues on the same surface
        if (this.holder.surfaceTexture == null) {
            this.holder.surfaceTexture = surfaceTexture;
        } else {
            this.holder.textureView.setSurfaceTexture(this.holder.surfaceTexture);
        }

        if (this.holder.playerListener != null) {
            this.holder.playerListener.onTextureAvailable(surfaceTexture, i, i2);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        boolean destroyed = false;
        // When no release is wanted, this method returns false, so TextureView does not release
        // the texture and it can be attached again.
        boolean release = this.holder.shouldReleaseSurface();
        String unused = VideoController.TAG;
        if (release) {
            FileCacheManager.instance.removeCallback(this.holder.progressCallback);
            this.holder.stop();
            if (this.holder.progressHandler != null) {
                this.holder.progressHandler.removeCallbacksAndMessages(null);
            }

            if (this.holder.playerListener != null) {
                this.holder.playerListener.onVideoReset();
            }

            this.holder.playerListener = null;
            this.holder.surface = null;
            this.holder.surfaceTexture = null;
            this.holder.release();

            if (this.holder.adConfig != null) {
                this.holder.adConfig.clear();
            }

            this.holder.adConfig = null;
            // surfaceTexture was set to null just above, so this is true whenever the release path
            // runs, and TextureView then releases the texture.
            destroyed = this.holder.surfaceTexture == null;
        }

        return destroyed;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Keeps the most recent texture, which the next onSurfaceTextureAvailable call attaches
        // again.
        this.holder.surfaceTexture = surfaceTexture;
    }
}
