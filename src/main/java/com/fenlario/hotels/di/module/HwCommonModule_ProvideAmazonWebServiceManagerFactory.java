/*
 * Dagger factory that supplies the IAmazonWebServiceManager binding by passing the Context from
 * its provider to HwCommonModule.provideAmazonWebServiceManager. get() asks the provider for a
 * fresh Context on each call and caches nothing, so every get() calls the module method again.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HwCommonModule_ProvideAmazonWebServiceManagerFactory implements Factory<IAmazonWebServiceManager> {
  private final Provider<Context> contextProvider;

  public HwCommonModule_ProvideAmazonWebServiceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IAmazonWebServiceManager get() {
    return proxyProvideAmazonWebServiceManager(contextProvider.get());
  }

  public static HwCommonModule_ProvideAmazonWebServiceManagerFactory create(
      Provider<Context> contextProvider) {
    return new HwCommonModule_ProvideAmazonWebServiceManagerFactory(contextProvider);
  }

  public static IAmazonWebServiceManager proxyProvideAmazonWebServiceManager(Context context) {
    // A null from the module method throws here with the given message, so callers never receive
    // null from this binding.
    return Preconditions.checkNotNull(HwCommonModule.provideAmazonWebServiceManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
