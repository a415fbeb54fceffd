/*
 * Screen that edits the booking's stored payment method by hosting one payment-info fragment under
 * a fixed tag. It implements the traveler payment navigation contract, but every launch callback
 * just finishes the activity, leaving RESULT_CANCELED as the result unless something sets another.
 * On creation it may request a nonce token; NonceSubscriber either saves the token's JWT in the
 * payment data layer or logs the failure as a tokenization error. Card scanner results come back
 * through onActivityResult, are merged into the booking's payment method and handed to the
 * fragment. onResume and onPause tie the fragment's back listener to the time the screen is
 * visible.
 */
package com.fenlario.common.editpayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.cardio.api.IHwCardIO;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.editpayment.di.component.DaggerEditPaymentActivityComponent;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.payment.fragment.PaymentInfoFragmentMVP;
import com.fenlario.common.traveler.ITravelerPaymentDataAccessLayer;
import com.fenlario.common.travelerpayment.api.IAccessTokenExpirationTracker;
import com.fenlario.common.travelerpayment.api.ITravelerPaymentNavController;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.editpaymentactivity.R;

import java.util.Date;

import javax.inject.Inject;

public class EditPaymentActivity extends HwFragmentActivity implements ITravelerPaymentNavController, IAccessTokenExpirationTracker {
    public static final String TAG = Logger.makeLogTag(EditPaymentActivity.class);

    /**
     * Card scanner wrapper; onActivityResult uses it to read the scanned number and, when no card
     * comes back, the scanner activity name for tracking.
     */
    @Inject
    IHwCardIO mHwCardIO;

    /**
     * Traveler payment data layer. It supplies the booking's current payment method for card-scan
     * edits and receives the nonce JWT.
     */
    @Inject
    ITravelerPaymentDataAccessLayer mDataLayer;

    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;
    /**
     * This screen reports itself as off the booking flow, and its link callbacks do nothing.
     */
    @Override
    public boolean isOnBookingScreen(){return false;}
    @Override
    public void launchLearnMoreLink(String link){}
    @Override
    public void launchInsuranceInfoMessageLink(String link){}

    @Override
    public View getContineButton(){return findViewById(R.id.continue_button);}

    /**
     * Every launch callback below funnels here, so any request to move on simply closes this
     * screen and hands the current result back to the caller.
     */
    @Override
    public void launchFragment(){
        finish();
    }

    @Override
    public void launchNextFragment(){ launchFragment(); }
    @Override
    public void launchAddInsuranceFragment(boolean backPressed){ launchFragment(); }

    @Override
    public void launchPaymentInfoFragment(boolean backPressed){
        launchFragment();
    }

    @Override
    public void launchPaymentInfoListFragment(boolean backPressed){
        launchFragment();
    }

    @Override
    public void launchTravelerInfoFragment(boolean backPressed){
        launchFragment();

    }

    @Override
    public void launchTravelerInfoListFragment(boolean backPressed){
        launchFragment();
    }

    /**
     * Animations used when this screen finishes: a fade in for the page underneath and an explode
     * out for this one.
     */
    @Override
    public int getFinishOldPageInAnim(){return R.anim.fade_in;}
    @Override
    public int getFinishThisPageOutAnim(){return R.anim.explode_out2;}

    @Override
    public void setState(State state){}

    @Override
    public void omnitureOnScreenRender() {
    }

    @Override
    public void accessTokenExpirationEventHappened(Runnable okAction) {

    }

    @Override
    public void resetAccessTokenExpirationEvent() {

    }

