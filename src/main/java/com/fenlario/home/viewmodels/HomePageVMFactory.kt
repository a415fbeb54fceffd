/*
 * Builds the home page's view models and hands each one only the constructor-injected dependencies
 * it needs. create checks the branches in order and returns the first one whose class the
 * requested class is assignable from. The result is cast to T without a check, and a request that
 * matches no branch throws IllegalArgumentException.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.ViewModel
import com.fenlario.common.IDeviceInfo
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.home.IHomePageStorageHelper
import com.fenlario.common.location.api.IHwLocationManager
import com.fenlario.common.recentsearch.IRecentSearchManager
import com.fenlario.home.helper.IHomePageTrackingHelper
import com.fenlario.repository.IRepositoryHotelDeals

class HomePageVMFactory(
    private val dataAccessLayer: IDataAccessLayer,
    private val repository: IRepositoryHotelDeals,
    private val recentSearchManager: IRecentSearchManager,
    private val homePageInMemoryStorage: IHomePageStorageHelper,
    private val homePageTrackingHelper: IHomePageTrackingHelper,
    private val deviceInfo: IDeviceInfo,
    private val locationManager: IHwLocationManager
) : IHomePageVMFactory {

    /**
     * T is erased at runtime, so each cast relies on the branch building a type that suits the
     * class it tested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so order matters. A request for ViewModel itself matches the first branch.
        return when {
            modelClass.isAssignableFrom(SharedHomeActivityViewModel::class.java) -> {
                // A request for SharedHomeActivityViewModel, or any supertype of it, returns a
                // HwHomeActivityViewModel.
                HwHomeActivityViewModel() as T
            }
            modelClass.isAssignableFrom(HwHomeFragmentViewModel::class.java) -> {
                HwHomeFragmentViewModel() as T
            }
            modelClass.isAssignableFrom(HwFareFinderViewModel::class.java) -> {
                HwFareFinderViewModel() as T
            }
            modelClass.isAssignableFrom(HwRecentSearchViewModel::class.java) -> {
                HwRecentSearchViewModel(dataAccessLayer, recentSearchManager) as T
            }
            modelClass.isAssignableFrom(HwDiscountCodeViewModel::class.java) -> {
                HwDiscountCodeViewModel(dataAccessLayer, deviceInfo) as T
            }
            modelClass.isAssignableFrom(HwSignInViewModel::class.java) -> {
                HwSignInViewModel() as T
            }
            modelClass.isAssignableFrom(HwUpcomingTripViewModel::class.java) -> {
                HwUpcomingTripViewModel(dataAccessLayer, homePageInMemoryStorage, deviceInfo) as T
            }
            modelClass.isAssignableFrom(HwGeneralPurposeViewModel::class.java) -> {
                HwGeneralPurposeViewModel() as T
            }
            modelClass.isAssignableFrom(HwEmergencyViewModel::class.java) -> {
                HwEmergencyViewModel() as T
            }
            modelClass.isAssignableFrom(HwDealsViewModel::class.java) -> {
                // This is the only branch that uses the repository, the tracking helper and the
                // location manager.
                HwDealsViewModel(repository, homePageTrackingHelper, locationManager, deviceInfo) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
