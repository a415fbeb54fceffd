/*
 * Receives one hotel search response stream for a data layer and acts only while it is still that
 * layer's current subscriber. Responses, completion and errors from a superseded search are
 * dropped. On a response it ends the processing state, then processes and persists a non-null
 * response. On completion it schedules the result timeout. On error it ends processing and reports
 * the converted error.
 */
package com.fenlario.hotels.results.model;

import com.fenlario.common.Vertical;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.hotel.api.response.search.HotelSearchRS;

class HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber extends HwSubscriber<HotelSearchRS> {
  final HotelMixedResultsDataLayer$SearchSubscriber searchSubscriber;

  HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber(HotelMixedResultsDataLayer$SearchSubscriber searchSubscriber) {
    this.searchSubscriber = searchSubscriber;
  }

  @Override
  public void onHwNext(HotelSearchRS response) {
    // Identity check against the subscriber the layer stored last; a newer search replaces it and
    // silences this one.
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(searchSubscriber.layer)) {
      searchSubscriber.layer.broadcastApiCallProcessingEnded();
      // A null response still ends processing but is neither processed nor persisted.
      if (response != null) {
        HotelMixedResultsDataLayer.processMixedResultsResponseFor(searchSubscriber.layer, response, searchSubscriber.searchModelDataObject);
        HotelMixedResultsDataLayer.persistRecentSearchIdFor(searchSubscriber.layer, response, searchSubscriber.searchModelDataObject);
      }
    }
  }

  @Override
  public void onHwCompleted() {
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(searchSubscriber.layer)) {
      // start a timer that will time these calls out after a certain amount of time
      searchSubscriber.layer.mResultTimeoutScheduler.schedule(searchSubscriber.layer.mTimeoutListener);
    }
  }

  @Override
  public void onHwError(DataLayerError error) {
    if (this == HotelMixedResultsDataLayer.getHwSubscriber(searchSubscriber.layer)) {
      searchSubscriber.layer.broadcastApiCallProcessingEnded();
      if ("70003".equals(error.getErrorCode())) {
        return; // errors with code 70003 are not reported
      }
      HotelMixedResultsDataLayer.reportApiError(searchSubscriber.layer, HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL));
    }
  }
}
