/*
 * Runnable held by a HotelMixedResultsFragment that, when run, calls the fragment's
 * setUpFavoriteError with its mToastContainer.
 */
package com.fenlario.hotel.results.fragment;

class HotelMixedResultsFragment$10
  implements Runnable
{
  final HotelMixedResultsFragment fragment;

  HotelMixedResultsFragment$10(HotelMixedResultsFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    fragment.setUpFavoriteError(fragment.mToastContainer);
  }
}
