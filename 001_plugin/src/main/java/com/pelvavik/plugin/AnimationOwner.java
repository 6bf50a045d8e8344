package com.pelvavik.plugin;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

// What the animation, player and view tasks work on: a looping animator, an image whose height is
// animated, a media player started once created, and the views handed on once ready.
public abstract class AnimationOwner {
    public ValueAnimator animator;
    public boolean looping;
    public boolean running;
    public ImageView imageView;
    public MediaPlayer player;
    public boolean paused;
    public TextView textView;
    public ViewsHolder viewsHolder;

    public static void setRunning(AnimationOwner owner, boolean running) {
        owner.running = running;
    }

    public static void setPaused(AnimationOwner owner, boolean paused) {
        owner.paused = paused;
    }

    public abstract void createPlayer();

    public abstract void updateViews();

    // Hands the collected views to their source.
    public static class ViewsHolder {
        public ViewsReadyListener source;
    }

    public interface ViewsReadyListener {
        void onViewsReady(List views);
    }
}
