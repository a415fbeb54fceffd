/*
 * Supplies the app's IHwCardIO as a new HwCardIO, with the provider method marked @AppScope.
 */
package com.fenlario.common.cardio.di.module;

import com.fenlario.common.cardio.HwCardIO;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.di.scopes.AppScope;

public class HwCardIOModule {
    @AppScope
    static IHwCardIO provideHwCardIO() {
        return new HwCardIO();
    }
}
