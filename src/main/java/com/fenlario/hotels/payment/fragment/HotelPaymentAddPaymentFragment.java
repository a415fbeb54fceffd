/*
 * Shows a form for entering or editing a payment card with the cardholder name and billing
 * address, and stores the result in the customer profile or the booking model. onCreateView
 * inflates the layout and binds the fields. It then reads an optional ResultError argument and
 * picks a card, either chosen by the "payment_number" argument or held by the booking, and fills
 * the form from it. Pressing the save item makes saveCard build a CreditCardDto from the card
 * module and the text fields and run the validator. It then either marks the fields named by the
 * error codes, or stores the card and finishes the activity. The flags set during creation decide
 * both how the form is filled and where a saved card goes.
 */
package com.fenlario.hotels.payment.fragment;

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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.listeners.HwTextWatcher;
import com.fenlario.hotels.common.listeners.TransitionAnimationListener;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.PaymentMappingUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.hwcclib.CreditCardController;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.hwcclib.fields.CreditCardModule;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.validation.booking.CreditCardValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class HotelPaymentAddPaymentFragment extends HwFragment implements TransitionAnimationListener,
                                                                          CreditCardController.CreditCardModelCompleteListener
{
    @Inject
    ViewUtils viewUtils;

    @Inject
    APIUtils apiUtils;

    @Inject
    HotelBookingModel hotelBookingModel;

    @Inject
    ErrorUtils errorUtils;

    @Inject
    PaymentMappingUtils paymentMappingUtils;

    @Inject
    CreditCardValidator creditCardValidator;

    private EditText                         addressLineOneField;
    private EditText                         addressLineTwoField;
    private EditText                         cityField;
    private Spinner                          countrySpinner;
    private CreditCardController             creditCardController;
    private CreditCardDto                    creditCardDto;
    /**
     * Set from a loaded card or by the controller's completion callback; saveCard reads the
     * number, type, security code and expiry from it.
     */
    private CreditCardModel                  creditCardModel;
    private CreditCardModule                 creditCardModule;
    private EditText                         firstNameField;
    /**
     * True when the arguments carried a ResultError. Saving then updates the loaded card, errors
     * are marked on creation, and onResume leaves focus alone.
     */
    private boolean                          hasResultError;
    private EditText                         lastNameField;
    private ScrollView                       scrollView;
    private EditText                         stateField;
    private EditText                         zipCodeField;
    /**
     * Parallel to countryNames: the spinner shows the names, and its selected position indexes
     * this array to get the country code that is saved.
     */
    private String[]                         countryCodes;
    private String[]                         countryNames;
    /**
     * Set only when payment_number picks a card from the profile list, and never reset to false.
     */
    private boolean                          editingSavedCard;
    private ResultError                      resultError;
    /**
     * setUpForm always sets exactly one of this and saveToLocalStore, chosen by login privilege.
     */
    private boolean                          saveToBookingModel;
    private boolean                          saveToLocalStore;

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The steps below run in order. Fields must be bound before anything writes to them. The
        // error argument and the card must be loaded before setUpForm, because it reads
        // hasResultError, editingSavedCard and creditCardDto.
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // The scroll view is both the returned root and the view that every later field lookup
        // searches.
        scrollView = (ScrollView) layoutinflater.inflate(R.layout.hotel_booking_add_payment_fragment, viewgroup, false);
        creditCardModule = (CreditCardModule)scrollView.findViewById(R.id.credit_card_module);
        creditCardController = creditCardModule.getCreditCardController();
        // This registration is what keeps creditCardModel current once the user finishes entering
        // a card.
        creditCardController.setCreditCardModelCompleteListener(this);
        onFragmentReady();
        bindFields();
        readErrorArgument();
        loadSavedCard();
        setUpForm();
        // false means errors passed in as an argument are only marked on the fields, without the
        // Notifier call that a failed save makes.
        if(hasResultError)
            showErrors(resultError, false);
        setAnimationListener(this);
        return scrollView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        trackScreen();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Skipped when errors are shown, so the focus showErrors gave the first marked field is
        // not taken away.
        if(!hasResultError)
            creditCardModule.getCreditCardNumberEditField().requestFocus();
    }

    private void readErrorArgument()
    {

        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // A missing key gives null and leaves hasResultError false; with no arguments at all,
            // both fields keep their defaults.
            resultError = (ResultError)bundle.getSerializable("ResultError");
            setHasResultError(resultError != null);
        }
    }

    private void loadSavedCard()
    {
        int i = 0;
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            String paymentNumber = bundle.getString("payment_number");
            // The profile card at index payment_number wins if the list exists and the index is
            // below its size; otherwise the booking's card is used, otherwise none. Example:
            // payment_number "1" with two saved cards picks the second card and sets
            // editingSavedCard; with only one saved card it falls through to the booking's card.
            if(customerProfile.getCreditCards() != null && paymentNumber != null && Integer.parseInt(paymentNumber) < customerProfile.getCreditCards().size())
            {
                i = Integer.parseInt(paymentNumber);
                creditCardDto = (CreditCardDto)customerProfile.getCreditCards().get(i);
                editingSavedCard = true;
            } else
            if(hotelBookingModel.getCreditCard() != null)
            {
                creditCardDto = (CreditCardDto)hotelBookingModel.getCreditCard();
            } else
            {
                creditCardDto = null;
            }
            // The mapped model is pushed into the controller only when the mapping returns
            // non-null; with no arguments nothing here runs and creditCardDto stays null.
            if(creditCardDto != null)
            {
                creditCardModel = paymentMappingUtils.toCreditCardModel(getActivity(), creditCardDto);
                if(creditCardModel != null)
                    creditCardController.setCreditCardModel(creditCardModel);
            }
        }
    }

    /**
     * Returns false and marks errors when validation fails. On success it stores the card as the
     * creation flags direct, sets the save tracking variable, finishes the activity and returns
     * true.
     */
    protected boolean saveCard()
    {
        boolean flag = true;
        com.fenlario.dataObjects.billing.CreditCardDto.CreditCardDtoBuilder creditcarddtobuilder = new com.fenlario.dataObjects.billing.CreditCardDto.CreditCardDtoBuilder();
        // Card fields are copied from creditCardModel only when the module reports complete;
        // otherwise the DTO carries just the name and address.
        if(creditCardModule.isComplete())
            creditcarddtobuilder.setCardNumber(creditCardModel.getNumber()).setCardType(creditCardModel.getCardType().name().toString()).setSecurityCode(creditCardModel.getSecurityCode()).setExpirationDate(viewUtils.formatDate(creditCardModel.getExpirationDate(), getString(R.string.month_year_format)));
        // Text values are trimmed, and the country is the code at the spinner's selected position,
        // not the displayed name.
        creditcarddtobuilder.setFirstName(firstNameField.getText().toString().trim()).setLastName(lastNameField.getText().toString().trim()).setAddressLine1(addressLineOneField.getText().toString().trim()).setAddressLine2(addressLineTwoField.getText().toString().trim()).setCountry(countryCodes[countrySpinner.getSelectedItemPosition()]).setCity(cityField.getText().toString().trim()).setZipCode(zipCodeField.getText().toString().trim()).setState(stateField.getText().toString().trim());
        CreditCardDto creditcarddto = creditcarddtobuilder.build();
        ResultError resulterror = creditCardValidator.validate(creditcarddto, creditCardController);
        if(resulterror.hasErrors())
        {
            showErrors(resulterror, true);
            creditCardModule.getCreditCardNumberEditField().clearFocus();
            flag = false;
        } else
        {
            // An error retry or an edit of a saved card copies the new values into the loaded
            // creditCardDto through update. Only a new card is stored fresh: in the profile and
            // the booking for signed-in users, or in the booking alone.
            if(hasResultError || editingSavedCard)
                creditCardDto.update(creditcarddto);
            else
            if(saveToLocalStore)
            {
                customerProfile.addCreditCard(creditcarddto);
                hotelBookingModel.setCreditCard(creditcarddto);
            } else
            if(saveToBookingModel)
                hotelBookingModel.setCreditCard(creditcarddto);
            trackingHelper.setEvar(getActivity(), 12, (new StringBuilder()).append(getOmnitureValue()).append(":topnav:save").toString());
            finishHostActivity();
        }
        return flag;
    }

    protected void finishHostActivity()
    {
        // In this class it is reached only from a successful saveCard.
        getActivity().finish();
    }

    /**
     * Every error code passes through all three highlighters, and each one acts only on the codes
     * it lists, so an unknown code changes nothing. Example: codes 20011 then 20019 mark the
     * number field and add the card layout, then mark address line one and add it, so focus lands
     * on the card layout. flag decides whether the Notifier is also called.
     */
    public void showErrors(ResultError resulterror, boolean flag)
    {
        ArrayList arraylist = new ArrayList();
        for(Iterator iterator = resulterror.getErrors().iterator(); iterator.hasNext();)
        {
            HwError hwerror = (HwError)iterator.next();
            String errorCode = hwerror.getErrorCode();
            String errorMessage = errorUtils.getErrorMessage(getActivity(), errorCode);
            highlightFieldForError(errorCode, errorMessage, arraylist);
            highlightCardholderError(errorCode, errorMessage, arraylist);
            highlightAddressError(errorCode, errorMessage, arraylist);
        }

        focusAndNotify(arraylist, resulterror, flag);
    }

    private void highlightFieldForError(String errorCode, String errorMessage, List list)
    {
        // 20024 marks all three card fields without a message and adds nothing to the focus list.
        if(errorCode.equals("20024"))
        {
            creditCardModule.getCreditCardNumberEditField().setErrorState();
            creditCardModule.getCreditCardExpirationEditField().setErrorState();
            creditCardModule.getCreditCardSecurityCodeEditField().setErrorState();
        } else
        {
            // Errors on card fields are focused through the enclosing layout, which is added only
            // once however many card codes arrive.
            View view = scrollView.findViewById(R.id.add_payment_linear_layout);
            boolean flag = true;
            if(errorCode.equals("20011"))
                creditCardModule.getCreditCardNumberEditField().setErrorState(errorMessage);
            else
            if(errorCode.equals("20032"))
                creditCardModule.getCreditCardExpirationEditField().setErrorState(errorMessage);
            else
            if(errorCode.equals("20030") || errorCode.equals("20031"))
                creditCardModule.getCreditCardSecurityCodeEditField().setErrorState(errorMessage);
            else
                flag = false;
            if(flag && !list.contains(view))
                list.add(view);
        }
    }

    private void highlightCardholderError(String errorCode, String errorMessage, List list)
    {
        if(errorCode.equals("20006") || errorCode.equals("20012"))
        {
            firstNameField.setError(errorMessage);
            // Cardholder and address entries are added without a duplicate check; focusAndNotify
            // uses only the first entry, so the order of the errors decides where focus goes.
            list.add(firstNameField);
        } else
        if(errorCode.equals("20007") || errorCode.equals("20013"))
        {
            lastNameField.setError(errorMessage);
            list.add(lastNameField);
        }
    }

    private void highlightAddressError(String errorCode, String errorMessage, List list)
    {
        // Both code pairs 20015/20016 and 20017/20018 mark the zip field.
        if(errorCode.equals("20015") || errorCode.equals("20016"))
        {
            zipCodeField.setError(errorMessage);
            list.add(zipCodeField);
        } else
        if(errorCode.equals("20017") || errorCode.equals("20018"))
        {
            zipCodeField.setError(errorMessage);
            list.add(zipCodeField);
        } else
        if(errorCode.equals("20019") || errorCode.equals("20020"))
        {
            addressLineOneField.setError(errorMessage);
            list.add(addressLineOneField);
        } else
        if(errorCode.equals("20021"))
        {
            addressLineTwoField.setError(errorUtils.getErrorMessage(getActivity(), "20021"));
            list.add(addressLineTwoField);
        } else
        if(errorCode.equals("20022") || errorCode.equals("20023"))
        {
            cityField.setError(errorMessage);
            list.add(cityField);
        } else
        if(errorCode.equals("20025") || errorCode.equals("20026"))
        {
            stateField.setError(errorMessage);
            list.add(stateField);
        }
    }

    protected void focusAndNotify(List list, ResultError resulterror, boolean flag)
    {
        // The first view added gets focus; an empty list leaves focus where it was.
        if(list.size() > 0)
            ((View)list.get(0)).requestFocus();
        if(flag)
            (new Notifier(this, apiUtils, trackingHelper)).showError(resulterror);
    }

    @Override
    protected void onFragmentReady()
    {
        super.onFragmentReady();
    }

    /**
     * Picks the save target first, because the fill condition reads saveToBookingModel. && binds
     * tighter than ||, so the name-only prefill runs for a new, error-free card in the profile
     * flow, or whenever there is no card or it is new. Example: a guest whose booking holds a
     * non-new card gets saveToBookingModel true, so the first clause fails; the card is non-null
     * and not new, so populateFromCard fills every field.
     */
    protected void setUpForm()
    {
        if(!viewUtils.hasLoginPrivilege(getActivity(), customerProfile))
        {
            enableModelSave();
        } else
        {
            enableLocalSave();
        }
        // A new card only gets the cardholder name prefilled from the booking
        if(!saveToBookingModel && !hasResultError && !editingSavedCard || creditCardDto == null || creditCardDto.isNew())
        {
            // With no traveler on the booking, the name fields stay empty.
            if(hotelBookingModel.getTraveler() != null)
            {
                firstNameField.setText(hotelBookingModel.getTraveler().getFirstName());
                lastNameField.setText(hotelBookingModel.getTraveler().getLastName());
            }
        } else
        {
            populateFromCard();
        }
        setActionBarTitle(getActivity().getString(R.string.action_bar_title_add_payment));
        viewUtils.setActionBarHomeEnabled(getActivity(), false);
    }

    @Override
    public void onCreditCardModelComplete(CreditCardModel creditcardmodel)
    {
        // Called by the controller after its registration in onCreateView; replaces any model that
        // was set from a loaded card.
        creditCardModel = creditcardmodel;
    }

    private void enableModelSave()
    {
        saveToBookingModel = true;
        saveToLocalStore = false;
    }

    private void enableLocalSave()
    {
        saveToLocalStore = true;
        saveToBookingModel = false;
    }

    private void setHasResultError(boolean flag)
    {
        hasResultError = flag;
    }

    private void bindFields()
    {
        // Collects the text fields so each one gets a watcher; the country spinner is bound but
        // left out of the list.
        ArrayList arraylist = new ArrayList();
        firstNameField = (EditText)scrollView.findViewById(R.id.cardholder_first_name);
        arraylist.add(firstNameField);
        lastNameField = (EditText)scrollView.findViewById(R.id.cardholder_last_name);
        arraylist.add(lastNameField);
        addressLineOneField = (EditText)scrollView.findViewById(R.id.address_line_one);
        arraylist.add(addressLineOneField);
        addressLineTwoField = (EditText)scrollView.findViewById(R.id.address_line_two);
        arraylist.add(addressLineTwoField);
        zipCodeField = (EditText)scrollView.findViewById(R.id.zipcode);
        arraylist.add(zipCodeField);
        cityField = (EditText)scrollView.findViewById(R.id.city);
        arraylist.add(cityField);
        countrySpinner = (Spinner)scrollView.findViewById(R.id.country);
        stateField = (EditText)scrollView.findViewById(R.id.state);
        // stateField must be bound before this call, because the spinner's selection listener
        // writes to it.
        setupCountrySpinner();
        arraylist.add(stateField);
        attachTextWatchers(arraylist);
    }

    @Override
    protected void setActionBarTitle(String s)
    {
        super.setActionBarTitle(s);
    }

    private void setupCountrySpinner()
    {
        String countryEntries[] = getResources().getStringArray(R.array.countries_array);
        countryCodes = new String[countryEntries.length];
        countryNames = new String[countryEntries.length];
        int i = 0;
        // Each entry is "code|name"
        for(int j = countryEntries.length; i < j; i++)
        {
            String entry = countryEntries[i];
            // split takes a regex, so the bar is escaped; an entry without a bar makes
            // codeAndName[1] throw ArrayIndexOutOfBoundsException.
            String codeAndName[] = entry.split("\\|");
            countryCodes[i] = codeAndName[0];
            countryNames[i] = codeAndName[1];
        }

        ArrayAdapter arrayadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, countryNames);
        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(arrayadapter);
        // US and CA limit the state field to two characters, with a state or province hint; any
        // other country allows up to 30 characters with the province hint. setFilters replaces the
        // earlier filter array, so changing the country swaps the limit.
        countrySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView adapterview, View view, int position, long id)
            {
                InputFilter ainputfilter[];
                if(countryCodes[position].equals("US") || countryCodes[position].equals("CA"))
                {
                    if(countryCodes[position].equals("CA"))
                        stateField.setHint(getString(R.string.payment_province));
                    else
                        stateField.setHint(getString(R.string.payment_state));
                    ainputfilter = (new InputFilter[] {
                        new android.text.InputFilter.LengthFilter(2)
                    });
                    stateField.setFilters(ainputfilter);
                } else
                {
                    stateField.setHint(getString(R.string.payment_province));
                    InputFilter ainputfilter1[] = (new InputFilter[] {
                        new android.text.InputFilter.LengthFilter(30)
                    });
                    stateField.setFilters(ainputfilter1);
                }
            }

            public void onNothingSelected(AdapterView adapterview)
            {
            }

        });
        // US becomes the default selection, and populateFromCard later moves it to the loaded
        // card's country.
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf("US"));
    }

    private void populateFromCard()
    {
        // Card fields are filled only when the DTO has card details, while name and address are
        // always copied. setUpForm calls this only for a non-null card that is not new.
        if(creditCardDto.hasCardDetails())
        {
            creditCardModel = paymentMappingUtils.toCreditCardModel(getActivity(), creditCardDto);
            creditCardController.setCreditCardModel(creditCardModel);
        }
        firstNameField.setText(creditCardDto.getFirstName());
        lastNameField.setText(creditCardDto.getLastName());
        addressLineOneField.setText(creditCardDto.getAddressLine1());
        addressLineTwoField.setText(creditCardDto.getAddressLine2());
        // The spinner is set to the position of the card's country code within countryCodes.
        countrySpinner.setSelection(Arrays.asList(countryCodes).indexOf(creditCardDto.getCountry()));
        zipCodeField.setText(creditCardDto.getZipCode());
        cityField.setText(creditCardDto.getCity());
        stateField.setText(creditCardDto.getState());
    }

    private void attachTextWatchers(List list)
    {
        Iterator iterator = list.iterator();
        // Runs until the iterator is exhausted, building each watcher around the field it watches.
        do
        {
            if(!iterator.hasNext())
                return;
            EditText edittext = (EditText)iterator.next();
            edittext.addTextChangedListener(new HwTextWatcher(edittext));
        } while(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater)
    {
        // Adds the save item that onOptionsItemSelected handles.
        menuinflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, menuinflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        boolean flag;
        switch(menuitem.getItemId())
        {
        case R.id.action_save:
            trackingHelper.setEvar(getActivity(), 12, (new StringBuilder()).append(getOmnitureValue()).append(":topnav:save").toString());
            // The result of saveCard is ignored, so the item counts as handled whether validation
            // passed or not; a successful save sets the same tracking variable again.
            saveCard();
            flag = true;
            break;

        default:
            flag = super.onOptionsItemSelected(menuitem);
            break;
        }
        return flag;
    }

    @Override
    public String getOmnitureSuffix()
    {
        // Same condition as in setUpForm. Keep the two in step so "add" or "edit"
        // matches what the form was filled with.
        if(!saveToBookingModel && !hasResultError && !editingSavedCard || creditCardDto == null || creditCardDto.isNew())
            setOmnitureSuffix("add");
        else
            setOmnitureSuffix("edit");
        // Example: editing a saved, non-new card with no error gives "edit", while a signed-in
        // user adding a new card gives "add". The inherited field that was just set is returned.
        return omnitureSuffix;
    }

    public void trackScreen()
    {
        // Called from onStart, so the screen is reported on every start: the app state is set
        // before track, and the vars are cleared after it.
        trackingHelper.setAppState(getActivity(), getOmnitureValue());
        trackingHelper.track(getActivity());
        trackingHelper.clearVars(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // The card module writes its own state into the same bundle, and onViewStateRestored reads
        // it back.
        creditCardModule.saveInstanceState(bundle);
    }

    @Override
    public void onViewStateRestored(Bundle bundle)
    {
        super.onViewStateRestored(bundle);
        creditCardModule.restoreInstanceState(bundle);
    }

    @Override
    public void onTransitionStart()
    {
    }

    @Override
    public void onTransitionEnd()
    {
    }

    @Override
    public void onTransitionCancel()
    {
        // When VT_HIDE_KB is not 2, booking-model saves focus the card number field and profile
        // saves toggle the soft keyboard. When it is 2, the keyboard is hidden using the number
        // field's window token.
        InputMethodManager inputmethodmanager = (InputMethodManager)getActivity().getSystemService("input_method");
        if(LeanPlumVariables.VT_HIDE_KB != 2)
        {
            if(saveToBookingModel)
                creditCardModule.getCreditCardNumberEditField().requestFocus();
            else
                inputmethodmanager.toggleSoftInput(1, 0);
        } else
        {
            inputmethodmanager.hideSoftInputFromWindow(creditCardModule.getCreditCardNumberEditField().getWindowToken(), 0);
        }
    }
}
