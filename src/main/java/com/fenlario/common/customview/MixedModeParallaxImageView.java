/*
 * A RelativeLayout that fades its overlay children and tints and cross-fades a background image
 * shown by an ImageView that setScaleFactor registers. Until that ImageView is registered,
 * getBackground and both setBackground methods work on the layout's own background. setAlphaColor
 * turns a 0–1 value into an overlay color filter and a drawable alpha, stores them, and re-applies
 * the current drawable so the filter takes effect now and on every later drawable. It also sets
 * the alpha of every child except the background image. setBackground with a positive duration
 * swaps the drawable and fades it in, while a temporary ImageView holding the old drawable fades
 * out beneath it.
 */
package com.fenlario.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlario.common.ui.R;

public class MixedModeParallaxImageView extends RelativeLayout
{

    /**
     * Fallback used by setScaleFactor for any factor below 1.
     */
    private static final float DEFAULT_SCALE_FACTOR = 5f;
    /**
     * Multiplier applied to alpha before inversion; it stays 0 until setScaleFactor runs, and a
     * factor of 0 gives every child an alpha of 1.
     */
    private float mScaleFactor;
    /**
     * ImageView that receives background drawables; while it is null, background calls go to the
     * layout itself.
     */
    private ImageView mBackgroundImageView;
    /**
     * Most recent view showing the outgoing drawable; it is removed from its parent when the next
     * cross-fade starts.
     */
    private ImageView mCrossFadeTemporaryView;
    /**
     * Overlay filter built by setAlphaColor and applied to each background drawable set
     * afterwards.
     */
    private ColorFilter mRestoreColorFilter;
    /**
     * Drawable alpha paired with that filter: 255 minus the filter's alpha.
     */
    private int mAlphaInverse;

    public MixedModeParallaxImageView(Context context)
    {
        super(context);
    }

    public MixedModeParallaxImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MixedModeParallaxImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /*
     *
     * The inversion of alpha(0-1), then scaling the effect and bounding between 0 and 1
     */
    private float getScaledInverseAlpha(float alpha)
    {
        // Example with factor 5: alpha 0.1 gives 1 − 0.5 = 0.5, and alpha 0.3 gives −0.5, which is
        // clamped to 0, so children are fully transparent from alpha 0.2 onward.
        return Math.min(Math.max(1f - (alpha * mScaleFactor), 0f), 1f);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Saving before the default drawing and restoring after it means any matrix or clip
        // changes made during drawing do not leak into the caller's canvas.
        canvas.save();
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getBackground()
    {
        return mBackgroundImageView != null ? mBackgroundImageView.getDrawable() : super.getBackground();
    }

    @SuppressWarnings("deprecation")
    public void setAlphaColor(float alpha, int color)
    {
        final float alphaInverse = getScaledInverseAlpha(alpha);
        // Example: alpha 0.5 gives a filter alpha of 127 (the cast truncates 127.5) and a drawable
        // alpha of 128. With factor 5, children get an alpha of 0.
        final int alphaFilter = (int) (alpha * 255.0f);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);

        // we need to create and keep a copy of the colorFilter
        // so that the view knows to apply any filters to future background images that are set
        mRestoreColorFilter = new PorterDuffColorFilter(Color.argb(alphaFilter,red,green,blue), PorterDuff.Mode.OVERLAY);
        mAlphaInverse = 255 - alphaFilter;

        // now force a background update so that the filter is applied immediately
        Drawable background = getBackground();
        if (background != null)
        {
            // Setting the current drawable again sends it through setBackground with no duration,
            // so the new filter and alpha apply without a fade.
            setBackground(background);
        }

        for (int index=0;index<getChildCount();index++)
        {
            View v = getChildAt(index);
            // The background image keeps full opacity; only the other children fade.
            if (v != mBackgroundImageView)
            {
                v.setAlpha(alphaInverse);
            }
        }
    }

    @Override
    public void setBackground(Drawable background)
    {
        // A zero duration means the drawable is swapped immediately, with no animation.
        setBackground(background,0);
    }

    /*
     *
     * Set the scale factor for the alpha used to fade out the text
     */
    public void setScaleFactor(ImageView imageView, float scaleFactor)
    {
        // Example: 0.5 or 0 becomes 5, while 3 stays 3. The ImageView must be registered here
        // before background calls will reach it.
        mScaleFactor = scaleFactor < 1f ? DEFAULT_SCALE_FACTOR : scaleFactor;
        mBackgroundImageView = imageView;
    }

    /*
     *
     * Cross fades from the old drawable to a new one over duration
     */
    @SuppressWarnings("deprecation")
    public void setBackground(Drawable background,long duration)
    {
        // if we're using mixed module, just set the image
        if (mBackgroundImageView != null)
        {
            // The stored filter is set on the incoming drawable object itself, and only after
            // setAlphaColor has run.
            if (mRestoreColorFilter != null && background != null )
            {
                background.setColorFilter(mRestoreColorFilter);
                background.setAlpha(mAlphaInverse);
            }
            // The old drawable is captured before the swap so the fading-out view can show it.
            Drawable oldBackground = mBackgroundImageView.getDrawable();
            mBackgroundImageView.setImageDrawable(background);
            // A zero or negative duration ends here, after the plain swap.
            if (duration > 0)
            {
                Animation anim = AnimationUtils.loadAnimation(getContext(),R.anim.fadein);
                anim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }
                });
                anim.setDuration(duration);
                mBackgroundImageView.startAnimation(anim);
                // With no previous drawable there is nothing to fade out, so only the fade-in
                // runs.
                if (oldBackground != null)
                {
                    ViewGroup parent = (ViewGroup) mBackgroundImageView.getParent();
                    if (mCrossFadeTemporaryView != null)
                    {
                        parent.removeView(mCrossFadeTemporaryView);
                    }
                    // The listener holds this local rather than the field, so it hides its own
                    // view even after a later call replaces the field.
                    final ImageView crossFadeView = new ImageView(getContext());
                    mCrossFadeTemporaryView = crossFadeView;
                    RelativeLayout.LayoutParams params = (LayoutParams)mBackgroundImageView.getLayoutParams();
                    // The size comes from the background view's measured size, which is zero
                    // before that view has been measured.
                    params = new RelativeLayout.LayoutParams(mBackgroundImageView.getMeasuredWidth(),
                                                             mBackgroundImageView.getMeasuredHeight());
                    mCrossFadeTemporaryView.setLayoutParams(params);
                    mCrossFadeTemporaryView.setScaleType(mBackgroundImageView.getScaleType());
                    int index = parent.indexOfChild(mBackgroundImageView);
                    // Inserting at the background view's index puts this view before it in drawing
                    // order, so it draws beneath the incoming image.
                    parent.addView(mCrossFadeTemporaryView,index);
                    mCrossFadeTemporaryView.setImageDrawable(oldBackground);
                    Animation animFade = AnimationUtils.loadAnimation(getContext(),R.anim.fadeout);
                    animFade.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            // The view is hidden rather than removed; it is removed when the next
                            // cross-fade starts.
                            crossFadeView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }
                    });
                    animFade.setDuration(duration);
                    mCrossFadeTemporaryView.startAnimation(animFade);
                }
            }
        }
        else
        {
            // Without a registered ImageView, the duration is ignored and the drawable becomes the
            // layout's own background.
            super.setBackground(background);
        }
    }
}
