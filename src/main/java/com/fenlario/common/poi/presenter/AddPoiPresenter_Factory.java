/*
 * Builds AddPoiPresenter instances. Each get() constructs a new presenter from the component
 * builder provider and a resolved data layer, then sets its data access layer through
 * AddPoiPresenter_MembersInjector. Construction runs before that field is set, so the presenter's
 * constructor cannot rely on mDataAccessLayer.
 */
package com.fenlario.common.poi.presenter;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.poi.di.subcomponent.AddPoiPresenterSubComponent;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPoiPresenter_Factory implements Factory<AddPoiPresenter> {
  private final Provider<AddPoiPresenterSubComponent.Builder> componentBuilderProvider;

  private final Provider<IHotelMixedResultsDataLayer> dataLayerProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public AddPoiPresenter_Factory(Provider<AddPoiPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelMixedResultsDataLayer> dataLayerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.dataLayerProvider = dataLayerProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public AddPoiPresenter get() {
    // componentBuilderProvider is passed unresolved, so the presenter calls get() itself when it
    // needs a builder; the data layer is resolved here, once per presenter.
    AddPoiPresenter instance = new AddPoiPresenter(componentBuilderProvider, dataLayerProvider.get());
    AddPoiPresenter_MembersInjector.injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
    return instance;
  }

  public static AddPoiPresenter_Factory create(Provider<AddPoiPresenterSubComponent.Builder> componentBuilderProvider,
      Provider<IHotelMixedResultsDataLayer> dataLayerProvider,
      Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new AddPoiPresenter_Factory(componentBuilderProvider, dataLayerProvider, mDataAccessLayerProvider);
  }

  /**
   * Runs only the constructor; the caller must set mDataAccessLayer afterwards, for example with
   * AddPoiPresenter_MembersInjector.injectMDataAccessLayer.
   */
  public static AddPoiPresenter newInstance(
      Provider<AddPoiPresenterSubComponent.Builder> componentBuilderProvider,
      IHotelMixedResultsDataLayer dataLayer) {
    return new AddPoiPresenter(componentBuilderProvider, dataLayer);
  }
}
