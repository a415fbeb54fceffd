package com.fenlario.common.campaign.di.subcomponent;

import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * A sub-component that injects {@link MarketingCampaignDialogFragment}.
 */
@FragmentScope
@Subcomponent
public interface MarketingCampaignDialogFragmentSubComponent extends AndroidInjector<MarketingCampaignDialogFragment> {

    // The @Subcomponent Builder.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MarketingCampaignDialogFragment> {

    }

}
