/*
 * Declares an ActivityScope component whose inject fills a RoomTypeSelectionActivity. Its Builder
 * needs both the activity and an ActivitySubcomponent before build() returns the component, and
 * each setter returns the Builder so the calls can be chained.
 */
package com.fenlario.hotels.roomtype.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.roomtype.activity.RoomTypeSelectionActivity;

@ActivityScope
public interface RoomTypeSelectionActivityComponent {

    void inject(RoomTypeSelectionActivity activity);

    interface Builder {
        Builder activity(RoomTypeSelectionActivity hotelDescriptionActivity);
        Builder appSubcomponent(ActivitySubcomponent appComponent);
        RoomTypeSelectionActivityComponent build();
    }
}
