/*
 * Presenter contract for the add-POI screen. initPresenter binds the view and navigator and comes
 * first; the other methods react to user actions.
 */
package com.fenlario.common.poi.presenter

import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.poi.view.IAddPoiView
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController

interface IAddPoiPresenter {
    fun initPresenter(iView: IAddPoiView, navigator: IHotelMixedResultsNavController)
    fun onApplyButtonClicked(poiTagSelectedIdList: List<GaiaFeature?>)
    fun onClearAllMenuItemClicked()
    fun onBackPressed()
}
