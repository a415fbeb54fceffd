package com.fenlario.home.data

import com.fenlario.home.dataObjects.HomePageConfiguration

/**
 * The fare finder card's module; the card keeps its search fields itself, so there is no data.
 */
class HomeFareFinderModuleData(module: HomePageConfiguration.FarefinderModule) : HomeModuleData<HomePageConfiguration.FarefinderModule>(module) {
    override val data: Any? = null
}
