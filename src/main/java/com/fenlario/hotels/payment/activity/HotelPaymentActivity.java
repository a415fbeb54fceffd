/*
 * Shows the payment screens and hosts them in one container, choosing which fragment to add first
 * from the intent and the booking model. onCreate reads the selected card from the injected
 * booking model, decides between add, edit and list with chooseFragmentToStart, and adds that
 * fragment unless state is being restored. Later, the list fragment calls onPaymentSelected, which
 * opens the add or edit screen. If the user lacks update privilege, it stores the chosen index and
 * asks for sign-in, and onReauthenticated uses the stored index to finish the step. A login error
 * clears the profile and the booking's payment method and closes the screen.
 */
package com.fenlario.hotels.payment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.fenlario.api.response.hotel.login.LoginRS;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.payment.fragment.HotelPaymentAddPaymentFragment;
import com.fenlario.hotels.payment.fragment.HotelPaymentEditPaymentFragment;
import com.fenlario.hotels.payment.fragment.HotelPaymentListFragment;

import javax.inject.Inject;

/**
 * Show credit card detail, and provide Add, Edit and display credit card actions.
 */
public class HotelPaymentActivity extends HwFragmentActivity implements HotelPaymentListFragment.OnPaymentActionListener {

    /**
     * Must be injected before onCreate, because loadSelectedCard reads it there.
     */
    @Inject
    HotelBookingModel bookingModel;
    @Inject
    ViewUtils viewUtils;

    /**
     * A snapshot taken in onCreate; it is not refreshed when the booking's payment method changes
     * later.
     */
    private CreditCardDto selectedCard;

    public enum FragmentToStart {ADD_PAYMENT_FRAGMENT, EDIT_PAYMENT_FRAGMENT, LIST_PAYMENT_FRAGMENT}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The booking's payment method is cast to CreditCardDto, so it must be null or a card; any
        // other type throws here.
        loadSelectedCard();
        setContentView(R.layout.hotel_payment_activity);

        Bundle extras = getIntent().getExtras();

        // With no extra, the default of true makes the screen start in add-payment mode.
        boolean isGuestMode = getIntent().getBooleanExtra("is_guest_mode", true);
        // An error counts only when the extras exist and hold a non-null "ResultError" value.
        boolean hasResultError = (extras != null && extras.getSerializable("ResultError") != null);
        boolean hasSelectedCard = selectedCard != null && selectedCard.isEditable();

