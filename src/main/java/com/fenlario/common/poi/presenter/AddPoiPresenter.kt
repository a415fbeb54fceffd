/*
 * Drives a screen for picking point-of-interest tags over hotel results. initPresenter binds the
 * view and navigator. It then either shows the tag map already held in IHotelMixedResultsDataLayer
 * or fetches one through IDataAccessLayer for the search coordinates and stores it there. Apply,
 * clear-all and back actions write the selection into that same data layer and pass map updates
 * and back-stack pops to the navigator. The view and navigator stay null until initPresenter runs,
 * so earlier calls reach neither.
 */
package com.fenlario.common.poi.presenter

import com.fenlario.common.api.response.gaia.poi.GaiaFeature
import com.fenlario.common.api.response.gaia.poi.GaiaPOI_RS
import com.fenlario.common.datalayer.api.IDataAccessLayer
import com.fenlario.common.datalayer.common.DataLayerRequest
import com.fenlario.common.datalayer.common.DataStoreRequestType
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber
import com.fenlario.common.logging.Logger
import com.fenlario.common.poi.di.subcomponent.AddPoiPresenterSubComponent
import com.fenlario.common.poi.view.IAddPoiView
import com.fenlario.common.search.dataobjects.GaiaPoiModel
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.PoiTagSelectedState
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Provider

internal val TAG = "AddPoiPresenter"

class AddPoiPresenter @Inject constructor(componentBuilder: Provider<AddPoiPresenterSubComponent.Builder>,
                                          dataLayer: IHotelMixedResultsDataLayer) : IAddPoiPresenter {

    /**
     * Set by the subcomponent injection in init and read in requestPoiInformation; the lateinit
     * property throws if it is read before that injection.
     */
    @Inject
    lateinit var mDataAccessLayer: IDataAccessLayer
    var mAddPoiView: IAddPoiView? = null
    private var mNavigator: IHotelMixedResultsNavController? = null

    private var mDataLayer: IHotelMixedResultsDataLayer

    /**
     * Injection runs in the constructor, so mDataAccessLayer is already set when any interface
     * method is called.
     */
    init {
        val addPoiPresenterSubComponent = componentBuilder.get().build()
        addPoiPresenterSubComponent.inject(this)
        mDataLayer = dataLayer
    }

    /**
     * A non-null, non-empty tag map in the data layer is reused, and any stored selection is
     * restored into the view. Only a null or empty map triggers the API request, so a fetch that
     * failed is tried again on the next initPresenter.
     */
    private fun fetchPoiTagsInformation() {
        if (mDataLayer.getPoiTagsMap() != null && mDataLayer.getPoiTagsMap().size > 0) {
            mAddPoiView?.populatePoiInformation(mDataLayer.getPoiTagsMap())
            if (mDataLayer.getSelectedPoiTagList() != null && mDataLayer.getSelectedPoiTagList().size > 0) {
                mAddPoiView?.updateSelectedPoiTagsUiState(mDataLayer.getSelectedPoiTagList())
            }
        } else {
            requestPoiInformation(mDataLayer.getHotelSearchModelDataObject().latitude,
                    mDataLayer.getHotelSearchModelDataObject().longitude)
        }
    }

    private fun requestPoiInformation(latitude: Double, longitude: Double) {
        mAddPoiView?.showLoadingLayer()
        val dataObject = GaiaPoiModel(latitude, longitude)
        val request = DataLayerRequest(dataObject, GaiaPOI_RS::class.java, DataStoreRequestType.API)
        // The fetched map is kept in the data layer through setPoiTagsMap instead.
        request.setShouldCacheResult(false)

        mDataAccessLayer.read(request).subscribe(object : HwSimpleSubscriber<GaiaPOI_RS>() {
            override fun onHwNext(response: GaiaPOI_RS) {
                super.onHwNext(response)
                // associateBy builds a LinkedHashMap keyed by gaia id
                val poiList = response.gaiaFeatures.associateBy({ it.gaiaId }, { it }) as HashMap<String, GaiaFeature>
                mDataLayer.setPoiTagsMap(poiList)
                mAddPoiView?.dismissLoadingLayer()
                mAddPoiView?.populatePoiInformation(poiList)
                Logger.d(TAG, "GAIA ON HW NEXT " + response)

            }

            override fun onHwCompleted() {
                super.onHwCompleted()
            }

            // No map is stored on failure, so the loading layer is simply hidden and the view gets
            // no POI data.
            override fun onHwError(error: DataLayerError) {
                super.onHwError(error)
                mAddPoiView?.dismissLoadingLayer()
                Logger.d(TAG, "GAIA ON HW ERROR " + error)
            }
        })
    }

    override fun initPresenter(iView: IAddPoiView,
                               navigator: IHotelMixedResultsNavController) {
        mAddPoiView = iView
        mNavigator = navigator

        fetchPoiTagsInformation()
    }

    override fun onApplyButtonClicked(poiTagSelectedIdList: List<GaiaFeature?>) {
        mDataLayer.setSelectedPoiTagList(poiTagSelectedIdList)
        mNavigator?.popBackStack()
        // Example: with 5 tags in the map, selecting 5 gives ALL, selecting 2 gives SOME and
        // selecting 0 gives NONE.
        val poiTagSelectedState: PoiTagSelectedState = when {
            mDataLayer.getPoiTagsMap()?.isEmpty() == true || poiTagSelectedIdList.size == 0 -> PoiTagSelectedState.NONE
            poiTagSelectedIdList.size == mDataLayer.getPoiTagsMap()?.size -> PoiTagSelectedState.ALL
            else -> PoiTagSelectedState.SOME
        }
        mNavigator?.updateMapWithSelectedPoiId(poiTagSelectedIdList, poiTagSelectedState)
    }

    /**
     * Clears both the stored selection and the POI tags drawn on the map, without leaving the
     * screen.
     */
    override fun onClearAllMenuItemClicked() {
        mDataLayer.clearAllSelectedPoiTagList()
        mNavigator?.clearAllPoiTagsOnMap()
    }

    override fun onBackPressed() {
        mNavigator?.popBackStack()
    }
}
