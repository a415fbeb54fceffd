/*
 * Dagger members injector that fills the fragment's package-private mTrackingHelper field from a
 * provider. injectMembers takes a value from the provider on each call and hands it to the static
 * injectMTrackingHelper, which writes the field directly. The field must therefore stay visible to
 * this package.
 */
package com.fenlario.common.campaign.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MarketingCampaignDialogFragment_MembersInjector implements MembersInjector<MarketingCampaignDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public MarketingCampaignDialogFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  public static MembersInjector<MarketingCampaignDialogFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new MarketingCampaignDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(MarketingCampaignDialogFragment instance) {
    // Fetches from the provider on each call; whether a value is shared depends on the provider's
    // binding scope.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static void injectMTrackingHelper(MarketingCampaignDialogFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    // Writes the field directly, with no setter.
    instance.mTrackingHelper = mTrackingHelper;
  }
}
