/*
 * Fragment screen for editing or deleting one saved credit card. onCreateView inflates the layout,
 * runs onFragmentReady to read the profile's payment methods and inject dependencies, picks the
 * card by the "payment_number" argument index, then binds and fills the form in setUpForm. Saving
 * builds a new card from the form, runs both validators and either routes error codes to fields or
 * sends an update; confirming the delete dialog sends the stored card with the delete flag.
 * PaymentServiceListener applies the server result to the customer profile and the shared booking
 * model, then finishes the activity after an update or pops the back stack after a delete.
 */
package com.fenlario.hotels.payment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenlario.api.response.API_RS;
import com.fenlario.common.api.service.user.MobileUserApiRequestService;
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
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardExpirationDateValidator;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the transition listener to manage the soft keyboard when a transition is cancelled,
 * and the acknowledge listener so the delete confirmation dialog can call back into
 * onAcknowledged.
 */
public class HotelPaymentEditPaymentFragment extends HwFragment implements TransitionAnimationListener,
        HwAlertDialogFragment.OnAcknowledgeListener
{
    /**
     * Injected fields are null until onFragmentReady calls inject(this), so nothing may use them
     * before that call in onCreateView.
     */
    @Inject MobileUserApiRequestService userApiRequestService;
    @Inject APIUtils apiUtils;
    @Inject ErrorUtils errorUtils;
    @Inject ViewUtils viewUtils;
    @Inject HotelBookingModel bookingModel;
    @Inject CreditCardValidator creditCardValidator;
    @Inject CreditCardExpirationDateValidator expirationDateValidator;
    /**
     * Payment methods read from the customer profile in onFragmentReady; the "payment_number"
     * argument indexes into this list.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Card being edited, or null when the argument is missing or out of range; saveCard and
     * onAcknowledged then do nothing. A successful update copies the new values into this same
     * object.
     */
    private CreditCardDto creditCard;
    private ScrollView scrollView;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText addressLineOneField;
    private EditText addressLineTwoField;
    private Spinner countrySpinner;
    private EditText zipcodeField;
    private EditText cityField;
    private EditText stateField;
    /**
     * Parallel to countryNames: the spinner position is the index into both arrays.
     */
    private String[] countryNames;
    private String[] countryCodes;
    private EditText cardNumberField;
    private EditText expirationField;
    private Button deleteButton;
    private EditText nicknameField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        scrollView = (ScrollView) inflater.inflate(R.layout.hotel_booking_edit_payment_fragment,
                container, false);

        // Must run before the argument handling below, because it assigns paymentMethods and
        // injects the fields that setUpForm uses.
        onFragmentReady();

        Bundle args = getArguments();
        ResultError error = null;

        if (args != null)
        {
            // An error passed in by the caller is held here and shown only after the views exist.
            error = (ResultError) args.getSerializable("ResultError");

            String cardNumber = args.getString("payment_number");

            // The argument is parsed as an index and must be below the list size; for example "1"
            // with two saved methods selects the second. A non-numeric string makes parseInt throw
            // NumberFormatException.
            if (paymentMethods != null && cardNumber != null && Integer.parseInt(cardNumber) < paymentMethods.size())
            {
                // The selected element must be a CreditCardDto, otherwise the cast throws
                // ClassCastException.
                creditCard = (CreditCardDto) paymentMethods.get(Integer.parseInt(cardNumber));
            }
        }

        // do this after we get the args as it uses creditCard
        setUpForm();

        // Any VT_HIDE_KB value other than 2 focuses the expiration field. Exactly 2 hides the soft
        // keyboard instead. Both branches need expirationField, which findViews assigns, so this
        // must stay after setUpForm.
        int vthide = LeanPlumVariables.VT_HIDE_KB;

        if(vthide!= 2){
            expirationField.requestFocus();
        } else {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(expirationField.getWindowToken(), 0);
        }

        // Errors from the arguments are shown once findViews has bound the fields.
        if (error != null)
        {
            // notify is false here, so only field errors and focus are set, with no notifier
            // message.
            showErrors(error, false);
        }
        
        return scrollView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Sends the page tracking each time the fragment starts, not only on first creation.
        trackScreen();
    }
    
    protected void saveCard() 
    {
        if (creditCard == null)
        {
            return;
        }

        // save the info
        CreditCardDto card = new CreditCardDto.CreditCardDtoBuilder()
                .cardNumber(creditCard.getCardNumber())
                .cardType(creditCard.getCardType().toString())          
                .cardId(creditCard.getCardId())
                .nickname(nicknameField.getText().toString().trim())
                .expirationDate(expirationField.getText().toString().trim())
                .firstName(firstNameField.getText().toString().trim())
                .lastName(lastNameField.getText().toString().trim())
                .addressLine1(addressLineOneField.getText().toString().trim())
                .addressLine2(addressLineTwoField.getText().toString().trim())
                .country(countryCodes[countrySpinner.getSelectedItemPosition()])
                .city(cityField.getText().toString().trim())
                .zipCode(zipcodeField.getText().toString().trim())
                .state(stateField.getText().toString().trim())
                .build();


        // The expiration validator's result serves as the combined result, and the card
        // validator's errors are merged into it, so a single hasErrors check covers both.
        ResultError result = expirationDateValidator.validate(card);
        result.addErrors(creditCardValidator.validate(card));

        if (result.hasErrors())
        {
           showErrors(result, true);
        }
       
        else
        {
            // The delete flag is false here and in the last argument, which marks this as an
            // update; onAcknowledged passes true in both places.
            userApiRequestService.updateCreditCard(card,
                    new PaymentServiceListener(getActivity(), false, card, false),
                    viewUtils.getOAuthToken(getActivity()), false);
        }
    }

    /**
     * Handles each error in result order: the code is turned into a message and passed to all
     * three field mappers, and any field that matches is marked and added to views. Codes no
     * mapper matches only show through the notifier when notify is true.
     */
    public void showErrors(ResultError result, boolean notify) 
    {
        List<View> views = new ArrayList<>();
        
        for(HwError error : result.getErrors()) 
        {
            String errorCode = error.getErrorCode();
            String message = errorUtils.getErrorMessage(getActivity(), errorCode);

            applyExpirationError(errorCode, message, views);
            applyNameError(errorCode, message, views);
            applyOtherFieldErrors(errorCode, message, views);
        }

        focusAndNotify(views, result, notify);
    }

    private void applyNameError(String errorCode, String message, List<View> views) 
    {
        // Codes 20006 and 20012 go to the first name field, and 20007 and 20013 go to the last
        // name field.
        if (errorCode.equals("20006") || errorCode.equals("20012"))
        {
            firstNameField.setError(message);
            views.add(firstNameField);
        }
        else if (errorCode.equals("20007") || errorCode.equals("20013"))
        {
            lastNameField.setError(message);
            views.add(lastNameField);
        }
    }

    private void applyExpirationError(String errorCode, String message, List<View> views)
    {
        // Codes 20032 and 20033 mark the expiration field.
        if (errorCode.equals("20032") || errorCode.equals("20033"))
        {
           expirationField.setError(message);
           views.add(expirationField);
        }
    }

    private void applyOtherFieldErrors(String errorCode, String message, List<View> views)
    {
        // Both the 20015/20016 pair and the 20017/20018 pair mark the zip code field; the
        // remaining branches mark address line one, address line two, city and state.
        if (errorCode.equals("20015") || errorCode.equals("20016"))
        {
           zipcodeField.setError(message);
           views.add(zipcodeField);
        }
        else if (errorCode.equals("20017") || errorCode.equals("20018"))
        {
           zipcodeField.setError(message);
           views.add(zipcodeField);
        }
        else if (errorCode.equals("20019") || errorCode.equals("20020"))
        {
            addressLineOneField.setError(message);
            views.add(addressLineOneField);
        }
        else if (errorCode.equals("20021"))
        {
           addressLineTwoField.setError(errorUtils.getErrorMessage(getActivity(), "20021"));
           views.add(addressLineTwoField);
        }
        else if (errorCode.equals("20022") || errorCode.equals("20023"))
        {
           cityField.setError(message);
           views.add(cityField);
        }
        else if (errorCode.equals("20025") || errorCode.equals("20026"))
        {
            stateField.setError(message);
            views.add(stateField);
        }
    }

    protected void focusAndNotify(List<View> views, ResultError result, boolean notify)
    {
        // Focus goes to the field of the first mapped error. For example, errors [20033, 20006]
        // focus the expiration field even though the first name field is also marked.
        if (views.size() > 0)
        {
            views.get(0).requestFocus();
        }
        
        if (notify) 
        {
            // A new Notifier is built for each call, using trackingHelper from the superclass.
            Notifier notifier = new Notifier(this, apiUtils, trackingHelper);
            notifier.showError(result);
        }
    }
    
    @Override
    protected void onFragmentReady()
    {        
        super.onFragmentReady();

        // Reads the payment list before injecting, using customerProfile from the superclass.
        paymentMethods = customerProfile.getPaymentMethods();

        inject(this);
    }
    
    protected void setUpForm()
    {
        // Must come first: populateFields writes into these views and looks up countryCodes, which
        // setupCountrySpinner fills during findViews.
        findViews();
        
        // it is still possible to get here with no credit card.
        if (creditCard != null)
        {
            populateFields();
        }

        setActionBarTitle(getActivity().getString(R.string.action_bar_title_edit_payment));
        viewUtils.setActionBarHomeEnabled(getActivity(), false);
    }
        
    private void findViews()
    {
        // Collects the text fields that get HwTextWatcher listeners. The country spinner is left
        // out, and the state field is added only after the spinner has been set up.
        List<EditText> editTextFields = new ArrayList<EditText>();

        cardNumberField = (EditText) scrollView.findViewById(R.id.hotel_booking_payment_card_number);
        editTextFields.add(cardNumberField);
        
        expirationField = (EditText) scrollView.findViewById(R.id.hotel_booking_payment_expiration);        
        editTextFields.add(expirationField);
        
        nicknameField = (EditText) scrollView.findViewById(R.id.hotel_booking_payment_card_nickname);
        editTextFields.add(nicknameField);

        firstNameField = (EditText) scrollView.findViewById(R.id.cardholder_first_name);
        editTextFields.add(firstNameField);
        
        lastNameField = (EditText) scrollView.findViewById(R.id.cardholder_last_name);
        editTextFields.add(lastNameField);
        
        addressLineOneField = (EditText) scrollView.findViewById(R.id.address_line_one);
        editTextFields.add(addressLineOneField);
        
        addressLineTwoField = (EditText) scrollView.findViewById(R.id.address_line_two);
        editTextFields.add(addressLineTwoField);     
        
        zipcodeField = (EditText) scrollView.findViewById(R.id.zipcode);
        editTextFields.add(zipcodeField);     
        
        cityField = (EditText) scrollView.findViewById(R.id.city);
        editTextFields.add(cityField);     
      
        countrySpinner = (Spinner) scrollView.findViewById(R.id.country);
        
        stateField = (EditText) scrollView.findViewById(R.id.state);               
        
        // Runs after stateField is assigned, because the spinner's selection listener changes that
        // field's hint and length filter.
        setupCountrySpinner();
        
        editTextFields.add(stateField);
        
        
        addTextWatchers(editTextFields);
        
        deleteButton = (Button) scrollView.findViewById(R.id.delete_payment);
        // The fragment itself is passed as the acknowledge listener, so confirming the dialog
        // reaches onAcknowledged.
        deleteButton.setOnClickListener(new DeleteClickListener(this));
    }
    
    @Override
    protected void setActionBarTitle(String title)
    {
        super.setActionBarTitle(title);
    }

  
    private void setupCountrySpinner() 
    {
        // load country array
        String[] tmpCountryArray = getResources().getStringArray(R.array.countries_array);
        countryCodes = new String[tmpCountryArray.length];
        countryNames = new String[tmpCountryArray.length];

        // load values into country and country code arrays for access later
        int index = 0;
        
        for (String countryLine : tmpCountryArray)
        {
            String[] parts = countryLine.split("\\|");
            countryCodes[index] = parts[0];
            countryNames[index] = parts[1];
            index++;
        }

        // setup spinner using array adapter
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getActivity(), android.R.layout.simple_spinner_item, countryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int index,
                    long arg3) {
                // US and CA limit the state field to 2 characters, with a state hint for US and a
                // province hint for CA. Every other country gets a province hint and a 30
                // character limit. setFilters replaces any filters the field already had.
                if (countryCodes[index].equals("US") || countryCodes[index].equals("CA"))
                {
                    if (countryCodes[index].equals("CA"))
                    {
                        // set hint for province
                        stateField.setHint(getString(R.string.payment_province));
                    }
                    else
                    {
                        stateField.setHint(getString(R.string.payment_state));
                    }
                    // set state field as a length 2 field
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(2);
                    stateField.setFilters(fArray);
                }
                else {
                    // set hint for province
                    stateField.setHint(getString(R.string.payment_province));
                    // set state field as a max length 30
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(30);
                    stateField.setFilters(fArray);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });
        // Defaults the selection to the US entry; populateFields later replaces it with the card's
        // country when a card is present.
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf("US"));
    }

    private void populateFields() 
    {
        // Shows twelve asterisks followed by the last four digits, so a number ending in 1234
        // displays as "************1234". A number shorter than four characters makes substring
        // throw.
        cardNumberField.setText("************" + creditCard.getCardNumber().substring(creditCard.getCardNumber().length()-4));
        expirationField.setText(creditCard.getExpirationDate().toString());
        nicknameField.setText(creditCard.toString());
        firstNameField.setText(creditCard.getFirstName());
        lastNameField.setText(creditCard.getLastName());
        addressLineOneField.setText(creditCard.getAddressLine1());
        addressLineTwoField.setText(creditCard.getAddressLine2());
        // Selects the spinner entry whose code equals the card's country code.
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf(creditCard.getCountryCode()));

        zipcodeField.setText(creditCard.getZipCode());
        cityField.setText(creditCard.getCity());
        stateField.setText(creditCard.getState());    
    }
         
    /**
     * Click handler for the delete button; it only opens the confirmation dialog, and the deletion
     * itself waits for the acknowledge callback.
     */
    private class DeleteClickListener implements View.OnClickListener 
    {
        private HwAlertDialogFragment.OnAcknowledgeListener listener;
        
        public DeleteClickListener(HwAlertDialogFragment.OnAcknowledgeListener listener) 
        {
            this.listener = listener;
        }
        
        @Override
        public void onClick(View v) 
        {
            // Shown with the tag "dialog", the same tag the service listener uses for its error
            // dialogs.
            HwAlertDialogFragment 
                .newInstance(R.string.delete, getString(R.string.delete_payment_dialog_message), getString(R.string.delete), listener)
                .show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }
    
    @Override
    public void onAcknowledged() 
    {
        if (creditCard == null)
        {
            return;
        }

        // Sends the stored card as it is, ignoring any unsaved form edits, with the delete flag
        // set both in the listener and in the last argument.
        userApiRequestService.updateCreditCard(creditCard,
                new PaymentServiceListener(getActivity(), false, creditCard, true),
                viewUtils.getOAuthToken(getActivity()), true);
    }
    
    /**
     * Iterates through each EditText listed and adds the custom listener for changes
     * to the value.
     */
    private void addTextWatchers(List<EditText> editTexts) 
    {
        for (EditText et : editTexts) 
        {
            // Each field gets its own watcher instance bound to that field.
            et.addTextChangedListener(new HwTextWatcher(et));           
        }       
    }
 
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
    {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
        boolean handled = false;

        switch (item.getItemId())
        {
            case R.id.action_save:
                // The save tap is tracked before validation, so it is recorded even when saveCard
                // stops on errors.
                trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":topnav:save");
                saveCard();
                handled = true;
                break;

            default:
                // All other items go to the superclass, and its result decides whether the item
                // counts as handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Sends the page tracking for this screen.
     */
    public void trackScreen() 
    {
        // Sets the page name, sends the state, then clears the tracking variables so later
        // tracking calls start from an empty set.
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        trackingHelper.trackState(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    @Override
    public void onTransitionStart()
    {
        // no-op for this fragment
    }

    @Override
    public void onTransitionEnd()
    {
        // no-op for this fragment
    }

    @Override
    public void onTransitionCancel()
    {
        // Uses the same VT_HIDE_KB switch as onCreateView: any value other than 2 toggles the
        // keyboard on implicitly, and 2 hides it using the card number field's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        int vthide = LeanPlumVariables.VT_HIDE_KB;
        if(vthide!= 2){
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } else {
            imm.hideSoftInputFromWindow(cardNumberField.getWindowToken(), 0);
        }
    }

    @Override
    public void onCancelled()
    {
        // no-op for this fragment
    }

    /**
     * Handles the result of both update and delete requests, with the delete flag choosing the
     * branch. Its creditCard field, the card that was sent, hides the fragment's field of the same
     * name, so the stored card is reached through HotelPaymentEditPaymentFragment.this.
     */
    private final class PaymentServiceListener extends ServiceListenerAdapter
    {
        private boolean delete;
        private CreditCardDto creditCard;
        
        public PaymentServiceListener(Context context, boolean cancel, CreditCardDto card, boolean delete)
        {
            // deviceInfo comes from the enclosing fragment's superclass.
            super(context, deviceInfo, cancel);
            this.delete = delete;
            this.creditCard = card;
        }
        
        @Override
        public void onSuccess(API_RS response) 
        {
            super.onSuccess(response);
            
            if (delete)
            {
                trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":payment-info:delete-payment");
                // Removes the fragment's stored card, not the listener's copy, from the customer
                // profile.
                customerProfile.removePaymentMethod(HotelPaymentEditPaymentFragment.this.creditCard);
                
                // if it was the booking's selected payment, reset that as well.
                if (bookingModel.getPaymentMethod() != null
                        && bookingModel.getPaymentMethod().equals(HotelPaymentEditPaymentFragment.this.creditCard))
                {
                    // If the deleted card was the booking's selection, the selection is cleared
                    // and then set to the first remaining method; with no methods left, the
                    // profile is marked as having none.
                    bookingModel.setPaymentMethod((PaymentMethod) null);
                    
                    if (customerProfile.getPaymentMethods().size() > 0)
                    {
                        bookingModel.setPaymentMethod(customerProfile.getPaymentMethods().get(0));
                    }
                    else
                    {
                        customerProfile.setHasPaymentMethods(false);
                    }
                }

                // A delete returns to the previous screen through the back stack, while an update
                // finishes the whole activity.
                getActivity().getSupportFragmentManager().popBackStack();
            }
            else 
            {
                // Copies the sent values into the stored card object in place and makes that
                // object the booking's selected payment method.
                HotelPaymentEditPaymentFragment.this.creditCard.updateFrom(creditCard);
                bookingModel.setPaymentMethod(HotelPaymentEditPaymentFragment.this.creditCard);
                
                // A second save action is tracked here, this time only after the server accepts
                // the update.
                trackingHelper.trackAction(getActivity(), 12, getOmnitureValue() + ":topnav:save");

                getActivity().finish();
            }
        }

        @Override
        public void onError(ResultError error)
        {
            super.onError(error);

            HwAlertDialogFragment dialog;
            if(delete)
            {
                // The error dialog's text depends on whether the failed request was a delete or an
                // update.
                dialog = HwAlertDialogFragment.newInstance(R.string.error, getString(R.string.delete_payment_error_dialog_message), null);
            }
            else 
            {
                dialog = HwAlertDialogFragment.newInstance(R.string.error, getString(R.string.update_payment_error_dialog_message), null);
            }

            dialog.show(getActivity().getSupportFragmentManager(), "dialog"); 
        }

        @Override
        public String getMessage()
        {
            // Supplies the progress text shown while the request runs, again chosen by the delete
            // flag.
            if (delete)
            {
                return getString(R.string.progress_dialog_deleting_payment);
            }
            else
            {
                return getString(R.string.progress_dialog_updating_payment);
            }
        }

        @Override
        public void onRequestStarted()
        {
            // no-op for this listener
        }
    }
}
