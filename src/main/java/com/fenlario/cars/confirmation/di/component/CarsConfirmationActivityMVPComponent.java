/*
 * Dagger subcomponent that injects CarsConfirmationActivityMVP, using the bindings in
 * CarsConfirmationActivityMVPModule.
 */
package com.fenlario.cars.confirmation.di.component;

import com.fenlario.cars.confirmation.activity.CarsConfirmationActivityMVP;
import com.fenlario.cars.confirmation.di.module.CarsConfirmationActivityMVPModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent (modules = {CarsConfirmationActivityMVPModule.class})
public interface CarsConfirmationActivityMVPComponent {

    // Fills the activity's injected fields from this component; call it once the builder has
    // produced the component.
    void inject(CarsConfirmationActivityMVP carsConfirmationActivityMVP);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the activity and the parent ActivitySubcomponent, then call build() to get a
         * component for this single activity.
         */
        CarsConfirmationActivityMVPComponent.Builder activity(CarsConfirmationActivityMVP activity);
        CarsConfirmationActivityMVPComponent.Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        CarsConfirmationActivityMVPComponent build();
    }
}
