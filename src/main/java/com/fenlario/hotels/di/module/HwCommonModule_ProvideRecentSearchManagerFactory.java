/*
 * Supplies IRecentSearchManager from three dependencies: the application, the data access layer
 * and the customer profile. The constructor and create store their providers. get resolves all
 * three and passes them through provideRecentSearchManager to HwCommonModule, which must not
 * return null. Nothing is cached, so each get repeats the three lookups and the module call.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.model.user.ICustomerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideRecentSearchManagerFactory implements Factory<IRecentSearchManager> {

    private final Provider<Application> applicationProvider;

    private final Provider<IDataAccessLayer> dataAccessLayerProvider;

    /**
     * Its value reaches the module method as the userProfile parameter.
     */
    private final Provider<ICustomerProfile> customerProfileProvider;

    public HwCommonModule_ProvideRecentSearchManagerFactory(Provider<Application> applicationProvider, Provider<IDataAccessLayer> dataAccessLayerProvider, Provider<ICustomerProfile> customerProfileProvider) {
        this.applicationProvider = applicationProvider;
        this.dataAccessLayerProvider = dataAccessLayerProvider;
        // Storing the providers here resolves none of them, so no lookup happens until get.
        this.customerProfileProvider = customerProfileProvider;
    }

    @Override
    public IRecentSearchManager get() {
        // Providers are resolved left to right: the application, then the data access layer, then
        // the customer profile.
        return provideRecentSearchManager(applicationProvider.get(), dataAccessLayerProvider.get(), customerProfileProvider.get());
    }

    public static HwCommonModule_ProvideRecentSearchManagerFactory create(Provider<Application> applicationProvider, Provider<IDataAccessLayer> dataAccessLayerProvider, Provider<ICustomerProfile> customerProfileProvider) {
        return new HwCommonModule_ProvideRecentSearchManagerFactory(applicationProvider, dataAccessLayerProvider, customerProfileProvider);
    }

    public static IRecentSearchManager provideRecentSearchManager(Application application, IDataAccessLayer dataAccessLayer, ICustomerProfile userProfile) {
        // A null manager triggers NullPointerException with this message.
        return Preconditions.checkNotNull(HwCommonModule.provideRecentSearchManager(application, dataAccessLayer, userProfile), "Cannot return null from a non-@Nullable @Provides method");
    }
}
