/*
 * Dagger factory that builds HotelMixedResultsFilterPresenter instances. get() resolves the data
 * layer from its provider on each call, but passes the subcomponent builder provider to the
 * presenter without resolving it. create wraps the two providers in a factory, and newInstance
 * builds a presenter from a data layer that has already been resolved.
 */
package com.fenlario.hotels.results.filter.presenter;

import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.filter.di.subcomponent.HotelMixedResultsFilterPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelMixedResultsFilterPresenter_Factory implements Factory<HotelMixedResultsFilterPresenter> {
  private final Provider<HotelMixedResultsFilterPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IHotelMixedResultsDataLayer> dataLayerProvider;

  public HotelMixedResultsFilterPresenter_Factory(
      Provider<HotelMixedResultsFilterPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelMixedResultsDataLayer> dataLayerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.dataLayerProvider = dataLayerProvider;
  }

  @Override
  public HotelMixedResultsFilterPresenter get() {
    // Each call builds a new presenter and asks the data-layer provider again; nothing is cached
    // here.
    return new HotelMixedResultsFilterPresenter(componentBuilderProvider, dataLayerProvider.get());
  }

  public static HotelMixedResultsFilterPresenter_Factory create(
      Provider<HotelMixedResultsFilterPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelMixedResultsDataLayer> dataLayerProvider) {
    return new HotelMixedResultsFilterPresenter_Factory(componentBuilderProvider, dataLayerProvider);
  }

  public static HotelMixedResultsFilterPresenter newInstance(
      Provider<HotelMixedResultsFilterPresenterSubComponent.Builder> componentBuilderProvider,
      IHotelMixedResultsDataLayer dataLayer) {
    return new HotelMixedResultsFilterPresenter(componentBuilderProvider, dataLayer);
  }
}
