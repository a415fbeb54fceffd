/*
 * Flies a copy of a drawable across the activity. An ImageView is added on top of the content,
 * faded in, moved along a parabolic arc over the given duration, faded out near the end, and then
 * removed from its parent.
 */
package com.fenlario.common.api;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Some animations for the toolbar.
 *
 */

public class HwToolbarIconAnimation {
    public static void showFavoritesFlagAnimation(final Activity activity, final Drawable drawable,
                                                  final float startX, final float endX,
                                                  final float startY, final float endY,
                                                  final long duration) {

        final ImageView view = new ImageView(activity);
        view.setImageDrawable(drawable);
        view.setX(startX);
        view.setY(startY);
        // Starts fully transparent so the fade-in below can reveal it.
        view.setAlpha(0.0f);

        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                                 ViewGroup.LayoutParams.WRAP_CONTENT));
        view.bringToFront();

        // The vertical path is y = endY − 4·sweep·(f − 0.5)². For example, with startY 500 and
        // endY 100, sweep is −400, giving y = 500 at f = 0, 100 at f = 0.5 and 500 again at f = 1.
        final float sweep = endY - startY;
        final ValueAnimator arcAnim = ValueAnimator.ofFloat(0f, 1f);
        arcAnim.addUpdateListener(animation -> {
            float fraction = (Float) animation.getAnimatedValue();
            // Horizontal position moves linearly with the fraction, from startX to endX.
            view.setX(startX + (endX - startX) * fraction);

            float translateY = (fraction-0.5f);
            view.setY(endY - 4.0f * sweep * translateY * translateY);

            // Fades out over the last tenth: f = 0.95 gives alpha 0.5 and f = 1 gives 0.
            if (fraction > 0.9f) {
                view.setAlpha(1.0f - 10.0f * (fraction - 0.9f));
            }
            view.requestLayout();
        });
        arcAnim.setDuration(duration);
        arcAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The null check skips removal if the view was already detached.
                final ViewGroup viewParentLayout = (ViewGroup) view.getParent();
                if (viewParentLayout != null) {
                    viewParentLayout.removeView(view);
                }
            }
        });

        // Do a fade in first, then start the arc
        // animation - swoop to location of favorites toolbar icon
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                arcAnim.start();
            }
        });
        // The fade-in uses the view animator's default duration; the duration argument applies
        // only to the arc.
        view.animate().alpha(1.0f).start();
    }
}
