/*
 * Supplies ICarSearchMapPresenter instances by resolving six Providers on every get() and passing
 * the values, in constructor order, to CarSearchMapModule.provideCarSearchMapPresenter. The map
 * helper arrives through its own Provider, so a helper factory can be plugged in as that
 * dependency. Providers are only stored at construction, and nothing is resolved until get() runs.
 * The static provide method checks the module's result for null and throws if it is missing, so
 * callers never receive a null presenter.
 */
package com.fenlario.cars.search.map.di.module;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarSearchMapModule_ProvideCarSearchMapPresenterFactory implements Factory<ICarSearchMapPresenter> {
    private final Provider<ICarResultsActivityView> activityViewProvider;

    private final Provider<CarSearchModel> carSearchModelProvider;

    private final Provider<CarSearchResultModel> carSearchResultModelProvider;

    private final Provider<ICarSearchMapHelper> carSearchMapHelperProvider;

    private final Provider<IHwOmnitureHelper> trackingHelperProvider;

    /**
     * Boxed Boolean provider; its value is unboxed when passed to the primitive parameter, so a
     * null from this provider throws NullPointerException.
     */
    private final Provider<Boolean> isGooglePlayServicesAvailableProvider;

    /**
     * Stores the six providers without calling any of them; the argument order must match the
     * create method and the module method.
     */
    public CarSearchMapModule_ProvideCarSearchMapPresenterFactory(Provider<ICarResultsActivityView> activityViewProvider, Provider<CarSearchModel> carSearchModelProvider, Provider<CarSearchResultModel> carSearchResultModelProvider, Provider<ICarSearchMapHelper> carSearchMapHelperProvider, Provider<IHwOmnitureHelper> trackingHelperProvider, Provider<Boolean> isGooglePlayServicesAvailableProvider) {
        this.activityViewProvider = activityViewProvider;
        this.carSearchModelProvider = carSearchModelProvider;
        this.carSearchResultModelProvider = carSearchResultModelProvider;
        this.carSearchMapHelperProvider = carSearchMapHelperProvider;
        this.trackingHelperProvider = trackingHelperProvider;
        this.isGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
    }
    
    @Override
    public ICarSearchMapPresenter get() {
        // Each call resolves all six providers again, in argument order, and the module builds a
        // new presenter from those values.
        return provideCarSearchMapPresenter(activityViewProvider.get(), carSearchModelProvider.get(), carSearchResultModelProvider.get(), carSearchMapHelperProvider.get(), trackingHelperProvider.get(), isGooglePlayServicesAvailableProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same six providers in the same order.
     */
    public static CarSearchMapModule_ProvideCarSearchMapPresenterFactory create(Provider<ICarResultsActivityView> activityViewProvider, Provider<CarSearchModel> carSearchModelProvider, Provider<CarSearchResultModel> carSearchResultModelProvider, Provider<ICarSearchMapHelper> carSearchMapHelperProvider, Provider<IHwOmnitureHelper> trackingHelperProvider, Provider<Boolean> isGooglePlayServicesAvailableProvider) {
        return new CarSearchMapModule_ProvideCarSearchMapPresenterFactory(activityViewProvider, carSearchModelProvider, carSearchResultModelProvider, carSearchMapHelperProvider, trackingHelperProvider, isGooglePlayServicesAvailableProvider);
    }

    /**
     * Callable without a factory instance when the dependencies are already at hand; throws
     * NullPointerException with the given message if the module method returns null.
     */
    public static ICarSearchMapPresenter provideCarSearchMapPresenter(ICarResultsActivityView activityView, CarSearchModel carSearchModel, CarSearchResultModel resultModel, ICarSearchMapHelper carSearchMapHelper, IHwOmnitureHelper trackingHelper, boolean isGooglePlayServicesAvailable) {
        return Preconditions.checkNotNull(CarSearchMapModule.provideCarSearchMapPresenter(activityView, carSearchModel, resultModel, carSearchMapHelper, trackingHelper, isGooglePlayServicesAvailable), "Cannot return null from a non-@Nullable @Provides method");
    }
}
