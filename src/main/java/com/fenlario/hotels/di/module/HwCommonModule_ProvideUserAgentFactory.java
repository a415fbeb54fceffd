/*
 * Supplies a UserAgent to the injection graph: get() asks both providers for a Context and a
 * Logger on every call and passes them to HwCommonModule.provideUserAgent. create builds the
 * factory from the two providers, and the static provideUserAgent lets callers run the same
 * provision with instances they already hold.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.api.UserAgent;
import com.fenlario.common.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwCommonModule_ProvideUserAgentFactory implements Factory<UserAgent> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public HwCommonModule_ProvideUserAgentFactory(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {  
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserAgent get() {  
    return provideUserAgent(contextProvider.get(), loggerProvider.get());
  }

  public static HwCommonModule_ProvideUserAgentFactory create(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {  
    return new HwCommonModule_ProvideUserAgentFactory(contextProvider, loggerProvider);
  }

  public static UserAgent provideUserAgent(Context context, Logger logger) {  
    // A null result from the module throws NullPointerException with this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(HwCommonModule.provideUserAgent(context, logger), "Cannot return null from a non-@Nullable @Provides method"
        );
  }
}
