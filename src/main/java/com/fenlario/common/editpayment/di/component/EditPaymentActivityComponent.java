/*
 * Declares an activity-scoped injection component for EditPaymentActivity: its Builder takes the
 * activity and an ActivitySubcomponent, build() creates the component, and inject fills the
 * activity's members.
 */
package com.fenlario.common.editpayment.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.editpayment.activity.EditPaymentActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface EditPaymentActivityComponent {
    interface Builder{
        Builder activity(EditPaymentActivity activity);
        Builder appSubcomponent(ActivitySubcomponent component);
        EditPaymentActivityComponent build();
    }
    void inject(EditPaymentActivity activity);
}
