package com.fenlario.hotel.results.fragment;

/**
 * Callback passed to removeFavorite; runs once the controller has finished removing the favorite.
 */
class HotelMixedResultsFragment$13$1
  implements Runnable
{
  final HotelMixedResultsFragment$13 this$1;

  HotelMixedResultsFragment$13$1(HotelMixedResultsFragment$13 listener)
  {
    this$1 = listener;
  }

  @Override
  public void run()
  {
    this$1.this$0.setUpFavoriteError(this$1.this$0.mToastContainer);
    // Re-reads the stored id rather than assuming removal worked. A null or empty id counts as not
    // saved, so the toolbar shows the real state.
    String favoriteSearchId = this$1.this$0.mDataLayer.getHotelSearchModelDataObject().getFavoriteSearchId();
    this$1.this$0.mFloatingToolbar.setFavoritesChecked((favoriteSearchId != null) && (!favoriteSearchId.isEmpty()));
  }
}
