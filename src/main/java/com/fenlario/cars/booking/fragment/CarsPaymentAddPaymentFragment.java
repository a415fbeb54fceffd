package com.fenlario.cars.booking.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenlario.api.response.API_RS;
import com.fenlario.cars.booking.activity.FinishBookingFragmentCallback;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
import com.fenlario.common.dialog.CityPickerDialog;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.listeners.TransitionAnimationListener;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.PaymentMappingUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.hwcclib.CreditCardController;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.fields.CreditCardModule;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements the text-watch, transition, dialog-acknowledge and card-completion callbacks itself.
 * They are wired in addTextWatchers, onFragmentReady, setDeleteButtonVisible and onCreateView.
 */
public class CarsPaymentAddPaymentFragment extends HwCarsFragment implements HwTextWatcher.HwTextWatchDelegate, TransitionAnimationListener, HwAlertDialogFragment.OnAcknowledgeListener, CreditCardController.CreditCardModelCompleteListener
{
    /**
     * ENTER_US shows the state spinner and takes numeric zips, where five digits start a city
     * lookup. ENTER_NON_US shows the free-text state field and caps the zip at 50 characters.
     */
    private enum AddressMode
    {
        ENTER_US,
        ENTER_NON_US;
    }

    /**
     * Selects the branch in onFieldChanged: a country change may switch address mode, a zip change
     * may start a lookup, and any other change caps the field's length.
     */
    private enum ChangeType
    {
        COUNTRY_CHANGED,
        ZIP_CHANGED,
        OTHER_DATA_CHANGED;
    }

    public static final String TAG = CarsPaymentAddPaymentFragment.class.getSimpleName();
    /**
     * Set by the generated inject adapter before the fragment is used. These fields are
     * package-private so that the adapter can assign them.
     */
    @Inject
    APIUtils apiUtils;

    @Inject
    ErrorUtils errorUtils;

    @Inject
    ViewUtils viewUtils;


    @Inject
    CreditCardValidator creditCardValidator;

    @Inject
    PaymentMappingUtils paymentMappingUtils;

    @Inject
    MobileUserApiRequestService userApiService;

    @Inject
    CreditCardExpirationDateValidator expirationValidator;

    /**
     * Booking passed in and out under the "CarBookingDataObject" key. It is never null after
     * onCreateView, which creates an empty one when the argument is absent.
     */
    private CarBookingDataObject bookingData;
    
    private EditText cardNumberField, expirationField, nicknameField, firstNameField, lastNameField;
    private EditText addressLineOne, addressLineTwo, zipField, cityField, stateField;
    private Spinner countrySpinner, stateSpinner;
    private Button deleteButton;
    private Button continueButton;
    private String[] countryCodes, countryNames;
    private String[] stateCodes, stateLabels;
    /**
     * Keys are a five-digit zip, a dash and a per-zip counter, for example "12345-0" and
     * "12345-1". Values are "city|state". The map is null until the background load finishes, and
     * again after releaseResources.
     */
    private Map<String, String> zipIndex = null;
    /**
     * Carries both the zip-scan message and the scroll message. It is created in onCreateView,
     * before anything posts to it.
     */
    private Handler handler;

    private AddressMode addressMode = AddressMode.ENTER_US;
    /**
     * Set while the city and state row is hidden. setAddressFieldsVisible(true) only acts while
     * this is set, so showing the row twice does not replay the animation.
     */
    private boolean addressAnimPending = false;
    /**
     * Inferred by the layout listener when the scroll view's bottom edge drops below the largest
     * value seen so far. onPause toggles the soft input only while this is set.
     */
    private boolean keyboardVisible = false;
    private int collapsedHeight = 0;
    private int maxHeight = 0;
    private boolean layoutLocked = false;
    /**
     * Set once the result has been handed back or the fragment has stopped. It blocks the continue
     * button, the layout tracking and the scroll polling, and onStart clears it again.
     */
    private boolean finished = false;
    /**
     * True until the end of onStart, so values written while the form is built do not start zip
     * lookups, mode switches or length caps.
     */
    private boolean initializing = true;
    /**
     * Raised around setText calls made in code, so the text-change callbacks they cause are
     * ignored instead of re-entering the handlers.
     */
    private boolean suppressWatch = false;
    /**
     * hasError comes from a ResultError argument. stopped ends the zip load and its polling.
     * cityAutoFilled records that city and state came from the zip table, so a later unmatched zip
     * clears them.
     */
    private boolean hasError, stopped, cityAutoFilled, cityPrefilled;
    /**
     * The continue button's last three on-screen y positions, newest first. Scrolling happens only
     * when all three are equal.
     */
    private int[] scrollHistory = new int[3];
    /**
     * Set by every text or focus change. The scroll handler sets it to whether its last pass
     * scrolled.
     */
    private boolean needsScroll = false;

    private CreditCardDto paymentDto;
    /**
     * Position in the customer profile's payment methods when a stored card is edited. It is null
     * when the fragment works on the booking's own card.
     */
    private Integer editIndex;

    private ScrollView scrollView;

    /**
     * Holds the parent view passed to onCreateView only while setupForm runs, because the continue
     * button is looked up in that parent.
     */
    protected ViewGroup container;
    private boolean isEditing;

    private ResultError resultError;

    private CreditCardModule creditCardModule = null;
    private CreditCardController creditCardController;

