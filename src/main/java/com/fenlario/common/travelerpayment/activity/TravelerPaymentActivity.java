/*
 * Runs a step-by-step booking form flow for traveler, payment and car insurance details in one
 * container. A StateMachine built over the injected data layer holds the current step.
 * launchFragment(State) maps each step to a launch method that swaps its fragment into
 * booking_fragment_container and records it in mCurrentFragment. Back, up and cancel all go
 * through goBack, which either returns to a saved-entries list or moves to DONE_STATE, whose
 * handler calls finish to persist the data and return the booking model. Sign-in either ends the
 * activity with a sign-in result code or, after a token expiry, runs a stored callback and keeps
 * the activity open.
 */
package com.fenlario.common.travelerpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlario.api.response.IResponse;
import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.cars.payment.fragment.CarsAddInsuranceFragment;
import com.fenlario.cars.traveler.statemachine.StateMachine;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.common.payment.fragment.PaymentInfoListFragmentMVP;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.fragment.TravelerInfoFragmentMVP;
import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP;
import com.fenlario.common.travelerpayment.api.IAccessTokenExpirationTracker;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.travelerpayment.di.component.DaggerTravelerPaymentActivityComponent;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.model.user.ICustomerProfile;

import java.util.Date;

import javax.inject.Inject;

import org.parceler.Parcels;

public class TravelerPaymentActivity extends HwFragmentActivity implements ITravelerPaymentNavController, IAccessTokenExpirationTracker
{

    private static final String TAG = "TravelerPaymentActivity";

    /**
     * Created in onCreate over mBookingInfoDataAccessLayer; the navigation methods read or change
     * its state, so they depend on onCreate having run.
     */
    private StateMachine mStateMachine;
    @Inject
    ITravelerPaymentDataAccessLayer mBookingInfoDataAccessLayer;
    @Inject
    IHwCardIO mHwCardIO;

    protected Fragment mCurrentFragment;
    /**
     * Sent back to the caller as the "cardIoScanResult" extra in finish.
     */
    private boolean mScannedCardNumberNotChanged;
    /**
     * Set together with mAccessTokenExpirationEventHappened by accessTokenExpirationEventHappened,
     * run once in onSignIn, then cleared by resetAccessTokenExpirationEvent.
     */
    private Runnable mOnLoginCompletedCallback;
    /**
     * While true, the next onSignIn keeps the activity open instead of finishing it with a sign-in
     * result.
     */
    private boolean mAccessTokenExpirationEventHappened;

    /**
     * Picks the step after a back or cancel action. When the user is signed in and on the traveler
     * form, a profile with saved travelers leads to the traveler list; for example, 2 travelers
     * give TRAVELER_INFO_LIST_STATE, while none or a null profile gives DONE_STATE. The payment
     * form does the same with saved cards. Every other step, and every step when signed out, goes
     * to DONE_STATE, which makes launchFragment call finish.
     */
    private void goBack()
    {
        State currentState = mStateMachine.getCurrentState();
        if (mBookingInfoDataAccessLayer.isSignedIn())
        {
            if (currentState == State.TRAVELER_INFO_STATE)
            {
                if (mCustomerProfile != null
                        && mCustomerProfile.getTravelers() != null
                        && mCustomerProfile.getTravelers().size() != 0)
                {
                    mStateMachine.setState(State.TRAVELER_INFO_LIST_STATE);
                }
                else
                {
                    mStateMachine.setState(State.DONE_STATE);
                }
                launchFragment();
            }
            else if (currentState == State.PAYMENT_INFO_STATE)
            {
                if (mCustomerProfile != null
                        && mCustomerProfile.getPaymentCards() != null
                        && mCustomerProfile.getPaymentCards().size() != 0)
                {
                    mStateMachine.setState(State.PAYMENT_INFO_LIST_STATE);
                }
                else
                {
                    mStateMachine.setState(State.DONE_STATE);
                }
                launchFragment();
            }
            else
            {
                mStateMachine.setState(State.DONE_STATE);
                launchFragment();
            }
        }
        else
        {
            mStateMachine.setState(State.DONE_STATE);
            launchFragment();
        }
    }

    private void handleDoneState()
    {
        Logger.d(TAG, "handleDoneState()");
        finish();
    }

