/*
 * A Dagger factory that builds RoomTypeSelectionPresenter by passing its stored subcomponent
 * builder provider to the constructor. Each call to get or to the static newInstance builds a new
 * presenter. create only wraps the provider in a factory.
 */
package com.fenlario.hotels.roomtype.presenter;

import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionPresenterSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomTypeSelectionPresenter_Factory implements Factory<RoomTypeSelectionPresenter> {
  /**
   * Passed to the presenter unchanged; the presenter calls get on it during construction to build
   * its own subcomponent.
   */
  private final Provider<RoomTypeSelectionPresenterSubComponent.Builder> componentProvider;

  public RoomTypeSelectionPresenter_Factory(
      Provider<RoomTypeSelectionPresenterSubComponent.Builder> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public RoomTypeSelectionPresenter get() {
    return new RoomTypeSelectionPresenter(componentProvider);
  }

  public static RoomTypeSelectionPresenter_Factory create(
      Provider<RoomTypeSelectionPresenterSubComponent.Builder> componentProvider) {
    return new RoomTypeSelectionPresenter_Factory(componentProvider);
  }

  /** Proxies {@link RoomTypeSelectionPresenter#RoomTypeSelectionPresenter(javax.inject.Provider)}. */
  public static RoomTypeSelectionPresenter newInstance(
      Provider<RoomTypeSelectionPresenterSubComponent.Builder> componentProvider) {
    return new RoomTypeSelectionPresenter(componentProvider);
  }
}
