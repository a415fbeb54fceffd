/*
 * Renders a button whose logo and title swap with an animated loading image, in one of two looks
 * chosen through an XML attribute. init inflates the layout, finds the three child views, and
 * applies the text and the look. showLoadingAnimation and hideLoadingAnimation then toggle
 * visibility and start or stop the animation on that same image, whose drawable must be
 * Animatable.
 */
package com.fenlario.common.customview;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.fenlario.common.ui.R;
import com.fenlario.common.view.HwButtonResizeContainer;
import com.fenlario.common.view.HwTextView;


/**
 * Custom Facebook button with a loading animation.
 */
public class FacebookButton extends HwButtonResizeContainer {

    /**
     * Values of the look attribute; any other integer leaves the layout's own drawables and colors
     * untouched.
     */
    private static final int FACEBOOK_BUTTON_STANDARD_LOOK = 1;
    private static final int FACEBOOK_BUTTON_WHITE_LOOK = 2;

    private HwTextView mButtonTitle;
    private ImageView mFacebookLogo;
    private ImageView mLoadingAnimation;

    public FacebookButton(final Context context) {
        this(context, null);
    }

    public FacebookButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacebookButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.facebook_button_layout, this);

        mButtonTitle = (HwTextView) findViewById(R.id.facebook_button_title);
        mFacebookLogo = (ImageView) findViewById(R.id.facebook_logo_icon);
        mLoadingAnimation = (ImageView) findViewById(R.id.facebook_loading_animation);

        // Only XML-inflated buttons get a look; one made in code keeps the layout's defaults
        // because setFacebookButtonLook is never called.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FacebookButton);

            setButtonText(a.getString(R.styleable.FacebookButton_facebookButtonText));
            // When the attribute is absent the look defaults to standard, value 1.
            setFacebookButtonLook(a.getInteger(R.styleable.FacebookButton_facebookButtonLook,
                FACEBOOK_BUTTON_STANDARD_LOOK));
            // Recycling returns the TypedArray to the framework, so it must come after every read
            // above.
            a.recycle();
        }
    }

    public void hideLoadingAnimation() {
        mFacebookLogo.setVisibility(View.VISIBLE);
        mButtonTitle.setVisibility(View.VISIBLE);
        mLoadingAnimation.setVisibility(View.GONE);
        // The cast throws ClassCastException if the drawable is not Animatable, and a null
        // drawable fails on stop.
        Animatable loadingAnimation = (Animatable) mLoadingAnimation.getDrawable();
        loadingAnimation.stop();
    }

    public void setButtonText(String buttonText) {
        mButtonTitle.setText(buttonText);
    }

    /**
     * Both looks set the logo, title color, loading drawable, ripple background and elevation, and
     * they enable resizing; they differ only in drawables and colors.
     */
    private void setFacebookButtonLook(int look) {
        if (look == FACEBOOK_BUTTON_STANDARD_LOOK) {
            mFacebookLogo.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.fb_icon_white));
            mButtonTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white_color));
            mLoadingAnimation.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.loading_dots));
            setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.facebook_button_ripple_selector));
            setElevation(getResources().getDimension(R.dimen.elevation__2));
            enableResize(true);
        } else if (look == FACEBOOK_BUTTON_WHITE_LOOK) {
            mFacebookLogo.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.fbicon));
            mButtonTitle.setTextColor(
                ContextCompat.getColor(getContext(), R.color.facebook_button_background_color));
            // mutate() gives this button its own drawable state, so the color filter below does
            // not tint loading_dots wherever else it is drawn.
            Drawable loadingAnimation = ContextCompat.getDrawable(getContext(),
                R.drawable.loading_dots).mutate();
            int loadingAnimationColor =
                ContextCompat.getColor(getContext(), R.color.facebook_button_background_color);
            // MULTIPLY blends each pixel with the button background color, so the animation takes
            // on that color in the white look.
            loadingAnimation.setColorFilter(
                loadingAnimationColor,
                PorterDuff.Mode.MULTIPLY);
            mLoadingAnimation.setImageDrawable(loadingAnimation);
            setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.facebook_button_white_ripple_selector));
            setElevation(getResources().getDimension(R.dimen.elevation__2));
            enableResize(true);
        }
    }

    public void showLoadingAnimation() {
        mFacebookLogo.setVisibility(View.GONE);
        mButtonTitle.setVisibility(View.GONE);
        mLoadingAnimation.setVisibility(View.VISIBLE);
        // Start runs after the image is made visible, on the same drawable that
        // hideLoadingAnimation stops.
        Animatable loadingAnimation = (Animatable) mLoadingAnimation.getDrawable();
        loadingAnimation.start();
    }
}