    private CreditCardModel creditCardModel;
    /**
     * Stops repeated continue taps from starting a second save. It is cleared when validation or
     * the update request fails.
     */
    private boolean submitting = false;
    private boolean softKeyboardNeeded = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // The handler must exist before onStart posts the first scroll message.
        initHandler();
        
        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey("CarBookingDataObject"))
            {
                bookingData = (CarBookingDataObject) Parcels.unwrap(args.getParcelable("CarBookingDataObject"));
            }
            if (args.containsKey("carPaymentInfoEditIndex"))
            {
                String payEditIdxStr = args.getString("carPaymentInfoEditIndex");
                // The index arrives as a string. A value that is present but not numeric throws
                // NumberFormatException here.
                editIndex = payEditIdxStr != null ? Integer.parseInt(payEditIdxStr) : null;
            }
        }

        if (bookingData == null)
        {
            bookingData = new CarBookingDataObject();
        }
        
        // Without an index the fragment uses the booking's card, which may be null. With an index
        // it takes the stored payment method at that position and casts it to CreditCardDto.
        if (editIndex == null)
        {
            paymentDto = bookingData.getCreditCard();
        }
        else
        {
            paymentDto = (CreditCardDto) customerProfile.getPaymentMethods().get(editIndex);
        }
        
        // Edit mode needs both an index and a stored card. In every other case the add layout with
        // the editable card module is used.
        isEditing = isEditMode();

        if (isEditing)
        {   // edit existing card
            scrollView = (ScrollView) inflater.inflate(R.layout.cars_booking_edit_payment_fragment, container, false);
            scrollView.setFillViewport(true);
            creditCardModule = null;
        }
        else
        {   // add new card
            scrollView = (ScrollView) inflater.inflate(R.layout.cars_booking_add_payment_fragment, container, false);
            scrollView.setFillViewport(true);

            // find CC module
            creditCardModule = (CreditCardModule) scrollView.findViewById(R.id.credit_card_module);

            // The add layout must contain the module. Its controller reports a complete card back
            // through onCreditCardModelComplete.
            creditCardController = creditCardModule.getCreditCardController();
            if (creditCardController != null)
            {
                creditCardController.setCreditCardModelCompleteListener(this);
            }
        }

        // The order matters: bindViews creates the fields and builds countryCodes, and
        // loadInitialCard and setupForm then fill those fields and index that array.
        onFragmentReady();
        bindViews();
        readErrorArgument();
        setAddressFieldsVisible(false);
        loadInitialCard();
        // The parent is exposed only for the duration of setupForm, which finds the continue
        // button in it.
        this.container = container;
        setupForm();
        this.container = null;
        
        // A city that is already filled means an address exists, so the city and state row is
        // shown and the city is recorded as prefilled.
        if (cityField.getText().length() > 0)
        {
            setAddressFieldsVisible(true);
            cityPrefilled = true;
        }
        else
        {
            cityPrefilled = false;
        }
        
        // Errors that came in through the arguments are marked on the fields without the error
        // dialog.
        if (hasError)
        {
            showErrors(resultError, false);
        }

        // Lets the first scroll poll bring the focused field into view.
        needsScroll = true;
        
        return scrollView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Starts loading the zip table on a background thread unless a table is already held.
        trackScreen();
        startZipDataLoad();
        // Clearing finished re-enables the layout listener, the scroll polling and the continue
        // button after a previous stop.
        finished = false;
        if (continueButton != null)
        {
            continueButton.setVisibility(View.VISIBLE);
        }
        if (handler != null)
        {
            // Starts the scroll polling loop. The handler re-posts this message every 100 ms until
            // releaseResources removes it.
            handler.sendEmptyMessageDelayed(SCROLL_MSG_SELECTED, 100L);
        }
        // From here on, text changes drive zip lookups, address-mode switches and the continue
        // button.
        initializing = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Focuses the card number only when no error is shown, the VT_HIDE_KB variable is not 2,
        // and the card module exists, which is only in add mode.
        if (!hasError && creditCardModule != null && LeanPlumVariables.VT_HIDE_KB != 2)
        {
            creditCardModule.getCreditCardNumberEditField().requestFocus();
        }
    }

    private void readErrorArgument()
    {
        Bundle args = getArguments();

        if (args != null)
        {
            // A missing key gives null, which leaves hasError false.
            resultError = (ResultError) args.getSerializable("ResultError");
            setHasError(resultError != null);
        }
    }

    private void loadInitialCard()
    {
        Bundle intentData = getArguments();

        if (intentData != null)
        {
            intentData.getString("payment_number");

            CreditCardDto card = null;

            if (bookingData.getCreditCard() != null)
            {
                card = bookingData.getCreditCard();
            }

            if (card != null)
            {
                // Converts the booking's card into the model the card module displays. Only add
                // mode has a controller to receive it.
                creditCardModel = paymentMappingUtils.toCreditCardModel(getActivity(), card);

                if (creditCardModel != null && creditCardController != null)
                {
                    creditCardController.setCreditCardModel(creditCardModel);
                }
            }
        }
    }

    /**
     * Builds a CreditCardDto from the form and validates it. On success it either sends a
     * stored-card update or finishes directly. The return value says whether validation passed,
     * not whether the update succeeded.
     */
    public boolean saveCard()
    {
        boolean valid = false;
        CreditCardDto dto;
        CreditCardDto.CreditCardDtoBuilder builder = new CreditCardDto.CreditCardDtoBuilder();

        // payment show editable credit card module
        if (creditCardModel != null && creditCardModule != null)
        {
            // Card number, type, nickname and expiration are copied from the model only when the
            // module reports a complete card. Otherwise the dto carries only the cardholder and
            // address data.
            if (creditCardModule.isComplete())
            {
                builder.cardNumber(creditCardModel.getCardNumber())
                    .cardType(creditCardModel.getCardType().name().toString()) // card type
                    .nickname(creditCardModel.getNickname()) // nickname
                    .expirationDate(viewUtils.formatDate(creditCardModel.getExpirationDate(), this.getString(R.string.month_year_format))); // date
            }
            builder.firstName(firstNameField.getText().toString().trim()) // first name
                    .lastName(lastNameField.getText().toString().trim()) // last name
                    .addressLine1(addressLineOne.getText().toString().trim()) // address 1
                    .addressLine2(addressLineTwo.getText().toString().trim()) // address 2
                    .country(countryCodes[countrySpinner.getSelectedItemPosition()]) // country
                    .city(cityField.getText().toString().trim()) // city
                    .zipCode(zipField.getText().toString().trim()) // zipcode
                    .state(stateField.getText().toString().trim()); // state
            dto = builder.build();

        }
        else // payment in read-only mode
        {
            // In edit mode the card number, type and nickname come from the stored dto. Only the
            // expiration text and the holder and address fields come from the form, and storedCard
            // records whether this is edit mode.
            builder.cardNumber(paymentDto.getCardNumber())
                .cardType(paymentDto.getCardType().toString()) // card type
                .nickname(paymentDto.getNickname())
                .description(paymentDto.toString())
                .expirationDate(expirationField.getText().toString().trim()) // date
                .firstName(firstNameField.getText().toString().trim()) // first name
                .lastName(lastNameField.getText().toString().trim()) // last name
                .addressLine1(addressLineOne.getText().toString().trim()) // address 1
                .addressLine2(addressLineTwo.getText().toString().trim()) // address 2
                .country(countryCodes[countrySpinner.getSelectedItemPosition()]) // country
                .city(cityField.getText().toString().trim()) // city
                .zipCode(zipField.getText().toString().trim()) // zipcode
                .state(stateField.getText().toString().trim()) // state
                .storedCard(isEditing);
            dto = builder.build();
        }

        ResultError resultError;

        // With a controller (add mode), one validator checks the dto and the module state
        // together. Without one, the expiration validator runs first and the card validator's
        // errors are merged into its result.
        if (creditCardController != null)
        {
            resultError = creditCardValidator.validate(dto, creditCardController);
        }
        else
        {
            resultError = expirationValidator.validate(dto);
            resultError.addErrors(creditCardValidator.validate(dto));
        }

        // On failure the fields are marked, the dialog is shown and submitting is cleared so
        // continue can be pressed again.
        if (resultError != null && resultError.hasErrors())
        {
            showErrors(resultError, true);
            if (creditCardModule != null)
            {
                creditCardModule.getCreditCardNumberEditField().clearFocus();
            }
            submitting = false;
        }
        else
        {
            // Only a user with login privilege who is editing a stored card goes through the
            // server. Every other valid form finishes at once, and submitting stays set because
            // finished now blocks the button.
            if (!softKeyboardNeeded && isEditing)
            {
                userApiService.updateCreditCard(dto, new PaymentServiceListener(getActivity(), false, dto,
                        false), viewUtils.getOAuthToken(getActivity()), false);
            }
            else
            {
                finishWithPayment(dto);
            }
            valid = true;
        }
        return valid;
    }

    private void savePayment(CreditCardDto cardDto)
    {
        // Without an index the card is added as a new payment method. With one it replaces the
        // entry at that position, and then the fragment finishes.
        if (editIndex == null)
            customerProfile.addPaymentMethod(cardDto);
        else
            customerProfile.getPaymentMethods().set(editIndex, cardDto);

        finishWithPayment(cardDto);
    }

    private void finishWithPayment(CreditCardDto cardDto)
    {
        // The booking takes the card, finished blocks further submits, and the activity receives
        // the booking.
        bookingData.setPaymentMethod(cardDto);
        finished = true;

        notifyBookingCallback();
    }

    /**
     * Each error code is offered to the card, name and address handlers in turn, and each handler
     * ignores codes it does not know. The views they collect are focused in notifyErrors, where
     * the first one wins.
     */
    public void showErrors(ResultError resultError, boolean showDialog)
    {
        List<View> focusViews = new ArrayList<View>();
        
        for (HwError error : resultError.getErrors())
        {
            String code = error.getErrorCode();

            // display form errors inline
            String msg = errorUtils.getErrorMessage(getActivity(), code);

            showCardError(code, msg, focusViews);
            showNameError(code, msg, focusViews);
            showAddressError(code, msg, focusViews);
        }

        notifyErrors(focusViews, resultError, showDialog);
    }

    /**
     * The payment layout is added to the focus list only for the recognised card codes. The
     * module's fields are marked only when the module exists, which is only in add mode.
     */
    private void showCardError(String code, String msg, List<View> focusViews)
    {
        boolean addToFocusViews = false;
        // set views for credit card fields
        if (code.equals("20024"))
        {
            if (creditCardModule != null)
            {
                creditCardModule.getCreditCardNumberEditField().setErrorState();
                creditCardModule.getCreditCardExpirationEditField().setErrorState();
                creditCardModule.getCreditCardSecurityCodeEditField().setErrorState();
            }
        }
        else
        {
            // The layout is added at most once, so several card errors produce a single focus
            // target.
            View paymentLayout = scrollView.findViewById(R.id.add_payment_linear_layout);

            if (code.equals("20011")) // card number
            {
                if (creditCardModule != null)
                {
                    creditCardModule.getCreditCardNumberEditField().setErrorState(msg);
                }
                addToFocusViews = true;
            }
            else if (code.equals("20032")) // expiration date
            {
                if (creditCardModule != null)
                {
                    creditCardModule.getCreditCardExpirationEditField().setErrorState(msg);
                }
                addToFocusViews = true;
            }
            else if (code.equals("20030") || code.equals("20031")) // security code
            {
                if (creditCardModule != null)
                {
                    creditCardModule.getCreditCardSecurityCodeEditField().setErrorState(msg);
                }
                addToFocusViews = true;
            }

            if (addToFocusViews)
            {
                if (!focusViews.contains(paymentLayout))
                {
                    focusViews.add(paymentLayout);
                }
            }
        }
    }

    /**
     * Two codes map to each name field. The field shows the message and is appended to the focus
     * list without a duplicate check.
     */
    private void showNameError(String code, String errorMessage, List<View> focusViews)
    {
        // set views for cardholder fields
        if (code.equals("20006") || code.equals("20012"))
        {
            firstNameField.setError(errorMessage);
            focusViews.add(firstNameField);
        }
        else if (code.equals("20007") || code.equals("20013"))
        {
            lastNameField.setError(errorMessage);
            focusViews.add(lastNameField);
        }
    }

    /**
     * Pairs of codes map to the zip, address, city and state fields in the same way. The second
     * address line looks its message up again instead of using the one passed in.
     */
    private void showAddressError(String code, String errorMessage, List<View> focusViews)
    {
        // set views for address fields
        if (code.equals("20015") || code.equals("20016"))
        {
            zipField.setError(errorMessage);
            focusViews.add(zipField);
        }
        else if (code.equals("20017") || code.equals("20018"))
        {
            zipField.setError(errorMessage);
            focusViews.add(zipField);
        }
        else if (code.equals("20019") || code.equals("20020"))
        {
            addressLineOne.setError(errorMessage);
            focusViews.add(addressLineOne);
        }
        else if (code.equals("20021"))
        {
            addressLineTwo.setError(errorUtils.getErrorMessage(getActivity(), "20021"));
            focusViews.add(addressLineTwo);
        }
        else if (code.equals("20022") || code.equals("20023"))
        {
            cityField.setError(errorMessage);
            focusViews.add(cityField);
        }
        else if (code.equals("20025") || code.equals("20026"))
        {
            stateField.setError(errorMessage);
            focusViews.add(stateField);
        }

    }

    /**
     * Only the first collected view gets focus, so the handler order and the error list order
     * decide which field that is. saveCard asks for the dialog; the call from onCreateView does
     * not.
     */
    protected void notifyErrors(List<View> focusViews, ResultError resultError, boolean showDialog)
    {
        if (focusViews.size() > 0)
        {
            // For the first error, set the focus to the edit field.
            View firstFocusView = focusViews.get(0);
            firstFocusView.requestFocus();
        }

        if (showDialog)
        {
            new Notifier(this, apiUtils, trackingHelper).showError(resultError);
        }
    }

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();

        // Tracks the scroll view's bottom edge on screen. The largest value seen counts as the
        // keyboard-hidden size, and anything smaller counts as the keyboard being shown. For
        // example, a bottom of 1800 followed by 1100 keeps maxHeight at 1800 and sets
        // keyboardVisible.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom)
            {
                // Layout changes are ignored once the fragment has finished.
                if (finished)
                {
                    return;
                }

                if (!layoutLocked)
                {
                    int[] layoutLoc = {0, 0};
                    scrollView.getLocationOnScreen(layoutLoc);

                    int currHeight = layoutLoc[1] + scrollView.getHeight();
                    if (currHeight >= maxHeight)
                    {
                        maxHeight = currHeight;
                        keyboardVisible = false;
                    }
                    else
                    {
                        keyboardVisible = true;
                        collapsedHeight = currHeight;
                    }
                }
            }
        });

        // Registers this fragment for the transition callbacks. onTransitionCancel sets the
        // initial focus and the keyboard state.
        setAnimationListener(this);
    }

    public void setupForm()
    {
        // Users with login privilege skip the focus-on-open path in onTransitionCancel, and their
        // stored-card edits are sent to the server in saveCard.
        if (viewUtils.hasLoginPrivilege(getActivity(), customerProfile))
        {
            softKeyboardNeeded = false;
        }
        else
        {
            softKeyboardNeeded = true;
        }

        // When adding, true is passed, which hides the delete button. When editing an indexed
        // card, false is passed, which shows the button and wires the delete confirmation.
        if (editIndex == null)
        {
            setDeleteButtonVisible(true);
        }
        else
        {
            setDeleteButtonVisible(false);
        }
        
        // Same choice of card as in onCreateView.
        CreditCardDto cardDto = null;
        
        if (editIndex == null)
        {
            cardDto = bookingData.getCreditCard();
        }
        else
        {
            cardDto = (CreditCardDto) customerProfile.getPaymentMethods().get(editIndex);
        }
        
        // Without a card, the holder name and country are seeded from the driver info.
        // getAddress() and its country code are dereferenced here, so they must not be null.
        if (cardDto != null)
        {
            fillForm(cardDto);
        }
        else if (bookingData.getDriverInfo() != null)
        {
            firstNameField.setText(bookingData.getDriverInfo().getFirstName());
            lastNameField.setText(bookingData.getDriverInfo().getLastName());

            String countryCode = bookingData.getDriverInfo().getAddress().getCountryCode();

            // Longer codes are cut to their first two characters, so for example "USA" becomes
            // "US" and can match countryCodes.
            if (countryCode.length() > 2)
            {
                countryCode = countryCode.substring(0, 2);
            }

            int countryIndex = Arrays.asList(countryCodes).indexOf(countryCode);

            // A country missing from the list falls back to US.
            if (countryIndex < 0)
            {
                countryIndex = Arrays.asList(countryCodes).indexOf("US");
            }

            countrySpinner.setSelection(countryIndex);
        }

        setActionBarTitle(editIndex != null ? getActivity().getString(R.string.action_bar_title_edit_car_payment) :
            getActivity().getString(R.string.action_bar_title_add_payment));
        viewUtils.setActionBarHomeEnabled(getActivity(), false);

        // container is set only during onCreateView. The continue button lives in the parent view,
        // not in this fragment's layout.
        if (container != null)
        {
            continueButton = (Button) container.findViewById(R.id.continue_button);
            continueButton.setVisibility(View.VISIBLE);

            continueButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // submitting is set before saveCard and finished after a successful finish.
                    // Either one makes later taps do nothing.
                    if (!submitting && !finished)
                    {
                        submitting = true;

                        trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":bottomnav:continue");

                        saveCard();
                    }
                }
            });
        }

        updateContinueButton();
    }

    /**
     * Enables the button only when all of these hold: first and last name present, at least one
     * address line, a city, a state and exactly five zip characters for a US address, and a
     * complete card module in add mode. The label depends on whether an indexed card is being
     * edited.
     */
    private void updateContinueButton()
    {
        if (!finished)
        {
            // For example, US selected with state "CA" and zip "1234" makes this true, so the
            // button stays disabled until a fifth digit is typed.
            boolean needsUSAddress =
                (countrySpinner.getSelectedItemPosition() == Arrays.asList(countryCodes).indexOf(
                    "US") && (stateField.getText().length() <= 0
                    || zipField.getText().length() != 5));

            if (firstNameField.getText().length() <= 0 || lastNameField.getText().length() <= 0 ||
                    needsUSAddress || (addressLineOne.getText().length() <= 0 &&
                    addressLineTwo.getText().length() <= 0) || cityField.getText().length() <= 0 ||
                    (creditCardModule != null && !creditCardModule.isComplete()))
            {
                if (continueButton != null)
                {
                    continueButton.setEnabled(false);
                    if (editIndex != null)
                        continueButton.setText(getString(R.string.done_not_now));
                    else
                        continueButton.setText(getString(R.string.continue_not_now));
                }
            }
            else
            {
                if (continueButton != null)
                {
                    continueButton.setEnabled(true);
                    if (editIndex != null)
                        continueButton.setText(getString(R.string.done_now));
                    else
                        continueButton.setText(getString(R.string.continue_now));
                }
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // toggleSoftInput flips the keyboard state, so it is called only when the layout listener
        // believes the keyboard is open; in that case the call closes it.
        if (keyboardVisible)
        {
            InputMethodManager inputManager =
                (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        releaseResources();
    }

    /**
     * Marks the fragment finished and stopped, which ends the background load loops and the zip
     * scan retries. It then removes both pending handler messages, which ends both loops because
     * each is re-posted only from its own handling. Finally it drops the zip table and hides the
     * continue button, which must have been found by setupForm since it is used without a null
     * check.
     */
    public void releaseResources()
    {
        finished = true;
        stopped = true;
        if (handler != null)
        {
            handler.removeMessages(SCROLL_MSG_SELECTED);
            handler.removeMessages(ZIP_SCAN_MSG_SELECTED);
        }

        if (zipIndex != null)
        {
            zipIndex.clear();
        }
        zipIndex = null;

        continueButton.setOnTouchListener(null);
        continueButton.setVisibility(View.GONE);           

        System.gc();
    }

    /**
     * Called by the card controller when the module holds a complete card. The model is kept for
     * saveCard and the button is checked again.
     */
    @Override
    public void onCreditCardModelComplete(CreditCardModel card)
    {
        creditCardModel = card;

        updateContinueButton();
    }

    private void setHasError(boolean hasError)
    {
        this.hasError = hasError;
    }

    /**
     * Card number, expiration and nickname fields exist only in the edit layout. Every collected
     * EditText gets an HwTextWatcher that reports back to this fragment as its delegate.
     */
    private void bindViews()
    {
        List<EditText> editTexts = new ArrayList<EditText>();

        if (creditCardModule == null) // edit CC
        {
            cardNumberField = (EditText) scrollView.findViewById(R.id.car_booking_payment_card_number);
            editTexts.add(cardNumberField);
            expirationField = (EditText) scrollView.findViewById(R.id.car_booking_payment_expiration);
            editTexts.add(expirationField);
            nicknameField = (EditText) scrollView.findViewById(R.id.car_booking_payment_card_nickname);
            editTexts.add(nicknameField);
        }

        firstNameField = (EditText) scrollView.findViewById(R.id.cardholder_first_name);
        editTexts.add(firstNameField);

        lastNameField = (EditText) scrollView.findViewById(R.id.cardholder_last_name);
        editTexts.add(lastNameField);

        addressLineOne = (EditText) scrollView.findViewById(R.id.address_line_one);
        editTexts.add(addressLineOne);

        addressLineTwo = (EditText) scrollView.findViewById(R.id.address_line_two);
        editTexts.add(addressLineTwo);

        zipField = (EditText) scrollView.findViewById(R.id.zipcode);
        editTexts.add(zipField);

        cityField = (EditText) scrollView.findViewById(R.id.city);
        editTexts.add(cityField);

        countrySpinner = (Spinner) scrollView.findViewById(R.id.country);
        stateField = (EditText) scrollView.findViewById(R.id.state);
        // setupCountrySpinner builds countryCodes, which later steps index by spinner position.
        setupCountrySpinner();
        editTexts.add(stateField);

        stateSpinner = (Spinner) scrollView.findViewById(R.id.state_spinner);
        setupStateSpinner();

        deleteButton = (Button) scrollView.findViewById(R.id.delete_cc);

        addTextWatchers(editTexts);
    }

    @Override
    protected void setActionBarTitle(String title)
    {
        super.setActionBarTitle(title);
    }

    private void setupCountrySpinner()
    {
        // Each entry is "code|name" split on the pipe. For example, "US|United States" gives the
        // code US and the name United States, at the same index in both arrays.
        String[] countrySpec = getResources().getStringArray(R.array.countries_array);
        countryCodes = new String[countrySpec.length];
        countryNames = new String[countrySpec.length];

        int idx = 0;
        for (String str : countrySpec)
        {
            String[] cd = str.split("\\|");
            countryCodes[idx] = cd[0];
            countryNames[idx] = cd[1];

            idx++;
        }

        ArrayAdapter<String> countryCodesAdapter =
            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countryNames);
        countryCodesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        countrySpinner.setAdapter(countryCodesAdapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Outside the US and Canada the state field takes a province of up to 30
                // characters. For those two countries it is limited to two characters.
                if (!countryCodes[position].equals("US") && !countryCodes[position].equals("CA"))
                {
                    stateField.setHint(getString(R.string.payment_province));
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(30);
                    stateField.setFilters(FilterArray);
                }
                else
                {
                    if (countryCodes[position].equals("US"))
                    {
                        String stateStr = getString(R.string.payment_state);
                        stateField.setHint(stateStr);
                    }
                    else if (countryCodes[position].equals("CA"))
                    {
                        stateField.setHint(getString(R.string.payment_province));
                    }
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(2);
                    stateField.setFilters(FilterArray);
                }
                // onFieldChanged does nothing while initializing, so the initial selection does
                // not clear any fields.
                onFieldChanged(ChangeType.COUNTRY_CHANGED, null);

                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf("US"));
    }

    private void setupStateSpinner()
    {
        // Slot 0 holds an empty code and label so the spinner can show no state. Every other entry
        // is "code|name", with its label built from the state_format string.
        String[] stateSpec = getResources().getStringArray(R.array.states_array);

        stateCodes = new String[stateSpec.length + 1];
        stateLabels = new String[stateSpec.length + 1];

        stateCodes[0] = "";
        stateLabels[0] = "";

        int idx = 1;
        for (String str : stateSpec)
        {
            String[] cd = str.split("\\|");
            stateCodes[idx] = cd[0];
            stateLabels[idx] = String.format(getString(R.string.state_format), stateCodes[idx], cd[1]);

            idx++;
        }

        ArrayAdapter<String> stateSpinnerAdapter =
            new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, stateLabels);
        stateSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stateSpinner.setAdapter(stateSpinnerAdapter);
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Only in US mode does choosing a state write its code into the hidden state text
                // field, which saveCard and updateContinueButton read.
                if (addressMode == AddressMode.ENTER_US)
                {
                    stateField.setText(stateCodes[position]);
                }
                onFieldChanged(ChangeType.OTHER_DATA_CHANGED, null);

                updateContinueButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
        stateSpinner.setSelection(0);
    }

    /**
     * Opens a confirmation dialog and passes it the listener. The listener is this fragment, whose
     * onAcknowledge sends the delete request.
     */
    private class DeleteConfirmListener implements View.OnClickListener
    {

        private HwAlertDialogFragment.OnAcknowledgeListener listener;

        public DeleteConfirmListener(HwAlertDialogFragment.OnAcknowledgeListener listener)
        {
            this.listener = listener;
        }

        @Override
        public void onClick(View v)
        {
            HwAlertDialogFragment.newInstance(R.string.delete,
                getString(R.string.delete_payment_dialog_message), "OK", listener).display(
                getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * true hides the button. false shows it and attaches the delete confirmation.
     */
    public void setDeleteButtonVisible(Boolean visible)
    {
        if (visible)
        {
            deleteButton.setVisibility(View.GONE);
        }
        else
        {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new DeleteConfirmListener(this));
        }
    }

    /**
     * In add mode, a card with details is loaded into the card module. In edit mode, the read-only
     * fields show paymentDto with a masked number. The holder and address fields are then filled
     * from cardDto in both cases.
     */
    private void fillForm(CreditCardDto cardDto)
    {
        if (creditCardModule != null && cardDto.hasCardDetails())
        {
            creditCardModel = paymentMappingUtils.toCreditCardModel(getActivity(), cardDto);

            if (creditCardModel != null && creditCardController != null)
            {
                creditCardController.setCreditCardModel(creditCardModel);
            }
        }
        else if (creditCardModule == null)
        {
            // masked card number, only the last four digits are shown
            cardNumberField.setText("************" +
                    paymentDto.getCardNumber().substring(
                            paymentDto.getCardNumber().length() - 4));
            // The mask is twelve asterisks followed by the last four characters, so a number
            // ending 4242 shows as ************4242. The stored number needs at least four
            // characters.
            expirationField.setText(paymentDto.getExpirationDate().toString());
            nicknameField.setText(paymentDto.toString());
        }

        firstNameField.setText(cardDto.getFirstName());
        lastNameField.setText(cardDto.getLastName());
        addressLineOne.setText(cardDto.getAddressLine1());
        addressLineTwo.setText(cardDto.getAddressLine2());
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf(cardDto.getCountry()));
        zipField.setText(cardDto.getZipCode());
        cityField.setText(cardDto.getCity());
        
        String state = cardDto.getState();
        
        // A US card gets a numeric zip keyboard and the state spinner moved to its code. Any other
        // country gets a text zip. In both cases the state text field receives the raw state and
        // the city and state row is shown.
        if (cardDto.getCountry().equals("US"))
        {
            zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
            stateSpinner.setSelection(Arrays.asList(stateCodes).indexOf(state));
            addressMode = AddressMode.ENTER_US;
        }
        else
        {
            zipField.setInputType(InputType.TYPE_CLASS_TEXT);
            addressMode = AddressMode.ENTER_NON_US;
        }

        stateField.setText(state);

        setAddressFieldsVisible(true);
    }

    private void addTextWatchers(List<EditText> editTextFields)
    {
        for (EditText et : editTextFields)
        {
            HwTextWatcher fw = new HwTextWatcher(this, et);
            et.addTextChangedListener(fw);
        }
    }

    @Override
    public String getOmnitureSuffix()
    {
        // The suffix is "edit" when an index is set and "add" otherwise. It is stored through the
        // setter before the field is returned.
        if (editIndex != null)
        {
            setOmnitureSuffix("edit");
        }
        else
        {
            setOmnitureSuffix("add");
        }
        return omnitureSuffix;
    }

    public void trackScreen()
    {
        // Sets the page name, sends a page view, then resets the helper's tracking state.
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.trackPageView(getActivity());
        trackingHelper.resetTracking(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the add layout has a card module, and the module saves and restores its own state
        // through the same bundle.
        if (creditCardModule != null)
        {
            creditCardModule.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        if (creditCardModule != null)
        {
            creditCardModule.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Dispatches by change type and then checks the button again. ZIP_CHANGED needs a non-null
     * field and acts only from five characters up. OTHER_DATA_CHANGED can receive null from the
     * state spinner, which limitCityLength allows.
     */
    private void onFieldChanged(ChangeType changeType, EditText field)
    {
        if (!initializing)
        {
            switch (changeType)
            {
                case COUNTRY_CHANGED:
                    onCountryChanged();
                    break;
                case ZIP_CHANGED:
                    int zipcodeLength = field.getText().length();
                    if (zipcodeLength >= 5)
                    {
                        onZipChanged();
                    }
                    break;
                case OTHER_DATA_CHANGED:
                    limitCityLength(field);
                    break;
            }
            updateContinueButton();
        }
    }

    @Override
    public void onTextChanged(EditText editText, Editable editable)
    {
        needsScroll = true;
        if (!initializing && !suppressWatch)
        {
            // The zip field goes to the zip branch. Every other watched field goes through the
            // length cap.
            if (editText.equals(zipField))
                onFieldChanged(ChangeType.ZIP_CHANGED, editText);
            else
                onFieldChanged(ChangeType.OTHER_DATA_CHANGED, editText);
        }
    }

    @Override
    public void onFocusChanged(EditText editText, boolean hasFocus)
    {
        needsScroll = true;
    }

    /**
     * Switches address mode only when the selection moves between US and a non-US country. The
     * switch clears state, city and zip with the watcher suppressed. Moving to US hides the city
     * and state row until a zip lookup fills it; moving away shows the text state field with its
     * animation.
     */
    private void onCountryChanged()
    {
        if (!initializing && !suppressWatch)
        {
            if (countrySpinner.getSelectedItemPosition() == Arrays.asList(countryCodes).indexOf("US"))
            {
                if (addressMode == AddressMode.ENTER_NON_US)
                {
                    addressMode = AddressMode.ENTER_US;
                    zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    suppressWatch = true;
                    stateField.setText("");
                    cityField.setText("");
                    zipField.setText("");
                    suppressWatch = false;
                    setAddressFieldsVisible(false);
                }
            }
            else
            {
                if (addressMode == AddressMode.ENTER_US)
                {
                    addressMode = AddressMode.ENTER_NON_US;
                    zipField.setInputType(InputType.TYPE_CLASS_TEXT);
                    suppressWatch = true;
                    stateField.setText("");
                    cityField.setText("");
                    zipField.setText("");
                    suppressWatch = false;
                    addressAnimPending = true;
                    setAddressFieldsVisible(true);
                }

            }
        }
    }

    /**
     * Message codes for the zip scan and the scroll poll handled in initHandler.
     */
    private static final int ZIP_SCAN_MSG_SELECTED = 1;

    private static final int SCROLL_MSG_SELECTED = 2;


    protected void initHandler()
    {
        // Both message types loop by re-posting themselves: the zip scan every 250 ms until the
        // table arrives or stopped is set, and the scroll check every 100 ms.
        this.handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case ZIP_SCAN_MSG_SELECTED:
                        // wait until the zip data has been loaded
                        if (zipIndex != null)
                        {
                            // Once the table exists, the typed zip is looked up and the row is
                            // shown. The message is not re-posted, so the scan ends here.
                            applyZipCode();
                            setAddressFieldsVisible(true);
                        }
                        else if (!stopped)
                        {
                            sendEmptyMessageDelayed(ZIP_SCAN_MSG_SELECTED, 250);
                        }
                        break;

                    case SCROLL_MSG_SELECTED:
                        // once the layout is stable, scroll the focused field above the continue button
                        if (!finished && getView() != null && continueButton != null)
                        {
                            int[] buttLoc = {0, 0};
                            buttLoc[0] = 0;
                            buttLoc[1] = 0;
                            int[] focusLoc = {0, 0};
                            View v = null;
                            boolean reschedule;

                            // The button is brought to the front, and its on-screen y is pushed
                            // into the three-entry history.
                            continueButton.bringToFront();
                            continueButton.getLocationOnScreen(buttLoc);

                            scrollHistory[2] = scrollHistory[1];
                            scrollHistory[1] = scrollHistory[0];
                            scrollHistory[0] = buttLoc[1];

                            // The layout counts as settled only when the button has stayed in
                            // place over three polls, about 300 ms.
                            if (scrollHistory[0] == scrollHistory[1] && scrollHistory[0] == scrollHistory[2])
                            {
                                v = findFocusedView(scrollView);
                                if (v != null && needsScroll)
                                {
                                    v.getLocationOnScreen(focusLoc);
                                    // distToEnd is how far the focused field's bottom lies below
                                    // the button's top. Each poll scrolls a third of it, rounded
                                    // up. For example, 10 px scrolls 4, then 6 scrolls 2, then 4
                                    // scrolls 2, and so on until the distance is zero or less.
                                    int distToEnd = focusLoc[1] + v.getHeight() - buttLoc[1];
                                    if (distToEnd > 0)
                                    {
                                        scrollView.scrollBy(0, (distToEnd + 2) / 3);
                                        reschedule = true;
                                    }
                                    else
                                    {
                                        reschedule = false;
                                    }
                                }
                                else
                                {
                                    reschedule = false;
                                }
                            }
                            else
                            {
                                reschedule = false;
                            }

                            // needsScroll becomes whether this poll scrolled, so later polls stay
                            // idle until a text or focus change sets it again.
                            needsScroll = reschedule;
                        }
                        // Re-posted on every pass. Only the removal in releaseResources ends this
                        // loop.
                        sendEmptyMessageDelayed(SCROLL_MSG_SELECTED, 100);
                        break;
                }
            }
        };
    }

    /**
     * Depth-first search for the first EditText, or subclass, that has focus. Other view groups
     * are searched recursively, and null means no focused EditText was found.
     */
    private View findFocusedView(ViewGroup v)
    {
        View res = null;
        View cur;
        Class editTextClass = EditText.class;

        for (int idx = 0; idx < v.getChildCount(); idx++)
        {
            cur = v.getChildAt(idx);
            if (editTextClass.isAssignableFrom(cur.getClass()))
            {
                if (cur.hasFocus())
                {
                    res = cur;
                    break;
                }
            }
            else if (ViewGroup.class.isAssignableFrom(cur.getClass()))
            {
                ViewGroup curcont = (ViewGroup) cur;
                res = findFocusedView(curcont);
                if (res != null)
                {
                    break;
                }
            }
        }

        return res;
    }

    /**
     * In US mode exactly five characters start a lookup, and longer input is cut back to five with
     * the cursor at the end. For example, "123456" becomes "12345". Non-US zips are cut to 50
     * characters. Both cuts run under suppressWatch so they do not re-enter this method.
     */
    private void onZipChanged()
    {
        if (!suppressWatch)
        {
            if (addressMode == AddressMode.ENTER_US)
            {
                int zipcodeLength = zipField.getText().length();
                if (zipcodeLength >= 5)
                {
                    if (zipcodeLength == 5 && handler != null)
                    {
                        // The lookup runs on the handler's thread and retries until the background
                        // load has filled zipIndex.
                        handler.sendEmptyMessage(ZIP_SCAN_MSG_SELECTED);
                    }
                    else
                    {
                        suppressWatch = true;
                        zipField.setText(
                                zipField.getText().subSequence(0, 5));
                        zipField.setSelection(5);
                        suppressWatch = false;
                    }
                }
            }
            else
            {
                if (zipField.getText().length() > 50)
                {
                    suppressWatch = true;
                    zipField.setText(
                            zipField.getText().subSequence(0, 50));
                    zipField.setSelection(50);
                    suppressWatch = false;
                }
            }
        }
    }

    /**
     * Every edit made outside suppressWatch clears cityAutoFilled. A field whose class is exactly
     * EditText is capped at 50 characters; subclasses fail the exact class match and are not
     * capped.
     */
    private void limitCityLength(EditText field)
    {
        if (!suppressWatch)
        {
            cityAutoFilled = false;
            if (field != null)
            {
                if ((field.getClass().equals(EditText.class)) && (field.getText().length() > 50))
                {
                    suppressWatch = true;
                    field.setText(
                            field.getText().subSequence(0, 50));
                    field.setSelection(50);
                    suppressWatch = false;
                }
            }
        }
    }

    /**
     * Shows or hides the city field together with the state spinner in US mode, or with the state
     * text field otherwise, and always hides the other state control. Hiding always runs. Showing
     * runs only while addressAnimPending is set, and then scales the city field up from zero
     * height over the resource duration, and the state field too in non-US mode.
     */
    private void setAddressFieldsVisible(boolean visible)
    {
        if (visible && addressAnimPending || !visible)
        {
            View[] fields = new View[2];
            fields[0] = scrollView.findViewById(R.id.city);

            if (addressMode == AddressMode.ENTER_US)
            {
                View tempField = scrollView.findViewById(R.id.state);
                tempField.setVisibility(View.GONE);
                fields[1] = scrollView.findViewById(R.id.state_spinner);
            }
            else
            {
                View tempField = scrollView.findViewById(R.id.state_spinner);
                tempField.setVisibility(View.GONE);
                fields[1] = scrollView.findViewById(R.id.state);
            }

            for (int idx = 0; idx < 2; idx++)
            {
                if (visible)
                {
                    fields[idx].setVisibility(View.VISIBLE);
                }
                else
                {
                    fields[idx].setVisibility(View.GONE);
                }
            }

            if (visible)
            {
                ViewPropertyAnimator vpa = fields[0].animate();
                int animTimeMsecs =
                    getResources().getInteger(R.integer.cars_address_anim_duration_msecs);

                fields[0].setScaleY(0.0f);
                vpa.scaleY(1.0f);
                vpa.setDuration(animTimeMsecs);
                vpa.start();

                if (addressMode != AddressMode.ENTER_US)
                {
                    View addrStateField = scrollView.findViewById(R.id.state);
                    vpa = addrStateField.animate();
                    addrStateField.setScaleY(0.0f);
                    vpa.scaleY(1.0f);
                    vpa.setDuration(animTimeMsecs);
                    vpa.start();
                }
            }

            // Hiding arms the next show, and showing disarms it.
            addressAnimPending = visible ? false : true;
        }
    }

    @Override
    public void onTransitionStart()
    {

    }

    @Override
    public void onTransitionEnd()
    {

    }

    /**
     * Sets the initial focus when the enter transition is cancelled. When VT_HIDE_KB is 2 the
     * keyboard is hidden. Otherwise edit mode focuses the expiration field and shows the keyboard,
     * and add mode focuses the card number or, for users with login privilege, only shows the
     * keyboard.
     */
    @Override
    public void onTransitionCancel()
    {
        if (isEditing) // edit existing card
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (LeanPlumVariables.VT_HIDE_KB != 2)
            {
                expirationField.requestFocus();
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT , 0);
            }
            else
            {
                imm.hideSoftInputFromWindow(expirationField.getWindowToken(), 0);
            }
        }
        else // add new card
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (LeanPlumVariables.VT_HIDE_KB != 2)
            {
                if (softKeyboardNeeded)
                {
                    creditCardModule.getCreditCardNumberEditField().requestFocus();
                }
                else
                {
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }
            }
            else
            {
                imm.hideSoftInputFromWindow(creditCardModule.getCreditCardNumberEditField().getWindowToken(), 0);
            }
        }
    }

    /**
     * Reads the three named entries of the asset archive into memory, then builds the lookup map
     * from the binary records. It returns null if any entry is missing, if reading throws, or if
     * stopped is set during the load. Every loop checks stopped, so releaseResources can cut the
     * load short.
     */
    private Map<String, String> loadZipData(String path)
    {
        Map<String, String> zipStateCityMap = null;
        AssetManager am = getActivity().getAssets();
        InputStream stream = null;
        byte[] zipData = null;
        String[] zipCities = null;
        String[] zipStates = null;

        try
        {
            stream = am.open(path);
            ZipInputStream zis = new ZipInputStream(new BufferedInputStream(stream));
            ZipEntry ze;
            byte[] buf = new byte[1024];
            String entryName;

            while ((ze = zis.getNextEntry()) != null && !stopped)
            {
                entryName = ze.getName();
                if (entryName.equals("zipcodes/zips.bin") || entryName.equals("zipcodes/cities.txt")
                        || entryName.equals("zipcodes/states.txt"))
                {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int nRead;

                    while ((nRead = zis.read(buf)) != -1 && !stopped)
                    {
                        baos.write(buf, 0, nRead);
                    }

                    if (!stopped)
                    {
                        if (entryName.equals("zipcodes/zips.bin"))
                        {
                            zipData = baos.toByteArray();
                        }
                        else if (entryName.equals("zipcodes/cities.txt"))
                        {
                            // Text entries are split into lines so that an index from a record
                            // selects a line. The bytes are decoded with the platform default
                            // charset.
                            zipCities = new String(baos.toByteArray()).split("\n");
                        }
                        else if (entryName.equals("zipcodes/states.txt"))
                        {
                            zipStates = new String(baos.toByteArray()).split("\n");
                        }
                    }

                    baos.close();
                }
            }
            zis.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        if (zipData != null && zipCities != null && zipStates != null)
        {
            // each record is 8 bytes: the zip code, then the city index (upper bits) and state index (low 6 bits)
            int recordCount = zipData.length / 8;
            zipStateCityMap = new HashMap<String, String>(recordCount);
            String zipEntry;
            int currentZip = 0;
            int citySuffix = 0;
            int cityStateCD;
            int zipCode;
            int cityCD;
            int stateCD;

            for (int idx = 0; idx < zipData.length && !stopped; idx += 8)
            {
                // Bytes 0 to 3 form a big-endian zip number, and & 0xFF keeps negative bytes from
                // sign-extending. For example, 00 00 30 39 gives 12345.
                zipCode = ((Integer.valueOf(zipData[idx]) & 0xFF) << 24)
                        + ((Integer.valueOf(zipData[idx + 1]) & 0xFF) << 16)
                        + ((Integer.valueOf(zipData[idx + 2]) & 0xFF) << 8)
                        + (Integer.valueOf(zipData[idx + 3]) & 0xFF);
                // Consecutive records with the same zip get suffixes 0, 1, 2 and so on. Records
                // that share a zip must be adjacent for their suffixes to start at 0 only once.
                if (zipCode != currentZip)
                {
                    currentZip = zipCode;
                    citySuffix = 0;
                }

                cityStateCD = ((Integer.valueOf(zipData[idx + 4]) & 0xFF)
                        << 24)
                        + ((Integer.valueOf(zipData[idx + 5]) & 0xFF)
                        << 16)
                        + ((Integer.valueOf(zipData[idx + 6]) & 0xFF)
                        << 8)
                        + (Integer.valueOf(zipData[idx + 7]) & 0xFF);
                // Bytes 4 to 7 form a second big-endian int. Its upper bits select the city line
                // and its low 6 bits select the state line. For example, 453 gives city 7 (453 >>
                // 6) and state 5 (453 & 63).
                cityCD = cityStateCD >> 6;
                stateCD = cityStateCD & 0x3f;

                zipEntry = String.valueOf(currentZip);
                // The zip is left-padded to five digits, so 501 becomes "00501", which matches the
                // text typed into the field.
                while (zipEntry.length() < 5)
                {
                    zipEntry = "0" + zipEntry;
                }
                zipEntry = zipEntry + "-" + String.valueOf(citySuffix++);

                zipStateCityMap.put(zipEntry, zipCities[cityCD] + "|" + zipStates[stateCD]);
            }

            // discard a partial result if the load has been stopped
            if (stopped)
            {
                // A stopped load yields null instead of a partial table.
                zipStateCityMap = null;
            }
        }

        return zipStateCityMap;
    }

    public void loadZipCodes()
    {
        // Clears stopped so the load loops can run. A null result keeps any earlier table.
        stopped = false;
        Map<String, String> loaded = loadZipData("zipcodes.zip");
        if (loaded != null)
        {
            zipIndex = loaded;
        }
    }

    protected void notifyBookingCallback()
    {
        Bundle bundle = new Bundle();
        // The hosting activity must implement FinishBookingFragmentCallback. It receives the
        // updated booking under the same key that onCreateView reads.
        bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));
        ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
    }

    protected void startZipDataLoad()
    {
        // Loads on a plain background thread only when no table is held. The thread writes
        // zipIndex directly and then sets stopped, so a waiting zip scan stops retrying if the
        // load produced nothing.
        if (zipIndex == null)
        {
            Thread thread = new Thread()
            {
                @Override
                public void run()
                {
                    super.run();
                    loadZipCodes();
                    stopped = true;
                }
            };
            thread.start();
        }
    }

    /**
     * Collects every "city|state" entry for the typed zip, counting suffixes up from 0 until a key
     * is missing. For example, "12345-0" and "12345-1" present with "12345-2" absent gives two
     * cities and opens the picker. A single match fills city and state directly. No match clears
     * them only if they were filled from the table before.
     */
    public void applyZipCode()
    {
        String zip = zipField.getText().toString();
        String state = "";
        String city = "";
        int idx = 0;
        String zipEntry = zip + "-" + String.valueOf(idx++);
        String entry = zipIndex.get(zipEntry);

        if (entry != null)
        {
            final List<String> cityList = new ArrayList<>();

            do
            {
                cityList.add(entry);

                zipEntry = zip + "-" + String.valueOf(idx++);
                entry = zipIndex.get(zipEntry);
            }
            while (entry != null);

            if (cityList.size() > 1)
            {
                String[] parts;
                final List<String> titleList = new ArrayList<>();

                for (int i = 0; i < cityList.size(); i++)
                {
                    parts = cityList.get(i).split("\\|");
                    titleList.add(parts[0] + ", " + parts[1]);
                }

                CityPickerDialog dialog = new CityPickerDialog(
                        new CityPickerDialog.CityPickerListener()
                        {
                            @Override
                            public void onCitySelected(int selectedItem)
                            {
                                String[] parts =
                                    cityList.get(selectedItem).split("\\|");
                                suppressWatch = true;
                                cityField.setText(parts[0]);
                                String selectedState = parts[1];

                                // In US mode the state spinner is also moved to the matched code,
                                // and the zip keeps its numeric input type.
                                if (countrySpinner.getSelectedItemPosition() ==
                                        Arrays.asList(countryCodes).indexOf("US"))
                                {
                                    stateSpinner.setSelection(Arrays.asList(stateCodes).indexOf(selectedState));
                                    zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
                                }
                                else
                                {
                                    zipField.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                stateField.setText(selectedState);
                                suppressWatch = false;
                                cityAutoFilled = true;
                            }
                        }, titleList);

                dialog.display(getFragmentManager(), "CityPickerDialog");
            }
            else
            {
                String[] parts = cityList.get(0).split("\\|");
                suppressWatch = true;
                cityField.setText(parts[0]);
                state = parts[1];

                if (countrySpinner.getSelectedItemPosition() ==
                        Arrays.asList(countryCodes).indexOf("US"))
                {
                    stateSpinner.setSelection(Arrays.asList(stateCodes).indexOf(state));
                    zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                else
                {
                    zipField.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                stateField.setText(state);
                suppressWatch = false;
                cityAutoFilled = true;
            }
        }
        else if (cityAutoFilled)
        {
            suppressWatch = true;
            // city and state are still empty strings here, so this clears both fields.
            cityField.setText(city);
            stateField.setText(state);
            suppressWatch = false;
        }
    }

    /**
     * deleteMode selects the progress message, the success action and the error text. Update
     * success saves dto and finishes. Delete success removes the card and returns the booking. Any
     * error shows a dialog and clears submitting.
     */
    private final class PaymentServiceListener extends ServiceListenerAdapter
    {
        private boolean deleteMode;
        private CreditCardDto dto;
        
        public PaymentServiceListener(Context context, boolean fullScreen, CreditCardDto dto, boolean deleteMode)
        {
            super(context, CarsPaymentAddPaymentFragment.this.deviceInfo, fullScreen);
            this.deleteMode = deleteMode;
            this.dto = dto;
        }
        
        @Override
        public void onRequestStarted()
        {
        }

        @Override
        public String getMessage()
        {
            if (deleteMode)
            {
                return getString(R.string.progress_dialog_deleting_payment);
            }
            else
            {
                return getString(R.string.progress_dialog_updating_payment);
            }
        }
        
        @Override
        public void onSuccess(API_RS response)
        {
            super.onSuccess(response);
            
            Bundle bundle = new Bundle();

            if (deleteMode)
            {
                trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":payment-info:delete-payment");

                chopCard(paymentDto);
                // the card was deleted, return to the previous screen
                bundle.putParcelable("CarBookingDataObject", Parcels.wrap(bookingData));
                bundle.putString("carPaymentInfoDeleted", null);
                ((FinishBookingFragmentCallback) getActivity()).onFragmentResult(bundle);
            }
            else
            {
                savePayment(dto);
            }
        }

        @Override
        public void onError(ResultError resultError)
        {
            super.onError(resultError);
            
            HwAlertDialogFragment dialog = null;
            if (deleteMode)
            {
                dialog = HwAlertDialogFragment.newInstance(R.string.error, getString(R.string.delete_payment_error_dialog_message), null);
            }
            else
            {
                dialog = HwAlertDialogFragment.newInstance(R.string.error, getString(R.string.update_payment_error_dialog_message), null);
            }
            dialog.display(getActivity().getSupportFragmentManager(), "dialog");
            submitting = false;
        }
    }

    @Override
    public void onAcknowledge()
    {
        // Runs after the delete is confirmed. It re-reads the stored card at editIndex and sends
        // it with the delete flag. editIndex is set here because the delete button is wired only
        // when an indexed card is edited.
        if (customerProfile.getPaymentMethods() != null)
        {
            paymentDto = (CreditCardDto) customerProfile.getPaymentMethods().get(editIndex);

            if (paymentDto != null)
            {
                userApiService.updateCreditCard(paymentDto, new PaymentServiceListener(getActivity(), false,
                        paymentDto, true), viewUtils.getOAuthToken(getActivity()), true);
            }
        }
    }

    @Override
    public void onCancel()
    {
    }

    /**
     * Removes paymentDto, not the argument, from the profile. If the booking's card has the same
     * number, the booking moves to the profile's first remaining method, or the profile is marked
     * as having none.
     */
    public void chopCard(CreditCardDto dto)
    {
        customerProfile.removePaymentMethod(paymentDto);
        if (bookingData.getCreditCard() != null)
        {
            if (bookingData.getCreditCard().getCardNumber().equals(paymentDto.getCardNumber()))
            {
                bookingData.setPaymentMethod((PaymentMethod) null);
                if (customerProfile.getPaymentMethods().size() > 0)
                {
                    bookingData.setPaymentMethod((PaymentMethod) customerProfile.getPaymentMethods().get(0));
                }
                else
                {
                    customerProfile.setHasPaymentMethods(false);
                }
            }
        }
    }

    protected boolean isEditMode()
    {
        // paymentDto must be non-null whenever editIndex is set.
        return editIndex != null && paymentDto.isStoredCard();
    }
}