    /**
     * Only logs, so the current fragment stays on screen when a state has no handler.
     */
    private void handleIllegalState()
    {
        Logger.d(TAG, "handleIllegalState()");
    }

    /**
     * Arms the token-expiry path of onSignIn; a second call before sign-in replaces the earlier
     * callback.
     */
    @Override
    public void accessTokenExpirationEventHappened(Runnable callback)
    {
        mAccessTokenExpirationEventHappened = true;
        mOnLoginCompletedCallback = callback;
    }

    @Override
    public void createComponent()
    {
        DaggerTravelerPaymentActivityComponent.builder()
                                              .appSubcomponent(getActivitySubcomponent())
                                              .activity(this)
                                              .build()
                                              .inject(this);
    }

    @Override
    public void finish()
    {
        // Return the booking data and the card scan result to the caller.
        Intent intent = new Intent();
        // The result intent is filled before the data is persisted and carries the booking model
        // whichever result code is chosen.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingInfoDataAccessLayer.getBookingDataObject()));
        bundle.putBoolean("cardIoScanResult", mScannedCardNumberNotChanged);
        intent.putExtras(bundle);

        mBookingInfoDataAccessLayer.persistPaymentData();
        mBookingInfoDataAccessLayer.persistTravelerData();
        // RESULT_OK is set only when both the traveler and payment checks pass; if either fails,
        // the caller gets RESULT_CANCELED with the same extras.
        if (mBookingInfoDataAccessLayer.isTravelerInfoValid() && mBookingInfoDataAccessLayer.isPaymentInfoValid())
        {
            setResult(RESULT_OK, intent);
        }
        else
        {
            setResult(RESULT_CANCELED, intent);
        }
        super.finish();
    }

