/*
 * Runnable that HotelMixedResultsFragment$13 hands to the controller's removeFavorite; when run,
 * it sets up the favorite error in the toast container and re-syncs the toolbar's favorites toggle
 * with the data layer.
 */
package com.fenlario.hotel.results.fragment;

class HotelMixedResultsFragment$13$1
  implements Runnable
{
  final HotelMixedResultsFragment$13 listener;

  HotelMixedResultsFragment$13$1(HotelMixedResultsFragment$13 listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    listener.fragment.setUpFavoriteError(listener.fragment.mToastContainer);
    String favoriteSearchId = listener.fragment.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
    listener.fragment.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
  }
}
