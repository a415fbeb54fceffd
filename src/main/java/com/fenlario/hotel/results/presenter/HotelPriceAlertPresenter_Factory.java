/*
 * Creates HotelPriceAlertPresenter instances. get resolves the view provider and passes the
 * subcomponent builder provider through unresolved, so every new presenter builds and injects its
 * own subcomponent in its constructor. create and newHotelPriceAlertPresenter are static forms of
 * the same construction.
 */
package com.fenlario.hotel.results.presenter;

import com.fenlario.hotel.results.di.component.HotelPriceAlertPresenterSubComponent;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotelPriceAlertPresenter_Factory implements Factory<HotelPriceAlertPresenter> {
    private final Provider<HotelPriceAlertPresenterSubComponent.Builder> componentBuilderProvider;
    private final Provider<IHotelMixedResultsView> viewProvider;

    public HotelPriceAlertPresenter_Factory(Provider<HotelPriceAlertPresenterSubComponent.Builder> provider, Provider<IHotelMixedResultsView> provider2) {
        this.componentBuilderProvider = provider;
        this.viewProvider = provider2;
    }

    @Override
    public HotelPriceAlertPresenter get() {
        // Builds a new presenter on each call; no instance is cached here.
        return new HotelPriceAlertPresenter(this.componentBuilderProvider, this.viewProvider.get());
    }

    public static HotelPriceAlertPresenter_Factory create(Provider<HotelPriceAlertPresenterSubComponent.Builder> componentBuilderProvider2, Provider<IHotelMixedResultsView> viewProvider2) {
  
        return new HotelPriceAlertPresenter_Factory(componentBuilderProvider2, viewProvider2);
    }

    public static HotelPriceAlertPresenter newHotelPriceAlertPresenter(Provider<HotelPriceAlertPresenterSubComponent.Builder> componentBuilderProvider2, IHotelMixedResultsView view) {
        return new HotelPriceAlertPresenter(componentBuilderProvider2, view);
    }
}
