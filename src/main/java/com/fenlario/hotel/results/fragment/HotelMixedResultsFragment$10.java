package com.fenlario.hotel.results.fragment;

class HotelMixedResultsFragment$10
  implements Runnable
{
  final HotelMixedResultsFragment this$0;

  HotelMixedResultsFragment$10(HotelMixedResultsFragment fragment)
  {
    this$0 = fragment;
  }

  @Override
  public void run()
  {
    this$0.setUpFavoriteError(this$0.mToastContainer);
  }
}
