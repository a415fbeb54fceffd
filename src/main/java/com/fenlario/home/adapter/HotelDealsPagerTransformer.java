/*
 * Slides hotel deal pages in from the right as the ViewPager transforms them, easing the current
 * and the next page from one padded page width back to zero.
 */
package com.fenlario.home.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.fenlario.home.cards.R;

public class HotelDealsPagerTransformer implements ViewPager.PageTransformer
{
    private final Animator.AnimatorListener mAnimatorListener;

    public HotelDealsPagerTransformer(Animator.AnimatorListener animatorListener)
    {
        mAnimatorListener = animatorListener;
    }

    @Override
    public void transformPage(View page, float position)
    {
        if (page != null && page.getContext()!=null)
        {
            // The start offset is the measured width plus both page paddings, e.g. 300 + 16 + 16 =
            // 332 px to the right.
            int width = page.getMeasuredWidth() + (int) page.getContext().getResources().getDimension(R.dimen.hotel_deals_view_pager_page_padding_left) + (int) page.getContext().getResources().getDimension(R.dimen.hotel_deals_view_pager_page_padding_right);
            // Positions from 0 to below 1 animate over 500 ms and from 1 to below 2 over 600 ms,
            // and only the latter reports to the listener; other positions are untouched, and each
            // call starts a new animator.
            if (position >= 0 && position < 1)
            {
                animatePage(page, width, 0f, 500, null);
            }
            else if (position >= 1 && position < 2)
            {
                animatePage(page, width, 0f, 600, mAnimatorListener);
            }
        }
    }

    private void animatePage(View page, float start, float end, int duration, Animator.AnimatorListener listener)
    {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(page, View.TRANSLATION_X, start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null)
        {
            animator.addListener(listener);
        }
        animator.start();
    }

}
