/*
 * Implements Dagger's Factory for the data source binding. It holds providers for Context and
 * IDataAccessLayer, resolves both on every get() call and passes them to AutoCompleteModule's
 * static provider method, so each call constructs a new AutoCompleteDataSource. The static helper
 * turns a null result into a NullPointerException carrying the given message, so get() never
 * returns null.
 */
package com.fenlario.common.autocomplete.di.module;

import android.content.Context;

import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.datalayer.api.IDataAccessLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AutoCompleteModule_ProvideAutoCompleteDataSourceFactory
    implements Factory<IAutoCompleteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IDataAccessLayer> mDataAccessLayerProvider;

  public AutoCompleteModule_ProvideAutoCompleteDataSourceFactory(
      Provider<Context> contextProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    this.contextProvider = contextProvider;
    this.mDataAccessLayerProvider = mDataAccessLayerProvider;
  }

  @Override
  public IAutoCompleteDataSource get() {
    return provideAutoCompleteDataSource(contextProvider.get(), mDataAccessLayerProvider.get());
  }

  /**
   * Static way to create the factory, taking the same two providers as the constructor.
   */
  public static AutoCompleteModule_ProvideAutoCompleteDataSourceFactory create(
      Provider<Context> contextProvider, Provider<IDataAccessLayer> mDataAccessLayerProvider) {
    return new AutoCompleteModule_ProvideAutoCompleteDataSourceFactory(
        contextProvider, mDataAccessLayerProvider);
  }

  public static IAutoCompleteDataSource provideAutoCompleteDataSource(
      Context context, IDataAccessLayer dataAccessLayer) {
    return Preconditions.checkNotNull(
        AutoCompleteModule.provideAutoCompleteDataSource(context, dataAccessLayer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
