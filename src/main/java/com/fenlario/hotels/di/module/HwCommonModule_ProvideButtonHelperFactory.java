/*
 * Supplies IHwButtonHelper by fetching a Context from the held provider and passing it to
 * HwCommonModule.provideButtonHelper; a null result is rejected with a NullPointerException.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.button.api.IHwButtonHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideButtonHelperFactory implements Factory<IHwButtonHelper> {
  private final Provider<Context> contextProvider;

  public HwCommonModule_ProvideButtonHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IHwButtonHelper get() {
    // The provider is asked on every call and the module method constructs a new helper each time,
    // so one shared instance comes only from scoping in the component.
    return provideButtonHelper(contextProvider.get());
  }

  public static HwCommonModule_ProvideButtonHelperFactory create(Provider<Context> contextProvider) {
    return new HwCommonModule_ProvideButtonHelperFactory(contextProvider);
  }

  public static IHwButtonHelper provideButtonHelper(Context context) {
    return Preconditions.checkNotNull(
        HwCommonModule.provideButtonHelper(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
