package com.fenlario.hotel.results.fragment;

import android.view.animation.Animation;

import com.fenlario.common.animation.HwAnimationListener;

/**
 * Animation end handler for collapsing the price alert banner's inner views.
 */
class HotelMixedResultsFragment$21
  extends HwAnimationListener
{
  final HotelMixedResultsFragment this$0;

  HotelMixedResultsFragment$21(HotelMixedResultsFragment fragment)
  {
    super();
    this$0 = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // 8 is GONE: these views give up their layout space, unlike INVISIBLE.
    this$0.mPriceAlertBannerEmailCopy.setVisibility(8);
    this$0.mPriceAlertBannerChevron.setVisibility(8);
    this$0.mPriceAlertBannerTopDropShadow.setVisibility(8);
  }
}
