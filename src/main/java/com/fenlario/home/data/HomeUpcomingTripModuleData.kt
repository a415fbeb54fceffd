/*
 * Holds the upcoming trip module with untyped data plus customer id, email, index and OAuth token,
 * and can copy itself. Content comparison looks only at module and data, so changing the other
 * four fields never counts as a content change.
 */
package com.fenlario.home.data

import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeUpcomingTripModuleData(module: HomePageConfiguration.UpcomingTripModule) :
    HomeModuleData<HomePageConfiguration.UpcomingTripModule>(module) {

    companion object {
        const val LOADING_CARD = "LoadingCard"
        const val NO_TRIP_CARD = "EmptyCard"
    }

    var customerId: String? = null
    /**
     * Typed as Any, so the equality check relies on whatever equals the assigned object provides.
     */
    override var data: Any? = null
    var email: String? = null
    var index = 0
    var oAuthToken: String? = null

    override fun areHomeItemContentsTheSame(other: HomeModuleData<HomePageConfiguration.UpcomingTripModule>): Boolean {
        return if (other is HomeUpcomingTripModuleData) {
            module == other.module && data == other.data
        } else {
            super.areHomeItemContentsTheSame(other)
        }
    }

    /**
     * With sameModuleRef true the copy shares this module object; otherwise it gets
     * module.clone(). Index, email, customerId and oAuthToken carry over, but data does not, so
     * the copy's data starts as null.
     */
    fun copy(sameModuleRef: Boolean = false): HomeUpcomingTripModuleData {
        val newModuleObj = if (sameModuleRef) {
            module
        } else {
            module.clone()
        }
        return HomeUpcomingTripModuleData(
            newModuleObj
        ).apply {
            index = this@HomeUpcomingTripModuleData.index
            email = this@HomeUpcomingTripModuleData.email
            customerId = this@HomeUpcomingTripModuleData.customerId
            oAuthToken = this@HomeUpcomingTripModuleData.oAuthToken
        }
    }
}
