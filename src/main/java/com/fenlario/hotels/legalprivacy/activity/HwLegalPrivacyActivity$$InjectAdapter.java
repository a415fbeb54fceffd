/*
 * Creates and injects HwLegalPrivacyActivity for the Dagger injector: get builds an instance with
 * the no-argument constructor, then injectMembers hands it to the HwFragmentActivity members
 * binding. attach must run first, because it sets the field that both of those methods use.
 */
package com.fenlario.hotels.legalprivacy.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

public final class HwLegalPrivacyActivity$$InjectAdapter extends Binding<HwLegalPrivacyActivity>
implements MembersInjector<HwLegalPrivacyActivity>, Provider<HwLegalPrivacyActivity>
{
    private Binding<HwFragmentActivity> fragmentActivityBinding;

    public HwLegalPrivacyActivity$$InjectAdapter()
    {
        // Arguments are the key for providing this type, the key for injecting its members, false
        // for not a singleton, and the class that needs the binding.
        super("com.fenlario.hotels.legalprivacy.activity.HwLegalPrivacyActivity", "members/com.fenlario.hotels.legalprivacy.activity.HwLegalPrivacyActivity", false,
            HwLegalPrivacyActivity.class);
    }

    @Override
    public void attach(Linker linker)
    {
        fragmentActivityBinding = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity",
            HwLegalPrivacyActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(fragmentActivityBinding);
    }

    @Override
    public HwLegalPrivacyActivity get()
    {
        HwLegalPrivacyActivity result = new HwLegalPrivacyActivity();
        // Members are injected before the return, so this method never hands out an instance with
        // its superclass members unset.
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HwLegalPrivacyActivity object)
    {
        fragmentActivityBinding.injectMembers(object);
    }
}
