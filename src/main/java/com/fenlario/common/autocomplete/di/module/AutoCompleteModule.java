/*
 * Supplies the IAutoCompleteDataSource binding by building AutoCompleteDataSource from an injected
 * Context and IDataAccessLayer, and @ActivityScope keeps one instance per activity-scoped
 * component.
 */
package com.fenlario.common.autocomplete.di.module;

import android.content.Context;

import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.autocomplete.model.AutoCompleteDataSource;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AutoCompleteModule {

    @Provides
    @ActivityScope
    static IAutoCompleteDataSource provideAutoCompleteDataSource(Context context, IDataAccessLayer dataAccessLayer) {
        // Construction parses the hotel asset file synchronously, so providing this binding blocks
        // on file I/O.
        return new AutoCompleteDataSource(context, dataAccessLayer);
    }

}
