/*
 * Declares the activity-scoped injector for the results autocomplete filter activity. Its builder
 * is seeded with the activity and an ActivitySubcomponent, and build() produces the component
 * whose inject() fills the activity's fields.
 */
package com.fenlario.hotels.results.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.results.activity.HotelResultsAutocompleteFilterActivity;

@ActivityScope
public interface HotelResultsAutocompleteFilterActivityComponent {
    void inject(HotelResultsAutocompleteFilterActivity activity);

    @SuppressWarnings({"squid:S00112"})
    interface Builder {
        Builder activity(HotelResultsAutocompleteFilterActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        HotelResultsAutocompleteFilterActivityComponent build();
    }
}
