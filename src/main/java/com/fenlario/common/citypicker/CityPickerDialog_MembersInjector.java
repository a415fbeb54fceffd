/*
 * Injects a CityPickerDialog from two providers: the tracking helper goes through
 * HwDialogFragment's injector, and the Leanplum helper is assigned directly. Each injectMembers
 * call asks both providers anew.
 */
package com.fenlario.common.citypicker;

import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
public final class CityPickerDialog_MembersInjector implements MembersInjector<CityPickerDialog> {
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  public CityPickerDialog_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider) {
    this.mTrackingHelperProvider = mTrackingHelperProvider;
    this.mHwLeanplumProvider = mHwLeanplumProvider;
  }

  public static MembersInjector<CityPickerDialog> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider,
      Provider<IHwLeanplum> mHwLeanplumProvider) {
    return new CityPickerDialog_MembersInjector(mTrackingHelperProvider, mHwLeanplumProvider);
  }

  @Override
  public void injectMembers(CityPickerDialog instance) {
    HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    injectMHwLeanplum(instance, mHwLeanplumProvider.get());
  }

  /**
   * Static, so a component can set the field without a provider; it assigns whatever it is given,
   * null included.
   */
  public static void injectMHwLeanplum(CityPickerDialog instance, IHwLeanplum mHwLeanplum) {
    instance.mHwLeanplum = mHwLeanplum;
  }
}
