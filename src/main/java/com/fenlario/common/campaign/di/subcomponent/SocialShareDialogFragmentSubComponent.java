package com.fenlario.common.campaign.di.subcomponent;

import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A sub-component that injects {@link SocialShareDialogFragment}.
 */
@FragmentScope
@Subcomponent
public interface SocialShareDialogFragmentSubComponent extends AndroidInjector<SocialShareDialogFragment> {

    // The @Subcomponent Builder.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SocialShareDialogFragment> {

    }

}
