/*
 * Pairs the recent search module with its list of recent search entries, which stays null until
 * loaded.
 */
package com.fenlario.home.data

import com.fenlario.common.recentsearch.RecentSearchEntry
import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeRecentSearchModuleData(module: HomePageConfiguration.RecentSearchModule) : HomeModuleData<HomePageConfiguration.RecentSearchModule>(module) {
    override var data: List<RecentSearchEntry>? = null
}
