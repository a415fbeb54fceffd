/*
 * Adds SocialShareDialogFragment's subcomponent builder to Dagger's class-keyed map of
 * AndroidInjector factories, which dagger.android consults when that fragment asks to be injected.
 */
package com.fenlario.common.campaign.di.module;

import com.fenlario.common.campaign.di.subcomponent.SocialShareDialogFragmentSubComponent;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { SocialShareDialogFragmentSubComponent.class })
public abstract class SocialShareDialogFragmentBuilderModule {

    // Binds the builder as a factory under the fragment's class key, so the builder is the only
    // instance Dagger has to supply.
    @Binds
    @IntoMap()
    @ClassKey(SocialShareDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(SocialShareDialogFragmentSubComponent.Builder builder);

}
