/*
 * Binds the nearby destination module to the deals list and error fields of HomeDealsModuleData.
 */
package com.fenlario.home.data

import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeNearByDestinationModuleData(module: HomePageConfiguration.NearByDestinationModule) : HomeDealsModuleData<HomePageConfiguration.NearByDestinationModule>(module)
