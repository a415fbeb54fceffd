/*
 * Dagger factory that produces IHwUberHelper by delegating to HwUberModule's static provider
 * method. It resolves the data access layer from its Provider on each get call. The module's
 * result is checked for null, and a null result makes checkNotNull throw. Any reuse of one
 * instance comes from the surrounding component's scoping, not from this factory.
 */
package com.fenlario.common.uber.di.module;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.uber.api.IHwUberHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HwUberModule_ProvideHwCardIOFactory implements Factory<IHwUberHelper> {
  private final Provider<IDataAccessLayer> dataAccessLayerProvider;

  public HwUberModule_ProvideHwCardIOFactory(Provider<IDataAccessLayer> dataAccessLayerProvider) {  
    this.dataAccessLayerProvider = dataAccessLayerProvider;
  }

  /**
   * A new helper is built on every call; this class does no caching itself.
   */
  @Override public IHwUberHelper get() {  
    return proxyProvideHwCardIO(dataAccessLayerProvider.get());
  }

  public static HwUberModule_ProvideHwCardIOFactory create(Provider<IDataAccessLayer> dataAccessLayerProvider) {  
    return new HwUberModule_ProvideHwCardIOFactory(dataAccessLayerProvider);
  }

  /** Proxies {@link HwUberModule#provideHwCardIO(IDataAccessLayer)}. */
  public static IHwUberHelper proxyProvideHwCardIO(IDataAccessLayer dataAccessLayer) {  
    // Fails with the given message if the module method ever returns null.
    return Preconditions.checkNotNull(
        HwUberModule.provideHwCardIO(dataAccessLayer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
