/*
 * A Dagger subcomponent with one instance per activity scope that injects LearnMoreActivity. Its
 * two modules add the nav-controller binding and the map entry for the fragment's injector
 * factory.
 */
package com.fenlario.learnmore.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.learnmore.activity.LearnMoreActivity;
import com.fenlario.learnmore.di.module.LearnMoreActivityModule;
import com.fenlario.learnmore.di.module.LearnMoreFragmentBuilderModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {LearnMoreFragmentBuilderModule.class, LearnMoreActivityModule.class, })
public interface LearnMoreActivityComponent {

    // Fills the @Inject members of the given activity from this graph.
    void inject(LearnMoreActivity activity);


    @Subcomponent.Builder
    interface Builder {
        /**
         * The builder takes the activity and an ActivitySubcomponent before build() returns the
         * component.
         */
        Builder activity(LearnMoreActivity learnMoreActivity);
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        LearnMoreActivityComponent build();
    }
}
