/*
 * Dagger factory for HotelImageGalleryMixedModePresenter. It keeps providers for the subcomponent
 * builder and the view, and each get() builds a new presenter.
 */
package com.fenlario.hotels.gallery.presenter;

import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.di.subcomponent.HotelImageGalleryMixedModePresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelImageGalleryMixedModePresenter_Factory implements Factory<HotelImageGalleryMixedModePresenter> {
  private final Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> componentProvider;

  private final Provider<IHotelImageGalleryMixedModeView> viewProvider;

  public HotelImageGalleryMixedModePresenter_Factory(
      Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> componentProvider,
      Provider<IHotelImageGalleryMixedModeView> viewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public HotelImageGalleryMixedModePresenter get() {
    // The builder provider is passed on unresolved because the presenter calls get() and build()
    // itself. The view is resolved here, once for each presenter.
    return new HotelImageGalleryMixedModePresenter(componentProvider, viewProvider.get());
  }

  /**
   * Static creator equivalent to the constructor. No presenter is made until get() is called.
   */
  public static HotelImageGalleryMixedModePresenter_Factory create(
      Provider<HotelImageGalleryMixedModePresenterSubComponent.Builder> componentProvider,
      Provider<IHotelImageGalleryMixedModeView> viewProvider) {
    return new HotelImageGalleryMixedModePresenter_Factory(componentProvider, viewProvider);
  }
}
