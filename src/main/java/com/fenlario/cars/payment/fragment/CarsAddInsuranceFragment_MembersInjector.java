/*
 * Fills the injected fields of a CarsAddInsuranceFragment from eleven providers, one per field.
 * injectMembers asks each provider for a value and writes it into the fragment. The first eight
 * values go to fields of the base fragment through the static helpers of
 * HwFragment_MembersInjector. The last three (data layer, credit card validator and presenter) are
 * fields of this fragment, set by the static inject methods at the end of this class. create is a
 * static entry point that builds the same injector as the constructor.
 */
package com.fenlario.cars.payment.fragment;

import com.fenlario.cars.payment.api.ICarsAddInsurancePresenter;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CarsAddInsuranceFragment_MembersInjector implements MembersInjector<CarsAddInsuranceFragment> {
    /**
     * Each provider is queried again on every injectMembers call, so whether two fragments share
     * one object or get fresh ones depends on how the provider is scoped, not on this class.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

    private final Provider<ICustomerProfile> mCustomerProfileProvider;

    /**
     * Supplies a boxed flag rather than a service object; it is passed on as is to the base
     * fragment helper, with no unboxing or null check here.
     */
    private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

    private final Provider<IDeviceInfo> mDeviceInfoProvider;

    private final Provider<MarketingParameters> mMarketingParametersProvider;

    private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

    private final Provider<IHwLeanplum> mHwLeanplumProvider;

    private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

    private final Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider;

    private final Provider<CreditCardValidator> mCreditCardValidatorProvider;

    private final Provider<ICarsAddInsurancePresenter> mPresenterProvider;

    /**
     * Only stores the providers; nothing is fetched until injectMembers runs. Every parameter has
     * a distinct type, so a misordered argument fails to compile instead of wiring the wrong
     * value.
     */
    public CarsAddInsuranceFragment_MembersInjector(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
            Provider<ICustomerProfile> mCustomerProfileProvider, 
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider, 
            Provider<MarketingParameters> mMarketingParametersProvider, 
            Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
            Provider<IHwLeanplum> mHwLeanplumProvider, 
            Provider<IHwBaseActivityHelper> mActivityHelperProvider, 
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<CreditCardValidator> mCreditCardValidatorProvider, 
            Provider<ICarsAddInsurancePresenter> mPresenterProvider) {
        this.mTrackingHelperProvider = mTrackingHelperProvider;
        this.mCustomerProfileProvider = mCustomerProfileProvider;
        this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        this.mMarketingParametersProvider = mMarketingParametersProvider;
        this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;
        this.mHwLeanplumProvider = mHwLeanplumProvider;
        this.mActivityHelperProvider = mActivityHelperProvider;
        this.mDataLayerProvider = mDataLayerProvider;
        this.mCreditCardValidatorProvider = mCreditCardValidatorProvider;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(CarsAddInsuranceFragment instance) {
        // Base fragment fields are set first and this fragment's own fields last. If a provider
        // throws partway, the fields written before it stay set and the later ones keep their old
        // values.
        HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get());
        HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
        HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
        HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
        HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
        // These three helpers assign this fragment's own fields directly, so those fields must be
        // visible from this package.
        injectMDataLayer(instance, mDataLayerProvider.get());
        injectMCreditCardValidator(instance, mCreditCardValidatorProvider.get());
        // The presenter is fetched last. Its constructor, if the provider builds a new one, runs
        // its own injection before the fragment ever sees it.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Returns a new injector on each call, with the same argument order as the constructor; it
     * keeps no shared instance.
     */
    public static MembersInjector<CarsAddInsuranceFragment> create(
            Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
            Provider<ICustomerProfile> mCustomerProfileProvider, 
            Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
            Provider<IDeviceInfo> mDeviceInfoProvider, 
            Provider<MarketingParameters> mMarketingParametersProvider, 
            Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
            Provider<IHwLeanplum> mHwLeanplumProvider, 
            Provider<IHwBaseActivityHelper> mActivityHelperProvider, 
            Provider<ITravelerPaymentDataAccessLayer> mDataLayerProvider, 
            Provider<CreditCardValidator> mCreditCardValidatorProvider, 
            Provider<ICarsAddInsurancePresenter> mPresenterProvider) {
        return new CarsAddInsuranceFragment_MembersInjector(
                mTrackingHelperProvider, 
                mCustomerProfileProvider, 
                mIsGooglePlayServicesAvailableProvider, 
                mDeviceInfoProvider, 
                mMarketingParametersProvider, 
                mHwCrashlyticsProvider, 
                mHwLeanplumProvider, 
                mActivityHelperProvider, 
                mDataLayerProvider, 
                mCreditCardValidatorProvider, 
                mPresenterProvider);
    }

    /**
     * Static so that other injectors can set this one field without building a full injector. The
     * value is assigned with no null check, so a null validator is stored as is.
     */
    public static void injectMCreditCardValidator(
            CarsAddInsuranceFragment instance, CreditCardValidator mCreditCardValidator) {
        instance.mCreditCardValidator = mCreditCardValidator;
    }

    public static void injectMDataLayer(
            CarsAddInsuranceFragment instance, ITravelerPaymentDataAccessLayer mDataLayer) {
        instance.mDataLayer = mDataLayer;
    }

    public static void injectMPresenter(
            CarsAddInsuranceFragment instance, ICarsAddInsurancePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
