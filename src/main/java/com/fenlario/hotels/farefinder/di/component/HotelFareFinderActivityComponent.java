/*
 * Activity-scoped Dagger component that injects HotelFareFinderActivity. It takes its presenter
 * binding from HotelFareFinderActivityModule and its other dependencies from an
 * ActivitySubcomponent. The builder needs both the activity instance and that subcomponent before
 * build().
 */
package com.fenlario.hotels.farefinder.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.farefinder.di.module.HotelFareFinderActivityModule;
import com.fenlario.hotels.farefinder.view.HotelFareFinderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component (
    modules = {HotelFareFinderActivityModule.class}, dependencies = {ActivitySubcomponent.class}
)
public interface HotelFareFinderActivityComponent {

    void inject(HotelFareFinderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance Builder activity(HotelFareFinderActivity activity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        HotelFareFinderActivityComponent build();
    }
}
