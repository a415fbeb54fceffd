package com.fenlario.hotel.results.fragment;

import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;

/**
 * Listener for the saved-search floating toast. Only a manual dismiss is tracked and opens
 * favorites; an auto-dismiss does nothing.
 */
class HotelMixedResultsFragment$11
  implements OnHwFloatingNotificationDismissedListener
{
  final HotelMixedResultsFragment this$0;

  HotelMixedResultsFragment$11(HotelMixedResultsFragment fragment)
  {
    this$0 = fragment;
  }

  @Override
  public void onHwFloatingNotificationAutoDismissed() {}
  
  @Override
  public void onHwFloatingNotificationDismissed()
  {
    // The fragment may already be detached when the toast closes; tracking and navigation both
    // need a live activity, so both are skipped then.
    if (this$0.getActivity() != null)
    {
      this$0.mTrackingHelper.setEvar(this$0.getActivity(), 12, this$0.getOmnitureAppState() + ":toast:saved-search:view");
      this$0.mTrackingHelper.trackLink(this$0.getActivity());
      // Clear after trackLink so these variables do not carry into the next tracked hit.
      this$0.mTrackingHelper.clearVars(this$0.getActivity());
      this$0.mController.launchFavorites();
    }
  }
}
