package com.lorvilia.mobikul.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Helper class to perform common tasks related to animation.
 */
public final class AnimationHelper {

    /**
     * Perform the reveal animation on the view from a point at the middle of its right edge.
     * @param view The view to perform the reveal animation on.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealView(View view) {
        // The reveal starts at the middle of the right edge. A radius of hypot(width, height/2)
        // reaches the far left corners. For a 300x200 view the center is (300,100) and the radius
        // is about 316.
        int reveal_center_x = view.getWidth();
        int reveal_center_y = view.getHeight() / 2;

        float finalRadius = (float) Math.hypot(reveal_center_x, reveal_center_y);
        Animator anim = ViewAnimationUtils.createCircularReveal(view, reveal_center_x, reveal_center_y,
                0, finalRadius);
        anim.setDuration(250);
        // Made visible before start so the growing clip is shown. Both reveal methods need API 21.
        view.setVisibility(View.VISIBLE);
        anim.start();

    }

    /**
     * Perform the reverse reveal animation from the same point and notify the listener.
     * @param view
     * @param listener
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void revealViewWithListener(View view, AnimatorListenerAdapter listener) {
        // Does not hide the view. The listener must do that when the shrink ends, or the view
        // shows again fully.
        int reveal_center_x = view.getWidth();
        int reveal_center_y = view.getHeight() / 2;

        float initialRadius = (float) Math.hypot(reveal_center_x, reveal_center_y);
        Animator anim = ViewAnimationUtils.createCircularReveal(view, reveal_center_x, reveal_center_y,
                initialRadius, 0);
        anim.addListener(listener);
        anim.setDuration(250);
        anim.start();
    }

    /**
     * Cross fade in the view.
     * @param view The view to be fade in.
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha is reset to 0 so the fade always starts from fully transparent.
        view.setAlpha(0);
        ViewCompat.animate(view)
                .alpha(1.0F)
                .setDuration(150L)
                .setListener(null);
    }

    /**
     * Cross fade out the view.
     * @param view The view to be animated.
     */
    public static void fadeOut(final View view) {
        ViewCompat.animate(view)
                .alpha(0.0F)
                .setDuration(150L)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        view.setDrawingCacheEnabled(true);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Alpha goes back to 1 after hiding, so a later setVisibility(VISIBLE)
                        // shows the view opaque.
                        view.setVisibility(View.GONE);
                        view.setAlpha(1);
                        view.setDrawingCacheEnabled(false);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                });
    }
}
