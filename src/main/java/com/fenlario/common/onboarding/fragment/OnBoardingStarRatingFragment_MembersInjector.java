/*
 * Fills the injectable fields of an OnBoardingStarRatingFragment from nine providers given at
 * construction. injectMembers calls each provider once per fragment. It sets the eight base
 * fragment fields through HwFragment_MembersInjector's static helpers, and then sets the hotel
 * star rating presenter through injectMPresenter. The star rating fragment relies on
 * mTrackingHelper and mHwCrashlytics from those base fields and on mPresenter from the last step.
 */
package com.fenlario.common.onboarding.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.onboarding.presenter.IOnBoardingHotelStarRatingPresenter;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, filling a fragment that already exists instead of
 * constructing one.
 */
public final class OnBoardingStarRatingFragment_MembersInjector implements MembersInjector<OnBoardingStarRatingFragment> {
    /**
     * The eight providers from here through mActivityHelperProvider feed fields declared by the
     * base fragment, not by OnBoardingStarRatingFragment.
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
     * Supplies the presenter that receives rating updates, pause and destroy calls from the
     * fragment.
     */
    private final Provider<IOnBoardingHotelStarRatingPresenter> mPresenterProvider;

    /**
     * Keeps the providers without calling get(), so no dependency objects exist until
     * injectMembers runs.
     */
    public OnBoardingStarRatingFragment_MembersInjector(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<IOnBoardingHotelStarRatingPresenter> mPresenterProvider) {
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
     * Returns a new injector typed as MembersInjector<OnBoardingStarRatingFragment>, forwarding
     * the providers in constructor order.
     */
    public static MembersInjector<OnBoardingStarRatingFragment> create(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider,
            Provider<ICustomerProfile> mCustomerProfileProvider,
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider,
            Provider<IDeviceInfo> mDeviceInfoProvider,
            Provider<MarketingParameters> mMarketingParametersProvider,
            Provider<IHwCrashlytics> mHwCrashlyticsProvider,
            Provider<IHwLeanplum> mHwLeanplumProvider,
            Provider<IHwBaseActivityHelper> mActivityHelperProvider,
            Provider<IOnBoardingHotelStarRatingPresenter> mPresenterProvider) {
        return new OnBoardingStarRatingFragment_MembersInjector(mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mPresenterProvider);
    }

    /**
     * Each call obtains fresh values from the providers, so injecting two fragments shares objects
     * only if a provider returns the same instance.
     */
    @Override
    public void injectMembers(OnBoardingStarRatingFragment instance) {
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        // Set after the base fields, so by the time this runs the fragment already holds its
        // tracking and crash-reporting helpers.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Assigns the package-visible mPresenter field directly; being static, it can set the
     * presenter on a fragment without any injector instance.
     */
    public static void injectMPresenter(OnBoardingStarRatingFragment instance,
            IOnBoardingHotelStarRatingPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
