/*
 * Drives the edit-profile form: it loads the stored profile into the view, detects unsaved edits,
 * and sends changes through the data access layer. onViewCreated must run first, because it
 * records hash baselines of the current profile and creates the subscription container that
 * requests are added to. saveCustomerInfo builds a pending CustomerProfileModel and then either
 * asks the view to launch sign-in or sends the request at once. requestEditProfile(password) sends
 * that same pending model, optionally with a password added. A successful response copies the
 * model into the shared ICustomerProfile and clears it, and onDestroy cancels requests still
 * running.
 */
package com.fenlario.common.editprofile.presenter;

import android.content.Context;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.customer.EditProfileRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.editprofile.di.subcomponent.EditProfilePresenterSubComponent;
import com.fenlario.common.editprofile.fragment.IEditProfileView;
import com.fenlario.common.logging.Logger;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.errors.ResultError;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.CustomerProfileModel;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EditProfilePresenter implements IEditProfilePresenter
{
    public static final String TAG = Logger.makeLogTag(EditProfilePresenter.class);

    private Context mContext;
    /**
     * Hash of the trimmed name, country, postal code and phone taken in onViewCreated, and the
     * baseline that hasProfileDataChanges compares against; it stays 0 until onViewCreated runs.
     */
    private int mDataHash;
    /**
     * Hash of the trimmed email taken in onViewCreated, and the baseline for hasSignInDataChanges.
     */
    private int mEmailHash;
    /**
     * Null until onViewCreated, so the private requestEditProfile would fail if it were called
     * before then.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * The pending edit set by saveCustomerInfo. It is kept through a sign-in round trip and after
     * an error, so it can be sent again, and is cleared only by success().
     */
    private CustomerProfileModel mCustomerProfileModel;

    @Inject
    ICustomerProfile mCustomerProfile;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IDeviceInfo mDeviceInfo;

    /**
     * Not injected: the constructor sets it from its argument.
     */
    IEditProfileView mEditProfileView;

    @Inject
    public EditProfilePresenter(final Provider<EditProfilePresenterSubComponent.Builder> subcomponentBuilderProvider, IEditProfileView editProfileView)
    {
        // Injects the @Inject fields through a freshly built subcomponent before the view is
        // stored; EditProfilePresenter_Factory may overwrite those fields afterwards.
        subcomponentBuilderProvider.get().build().inject(this);

        mEditProfileView = editProfileView;
    }

    /**
     * Leaves mCustomerProfileModel in place, so a later requestEditProfile(password) resends the
     * same edit.
     */
    private void error(DataLayerError errorInfo)
    {
        // clear spinner
        mEditProfileView.dismissProgressDialog();

        // show error to user
        ResultError error = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(errorInfo, null);
        mEditProfileView.showError(error);
    }

    private void success()
    {
        // clear spinner
        mEditProfileView.dismissProgressDialog();

        // With no pending model, only the spinner is dismissed: the shared profile is not updated
        // and the view gets no completion callback.
        if(mCustomerProfileModel != null)
        {
            // update profile models with latest changes
            mCustomerProfile.updateCustomerProfileFromEdit(
                mCustomerProfileModel.getFirstName(), mCustomerProfileModel.getLastName(),
                mCustomerProfileModel.getCountry(), mCustomerProfileModel.getZipCode(),
                mCustomerProfileModel.getPhoneNumber(), mCustomerProfileModel.getEmail());

            // we are done
            mCustomerProfileModel = null;
            mEditProfileView.onSaveCompleted();
        }

    }

    private CustomerProfileModel createCustomerProfileModel(Context context, String firstName, String lastName, CountryCode countryCode,
                                                            String zipCode, String phoneNumber, String email)
    {
        CustomerProfileModel customerProfileModel = new CustomerProfileModel(mDeviceInfo);
        // The OAuth token is read from the given context when the model is built, not when it is
        // sent.
        customerProfileModel.setOAuthToken(UserUtils.getOAuthTokenForUser(context));
        customerProfileModel.setProfileTypes(new ProfileType[]{ProfileType.CustomerProfile});
        customerProfileModel.setFirstName(firstName);
        customerProfileModel.setLastName(lastName);
        customerProfileModel.setCountry(countryCode);
        // countryCode must be non-null here; it is stored both as the object and as its two-letter
        // code.
        customerProfileModel.setCountryCode(countryCode.getTwoLetterCountryCode());
        customerProfileModel.setZipCode(zipCode);
        customerProfileModel.setPhoneNumber(phoneNumber);
        customerProfileModel.setEmail(email);

        return customerProfileModel;
    }

    @Override
	public boolean canDiscardAllCustomerChanges(String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber, final String email)
	{
		// Both checks must report no change; an edit to any one of the six fields makes this
		// false.
		return !hasProfileDataChanges(firstName, lastName, countryCode, postalCode, phoneNumber) && !hasSignInDataChanges(email);
	}

	@Override
    public boolean hasProfileDataChanges(String firstName, String lastName, final CountryCode countryCode, final String postalCode, final String phoneNumber)
    {
        // Calls countryCode.toString() before hashing, so countryCode must be non-null. Only the
        // hashes are compared, so text that trims to the same values counts as unchanged.
        return calculateFormDataHash(firstName, lastName, countryCode.toString(), postalCode, phoneNumber) != mDataHash;
    }

	@Override
	public boolean hasSignInDataChanges(final String email)
	{
		// A null email and one of only spaces hash the same, because calculateEmailHash turns both
		// into an empty string.
		return calculateEmailHash(email) != mEmailHash;
	}

    @Override
    public void onDestroy() {
        // Also covers onDestroy before onViewCreated. After unsubscribe, RxJava's
        // CompositeSubscription unsubscribes anything added to it at once.
        if(mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void onViewCreated(boolean hasStateChanged) {
        // init
        String firstName = mCustomerProfile.getFirstName();
        String lastName = mCustomerProfile.getLastName();
        CountryCode countryCode = mCustomerProfile.getCountryCode();
        String zipCode = mCustomerProfile.getPostalCode();
        String phoneNumber = mCustomerProfile.getPrimaryPhoneNumber();
        String email = mCustomerProfile.getEmail();

        // create hashes to compare for changes
        mDataHash = calculateFormDataHash(firstName, lastName, countryCode.toString(), zipCode, phoneNumber);
        mEmailHash = calculateEmailHash(email);

        // inflate form with customer data if its our first time in
        if(!hasStateChanged)
        {
            mEditProfileView.initProfileView(firstName, lastName, countryCode, zipCode, phoneNumber, email);
        }

        // init rx
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void requestEditProfile(final String password)
    {
        // add password to model
        if(password != null){
            // A null password leaves any password already set on the model. saveCustomerInfo must
            // have run first, or the model is null.
            mCustomerProfileModel.setPassword(password);
        }

        requestEditProfile(mCustomerProfileModel);
    }

    @Override
    public void saveCustomerInfo(Context context, String firstName, String lastName, final CountryCode countryCode, final String postalCode,
                                 final String phoneNumber, final String email) {
        saveCustomerInfo(context, firstName, lastName, countryCode, postalCode, phoneNumber, email, false);
    }

    @Override
    public void saveCustomerInfo(Context context, String firstName, String lastName, final CountryCode countryCode, final String postalCode,
                                 final String phoneNumber, final String email, final boolean forceSignInForProtectedAPIs)
    {
        // update shared models
        String formattedPhoneNumber = PhoneNumberUtil.formatPhoneNumberForApi(countryCode, phoneNumber);
        mCustomerProfileModel = createCustomerProfileModel(context, firstName, lastName, countryCode, postalCode, formattedPhoneNumber, email);

        // Three outcomes: if the account cannot be updated in this context, or if sign-in is
        // forced, the view launches sign-in and the model waits for requestEditProfile(password);
        // otherwise the request is sent now.
        if(!mCustomerProfile.canUserUpdateAccount(context))
        {
            // we need to sign-in
            mEditProfileView.launchSignInActivity();

        }
        else
        {
            if(forceSignInForProtectedAPIs)
                mEditProfileView.launchSignInActivity();
            else
                requestEditProfile(mCustomerProfileModel);
        }

    }

    private void requestEditProfile(CustomerProfileModel model)
    {
        DataLayerRequest<CustomerProfileModel, EditProfileRS> editRequest =
                new DataLayerRequest<>(model, EditProfileRS.class, DataStoreRequestType.API);
        // doOnSubscribe shows the progress dialog as soon as the read is subscribed, before any
        // response arrives; success() or error() later dismisses it.
        Subscription editSubscription = mDataAccessLayer.read(editRequest)
				.doOnSubscribe(() -> mEditProfileView.showProgressDialog())
                .subscribe(new HwSubscriber<EditProfileRS>() {
                    @Override
                    public void onHwNext(EditProfileRS editProfileRS) {
                        // Each emitted response runs success(); the response's contents are not
                        // inspected.
                        success();
                    }

                    @Override
                    public void onHwCompleted() {

                    }

                    @Override
                    public void onHwError(DataLayerError error) {
                        EditProfilePresenter.this.error(error);
                    }

                });
        // Added to the container so that onDestroy cancels the request if it is still in flight.
        mCompositeSubscription.add(editSubscription);
    }

    private int calculateEmailHash(String email)
    {
        // ensure not null
        email = (email != null) ? email.trim() : "";

        // calculate and store hash code of data
        // use this to verify change for user
        int hash = email.hashCode();
        return hash;
    }

    /**
     * Trims the fields, joins them with no separator and hashes the result; for example "Ann ",
     * "Lee", "US", null and "555" become "AnnLeeUS555".
     */
    private int calculateFormDataHash(String firstName, String lastName, String countryCode, String zipCode, String phoneNumber)
    {
        // ensure not null
        firstName = (firstName != null) ? firstName.trim() : "";
        lastName = (lastName != null) ? lastName.trim() : "";
        // The country string is the only field that is not trimmed.
        countryCode = (countryCode != null) ? countryCode : "";
        zipCode = (zipCode != null) ? zipCode.trim(): "";
        phoneNumber = (phoneNumber != null) ? phoneNumber.trim() : "";

        // combine data
        StringBuilder builder = new StringBuilder();
        builder.append(firstName);
        builder.append(lastName);
        builder.append(countryCode);
        builder.append(zipCode);
        builder.append(phoneNumber);

        // calculate and store hash code of data
        // use this to verify change for user
        Logger.d(TAG, "Edit profile values to be hashed: " + builder.toString());
        int hash =  builder.toString().hashCode();
        Logger.d(TAG, "Calculated hashcode: " + hash);

        return hash;
    }
}
