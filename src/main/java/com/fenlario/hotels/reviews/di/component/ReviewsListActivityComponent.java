/*
 * Describes an activity-scoped component for ReviewsListActivity: its Builder takes an
 * ActivitySubcomponent and the activity, build() returns the component, and inject receives that
 * activity.
 */
package com.fenlario.hotels.reviews.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.reviews.activity.ReviewsListActivity;

@ActivityScope
public interface ReviewsListActivityComponent {

    void inject(ReviewsListActivity activity);

    interface Builder {

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        Builder activity(ReviewsListActivity activity);

        ReviewsListActivityComponent build();
    }
}
