/*
 * Supplies the IHwDevicePrint binding as a new HwDevicePrint around the given Application, with
 * the provider method marked @AppScope.
 */
package com.fenlario.common.deviceprint.di.module;

import android.app.Application;

import com.fenlario.common.deviceprint.HwDevicePrint;
import com.fenlario.common.deviceprint.api.IHwDevicePrint;
import com.fenlario.di.scopes.AppScope;

public class HwDevicePrintModule {

    @AppScope
    static IHwDevicePrint provideHwDevicePrint(Application app){
        return new HwDevicePrint(app);
    };
}
