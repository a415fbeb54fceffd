/*
 * Animation listener that, when its animation ends, hides the tab strip and its divider and brings
 * the price alert email form to the front.
 */
package com.fenlario.hotel.results.fragment;

import android.view.animation.Animation;

import com.fenlario.common.animation.HwAnimationListener;

class HotelMixedResultsFragment$20
  extends HwAnimationListener
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$20(HotelMixedResultsFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // 4 is View.INVISIBLE, so the tabs keep their layout space.
    fragment.mTabLayout.setVisibility(4);
    fragment.mTabdivider.setVisibility(4);
    fragment.mPriceAlertEmailFormView.bringToFront();
  }
}