        if (findViewById(R.id.payment_fragment_container) != null) {

            // On recreation the fragment manager restores the earlier fragment, so adding another
            // one here would stack a second copy.
            if (bundle != null) {
                return;
            }

            switch(chooseFragmentToStart(isGuestMode, hasResultError, hasSelectedCard)) {
                case ADD_PAYMENT_FRAGMENT:
                    HwFragment addPaymentFragment = createFragment(FragmentToStart.ADD_PAYMENT_FRAGMENT);
                    // The add fragment receives every intent extra, including any "ResultError"
                    // value.
                    addPaymentFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().a()
                            .b(R.id.payment_fragment_container, addPaymentFragment, "HotelPaymentAddPaymentFragment")
                            .a();
                    break;
                case EDIT_PAYMENT_FRAGMENT:
                    HwFragment editPaymentFragment = createFragment(FragmentToStart.EDIT_PAYMENT_FRAGMENT);
                    // The argument is the position of the booking's payment method in the
                    // profile's card list, sent as a string; for example, the third card gives
                    // "2", and a method not in the list gives -1.
                    Integer paymentNumber = (customerProfile.getPaymentCards()).indexOf(bookingModel.getPaymentMethod());
                    if (paymentNumber != null)  {
                        Bundle arguments = new Bundle();
                        arguments.putString("payment_number", paymentNumber.toString());
                        editPaymentFragment.setArguments(arguments);
                    }
                    getSupportFragmentManager().a()
                            .b(R.id.payment_fragment_container, editPaymentFragment, "HotelPaymentEditPaymentFragment")
                            .a();
                    break;
                case LIST_PAYMENT_FRAGMENT:
                default:
                    HwFragment listPaymentFragment = createFragment(FragmentToStart.LIST_PAYMENT_FRAGMENT);
                    getSupportFragmentManager().a()
                            .b(R.id.payment_fragment_container, listPaymentFragment, "HotelPaymentListFragment")
                            .a();
                    break;
            }
        }
    }

    /**
     * Each call returns a new fragment; any value other than add or edit falls through to the list
     * fragment.
     */
    protected HwFragment createFragment(FragmentToStart fragmentToStart) {
        HwFragment fragmentToStartWith;
        switch (fragmentToStart) {
            case ADD_PAYMENT_FRAGMENT:
                fragmentToStartWith = new HotelPaymentAddPaymentFragment();
                break;
            case EDIT_PAYMENT_FRAGMENT:
                fragmentToStartWith = new HotelPaymentEditPaymentFragment();
                break;
            case LIST_PAYMENT_FRAGMENT:
            default:
                fragmentToStartWith = new HotelPaymentListFragment();
                break;
        }
        return fragmentToStartWith;
    }

    /**
     * The choices work out as follows. Guest mode always gives add. Outside guest mode, an error
     * with no editable card also gives add. An error with an editable card gives edit. No error
     * gives list, whether or not a card is selected.
     */
    protected FragmentToStart chooseFragmentToStart(final boolean isGuestMode, final boolean hasResultError, final boolean hasSelectedCard) {
        FragmentToStart fragmentToStartWith;
        // Guest mode, or an error without an editable card: start by adding a payment.
        if (isGuestMode
                || hasResultError && !hasSelectedCard)
        {
            fragmentToStartWith = FragmentToStart.ADD_PAYMENT_FRAGMENT;
        } else {
            fragmentToStartWith =
                    hasSelectedCard && hasResultError
                            ? FragmentToStart.EDIT_PAYMENT_FRAGMENT
                            : FragmentToStart.LIST_PAYMENT_FRAGMENT;
        }
        return fragmentToStartWith;
    }

    private void loadSelectedCard() {
        selectedCard = (CreditCardDto) bookingModel.getPaymentMethod();
    }

    /**
     * Calls the superclass's onBackPressed, not this class's override, so the press is logged
     * once, under the top-nav value, and true is returned.
     */
    @Override
    public boolean onTopNavBackPressed() {
        String omnitureValue = getOmniturePageName() + ":topnav:back";
        omnitureTracker.trackAction(this, 12, omnitureValue);
        super.onBackPressed();
        return true;
    }

    /**
     * Closes the whole activity instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        String omnitureValue = getOmniturePageName() + ":androidnav:back";
        omnitureTracker.trackAction(this, 12, omnitureValue);
        finish();
    }

    @Override
    public int getEnterAnimation() {
        return R.anim.push_down_in;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.push_down_out;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case R.id.action_cancel:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    protected void configureActionBar() {
        // Do nothing
    }

    /**
     * After the superclass handling, both the profile and the booking's payment method are
     * cleared, so a reopened screen starts without a selected card.
     */
    @Override
    protected void onLoginError(String errorTitle, String errorMessage) {
        super.onLoginError(errorTitle, errorMessage);
        customerProfile.clear();
        bookingModel.setPaymentMethod((PaymentMethod) null);
        finish();
    }

    /**
     * A null index means add a new card. With a real index, the card opens directly when the user
     * may update the profile. Otherwise the index is stored and sign-in is requested, and
     * onReauthenticated shows the card afterwards.
     */
    @Override
    public void onPaymentSelected(Integer i) {
        if (i == null) {  // Add Payment
            commitFragment(createFragment(FragmentToStart.ADD_PAYMENT_FRAGMENT), "HotelPaymentAddPaymentFragment");

        } else if (viewUtils.hasUpdatePrivilege(this, customerProfile)) {
            showPaymentFragment(i);
        } else {
            setPaymentIndex(i);
            requestSignIn(null, customerProfile.getUserName(), getOmniturePageName(), true);
        }
    }

    /**
     * Every fragment shown after the first one goes through here with its own tag.
     */
    private void commitFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().a()
                .b(R.id.payment_fragment_container, fragment, tag)
                .a((String) null)
                .a();
    }


    private void showPaymentFragment(Integer i) {
        // The index must be valid for the profile's card list, and the entry must be a
        // CreditCardDto.
        final CreditCardDto card = (CreditCardDto) customerProfile.getPaymentCards().get(i);
        Fragment fragment;
        // A non-editable card opens the add screen, though it still receives the card's index; for
        // example, index 1 gives "payment_number" = "1" in either case.
        if (card.isEditable()) {
            fragment = createFragment(FragmentToStart.EDIT_PAYMENT_FRAGMENT);
        } else {
            fragment = createFragment(FragmentToStart.ADD_PAYMENT_FRAGMENT);
        }

        if (i != null) {
            Bundle arguments = new Bundle();
            arguments.putString("payment_number", i.toString());
            fragment.setArguments(arguments);
        }

        if (card.isEditable()) {
            commitFragment(fragment, "HotelPaymentEditPaymentFragment");
        } else {
            commitFragment(fragment, "HotelPaymentAddPaymentFragment");
        }
    }

    /**
     * A successful login response closes the payment screen.
     */
    @Override
    protected void onLoginResponse(LoginRS responseStructure) {
        super.onLoginResponse(responseStructure);
        finish();
    }

    /**
     * Resumes the card selection that was paused for sign-in; when nothing was stored, nothing
     * happens.
     */
    @Override
    protected void onReauthenticated() {
        super.onReauthenticated();

        if (getPaymentIndex() != null) {
            showPaymentFragment(getPaymentIndex());
        }
    }

    /**
     * Null until onPaymentSelected stores an index while waiting for sign-in; it is not cleared
     * after use.
     */
    private Integer paymentIndex;
    private Integer getPaymentIndex() {
        return paymentIndex;
    }

    private void setPaymentIndex(Integer paymentIndex) {
        this.paymentIndex = paymentIndex;
    }
}
