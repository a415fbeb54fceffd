/*
 * Makes any request for ILearnMoreNavController receive the graph's LearnMoreActivity instance,
 * held once per activity scope, so navigation calls reach the activity.
 */
package com.fenlario.learnmore.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.learnmore.activity.LearnMoreActivity;
import com.fenlario.learnmore.api.ILearnMoreNavController;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnMoreActivityModule {

    @Binds
    @ActivityScope
    public abstract ILearnMoreNavController bindLearnMoreNavController(LearnMoreActivity learnMoreActivity);

}
