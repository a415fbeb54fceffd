package com.fenlario.hotels.results.model;

import com.fenlario.common.Vertical;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.hotel.api.response.search.HotelSearchRS;

/**
 * Each callback first checks that it is still the layer's current subscriber. Results and errors
 * from a replaced search are dropped.
 */
class HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber extends HwSubscriber<HotelSearchRS> {
  final HotelMixedResultsDataLayer$SearchSubscriber this$1;

  HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber(HotelMixedResultsDataLayer$SearchSubscriber this$1) {
    this.this$1 = this$1;
  }

  @Override
  public void onHwNext(HotelSearchRS response) {
    // A stale subscriber neither ends processing nor overwrites newer results.
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(this$1.layer)) {
      this$1.layer.broadcastApiCallProcessingEnded();
      // Processing ends even for a null response. Results and the recent search id are only
      // handled for a non-null one.
      if (response != null) {
        HotelMixedResultsDataLayer.processMixedResultsResponseFor(this$1.layer, response, this$1.searchModelDataObject);
        HotelMixedResultsDataLayer.persistRecentSearchIdFor(this$1.layer, response, this$1.searchModelDataObject);
      }
    }
  }

  @Override
  public void onHwCompleted() {
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(this$1.layer)) {
      // start a timer that will time these calls out after a certain amount of time
      this$1.layer.mResultTimeoutScheduler.schedule(this$1.layer.mTimeoutListener);
    }
  }

  @Override
  public void onHwError(DataLayerError error) {
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(this$1.layer)) {
      this$1.layer.broadcastApiCallProcessingEnded();
      // With the literal first, a null error code falls through to reporting instead of throwing.
      if ("70003".equals(error.getErrorCode())) {
        return; // errors with code 70003 are not reported
      }
      HotelMixedResultsDataLayer.reportApiError(this$1.layer, HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL));
    }
  }
}
