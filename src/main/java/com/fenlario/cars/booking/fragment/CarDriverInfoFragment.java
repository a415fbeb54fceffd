/*
 * Collects a driver's first name, last name, email and phone number with a country code, validates
 * them, and returns the updated car booking to the hosting activity. onCreateView reads the
 * arguments, onFragmentReady wires the views and fills them through loadDriver, and the shared
 * continue button runs saveDriver, then TravelerValidator, then saveAndFinish, then the activity's
 * FinishBookingFragmentCallback. Deleting a saved driver runs a confirm dialog, then
 * onAcknowledged, then userApiService, then DeleteDriverListener, which returns a bundle the same
 * way. A Handler loop runs between onStart and onStop and shares the isStopped and scrollPending
 * flags with the text and focus callbacks.
 */
package com.fenlario.cars.booking.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenlario.api.response.API_RS;
import com.fenlario.cars.booking.activity.FinishBookingFragmentCallback;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.Vertical;
import com.fenlario.common.adapter.CountryCodeAdapter;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.FileUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.validation.booking.TravelerValidator;

import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the delegate for its own HwTextWatchers, so text and focus changes on each field arrive
 * in afterTextChanged and onFocusChanged. It also acknowledges the delete confirmation dialog.
 */
public class CarDriverInfoFragment extends HwCarsFragment implements
        HwTextWatcher.HwTextWatchDelegate, HwAlertDialogFragment.OnAcknowledgeListener {

    /**
     * These fields are filled by CarDriverInfoFragment$$InjectAdapter.injectMembers, so they are
     * null until injection has run.
     */
    @Inject
    APIUtils apiUtils;
    @Inject
    ViewUtils viewUtils;
    @Inject
    FileUtils fileUtils;
    @Inject
    ErrorUtils errorUtils;
    @Inject
    TravelerValidator travelerValidator;
    @Inject
    MobileUserApiRequestService userApiService;

    /**
     * Holds the parent ViewGroup only while onCreateView calls onFragmentReady, so the continue
     * button can be found in the parent; it is null at all other times.
     */
    private ViewGroup container;
    private View rootView;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private Spinner countryCodeSpinner;
    private EditText phoneNumberField;
    private Button deleteButton;
    /**
     * Belongs to the parent container rather than to this fragment's layout, so this fragment
     * shows or hides it in onStart and stopScrollLoop.
     */
    private Button continueButton;
    private CarBookingDataObject bookingData;
    /**
     * Set only when an existing saved traveler is loaded for editing; it is the object that
     * onAcknowledged sends and DeleteDriverListener removes.
     */
    private Traveler driver;

    /**
     * A null value means a new driver is being entered; a number is the position in
     * customerProfile's traveler list being edited.
     */
    private Integer editIndex;
    /**
     * Set from viewUtils.hasLoginPrivilege, and only when arguments exist. When true, the email
     * comes from the profile and saved drivers are written back to the profile.
     */
    private boolean fillFromUserProfile;
    private boolean isReady = false;
    /**
     * Once true, the scroll loop stops rescheduling, continue clicks are ignored and
     * updateContinueButton does nothing.
     */
    private boolean isStopped = false;
    /**
     * Holds the continue button's last three on-screen Y readings, newest first, so the loop can
     * tell when the layout has stopped moving.
     */
    private int[] scrollPositions = new int[3];
    /**
     * Set by text, focus and view creation events; the loop scrolls only while it is true and
     * clears it once the focused field no longer overlaps the button.
     */
    private boolean scrollPending = false;
    /**
     * Blocks repeated continue taps until saveDriver rejects the input.
     */
    private boolean continuePressed = false;

    // polls the continue button position and, once the layout has settled, scrolls the
    // focused field out from under the button
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // Message 2 is the only message type; each pass reschedules itself 100 ms later until
            // isStopped is set.
            case 2:
                if (!isStopped && getView() != null && continueButton != null) {
                    int[] pos = new int[2];
                    int[] ebPos = new int[2];
                    // Brings the continue button to the front, which keeps it drawn over the
                    // scrolling fields it is measured against.
                    continueButton.bringToFront();
                    continueButton.getLocationOnScreen(pos);
                    scrollPositions[2] = scrollPositions[1];
                    scrollPositions[1] = scrollPositions[0];
                    scrollPositions[0] = pos[1];

                    boolean fieldOverlap = false;
                    // Three equal readings, about 200 ms of no movement, mean a keyboard or layout
                    // change has settled, so the measurement can be trusted.
                    if (scrollPositions[0] == scrollPositions[1] && scrollPositions[0] == scrollPositions[2]) {
                        View ebFocused = findFocusedEditText((ViewGroup) rootView);
                        if (ebFocused != null && scrollPending) {
                            ebFocused.getLocationOnScreen(ebPos);
                            // A positive value is how many pixels the bottom of the focused field
                            // lies below the top of the continue button.
                            int diff = ebPos[1] + ebFocused.getHeight() - pos[1];
                            if (diff > 0) {
                                ScrollView sv = (ScrollView) rootView;
                                // Scrolls a third of the gap per tick so the move is gradual.
                                // Adding 2 first keeps a gap of 1 or 2 from rounding to a zero
                                // scroll. For example, a gap of 28 scrolls 10 pixels, then 6, 4,
                                // 3, 2, 1, 1 and 1 on later ticks, if the field moves with each
                                // scroll.
                                diff += 2;
                                sv.scrollBy(0, diff / 3);
                                fieldOverlap = true;
                            }
                        }
                    }
                    // Stays true only while an overlap was found, so the loop keeps correcting
                    // until the field is clear; new text or focus events set it again.
                    scrollPending = fieldOverlap;
                }
                if (!isStopped) {
                    this.sendEmptyMessageDelayed(2, 100);
                }
                break;
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        trackPageView();
        // Starts the scroll loop; stopScrollLoop stops it.
        isStopped = false;
        if (continueButton != null) {
            // Shows the button again because stopScrollLoop hid it when the fragment was stopped.
            continueButton.setVisibility(View.VISIBLE);
            updateContinueButton();
        }
        scrollHandler.sendEmptyMessageDelayed(2, 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.car_add_driver_fragment, container, false);

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("CarBookingDataObject")) {
                // Reads the booking under the same key that saveAndFinish and DeleteDriverListener
                // use to return it.
                bookingData = (CarBookingDataObject) Parcels.unwrap(args.getParcelable("CarBookingDataObject"));
            }
            if (args.containsKey("carDriverInfoEditIndex")) {
                String index = args.getString("carDriverInfoEditIndex");
                // The index arrives as a string; Integer.parseInt throws NumberFormatException if
                // the string is not a number.
                editIndex = (index != null) ? Integer.valueOf(Integer.parseInt(index)) : null;
            }
            fillFromUserProfile = viewUtils.hasLoginPrivilege(getActivity(), customerProfile);
        }

        // Starts with an empty booking so that loadDriver and saveAndFinish always have a booking
        // object.
        if (bookingData == null) {
            bookingData = new CarBookingDataObject();
        }

        // Exposes the parent to onFragmentReady only during this call, so the lookup of the
        // continue button happens once per view creation.
        this.container = container;
        onFragmentReady();
        this.container = null;

        // Tags the page "add" unless all four fields were already filled by loadDriver. Because
        // the email can come from the profile, a logged-in user with empty name fields still gets
        // "add".
        if (!(firstNameField.getText().length() > 0 && lastNameField.getText().length() > 0
                && emailField.getText().length() > 0 && phoneNumberField.getText().length() > 0)) {
            setOmnitureSuffix("add");
        } else {
            setOmnitureSuffix("edit");
        }

        firstNameField.requestFocus();
        // Asks the scroll loop to check, once the layout settles, that the first-name field is not
        // hidden under the continue button.
        scrollPending = true;

        return rootView;
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        firstNameField = (EditText) rootView.findViewById(R.id.first_name);
        lastNameField = (EditText) rootView.findViewById(R.id.last_name);
        emailField = (EditText) rootView.findViewById(R.id.email);
        // Logged-in users never edit the email; it is taken from the profile so that validation
        // and the continue button still see a value.
        if (fillFromUserProfile) {
            // hide the email field, and set the text
            emailField.setVisibility(View.GONE);
            emailField.setText(customerProfile.getEmail());
        }
        countryCodeSpinner = (Spinner) rootView.findViewById(R.id.country_code_spinner);
        phoneNumberField = (EditText) rootView.findViewById(R.id.phone_number);
        // Runs before loadDriver, so the phone watchers also see the number that fillFields sets.
        setupPhoneFormatting();
        deleteButton = (Button) rootView.findViewById(R.id.delete_driver);

        if (container != null) {
            continueButton = (Button) container.findViewById(R.id.continue_button);
            continueButton.setVisibility(View.VISIBLE);
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Ignores taps after a submit is already running or after the fragment is
                    // stopped. Only saveDriver's error path clears continuePressed.
                    if (!continuePressed && !isStopped) {
                        continuePressed = true;
                        trackingHelper.setEvar(getActivity(), 12,
                                getOmnitureValue() + ":bottomnav:continue");
                        saveDriver();
                    }
                }
            });
        }

        // Must run before loadDriver, because fillFields casts the spinner's adapter to
        // CountryCodeAdapter to select the stored country.
        setupCountrySpinner();
        loadDriver();
        // Runs after loadDriver so that a fully filled driver enables the button right away.
        updateContinueButton();

        // These watchers are added after loadDriver, so filling the fields does not call
        // afterTextChanged for them.
        addTextWatchers(firstNameField, lastNameField);
        emailField.addTextChangedListener(new HwTextWatcher(this, emailField));

        setupActionBar();

        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void updateContinueButton() {
        if (!isStopped && continueButton != null) {
            // Enables the button only when all four fields hold text. The label changes with the
            // state so the user can see why it is disabled.
            if (firstNameField.getText().length() > 0 && lastNameField.getText().length() > 0
                    && emailField.getText().length() > 0 && phoneNumberField.getText().length() > 0) {
                continueButton.setEnabled(true);
                continueButton.setText(getString(R.string.continue_now));
            } else {
                continueButton.setEnabled(false);
                continueButton.setText(getString(R.string.continue_not_now));
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment always ends the scroll loop and hides the shared button.
        stopScrollLoop();
    }

    /**
     * Stops the scroll loop until the next onStart and hides the shared continue button, which
     * belongs to the parent container.
     */
    public void stopScrollLoop() {
        // shutdown the handler
        isStopped = true;
        if (scrollHandler != null) {
            scrollHandler.removeMessages(2);
        }

        // Only the touch listener is cleared; the click listener stays and is blocked by isStopped
        // instead.
        continueButton.setOnTouchListener(null);
        continueButton.setVisibility(View.GONE);

        // cleanup memory
        System.gc();
    }

    private void setupActionBar() {
        // Hides the home button while this screen is shown.
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_add_driver));
        viewUtils.setActionBarHomeEnabled(getActivity(), false);
    }

    public void saveDriver() {
        // grab the country code
        CountryCode code = (CountryCode) countryCodeSpinner.getSelectedItem();

        // grab the phone number entered
        String phone = viewUtils.stripDialingCode(code, phoneNumberField.getText().toString());

        final Traveler traveler =
                new Traveler(firstNameField.getText().toString(), lastNameField.getText().toString(),
                        emailField.getText().toString(), phone, code);

        // Drivers saved here are never marked as the primary traveler.
        traveler.setPrimary(false);

        // clear any errors previously set
        firstNameField.setError(null);
        lastNameField.setError(null);
        emailField.setError(null);
        phoneNumberField.setError(null);

        // validate
        ResultError errors = travelerValidator.validate(traveler);
        // Tags the result with the car vertical so that later messages and tracking use the car
        // context.
        errors.setVertical(Vertical.CAR);

        if (errors.hasErrors()) {
            // show inline errors
            java.util.List<EditText> focusViews = new java.util.ArrayList<EditText>();

            // Each field matches two error codes and handles them the same way. Matching is
            // case-insensitive. A field can be added to focusViews more than once, and the order
            // follows the validator's error list.
            for (HwError e : errors.getErrors()) {
                String key = e.getErrorCode();

                // first name
                if (key.equalsIgnoreCase("20006")) {
                    // Name errors use car-specific wording through getVerticalErrorMessage, while
                    // email and phone errors below use the general getErrorMessage.
                    firstNameField.setError(errorUtils.getVerticalErrorMessage(getActivity(), key, Vertical.CAR));
                    focusViews.add(firstNameField);
                } else if (key.equalsIgnoreCase("20012")) {
                    firstNameField.setError(errorUtils.getVerticalErrorMessage(getActivity(), key, Vertical.CAR));
                    focusViews.add(firstNameField);
                }

                // last name
                if (key.equalsIgnoreCase("20007")) {
                    lastNameField.setError(errorUtils.getVerticalErrorMessage(getActivity(), key, Vertical.CAR));
                    focusViews.add(lastNameField);
                } else if (key.equalsIgnoreCase("20013")) {
                    lastNameField.setError(errorUtils.getVerticalErrorMessage(getActivity(), key, Vertical.CAR));
                    focusViews.add(lastNameField);
                }

                // email
                if (key.equalsIgnoreCase("20008")) {
                    emailField.setError(errorUtils.getErrorMessage(getActivity(), key));
                    focusViews.add(emailField);
                } else if (key.equalsIgnoreCase("20009")) {
                    emailField.setError(errorUtils.getErrorMessage(getActivity(), key));
                    focusViews.add(emailField);
                }

                // phone
                if (key.equalsIgnoreCase("20010")) {
                    phoneNumberField.setError(errorUtils.getErrorMessage(getActivity(), key));
                    focusViews.add(phoneNumberField);
                } else if (key.equalsIgnoreCase("20014")) {
                    phoneNumberField.setError(errorUtils.getErrorMessage(getActivity(), key));
                    focusViews.add(phoneNumberField);
                }
            }

            // focus on the first view that is flagging an error
            focusViews.get(0).requestFocus();

            // show error dialog
            showError(errors);

            // reset flag so user can continue
            continuePressed = false;
        } else {
            // save and complete
            saveAndFinish(traveler);
        }
    }

    private void addTextWatchers(EditText ...input) {
        for (EditText e : input) {
            e.addTextChangedListener(new HwTextWatcher(this, e));
        }
    }

    /**
     * A true argument hides the button. A false argument shows it and attaches
     * ConfirmDeleteClickListener, with this fragment as the listener that receives
     * acknowledgement.
     */
    private void setDeleteButtonVisible(Boolean isVisible) {
        if (isVisible) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new ConfirmDeleteClickListener(this));
        }
    }

    private void loadDriver() {
        if (editIndex == null) {
            // entering a new driver. don't fill in data if there's no booking
            // data, or flag is set
            if ((bookingData.getDriver() == null) || fillFromUserProfile) {
                // leave the fields empty
            } else {
                // fill with existing temp driver
                fillFields(bookingData.getDriver());
            }
        } else {
            // Reads the saved traveler at editIndex; the result is kept in driver so that a later
            // delete removes exactly this object.
            if (customerProfile.getTravelers() == null || customerProfile.getTravelers().get(editIndex) == null) {
                // no saved traveler at this index; leave the fields empty
            } else {
                // editing a saved traveler
                driver = customerProfile.getTravelers().get(editIndex);
                fillFields(driver);
            }
        }

        // do we show/hide the delete button?
        if (editIndex == null) {
            setDeleteButtonVisible(true);
        } else {
            setDeleteButtonVisible(false);
        }
    }

    private void fillFields(Traveler traveler) {
        firstNameField.setText(traveler.getFirstName());
        lastNameField.setText(traveler.getLastName());
        emailField.setText(traveler.getEmail());

        CountryCodeAdapter ca = (CountryCodeAdapter) countryCodeSpinner.getAdapter();
        // Selects the spinner item that the adapter reports as equal to the traveler's country
        // code. A selection change can invoke the spinner listener, which may rewrite the phone
        // text.
        countryCodeSpinner.setSelection(ca.indexOf(traveler.getCountryCode()));
        phoneNumberField.setText(traveler.getPhoneNumber());
    }

    /**
     * Shows the validation errors through a Notifier, which handles the display.
     */
    protected void showError(ResultError errors) {
        new Notifier(this, apiUtils, trackingHelper).showError(errors);
    }

    private void saveAndFinish(Traveler traveler) {
        // shutdown the handler
        isStopped = true;

        // set the traveler and return
        bookingData.setDriver(traveler);

        // keep the travelers of the user's profile in sync
        if (fillFromUserProfile) {
            // A new driver is appended to the profile's travelers; an edited one replaces the
            // entry at editIndex.
            if (editIndex == null) {
                customerProfile.addTraveler(traveler);
            } else {
                customerProfile.getTravelers().set(editIndex,
                        traveler);
            }
        }

        // callback
        Bundle bundle = new Bundle();
        // The hosting activity must implement FinishBookingFragmentCallback; getActivity is cast
        // to it to return the booking.
        bundle.putParcelable("CarBookingDataObject",
                Parcels.wrap(bookingData));
        ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
    }

    public void trackPageView() {
        // Sends the page state first, then tracks, then clears the tracking variables so they do
        // not carry over into the next tracked event.
        trackingHelper.setAppState(getActivity(), getOmnitureValue());
        trackingHelper.track(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    private void setupCountrySpinner() {
        // set up country code spinner
        CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(this, fileUtils.getCountryCodes(getActivity()));
        countryCodeSpinner.setAdapter(countryCodeAdapter);
        countryCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CountryCode selectedCountryCode = (CountryCode) countryCodeSpinner.getAdapter().getItem(position);
                // if code selected isn't US or Canada, switch input type to plain numbers
                if (!selectedCountryCode.getCountryName().equalsIgnoreCase(Locale.US.getDisplayCountry())
                        && !selectedCountryCode.getCountryName().equalsIgnoreCase(Locale.CANADA.getDisplayCountry())) {
                    phoneNumberField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Other countries get plain digits; the current text is run through
                    // stripDialingCode with the chosen code before it is written back.
                    String currentValue = viewUtils.stripDialingCode(selectedCountryCode, phoneNumberField.getText().toString());
                    phoneNumberField.setText(currentValue);
                } else {
                    phoneNumberField.setInputType(InputType.TYPE_CLASS_PHONE);
                    String forInput = phoneNumberField.getText().toString();
                    // Clearing and then restoring the text fires the text watchers again, so
                    // PhoneNumberFormattingTextWatcher can format the existing number.
                    phoneNumberField.setText("");
                    phoneNumberField.setText(forInput);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // do nothing
            }
        });
        // Selects the entry equal to a US code with dialing code "1" as the default. fillFields
        // may change this selection later.
        countryCodeSpinner.setSelection(countryCodeAdapter.indexOf(new CountryCode(Locale.US.getDisplayCountry(), "1")));
    }

    @Override
    public void afterTextChanged(final EditText editBox, final Editable editable) {
        // Any edit may change the field heights, so the loop checks the overlap again and the
        // button state is recomputed.
        scrollPending = true;
        updateContinueButton();
    }

    @Override
    public void onFocusChanged(EditText editBox, boolean hasFocus) {
        scrollPending = true;
    }

    /**
     * Searches depth-first in child order and returns the first focused EditText, including
     * EditText subclasses. Other ViewGroups are searched recursively. It returns null when no
     * EditText has focus.
     */
    private View findFocusedEditText(ViewGroup root) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (EditText.class.isAssignableFrom(child.getClass())) {
                if (child.hasFocus()) {
                    return child;
                }
            } else {
                // if it's a viewgroup class, check it
                if (ViewGroup.class.isAssignableFrom(child.getClass())) {
                    child = findFocusedEditText((ViewGroup) child);
                    if (child != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    protected void setupPhoneFormatting() {
        // phone number formatting
        phoneNumberField.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                scrollPending = true;
                updateContinueButton();
            }
        });
        // Adds the delegate watcher as well, so the phone field also reports to afterTextChanged
        // and onFocusChanged like the other fields.
        phoneNumberField.addTextChangedListener(new HwTextWatcher(this, phoneNumberField));
    }

    private final class DeleteDriverListener extends ServiceListenerAdapter {

        public DeleteDriverListener(final Context context,
                                    final boolean isBlocking) {
            // Passes the outer fragment's deviceInfo to the base listener.
            super(context, deviceInfo, isBlocking);
        }

        @Override
        public void onSuccess(API_RS object) {
            super.onSuccess(object);

            // track delete driver action
            trackingHelper.setEvar(getActivity(), 12,
                    getOmnitureValue() + ":driver-info:delete-driver");

            // trash the traveler
            customerProfile.removeTraveler(driver);

            // did I set the bookingData with the traveler I just deleted?
            if (bookingData.getDriver() != null
                    && bookingData.getDriver().getFirstName().equals(driver.getFirstName())
                    && bookingData.getDriver().getLastName().equals(driver.getLastName())
                    && bookingData.getDriver().getEmail().equals(driver.getEmail())
                    && bookingData.getDriver().getPhoneNumber().equals(driver.getPhoneNumber())
                    && bookingData.getDriver().getCountryCode().equals(driver.getCountryCode())) {
                // yes, trash it
                bookingData.setDriver(null);
                // is there a new driver I can set?
                if (customerProfile.getTravelers().size() > 0) {
                    // Falls back to the first remaining saved traveler, or leaves the driver null
                    // if none remain.
                    bookingData.setDriver(customerProfile.getTravelers().get(0));
                }
            }

            // callback
            Bundle bundle = new Bundle();
            bundle.putParcelable("CarBookingDataObject",
                    Parcels.wrap(bookingData));
            // Adds the deleted flag so the activity can tell this result apart from a normal save,
            // which sends only the booking.
            bundle.putBoolean("carDriverInfoDriverDeleted", true);
            ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
        }

        @Override
        public void onError(ResultError errors) {
            super.onError(errors);
            // A failed delete shows an error dialog, and the fragment stays on screen.
            HwAlertDialogFragment.newInstance(
                    R.string.error,
                    getString(R.string.delete_driver_error_dialog_message),
                    null).showDialog(getActivity().getSupportFragmentManager(),
                    "dialog");
        }

        @Override
        public String getMessage() {
            // Supplies the text shown by the progress dialog while the delete request runs.
            return getString(R.string.progress_dialog_deleting_driver);
        }

        @Override
        public void onRequestStarted() {
            // do nothing
        }
    }

    private class ConfirmDeleteClickListener implements View.OnClickListener {

        private HwAlertDialogFragment.OnAcknowledgeListener acknowledgeListener;

        /**
         * In this fragment the listener is always the fragment itself, so pressing OK calls
         * onAcknowledged.
         */
        public ConfirmDeleteClickListener(HwAlertDialogFragment.OnAcknowledgeListener acknowledgeListener) {
            this.acknowledgeListener = acknowledgeListener;
        }

        @Override
        public void onClick(View v) {
            HwAlertDialogFragment.newInstance(
                    R.string.delete,
                    getString(R.string.delete_driver_dialog_message),
                    "OK", acknowledgeListener).showDialog(
                            getActivity().getSupportFragmentManager(),
                            "dialog");
        }
    }

    @Override
    public void onAcknowledged() {
        // Runs only after the user confirms in the dialog. It sends driver to the user service
        // with a non-blocking DeleteDriverListener, the OAuth token and the edit position as a
        // string.
        userApiService.updateTraveler(driver,
                new DeleteDriverListener(getActivity(), false),
                viewUtils.getOAuthToken(getActivity()),
                true, editIndex.toString());
    }

    @Override
    public void onCancelled() {
        // do nothing
    }
}
