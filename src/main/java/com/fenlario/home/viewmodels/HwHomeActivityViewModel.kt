/*
 * Spreads home page configuration modules into one LiveData per card type for the home activity.
 * setHomeConfiguration passes each module through createCards. For card types that appear once,
 * createCards replaces the stored value. For emergency message, general purpose, multi, nearby and
 * single destination modules, it appends to a list. The lists are never cleared, so a second
 * setHomeConfiguration call adds to the cards already stored. The reveal and app-bar overrides
 * only post true to their events.
 */
package com.fenlario.home.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenlario.common.livedata.SingleLiveEvent
import com.fenlario.home.dataObjects.HomePageConfiguration

class HwHomeActivityViewModel : SharedHomeActivityViewModel() {
    /**
     * Set through revealActivity and exposed as liveRevealActivitySingleLiveEvent.
     */
    private val revealActivitySingleLiveEvent = SingleLiveEvent<Boolean>()
    private val expandAppBarEvent = MutableLiveData<Boolean>()
    private val discountCodeModule = MutableLiveData<HomePageConfiguration.DiscountCodeBannerModule>()
    private val signInCreateAccountModule = MutableLiveData<HomePageConfiguration.SignInCreateAccountModule>()
    private val emergencyModule = MutableLiveData<List<HomePageConfiguration.EmergencyMessageModule>>()
    private val multiDestinationModule = MutableLiveData<List<HomePageConfiguration.MultiDestinationModule>>()
    private val nearByDestinationModule = MutableLiveData<List<HomePageConfiguration.NearByDestinationModule>>()
    private val singleDestinationModule = MutableLiveData<List<HomePageConfiguration.SingleBaseDestinationModule>>()
    private val generalPurposeModule = MutableLiveData<List<HomePageConfiguration.GeneralPurposeImageOnlyModule>>()
    private val recentSearchModule = MutableLiveData<HomePageConfiguration.RecentSearchModule>()
    private val upcomingTripModule = MutableLiveData<HomePageConfiguration.UpcomingTripModule>()
    private val fareFinderModule = MutableLiveData<HomePageConfiguration.FarefinderModule>()

    /**
     * Starts as false in this view model.
     */
    override var isConfirmation = false

    override fun revealActivity() {
        // Only true is ever posted here. No method in this class posts false to either event.
        revealActivitySingleLiveEvent.value = true
    }

    override fun expandAppBar() {
        expandAppBarEvent.value = true
    }

    override val liveRevealActivitySingleLiveEvent: LiveData<Boolean> get() =
            revealActivitySingleLiveEvent

    override val liveExpandAppBarEvent: LiveData<Boolean> get() = expandAppBarEvent

    val liveDiscountCodeModule: LiveData<HomePageConfiguration.DiscountCodeBannerModule> get() =
        discountCodeModule

    val liveSignInCreateAccountModule: LiveData<HomePageConfiguration.SignInCreateAccountModule> get() =
            signInCreateAccountModule

    val liveEmergencyModule: LiveData<List<HomePageConfiguration.EmergencyMessageModule>> get() =
            emergencyModule

    val liveMultiDestinationModule: LiveData<List<HomePageConfiguration.MultiDestinationModule>> get() =
            multiDestinationModule

    val liveNearByDestinationModule: LiveData<List<HomePageConfiguration.NearByDestinationModule>> get() =
            nearByDestinationModule

    val liveSingleDestinationModule: LiveData<List<HomePageConfiguration.SingleBaseDestinationModule>> get() =
            singleDestinationModule

    val liveGeneralPurposeModule: LiveData<List<HomePageConfiguration.GeneralPurposeImageOnlyModule>> get() =
        generalPurposeModule

    val liveRecentSearchModule: LiveData<HomePageConfiguration.RecentSearchModule> get() =
        recentSearchModule

    val liveUpcomingTripModule: LiveData<HomePageConfiguration.UpcomingTripModule> get() =
        upcomingTripModule

    val liveFareFinderModule: LiveData<HomePageConfiguration.FarefinderModule> get() =
        fareFinderModule

    /**
     * The when has no else branch, so a module whose type matches none of the branches is ignored.
     */
    fun createCards(module: HomePageConfiguration.Module) {
        when (module) {
            is HomePageConfiguration.FarefinderModule -> {
                // For single-instance types, a later module of the same type replaces the earlier
                // one.
                fareFinderModule.value = module
            }
            is HomePageConfiguration.DiscountCodeBannerModule -> {
                discountCodeModule.value = module
            }
            is HomePageConfiguration.EmergencyMessageModule -> {
                // The cast holds because this method is the only writer and the list always starts
                // from mutableListOf. The same list is changed and assigned again, which still
                // notifies observers. For example, emergency modules A then B give [A, B].
                var list = (emergencyModule.value ?: mutableListOf()) as MutableList<HomePageConfiguration.EmergencyMessageModule>
                list.add(module)
                emergencyModule.value = list
            }
            is HomePageConfiguration.GeneralPurposeImageOnlyModule -> {
                // Same append pattern as the emergency list. General purpose cards are collected
                // here without the time-window check that HwGeneralPurposeViewModel applies.
                var list = (generalPurposeModule.value ?: mutableListOf()) as MutableList<HomePageConfiguration.GeneralPurposeImageOnlyModule>
                list.add(module)
                generalPurposeModule.value = list
            }
            is HomePageConfiguration.MultiDestinationModule -> {
                var list = (multiDestinationModule.value ?: mutableListOf()) as MutableList<HomePageConfiguration.MultiDestinationModule>
                list.add(module)
                multiDestinationModule.value = list
            }
            is HomePageConfiguration.NearByDestinationModule -> {
                var list = (nearByDestinationModule.value ?: mutableListOf()) as MutableList<HomePageConfiguration.NearByDestinationModule>
                list.add(module)
                nearByDestinationModule.value = list
            }
            is HomePageConfiguration.SingleBaseDestinationModule -> {
                var list = (singleDestinationModule.value ?: mutableListOf()) as MutableList<HomePageConfiguration.SingleBaseDestinationModule>
                list.add(module)
                singleDestinationModule.value = list
            }
            is HomePageConfiguration.SignInCreateAccountModule -> {
                signInCreateAccountModule.value = module
            }
            is HomePageConfiguration.RecentSearchModule -> {
                recentSearchModule.value = module
            }
            is HomePageConfiguration.UpcomingTripModule -> {
                upcomingTripModule.value = module
            }
        }
    }

    /**
     * Modules are processed in array order, so list cards keep their configuration order. An empty
     * array changes nothing.
     */
    fun setHomeConfiguration(configModules: Array<HomePageConfiguration.Module>) {
        configModules.forEach {
            createCards(it)
        }
    }
}
