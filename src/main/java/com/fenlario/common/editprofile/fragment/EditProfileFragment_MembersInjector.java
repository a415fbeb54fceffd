/*
 * Fills the injectable fields of an EditProfileFragment from ten providers held by this injector.
 * The first eight values go to fields declared on the HwFragment base class, through the static
 * setters of HwFragment_MembersInjector. The last two go straight into the fragment's own
 * presenter and credential fields. The static create method builds an injector, and the two static
 * inject methods set a single fragment field without one.
 */
package com.fenlario.common.editprofile.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.editprofile.presenter.IEditProfilePresenter;
import com.fenlario.common.fragment.HwFragment_MembersInjector;
import com.fenlario.common.leanplum.api.IHwLeanplum;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.mktg.MarketingParameters;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  /**
   * Each provider field supplies exactly one fragment field, and each is read afresh on every
   * injectMembers call, so whether the same object is handed out again depends on the provider.
   */
  private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;

  private final Provider<ICustomerProfile> mCustomerProfileProvider;

  private final Provider<Boolean> mIsGooglePlayServicesAvailableProvider;

  private final Provider<IDeviceInfo> mDeviceInfoProvider;

  private final Provider<MarketingParameters> mMarketingParametersProvider;

  private final Provider<IHwCrashlytics> mHwCrashlyticsProvider;

  private final Provider<IHwLeanplum> mHwLeanplumProvider;

  private final Provider<IHwBaseActivityHelper> mActivityHelperProvider;

  private final Provider<IEditProfilePresenter> mEditProfilePresenterProvider;

  private final Provider<CustomerCredential> mCustomerCredentialProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public EditProfileFragment_MembersInjector(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider, 
      Provider<IEditProfilePresenter> mEditProfilePresenterProvider, 
      Provider<CustomerCredential> mCustomerCredentialProvider) {  
    this.mTrackingHelperProvider = mTrackingHelperProvider;  
    this.mCustomerProfileProvider = mCustomerProfileProvider;  
    this.mIsGooglePlayServicesAvailableProvider = mIsGooglePlayServicesAvailableProvider;  
    this.mDeviceInfoProvider = mDeviceInfoProvider;  
    this.mMarketingParametersProvider = mMarketingParametersProvider;  
    this.mHwCrashlyticsProvider = mHwCrashlyticsProvider;  
    this.mHwLeanplumProvider = mHwLeanplumProvider;  
    this.mActivityHelperProvider = mActivityHelperProvider;  
    this.mEditProfilePresenterProvider = mEditProfilePresenterProvider;  
    this.mCustomerCredentialProvider = mCustomerCredentialProvider; 
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // The base-class fields are set before the fragment's own fields, in the order the providers
    // were passed to the constructor.
    HwFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
    HwFragment_MembersInjector.injectMCustomerProfile(instance, mCustomerProfileProvider.get());
    // The Boolean is unboxed with booleanValue(), so this provider must return a non-null value or
    // injection stops here with the later fields unset.
    HwFragment_MembersInjector.injectMIsGooglePlayServicesAvailable(instance, mIsGooglePlayServicesAvailableProvider.get().booleanValue());
    HwFragment_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider.get());
    HwFragment_MembersInjector.injectMMarketingParameters(instance, mMarketingParametersProvider.get());
    HwFragment_MembersInjector.injectMHwCrashlytics(instance, mHwCrashlyticsProvider.get());
    HwFragment_MembersInjector.injectMHwLeanplum(instance, mHwLeanplumProvider.get());
    HwFragment_MembersInjector.injectMActivityHelper(instance, mActivityHelperProvider.get());
    // The presenter and credential fields are assigned directly, so they must stay visible to this
    // package.
    instance.mEditProfilePresenter = mEditProfilePresenterProvider.get();
    instance.mCustomerCredential = mCustomerCredentialProvider.get();
  }

  /**
   * Same as calling the constructor with the same ten providers, in the same order.
   */
  public static MembersInjector<EditProfileFragment> create(
      Provider<IHwOmnitureHelper> mTrackingHelperProvider, 
      Provider<ICustomerProfile> mCustomerProfileProvider, 
      Provider<Boolean> mIsGooglePlayServicesAvailableProvider, 
      Provider<IDeviceInfo> mDeviceInfoProvider, 
      Provider<MarketingParameters> mMarketingParametersProvider, 
      Provider<IHwCrashlytics> mHwCrashlyticsProvider, 
      Provider<IHwLeanplum> mHwLeanplumProvider, 
      Provider<IHwBaseActivityHelper> mActivityHelperProvider, 
      Provider<IEditProfilePresenter> mEditProfilePresenterProvider, 
      Provider<CustomerCredential> mCustomerCredentialProvider) {  
      return new EditProfileFragment_MembersInjector(
      mTrackingHelperProvider, mCustomerProfileProvider, mIsGooglePlayServicesAvailableProvider, mDeviceInfoProvider, mMarketingParametersProvider, mHwCrashlyticsProvider, mHwLeanplumProvider, mActivityHelperProvider, mEditProfilePresenterProvider, mCustomerCredentialProvider);
  }

  
  /**
   * Sets only the credential field, for callers that supply the value themselves instead of
   * through a provider.
   */
  public static void injectMCustomerCredential(EditProfileFragment instance, CustomerCredential mCustomerCredential) {
    instance.mCustomerCredential = mCustomerCredential;
  }

  
  /**
   * Sets only the presenter field and leaves every base-class field as it was.
   */
  public static void injectMEditProfilePresenter(EditProfileFragment instance, IEditProfilePresenter mEditProfilePresenter) {
    instance.mEditProfilePresenter = mEditProfilePresenter;
  }

}
