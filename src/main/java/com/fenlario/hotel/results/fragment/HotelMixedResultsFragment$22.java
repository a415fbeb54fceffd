/*
 * Animation listener that hides the whole price alert banner container when its animation ends.
 */
package com.fenlario.hotel.results.fragment;

import android.view.animation.Animation;

import com.fenlario.common.animation.HwAnimationListener;

class HotelMixedResultsFragment$22
  extends HwAnimationListener
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$22(HotelMixedResultsFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // 8 is View.GONE, so the container also gives up its layout space.
    fragment.mPriceAlertBannerContainer.setVisibility(8);
  }
}
