/*
 * Wires SplashActivity into the Dagger object graph: attach looks up bindings for
 * DiscountCodeUtils, SharedPrefsUtils and the members of HwFragmentActivity, getDependencies
 * reports them to the linker, and injectMembers fills the activity's two fields before passing it
 * to the superclass's members binding. attach must run before get or injectMembers, because both
 * read the bindings it looks up.
 */
package com.fenlario.hotels.splash;

import com.fenlario.hotels.common.util.DiscountCodeUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A {@code Binding} for {@link com.fenlario.hotels.splash.SplashActivity}.
 */
public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity>
    implements MembersInjector<SplashActivity>, Provider<SplashActivity> {
  private Binding<DiscountCodeUtils> discountCodeUtilsAdapter;
  private Binding<SharedPrefsUtils> sharedPrefsUtilsAdapter;
  private Binding<HwFragmentActivity> hwFragmentActivityAdapter;

  public SplashActivity$$InjectAdapter() {
    // The two keys name the provided type and its members binding, and false marks the binding as
    // not singleton, so each get call builds a new activity.
    super("com.fenlario.hotels.splash.SplashActivity", "members/com.fenlario.hotels.splash.SplashActivity", false, SplashActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    discountCodeUtilsAdapter = (Binding<DiscountCodeUtils>) linker.requestBinding("com.fenlario.hotels.common.util.DiscountCodeUtils", SplashActivity.class, getClass().getClassLoader());
    sharedPrefsUtilsAdapter = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", SplashActivity.class, getClass().getClassLoader());
    // Requested by its members key so that the fields HwFragmentActivity itself declares are
    // injected through that class's own binding.
    hwFragmentActivityAdapter = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembers, Set<Binding<?>> injectMembersDirect) {
    injectMembersDirect.add(discountCodeUtilsAdapter);
    injectMembersDirect.add(sharedPrefsUtilsAdapter);
    injectMembersDirect.add(hwFragmentActivityAdapter);
  }

  @Override
  public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SplashActivity object) {
    object.discountCodeUtils = discountCodeUtilsAdapter.get();
    object.sharedPrefsUtils = sharedPrefsUtilsAdapter.get();
    // Runs after this class's two fields are set and fills the superclass fields on the same
    // object.
    hwFragmentActivityAdapter.injectMembers(object);
  }

}
