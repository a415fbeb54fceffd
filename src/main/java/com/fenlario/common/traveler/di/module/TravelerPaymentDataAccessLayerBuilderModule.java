/*
 * Supplies the app-scoped traveler payment data access layer by building
 * TravelerPaymentDataAccessLayer from a Context and a provider of its subcomponent builder.
 */
package com.fenlario.common.traveler.di.module;

import android.content.Context;

import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.di.subcomponent.TravelerPaymentDataAccessLayerSubComponent;
import com.fenlario.di.scopes.AppScope;

import javax.inject.Provider;

public class TravelerPaymentDataAccessLayerBuilderModule {

    /**
     * The builder arrives as a Provider and is not resolved here, so no builder is obtained until
     * the data access layer calls get() on it.
     */
    @AppScope
    static ITravelerPaymentDataAccessLayer provideTravelerPaymentDataAccessLayer(Context context,
                                                                               Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> componentBuilderProvider) {
        return new TravelerPaymentDataAccessLayer(context, componentBuilderProvider);
    }
}
