/*
 * Declares an activity-scoped component that fills the members of HotelDetailsMixedModeActivity.
 * Its Builder must receive the parent ActivitySubcomponent and the activity before build() returns
 * the component.
 */
package com.fenlario.hotels.details.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity;

@ActivityScope
public interface HotelDetailsActivityComponent {

    void inject(HotelDetailsMixedModeActivity activity);

    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent appComponent);
        Builder activity(HotelDetailsMixedModeActivity activity);

        HotelDetailsActivityComponent build();
    }
}
