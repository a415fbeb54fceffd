/*
 * Shows a form for a traveler's first and last name, email, dialing country and phone number. It
 * is used in two ways: to set the traveler for the current booking when the user lacks login
 * privilege, or to add or edit a traveler stored in the logged-in customer profile. onCreateView
 * calls initViews, which wires the fields and the country spinner, then picks the mode through
 * initTravelerState. The save menu item runs validateAndSave, which either marks invalid fields or
 * passes the traveler to persistTraveler, and persistTraveler updates the profile and booking
 * model and then finishes the activity. The delete button asks for confirmation, and
 * onAcknowledged sends the delete request, whose DeleteTravelerListener updates the profile and
 * the booking selection.
 */
package com.fenlario.hotels.guestinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.fenlario.api.response.API_RS;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.ViewDisplayData;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.listeners.TransitionAnimationListener;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.FileUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HotelGuestInfoAddTravelerFragment extends HwFragment implements TransitionAnimationListener, HwAlertDialogFragment.OnAcknowledgeListener {
    @Inject
    MobileUserApiRequestService userApiService;
    @Inject
    TravelerValidator travelerValidator;
    @Inject
    ViewDisplayData viewDisplayData;
    @Inject
    ViewUtils viewUtils;
    @Inject
    HotelBookingModel bookingModel;
    @Inject
    ErrorUtils errorUtils;
    @Inject
    FileUtils fileUtils;
    @Inject
    APIUtils apiUtils;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private EditText phoneNumberField;
    private Spinner countryCodeSpinner;
    private Button deleteButton;
    /**
     * True when a new traveler is being created; it selects the action bar title and tracking
     * suffix, and in profile mode it makes persistTraveler add a new traveler rather than update
     * an existing one.
     */
    private boolean isAddMode;
    private List<Traveler> travelers;
    /**
     * Profile index of the edited traveler, read from the arguments; it is only set in the
     * logged-in branch that has an arguments bundle, and it is sent as a string in the delete
     * request.
     */
    private Integer travelerNumber;
    /**
     * The profile's own Traveler instance being edited; it stays null when adding, or when the
     * index is not below the list size.
     */
    private Traveler traveler;
    /**
     * True when the user lacks login privilege, so the result goes only to the booking model and
     * never to the profile.
     */
    private boolean isBookingFlow;

    @Override
    public void onStart() {
        super.onStart();
        // The page name comes from getOmnitureValue, which reads the suffixes set during
        // onCreateView; onStart runs after onCreateView, so they are already in place.
        trackPageView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundleAppMode = getArguments();
        if (bundleAppMode != null) {
            String omnitureAppModeKey = bundleAppMode.getString("omniture_app_mode_key");
            // setAddMode sets the suffix again during initViews, this time with "add" or "edit".
            setOmnitureSuffix(omnitureAppModeKey);
        }

        // inflates the view
        View v = inflater.inflate(R.layout.hotel_booking_add_traveler_fragment, container, false);

        initViews(v);

        // assign autofocus at the first field
        firstNameField.requestFocus();
        return v;
    }

    private void initViews(View v) {
        super.onFragmentReady();
        // May be null; initTravelerState checks for that before indexing into the list.
        travelers = customerProfile.getTravelers();

        firstNameField = (EditText) v.findViewById(R.id.first_name);
        lastNameField = (EditText) v.findViewById(R.id.last_name);

        emailField = (EditText) v.findViewById(R.id.email);
        countryCodeSpinner = (Spinner) v.findViewById(R.id.country_code_spinner);
        phoneNumberField = (EditText) v.findViewById(R.id.phone_number);
        setupPhoneNumberFormatting();
        deleteButton = (Button) v.findViewById(R.id.delete_traveler);
        // The spinner adapter must exist before initTravelerState, because fillFields casts the
        // spinner's adapter to look up the traveler's country code.
        setupCountrySpinner();
        initTravelerState();

        String mainText = viewDisplayData.getText();
        String requirements = getString(R.string.add_traveler_requirement);
        // The display text and the requirement string are joined with the same "|" separator that
        // is passed as the last argument, so each one becomes its own bullet.
        mainText = viewUtils.formatTokensAsBullets(getActivity(), mainText + "|" + requirements, "|");
        viewUtils.setStyledTextById(getActivity(), v, R.id.traveler_requirement, mainText, null, false);

        // Only the two name fields get an HwTextWatcher; email and phone do not.
        addTextWatchers(firstNameField, lastNameField);

        // Runs after initTravelerState because the title depends on isAddMode.
        updateActionBarTitle();

        setTransitionAnimationListener(this);
    }

    protected void setupPhoneNumberFormatting() {
        phoneNumberField.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
    }

    /**
     * Trace: without login privilege, the booking's traveler (if any) is shown in edit mode and
     * the delete button is hidden. When logged in with arguments, the form is in edit mode and the
     * delete button is shown. When logged in with no arguments, the form is in add mode and the
     * delete button is hidden.
     */
    private void initTravelerState() {
        // If we are not logged in, we're adding a traveler for this booking only.
        if (!viewUtils.hasLoginPrivilege(getActivity(), customerProfile)) {
            isBookingFlow = true;
            if (bookingModel.getTraveler() != null) {
                // we're showing the user the selected traveler.
                fillFields(bookingModel.getTraveler());
                setAddMode(false);
            } else {
                // we are adding the first traveler for this booking.
                setAddMode(true);
            }
            setDeleteButtonVisible(isBookingFlow);
        } else {
            // If we are logged in, we are adding a traveler to the profile.
            Bundle bundle = getArguments();
            isBookingFlow = false;
            if (bundle != null) {
                // Bundle.getInt returns 0 when the key is absent, so any arguments bundle, even
                // one holding only the app mode key, selects index 0. With 3 travelers, an index
                // of 1 picks the second one; an index of 5 leaves traveler null, so saving adds a
                // new traveler.
                travelerNumber = bundle.getInt("traveler_number");
                if (travelers != null && travelerNumber < travelers.size()) {
                    traveler = travelers.get(travelerNumber);
                }
                setAddMode(false);
                // Here isAddMode has just been set to false, so the delete button is shown.
                setDeleteButtonVisible(isAddMode);
            } else {
                setAddMode(true);
                setDeleteButtonVisible(isAddMode);
            }

            // pre-fill email & phone from customer profile
            prefillFromProfile();

            // if we're editing, we have the traveler - fill the form.
            if (traveler != null) {
                // Runs after prefillFromProfile, so the edited traveler's own email and phone
                // replace the profile values.
                fillFields(traveler);
            }
        }
    }

    private void setAddMode(boolean isAddMode) {
        this.isAddMode = isAddMode;
        if (this.isAddMode) {
            setOmnitureSuffix("add");
        } else {
            setOmnitureSuffix("edit");
        }
    }

    private void fillFields(Traveler traveler) {
        // pre-fill information
        firstNameField.setText(traveler.getFirstName());
        lastNameField.setText(traveler.getLastName());
        emailField.setText(traveler.getEmail());
        CountryCodeSpinnerAdapter adapter = (CountryCodeSpinnerAdapter) countryCodeSpinner.getAdapter();
        // indexOfCode returns -1 when no spinner entry equals the traveler's code.
        countryCodeSpinner.setSelection(adapter.indexOfCode(traveler.getCountryCode()));
        phoneNumberField.setText(traveler.getPhoneNumber());
    }

    /**
     * A true argument hides the button; false shows it, labels it, and attaches the confirmation
     * listener.
     */
    private void setDeleteButtonVisible(Boolean isVisible) {
        if (isVisible) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setText(getString(R.string.delete));
            // Passes this fragment as the OnAcknowledgeListener, so confirming the dialog leads to
            // onAcknowledged.
            deleteButton.setOnClickListener(new DeleteClickListener(this));
        }
    }

    private void prefillFromProfile() {
        if (customerProfile != null && customerProfile.getEmail() != null) {
            // The email field is hidden but still filled, so validateAndSave reads the profile
            // email from it.
            emailField.setVisibility(View.GONE);
            emailField.setText(customerProfile.getEmail());
            phoneNumberField.setText(customerProfile.getPhoneNumber());
        }
    }

    @Override
    protected void setActionBarTitle(final String operation) {
        super.setActionBarTitle(operation);
    }

    private void updateActionBarTitle() {
        // Sets the main title for the view
        if (isAddMode) {
            setActionBarTitle(getActivity().getString(R.string.action_bar_title_add_traveler));
        } else {
            setActionBarTitle(getActivity().getString(R.string.action_bar_title_edit_traveler));
        }
        // Turns off the action bar's home control for this screen.
        viewUtils.setActionBarHomeEnabled(getActivity(), false);
    }

    public void validateAndSave() {
        // The item is a CountryCode, since CountryCodeSpinnerAdapter is the only adapter set on this
        // spinner.
        CountryCode countryCode = (CountryCode) countryCodeSpinner.getSelectedItem();
        // The dialing code of the selected country is removed from the typed number before the
        // Traveler is built.
        String phoneNumber = viewUtils.stripDialingCode(countryCode, phoneNumberField.getText().toString());
        Traveler newTraveler = new Traveler(firstNameField.getText().toString(), lastNameField.getText().toString(),
                emailField.getText().toString(), phoneNumber, countryCode);
        // Clears errors left by a previous attempt, so only the current validation's errors stay
        // marked.
        clearErrorFields();

        ResultError requestResult = travelerValidator.validate(newTraveler);
        if (requestResult.hasErrors()) {
            List<EditText> fields = new ArrayList<EditText>();

            // Each error code is matched against all four field pairs independently, so a field
            // can be added to the list once per matching error; fields end up in the validator's
            // error order.
            for (HwError error : requestResult.getErrors()) {
                String errorCode = error.getCode();
                if (errorCode.equalsIgnoreCase("20006")) {
                    firstNameField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(firstNameField);
                } else if (errorCode.equalsIgnoreCase("20012")) {
                    firstNameField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(firstNameField);
                }

                if (errorCode.equalsIgnoreCase("20007")) {
                    lastNameField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(lastNameField);
                } else if (errorCode.equalsIgnoreCase("20013")) {
                    lastNameField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(lastNameField);
                }

                if (errorCode.equalsIgnoreCase("20008")) {
                    emailField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(emailField);
                } else if (errorCode.equalsIgnoreCase("20009")) {
                    emailField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(emailField);
                }

                if (errorCode.equalsIgnoreCase("20010")) {
                    phoneNumberField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(phoneNumberField);
                } else if (errorCode.equalsIgnoreCase("20014")) {
                    phoneNumberField.setError(errorUtils.getErrorMessage(getActivity(), errorCode));
                    fields.add(phoneNumberField);
                }
            }
            // Focuses the field of the first matched error.
            fields.get(0).requestFocus();

            // Besides marking the fields, the whole ResultError is shown through a Notifier.
            showError(requestResult);

        } else {
            persistTraveler(newTraveler);
        }

    }

    private void clearErrorFields() {
        firstNameField.setError(null);
        lastNameField.setError(null);
        emailField.setError(null);
        phoneNumberField.setError(null);
    }

    /**
     * Shows the menu inflated at the top of the screen
     *
     * @param menu - activity main menu
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handles a tap of a menu option
     *
     * @param item - the item with the menu event
     * @return - true means the event was handled
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_save:
                // The save action is tracked before validation, whatever the validation outcome.
                trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":topnav:save");
                validateAndSave();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    protected void showError(ResultError error) {
        Notifier notifier = new Notifier(this, apiUtils, trackingHelper);
        notifier.showError(error);
    }

    private void persistTraveler(Traveler traveler) {
        if (isBookingFlow) {
            bookingModel.setTraveler(traveler);
        } else {
            // Also covers an edit whose index did not match any profile traveler, which is then
            // treated as a new traveler.
            if (isAddMode || this.traveler == null) {
                customerProfile.addTraveler(traveler);
                bookingModel.setTraveler(traveler);
            } else {
                // copyFrom updates the instance already held in the profile's list, so the list
                // needs no replacement, and that same instance becomes the booking's traveler.
                this.traveler.copyFrom(traveler);
                bookingModel.setTraveler(this.traveler);
            }
        }

        trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":topnav:save");
        // Finishing the activity returns to the previous screen; the delete path instead pops the
        // fragment back stack.
        getActivity().finish();
    }

    private void setupCountrySpinner() {
        // A null country list from fileUtils gives an empty adapter, because the adapter's
        // constructor substitutes an empty list.
        final CountryCodeSpinnerAdapter adapter = new CountryCodeSpinnerAdapter(fileUtils.getCountryCodes(getActivity()));
        countryCodeSpinner.setAdapter(adapter);
        countryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CountryCode code = (CountryCode) countryCodeSpinner.getAdapter().getItem(position);
                // Compares the country name against the display names of the US and Canada in the
                // default locale, so the file's names must be in that same language to match.
                if (code.getCountryName().equalsIgnoreCase(Locale.US.getDisplayCountry()) || code.getCountryName().equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                    phoneNumberField.setInputType(InputType.TYPE_CLASS_PHONE);
                    String phoneNumber = phoneNumberField.getText().toString();
                    // Clearing and restoring the text sends it through the text watchers again,
                    // including the PhoneNumberFormattingTextWatcher added earlier.
                    phoneNumberField.setText("");
                    phoneNumberField.setText(phoneNumber);
                } else {
                    phoneNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Any other country switches to plain numeric input and strips that country's
                    // dialing code from the current text.
                    phoneNumberField.setText(viewUtils.stripDialingCode(code, phoneNumberField.getText().toString()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Sets the US with dialing code "1" as the default; fillFields later changes the selection
        // for an existing traveler.
        countryCodeSpinner.setSelection(adapter.indexOfCode(new CountryCode(Locale.US.getDisplayCountry(), "1")));
    }

    private void addTextWatchers(EditText firstField, EditText secondField) {
        firstField.addTextChangedListener(new HwTextWatcher(firstField));
        secondField.addTextChangedListener(new HwTextWatcher(secondField));
    }

    public void trackPageView() {
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.setCommonVariables(getActivity());
        trackingHelper.sendPageView(getActivity());
    }

    @Override
    public void onTransitionStart() {
        // nothing to perform in this fragment
    }

    @Override
    public void onTransitionEnd() {
        // nothing to perform in this fragment
    }

    @Override
    public void onTransitionCancel() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // When a transition is cancelled, the soft keyboard is toggled with SHOW_IMPLICIT.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private class DeleteClickListener implements View.OnClickListener {
        private OnAcknowledgeListener listener;

        public DeleteClickListener(OnAcknowledgeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Confirming this dialog calls the listener's onAcknowledged, and cancelling it calls
            // onCancelled, which does nothing.
            HwAlertDialogFragment.newInstance(R.string.delete, getString(R.string.delete_guest_dialog_message),
                    getString(R.string.delete), listener).show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void onAcknowledged() {
        trackingHelper.trackAction(getActivity(), 12,
                getOmnitureValue() + ":guest-info:delete-guest");
        // The delete request sends the edited traveler, the OAuth token and its profile index. The
        // delete button is only shown in the branch that sets travelerNumber, and false turns off
        // the progress display.
        userApiService.updateTraveler(traveler, new DeleteTravelerListener(getActivity(), false),
                viewUtils.getOAuthToken(getActivity()), true, travelerNumber.toString());
    }

    @Override
    public void onCancelled() {
    }

    private final class DeleteTravelerListener extends ServiceListenerAdapter {
        public DeleteTravelerListener(final Context context, final boolean showProgress) {
            // deviceInfo is the field inherited from the enclosing HwFragment.
            super(context, deviceInfo, showProgress);
        }

        @Override
        public String getMessage() {
            return getString(R.string.progress_dialog_deleting_guest);
        }

        @Override
        public void onSuccess(API_RS response) {
            super.onSuccess(response);
            trackingHelper.trackAction(getActivity(), 12, getOmnitureValue()
                    + ":guest-info:delete-guest");
            // Removes the traveler from the local profile only after the server call succeeds.
            customerProfile.removeTraveler(traveler);

            // update the model to make the deleted traveler not selected
            if (bookingModel.getTraveler() != null && bookingModel.getTraveler().equals(traveler)) {
                bookingModel.setTraveler((Traveler) null);
                if (customerProfile.getTravelers().size() > 0) {
                    bookingModel.setTraveler((Traveler) customerProfile.getTravelers().get(0));
                }
            }

            // Pops this fragment off the back stack instead of finishing the activity the way
            // saving does.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        @Override
        public void onError(ResultError error) {
            super.onError(error);
            // On failure the profile and booking model are left as they were, and only an error
            // dialog is shown.
            HwAlertDialogFragment.newInstance(R.string.error, getString(R.string.delete_guest_error_dialog_message), null)
                    .show(getActivity().getSupportFragmentManager(), "dialog");
        }

        @Override
        public void onRequestStarted() {

        }
    }

    /**
     * The drop-down rows come from getView, because getDropDownView is not overridden and
     * BaseAdapter's version calls getView.
     */
    private class CountryCodeSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private List<CountryCode> countryCodes;

        public CountryCodeSpinnerAdapter(List<CountryCode> codes) {
            // A null list becomes an empty one, so getCount returns 0 instead of throwing.
            countryCodes = codes == null ? Collections.<CountryCode>emptyList() : codes;
        }

        @Override
        public int getCount() {
            return countryCodes.size();
        }

        @Override
        public Object getItem(int position) {
            return countryCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the position, so ids are not stable if the list changes.
            return position;
        }

        public int indexOfCode(CountryCode code) {
            // Matching relies on CountryCode.equals; the result is -1 when nothing matches.
            return countryCodes.indexOf(code);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // Reuses a recycled row when the spinner offers one, and only inflates the item layout
            // when it does not.
            if (convertView == null) {
                v = getActivity().getLayoutInflater().inflate(R.layout.hotel_booking_add_traveler_county_code_item, parent, false);
            } else {
                v = convertView;
            }
            CountryCode code = countryCodes.get(position);
            viewUtils.setStyledTextById(getActivity(), v, R.id.country_code_view, code.toString(), null, false);
            return v;
        }
    }
}
