/*
 * Dagger binding for SocialShareDialogFragment: attach resolves the TrackingHelper binding and the
 * members binding of InjectingDialogFragment, getDependencies reports both as member-injection
 * dependencies, and get and injectMembers use them. attach must run before get or injectMembers,
 * because both adapter fields stay null until it does.
 */
package com.fenlario.common.campaign;

import com.welvevex.android.dagger.InjectingDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SocialShareDialogFragment$$InjectAdapter extends Binding<SocialShareDialogFragment>
    implements Provider<SocialShareDialogFragment>, MembersInjector<SocialShareDialogFragment> {


    private Binding<TrackingHelper> trackingHelperAdapter;
    private Binding<InjectingDialogFragment> injectingDialogFragmentAdapter;

    public SocialShareDialogFragment$$InjectAdapter() {
        // The arguments are the provider key, the members key, a false singleton flag and the
        // class this binding covers.
        super("com.fenlario.common.campaign.SocialShareDialogFragment", "members/com.fenlario.common.campaign.SocialShareDialogFragment", false, SocialShareDialogFragment.class);
    }

    

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        trackingHelperAdapter = (Binding<TrackingHelper>)linker.requestBinding("com.fenlario.omniture.TrackingHelper", SocialShareDialogFragment.class, getClass().getClassLoader());
        injectingDialogFragmentAdapter = ( Binding<InjectingDialogFragment>)linker.requestBinding("members/com.welvevex.android.dagger.InjectingDialogFragment", SocialShareDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Nothing is added to getBindings because get builds the fragment with its no-argument
        // constructor.
        injectMembersBindings.add(trackingHelperAdapter);
        injectMembersBindings.add(injectingDialogFragmentAdapter);
    }

    @Override
    public SocialShareDialogFragment get()
    {
        SocialShareDialogFragment result = new SocialShareDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SocialShareDialogFragment object)
    {
        object.trackingHelper = trackingHelperAdapter.get();
        // This fills the superclass's injected members after this class's own field.
        injectingDialogFragmentAdapter.injectMembers(object);
    }
}
