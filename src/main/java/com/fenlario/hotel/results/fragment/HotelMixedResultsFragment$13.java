package com.fenlario.hotel.results.fragment;

import com.fenlario.common.fragment.HwAlertDialogFragment;

/**
 * Listener for the "are you sure" dialog shown before unsaving a search. Cancel and No are tracked
 * the same way and only restore the toolbar check; Yes goes on to remove the favorite.
 */
class HotelMixedResultsFragment$13
  implements HwAlertDialogFragment.OnAcknowledgeListener
{
  final HotelMixedResultsFragment this$0;

  HotelMixedResultsFragment$13(HotelMixedResultsFragment fragment)
  {
    this$0 = fragment;
  }

  /**
   * The fragment's Omniture app state is re-applied after each dialog outcome has been tracked.
   */
  private void applyAppStateToTracking()
  {
    this$0.mTrackingHelper.setAppState(this$0.getActivity(), this$0.getOmnitureAppState());
  }
  
  @Override
  public void onDialogCanceled()
  {
    // Dialog callbacks can arrive after the fragment is detached; every tracking call needs the
    // activity, so a null activity skips everything.
    if (this$0.getActivity() != null)
    {
      this$0.mTrackingHelper.setEvar(this$0.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:No");
      this$0.mTrackingHelper.track(this$0.getActivity());
      this$0.mTrackingHelper.clearVars(this$0.getActivity());
      // Called after clearVars; keep this order so the app state set here is not among the values
      // cleared.
      applyAppStateToTracking();
      // The toggle was flipped before the dialog opened, so resync it from the stored id. Null or
      // empty means not saved.
      String favoriteSearchId = this$0.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
      this$0.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
    }
  }
  
  @Override
  public void onNegativeButtonClicked()
  {
    if (this$0.getActivity() != null)
    {
      this$0.mTrackingHelper.setEvar(this$0.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:No");
      this$0.mTrackingHelper.track(this$0.getActivity());
      this$0.mTrackingHelper.clearVars(this$0.getActivity());
      applyAppStateToTracking();
      String favoriteSearchId = this$0.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
      this$0.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
    }
  }
  
  @Override
  public void onPositiveButtonClicked()
  {
    if (this$0.getActivity() != null)
    {
      this$0.mTrackingHelper.setEvar(this$0.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:Yes");
      this$0.mTrackingHelper.track(this$0.getActivity());
      this$0.mTrackingHelper.clearVars(this$0.getActivity());
      applyAppStateToTracking();
      // The toolbar is not touched here; the callback resyncs it once removal completes.
      this$0.mController.removeFavorite(new HotelMixedResultsFragment$13$1(this));
    }
  }
}
