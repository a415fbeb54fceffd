/*
 * Abstract binding declaration that lets a TravelerPaymentActivity instance serve as the
 * ITravelerPaymentNavController under the activity scope.
 */
package com.fenlario.common.travelerpayment.di.module;

import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.di.scopes.ActivityScope;

public abstract class TravelerPaymentActivityModule {
    @ActivityScope
    public abstract ITravelerPaymentNavController bindBookingInfoNavController(TravelerPaymentActivity activity);
}
