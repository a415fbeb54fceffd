/*
 * Pairs a destination module with its loaded list of property deals and any data-layer error; both
 * stay null until assigned.
 */
package com.fenlario.home.data

import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.repository.HwPropertyDeal

open class HomeDealsModuleData<T : HomePageConfiguration.DestinationModule>(module: T) : HomeModuleData<T>(module) {
    override var data: List<HwPropertyDeal>? = null
    var error: DataLayerError? = null
}
