/*
 * Animates an image view's height. Each frame writes the animator's Integer value into the view's
 * RelativeLayout params and reapplies them, and it does nothing while the owner has no image view.
 */
package com.pelvavik.plugin;

import android.animation.ValueAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationOwner owner;

    public HeightAnimatorListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ImageView imageView = owner.imageView;
        if (imageView == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = (Integer) animation.getAnimatedValue();
        owner.imageView.setLayoutParams(layoutParams);
    }
}
