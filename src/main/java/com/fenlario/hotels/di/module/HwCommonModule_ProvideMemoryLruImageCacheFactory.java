/*
 * Supplies the MemoryLruImageCache by resolving the Application provider on each get and passing
 * the value to HwCommonModule.provideMemoryLruImageCache, which must not return null.
 */
package com.fenlario.hotels.di.module;

import android.app.Application;

import com.fenlario.common.cache.MemoryLruImageCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideMemoryLruImageCacheFactory implements Factory<MemoryLruImageCache> {

    private final Provider<Application> applicationProvider;

    public HwCommonModule_ProvideMemoryLruImageCacheFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MemoryLruImageCache get() {
        // Each get resolves the application again and calls the module again, so this class by
        // itself does not make one cache shared between callers.
        return provideMemoryLruImageCache(applicationProvider.get());
    }

    public static HwCommonModule_ProvideMemoryLruImageCacheFactory create(Provider<Application> applicationProvider) {
        return new HwCommonModule_ProvideMemoryLruImageCacheFactory(applicationProvider);
    }

    public static MemoryLruImageCache provideMemoryLruImageCache(Application application) {
        // Fails with NullPointerException if the module gives back null.
        return Preconditions.checkNotNull(HwCommonModule.provideMemoryLruImageCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
