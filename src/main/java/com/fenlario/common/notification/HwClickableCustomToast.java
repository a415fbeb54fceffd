/*
 * Builds and shows a dismissible message banner, either laid over a given ViewGroup or wrapped in
 * a platform Toast. The nested builder sets fields on a single instance. show(container, message)
 * then runs showView, createView and show(). show() fades the view in and starts a countdown on
 * mHideHandler that polls every 100 ms. show(message, message2, icon) runs showToast instead,
 * which puts the same inflated view into a Toast. The view is hidden by the close icon, by the
 * countdown reaching zero, or at once when polling sees the home button pressed. When an app state
 * string is set, showing and closing each send a tracking value.
 */
package com.fenlario.common.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.api.SwipeToDismissViewTouchListener;
import com.fenlario.common.feature.R;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.hotels.common.util.HwViewUtils;

/**
 * Each view built by createView registers this instance as its swipe listener, so onViewSwiped is
 * called for swipes on that view.
 */
public class HwClickableCustomToast implements SwipeToDismissViewTouchListener.OnViewSwipedListener {

    private final Context mContext;
    /**
     * A Handler built with no Looper argument binds to the Looper of the constructing thread, and
     * throws if that thread has none, so hide polling runs on that thread.
     */
    private Handler mHideHandler = new Handler();
    public static final String TAG = Logger.makeLogTag(HwClickableCustomToast.class);

    /**
     * No shown code changes this from true. While it is true, show() starts the countdown and
     * every hideToastView call also fires the auto-dismissed listener.
     */
    private boolean mIsAutoDismiss = true;
    private int mLayoutId = R.layout.hw_clickable_toast_layout;
    /**
     * While null, no tracking calls are made. When set, it is the first part of each tracked
     * value.
     */
    private String mOmnitureAppState = null;
    /**
     * The close glyph read in the constructor. If non-null, the close button shows it and accepts
     * clicks; if null, the button is hidden.
     */
    private String mButtonIconString;

    /**
     * Used only by showView, as a fraction of the container's measured height. For example, 0.75
     * with a container 1600 px tall puts the view's top at 1200 px.
     */
    private float mPosition = 3 * 0.25f; // default to 3/4 down the view that is passed in when calling showView()
    /**
     * Called only when mOmnitureAppState is non-null.
     */
    protected IHwOmnitureHelper mTrackingHelper;

    /**
     * When true, toast_wrapper is sized to the whole display, and mWidth and mHeight size only the
     * inner toast_view.
     */
    private boolean isDimBackground = false;
    private int mMessageType = 0;
    /**
     * Null keeps the inflated layout's size. Otherwise the value is assigned as is to LayoutParams
     * width or height.
     */
    private Integer mWidth;
    private Integer mHeight;

    /**
     * Fired when the user closes the banner with the close icon or a swipe, before tracking runs.
     */
    public interface OnHwClickableToastDialogDismissedListener {
        void onHwClickableToastDialogDismissed();
    }

    /**
     * Fired from hideToastView whenever auto-dismiss is on, so it also runs on the close-icon path
     * and the home-button path, not only on timeout.
     */
    public interface OnHwClickableToastDialogAutoDismissedListener {
        void onHwClickableToastDialogAutoDismissed();
    }

    // Variable controls the desired length of time to display the dialog.  The unit is millisecond.
    private static final long TOAST_DURATION_POLL = 100; // units in milliseconds
    /**
     * Remaining display time in milliseconds. mHideRunnable counts it down in 100ms steps. In
     * show(), 0 means unset and becomes 10000. In showToast a value above 2000 gives the long
     * toast and any other the short one.
     */
    private int mDuration;

    // The initial desired location of the dialog, vertically down the parent from 0.0 to 1.0, where
    // 0.0 is the top
    private static final float DEFAULT_POSITION_BOTTOM = 0.75f;
    /**
     * When null, the message gets a plain setText. Otherwise it is set through HwViewUtils with
     * this font family.
     */
    private String mMessageFontFamily;

    /**
     * Reads the close glyph here so that createView can show a working close button on every later
     * show.
     */
    protected HwClickableCustomToast(Context context, IHwOmnitureHelper trackingHelper) {
        mContext = context;
        mTrackingHelper = trackingHelper;

        mButtonIconString = context.getString(R.string.icon_functional_close);
    }

    /**
     * Inflates mLayoutId without attaching it. The parent only supplies layout params and is null
     * on the Toast path. Each optional child is looked up by id and skipped if the layout lacks
     * it. Only insuranceBannerMessage is used without a null check, so any replacement layout must
     * contain it.
     */
    private View createView(final ViewGroup parent, CharSequence message, CharSequence message2, int iconResourceId) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(mLayoutId, parent, false);

