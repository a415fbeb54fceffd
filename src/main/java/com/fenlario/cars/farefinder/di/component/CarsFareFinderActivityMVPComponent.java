/*
 * Activity-scoped Dagger subcomponent for CarsFareFinderActivityMVP. It combines the presenter
 * module with two fragment builder modules, so the activity's fragments can be injected through
 * it. Bindings marked @ActivityScope are shared for the life of one component instance.
 */
package com.fenlario.cars.farefinder.di.component;

import com.fenlario.cars.farefinder.activity.CarsFareFinderActivityMVP;
import com.fenlario.cars.farefinder.di.module.CarsFareFinderActivityMVPModule;
import com.fenlario.cars.farefinder.di.module.CarsFareFinderFragmentBuilderModule;
import com.fenlario.cars.farefinder.di.module.CarsFullScreenAutocompleteFragmentBuilderModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(
        modules = {
                CarsFareFinderActivityMVPModule.class,
                CarsFareFinderFragmentBuilderModule.class,
                CarsFullScreenAutocompleteFragmentBuilderModule.class
        }
)
@ActivityScope
public interface CarsFareFinderActivityMVPComponent {
    void inject(CarsFareFinderActivityMVP activity);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Puts the given activity object into the graph. A builder left without it makes build()
         * throw IllegalStateException.
         */
        @BindsInstance
        Builder activity(CarsFareFinderActivityMVP activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        CarsFareFinderActivityMVPComponent build();
    }
}
