/*
 * Injects MyAccountInfoFragment. It holds one Provider per injectable field, and injectMembers
 * pulls a value from each provider at injection time. It sets the eight inherited HwFragment
 * fields through HwFragment_MembersInjector first, then the fragment's own mPresenter. Because
 * values are fetched on every call, whether two injections share an instance depends on how each
 * Provider scopes what it returns. Instances are built through the static create factory.
 */
package com.fenlario.myaccountinfo.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.myaccountinfo.presenter.IMyAccountInfoPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyAccountInfoFragment_MembersInjector implements MembersInjector<MyAccountInfoFragment> {

    /**
     * Each provider is queried only inside injectMembers, never in the constructor, so building
     * this injector creates no dependency.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<MarketingParameters> mMarketingParametersProvider;
    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;
    private final Provider<IHwLeanplum> mHwLeanplumProvider;
    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;
    private final Provider<IMyAccountInfoPresenter> mPresenterProvider;

    /**
     * Stores the nine providers as given, without calling any of them.
     */
    public MyAccountInfoFragment_MembersInjector(
            final Provider<IHwOmnitureHelper> trackingHelperProvider,
            final Provider<ICustomerProfile> customerProfileProvider,
            final Provider<Boolean> isGooglePlayServicesAvailableProvider,
            final Provider<IDeviceInfo> deviceInfoProvider,
            final Provider<MarketingParameters> marketingParametersProvider,
            final Provider<IHwCrashlytics> hwCrashlyticsProvider,
            final Provider<IHwLeanplum> hwLeanplumProvider,
            final Provider<IHwBaseActivityHelper> activityHelperProvider,
            final Provider<IMyAccountInfoPresenter> presenterProvider) {
        this.mTrackingHelperProvider = trackingHelperProvider;
        this.mCustomerProfileProvider = customerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = isGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = deviceInfoProvider;
        this.mMarketingParametersProvider = marketingParametersProvider;
        this.mHwCrashlyticsProvider = hwCrashlyticsProvider;
        this.mHwLeanplumProvider = hwLeanplumProvider;
        this.mActivityHelperProvider = activityHelperProvider;
        this.mPresenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(final MyAccountInfoFragment myAccountInfoFragment) {
        // The inherited fields are written first, in this fixed order, each from a fresh get() on
        // its provider.
        HwFragment_MembersInjector.injectMTrackingHelper(myAccountInfoFragment, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(myAccountInfoFragment, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(myAccountInfoFragment, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(myAccountInfoFragment, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(myAccountInfoFragment, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(myAccountInfoFragment, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(myAccountInfoFragment, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(myAccountInfoFragment, mActivityHelperProvider.get());

        // The fragment's own presenter is set last, through the static helper below.
        injectMPresenter(myAccountInfoFragment, mPresenterProvider.get());
    }

    /**
     * Static factory that passes its nine providers, in the same order, to the constructor.
     */
    public static MembersInjector<MyAccountInfoFragment> create(
            Provider<IHwOmnitureHelper> trackingHelperProvider,
            Provider<ICustomerProfile> customerProfileProvider,
            Provider<Boolean> isGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> deviceInfoProvider,
            Provider<MarketingParameters> marketingParametersProvider,
            Provider<IHwCrashlytics> hwCrashlyticsProvider,
            Provider<IHwLeanplum> hwLeanplumProvider,
            Provider<IHwBaseActivityHelper> activityHelperProvider,
            Provider<IMyAccountInfoPresenter> presenterProvider) {
        return new MyAccountInfoFragment_MembersInjector(trackingHelperProvider, customerProfileProvider, isGooglePlayServicesAvailableProvider, deviceInfoProvider, marketingParametersProvider, hwCrashlyticsProvider, hwLeanplumProvider, activityHelperProvider, presenterProvider);
    }

    /**
     * Writes the field directly. This works because mPresenter has no access modifier in the
     * fragment, and this class shares its package.
     */
    public static void injectMPresenter(MyAccountInfoFragment myAccountInfoFragment, IMyAccountInfoPresenter mPresenter) {
        myAccountInfoFragment.mPresenter = mPresenter;
    }
}
