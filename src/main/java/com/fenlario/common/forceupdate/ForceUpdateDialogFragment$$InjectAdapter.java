package com.fenlario.common.forceupdate;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.HwCustomDialogFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.SharedPrefsUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * DO NOT EDIT THIS CLASS MANUALLY.
 */
public final class ForceUpdateDialogFragment$$InjectAdapter extends Binding<ForceUpdateDialogFragment> implements MembersInjector<ForceUpdateDialogFragment>, Provider<ForceUpdateDialogFragment> {
  private Binding<com.fenlario.common.logging.Logger> loggerAdapter;
  private Binding<SharedPrefsUtils> sharedPrefsUtilsAdapter;
  private Binding<HwCustomDialogFragment> hwCustomDialogFragmentAdapter;

  public ForceUpdateDialogFragment$$InjectAdapter() {
    super("com.fenlario.common.forceupdate.ForceUpdateDialogFragment", "members/com.fenlario.common.forceupdate.ForceUpdateDialogFragment", NOT_SINGLETON, ForceUpdateDialogFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    loggerAdapter = (Binding<com.fenlario.common.logging.Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", ForceUpdateDialogFragment.class, getClass().getClassLoader());
    sharedPrefsUtilsAdapter = (Binding<SharedPrefsUtils>) linker.requestBinding("com.fenlario.hotels.common.util.SharedPrefsUtils", ForceUpdateDialogFragment.class, getClass().getClassLoader());
    hwCustomDialogFragmentAdapter = (Binding<HwCustomDialogFragment>) linker.requestBinding("members/com.fenlario.common.HwCustomDialogFragment", ForceUpdateDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(loggerAdapter);
    injectMembersBindings.add(sharedPrefsUtilsAdapter);
    injectMembersBindings.add(hwCustomDialogFragmentAdapter);
  }

  @Override
  public ForceUpdateDialogFragment get() {
    ForceUpdateDialogFragment result = new ForceUpdateDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForceUpdateDialogFragment object) {
    object.logger = loggerAdapter.get();
    object.sharedPrefsUtils = sharedPrefsUtilsAdapter.get();
    hwCustomDialogFragmentAdapter.injectMembers(object);
  }

}
