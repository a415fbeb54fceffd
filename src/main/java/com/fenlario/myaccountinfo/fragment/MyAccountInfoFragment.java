/*
 * Shows the customer's profile on three cards (profile summary, personal information and private
 * information) and works with an injected IMyAccountInfoPresenter. onCreateView finds the card
 * containers and calls mPresenter.init(). initView then looks up the child views, and updateView
 * fills them, adding a city and state from the LocationUtils postal-code lookup for US addresses.
 * LocationUtils loads on each start and is released on destroy. The cached profile is requested on
 * each resume, and the text is blanked on each stop. Profile fetches share one
 * CompositeSubscription that is unsubscribed on destroy.
 */
package com.fenlario.myaccountinfo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlario.common.activity.HwBaseActivity;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.LocationUtils;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.myaccountinfo.R;
import com.fenlario.myaccountinfo.presenter.IMyAccountInfoPresenter;
import com.fenlario.user.CustomerProfileModel;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class MyAccountInfoFragment extends HwFragment implements IMyAccountInfoView {

    public static final int EDIT_PROFILE_ACTIVITY_REQUEST_CODE = 1;

    @Inject
    IMyAccountInfoPresenter mPresenter;

    private TextView mFirstNameView;

    private TextView mLastNameView;

    private TextView mCountryView;

    private TextView mZipCodeView;

    private TextView mPhoneNumberView;

    private TextView mEmailView;

    private TextView mPasswordView;

    private TextView mProfileCardName;

    private TextView mProfileCardLocation;

    private View mEditProfileButton;

    private View mInformationCardView;

    private View mProfileCardView;

    private View mPrivateCardView;

    private View mChangePassword;

    /**
     * Created in onCreate and handed to the presenter with each profile fetch. Unsubscribing it in
     * onDestroy ends everything added to it.
     */
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Casts the context to Activity, so attaching to a non-Activity context throws
        // ClassCastException. The tracking state is set, sent and cleared in that order on every
        // attach.
        mTrackingHelper.setAppState(context, getOmnitureAppStateWithActivity((Activity) context));
        mTrackingHelper.track(context);
        mTrackingHelper.clearVars(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.my_account_info_fragment, container, false);

        // These three containers are found before mPresenter.init() runs. initView finds no child
        // view while any of them is null.
        mInformationCardView = rootView.findViewById(R.id.personal_information_card_view);
        mPrivateCardView = rootView.findViewById(R.id.private_information_card_view);
        mProfileCardView = rootView.findViewById(R.id.profile_card_view);

        mPresenter.init();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases LocationUtils resources, then unsubscribes every subscription added during
        // profile fetches.
        LocationUtils.freeResources();
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Initiate loading database in thread
        LocationUtils.loadDictionaryInThread(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for the cached profile on every resume. onStop blanks the fields, so
        // they stay empty until a later update fills them.
        mPresenter.getCustomerProfileCached();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void omnitureOnScreenRender() {
    }


    /**
     * Blanks every displayed field. Each view is null-checked because initView may have returned
     * early or not run yet.
     */
    private void clearData() {
        if (mProfileCardName != null) {
            mProfileCardName.setText("");
        }

        if (mProfileCardLocation != null) {
            mProfileCardLocation.setText("");
        }

        if (mFirstNameView != null) {
            mFirstNameView.setText("");
        }

        if (mLastNameView != null) {
            mLastNameView.setText("");
        }

        if (mCountryView != null) {
            mCountryView.setText("");
        }

        if (mZipCodeView != null) {
            mZipCodeView.setText("");
        }

        if (mPhoneNumberView != null) {
            mPhoneNumberView.setText("");
        }

        if (mEmailView != null) {
            mEmailView.setText("");
        }

        if (mPasswordView != null) {
            mPasswordView.setText("");
        }
    }

    /**
     * Stores the name and email as strings under fixed keys in private-mode shared preferences,
     * through the application context. getActivity() must be non-null here, or this throws
     * NullPointerException.
     */
    private void updateSharedPrefences(String firstName, String lastName, String email) {
        SharedPrefsUtils.updateSharedPrefsString(getActivity().getApplicationContext(),
                "customerFirstName", firstName, Context.MODE_PRIVATE);
        SharedPrefsUtils.updateSharedPrefsString(getActivity().getApplicationContext(),
                "customerLastName", lastName, Context.MODE_PRIVATE);
        SharedPrefsUtils.updateSharedPrefsString(getActivity().getApplicationContext(),
                "customerEmail", email, Context.MODE_PRIVATE);
    }

    @Override
    public void showErrorDialog(ResultError error) {
        // Access token errors send the user back to sign in
        if (APIUtils.isAccessTokenError(error)) {
            ((HwBaseActivity) getActivity()).launchSigninActivity(true, false);
        } else {
            // Any other error shows a dialog. The positive button or a cancel closes the activity;
            // the negative button only dismisses the dialog.
            Notifier notifier = new Notifier(this, mTrackingHelper);
            notifier.show(error, new IHwAlertDialogListener() {
                @Override
                public void onPositiveButtonClicked() {
                    navigateToHomeScreen();
                }

                @Override
                public void onNegativeButtonClicked() {
                    // no op
                }

                @Override
                public void onDialogCanceled() {
                    navigateToHomeScreen();
                }
            });
        }
    }

    @Override
    public void updateView(String firstName,
                           String lastName,
                           String city,
                           String state,
                           String country,
                           String primaryPhoneNumber,
                           String postalCode,
                           String email,
                           boolean isPasswordEnabled) {

        // Hidden first, so an earlier location does not linger when the country is not US or no
        // city or state is found.
        mProfileCardLocation.setVisibility(View.GONE);

        // The button is only ever enabled here, never disabled. When the flag is false, the button
        // keeps its current state.
        if (isPasswordEnabled && mEditProfileButton != null) {
            mEditProfileButton.setEnabled(true);
        }

        // Only US addresses show a city/state location on the profile card
        if ( (null != country) && (0 == "us".compareTo(country.toLowerCase()))) {
            // If there no city or state, see if we can get one.  Look at dictionary cached database
            // this makes it possible to show working location even though address doesn't have locality yet.

            if (city == null || state == null || isPasswordEnabled) {
                // The lookup runs when city or state is missing. When the flag is true it always
                // runs, and the dictionary values replace the ones passed in. A postal code that
                // is null or not a plain integer, such as 12345-6789, makes parseInt throw
                // NumberFormatException. That skips the rest of the lookup and leaves the
                // profile's state untouched.
                try {
                    List<String> localityList = new ArrayList<>();
                    // If the dictionary is not ready, the list stays empty and city and state keep
                    // their passed values. The state is still written back below.
                    if (LocationUtils.dataReady()) {
                        localityList = LocationUtils.findCityState(Integer.parseInt(postalCode));
                    }

                    // Each entry splits on '|' into the city at index 0 and the state at index 1.
                    // With several matches, only the state of the first entry is taken; with
                    // exactly one match, both are taken. For example, a single entry A|B with a
                    // null city gives city A and state B.
                    if (localityList.size() > 1) {
                        String[] items = localityList.get(0).split("\\|");
                        if (state == null || isPasswordEnabled) {
                            state = items[1];
                        }
                    } else if (localityList.size() == 1) {
                        String[] items = localityList.get(0).split("\\|");
                        if (city == null || isPasswordEnabled) {
                            city = items[0];
                        }
                        if (state == null || isPasswordEnabled) {
                            state = items[1];
                        }
                    }

                    // Writes the resolved state into the shared customer profile, where
                    // updateViewCached reads it on its next call.
                    mCustomerProfile.setState(state);
                } catch (NumberFormatException nf) {
                    nf.printStackTrace();
                }
            }

            // Joins city and state. City A and state B give "A, B"; if only one is present, that
            // one is shown alone; if neither is present, the location stays hidden.
            StringBuilder location = new StringBuilder();
            if (!TextUtils.isEmpty(city)) {
                location.append(city);
            }

            if (!TextUtils.isEmpty(state)) {
                if (!TextUtils.isEmpty(city)) {
                    location.append(", ");
                }
                location.append(state);
            }

            if (!location.toString().isEmpty()) {
                mProfileCardLocation.setText(location.toString());
                mProfileCardLocation.setVisibility(View.VISIBLE);
            }

        }

        // Null parts are skipped. A last name always gets a leading space, so a null first name
        // with last name B gives " B".
        StringBuilder fullName = new StringBuilder();
        if (null != firstName) {
            fullName.append(firstName);
            mFirstNameView.setText(firstName);
        }

        if (null != lastName) {
            fullName.append(" ");
            fullName.append(lastName);
            mLastNameView.setText(lastName);
        }

        mProfileCardName.setText(fullName.toString());

        if (null != country) {
            mCountryView.setText(country);
        }

        if (null != primaryPhoneNumber) {
            mPhoneNumberView.setText(primaryPhoneNumber);
        }

        if (null !=postalCode) {
            mZipCodeView.setText(postalCode);
        }

        if (null != email) {
            mEmailView.setText(email);
        }

        // The password field always shows a fixed string resource; no password value reaches this
        // method.
        mPasswordView.setText(R.string.obfuscated_password_text);
    }

    @Override
    public void updateViewCached() {
        // Formats the phone number with the profile's two-letter country code, so getCountryCode()
        // must not return null. Passing true enables the edit button and forces the postal-code
        // lookup for US profiles.
        updateView(mCustomerProfile.getFirstName(),
                mCustomerProfile.getLastName(),
                mCustomerProfile.getCity(),
                mCustomerProfile.getState(),
                mCustomerProfile.getCountry(),
                PhoneNumberUtil.formatPhoneNumberForCountry(mCustomerProfile.getCountryCode().getTwoLetterCountryCode(),
                        mCustomerProfile.getPrimaryPhoneNumber()),
                mCustomerProfile.getPostalCode(),
                mCustomerProfile.getEmail(),
                true);

        // Copies the cached name and email into shared preferences after the views are filled.
        updateSharedPrefences(mCustomerProfile.getFirstName(), mCustomerProfile.getLastName(),
                mCustomerProfile.getEmail());

    }

    @Override
    public void getCustomerProfile() {
        // Requests three profile sections in one call: customer profile, payment cards and
        // traveler info.
        List<ProfileType> profileType = new ArrayList<>();
        profileType.add(ProfileType.CustomerProfile);
        profileType.add(ProfileType.PaymentCard);
        profileType.add(ProfileType.TravelerInfo);

        ProfileType[] pTypes = profileType.toArray(new ProfileType[profileType.size()]);
        CustomerProfileModel profileModel = new CustomerProfileModel(mDeviceInfo);
        // The token and customer id are read through the current activity, so this must run while
        // the fragment is attached.
        String accessToken = UserUtils.getOAuthTokenForUser(getActivity());
        String customerId = UserUtils.getCustomerId(getActivity());

        profileModel.setOAuthToken(accessToken);
        profileModel.setCustomerId(customerId);
        profileModel.setProfileTypes(pTypes);

        // Passing the shared subscription lets the presenter tie the request to the unsubscribe in
        // onDestroy.
        mPresenter.getCustomerProfile(profileModel, mCompositeSubscription);
    }

    @Override
    public void enableEditProfileButton(boolean isEnable) {
        if (mEditProfileButton != null) {
            mEditProfileButton.setEnabled(isEnable);
        }
    }

    @Override
    public void initEditProfileButtonListener() {
        // Does nothing until initView has found the button.
        if (mEditProfileButton == null) {
            return;
        }
        mEditProfileButton.setOnClickListener(v -> {
            // Ignores taps that arrive after the fragment has left its activity.
            if (getActivity() == null) {
                return;
            }
            // Disabled on tap, so repeated taps do nothing until updateView with a true flag or
            // enableEditProfileButton turns it back on.
            mEditProfileButton.setEnabled(false);
            mTrackingHelper.setEvar(getActivity(), 12,
                    getOmnitureAppState() + ":edit-profile");
            mPresenter.editProfileClicked();
        });
    }

    @Override
    public void initView() {
        // If any card is missing, every child view stays null, and the null checks elsewhere in
        // this class handle that.
        if (mProfileCardView == null || mInformationCardView == null || mPrivateCardView == null) {
            return;
        }

        mProfileCardName = mProfileCardView.findViewById(R.id.my_account_profile_card_name);
        mProfileCardLocation = mProfileCardView.findViewById(R.id.my_account_profile_card_location);
        mEditProfileButton = mProfileCardView.findViewById(R.id.my_account_edit_profile_button);

        mFirstNameView = mInformationCardView.findViewById(R.id.my_account_first_name);
        mLastNameView = mInformationCardView.findViewById(R.id.my_account_last_name);
        mCountryView = mInformationCardView.findViewById(R.id.my_account_country);
        mZipCodeView = mInformationCardView.findViewById(R.id.my_account_zip_code);
        mPhoneNumberView = mInformationCardView.findViewById(R.id.my_account_phone_number);

        mEmailView = mPrivateCardView.findViewById(R.id.my_account_email);
        mPasswordView = mPrivateCardView.findViewById(R.id.my_account_password);
        mChangePassword = mPrivateCardView.findViewById(R.id.change_password_text_view);
    }

    private void navigateToHomeScreen() {
        // Finishes the hosting activity. It is called from the error dialog's positive and cancel
        // actions.
        getActivity().finish();
    }

    public boolean isCreated() {
        // True only once initView has found the profile card name and both the presenter and the
        // device info have been injected.
        return (mProfileCardName != null && mPresenter != null && mDeviceInfo != null);
    }
}
