/*
 * Dagger binding that creates DisambiguationDialogFragment instances and fills their injected
 * fields. attach must run first to resolve the TrackingHelper, OmnitureUtils and HwDialogFragment
 * member bindings. get and injectMembers call get on those stored bindings, so using them before
 * attach fails with a NullPointerException. Field injection sets this class's own two fields and
 * then hands over to the supertype's members injector.
 */
package com.fenlario.cars.disambiguation.dialogfragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DisambiguationDialogFragment$$InjectAdapter extends Binding<com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment> implements MembersInjector<com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment>, Provider<com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment> {
  private Binding<com.fenlario.omniture.TrackingHelper> trackingHelper;
  private Binding<com.fenlario.hotels.common.omniture.OmnitureUtils> omnitureUtils;
  private Binding<com.fenlario.hotels.fragment.HwDialogFragment> supertype;

  public DisambiguationDialogFragment$$InjectAdapter() {
    // Registers both the instance key and the members/ key for the fragment, and false marks the
    // binding as not a singleton, so each get call builds a new fragment.
    super("com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment", "members/com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment", false, com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment.class);
  }

  @Override public void attach(Linker linker) {
    trackingHelper = (Binding<com.fenlario.omniture.TrackingHelper>)linker.requestBinding("com.fenlario.omniture.TrackingHelper", com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment.class, getClass().getClassLoader());
    omnitureUtils = (Binding<com.fenlario.hotels.common.omniture.OmnitureUtils>)linker.requestBinding("com.fenlario.hotels.common.omniture.OmnitureUtils", com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector rather than an instance, so
    // HwDialogFragment's own @Inject fields are filled by its adapter.
    supertype = (Binding<com.fenlario.hotels.fragment.HwDialogFragment>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwDialogFragment", com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Only the members set is filled, and the get set stays empty because the fragment is built with
   * its no-argument constructor.
   */
  @Override public void getDependencies(Set get, Set injectMembers) {
    injectMembers.add(trackingHelper);
    injectMembers.add(omnitureUtils);
    injectMembers.add(supertype);
  }

  @Override public com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment get() {
    com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment result = new com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment object) {
    object.trackingHelper = trackingHelper.get();
    object.omnitureUtils = omnitureUtils.get();
    supertype.injectMembers(object);
  }

}
