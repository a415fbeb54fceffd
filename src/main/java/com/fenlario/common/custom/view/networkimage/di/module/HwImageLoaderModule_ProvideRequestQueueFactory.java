/*
 * Supplies Volley request queues by passing the application from its provider to the module
 * method. Nothing is cached here, so each get() creates and starts a fresh queue.
 */
package com.fenlario.common.custom.view.networkimage.di.module;

import android.app.Application;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwImageLoaderModule_ProvideRequestQueueFactory 
        implements Factory<RequestQueue> {
    
    private final Provider<Application> applicationProvider;

    public HwImageLoaderModule_ProvideRequestQueueFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RequestQueue get() {
        return provideRequestQueue(applicationProvider.get());
    }

    public static HwImageLoaderModule_ProvideRequestQueueFactory create(Provider<Application> applicationProvider) {
        return new HwImageLoaderModule_ProvideRequestQueueFactory(applicationProvider);
    }

    public static RequestQueue provideRequestQueue(Application application) {
        // A null queue from the module fails here with a NullPointerException carrying this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(HwImageLoaderModule.provideRequestQueue(application),
                        "Cannot return null from a non-@Nullable @Provides method");
    }
}
