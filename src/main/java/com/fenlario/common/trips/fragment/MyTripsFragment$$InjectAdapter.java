/*
 * Dagger binding for MyTripsFragment that can both create the fragment and fill in its injected
 * fields. attach must run first, because it resolves the bindings for ViewUtils,
 * MyTripsSummaryDataObject and the HwFragment members, and all three stay null until then.
 * getDependencies reports the same three bindings to the graph. get and newInstance build a
 * fragment and pass it to injectMembers, which sets this class's fields before handing the object
 * to the supertype binding.
 */
package com.fenlario.common.trips.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject;

import java.util.Set;

import javax.inject.Provider;

public final class MyTripsFragment$$InjectAdapter extends Binding<MyTripsFragment>
    implements Provider<MyTripsFragment>, MembersInjector<MyTripsFragment>
{
    private Binding<ViewUtils> viewUtils;
    private Binding<MyTripsSummaryDataObject> summaryDataObject;
    private Binding<HwFragment> supertype;

    public MyTripsFragment$$InjectAdapter()
    {
        // The first key is used to provide the fragment and the second to inject its members. The
        // false flag means the binding is not a singleton, so each get() builds a new fragment.
        super("com.fenlario.common.trips.fragment.MyTripsFragment", "members/com.fenlario.common.trips.fragment.MyTripsFragment", false, MyTripsFragment.class);
    }

    /** {@inheritDoc} */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        viewUtils = (Binding<ViewUtils>) linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", MyTripsFragment.class, getClass().getClassLoader());
        summaryDataObject = (Binding<MyTripsSummaryDataObject>) linker.requestBinding("com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject", MyTripsFragment.class, getClass().getClassLoader());
        // Requested by its members key because only HwFragment's fields are injected here; the
        // fragment itself is constructed by newInstance.
        supertype = (Binding<HwFragment>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragment", MyTripsFragment.class, getClass().getClassLoader(),
                false, true);
    }

    /** {@inheritDoc} */
    @Override
    public void getDependencies(Set providerBindings, Set memberBindings)
    {
        memberBindings.add(viewUtils);
        memberBindings.add(summaryDataObject);
        memberBindings.add(supertype);
    }

    /** {@inheritDoc} */
    @Override
    public MyTripsFragment get()
    {
        return newInstance();
    }

    public MyTripsFragment newInstance()
    {
        MyTripsFragment result = new MyTripsFragment();
        injectMembers(result);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public void injectMembers(MyTripsFragment object)
    {
        object.viewUtils = viewUtils.get();
        object.summaryDataObject = summaryDataObject.get();
        // The supertype is injected after this class's own fields, so the HwFragment fields are
        // filled in on the same object.
        supertype.injectMembers(object);
    }
}
