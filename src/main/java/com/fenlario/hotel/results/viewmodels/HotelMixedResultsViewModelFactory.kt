/*
 * Supplies the ViewModelProvider with a HotelMixedResultsViewModel built from dependencies
 * injected into this factory's constructor, including a Google Play Services flag bound under the
 * name GooglePlayService.
 */
package com.fenlario.hotel.results.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenlario.common.IDeviceInfo
import com.fenlario.common.api.request.RequestMetadata
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.splunk.api.ISplunkLogger
import com.fenlario.common.tune.api.IHwTuneTracking
import com.fenlario.hotel.results.presenter.HotelResultsTrackingHelper
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer

import javax.inject.Inject
import javax.inject.Named

class HotelMixedResultsViewModelFactory @Inject constructor(
        private val splunkLogger: ISplunkLogger,
        private val resultsDataLayer: IHotelMixedResultsDataLayer,
        private val requestMetadata: RequestMetadata,
        private val hotelResultsTrackingHelper: HotelResultsTrackingHelper,
        private val tuneTracking: IHwTuneTracking,
        private val trackingHelper: IHwOmnitureHelper,
        @param:Named("GooglePlayService") private val mIsGooglePlayServicesAvailable: Boolean,
        private val mDeviceInfo: IDeviceInfo) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. Every request yields a HotelMixedResultsViewModel, and the
     * suppression covers the unchecked cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new instance, passing the dependencies in the order the view model's
        // constructor takes them. The provider then keeps that instance for its owner's lifetime.
        return HotelMixedResultsViewModel(splunkLogger,
                resultsDataLayer,
                requestMetadata,
                hotelResultsTrackingHelper, tuneTracking, trackingHelper, mIsGooglePlayServicesAvailable, mDeviceInfo) as T
    }
}
