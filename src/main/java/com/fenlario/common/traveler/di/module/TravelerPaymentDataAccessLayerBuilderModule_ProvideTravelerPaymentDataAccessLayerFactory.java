/*
 * Factory that produces the traveler payment data access layer for the injection graph. It stores
 * providers for the Context and the subcomponent builder. On each get() it resolves only the
 * Context, passes the builder provider on unresolved to the module method, and rejects a null
 * result. The static create method builds a factory, and the static provide method calls the
 * module method directly with the same null check.
 */
package com.fenlario.common.traveler.di.module;

import android.content.Context;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.di.subcomponent.TravelerPaymentDataAccessLayerSubComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory implements Factory<ITravelerPaymentDataAccessLayer> {
  private final Provider<Context> contextProvider;

  private final Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider;

  public TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory(
      Provider<Context> contextProvider,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider) {
    this.contextProvider = contextProvider;
    this.componentBuilderProvider = componentBuilderProvider;
  }

  /**
   * This factory keeps no instance. Every get() call builds a new data access layer, so any reuse
   * has to come from scoping applied around it.
   */
  @Override
  public ITravelerPaymentDataAccessLayer get() {
    return provideTravelerPaymentDataAccessLayer(contextProvider.get(), componentBuilderProvider);
  }

  public static TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory create(
      Provider<Context> contextProvider,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider) {
    return new TravelerPaymentDataAccessLayerBuilderModule_ProvideTravelerPaymentDataAccessLayerFactory(contextProvider, componentBuilderProvider);
  }

  public static ITravelerPaymentDataAccessLayer provideTravelerPaymentDataAccessLayer(
      Context context,
      Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the given
    // message, so callers never receive null.
    return Preconditions.checkNotNull(TravelerPaymentDataAccessLayerBuilderModule.provideTravelerPaymentDataAccessLayer(context, componentBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
