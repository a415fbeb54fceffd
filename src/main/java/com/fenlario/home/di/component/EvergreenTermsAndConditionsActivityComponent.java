package com.fenlario.home.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.home.activity.EvergreenTermsAndConditionsActivity;

/**
 * Marked ActivityScope. Its implementation takes every dependency from the supplied activity
 * subcomponent and throws if that subcomponent returns null for a field.
 */
@ActivityScope
public interface EvergreenTermsAndConditionsActivityComponent {

    void inject(EvergreenTermsAndConditionsActivity evergreenTermsAndConditionsActivity);

    /**
     * Builds the component from the activity and the activity subcomponent it draws its
     * dependencies from.
     */
    interface Builder {
        Builder activity(EvergreenTermsAndConditionsActivity activity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        EvergreenTermsAndConditionsActivityComponent build();
    }

}