        TextView insuranceBannerIcon = (TextView) rootView.findViewById(R.id.insuranceBannerIcon);

        // Fills the optional banner icon with the alarm glyph in the icon font.
        if (insuranceBannerIcon != null) {
            String insuranceSponsorIcon = mContext.getString(R.string.icon_functional_alarm);
            HwViewUtils.setTextViewContent(mContext, insuranceBannerIcon, insuranceSponsorIcon, "fenlario", false);
        }

        final TextView dialogMessage = (TextView) rootView.findViewById(R.id.insuranceBannerMessage);

        if (mMessageFontFamily != null) {
            HwViewUtils.setTextViewContent(mContext, dialogMessage, message, mMessageFontFamily, false);
        } else {
            dialogMessage.setText(message);
        }

        // The cast requires top_image, if present, to be an AppCompatImageView. An iconResourceId
        // of 0 means no image, and the view is hidden.
        final ImageView topImage = (AppCompatImageView) rootView.findViewById(R.id.top_image);
        if (topImage != null) {
            if (iconResourceId != 0) {
                topImage.setImageResource(iconResourceId);
            } else {
                topImage.setVisibility(View.GONE);
            }
        }

        final TextView dialogMessage2 = (TextView) rootView.findViewById(R.id.dialog_message2);
        if (dialogMessage2 != null) {
            // A null second message hides that line, as the builder's show(container, message)
            // always does.
            if (message2 != null) {
                dialogMessage2.setText(message2);
            } else {
                dialogMessage2.setVisibility(View.GONE);
            }
        }

