/*
 * Declares cached upcoming-trips data and a sign-in flag, plus methods to add or remove
 * ITripsUpdateCallback listeners and mark trips as needing an update.
 */
package com.fenlario.common.home

import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody

interface IHomePageStorageHelper {
  fun addTripsUpdateCallback(tripsUpdateCallback: ITripsUpdateCallback)
  fun removeTripsUpdateCallback(tripsUpdateCallback: ITripsUpdateCallback)
  fun setTripsUpdateNeeded()
  var upcomingTripsData: OrderSummarySearchResponseBody?

  fun clearUpcomingTripsData()

  var isSignInHappenedOutsideOfHomePage: Boolean
}
