/*
 * Extends the order summary presenter with duties for the whole screen: lifecycle hooks, sign-in
 * and sign-out, paging between TripTab pages through a PagerAdapter, loading more trips or
 * refreshing them, and scroll queries for each tab.
 */
package com.fenlario.common.trips.presenter

import android.content.Context

import androidx.viewpager.widget.PagerAdapter

import com.fenlario.api.response.IResponse
import com.fenlario.common.trips.view.TripTab
import com.fenlario.hotels.model.search.HotelSearchModelDataObject

interface ITripSummaryPresenter : IOrderSummaryPresenter {

    val context: Context
    val partialMessagingError: String?
    val tripPageAdapter: PagerAdapter

    fun onStart()
    fun onResume()
    fun init(isUpsellEligible: Boolean)
    fun onSignIn(response: IResponse)
    fun onSignOut()
    fun hasUpcomingTrips(): Boolean
    fun hasPastTrips(): Boolean
    fun hasTrips(): Boolean
    fun onPage(position: Int)
    fun onCarouselSwipe(errorMessage: String, isInfoMessage: Boolean)
    fun onPageSelected()
    fun onDestroy()
    fun requestMore(tab: TripTab)
    fun requestRefresh(isPartialMessaging: Boolean)
    /**
     * Overload that takes a non-null destination and a prepared HotelSearchModelDataObject in
     * place of an origin string.
     */
    fun startHotelFareFinder(destination: String, model: HotelSearchModelDataObject)
    fun canScrollUp(page: TripTab): Boolean
    fun canScrollDown(page: TripTab): Boolean
}
