/*
 * Fills the @Inject fields of a SignInDialog from seven providers. injectMembers takes one value
 * from each provider per call and writes it straight into the matching field. It starts with the
 * tracking helper, set through HwDialogFragment's own injector, and then sets the six fields
 * declared on SignInDialog. Each static inject method sets a single field, and create is a factory
 * equivalent to the constructor.
 */
package com.fenlario.common.signin.fragment;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.facebook.api.IHwFacebook;
import com.fenlario.common.fragment.HwDialogFragment_MembersInjector;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.model.user.CustomerCredential;
import com.fenlario.model.user.ICustomerProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector for {@link SignInDialog}.
 */
public final class SignInDialog_MembersInjector implements MembersInjector<SignInDialog> {
    /**
     * Feeds mTrackingHelper, which is declared on HwDialogFragment rather than on SignInDialog.
     */
    private final Provider<IHwOmnitureHelper> mTrackingHelperProvider;
    private final Provider<ICustomerProfile> mCustomerProfileProvider;
    private final Provider<IDeviceInfo> mDeviceInfoProvider;
    private final Provider<IDataAccessLayer> mDataAccessLayerProvider;
    private final Provider<IHwRecaptchaHelper> mHwRecaptchaHelperProvider;
    private final Provider<CustomerCredential> mCredentialProvider;
    private final Provider<IHwFacebook> mHwFacebookProvider;

    /**
     * The providers are only stored here; nothing is requested from them until injectMembers runs.
     */
    public SignInDialog_MembersInjector(final Provider<IHwOmnitureHelper> trackingHelperProvider,
                                        final Provider<ICustomerProfile> customerProfileProvider,
                                        final Provider<IDeviceInfo> deviceInfoProvider,
                                        final Provider<IDataAccessLayer> dataAccessLayerProvider,
                                        final Provider<IHwRecaptchaHelper> hwRecaptchaHelperProvider,
                                        final Provider<CustomerCredential> credentialProvider,
                                        final Provider<IHwFacebook> hwFacebookProvider) {
        mTrackingHelperProvider = trackingHelperProvider;
        mCustomerProfileProvider = customerProfileProvider;
        mDeviceInfoProvider = deviceInfoProvider;
        mDataAccessLayerProvider = dataAccessLayerProvider;
        mHwRecaptchaHelperProvider = hwRecaptchaHelperProvider;
        mCredentialProvider = credentialProvider;
        mHwFacebookProvider = hwFacebookProvider;
    }

    /**
     * Static factory that passes its arguments unchanged, in the same order, to the constructor.
     */
    public static MembersInjector<SignInDialog> create(final Provider<IHwOmnitureHelper> trackingHelperProvider,
                                         final Provider<ICustomerProfile> customerProfileProvider,
                                         final Provider<IDeviceInfo> deviceInfoProvider,
                                         final Provider<IDataAccessLayer> dataAccessLayerProvider,
                                         final Provider<IHwRecaptchaHelper> hwRecaptchaHelperProvider,
                                         final Provider<CustomerCredential> customerCredentialProvider,
                                         final Provider<IHwFacebook> hwFacebookProvider) {
        return new SignInDialog_MembersInjector(trackingHelperProvider, customerProfileProvider, deviceInfoProvider,
                dataAccessLayerProvider, hwRecaptchaHelperProvider, customerCredentialProvider, hwFacebookProvider);
    }

    @Override
    public void injectMembers(final SignInDialog instance) {
        // The base-class field is set first, then SignInDialog's own fields in declaration order.
        // Provider.get() is called on every injection, so whether instances are shared depends on
        // the bindings behind the providers.
        HwDialogFragment_MembersInjector.injectMTrackingHelper(instance, mTrackingHelperProvider.get());
        injectMCustomerProfile(instance, mCustomerProfileProvider.get());
        injectMDeviceInfo(instance, mDeviceInfoProvider.get());
        injectMDataAccessLayer(instance, mDataAccessLayerProvider.get());
        injectMHwRecaptchaHelper(instance, mHwRecaptchaHelperProvider.get());
        injectMCredential(instance, mCredentialProvider.get());
        injectMHwFacebook(instance, mHwFacebookProvider.get());
    }

    public static void injectMCustomerProfile(final SignInDialog instance, final ICustomerProfile customerProfile) {
        instance.mCustomerProfile = customerProfile;
    }

    public static void injectMDeviceInfo(final SignInDialog instance, final IDeviceInfo deviceInfo) {
        instance.mDeviceInfo = deviceInfo;
    }

    public static void injectMDataAccessLayer(final SignInDialog instance, final IDataAccessLayer dataAccessLayer) {
        instance.mDataAccessLayer = dataAccessLayer;
    }

    public static void injectMHwRecaptchaHelper(final SignInDialog instance, final IHwRecaptchaHelper hwRecaptchaHelper) {
        instance.mHwRecaptchaHelper = hwRecaptchaHelper;
    }

    /**
     * The instance set here is the one that the Facebook path later overwrites and flags.
     */
    public static void injectMCredential(final SignInDialog instance, final CustomerCredential credential) {
        instance.mCredential = credential;
    }

    public static void injectMHwFacebook(final SignInDialog instance, final IHwFacebook hwFacebook) {
        instance.mHwFacebook = hwFacebook;
    }
}
