/*
 * Callbacks the presenter uses to show the POI tag map, toggle a loading layer and mark already
 * selected tags.
 */
package com.fenlario.common.poi.view

import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import java.util.HashMap

interface IAddPoiView {
    fun populatePoiInformation(poiTagsMap: HashMap<String, GaiaFeature>)
    fun showLoadingLayer()
    fun dismissLoadingLayer()
    fun updateSelectedPoiTagsUiState(selectedPoiTagList: List<GaiaFeature>)
}
