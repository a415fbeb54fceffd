/*
 * Supplies IHwUberHelper as a single app-scoped HwUberHelper built on the injected data access
 * layer. The method name is unrelated to what it provides.
 */
package com.fenlario.common.uber.di.module;

import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.uber.HwUberHelper;
import com.fenlario.common.uber.api.IHwUberHelper;
import com.fenlario.di.scopes.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HwUberModule {

    @AppScope
    @Provides
    static IHwUberHelper provideHwCardIO(IDataAccessLayer dataAccessLayer)
    {
        return new HwUberHelper(dataAccessLayer);
    }
}
