/*
 * Builds and shows a floating notification in a PopupWindow: a message, an optional icon, an
 * action area with text and an icon, and an indicator whose background follows the toast type. The
 * constructor inflates the layout, loads the three indicator backgrounds and the screen
 * dimensions, and creates the popup, the handler and the auto-dismiss runnable. The fluent setters
 * then change the views before show or showAbove is called. Both show paths measure the content,
 * size and fill the popup, display it, and then post the runnable to run after mDelay
 * milliseconds. Dismissal, whether by that runnable, a tap on the action area or a direct call to
 * dismiss, removes the pending runnable and closes the popup, and the listener is told which kind
 * happened.
 */
package com.fenlario.common.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenlario.common.ui.R;

public class HwFloatingNotification implements IHwFloatingNotification
{
    private View mContentView;
    private ImageView mIconView;
    private View mIndicatorView;
    private TextView mMessageTextView;
    private TextView mButtonTextView;
    private OnHwFloatingNotificationDismissedListener mOnHwFloatingNotificationDismissedListener;
    private Drawable mSuccessDrawable;
    private Drawable mWarningDrawable;
    private Drawable mDefaultDrawable;
    private View mActionLayout;
    private ImageView mButtonIcon;
    private Handler mHandler;
    private Runnable mRunnable;
    private PopupWindow mPopupWindow;
    /**
     * Stored by setNotificationManagerToken and returned by getNotificationManagerToken; nothing
     * else in this class reads it.
     */
    private int mNotificationManagerToken;
    /**
     * These screen and dimension values are in pixels and are read once in setUpConstants, so
     * later changes of display size or orientation are not reflected in them.
     */
    private int SCREEN_WIDTH;
    private int SCREEN_WIDTH_THRESHOLD;
    private int NOTIFICATION_MAX_WIDTH;
    private int SCREEN_HEIGHT;
    private int CLEAR_FOOT;
    /**
     * Milliseconds between showing the popup and auto-dismissing it; starts at LONG_DELAY.
     */
    private int mDelay = LONG_DELAY;
    private float mPosition = DEFAULT_POSITION;
    private int SHOW_ABOVE_MARGIN_BOTTOM;
    /**
     * Becomes true as soon as show is called, even if the content view is null or the popup fails
     * to show; showAbove leaves it unchanged.
     */
    private boolean mShown;

