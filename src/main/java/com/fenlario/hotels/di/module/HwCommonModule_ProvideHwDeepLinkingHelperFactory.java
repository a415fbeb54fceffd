/*
 * Builds an IHwDeepLinkingHelper on demand from nine injected dependencies. The constructor and
 * create only store one Provider per dependency. Each call to get resolves all nine and hands them
 * to the static provideHwDeepLinkingHelper, which forwards them to
 * HwCommonModule.provideHwDeepLinkingHelper and rejects a null result. Nothing is cached here, so
 * every get asks each provider again and calls the module method again. The static method can also
 * be called directly with ready-made arguments, which skips the providers.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideHwDeepLinkingHelperFactory implements Factory<IHwDeepLinkingHelper> {

    /**
     * There is one provider per argument of the module method, and none of them is called before
     * get, so building the factory never triggers their resolution.
     */
    private final Provider<Context> contextProvider;

    private final Provider<MarketingParameters> paramsProvider;

    private final Provider<HotelSearchModelValidator> hotelValidatorProvider;

    private final Provider<CarsSearchModelValidator> carValidatorProvider;

    private final Provider<IHwOmnitureHelper> helperProvider;

    private final Provider<IUsherHelper> usherHelperProvider;

    private final Provider<IHwRadiusHelper> radiusHelperProvider;

    private final Provider<IHwActivityHelper> activityHelperProvider;

    private final Provider<IHwLocationManager> locationManagerProvider;

    /**
     * Only stores the providers. The parameter order matches create and the argument order of the
     * module method.
     */
    public HwCommonModule_ProvideHwDeepLinkingHelperFactory(Provider<Context> contextProvider, Provider<MarketingParameters> paramsProvider, Provider<HotelSearchModelValidator> hotelValidatorProvider, Provider<CarsSearchModelValidator> carValidatorProvider, Provider<IHwOmnitureHelper> helperProvider, Provider<IUsherHelper> usherHelperProvider, Provider<IHwRadiusHelper> radiusHelperProvider, Provider<IHwActivityHelper> activityHelperProvider, Provider<IHwLocationManager> locationManagerProvider) {
        this.contextProvider = contextProvider;
        this.paramsProvider = paramsProvider;
        this.hotelValidatorProvider = hotelValidatorProvider;
        this.carValidatorProvider = carValidatorProvider;
        this.helperProvider = helperProvider;
        this.usherHelperProvider = usherHelperProvider;
        this.radiusHelperProvider = radiusHelperProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    @Override
    public IHwDeepLinkingHelper get() {
        // Providers are resolved in declaration order, context first and location manager last, so
        // a failure in an earlier provider stops the later ones from being called.
        return provideHwDeepLinkingHelper(contextProvider.get(), paramsProvider.get(), hotelValidatorProvider.get(), carValidatorProvider.get(), helperProvider.get(), usherHelperProvider.get(), radiusHelperProvider.get(), activityHelperProvider.get(), locationManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor that returns a new factory on each call rather than a
     * shared one.
     */
    public static HwCommonModule_ProvideHwDeepLinkingHelperFactory create(Provider<Context> contextProvider, Provider<MarketingParameters> paramsProvider, Provider<HotelSearchModelValidator> hotelValidatorProvider, Provider<CarsSearchModelValidator> carValidatorProvider, Provider<IHwOmnitureHelper> helperProvider, Provider<IUsherHelper> usherHelperProvider, Provider<IHwRadiusHelper> radiusHelperProvider, Provider<IHwActivityHelper> activityHelperProvider, Provider<IHwLocationManager> locationManagerProvider) {
        return new HwCommonModule_ProvideHwDeepLinkingHelperFactory(contextProvider, paramsProvider, hotelValidatorProvider, carValidatorProvider, helperProvider, usherHelperProvider, radiusHelperProvider, activityHelperProvider, locationManagerProvider);
    }

    /**
     * Usable without a factory instance when all nine arguments are already at hand.
     */
    public static IHwDeepLinkingHelper provideHwDeepLinkingHelper(Context context, MarketingParameters params, HotelSearchModelValidator hotelValidator, CarsSearchModelValidator carValidator, IHwOmnitureHelper helper, IUsherHelper usherHelper, IHwRadiusHelper radiusHelper, IHwActivityHelper activityHelper, IHwLocationManager locationManager) {
        // checkNotNull throws NullPointerException with this message if the module method returns
        // null, so callers of get never receive null.
        return Preconditions.checkNotNull(HwCommonModule.provideHwDeepLinkingHelper(context, params, hotelValidator, carValidator, helper, usherHelper, radiusHelper, activityHelper, locationManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