    @Override
    public void launchAddInsuranceFragment(boolean shouldAddToBackStack)
    {
        // When true, the state machine moves to ADD_INSURANCE_STATE before the fragment is shown;
        // launchFragment(State) passes false because that state is already current.
        if (shouldAddToBackStack)
        {
            setState(State.ADD_INSURANCE_STATE);
        }
        mCurrentFragment = new CarsAddInsuranceFragment();
        // The transaction is not added to the fragment back stack, so back navigation is decided
        // by goBack and not by the fragment manager.
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.booking_fragment_container, mCurrentFragment, "CarsAddInsuranceFragment")
                                   .commit();
    }

    @Override
    public void launchFragment()
    {
        launchFragment(mStateMachine.getCurrentState());
    }

    @Override
    public void launchInsuranceInfoMessageLink(String omnitureTag)
    {
        // Opens a web page for the insurance info message link held in the car booking data;
        // launchLearnMoreLink does the same with the policy link.
        mActivityHelper.launchWebActivity(this,
                                          HwWebActivityType.CAR_INSURANCE_LEARN_MORE,
                                          mBookingInfoDataAccessLayer.getCarsInformationDataObject().getInsurance().getInfoMessageLinkCopy(),
                                          omnitureTag);
    }

    @Override
    public void launchLearnMoreLink(String omnitureTag)
    {
        mActivityHelper.launchWebActivity(this,
                                          HwWebActivityType.CAR_INSURANCE_LEARN_MORE,
                                          mBookingInfoDataAccessLayer.getCarsInformationDataObject().getInsurance().getPolicyLinkCopy(),
                                          omnitureTag);
    }

    @Override
    public void launchNextFragment()
    {
        // once info is put on, the user should not see the insurance page.
        CreditCardDto ccd = (CreditCardDto) mBookingInfoDataAccessLayer.getBookingDataObject().getPaymentMethod();
        // Applies only to a CHINAUNIONPAY card with a non-empty account number; any other card
        // leaves the flag unchanged.
        if(ccd != null
                && !ccd.getAccountNumber().isEmpty()
                && ccd.getCardType() != null
                && ccd.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY)
        {
            // Set before getNextState so that the state machine, which reads this same data layer,
            // sees insurance as visited.
            mBookingInfoDataAccessLayer.setIsInsuranceVisited(true);
        }
        State nextState = mStateMachine.getNextState();
        launchFragment(nextState);
    }

    @Override
    public void launchPaymentInfoFragment(boolean shouldAddToBackStack)
    {
        if (shouldAddToBackStack)
        {
            setState(State.PAYMENT_INFO_STATE);
        }
        mCurrentFragment = new PaymentInfoFragmentMVP.PaymentInfoFragmentBuilder(getVertical()).create();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.booking_fragment_container, mCurrentFragment, PaymentInfoFragmentMVP.TAG)
                                   .commit();
    }

    @Override
    public void launchPaymentInfoListFragment(boolean shouldSetStateMachine)
    {
        if (shouldSetStateMachine)
        {
            setState(State.PAYMENT_INFO_LIST_STATE);
        }
        mCurrentFragment = new  PaymentInfoListFragmentMVP
                .PaymentInfoListFragmentMVPBuilder(getVertical(),R.string.payment_enter_info)
                .create();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.booking_fragment_container, mCurrentFragment, PaymentInfoListFragmentMVP.TAG)
                                   .commit();
    }

    @Override
    public void launchTravelerInfoFragment(boolean shouldAddToBackStack)
    {
        if (shouldAddToBackStack)
        {
            setState(State.TRAVELER_INFO_STATE);
        }

        int actionBarTitle;
        int travelerInfoSectionHeader;

        // Car bookings label the traveler as a driver; every other vertical uses the guest
        // wording.
        if(getVertical().equals(Vertical.CAR))
        {
            actionBarTitle = R.string.action_bar_title_add_driver;
            travelerInfoSectionHeader = R.string.driver_info_section_header;
        }
        else
        {
            actionBarTitle = R.string.action_bar_title_guest_info;
            travelerInfoSectionHeader = R.string.guest_info_section_header;
        }

        mCurrentFragment = new TravelerInfoFragmentMVP.TravelerInfoFragmentBuilder(getVertical(),
                                                                             actionBarTitle,
                                                                             travelerInfoSectionHeader,
                                                                             R.string.progress_dialog_deleting_traveler,
                                                                             R.string.delete_guest_dialog_message)
                                                                             .create();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.booking_fragment_container, mCurrentFragment, TravelerInfoFragmentMVP.TAG)
                                   .commit();
    }

    @Override
    public void launchTravelerInfoListFragment(boolean shouldSetStateMachine)
    {
        if (shouldSetStateMachine)
        {
            setState(State.TRAVELER_INFO_LIST_STATE);
        }

        int actionbarTitle;
        int enterNewDriverInfo;
        // The same car-versus-guest choice of titles as the traveler form.
        if(getVertical().equals(Vertical.CAR))
        {
            actionbarTitle = R.string.action_bar_title_add_driver;
            enterNewDriverInfo = R.string.car_enter_new_driver_info;
        }
        else
        {
            actionbarTitle = R.string.action_bar_title_guest_info;
            enterNewDriverInfo = R.string.enter_new_guest_info;
        }

        mCurrentFragment = new TravelerInfoListFragmentMVP.TravelerInfoListFragmentMVPBuilder(getVertical(),
                                                                                     actionbarTitle,
                                                                                     enterNewDriverInfo)
                                                                                     .create();
        getSupportFragmentManager().beginTransaction()
                                   .replace(R.id.booking_fragment_container, mCurrentFragment, TravelerInfoListFragmentMVP.TAG)
                                   .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        // Keeps the low 16 bits, because requests started from a fragment arrive with extra bits
        // set above them; for example, 0x00020005 becomes 0x0005 and matches a case as if the
        // activity had sent it.
        int newRequestCode = requestCode & 0x0000ffff;

        switch (newRequestCode)
        {
            // card scan request
            case PaymentInfoFragmentMVP.CARDIO_SCAN_REQUEST_CODE:
            {
                // A null result takes the else branch, which only tracks back navigation from the
                // scan screen.
                String cardNumber = mHwCardIO.getFormattedCardNumber(intent);
                if (cardNumber != null)
                {
                    // The expiry is filled with the current month and year in MM/yy form.
                    String formattedDate = DateTimeFormatUtils.getStringFromDate(new Date(), "MM/yy");
                    PaymentInfoFragmentMVP fragment = (PaymentInfoFragmentMVP) getSupportFragmentManager().findFragmentByTag(PaymentInfoFragmentMVP.TAG);
                    // If the payment form is not currently attached, the scanned number is dropped
                    // and nothing changes.
                    if (fragment == null)
                    {
                        break;
                    }

                    // Reuses the booking's existing card so its other fields are kept; a new card
                    // object is made only when none is set.
                    CreditCardDto creditCardDto = (CreditCardDto) mBookingInfoDataAccessLayer.getBookingDataObject().getPaymentMethod();
                    if (creditCardDto == null)
                    {
                        creditCardDto = new CreditCardDto();
                    }
                    creditCardDto.setAccountNumber(cardNumber);
                    creditCardDto.setExpDate(formattedDate);
                    fragment.setPaymentFromCardIO(creditCardDto);
                }
                else
                {
                    mTrackingHelper.setEvar(this,
                                            12,
                                            getOmnitureAppStateForClass(mHwCardIO.getCardIOActivityName()) + ":androidnav:back");
                }
                break;
            }
            // sign in / sign up dialog request
            case IHwBaseActivityHelper.SIGN_IN_REQUEST_CODE:
            {
                // super.finish skips this class's finish, so nothing is persisted and no booking
                // model is returned, only the sign-in result code.
                if (resultCode == RESULT_OK)
                {
                    setSignInResult();
                    super.finish();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so the system default of closing the activity does
        // not run; goBack decides whether to show a list or finish.
        mTrackingHelper.setEvar(this,
                                12,
                                getActiveFragmentOmnitureAppState() + ":androidnav:back");
        goBack();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Passing null drops any saved state, so after recreation the form is chosen again from a
        // new StateMachine rather than restored.
        super.onCreate(null);
        // initData must come first because the StateMachine is built over this data layer, and
        // setContentView must come before launchFragment so that the fragment container exists.
        mBookingInfoDataAccessLayer.initData(this.getIntent().getExtras());
        mStateMachine = new StateMachine(mBookingInfoDataAccessLayer);
        setContentView(R.layout.travelerpayment_activity);
        // The forms set their title and close button on the action bar as they open.
        setupActionBarNow();
        launchFragment();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mCurrentFragment = null;
    }

    @Override
    public boolean onFenlarioBackClicked()
    {
        // The exact class check excludes subclasses of TravelerInfoFragmentMVP. On that form the
        // count of filled fields is appended; for example, 3 gives ":topnav:cancel:field-3".
        if (mCurrentFragment != null
                && mCurrentFragment.getClass() == TravelerInfoFragmentMVP.class)
        {
            mTrackingHelper.setEvar(this,
                                    12,
                                    getActiveFragmentOmnitureAppState() + ":topnav:cancel:field-"
                                            + ((TravelerInfoFragmentMVP) mCurrentFragment).getFilledFieldCount());
        }
        else
        {
            mTrackingHelper.setEvar(this,
                                    12,
                                    getActiveFragmentOmnitureAppState() + ":topnav:cancel");
        }
        goBack();
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    protected void onOptionMenuSignOutAction(String redirect, String locale)
    {
        super.onOptionMenuSignOutAction(redirect, locale);
        // Clear user profile data on sign out
        mCustomerProfile.clearProfile();
        // With the profile, card and traveler cleared, DONE_STATE makes finish persist and return
        // the cleared booking data.
        mBookingInfoDataAccessLayer.getBookingDataObject().setPaymentMethod(null);
        mBookingInfoDataAccessLayer.getBookingDataObject().setTraveler(null);

        // Also need to launch/display the next necessary fragment.
        mStateMachine.setState(State.DONE_STATE);
        launchFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar home button is handled like the top cancel, with the same tracking and
        // goBack; other items go to the base class.
        if (item.getItemId() == android.R.id.home)
        {
            if(mCurrentFragment.getClass() == TravelerInfoFragmentMVP.class)
            {
                mTrackingHelper.setEvar(this,
                                        12,
                                        getActiveFragmentOmnitureAppState() + ":topnav:cancel:field-"
                                                + ((TravelerInfoFragmentMVP) mCurrentFragment).getFilledFieldCount());
            }
            else
            {
                mTrackingHelper.setEvar(this,
                                        12,
                                        getActiveFragmentOmnitureAppState() + ":topnav:cancel");
            }
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // If the base class declines to show the menu, this returns false before touching any
        // items; otherwise the cancel item, when present, is forced visible.
        if (!super.onPrepareOptionsMenu(menu))
        {
            return false;
        }
        MenuItem cancelMenuItem = menu.findItem(R.id.action_cancel);
        if (cancelMenuItem != null)
        {
            cancelMenuItem.setVisible(true);
        }
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onSignIn(IResponse response)
    {
        // The second argument is true only for a sign-in that was not caused by token expiry.
        super.onSignIn(response, !mAccessTokenExpirationEventHappened);
        // reset the Create Account filled flags of the payment and traveler fragments
        mBookingInfoDataAccessLayer.getBookingDataObject().setIsCreateAccountFilledInPaymentFragment(false);
        mBookingInfoDataAccessLayer.getBookingDataObject().setIsCreateAccountFilledInTravelerFragment(false);
        if(mBookingInfoDataAccessLayer.getBookingDataObject() != null
                && mBookingInfoDataAccessLayer.getBookingDataObject().getCustomerAccountModel() != null)
        {
            mBookingInfoDataAccessLayer.getBookingDataObject().setCustomerAccountModel(null);
            mBookingInfoDataAccessLayer.getBookingDataObject().setShouldCreateAccount(false);
        }

        // A normal sign-in ends the activity through super.finish, bypassing this class's finish,
        // so booking data is neither persisted nor returned. After a token expiry, the stored
        // callback runs if present, and both expiry fields are cleared so that the next sign-in
        // ends the activity again.
        if (!mAccessTokenExpirationEventHappened)
        {
            setSignInResult();
            super.finish();
        }
        else
        {
            if (mOnLoginCompletedCallback != null)
            {
                mOnLoginCompletedCallback.run();
            }
            resetAccessTokenExpirationEvent();
        }
    }

    @Override
    public void resetAccessTokenExpirationEvent()
    {
        mAccessTokenExpirationEventHappened = false;
        mOnLoginCompletedCallback = null;
    }


    /**
     * Maps a state to its launch method. Each launch method gets false because the state is
     * already current, DONE_STATE ends the activity, and any other value only logs.
     */
    private void launchFragment(State state)
    {
        Logger.d(TAG, "launchFragment() called with: state = [" + state + "]");

        switch(state)
        {
            case PAYMENT_INFO_STATE:
            {
                launchPaymentInfoFragment(false);
                break;
            }
            case PAYMENT_INFO_LIST_STATE:
            {
                launchPaymentInfoListFragment(false);
                break;
            }
            case TRAVELER_INFO_STATE:
            {
                launchTravelerInfoFragment(false);
                break;
            }
            case TRAVELER_INFO_LIST_STATE:
            {
                launchTravelerInfoListFragment(false);
                break;
            }
            case ADD_INSURANCE_STATE:
            {
                launchAddInsuranceFragment(false);
                break;
            }
            case DONE_STATE:
            {
                handleDoneState();
                break;
            }
            default:
            {
                handleIllegalState();
            }
        }
    }

    private void setSignInResult()
    {
        // Sets only a result code, with no intent data.
        setResult(IHwActivityHelper.RESULT_SIGN_IN_HAPPENED);
    }

    @Override
    public void setState(State state)
    {
        // Lets fragments move the flow directly; the screen does not change until launchFragment
        // runs.
        mStateMachine.setState(state);
    }

    @Override
    public View getContineButton()
    {
        // Looks up continue_button in the activity's view tree on each call.
        return findViewById(R.id.continue_button);
    }

    @Override
    public int getFinishOldPageInAnim()
    {
        return R.anim.push_down_in;
    }

    @Override
    public int getFinishThisPageOutAnim()
    {
        return R.anim.push_down_out;
    }

    public Vertical getVertical()
    {
        // Read from the booking data on each call, so it reflects what initData loaded; it chooses
        // form wording and builder input.
        return mBookingInfoDataAccessLayer.getBookingDataObject().getvertical();
    }

    @Override
    public void omnitureOnScreenRender()
    {

    }

    @Override
    public boolean isOnBookingScreen()
    {
        return true;
    }

}
