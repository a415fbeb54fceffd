/*
 * Listener for a floating notification shown by the fragment: an automatic dismissal is ignored,
 * while onHwFloatingNotificationDismissed records a tracking link and opens the favorites screen
 * through the controller.
 */
package com.fenlario.hotel.results.fragment;

import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;

class HotelMixedResultsFragment$11
  implements OnHwFloatingNotificationDismissedListener
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$11(HotelMixedResultsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onHwFloatingNotificationAutoDismissed() {}
  
  @Override
  public void onHwFloatingNotificationDismissed()
  {
    // Does nothing once the fragment has no activity, because every tracking call below is given
    // that activity.
    if (fragment.getActivity() != null)
    {
      fragment.mTrackingHelper.setEvar(fragment.getActivity(), 12, fragment.getOmnitureAppState() + ":toast:saved-search:view");
      fragment.mTrackingHelper.trackLink(fragment.getActivity());
      fragment.mTrackingHelper.clearVars(fragment.getActivity());
      fragment.mController.launchFavorites();
    }
  }
}
