/*
 * Takes the observable of a hotel search and subscribes a fresh result subscriber to it, keeping
 * the search model for that subscriber's callbacks.
 */
package com.fenlario.hotels.results.model;

import com.fenlario.common.datalayer.common.rx.SimpleSubscriber;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

class HotelMixedResultsDataLayer$SearchSubscriber extends SimpleSubscriber<Observable<HotelSearchRS>> {
  final HotelMixedResultsDataLayer layer;
  final HotelSearchModelDataObject searchModelDataObject;

  HotelMixedResultsDataLayer$SearchSubscriber(HotelMixedResultsDataLayer layer, HotelSearchModelDataObject searchModelDataObject) {
    this.layer = layer;
    this.searchModelDataObject = searchModelDataObject;
  }

  @Override
  public void onNext(Observable searchObservable) {
    CompositeSubscription cs = HotelMixedResultsDataLayer.getCompositeSubscription(layer);
    HotelMixedResultsDataLayer layer1 = layer;
    HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber resultSubscriber = new HotelMixedResultsDataLayer$SearchSubscriber$SearchResultSubscriber(this);
    // Stored as the layer's current subscriber before subscribing, so its own callbacks pass the
    // identity check and any earlier subscriber's are ignored.
    HotelMixedResultsDataLayer.setHwSubscriber(layer1, resultSubscriber);
    // The subscription joins the layer's composite so it can be unsubscribed together with the
    // others.
    cs.add(searchObservable.subscribe(resultSubscriber));
  }

}
