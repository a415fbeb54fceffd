/*
 * Supplies IHwBaseActivityHelper by taking an IHwActivityHelper from the held provider on each get
 * call and passing it through HwCommonModule.provideBaseActivityHelper. The static method wraps
 * that call in a null check, so a null result fails at once with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideBaseActivityHelperFactory implements Factory<IHwBaseActivityHelper> {
  private final Provider<IHwActivityHelper> helperProvider;

  public HwCommonModule_ProvideBaseActivityHelperFactory(Provider<IHwActivityHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public IHwBaseActivityHelper get() {
    // Nothing is cached here; each call asks the provider again, so whether the same helper comes
    // back depends on that provider's scope.
    return provideBaseActivityHelper(helperProvider.get());
  }

  public static HwCommonModule_ProvideBaseActivityHelperFactory create(Provider<IHwActivityHelper> helperProvider) {
    return new HwCommonModule_ProvideBaseActivityHelperFactory(helperProvider);
  }

  public static IHwBaseActivityHelper provideBaseActivityHelper(IHwActivityHelper helper) {
    return Preconditions.checkNotNull(
        HwCommonModule.provideBaseActivityHelper(helper), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