    @Override
    public void createComponent(){

        DaggerEditPaymentActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * Reads a NonceGeneratorRS through the shared data access layer as an API request. The
     * subscription joins mCompositeSubscription, and NonceSubscriber handles the outcome.
     */
    private void fetchNonceToken(){
        // fetch the Nonce token
        DataLayerRequest request = new DataLayerRequest(null, NonceGeneratorRS.class, DataStoreRequestType.API);
        mCompositeSubscription.add(mDataAccessLayer.read(request)
                .subscribe(new NonceSubscriber()));
    }

    private void setSignInResult(){
        setResult(IHwActivityHelper.RESULT_SIGN_IN_HAPPENED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // FragmentActivity packs the fragment index into the upper 16 bits of request codes
        // started from a fragment, so masking with 0xFFFF recovers the code the fragment used; for
        // example, (1 << 16) | CARDIO_SCAN_REQUEST_CODE still matches.
        if ((requestCode & 0xFFFF) == PaymentInfoFragmentMVP.CARDIO_SCAN_REQUEST_CODE) {
            String cardNumber = mHwCardIO.getFormattedCardNumber(data);
            if (cardNumber != null) {
                // get the current processour date/time in MM/yy such as 05/16
                // to filled in the expated date if cardio data is received.
                String expirationDate = DateTimeFormatUtils.getStringFromDate(new Date(), "MM/yy");

                PaymentInfoFragmentMVP paymentInfoFragmentMVP =
                        (PaymentInfoFragmentMVP) getSupportFragmentManager().findFragmentByTag(PaymentInfoFragmentMVP.TAG);

                // Without the payment fragment there is nothing to hand the card to, so the scan
                // result is dropped.
                if (paymentInfoFragmentMVP == null) {
                    return;
                }

                // Only the account number and expiry are overwritten, so other fields of an
                // existing card are kept; a new CreditCardDto is used when the booking has no
                // payment method. The cast expects the stored method to be a CreditCardDto.
                CreditCardDto editedPaymentMethod = (CreditCardDto) mDataLayer.getBookingDataObject().getPaymentMethod();

                if (editedPaymentMethod == null) {
                    editedPaymentMethod = new CreditCardDto();
                }
                editedPaymentMethod.setAccountNumber(cardNumber);
                editedPaymentMethod.setExpDate(expirationDate);
                paymentInfoFragmentMVP.setPaymentFromCardIO(editedPaymentMethod);
            } else {
                // A null number means no card came back, which is tracked in eVar 12 as a back
                // navigation out of the scanner screen.
                mTrackingHelper.setEvar(this, 12, getOmnitureAppStateForClass(mHwCardIO.getCardIOActivityName()) + ":androidnav:back");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tags the active fragment's state with ":discard", sends it, and clears the variables so they
     * do not carry into the next tracked event. Only then does normal back handling run.
     */
    @Override
    public void onBackPressed() {
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":discard");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_payment_activity_layout);
        setupActionBarNow();

        //Fetch the nonce token if tokenization flag is enabled
        if (LeanPlumVariables.ENABLE_EG_TOKENIZATION){
            fetchNonceToken();
        }
        // Reusing a fragment already held under the tag keeps its state when the activity is
        // recreated. Replacing under the same tag keeps it findable by onActivityResult, onPause
        // and onResume.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment paymentInfoFragmentMVP = fragmentManager.findFragmentByTag(PaymentInfoFragmentMVP.TAG);
        if(paymentInfoFragmentMVP==null){
            paymentInfoFragmentMVP = new PaymentInfoFragmentMVP();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.edit_payment_content,paymentInfoFragmentMVP,PaymentInfoFragmentMVP.TAG)
                .commit();
        // RESULT_CANCELED stays the result unless something later calls setResult.
        setResult(RESULT_CANCELED);

    }

    /**
     * The back listener is removed here and added again in onResume, so the fragment gets back
     * presses only while this activity is in the foreground.
     */
    @Override
    public void onPause(){
        super.onPause();
        HwFragment fragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(PaymentInfoFragmentMVP.TAG);
        if (fragment != null) {
            unRegisterBackPressedListener(fragment);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        HwFragment fragment = (HwFragment) getSupportFragmentManager().findFragmentByTag(PaymentInfoFragmentMVP.TAG);
        if (fragment != null) {
            registerBackPressedListener(fragment);
        }
    }

    /**
     * The fixed toolbar gets the edit-payment title, and its home button shows the close icon
     * instead of an arrow.
     */
    @Override
    protected void setupActionBar(){
        super.setupActionBar();
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        // get title and set title.
        toolbar.setToolbarTitle(getString(R.string.edit_payment_title));
        // use the action bar default back button as close.
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_action_close);
    }

    /**
     * Inner class, so it reaches mDataLayer and mEGTokenizationLogger. Success stores the JWT,
     * failure is logged, and completion does nothing.
     */
    private final class NonceSubscriber extends HwSubscriber<NonceGeneratorRS> {

        @Override
        public void onHwNext(NonceGeneratorRS response) {
              // A response without a JWT leaves any nonce token already held by the data layer
              // untouched.
              if (response.getJwt()!= null){
                  mDataLayer.setNonceToken(response.getJwt());
              }
        }

        @Override
        public void onHwCompleted() {

        }

        /**
         * The failure is logged as a nonce-failure tokenization event carrying the data layer
         * error code, message and HTTP code; no retry is made.
         */
        @Override
        public void onHwError(DataLayerError dataLayerError) {

          //generate Nonce Failure Error log
            IEGTokenizationLogger.EGTokenizationError nonceError =
                    new IEGTokenizationLogger.EGTokenizationError(IEGTokenizationLogger.EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(),
                            dataLayerError.getErrorCode(),
                            dataLayerError.getErrorMessage(),
                            dataLayerError.getHttpCode(),
                            null);
            mEGTokenizationLogger.logTokenizationEvent(IEGTokenizationLogger.EGTokenizationLogEvent.NONCE_FAILURE.getEventName(),nonceError);
        }
    }

}
