/*
 * A Dagger factory that builds RoomTypeSelectionDataLayer by passing its stored subcomponent
 * builder provider to the constructor. Each call to get or to the static newInstance builds a new
 * instance. create only wraps the provider in a factory.
 */
package com.fenlario.hotels.roomtype.model;

import com.fenlario.hotels.roomtype.di.subcomponent.RoomTypeSelectionDataLayerSubComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomTypeSelectionDataLayer_Factory implements Factory<RoomTypeSelectionDataLayer> {
  /**
   * The provider itself is passed on, not a built builder, so the data layer calls get on it while
   * it is being constructed.
   */
  private final Provider<RoomTypeSelectionDataLayerSubComponent.Builder> componentBuilderProvider;

  public RoomTypeSelectionDataLayer_Factory(
      Provider<RoomTypeSelectionDataLayerSubComponent.Builder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  @Override
  public RoomTypeSelectionDataLayer get() {
    return new RoomTypeSelectionDataLayer(componentBuilderProvider);
  }

  public static RoomTypeSelectionDataLayer_Factory create(
      Provider<RoomTypeSelectionDataLayerSubComponent.Builder> componentBuilderProvider) {
    return new RoomTypeSelectionDataLayer_Factory(componentBuilderProvider);
  }

  /** Proxies {@link RoomTypeSelectionDataLayer#RoomTypeSelectionDataLayer(Provider)}. */
  public static RoomTypeSelectionDataLayer newInstance(
      Provider<RoomTypeSelectionDataLayerSubComponent.Builder> componentBuilderProvider) {
    return new RoomTypeSelectionDataLayer(componentBuilderProvider);
  }
}
