/*
 * Fills the injectable fields of an OnBoardingPersonalizeExperienceFragment from nine providers
 * handed in at construction. The providers are only stored until injectMembers runs, which pulls
 * one value from each in a fixed order. The eight fields the fragment shares with its base
 * fragment are set through HwFragment_MembersInjector's static helpers, and the presenter is set
 * last through this class's own injectMPresenter. Because the providers are read afresh on every
 * injectMembers call, one injector can fill many fragment instances, and whether they share
 * objects depends on each provider.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.presenter.IOnBoardingPersonalizeExperiencePresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so injectMembers fills an already constructed
 * fragment rather than creating one.
 */
public final class OnBoardingPersonalizeExperienceFragment_MembersInjector implements
        MembersInjector<OnBoardingPersonalizeExperienceFragment> {
    /**
     * Each provider field is read only inside injectMembers and never reassigned, so the set of
     * dependencies is fixed once the injector exists.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<MarketingParameters> mMarketingParametersProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    /**
     * The only dependency specific to this fragment; the eight above feed fields declared by the
     * base fragment.
     */
    private final Provider<IOnBoardingPersonalizeExperiencePresenter> mPresenterProvider;

    /**
     * Stores the providers without calling get(), so building the injector creates no dependency
     * objects.
     */
    public OnBoardingPersonalizeExperienceFragment_MembersInjector(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<IOnBoardingPersonalizeExperiencePresenter> mPresenterProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mMarketingParametersProvider = mMarketingParametersProvider;
        this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
        this.mActivityHelperProvider = mActivityHelperProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Returns the injector under its MembersInjector interface type, passing the nine providers to
     * the constructor in the same order.
     */
    public static MembersInjector<OnBoardingPersonalizeExperienceFragment> create(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<IOnBoardingPersonalizeExperiencePresenter> mPresenterProvider) {
        return new OnBoardingPersonalizeExperienceFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPresenterProvider);
    }

    /**
     * Base fragment fields are set first and the presenter last; a provider that throws stops
     * injection part way, leaving the fields set before it in place.
     */
    @Override
    public void injectMembers(OnBoardingPersonalizeExperienceFragment instance) {
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-visible mPresenter field directly; being static, it lets code set just
     * the presenter without building the other eight providers.
     */
    public static void injectMPresenter(OnBoardingPersonalizeExperienceFragment instance,
            IOnBoardingPersonalizeExperiencePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
