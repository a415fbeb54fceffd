/*
 * Injects the fragment's two dependencies. The tracking helper field from HwDialogFragment is set
 * through that class's injector, and mHwLeanplum is set directly. Each injectMembers call takes a
 * new get() from both providers, so the providers' scoping decides whether instances are shared
 * between fragments.
 */
package com.fenlario.cars.total.fragment;

import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsTotalDialogFragment_MembersInjector implements MembersInjector<CarsTotalDialogFragment> {
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    public CarsTotalDialogFragment_MembersInjector(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
    }

    @Override
    public void injectMembers(CarsTotalDialogFragment carsTotalDialogFragment) {
        // The superclass field is filled first, then this class's own field.
        HwDialogFragment_MembersInjector.injectMTrackingHelper(carsTotalDialogFragment, mTrackingHelperProvider.get());

        CarsTotalDialogFragment_MembersInjector.injectMHwLeanplum(carsTotalDialogFragment, mHwLeanplumProvider.get());
    }

    public static MembersInjector<CarsTotalDialogFragment> create(Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider) {
        return new CarsTotalDialogFragment_MembersInjector(mTrackingHelperProvider, mHwLeanplumProvider);
    }

    /**
     * Writes the field directly. This works only while mHwLeanplum is not private and this class
     * stays in the fragment's package.
     */
    public static void injectMHwLeanplum(CarsTotalDialogFragment instance, IHwLeanplum mHwLeanplum) {
        instance.mHwLeanplum = mHwLeanplum;
    }
}
