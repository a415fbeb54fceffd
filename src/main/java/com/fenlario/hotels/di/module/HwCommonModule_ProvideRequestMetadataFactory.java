/*
 * Supplies RequestMetadata built from a UserAgent and an IDeviceInfo. get resolves both providers
 * and passes the values through provideRequestMetadata to HwCommonModule, rejecting a null result.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.request.RequestMetadata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideRequestMetadataFactory implements Factory<RequestMetadata> {

    private final Provider<UserAgent> userAgentProvider;

    private final Provider<IDeviceInfo> deviceInfoProvider;

    /**
     * Keeps the two providers without calling them, so neither the user agent nor the device info
     * is looked up until get.
     */
    public HwCommonModule_ProvideRequestMetadataFactory(Provider<UserAgent> userAgentProvider, Provider<IDeviceInfo> deviceInfoProvider) {
        this.userAgentProvider = userAgentProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public RequestMetadata get() {
        // The user agent is resolved before the device info, and the module method is called again
        // on each get.
        return provideRequestMetadata(userAgentProvider.get(), deviceInfoProvider.get());
    }

    public static HwCommonModule_ProvideRequestMetadataFactory create(Provider<UserAgent> userAgentProvider, Provider<IDeviceInfo> deviceInfoProvider) {
        return new HwCommonModule_ProvideRequestMetadataFactory(userAgentProvider, deviceInfoProvider);
    }

    public static RequestMetadata provideRequestMetadata(UserAgent userAgent, IDeviceInfo deviceInfo) {
        // Null from the module becomes a NullPointerException.
        return Preconditions.checkNotNull(HwCommonModule.provideRequestMetadata(userAgent, deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
