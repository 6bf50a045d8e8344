/*
 * Keeps the owner's animator cycling: each start marks the owner running, and each end restarts
 * the animator while owner.looping is false, or marks it stopped once looping is true.
 */
package com.pelvavik.plugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationLoopListener extends AnimatorListenerAdapter {
    public final AnimationOwner owner;

    public AnimationLoopListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimationOwner owner = this.owner;
        // Setting looping on the owner ends the cycle at the next animation end instead of
        // stopping it at once.
        if (!owner.looping) {
            // 重新启动动画，进入下一轮
            owner.animator.start();
        } else {
            // 标记动画已停止
            AnimationOwner.setRunning(owner,false);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // 标记动画正在运行
        AnimationOwner.setRunning(this.owner,true);
    }
}
