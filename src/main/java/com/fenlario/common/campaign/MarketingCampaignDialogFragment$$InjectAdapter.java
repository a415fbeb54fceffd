/*
 * Lets Dagger create and inject MarketingCampaignDialogFragment. attach must run first, resolving
 * the TrackingHelper binding and the InjectingDialogFragment members binding that getDependencies
 * reports. get builds a fragment through the no-argument constructor and hands it to
 * injectMembers, which sets trackingHelper and then runs the superclass's member injection.
 */
package com.fenlario.common.campaign;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class MarketingCampaignDialogFragment$$InjectAdapter extends Binding<MarketingCampaignDialogFragment> implements MembersInjector<MarketingCampaignDialogFragment>, Provider<MarketingCampaignDialogFragment> {
  private Binding<TrackingHelper> trackingHelper;
  private Binding<InjectingDialogFragment> supertype;

  public MarketingCampaignDialogFragment$$InjectAdapter() {
    // Registers under the fragment's class name as provide key and its members key; the false flag
    // means each get returns a new instance.
    super("com.fenlario.common.campaign.MarketingCampaignDialogFragment", "members/com.fenlario.common.campaign.MarketingCampaignDialogFragment", false, MarketingCampaignDialogFragment.class);
  }

  @Override
  public void attach(Linker injectBinder) {
    trackingHelper = (Binding<TrackingHelper>) injectBinder.requestBinding("com.fenlario.omniture.TrackingHelper", MarketingCampaignDialogFragment.class, getClass().getClassLoader());
    supertype = (Binding<InjectingDialogFragment>) injectBinder.requestBinding("members/com.welvevex.android.dagger.InjectingDialogFragment", MarketingCampaignDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(trackingHelper);
    injectBindings.add(supertype);
  }

  @Override
  public MarketingCampaignDialogFragment get() {
    MarketingCampaignDialogFragment result = new MarketingCampaignDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MarketingCampaignDialogFragment object) {
    // The binding fields stay null until attach runs, so calling this earlier throws
    // NullPointerException.
    object.trackingHelper = trackingHelper.get();
    supertype.injectMembers(object);
  }
}
