/*
 * Builds a HwPasswordAssistanceActivity and injects it for Dagger. The activity declares no
 * injected fields of its own, so the only work is to hand the object to the members binding of
 * HwFragmentActivity. attach must run before get or injectMembers, because it is the only place
 * that sets fragmentActivityAdapter. getDependencies then reports that one binding so the linker
 * can check the graph.
 */
package com.fenlario.hotels.passwordassistance.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * A type-safe injection adapter for the Password Assistance Activity;
 * members of its HwFragmentActivity superclass are injected through their own binding.
 */
@SuppressWarnings("unchecked")
public final class HwPasswordAssistanceActivity$$InjectAdapter extends Binding<HwPasswordAssistanceActivity>
        implements Provider<HwPasswordAssistanceActivity>, MembersInjector<HwPasswordAssistanceActivity> {

    private Binding<HwFragmentActivity> fragmentActivityAdapter;

    /**
     * The first key is used to look up a provider and the "members/" key to look up members
     * injection; false marks the binding as not a singleton, so each get builds a new activity.
     */
    public HwPasswordAssistanceActivity$$InjectAdapter() {
        super("com.fenlario.hotels.passwordassistance.activity.HwPasswordAssistanceActivity",
                "members/com.fenlario.hotels.passwordassistance.activity.HwPasswordAssistanceActivity",
                false, HwPasswordAssistanceActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        // Requests only the superclass's members injector and not a provider, since the activity
        // is built here with its own constructor.
        fragmentActivityAdapter = (Binding<HwFragmentActivity>)
                linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity",
                        HwPasswordAssistanceActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        dependencies.add(fragmentActivityAdapter);
    }

    @Override
    public HwPasswordAssistanceActivity get() {
        HwPasswordAssistanceActivity result = new HwPasswordAssistanceActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(HwPasswordAssistanceActivity object) {
        // The superclass binding fills the fields inherited from HwFragmentActivity on this
        // object.
        fragmentActivityAdapter.injectMembers(object);
    }
}
