/*
 * Wraps HwRadiusModule.provideRadiusHelper as a factory. It holds one provider per dependency, and
 * on each get() it resolves all seven and passes them to the module method. The static
 * provideRadiusHelper rejects a null result, so get() never hands back null. Nothing is cached
 * here, so each call yields whatever the module method builds.
 */
package com.fenlario.common.radius.di.module;

import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.gms.api.IHwGoogleApiClient;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.tealium.api.ITealiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwRadiusModule_ProvideRadiusHelperFactory implements Factory<IHwRadiusHelper> {
  /**
   * Each provider is held unresolved until get(); there is one field per module-method parameter.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IDataAccessLayer> dataAccessLayerProvider;

  private final Provider<IHwGoogleApiClient> googleApiClientProvider;

  private final Provider<IDeviceInfo> deviceInfoProvider;

  private final Provider<UserAgent> userAgentProvider;

  private final Provider<IHwFacebook> facebookProvider;

  private final Provider<ITealiumHelper> tealiumHelperProvider;

  public HwRadiusModule_ProvideRadiusHelperFactory(Provider<Context> contextProvider,
      Provider<IDataAccessLayer> dataAccessLayerProvider,
      Provider<IHwGoogleApiClient> googleApiClientProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<UserAgent> userAgentProvider,
      Provider<IHwFacebook> facebookProvider, Provider<ITealiumHelper> tealiumHelperProvider) {
    this.contextProvider = contextProvider;
    this.dataAccessLayerProvider = dataAccessLayerProvider;
    this.googleApiClientProvider = googleApiClientProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userAgentProvider = userAgentProvider;
    this.facebookProvider = facebookProvider;
    this.tealiumHelperProvider = tealiumHelperProvider;
  }

  @Override
  public IHwRadiusHelper get() {
    // Resolves the providers in parameter order on every call, so each call builds a new helper
    // through the module.
    return provideRadiusHelper(contextProvider.get(), dataAccessLayerProvider.get(), googleApiClientProvider.get(), deviceInfoProvider.get(), userAgentProvider.get(), facebookProvider.get(), tealiumHelperProvider.get());
  }

  /**
   * Same as the constructor; all seven provider types differ, so a misordered call fails to
   * compile.
   */
  public static HwRadiusModule_ProvideRadiusHelperFactory create(
      Provider<Context> contextProvider, Provider<IDataAccessLayer> dataAccessLayerProvider,
      Provider<IHwGoogleApiClient> googleApiClientProvider,
      Provider<IDeviceInfo> deviceInfoProvider, Provider<UserAgent> userAgentProvider,
      Provider<IHwFacebook> facebookProvider, Provider<ITealiumHelper> tealiumHelperProvider) {
    return new HwRadiusModule_ProvideRadiusHelperFactory(contextProvider, dataAccessLayerProvider, googleApiClientProvider, deviceInfoProvider, userAgentProvider, facebookProvider, tealiumHelperProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module returns null; otherwise it returns the helper unchanged.
   */
  public static IHwRadiusHelper provideRadiusHelper(Context context,
      IDataAccessLayer dataAccessLayer, IHwGoogleApiClient googleApiClient, IDeviceInfo deviceInfo,
      UserAgent userAgent, IHwFacebook facebook, ITealiumHelper tealiumHelper) {
    return Preconditions.checkNotNull(HwRadiusModule.provideRadiusHelper(context, dataAccessLayer, googleApiClient, deviceInfo, userAgent, facebook, tealiumHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
