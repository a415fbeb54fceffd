/*
 * A Dagger factory that builds BedTypeSelectionPresenter by passing its stored subcomponent
 * builder provider to the constructor. Each call to get or to the static newInstance builds a new
 * presenter. create only wraps the provider in a factory.
 */
package com.fenlario.hotels.roomtype.presenter;

import com.fenlario.hotels.roomtype.di.subcomponent.BedTypeSelectionPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BedTypeSelectionPresenter_Factory implements Factory<BedTypeSelectionPresenter> {
  /**
   * The provider is handed over as is; the presenter calls get on it and builds its own
   * subcomponent while it is constructed.
   */
  private final Provider<BedTypeSelectionPresenterSubComponent.Builder> componentBuilderProvider;

  public BedTypeSelectionPresenter_Factory(
      Provider<BedTypeSelectionPresenterSubComponent.Builder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  @Override
  public BedTypeSelectionPresenter get() {
    return new BedTypeSelectionPresenter(componentBuilderProvider);
  }

  public static BedTypeSelectionPresenter_Factory create(
      Provider<BedTypeSelectionPresenterSubComponent.Builder> componentBuilderProvider) {
    return new BedTypeSelectionPresenter_Factory(componentBuilderProvider);
  }

  /** Proxies {@link BedTypeSelectionPresenter#BedTypeSelectionPresenter(javax.inject.Provider)}. */
  public static BedTypeSelectionPresenter newInstance(
      Provider<BedTypeSelectionPresenterSubComponent.Builder> componentBuilderProvider) {
    return new BedTypeSelectionPresenter(componentBuilderProvider);
  }
}
