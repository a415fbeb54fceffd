/*
 * Handles the confirmation dialog for removing the current saved search. Each callback first
 * checks that the fragment still has an activity. It then sends a tracking event with the answer,
 * "Yes" or "No", clears the tracking variables and re-applies the app state. Cancel and the
 * negative button remove nothing and only re-sync the favorites toggle. The positive button asks
 * the controller to remove the favorite and passes HotelMixedResultsFragment$13$1 as the Runnable
 * for the controller to run.
 */
package com.fenlario.hotel.results.fragment;

import com.fenlario.common.fragment.HwAlertDialogFragment;

class HotelMixedResultsFragment$13
  implements HwAlertDialogFragment.OnAcknowledgeListener
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$13(HotelMixedResultsFragment fragment)
  {
    this.fragment = fragment;
  }

  /**
   * Each callback calls this after clearVars, so the app state set here is the last value written
   * to the tracking helper.
   */
  private void applyAppStateToTracking()
  {
    fragment.mTrackingHelper.setAppState(fragment.getActivity(), fragment.getOmnitureAppState());
  }
  
  @Override
  public void onDialogCanceled()
  {
    if (fragment.getActivity() != null)
    {
      fragment.mTrackingHelper.setEvar(fragment.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:No");
      fragment.mTrackingHelper.track(fragment.getActivity());
      fragment.mTrackingHelper.clearVars(fragment.getActivity());
      applyAppStateToTracking();
      // The toggle is checked only for a non-null, non-empty favorite search id, so a null or
      // empty id leaves it unchecked.
      String favoriteSearchId = fragment.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
      fragment.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
    }
  }
  
  @Override
  public void onNegativeButtonClicked()
  {
    if (fragment.getActivity() != null)
    {
      fragment.mTrackingHelper.setEvar(fragment.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:No");
      fragment.mTrackingHelper.track(fragment.getActivity());
      fragment.mTrackingHelper.clearVars(fragment.getActivity());
      applyAppStateToTracking();
      String favoriteSearchId = fragment.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
      fragment.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
    }
  }
  
  @Override
  public void onPositiveButtonClicked()
  {
    if (fragment.getActivity() != null)
    {
      fragment.mTrackingHelper.setEvar(fragment.getActivity(), 12, "unsave-current-searches-are-you-sure-delete:Yes");
      fragment.mTrackingHelper.track(fragment.getActivity());
      fragment.mTrackingHelper.clearVars(fragment.getActivity());
      applyAppStateToTracking();
      fragment.mController.removeFavorite(new HotelMixedResultsFragment$13$1(this));
    }
  }
}
