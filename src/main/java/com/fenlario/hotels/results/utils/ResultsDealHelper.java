/*
 * Drives a deal notification banner on the hotel results map screen. setDealStatus chooses the
 * icon and text and marks a deal as pending. bindViews then puts those values into the views, so
 * it must come after setDealStatus. showNotification posts showRunnable to run 1.5 s later. The
 * banner bounces in, schedules its own hide 5 s later, and bounces out into hideNotification,
 * which resets the state. The three flags track that cycle, and the touch handler and
 * cancelNotifications read them to decide what to do.
 */
package com.fenlario.hotels.results.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.results.fragment.HotelResultsMapFragment;
import com.fenlario.search.model.SearchResultModel;

public class ResultsDealHelper {
    private HotelResultsMapFragment fragment;

    /**
     * Set only by setDealStatus for UP, DOWN or UNAVAILABLE. Without it, showRunnable does
     * nothing.
     */
    private boolean dealPending;
    /**
     * True from the start of either bounce animation until animateIn's end listener or
     * hideNotification clears it. While it is true, touches do not reschedule the hide.
     */
    private boolean animating;
    /**
     * True once the in-animation has finished, and false again after hideNotification.
     */
    private boolean notificationShown;

    private View dealView;
    private RelativeLayout dealContainer;
    private LinearLayout notificationView;

    private int iconResId;
    private String notificationText;

    /**
     * Callbacks are removed by instance, so these same two objects must be posted and removed each
     * time.
     */
    public Runnable showRunnable;
    public Runnable hideRunnable;

    public ResultsDealHelper(HotelResultsMapFragment fragment) {
        this.fragment = fragment;
        dealPending = false;
        animating = false;
        notificationShown = false;

        showRunnable = new Runnable() {
            @Override
            public void run() {
                // showNotification always posts this runnable, so the pending check happens here,
                // when it runs 1.5 s later.
                if (dealPending)
                    animateIn();
            }
        };

        hideRunnable = new Runnable() {
            @Override
            public void run() {
                animateOut();
            }
        };
    }

    public void showNotification() {
        if (dealPending) {
            // The touch listener is only installed when a deal will actually be shown.
            setupTouchDismiss();
        }
        dealView.postDelayed(showRunnable, 1500);
    }

    private void setupTouchDismiss() {
        dealContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (!animating && notificationShown) {
                    // The earlier hide is removed first so that only one stays queued. A touch 2 s
                    // into the 5 s wait hides the banner 400 ms later instead of 3 s later.
                    dealView.removeCallbacks(hideRunnable);
                    dealView.postDelayed(hideRunnable, 400);
                }

                // pass the motion events through
                return false;
            }
        });
    }

    /**
     * A running animation is cleared first, as clearing it runs its end listener, which may post a
     * hide. The pending runnables are removed next so nothing shows or hides again after
     * cancelling.
     */
    public void cancelNotifications() {
        if (animating)
            cancelAnimation();

        dealView.removeCallbacks(showRunnable);
        dealView.removeCallbacks(hideRunnable);

        // An already visible banner is hidden at once, with no out-animation.
        if (notificationShown)
            hideNotification();
    }

    /**
     * Copies iconResId and notificationText as they are now, so calling setDealStatus afterwards
     * changes nothing on screen.
     */
    public void bindViews(View view, ViewUtils viewUtils) {
        dealView = view;

        dealContainer = (RelativeLayout) dealView.findViewById(R.id.deal_container);

        notificationView = (LinearLayout) dealView.findViewById(R.id.deal_notification);
        ViewUtils.applyFontById(fragment.getActivity(), notificationView, "Roboto-Medium.ttf", R.id.deal_notification_text);
        ((ImageView) notificationView.findViewById(R.id.deal_notification_icon)).setImageResource(iconResId);
        ((TextView) notificationView.findViewById(R.id.deal_notification_text)).setText(notificationText);
    }

    public void cancelAnimation() {
        notificationView.clearAnimation();
    }

    private void animateIn() {
        animating = true;

        Animation bounceInAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.notification_bounce_in_top);

        bounceInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the animation starts, so the banner appears as it begins to
                // move in.
                notificationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Marked shown before the hide is queued and animating is cleared, so a touch
                // during the wait can shorten it.
                notificationShown = true;

                if (dealView != null)
                    dealView.postDelayed(hideRunnable, 5000);

                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        notificationView.startAnimation(bounceInAnimation);
    }

    private void animateOut() {
        // Blocks the touch handler during the out-animation. hideNotification clears it at the
        // end.
        animating = true;

        Animation bounceOutAnimation = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.notification_bounce_out_top);

        bounceOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                hideNotification();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        notificationView.startAnimation(bounceOutAnimation);
    }

    private void hideNotification() {
        notificationView.setVisibility(View.GONE);
        animating = false;
        // Removing the listener stops touches on the container from posting hides once the banner
        // has gone.
        dealContainer.setOnTouchListener(null);

        notificationShown = false;
    }

    public void setDealStatus(SearchResultModel.DealStatus dealStatus) {
        if (dealStatus == SearchResultModel.DealStatus.UP) {
            dealPending = true;
            iconResId = R.drawable.ic_up_arrow;
            notificationText = fragment.getString(R.string.results_deal_up_notification_text);
        } else if (dealStatus == SearchResultModel.DealStatus.DOWN) {
            dealPending = true;
            iconResId = R.drawable.ic_down_arrow;
            notificationText = fragment.getString(R.string.results_deal_down_notification_text);
        } else if (dealStatus == SearchResultModel.DealStatus.UNAVAILABLE) {
            dealPending = true;
            iconResId = R.drawable.ic_sad_face;
            notificationText = fragment.getString(R.string.results_deal_unavailable_notification_text);
        } else {
            // Any other status, including null, only clears the pending flag and leaves the old
            // icon and text in place.
            dealPending = false;
        }
    }
}
