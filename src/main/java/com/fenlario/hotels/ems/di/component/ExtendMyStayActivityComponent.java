/*
 * Activity-scoped interface that injects an ExtendMyStayActivity. Its nested Builder takes the
 * activity and an ActivitySubcomponent, and build() then returns the component.
 */
package com.fenlario.hotels.ems.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.ems.activity.ExtendMyStayActivity;

@ActivityScope
public interface ExtendMyStayActivityComponent {
    void inject(ExtendMyStayActivity instance);

    interface Builder {
        Builder activity(ExtendMyStayActivity activity);

        ExtendMyStayActivityComponent build();

        Builder appSubcomponent(ActivitySubcomponent subComponent);
    }
}
