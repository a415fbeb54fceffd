package com.fenlario.cars.farefinder.di.component;

import com.fenlario.cars.farefinder.activity.CarsFullScreenAutocompleteActivity;
import com.fenlario.cars.farefinder.di.module.FullScreenAutoCompleteMVPModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Unlike the fare-finder component, this one lists no fragment builder module itself; the injector
 * of its CarsFullScreenAutocompleteFragment comes in through FullScreenAutoCompleteMVPModule.
 */
@Subcomponent(
        modules = {
                FullScreenAutoCompleteMVPModule.class,
        }
)
@ActivityScope
public interface CarsFullScreenAutocompleteActivityComponent {

    void inject(CarsFullScreenAutocompleteActivity activity);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Supplies the activity instance to the graph. build() cannot provide it otherwise.
         */
        @BindsInstance
        Builder activity(CarsFullScreenAutocompleteActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        CarsFullScreenAutocompleteActivityComponent build();
    }
}
