/*
 * Dagger binding that creates and injects FullScreenAutoCompleteActivity. attach resolves the
 * Logger binding and the member binding of HwFragmentActivity, and getDependencies adds both to
 * the graph. injectMembers sets logger and then lets the superclass binding fill the inherited
 * fields. Neither get nor injectMembers works before attach has filled both fields.
 */
package com.fenlario.hotels.home.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injection adapter
 */
public final class FullScreenAutoCompleteActivity$$InjectAdapter extends Binding
        implements MembersInjector, Provider {
    private  Binding<Logger> loggerBinding;

    private  Binding<HwFragmentActivity> activityBinding;

    @Override
    public void injectMembers(Object o) { injectMembers(( FullScreenAutoCompleteActivity)o);  }
    @Override
    public Object get() { return createInstance();  }
    public @SuppressWarnings("unchecked")
    FullScreenAutoCompleteActivity$$InjectAdapter() {
        // Not a singleton, so each get returns a newly constructed and injected activity.
        super( "com.fenlario.hotels.home.activity.FullScreenAutoCompleteActivity", "members/com.fenlario.hotels.home.activity.FullScreenAutoCompleteActivity", false, FullScreenAutoCompleteActivity.class);
    }
    @Override
    public @SuppressWarnings("unchecked")
    void attach(  Linker linker) {
        // The "members/" key asks for the superclass field injector, which is applied to this same
        // object.
        loggerBinding = (  Binding<Logger>)linker.requestBinding("com.fenlario.common.logging.Logger", FullScreenAutoCompleteActivity.class, getClass().getClassLoader()); activityBinding = (  Binding<HwFragmentActivity>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", FullScreenAutoCompleteActivity.class, getClass().getClassLoader(), false, true);
    }
    @Override
    public @SuppressWarnings("unchecked")
    void getDependencies( Set set, Set set1) {
        set1.add(loggerBinding); set1.add(activityBinding);
    }
    public FullScreenAutoCompleteActivity createInstance() {
        FullScreenAutoCompleteActivity result = new FullScreenAutoCompleteActivity();
        injectMembers(result);
        return result;
    }
    public void injectMembers( FullScreenAutoCompleteActivity object) {
        // The logger is assigned before the superclass members are injected.
        object.logger = loggerBinding.get(); activityBinding.injectMembers( object);  }
}
