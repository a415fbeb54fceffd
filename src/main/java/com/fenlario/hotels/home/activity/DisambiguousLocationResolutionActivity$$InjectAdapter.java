/*
 * Dagger binding that creates and injects DisambiguousLocationResolutionActivity. attach resolves
 * the HotelSearchModel binding and the member binding of the HwFragmentActivity superclass, and
 * getDependencies reports both to the graph. injectMembers sets searchModel before handing the
 * object to the superclass binding. attach has to run before get or injectMembers, since both
 * binding fields stay null until then.
 */
package com.fenlario.hotels.home.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.Set;

import javax.inject.Provider;

/**
 * A per-class injection adapter
 */
public final class DisambiguousLocationResolutionActivity$$InjectAdapter extends Binding
        implements MembersInjector, Provider {
    private  Binding<HotelSearchModel> searchModelBinding;

    private  Binding<HwFragmentActivity> activityBinding;

    @Override
    public void injectMembers(Object o) { injectMembers(( DisambiguousLocationResolutionActivity)o);  }
    @Override
    public Object get() { return createInstance();  }
    public @SuppressWarnings("unchecked")
    DisambiguousLocationResolutionActivity$$InjectAdapter() {
        // Registers under both the provide key and the "members/" key and passes false for
        // singleton, so every get builds a new activity.
        super( "com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity", "members/com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity", false, DisambiguousLocationResolutionActivity.class);
    }
    @Override
    public @SuppressWarnings("unchecked")
    void attach(  Linker linker) {
        // The superclass is requested by its "members/" key, so that binding injects fields into
        // this same object rather than supplying a new one.
        searchModelBinding = (  Binding<HotelSearchModel>)linker.requestBinding("com.fenlario.hotels.model.search.HotelSearchModel", DisambiguousLocationResolutionActivity.class, getClass().getClassLoader()); activityBinding = (  Binding<HwFragmentActivity>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", DisambiguousLocationResolutionActivity.class, getClass().getClassLoader(), false, true);
    }
    @Override
    public @SuppressWarnings("unchecked")
    void getDependencies( Set set, Set set1) {
        set1.add(searchModelBinding); set1.add(activityBinding);
    }
    public DisambiguousLocationResolutionActivity createInstance() {
        DisambiguousLocationResolutionActivity result = new DisambiguousLocationResolutionActivity();
        injectMembers(result);
        return result;
    }
    public void injectMembers( DisambiguousLocationResolutionActivity object) {
        // The activity's own field is set first, then the superclass fields.
        object.searchModel = searchModelBinding.get(); activityBinding.injectMembers( object);  }
}
