/*
 * Animation listener that, once its animation ends, takes the price alert banner's email copy,
 * chevron and top drop shadow out of layout.
 */
package com.fenlario.hotel.results.fragment;

import android.view.animation.Animation;

import com.fenlario.common.animation.HwAnimationListener;

class HotelMixedResultsFragment$21
  extends HwAnimationListener
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$21(HotelMixedResultsFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // 8 is View.GONE, so these views stop taking any space.
    fragment.mPriceAlertBannerEmailCopy.setVisibility(8);
    fragment.mPriceAlertBannerChevron.setVisibility(8);
    fragment.mPriceAlertBannerTopDropShadow.setVisibility(8);
  }
}
