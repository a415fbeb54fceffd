/*
 * Wraps HwAppModule.provideRepositoryAccess as a Factory: get() reads the RequestMetadata and a
 * Context from the stored providers and returns a new RepositoryAccess whose token lambda captures
 * that Context. Nothing is cached, so two get() calls produce two repositories, each with its own
 * lambda.
 */
package com.fenlario.hotels.di.module;

import android.content.Context;

import com.fenlario.common.api.request.RequestMetadata;
import com.fenlario.repository.IRepositoryHotelDeals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HwAppModule_ProvideRepositoryAccessFactory implements Factory<IRepositoryHotelDeals> {
  private final Provider<RequestMetadata> requestMetadataProvider;

  private final Provider<Context> contextProvider;

  public HwAppModule_ProvideRepositoryAccessFactory(
      Provider<RequestMetadata> requestMetadataProvider, Provider<Context> contextProvider) {
    this.requestMetadataProvider = requestMetadataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IRepositoryHotelDeals get() {
    // Context is resolved on every call; the repository looks the OAuth token up per request.
    return provideRepositoryAccess(requestMetadataProvider.get(), contextProvider.get());
  }

  public static HwAppModule_ProvideRepositoryAccessFactory create(
      Provider<RequestMetadata> requestMetadataProvider, Provider<Context> contextProvider) {
    // create forwards both providers to the constructor unchanged.
    return new HwAppModule_ProvideRepositoryAccessFactory(requestMetadataProvider, contextProvider);
  }

  public static IRepositoryHotelDeals provideRepositoryAccess(RequestMetadata requestMetadata,
      Context context) {
    // Preconditions turns a null repository from the module into a NullPointerException with this
    // message, so injection fails at the point of creation.
    return Preconditions.checkNotNull(HwAppModule.provideRepositoryAccess(requestMetadata, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
