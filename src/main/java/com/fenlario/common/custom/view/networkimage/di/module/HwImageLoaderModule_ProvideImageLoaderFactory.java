/*
 * Supplies image loaders to the injector. Each get() pulls an application and a request queue from
 * their providers and passes them to the module method. Nothing is cached here, so each get()
 * builds a new loader with new caches.
 */
package com.fenlario.common.custom.view.networkimage.di.module;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.fenlario.common.api.IHwImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwImageLoaderModule_ProvideImageLoaderFactory implements Factory<IHwImageLoader> {

    private final Provider<Application> applicationProvider;
    private final Provider<RequestQueue> requestQueueProvider;

    public HwImageLoaderModule_ProvideImageLoaderFactory(Provider<Application> applicationProvider,
        Provider<RequestQueue> requestQueueProvider) {
        this.applicationProvider = applicationProvider;
        this.requestQueueProvider = requestQueueProvider;
    }

    @Override
    public IHwImageLoader get() {
        return provideImageLoader(applicationProvider.get(), requestQueueProvider.get());
    }

    public static HwImageLoaderModule_ProvideImageLoaderFactory create(
        Provider<Application> applicationProvider,
        Provider<RequestQueue> requestQueueProvider) {
        return new HwImageLoaderModule_ProvideImageLoaderFactory(applicationProvider,
            requestQueueProvider);
    }

    public static IHwImageLoader provideImageLoader(Application application,
        RequestQueue requestQueue) {
        // A null result from the module fails here with a NullPointerException carrying this
        // message, so it is never returned.
        return Preconditions.checkNotNull(HwImageLoaderModule.provideImageLoader(application, requestQueue),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
