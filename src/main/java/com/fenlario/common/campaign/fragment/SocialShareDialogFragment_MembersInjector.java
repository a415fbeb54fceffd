/*
 * Sets the fragment's mTrackingHelper field from a Provider. injectMembers calls get() once per
 * injection and assigns the result straight to the field, which is why that field is
 * package-visible rather than private. create and the constructor only hold the provider.
 */
package com.fenlario.common.campaign.fragment;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SocialShareDialogFragment_MembersInjector implements MembersInjector<SocialShareDialogFragment> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  public SocialShareDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
  }

  public static MembersInjector<SocialShareDialogFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider) {
    return new SocialShareDialogFragment_MembersInjector(mTrackingHelperProvider);
  }

  @Override
  public void injectMembers(SocialShareDialogFragment instance) {
    // Whether repeated injections get the same helper depends on the provider's scope, not on this
    // class.
    injectMTrackingHelper(instance, mTrackingHelperProvider.get());
  }

  public static void injectMTrackingHelper(SocialShareDialogFragment instance,
      IHwOmnitureHelper mTrackingHelper) {
    instance.mTrackingHelper = mTrackingHelper;
  }
}
