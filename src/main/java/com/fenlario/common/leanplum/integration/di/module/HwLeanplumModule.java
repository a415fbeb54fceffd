/*
 * Supplies the IHwLeanplum implementation for injection: provideLeanplum, marked @AppScope,
 * constructs a new HwLeanplum on each call.
 */
package com.fenlario.common.leanplum.integration.di.module;

import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.leanplum.integration.HwLeanplum;
import com.fenlario.di.scopes.AppScope;

public class HwLeanplumModule {

    @AppScope
    static IHwLeanplum provideLeanplum() {
        return new HwLeanplum();
    }

}
