/*
 * Dagger subcomponent that injects CarsPreConfirmationActivity, using the bindings in
 * CarsPreConfirmationActivityModule.
 */
package com.fenlario.cars.confirmation.di.component;

import com.fenlario.cars.confirmation.activity.CarsPreConfirmationActivity;
import com.fenlario.cars.confirmation.di.module.CarsPreConfirmationActivityModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Subcomponent;

@Subcomponent (modules = {CarsPreConfirmationActivityModule.class})
@ActivityScope
public interface CarsPreConfirmationActivityComponent {

    // Fills the activity's injected fields; call it once build() has returned the component.
    void inject(CarsPreConfirmationActivity carsPreConfirmationActivity);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the activity and the parent ActivitySubcomponent, then call build() to get a
         * component for this single activity.
         */
        CarsPreConfirmationActivityComponent.Builder activity(CarsPreConfirmationActivity activity);
        CarsPreConfirmationActivityComponent.Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        CarsPreConfirmationActivityComponent build();
    }
}