        final TextView buttonTextIcon = (TextView) rootView.findViewById(R.id.button_icon);
        if (buttonTextIcon != null) {
            if (mButtonIconString != null) {
                HwViewUtils.setTextViewContent(mContext, buttonTextIcon, mButtonIconString, "fenlario", false);
                // Order on click: dismissed listener, then close tracking, then an animated hide.
                buttonTextIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnHwClickableToastDialogDismissedListener != null) {
                            mOnHwClickableToastDialogDismissedListener.onHwClickableToastDialogDismissed();
                        }

                        omnitureButtonClick();

                        hideToastView(false);
                    }
                });
            } else {
                buttonTextIcon.setVisibility(View.GONE);
            }
        }

        // The touch listener wraps the root view and calls back onViewSwiped when the view is
        // swiped.
        SwipeToDismissViewTouchListener swipeToDismissViewTouchListener = new SwipeToDismissViewTouchListener(rootView);
        swipeToDismissViewTouchListener.setOnViewSwipedListener(this);
        rootView.setOnTouchListener(swipeToDismissViewTouchListener);

        // change the width and height of the toast view.
        ViewGroup toastView = (ViewGroup) rootView.findViewById(R.id.toast_view);
        RelativeLayout toastWrapper = (RelativeLayout) rootView.findViewById(R.id.toast_wrapper);
        // Resizing happens only when the layout has both toast_view and toast_wrapper.
        if (toastView != null && toastWrapper != null) {

            boolean changeToastViewSize = false;
            boolean changeToastWrapperSize = false;

            ViewGroup.LayoutParams toastViewLayoutParams = toastView.getLayoutParams();
            // Falls back to WRAP_CONTENT params so that width and height have an object to be
            // assigned into.
            if (toastViewLayoutParams == null) {
                toastViewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            ViewGroup.LayoutParams toastWrapperLayoutParams = toastWrapper.getLayoutParams();
            if (toastWrapperLayoutParams == null) {
                toastWrapperLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // change the size of the content view
            if (mWidth != null || mHeight != null) {

                if (mWidth != null) {
                    toastViewLayoutParams.width = mWidth;
                    changeToastViewSize = true;

                    if (!isDimBackground) {
                        toastWrapperLayoutParams.width = mWidth;
                        changeToastWrapperSize = true;
                    }
                }

                if (mHeight != null) {
                    toastViewLayoutParams.height = mHeight;
                    changeToastViewSize = true;

                    if (!isDimBackground) {
                        toastWrapperLayoutParams.height = mHeight;
                        changeToastWrapperSize = true;
                    }
                }

            }

            // change the size of the wrapper to fit the whole screen
            if (isDimBackground) {
                // Full-display size from the resource display metrics. This overrides any mWidth
                // or mHeight on the wrapper, so the wrapper can cover the screen behind the
                // content.
                DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
                toastWrapperLayoutParams.width = metrics.widthPixels;
                toastWrapperLayoutParams.height = metrics.heightPixels;
                changeToastWrapperSize = true;
            }

            // Params are applied only when changed, leaving the inflated params untouched
            // otherwise.
            if (changeToastViewSize) {
                toastView.setLayoutParams(toastViewLayoutParams);
            }

            if (changeToastWrapperSize) {
                toastWrapper.setLayoutParams(toastWrapperLayoutParams);
            }
        }

        return rootView;
    }

    /**
     * Sends the close value as eVar 12, then sends the link hit, then clears the variables, in
     * that order.
     */
    private void omnitureButtonClick() {
        if (mOmnitureAppState != null) {
            mTrackingHelper.setEvar(mContext, 12, constructOmnitureEvar12("close"));
            mTrackingHelper.trackLink(mContext);
            mTrackingHelper.clearVars(mContext);
        }
    }

    /**
     * Example: state "search" with event "close" gives "search:urgency-message:close".
     */
    private String constructOmnitureEvar12(String eventName) {
        return mOmnitureAppState + ":" + "urgency-message" + ":" + eventName;
    }

    /**
     * Needs mToastView and mToastViewAnimator to be set. showView sets both just before calling
     * this.
     */
    private void show() {
        // set the OmnitureEvar12 event to urgency message as the user is seeing the urgency message
        if (mOmnitureAppState != null) {
            mTrackingHelper.setEvar(mContext, 12, mOmnitureAppState + ":" + "urgency-message");
            mTrackingHelper.trackLink(mContext);
            mTrackingHelper.clearVars(mContext);
        }

        if (mIsAutoDismiss) {
            // Removing callbacks first keeps a repeated show from running two countdowns at once.
            // A duration of 0 becomes 10000 ms, which is 100 polls.
            mHideHandler.removeCallbacks(mHideRunnable);
            if (mDuration != 0) {
                mHideHandler.postDelayed(mHideRunnable, TOAST_DURATION_POLL);
            } else {
                mDuration = 10000; // set default to 10 seconds as the duration
                mHideHandler.postDelayed(mHideRunnable, TOAST_DURATION_POLL);
            }
        }

        // Alpha is reset to 0 and any running fade is cancelled, so the 500 ms fade always starts
        // from transparent. VISIBLE is set when the fade ends.
        mToastView.setAlpha(0f);
        mToastViewAnimator.cancel();
        mToastViewAnimator.alpha(1f).withLayer().setDuration(500).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mToastView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Logs and returns without showing if the default display is missing or invalid.
     */
    private void showToast(CharSequence message, CharSequence message2, int iconResourceId) {

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (display == null || !display.isValid()) {
            Logger.e(TAG, "Error: Invalid Display: HwClickableCustomToast: showToast");
            return;
        }

        Toast toast = new Toast(mContext);
        // Centered vertically. mPosition is not used on this path, and show() is not called, so no
        // countdown starts.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        if (mDuration != 0) {
            // The platform decides the display time. Examples: 3500 gives LENGTH_LONG, while 2000
            // and 0 give LENGTH_SHORT.
            toast.setDuration(mDuration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        View view = createView(null, message, message2, iconResourceId);
        mToastView = view;
        toast.setView(view);

        // A BadTokenException from adding the Toast window is logged instead of thrown.
        try {
            toast.show();
        }
        catch (WindowManager.BadTokenException e) {
            Logger.e(TAG, "Error: BadTokenException: HwClickableCustomToast: showToast: " + e.getMessage());
        }
    }

    /**
     * The parameter named context is the container. Its measured height is 0 before layout, which
     * places the view at Y 0. bringToFront after addView keeps the banner above its siblings.
     */
    private void showView(final ViewGroup context, CharSequence message, CharSequence message2, int iconResourceId) {
        View view = createView(context, message, message2, iconResourceId);
        mToastView = view;
        view.setY(context.getMeasuredHeight() * mPosition);
        context.addView(view);
        view.bringToFront();
        mToastViewAnimator = view.animate();
        show();
    }

    /**
     * Cancels pending polls first, so the countdown cannot hide the view again after this call.
     * With animationOff, the view is hidden at once. Otherwise it fades out over 500 ms and then
     * becomes GONE.
     */
    public void hideToastView(boolean animationOff) {
        mHideHandler.removeCallbacks(mHideRunnable);

        if (mIsAutoDismiss && mOnHwClickableToastDialogAutoDismissedListener != null) {
            mOnHwClickableToastDialogAutoDismissedListener.onHwClickableToastDialogAutoDismissed();
        }
        if (animationOff) {
            mToastView.setVisibility(View.GONE);
            mToastView.setAlpha(0f);
        } else {
            mToastViewAnimator.cancel();
            mToastViewAnimator.alpha(0f).withLayer().setDuration(500).setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mToastView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Each run subtracts 100 ms. For example, 10000 ms gives 100 runs, about 10 s. The home-button
     * check runs only while time remains, and it hides without animation.
     */
    private final Runnable mHideRunnable = new Runnable() {
        public void run() {
            mDuration -= TOAST_DURATION_POLL;
            if (mDuration <= 0) {
                hideToastView(false);
            } else if (HwBaseActivity.getHomeButtonPressed()) { // hide right away if the home button is pressed
                hideToastView(true); // Don't animate the hiding of the toast view
            } else {
                mHideHandler.postDelayed(mHideRunnable, TOAST_DURATION_POLL);
            }
        }
    };

    private View mToastView;
    private ViewPropertyAnimator mToastViewAnimator;
    private OnHwClickableToastDialogAutoDismissedListener mOnHwClickableToastDialogAutoDismissedListener;
    private OnHwClickableToastDialogDismissedListener mOnHwClickableToastDialogDismissedListener;

    /**
     * The builder can call this private setter because it is a nested class of the same top-level
     * class.
     */
    private void setDimBackground(boolean isDimBackground) {
        this.isDimBackground = isDimBackground;
    }

    private void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }

    private void setMessageFontFamily(String messageFontFamily) {
        this.mMessageFontFamily = messageFontFamily;
    }

    /**
     * Notifies the listener and sends close tracking. It does not call hideToastView, so any
     * pending countdown stays posted.
     */
    @Override
    public void onViewSwiped() {
        if (mOnHwClickableToastDialogDismissedListener != null) {
            mOnHwClickableToastDialogDismissedListener.onHwClickableToastDialogDismissed();
        }

        omnitureButtonClick();
    }

    /**
     * Milliseconds. Used both for the countdown and for the Toast length choice.
     */
    protected void setDuration(int duration) {
        this.mDuration = duration;
    }

    /**
     * A fraction from 0.0 (top) to 1.0 of the container height, applied in showView.
     */
    protected void setPosition(float position) {
        this.mPosition = position;
    }

    protected void setToastType(int toastType) {
        mMessageType = toastType;
    }

    /**
     * The builder boxes a plain int here, so once set through it the value is never null again.
     */
    protected void setHeight(Integer height) {
        this.mHeight = height;
    }

    protected void setWidth(Integer width) {
        this.mWidth = width;
    }

    /**
     * Every builder call changes the one toast created in its constructor. show returns that same
     * instance, so the caller can later call hideToastView on it.
     */
    public static class HwClickableCustomToastBuilder {
        HwClickableCustomToast mToast;

        public HwClickableCustomToastBuilder(Context context, IHwOmnitureHelper trackingHelper) {
            mToast = new HwClickableCustomToast(context, trackingHelper);
        }

        public HwClickableCustomToastBuilder duration(int duration) {
            mToast.setDuration(duration);
            return this;
        }

        public HwClickableCustomToastBuilder position(float position) {
            mToast.setPosition(position);
            return this;
        }

        public HwClickableCustomToastBuilder layoutId(int layoutId) {
            mToast.setLayoutId(layoutId);
            return this;
        }

        public HwClickableCustomToastBuilder messageFontFamily(String fontFamily) {
            mToast.setMessageFontFamily(fontFamily);
            return this;
        }

        public HwClickableCustomToastBuilder dimBackground(boolean isDimBackground) {
            mToast.setDimBackground(isDimBackground);
            return this;
        }

        public HwClickableCustomToastBuilder setToastType(int messageType) {
            mToast.setToastType(messageType);
            return this;
        }

        public HwClickableCustomToastBuilder width(int width) {
            mToast.setWidth(width);
            return this;
        }

        public HwClickableCustomToastBuilder height(int height) {
            mToast.setHeight(height);
            return this;
        }

        /**
         * Shows over the container with no second line and no top image.
         */
        public HwClickableCustomToast show(ViewGroup container, CharSequence message) {
            mToast.showView(container, message, null, 0);
            return mToast;
        }

        /**
         * Shows through the platform Toast path, where the countdown is not used.
         */
        public HwClickableCustomToast show(CharSequence message, CharSequence message2, int iconResourceId) {
            mToast.showToast(message, message2, iconResourceId);
            return mToast;
        }
    }
}
