/*
 * Defines the activity-scoped graph for HotelUgcPhotosActivity. Its Builder takes the activity and
 * an ActivitySubcomponent, and the built component's inject method fills the activity's fields.
 */
package com.fenlario.hotels.ugcphotos.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.ugcphotos.activity.HotelUgcPhotosActivity;

@ActivityScope
public interface HotelUgcPhotosActivityComponent {
    void inject(HotelUgcPhotosActivity activity);

    interface Builder {
        Builder activity(HotelUgcPhotosActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        HotelUgcPhotosActivityComponent build();
    }
}
