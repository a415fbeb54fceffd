/*
 * Builds RateAppDialog instances for the Dagger 1 object graph and fills their two @Inject fields.
 * attach must run before get or injectMembers, because it looks up the ViewUtils, TrackingHelper
 * and HwDialogFragment members bindings. Those three fields stay null until then. injectMembers
 * sets this class's fields first and then hands the object to the supertype binding.
 */
package com.fenlario.common.dialog;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.omniture.TrackingHelper;

import java.util.Set;

import javax.inject.Provider;

public final class RateAppDialog$$InjectAdapter extends Binding implements MembersInjector<RateAppDialog>, Provider {
  private Binding<ViewUtils> viewUtils;
  private Binding<TrackingHelper> trackingHelper6;
  private Binding<HwDialogFragment> supertype;

  public RateAppDialog$$InjectAdapter() {
    // The arguments are the provide key, the members-injection key, a false singleton flag and the
    // class that requires it.
    super("com.fenlario.common.dialog.RateAppDialog", "members/com.fenlario.common.dialog.RateAppDialog", false, RateAppDialog.class);
  }

  @Override public void attach(Linker linker) {
    viewUtils = (Binding<ViewUtils>)linker.requestBinding("com.fenlario.hotels.common.util.ViewUtils", RateAppDialog.class, getClass().getClassLoader());
    trackingHelper6 = (Binding<TrackingHelper>)linker.requestBinding("com.fenlario.omniture.TrackingHelper", RateAppDialog.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so only its injectable fields are filled and
    // no instance is built.
    supertype = (Binding<HwDialogFragment>)linker.requestBinding("members/com.fenlario.hotels.fragment.HwDialogFragment", RateAppDialog.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency goes into the members set, since RateAppDialog is created with its
   * no-argument constructor and takes no constructor arguments.
   */
  @Override public void getDependencies(Set getBindings, Set injectMembersBindings) {
    injectMembersBindings.add(viewUtils);
    injectMembersBindings.add(trackingHelper6);
    injectMembersBindings.add(supertype);
  }

  @Override public Object get() {
    return createInstance();
  }

  public RateAppDialog createInstance() {
    RateAppDialog result = new RateAppDialog();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(RateAppDialog object) {
    object.viewUtils = viewUtils.get();
    object.trackingHelper6 = trackingHelper6.get();
    supertype.injectMembers(object);
  }

}