    /**
     * inflate with attachToRoot false uses parent only to give the layout's root its layout
     * params, so the view is not added to parent. setUpDrawables and setUpConstants read
     * mContentView's context, so they must run after inflation.
     */
    private HwFloatingNotification (Context context, String message, ViewGroup parent)
    {
        mContentView = LayoutInflater.from(context).inflate(R.layout.hw_floating_notification, parent, false);
        mIndicatorView = mContentView.findViewById(R.id.message_indicator);
        setUpDrawables();
        setUpConstants();
        mIconView = mContentView.findViewById(R.id.icon);
        mMessageTextView = mContentView.findViewById(R.id.message);
        // The font loaded from assets is applied to both the message and the button text;
        // setMessageTypeface and setButtonTypeFace can replace either one.
        Typeface typeface = Typeface.createFromAsset(mContentView.getContext().getAssets(), "fonts/Lato-Medium.ttf");
        mMessageTextView.setTypeface(typeface);
        mMessageTextView.setText(message);
        mButtonTextView = mContentView.findViewById(R.id.button_text);
        mButtonTextView.setTypeface(typeface);
        mActionLayout = mContentView.findViewById(R.id.action_container);
        // A tap on the action area is reported as a manual dismissal, while the runnable below
        // reports an automatic one.
        mActionLayout.setOnClickListener(v -> {
            dismiss();
            if (mOnHwFloatingNotificationDismissedListener != null)
            {
                mOnHwFloatingNotificationDismissedListener.onHwFloatingNotificationDismissed();
            }
            if (mHandler != null)
            {
                mHandler.removeCallbacks(mRunnable);
            }
        });
        mButtonIcon = mContentView.findViewById(R.id.button_icon);
        // The no-argument Handler binds to the current thread's Looper, so construction must
        // happen on a thread that has one, normally the main thread; the runnable also runs on
        // that thread.
        mHandler = new Handler();
        mRunnable = () -> {
            dismiss();
            if (mOnHwFloatingNotificationDismissedListener != null)
            {
                mOnHwFloatingNotificationDismissedListener.onHwFloatingNotificationAutoDismissed();
            }
        };

        // The popup starts at full width; refreshPopupSize narrows it to NOTIFICATION_MAX_WIDTH on
        // wide screens.
        mPopupWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.HwNotificationAnimation);
    }

    /**
     * Without a parent, the inflated root gets no layout params from a container.
     */
    protected HwFloatingNotification (Context context, String message)
    {
        this(context, message, null);
    }

    /**
     * Inflation and all resource lookups use parent's context.
     */
    protected HwFloatingNotification (ViewGroup parent, String message)
    {
        this(parent.getContext(), message, parent);

    }

    private void setUpDrawables ()
    {
        mSuccessDrawable = ContextCompat.getDrawable(mContentView.getContext(), R.drawable.hw_floating_notification_success_background);
        mWarningDrawable = ContextCompat.getDrawable(mContentView.getContext(), R.drawable.hw_floating_notification_warning_background);
        mDefaultDrawable = ContextCompat.getDrawable(mContentView.getContext(), R.drawable.hw_floating_notification_default_background);
    }

    private void setUpConstants()
    {
        SCREEN_WIDTH = mContentView.getContext().getResources().getDisplayMetrics().widthPixels;
        SCREEN_HEIGHT = mContentView.getContext().getResources().getDisplayMetrics().heightPixels;
        CLEAR_FOOT = mContentView.getContext().getResources().getDimensionPixelSize(R.dimen.hw_floating_notification_clear_foot);
        SCREEN_WIDTH_THRESHOLD = mContentView.getContext().getResources().getDimensionPixelSize(R.dimen.hw_floating_notification_screen_width_threshold);
        SHOW_ABOVE_MARGIN_BOTTOM = mContentView.getContext().getResources().getDimensionPixelSize(R.dimen.hw_floating_notification_show_above_margin_bottom);
        // getDimension returns a float and the cast truncates it, so 359.7 px becomes 359, whereas
        // the other values come from getDimensionPixelSize, which rounds.
        NOTIFICATION_MAX_WIDTH = (int) mContentView.getContext().getResources().getDimension(R.dimen.hw_floating_notification_max_width);
    }

    /**
     * A null drawable hides the icon instead of showing an empty one.
     */
    @Override
    public HwFloatingNotification setIcon (Drawable drawable)
    {
        if (drawable != null)
        {
            mIconView.setVisibility(View.VISIBLE);
            mIconView.setImageDrawable(drawable);
        }
        else
        {
            mIconView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * A resource id of 0 leaves the icon and its visibility as they were.
     */
    @Override
    public HwFloatingNotification setVectorIcon (int drawable)
    {
        if (drawable != 0)
        {
            mIconView.setImageDrawable(VectorDrawableCompat.create(mContentView.getResources(), drawable, mContentView.getContext().getTheme()));
            mIconView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public HwFloatingNotification setMessageTypeface (Typeface typeface)
    {
        mMessageTextView.setTypeface(typeface);
        return this;
    }

    /**
     * colorId goes straight to setTextColor, so it must be a packed ARGB color value, not a
     * resource id.
     */
    @Override
    public HwFloatingNotification setMessageTextColor (int colorId)
    {
        mMessageTextView.setTextColor(colorId);
        return this;
    }

    @Override
    public HwFloatingNotification setMessageText (String message)
    {
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(message);
        return this;
    }

    @Override
    public HwFloatingNotification setButtonTypeFace (Typeface typeface)
    {
        mButtonTextView.setTypeface(typeface);
        return this;
    }

    @Override
    public HwFloatingNotification setButtonText (String text)
    {
        mButtonTextView.setVisibility(View.VISIBLE);
        mButtonTextView.setText(text);
        return this;
    }

    @Override
    public HwFloatingNotification setButtonTextColor (int textColor)
    {
        mButtonTextView.setTextColor(textColor);
        return this;
    }

    @Override
    public HwFloatingNotification setButtonIcon (Drawable icon)
    {
        mButtonIcon.setVisibility(View.VISIBLE);
        mButtonIcon.setImageDrawable(icon);
        return this;
    }

    /**
     * The delay is in milliseconds and is read when show or showAbove posts the runnable; changing
     * it afterwards does not affect a runnable that is already posted.
     */
    @Override
    public HwFloatingNotification setDelay (int delay)
    {
        mDelay = delay;
        return this;
    }

    /**
     * Only the indicator's background changes. A null type throws NullPointerException from the
     * switch.
     */
    @Override
    public HwFloatingNotification setToastType (ToastType toastType)
    {
        switch (toastType)
        {
            case SUCCESS:
                mIndicatorView.setBackground(mSuccessDrawable);
                break;

            case WARNING:
                mIndicatorView.setBackground(mWarningDrawable);
                break;

            case DEFAULT:
            default:
                mIndicatorView.setBackground(mDefaultDrawable);
                break;
        }
        return this;
    }

    /**
     * Replaces the HwNotificationAnimation style set in the constructor.
     */
    @Override
    public HwFloatingNotification setAnimation (int animationStyle)
    {
        mPopupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    @Override
    public void dismiss ()
    {

        // The pending runnable is removed first, so a later auto-dismiss cannot fire on an already
        // closed popup or report onHwFloatingNotificationAutoDismissed. An
        // IllegalArgumentException from either step is swallowed, and dismiss returns quietly.
        if (mPopupWindow != null)
        {
            try
            {
                if (mHandler != null)
                {
                    mHandler.removeCallbacks(mRunnable);
                }
                mPopupWindow.dismiss();
            }
            catch (IllegalArgumentException ignored)
            {

            }
        }
    }

    @Override
    public HwFloatingNotification setOnHwFloatingNotificationDismissedListener (OnHwFloatingNotificationDismissedListener onHwFloatingNotificationDismissedListener)
    {
        mOnHwFloatingNotificationDismissedListener = onHwFloatingNotificationDismissedListener;
        return this;
    }

    /**
     * Fraction of the free vertical space used as the top offset in show. 0 puts the notification
     * at the top; 1, the default, puts its bottom on the clear foot above the screen bottom.
     */
    @Override
    public HwFloatingNotification setPosition (float position)
    {
        mPosition = position;
        return this;
    }

    @Override
    public HwFloatingNotification hideIcon ()
    {
        mIconView.setVisibility(View.GONE);
        return this;
    }

    @Override
    public HwFloatingNotification hideButtonIcon ()
    {
        mButtonIcon.setVisibility(View.GONE);
        return this;
    }

    @Override
    public HwFloatingNotification hideButtonText ()
    {
        mButtonTextView.setVisibility(View.GONE);
        return this;
    }

    protected void setNotificationManagerToken (int notificationManagerToken)
    {
        mNotificationManagerToken = notificationManagerToken;
    }

    @Override
    public int getNotificationManagerToken ()
    {
        return mNotificationManagerToken;
    }

    /**
     * Reports whether show has been called, not whether the popup is visible now; dismiss does not
     * reset it.
     */
    protected boolean isShown ()
    {
        return mShown;
    }

    protected void show ()
    {
        mShown = true;
        if (mContentView == null)
        {
            return;
        }
        // Sizing must happen before showAtLocation because the y offset uses the measured height.
        refreshPopupSize();
        View rootView = mContentView.getRootView();
        try
        {
            // With SCREEN_HEIGHT 2000, CLEAR_FOOT 100, measured height 200 and position 0.5, y =
            // (2000 - 100 - 200) * 0.5 = 850.
            mPopupWindow.showAtLocation(mContentView, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, (int) ((SCREEN_HEIGHT - CLEAR_FOOT - mContentView.getMeasuredHeight()) * mPosition));
                     // The auto-dismiss is posted only after the popup is shown, so a failing
                     // showAtLocation leaves nothing pending.
                     mHandler.postDelayed(mRunnable, mDelay);
        }
        catch (Exception e)
        {
            // Fall back to a plain toast when the popup cannot be shown
            if (mMessageTextView != null)
            {
                // If the toast fails as well, the error is only printed and show returns normally;
                // no auto-dismiss runnable is posted on this path.
                try
                {
                    Toast.makeText(mContentView.getContext(), mMessageTextView.getText(), Toast.LENGTH_LONG).show();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Shows the popup centered above anchorView, which must already be measured.
     */
    protected void showAbove(View anchorView)
    {
        if (mContentView == null || mContentView.getContext() == null)
        {
            return;
        }
        refreshPopupSize();
        // showAsDropDown places the popup below the anchor, so the offset moves it up by the
        // anchor's height, its own height and a margin. With anchor 150, content 200 and margin 20
        // the offset is -370, which leaves the popup's bottom 20 px above the anchor's top.
        int verticalOffset = -(anchorView.getMeasuredHeight() + mContentView.getMeasuredHeight() + SHOW_ABOVE_MARGIN_BOTTOM);
        mPopupWindow.showAsDropDown(anchorView, 0, verticalOffset, Gravity.CENTER_HORIZONTAL);
        // Exceptions from showAsDropDown reach the caller, and in that case no auto-dismiss is
        // posted.
        mHandler.postDelayed(mRunnable, mDelay);
    }

    private void refreshPopupSize()
    {
        // A MeasureSpec of 0 means UNSPECIFIED, so the content measures at its natural size; show
        // and showAbove then read that size through getMeasuredHeight.
        mContentView.measure(0, 0);

        // Screens at least SCREEN_WIDTH_THRESHOLD wide cap the popup to NOTIFICATION_MAX_WIDTH,
        // while narrower screens keep the full width set in the constructor.
        if (SCREEN_WIDTH >= SCREEN_WIDTH_THRESHOLD)
        {
            mPopupWindow.setWidth(NOTIFICATION_MAX_WIDTH);
        }
        mPopupWindow.setContentView(mContentView);
    }

}
