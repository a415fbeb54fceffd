/*
 * Declares how a currency activity is injected: a Builder takes the activity and an
 * ActivitySubcomponent, and build() returns a component whose inject fills the activity.
 */
package com.fenlario.common.currency.di.component;

import com.fenlario.common.currency.activity.HwCurrencyActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface HwCurrencyActivityComponent {

    void inject(HwCurrencyActivity activity);

    interface Builder {

        Builder activity(HwCurrencyActivity activity);

        Builder appSubcomponent(ActivitySubcomponent component);

        HwCurrencyActivityComponent build();
    }
}
