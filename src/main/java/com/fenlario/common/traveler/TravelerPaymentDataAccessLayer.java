/*
 * Holds the checkout state that the traveler-info and payment screens share, restores it from a
 * Bundle, validates the chosen payment card and sends customer-profile requests through the data
 * access layer. The state includes the booking model, car information, edit indexes, the scanned
 * card number and the insurance flags. Each request is subscribed with an inner subscriber whose
 * callbacks update the cached customer profile and booking model, then call dataUpdate or
 * dataError on every registered observer. With tokenization enabled, card creation chains a nonce
 * request, an edge-tokenizer request and the create-card request. All subscriptions share one
 * CompositeSubscription, which destroy clears.
 */
package com.fenlario.common.traveler;

import android.content.Context;
import android.os.Bundle;

import com.fenlario.car.api.request.CarVendorUtil;
import com.fenlario.car.traveler.statemachine.State;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarsInformationDataObject;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.customer.CreateCreditCardRS;
import com.fenlario.common.api.response.customer.UpdateCustomerProfileRS;
import com.fenlario.common.api.response.customer.UpdateTravelerInfoRS;
import com.fenlario.common.api.response.nonce.EdgeTokenizerRS;
import com.fenlario.common.api.response.nonce.NonceGeneratorRS;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.booking.dataobjects.CommonPersonInfoFormData;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger.EGTokenizationError;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger.EGTokenizationLogData;
import com.fenlario.common.egtokenlogging.api.IEGTokenizationLogger.EGTokenizationLogEvent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.traveler.di.subcomponent.TravelerPaymentDataAccessLayerSubComponent;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.validation.creditcard.CreditCardValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.CustomerAccountModel;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.hwcclib.CreditCardModel;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.model.IModel;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.CreateCreditCardModel;
import com.fenlario.user.PaymentInfoModel;
import com.fenlario.user.TravelerInfoModel;
import com.fenlario.user.util.UserUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.parceler.Parcels;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Singleton scope keeps one instance alive across every screen that injects it, so state outlives
 * a single screen; destroy resets only the booking model, car info, booking mode, observers and
 * subscriptions, and leaves edit indexes, nonce token, card model, scanned number and flags as
 * they were.
 */
@Singleton
public class TravelerPaymentDataAccessLayer implements ITravelerPaymentDataAccessLayer {

    private static final String TAG = "BookingInfoDataLayer";

    public static final String TRAVELER_INFO_DELETED = "traveler_info_deleted";
    /**
     * Key under which initData expects the traveler edit index, stored as a String and parsed back
     * into an Integer.
     */
    public static final String TRAVELER_INFO_EDIT_INDEX = "traveler_info_edit_index";

    /**
     * Cached profile whose payment-card and traveler lists are what mPaymentInfoEditIndex and
     * mTravelerInfoEditIndex point into; several methods read and mutate those lists in place.
     */
    @Inject
    protected ICustomerProfile mCustomerProfile;

    @Inject
    CreditCardValidator mCreditCardValidator;

    @Inject
    IEGTokenizationLogger mEGTokenizationLogger;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Set through setBookingDataObject, restored in initData, or created lazily as a hotel model
     * by getBookingDataObject; many methods test this field directly instead of calling the getter
     * so that they do not create a default model.
     */
    private BookingModel mBookingDataObject;
    private CarsInformationDataObject mCarsInformationDataObject;
    /**
     * Mode string that getInitialState maps to a starting state; it is restored from
     * "bookingActivityModeKey" and written back by save.
     */
    private String mBookingMode;

    /**
     * Final and shared by every request method; clearing it cancels pending requests while leaving
     * it usable for later ones.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Only initData assigns a non-null value here; isPaymentErrorExist reports whether one is held
     * and resetPaymentError drops it.
     */
    private ResultError mPaymentResultError;

    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so an observer can add or remove observers
     * inside a dataUpdate or dataError callback without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ITravelerPaymentDataObserver> mObservers = new CopyOnWriteArrayList<>();

    /**
     * Cache used by buildCreditCardDTO; the no-argument getCreditCardModel fills it once, the
     * overload rebuilds it on every call.
     */
    private CreditCardModel mCreditCardModel;

    private Context mContext;

    /**
     * When non-null, card creation skips the nonce request and passes this token straight to the
     * edge tokenizer.
     */
    private String mNonceToken;
    private ResultError mUpdatePaymentError;
    private CustomerAccountModel mCustomerAccountModel;
    /**
     * Position in mCustomerProfile.getPaymentCards() of the card being edited; null means the card
     * lives only on the booking model.
     */
    private Integer mPaymentInfoEditIndex;
    /**
     * Position in the profile's traveler list used for edits and deletes; null makes
     * createTravelerInfoModel treat the request as a create.
     */
    private Integer mTravelerInfoEditIndex;
    /**
     * Set by the card-scan flow; buildCreditCardDTO compares the entered number against it to set
     * mScannedCardNumberNotChanged.
     */
    private String mScannedCardNumber;
    private boolean mScannedCardNumberNotChanged;
    /**
     * Recomputed by initData from whether the restored booking has a traveler; otherwise changed
     * only through setIsTravelerInfoValid.
     */
    private boolean mIsTravelerInfoValid;
    private boolean mIsAddInsuranceVisited;
    private boolean mIsAddInsuranceSelected;
    private boolean mIsInEditMode;

    @Inject
    public TravelerPaymentDataAccessLayer(Context context, final Provider<TravelerPaymentDataAccessLayerSubComponent.Builder> builderProvider) {

        // Field injection runs through the subcomponent inside the constructor, so every injected
        // field is ready for any method called after construction.
        builderProvider.get().build().inject(this);

        mContext = context;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle changes nothing, so values left on this singleton from earlier use stay in
        // place.
        if (savedInstanceState != null) {

            mBookingDataObject = (BookingModel) Parcels.unwrap(savedInstanceState.getParcelable(BookingModel.KEY));
            if (mBookingDataObject != null) {
                // Cleared before the search so that an index from earlier use cannot survive when
                // no profile card matches the restored payment method.
                mPaymentInfoEditIndex = null;
                PaymentMethod paymentMethod = mBookingDataObject.getPaymentMethod();
                if (paymentMethod != null) {
                    List<PaymentMethod> cards = mCustomerProfile.getPaymentCards();
                    if (cards != null) {
                        for (int i = 0; i < cards.size(); i++) {
                            PaymentMethod activeCard = cards.get(i);
                            // A profile card matches when its account number is equal and its
                            // account name is equal ignoring case; the loop stops at the first
                            // match. Example: profile cards [A, B] where B has the booking card's
                            // number and the same name in different case gives index 1.
                            if (activeCard.getAccountNumber().equals(paymentMethod.getAccountNumber())
                                    && activeCard.getAccountName().equalsIgnoreCase(
                                    paymentMethod.getAccountName())) {
                                mPaymentInfoEditIndex = i;
                                break;
                            }
                        }
                    }
                }
            }
            // Car information is restored whatever the vertical; it may be null for hotel
            // bookings.
            mCarsInformationDataObject = Parcels.unwrap(savedInstanceState.getParcelable("CarInformationDataObject"));

            if (savedInstanceState.containsKey(TRAVELER_INFO_EDIT_INDEX)) {
                String index = savedInstanceState.getString(TRAVELER_INFO_EDIT_INDEX);
                // The index round-trips as a String: "2" becomes Integer 2, while a key present
                // with a null value sets the index to null; an absent key leaves the previous
                // index untouched.
                mTravelerInfoEditIndex = index != null ? Integer.valueOf(Integer.parseInt(index)) : null;
            }

            mBookingMode = savedInstanceState.getString("bookingActivityModeKey");

            // The payment error is replaced only when the key exists; otherwise any error already
            // held stays.
            if (savedInstanceState.containsKey("paymentErrorKey")) {
                mPaymentResultError = Parcels.unwrap(savedInstanceState.getParcelable(
                        "paymentErrorKey"));
            }

            // Traveler validity after a restore depends only on whether a traveler object is
            // attached, not on checking its fields.
            if (mBookingDataObject != null && mBookingDataObject.getTraveler() != null) {
                mIsTravelerInfoValid = true;
            } else {
                mIsTravelerInfoValid = false;
            }

            // Insurance flags come back from the car booking model itself, since
            // setIsInsuranceVisited and setIsInsuranceSelected also write them there; for other
            // booking types the fields keep their previous values.
            if (mBookingDataObject != null && mBookingDataObject instanceof CarBookingDataObject) {
                mIsAddInsuranceSelected = ((CarBookingDataObject) mBookingDataObject).isInsuranceSelected();
                mIsAddInsuranceVisited = ((CarBookingDataObject) mBookingDataObject).isInsuranceVisited();
            }
        }
    }

    @Override
    public BookingModel getBookingDataObject() {
        // Lazy default is a hotel booking, so vertical checks, save and the persist helpers on a
        // fresh instance all see the hotel vertical.
        if (mBookingDataObject == null) {
            mBookingDataObject = new HotelBookingDataObject();
        }

        return mBookingDataObject;
    }

    @Override
    public CarsInformationDataObject getCarsInformationDataObject() {
        return mCarsInformationDataObject;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public CustomerAccountModel getCustomerAccountModel() {
        return mCustomerAccountModel;
    }

    @Override
    public ICustomerProfile getCustomerProfile() {
        return mCustomerProfile;
    }

    /**
     * Notify observers of an error
     */
    public void broadcastDataError(ResultError errors, ITravelerPaymentDataObserver.RESULT_TYPE resultType) {

        // Observers are called in registration order on the caller's thread; an exception from one
        // observer stops the rest from being notified.
        Iterator<ITravelerPaymentDataObserver> iteratorObserver = mObservers.iterator();
        while (iteratorObserver.hasNext()) {
            ITravelerPaymentDataObserver observer = iteratorObserver.next();
            observer.dataError(errors, resultType);
        }
    }

    /**
     * Notify observers of an update
     */
    public void broadcastDataUpdate(ITravelerPaymentDataObserver.RESULT_TYPE resultType) {

        // Same snapshot iteration as broadcastDataError, passing only the result type so observers
        // re-read state from this layer.
        Iterator<ITravelerPaymentDataObserver> iteratorObserver = mObservers.iterator();
        while (iteratorObserver.hasNext()) {
            ITravelerPaymentDataObserver observer = iteratorObserver.next();
            observer.dataUpdate(resultType);
        }
    }

    @Override
    public void persistTravelerData() {
        // Nothing is persisted without a traveler; the vertical picks which per-vertical slot in
        // PersistPartialFormData receives it.
        if (mBookingDataObject != null && mBookingDataObject.getTraveler() != null) {
            PersistPartialFormData.setTravelerInfo(mBookingDataObject.getTraveler(),
                    getBookingDataObject().getvertical());
        }
    }

    @Override
    public void persistPaymentData() {
        if (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() != null) {
            // The payment method is cast to CreditCardDto, so only that payment type can be
            // persisted here.
            PersistPartialFormData.setCreditCardDto(
                    (CreditCardDto) mBookingDataObject.getPaymentMethod(),
                    getBookingDataObject().getvertical());
        }
    }

    @Override
    public void persistCommonPersonInfoData(String message, String messageTwo, String messageThree,
                                            String messageFour, CountryCode countryCode) {
        // The signed-out flag is consumed by one call: the first call after sign-out resets the
        // flag and writes nothing, and the following call writes normally.
        if (PersistPartialFormData.getHasSignedOut()) {
            // Don't persist data or otherwise write to persisted form objects
            // if the user has signed out.
            PersistPartialFormData.setHasSignedOut(false);
        } else {
            PersistPartialFormData.getCommonPersonInfoFormData(getBookingDataObject().getvertical())
                    .initAll(message, messageTwo, messageThree, messageFour, countryCode);
        }

    }

    @Override
    public Traveler getTravelerFromCommonPersonInfoData() {
        CommonPersonInfoFormData formData = PersistPartialFormData.getCommonPersonInfoFormData(getBookingDataObject().getvertical());

        // Returns null whenever the form for the current vertical was never initialized, so
        // callers must handle a null traveler.
        if (formData.hasBeenInitialized()) {
            Traveler traveler = new Traveler();
            // A null country code in the form leaves the Traveler's own default country code in
            // place.
            if (formData.getCountryCode() != null) {
                traveler.setCountryCode(formData.getCountryCode());
            }
            traveler.setEmailAddress(formData.getEmail());
            traveler.setFirstName(formData.getFirstName());
            traveler.setLastName(formData.getLastName());
            traveler.setPhoneNumber(formData.getPhoneNumber());
            // A traveler rebuilt from form data is always marked non-primary.
            traveler.setPrimary(false);

            return traveler;
        }

        return null;
    }

    @Override
    public void createCustomerAccountModel(String zipCode, String country, String pwd, String confPwd, boolean hasNotifs, boolean isNotifsChecked) {

        // Each call replaces any earlier account model; updateCreditCardInfo later copies this
        // instance onto the booking when the account checkbox is checked.
        mCustomerAccountModel = new CustomerAccountModel();
        mCustomerAccountModel.setZipCode(zipCode);
        mCustomerAccountModel.setCountry(country);

        if (mBookingDataObject != null && mBookingDataObject.getTraveler() != null) {
            mCustomerAccountModel.setTraveler(mBookingDataObject.getTraveler());
        }

        // Both password fields are set only when both are non-null; whether they match is not
        // checked here.
        if (pwd != null && confPwd != null) {
            mCustomerAccountModel.setPassword(pwd);
            mCustomerAccountModel.setPasswordConfirm(confPwd);
        }

        // When hasNotifs is false the six notification flags keep the model's defaults; otherwise
        // all six follow isNotifsChecked together.
        if (hasNotifs) {
            if (isNotifsChecked) {
                mCustomerAccountModel.setBigDeals(true);
                mCustomerAccountModel.setCreditEmailNotify(true);
                mCustomerAccountModel.setHotRateAlert(true);
                mCustomerAccountModel.setSavingNotices(true);
                mCustomerAccountModel.setTripWatcher(true);
                mCustomerAccountModel.setPromotionalDeals(true);
            } else {
                mCustomerAccountModel.setBigDeals(false);
                mCustomerAccountModel.setCreditEmailNotify(false);
                mCustomerAccountModel.setHotRateAlert(false);
                mCustomerAccountModel.setSavingNotices(false);
                mCustomerAccountModel.setTripWatcher(false);
                mCustomerAccountModel.setPromotionalDeals(false);
            }
        }
    }

    @Override
    public void addObserver(ITravelerPaymentDataObserver observer) {
        // Null and equal observers are ignored, so registering the same observer twice still
        // yields one callback per broadcast.
        if (observer != null && !containsObserver(observer)) {
            mObservers.add(observer);
        }
    }

    /**
     * The CompositeSubscription is cleared rather than unsubscribed, so pending requests are
     * cancelled while requests issued on this singleton after destroy still run.
     */
    public void destroy() {
        mBookingDataObject = null;
        mCarsInformationDataObject = null;
        mBookingMode = null;
        if (mObservers != null) {
            mObservers.clear();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    @Override
    public void save(Bundle bundle) {
        // Uses the getter, so saving with no booking model writes a freshly created hotel model
        // rather than nothing.
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(getBookingDataObject()));
        bundle.putParcelable(CarsInformationDataObject.KEY, Parcels.wrap(mCarsInformationDataObject));
        bundle.putString("bookingActivityModeKey", mBookingMode);
    }

    @Override
    public boolean isTravelerInfoValid() {
        return mIsTravelerInfoValid;
    }

    @Override
    public boolean isPaymentInfoValid() {

        // The result stays false unless a payment method with a non-empty account number exists,
        // passes the card-type rules below and passes the validator.
        boolean isValid = false;
        if (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() != null
                && (!mBookingDataObject.getPaymentMethod().getAccountNumber().isEmpty())) {

            // China UnionPay cards fail early when car insurance is added, when the device
            // currency is CAD, or for non-opaque car bookings that are prepaid or whose vendor
            // requires a payment method; these checks return before the validator runs.
            if (((CreditCardDto) mBookingDataObject.getPaymentMethod()).getCardType()
                    == CreditCardDto.DtoCardType.CHINAUNIONPAY) {
                if (isAddInsuranceSelected()) {
                    return false;
                }

                if (mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad")) {
                    return false;
                }

                if (isCarVertical()) {
                    if (!isOpaque() && isPrepaid()) {
                        return false;
                    }
                    if (!isOpaque() && vendorRequiresPaymentMethod()) {
                        return false;
                    }
                }
            }

            // A null validation result counts as invalid, the same as a result carrying errors.
            ResultError validationResult = mCreditCardValidator.validate(mBookingDataObject.getPaymentMethod(), true);

            if (validationResult != null && !validationResult.hasErrors()) {
                // The flag is chosen by vertical: hotel uses ENABLE_DELETE_FIELDS_IN_CHECKOUT,
                // every other vertical uses the car flag; a true flag skips the address check.
                // Example: a car booking with the car flag false returns isPaymentAddressValid().
                isValid = (isHotelVertical() ? LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CHECKOUT : LeanPlumVariables.ENABLE_DELETE_FIELDS_IN_CAR_CHECKOUT) ? true : isPaymentAddressValid();
            }
        }

        return isValid;
    }

    @Override
    public boolean isPaymentAddressValid() {
        // Independent of the card-number checks; only the billing address of the CreditCardDto is
        // validated.
        boolean isValid = false;
        if (mBookingDataObject != null && mBookingDataObject.getPaymentMethod() != null) {
            ResultError validationResult = mCreditCardValidator.validateAddress(
                    (CreditCardDto) mBookingDataObject.getPaymentMethod(), null);
            isValid = !validationResult.hasErrors();
        }
        return isValid;
    }

    @Override
    public void updateCreditCardInfo(CreditCardDto creditCardDto, boolean isAccountCheckBoxVisible,
            boolean isAccountChecked, boolean isPaymentSavedVisible, String zipCode,
            String country) {

        // Maintain a reference to the credit card dto on the model itself.
        getBookingDataObject().setPaymentMethod(creditCardDto);

        // For a card that already exists in the profile only the booking's payment method changes;
        // the profile list and account flags below are left alone.
        if (!isExistingPayment()) {
            List<PaymentMethod> paymentCards = mCustomerProfile.getPaymentCards();
            if (paymentCards != null && !paymentCards.isEmpty()) {
                // The last profile card is treated as the provisional new card and is replaced on
                // each call, so repeated edits keep at most one unsaved card at the end. Example:
                // [saved A, new X] becomes [saved A, creditCardDto]. An empty or null list means
                // the card is not added to the profile.
                int lastIdx = paymentCards.size() - 1;
                if (!((CreditCardDto) paymentCards.get(lastIdx)).isExisting()) {
                    // remove the previous added payment card
                    paymentCards.remove(lastIdx);
                }

                // set the payment dto into the profile
                mCustomerProfile.savePaymentInfo(creditCardDto);
            }

            if (mBookingDataObject != null) {
                // With the account checkbox shown, a checked box plus a prepared account model
                // turns on account creation and payment saving; any other combination turns both
                // off.
                if (isAccountCheckBoxVisible) {
                    if (isAccountChecked && getCustomerAccountModel() != null) {
                        // Set up the customer account model object
                        mBookingDataObject.setCustomerAccountModel(getCustomerAccountModel());
                        mBookingDataObject.setShouldCreateAccount(true);
                        mBookingDataObject.setShouldSavePaymentInfo(true);
                        mBookingDataObject.setIsCreateAccountFilledInPaymentFragment(true);
                    } else {
                        if (mBookingDataObject != null) {
                            mBookingDataObject.setCustomerAccountModel(null);
                            mBookingDataObject.setShouldCreateAccount(false);
                            mBookingDataObject.setShouldSavePaymentInfo(false);
                        }

                        mBookingDataObject.setIsCreateAccountFilledInPaymentFragment(false);
                    }
                } else if (mBookingDataObject.getShouldCreateAccount() && !mBookingDataObject.isCreateAccountFilledInPaymentFragment()) {
                    if (mBookingDataObject.getCustomerAccountModel() != null) {
                        mBookingDataObject.getCustomerAccountModel().setZipCode(zipCode);
                        mBookingDataObject.getCustomerAccountModel().setCountry(country);
                    }
                }

                // This overwrites the save-payment flag set in the checkbox branch, so the final
                // value always follows isPaymentSavedVisible. Example: a checked account box sets
                // it true, then a hidden save option sets it false.
                if (isPaymentSavedVisible) {
                    mBookingDataObject.setShouldSavePaymentInfo(true);
                } else {
                    mBookingDataObject.setShouldSavePaymentInfo(false);
                }
            }
        }
    }

    @Override
    public boolean isExistingPayment() {
        // Requires an edit index, a card resolvable at that index and that card's existing flag;
        // with a null index this is always false.
        return getPaymentInfoEditIndex() != null && getCreditCardDTO() != null && getCreditCardDTO().isExisting();
    }

    @Override
    public void executeUpdatePaymentInfoRequest(CreditCardDto cardDto, ITravelerPaymentDataObserver.RESULT_TYPE type) {
        PaymentInfoModel paymentInfoModel = new PaymentInfoModel(mDeviceInfo);
        paymentInfoModel.setPayment(cardDto);
        // Only the DELETE type turns the request into a delete; every other type is sent as an add
        // or update of cardDto.
        paymentInfoModel.setToDelete(type == ITravelerPaymentDataObserver.RESULT_TYPE.DELETE);
        paymentInfoModel.setOAuthToken(UserUtils.getOAuthTokenForUser(getContext()));
        paymentInfoModel.setCustomerId(UserUtils.getCustomerIDForUserDL(getContext()));
        DataLayerRequest<PaymentInfoModel, UpdateCustomerProfileRS> request = new DataLayerRequest<>(
                paymentInfoModel, UpdateCustomerProfileRS.class);
        // UpdateCustomerProfileSubscriber applies the result to the profile and booking model and
        // broadcasts with the same type.
        Subscription subscription = mDataAccessLayer.read(request)
                .subscribe(new UpdateCustomerProfileSubscriber(type, cardDto));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public boolean executeUpdateTravelerInfoRequest(Traveler mTraveler, ITravelerPaymentDataObserver.RESULT_TYPE type) {

        // Uses the stored traveler edit index; when no traveler can be resolved no request is sent
        // and false is returned.
        TravelerInfoModel travelerInfoModel = createTravelerInfoModel(mTraveler, mTravelerInfoEditIndex, type);
        if (travelerInfoModel != null) {
            DataLayerRequest<TravelerInfoModel, UpdateTravelerInfoRS> request =
                    new DataLayerRequest<>(travelerInfoModel, UpdateTravelerInfoRS.class);
            Subscription subscription = mDataAccessLayer.read(request)
                    .subscribe(new UpdateTravelerInfoSubscriber(type));
            mCompositeSubscription.add(subscription);
            return true;
        }

        return false;
    }

    @Override
    public CreditCardDto getCreditCardDTO() {
        // A null edit index yields the booking model's payment method; otherwise the card at that
        // index in the profile list, or null when the list is null, empty or shorter than the
        // index. Example: index 3 with two cards returns null.
        if (mPaymentInfoEditIndex == null) {
            if (mBookingDataObject == null) {
                return null;
            }
            return (CreditCardDto) mBookingDataObject.getPaymentMethod();
        } else if (mCustomerProfile.getPaymentCards() != null && !mCustomerProfile.getPaymentCards().isEmpty()) {
            if (mPaymentInfoEditIndex >= mCustomerProfile.getPaymentCards().size()) {
                return null;
            } else {
                return (CreditCardDto) mCustomerProfile.getPaymentCards().get(mPaymentInfoEditIndex);
            }
        } else {
            return null;
        }
    }

    @Override
    public CreditCardDto buildCreditCardDTO(boolean isPaymentFilledWithMasked,
                                            boolean isPaymentFilledWithEdited, String firstName,
                                            String lastName, String addressOne,
                                            String addressTwo, String country,
                                            String city, String zipCode, String state,
                                            String expDate, boolean shouldSavePaymentInfo) {
        CreditCardDto creditCardDto;
        String paymentVal = null;
        // The save flag is written to the booking model before building, even when no card can be
        // built and null is returned.
        getBookingDataObject().setShouldSavePaymentInfo(shouldSavePaymentInfo);

        CreditCardDto.CreditCardDtoBuilder builder = new CreditCardDto.CreditCardDtoBuilder();
        // Masked entry reuses number, type and security code from the resolved card and marks the
        // result existing, while expiration date, name and address come from the arguments.
        if (isPaymentFilledWithMasked) {

            CreditCardDto originalCard = getCreditCardDTO();
            if (originalCard == null) {
                creditCardDto = null;
            } else {
                paymentVal = originalCard.getAccountNumber();
                builder.withCardNumber(originalCard.getAccountNumber())
                        .withCardType(originalCard.getCardType().toString())
                        .withSecurityCode(originalCard.getSecurityCode())
                        .withNickName(originalCard.toString())
                        .withExpDate(expDate).withFirstName(firstName)
                        .withLastName(lastName).withAddressOne(addressOne)
                        .withAddressTwo(addressTwo).withCountry(country)
                        .withCity(city).withZipcode(zipCode).withState(state)
                        .withExisting(true);

                creditCardDto = builder.build();
            }

        } else {
            // New entry takes number, issuer type, security code and expiration from the card
            // model only when it was edited; otherwise the built card carries name and address
            // plus the add-new-card flag alone.
            CreditCardModel model = getCreditCardModel();
            if (model == null) {
                creditCardDto = null;
            } else {
                paymentVal = model.getCreditCardNumber();
                if (isPaymentFilledWithEdited) {
                    builder.withCardNumber(model.getCreditCardNumber())
                            .withCardType(
                                    model.getCardIssuer().name())
                            .withSecurityCode(model.getSecurityCode())
                            .withExpDate(DateTimeFormatUtils.getFormattedDate(
                                    model.getExpirationDate(),
                                    "MM/yy"));
                }

                builder.withFirstName(firstName).withLastName(lastName)
                        .withAddressOne(addressOne).withAddressTwo(addressTwo)
                        .withCountry(country).withCity(city).withZipcode(zipCode)
                        .withState(state).withAddNewCard(shouldSavePaymentInfo);

                creditCardDto = builder.build();
            }
        }

        // Determine whether or not the card number has changed since the scan
        String scannedCardNumber = getScannedNumber();
        // The flag is true only when the number used above equals the scanned number ignoring
        // case; it is reset to false whenever no card could be built.
        if (paymentVal != null && scannedCardNumber != null && paymentVal.equalsIgnoreCase(scannedCardNumber)) {
            setScannedCardNumberNotChanged(true);
        } else {
            setScannedCardNumberNotChanged(false);
        }

        return creditCardDto;
    }

    @Override
    public void executeCreateCreditCardSubscriber(CreateCreditCardModel createCreditCardModel) {

        // Three paths: tokenization off creates the card directly; on with a cached nonce goes
        // straight to the edge tokenizer; on without one requests a nonce first, then tokenizes,
        // then creates.
        if (LeanPlumVariables.isEgTokenizationEnabled()) {
            if (mNonceToken == null) {
                // The nonce request carries no model and is sent with the API request type.
                DataLayerRequest<IModel, NonceGeneratorRS> generatorRequest = new DataLayerRequest<>(null, NonceGeneratorRS.class, DataStoreRequestType.API);
                mCompositeSubscription.add(mDataAccessLayer.read(generatorRequest)
                        .subscribe(new NonceGeneratorSubscriber(createCreditCardModel)));
            } else {
                executeEdgeTokenizerRequest(mNonceToken, createCreditCardModel);
            }
        } else {
            executeCreateCreditCardRequest(createCreditCardModel);
        }
    }

    /**
     * The parameter shadows the field: whichever token is passed, cached or a just-received JWT,
     * is what goes on the model, and the field is not updated.
     */
    private void executeEdgeTokenizerRequest(String mNonceToken, CreateCreditCardModel createCreditCardModel) {

        createCreditCardModel.setNonceToken(mNonceToken);
        DataLayerRequest<CreateCreditCardModel, EdgeTokenizerRS> dataLayerRequest = new DataLayerRequest<>(
                createCreditCardModel, EdgeTokenizerRS.class, DataStoreRequestType.API);
        mCompositeSubscription.add(mDataAccessLayer.read(dataLayerRequest)
                .subscribe(new EdgeTokenizerSubscriber(createCreditCardModel)));
    }

    private void executeCreateCreditCardRequest(
            CreateCreditCardModel createCreditCardModel) {
        // Credentials are attached just before the request so they reflect the user at send time.
        createCreditCardModel.setOAuthToken(UserUtils.getOAuthTokenForUser(getContext()));
        createCreditCardModel.setCustomerId(UserUtils.getCustomerIDForUserDL(getContext()));
        DataLayerRequest<CreateCreditCardModel, CreateCreditCardRS> request =
                new DataLayerRequest<>(createCreditCardModel, CreateCreditCardRS.class);
        mCompositeSubscription.add(mDataAccessLayer.read(request)
                .subscribe(new CreateCreditCardSubscriber()));
    }

    @Override
    public boolean isSignedIn() {
        return mCustomerProfile.isUserLoggedIn(getContext());
    }

    @Override
    public boolean isPaymentErrorExist() {
        return mPaymentResultError != null;
    }

    @Override
    public boolean isCarVertical() {
        // Goes through the getter, so asking the vertical also creates a default hotel model when
        // none exists.
        return getBookingDataObject().getvertical().equals(Vertical.CAR);
    }

    @Override
    public boolean isHotelVertical() {
        return getBookingDataObject().getvertical().equals(Vertical.HOTEL);
    }

    @Override
    public String getScannedNumber() {
        return mScannedCardNumber;
    }

    @Override
    public boolean isRetail() {
        return getBookingDataObject().isRetail();
    }

    @Override
    public boolean isOpaque() {
        return getBookingDataObject().isOpaque();
    }

    @Override
    public boolean isPrepaid() {
        // Prepaid can be true only for car bookings with car information present and marked
        // prepaid.
        if (isCarVertical()) {
            if (mCarsInformationDataObject != null && mCarsInformationDataObject.isPrepaid()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean vendorRequiresPaymentMethod() {
        if (isCarVertical()) {
            // The vendor is looked up by the car information's agency code; non-car verticals and
            // missing car information give false.
            if (mCarsInformationDataObject != null && CarVendorUtil.vendorRequiresPaymentMethod(
                    mCarsInformationDataObject.getAgencyCode())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean isAddInsuranceSelected() {
        // Both insurance getters return false outside the car vertical, whatever the stored flags
        // hold.
        return isCarVertical() && mIsAddInsuranceSelected;
    }

    @Override
    public boolean isAddInsuranceVisited() {
        return isCarVertical() && mIsAddInsuranceVisited;
    }

    @Override
    public void deleteExistingCreditCard() {
        // Deletes the card resolved by getCreditCardDTO; the subscriber gets a null card, so on
        // success onUpdatePaymentInfoComplete ends by setting the booking's payment method to
        // null.
        PaymentInfoModel paymentInfoModel = new PaymentInfoModel(mDeviceInfo);
        paymentInfoModel.setPayment(getCreditCardDTO());
        paymentInfoModel.setToDelete(true);
        paymentInfoModel.setOAuthToken(UserUtils.getOAuthTokenForUser(getContext()));
        paymentInfoModel.setCustomerId(UserUtils.getCustomerIDForUserDL(getContext()));
        DataLayerRequest<PaymentInfoModel, UpdateCustomerProfileRS> request = new DataLayerRequest<>(
                paymentInfoModel, UpdateCustomerProfileRS.class);
        Subscription subscription = mDataAccessLayer.read(request)
                .subscribe(new UpdateCustomerProfileSubscriber(ITravelerPaymentDataObserver.RESULT_TYPE.DELETE, null));
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void updateCustomerProfile(ICustomerProfile customerProfile) {
        // Delegates to the cached profile, merging the given profile's data into it.
        mCustomerProfile.updateCustomerProfileFromCustomerProfile(customerProfile);
    }

    @Override
    public void resetPaymentError() {
        mPaymentResultError = null;
    }

    @Override
    public void removeObserver(ITravelerPaymentDataObserver observer) {
        if (observer == null) {
            return;
        }
        // Removal matches by equals, the same rule addObserver uses to reject duplicates.
        mObservers.remove(observer);
    }

    @Override
    public void setBookingDataObject(BookingModel bookingModel) {
        this.mBookingDataObject = bookingModel;
    }

    @Override
    public void setIsInsuranceVisited(boolean isAddInsuranceVisited) {
        mIsAddInsuranceVisited = isAddInsuranceVisited;
        // Stored both here and on a car booking model, so the flag survives save and restore
        // through the model.
        BookingModel bookingModel = getBookingDataObject();
        if (bookingModel instanceof CarBookingDataObject) {
            ((CarBookingDataObject) bookingModel).setInsuranceVisited(isAddInsuranceVisited);
        }
    }

    @Override
    public void setIsInsuranceSelected(boolean isInsuranceSelected) {
        mIsAddInsuranceSelected = isInsuranceSelected;
        // Besides the flag, the car booking gets the insurance total cost, read from the car
        // information's insurance; car information must be set before this is called for car
        // bookings.
        BookingModel bookingModel = getBookingDataObject();
        if (bookingModel instanceof CarBookingDataObject) {
            ((CarBookingDataObject) bookingModel).setInsuranceSelected(isInsuranceSelected);
            ((CarBookingDataObject) bookingModel).setInsuranceTotalCost(mCarsInformationDataObject.getInsurance().getTotalCost());
        }
    }

    /**
     * Reflects the last buildCreditCardDTO comparison or an explicit setter call.
     */
    public boolean isScannedCardNumberNotChanged() {
        return mScannedCardNumberNotChanged;
    }

    @Override
    public void setScannedCardNumberNotChanged(boolean scannedCardNumberNotChanged) {
        mScannedCardNumberNotChanged = scannedCardNumberNotChanged;
    }

    @Override
    public void setIsTravelerInfoValid(boolean isTravelerInfoValid) {
        this.mIsTravelerInfoValid = isTravelerInfoValid;
    }

    @Override
    public ResultError getPaymentUpdateError() {
        return mUpdatePaymentError;
    }

    @Override
    public void setNonceToken(String mNonceToken) {
        this.mNonceToken = mNonceToken;
    }

    @Override
    public void setPaymentUpdateError(ResultError mUpdatePaymentError) {
        this.mUpdatePaymentError = mUpdatePaymentError;
    }

    @Override
    public void setPaymentInfoEditIndex(Integer paymentInfoEditIndex) {
        this.mPaymentInfoEditIndex = paymentInfoEditIndex;
    }

    @Override
    public Integer getPaymentInfoEditIndex() {
        return mPaymentInfoEditIndex;
    }

    public void setIsInEditMode(boolean isInEditMode){
        mIsInEditMode = isInEditMode;
    }

    public boolean isInEditMode() {
        return mIsInEditMode;
    }

    @Override
    public void setTravelerInfoEditIndex(Integer travelerInfoEditIndex) {
        mTravelerInfoEditIndex = travelerInfoEditIndex;
    }

    @Override
    public Integer getTravelerInfoEditIndex() {
        return mTravelerInfoEditIndex;
    }

    @Override
    public void setScannedCardNumber(String scannedCardNumber) {
        this.mScannedCardNumber = scannedCardNumber;
    }

    @Override
    public State getInitialState() {
        // ILLEGAL_STATE is returned for a vertical other than hotel or car, or a mode not listed
        // for the sign-in status. Example: a signed-out hotel user in "paymentListMode" gets
        // ILLEGAL_STATE, because list modes are matched only for signed-in users.
        State state = State.ILLEGAL_STATE;

        if (isHotelVertical()) {
            if (!isSignedIn()) {
                // Signed-out hotel users can start only in traveler or payment entry.
                if ("travelerInfoEntryMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_STATE;
                } else if ("paymentEntryMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_STATE;
                }
            } else {
                if ("travelerInfoListMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_LIST_STATE;
                } else if ("paymentListMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_LIST_STATE;
                } else if ("travelerInfoEntryMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_STATE;
                } else if ("paymentEntryMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_STATE;
                }
            }
        } else if (isCarVertical()) {
            // Car bookings add the insurance entry mode to the modes hotel bookings accept, for
            // signed-in and signed-out users alike.
            if (!isSignedIn()) {
                if ("travelerInfoEntryMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_STATE;
                } else if ("paymentEntryMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_STATE;
                } else if ("addInsuranceEntryMode".equals(mBookingMode)) {
                    state = State.ADD_INSURANCE_STATE;
                }
            } else {
                if ("travelerInfoListMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_LIST_STATE;
                } else if ("paymentListMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_LIST_STATE;
                } else if ("travelerInfoEntryMode".equals(mBookingMode)) {
                    state = State.TRAVELER_INFO_STATE;
                } else if ("paymentEntryMode".equals(mBookingMode)) {
                    state = State.PAYMENT_INFO_STATE;
                } else if ("addInsuranceEntryMode".equals(mBookingMode)) {
                    state = State.ADD_INSURANCE_STATE;
                }
            }
        }

        Logger.d(TAG, "getInitialState() returned: " + state);
        return state;
    }

    @Override
    public void setCreditCardModel(CreditCardModel creditCardModel) {
        this.mCreditCardModel = creditCardModel;
    }

    @Override
    public CreditCardModel getCreditCardModel(CreditCardDto creditCardToBeUsed) {
        // Always rebuilds from the given card and replaces the cache, so later no-argument calls
        // return this model.
        mCreditCardModel = PaymentMappingUtils.getCreditCardModelFromCreditCardDto(getContext(), creditCardToBeUsed);
        return mCreditCardModel;
    }

    @Override
    public CreditCardModel getCreditCardModel() {
        // Built only when the cache is empty; a model built for another card stays until
        // setCreditCardModel or the overload replaces it.
        if (mCreditCardModel == null) {
            mCreditCardModel = PaymentMappingUtils.getCreditCardModelFromCreditCardDto(getContext(), getCreditCardDTO());
        }
        return mCreditCardModel;
    }

    @Override
    public void deleteNewCreditCard() {
        // Removes the card only from the cached profile and booking model; no server request is
        // sent.
        CreditCardDto newCard = getCreditCardDTO();
        if (newCard != null) {
            deleteCreditCard(newCard);
        }
    }

    public void deleteCreditCard(CreditCardDto cardToDelete) {
        // After removing the card from the profile, a booking that used a card with the same
        // account number falls back to the first remaining card, or is cleared with the profile
        // marked as not having updated cards. Example: deleting A from [A, B, C] gives the booking
        // card B.
        mCustomerProfile.deletePayment(cardToDelete);
        if (mBookingDataObject != null) {
            if (mBookingDataObject.getPaymentMethod() != null
                    && mBookingDataObject.getPaymentMethod().getAccountNumber().equals(cardToDelete.getAccountNumber())) {
                mBookingDataObject.setPaymentMethod(null); // clear out the existing payment for booking
                if (mCustomerProfile.getPaymentCards().size() > 0) {
                    // set first available payment
                    mBookingDataObject.setPaymentMethod(mCustomerProfile.getPaymentCards().get(0));
                } else {
                    mCustomerProfile.setHasUpdatedPaymentCards(false);
                }
            }
        }
    }

    private TravelerInfoModel createTravelerInfoModel(Traveler mTraveler, Integer editIndex, ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        boolean isPrimary = false;
        int index = 0;
        // A create, or a null index, targets the append position and marks the traveler primary.
        // Example: two saved travelers give index "2". A null profile or traveler list leaves
        // index 0 and primary false.
        if (editIndex == null || resultType == ITravelerPaymentDataObserver.RESULT_TYPE.CREATE) {
            // if index is null or add type is create, then it should be the last index since we are creating.
            if (getCustomerProfile() != null && getCustomerProfile().getTravelers() != null) {
                index = getCustomerProfile().getTravelers().size();
                isPrimary = true;
            }
        } else {
            index = editIndex;
        }

        TravelerInfoModel travelerInfoModel = new TravelerInfoModel(mDeviceInfo);

        if (isPrimary) {
            travelerInfoModel.setPrimary(true);
        }

        // A null traveler falls back to the profile traveler at the index, as for deletes; for a
        // create the index equals the list size, so no fallback happens and null is returned.
        if (mTraveler == null && mCustomerProfile.getTravelers().size() > index) {
            mTraveler = mCustomerProfile.getTravelers().get(index);
        }

        if (mTraveler != null) {
            travelerInfoModel.setTraveler(mTraveler);
            // The index is sent as a String alongside the traveler.
            travelerInfoModel.setIndex(String.valueOf(index));
        } else {
            return null;
        }

        // Only the DELETE type marks the request as a delete.
        travelerInfoModel.setToDelete(resultType == ITravelerPaymentDataObserver.RESULT_TYPE.DELETE);
        travelerInfoModel.setOAuthToken(UserUtils.getOAuthTokenForUser(getContext()));
        travelerInfoModel.setCustomerId(UserUtils.getCustomerIDForUserDL(getContext()));
        return travelerInfoModel;
    }

    private void onUpdatePaymentInfoComplete(ITravelerPaymentDataObserver.RESULT_TYPE resultType, CreditCardDto cardDto) {
        // After a successful delete the card is resolved again through the current edit index or
        // booking model and removed locally.
        switch (resultType) {
            case DELETE: //User got rid of their previous default credit card. Double-check the new default
                deleteCreditCard(getCreditCardDTO());
                break;
            default:
                // Other types append the card when no index is set, or replace the profile card at
                // the edit index in place.
                if (mPaymentInfoEditIndex == null) {
                    mCustomerProfile.savePaymentInfo(cardDto);
                } else {
                    mCustomerProfile.getPaymentCards().set(mPaymentInfoEditIndex, cardDto);
                }
        }
        // Runs for every type, so the booking's payment method ends as cardDto, which is null when
        // the request came from deleteExistingCreditCard.
        getBookingDataObject().setPaymentMethod(cardDto);
        broadcastDataUpdate(resultType);
    }

    private void onCreateCreditCardComplete() {
        broadcastDataUpdate(ITravelerPaymentDataObserver.RESULT_TYPE.CREATE);
    }

    private void onUpdateTravelerInfoComplete(UpdateTravelerInfoRS rs, ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
        if (resultType == ITravelerPaymentDataObserver.RESULT_TYPE.DELETE) {
            // The traveler to remove is read using the edit index at response time, so changing
            // mTravelerInfoEditIndex before the response arrives changes which traveler is
            // removed.
            Traveler travelerToDelete = mCustomerProfile.getTravelers().get(mTravelerInfoEditIndex);
            mCustomerProfile.deleteTraveler(travelerToDelete);
            if (mBookingDataObject != null && mBookingDataObject.getTraveler() != null) {
                // The booking's traveler counts as the deleted one only when first name, last
                // name, email, phone and country code all match; it is then replaced by the first
                // remaining traveler, or left null.
                if (mBookingDataObject.getTraveler().getFirstName().equals(travelerToDelete.getFirstName())
                        && mBookingDataObject.getTraveler().getLastName().equals(travelerToDelete.getLastName())
                        && mBookingDataObject.getTraveler().getEmailAddress().equals(travelerToDelete.getEmailAddress())
                        && mBookingDataObject.getTraveler().getPhoneNumber().equals(travelerToDelete.getPhoneNumber())
                        && mBookingDataObject.getTraveler().getCountryCode().equals(travelerToDelete.getCountryCode())) {
                    mBookingDataObject.setTraveler(null); // clear out the existing traveler for booking
                    if (mCustomerProfile.getTravelers().size() > 0) {
                        // set first traveler
                        mBookingDataObject.setTraveler(mCustomerProfile.getTravelers().get(0));
                    }
                }
            }
        }

        // The persisted form data for the vertical is cleared after every successful traveler
        // update, not only after deletes.
        CommonPersonInfoFormData formData = PersistPartialFormData.getCommonPersonInfoFormData(getBookingDataObject().getvertical());
        formData.clear();
        broadcastDataUpdate(resultType);
    }

    private boolean containsObserver(ITravelerPaymentDataObserver observer) {
        if (observer == null) {
            return false;
        }
        // Linear scan by equals; the list is small, and the snapshot iterator keeps this
        // consistent while observers change.
        for (ITravelerPaymentDataObserver activeObserver : mObservers) {
            if (activeObserver.equals(observer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Carries the request's result type so both the error broadcast and the completion handler
     * report the same type.
     */
    private final class UpdateTravelerInfoSubscriber extends HwSubscriber<UpdateTravelerInfoRS> {
        private final ITravelerPaymentDataObserver.RESULT_TYPE resultType;

        public UpdateTravelerInfoSubscriber(ITravelerPaymentDataObserver.RESULT_TYPE resultType) {
            this.resultType = resultType;
        }

        @Override
        public void onHwError(DataLayerError error) {
            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
            broadcastDataError(resultError, resultType);
        }

        @Override
        public void onHwNext(UpdateTravelerInfoRS resultModel) {
            onUpdateTravelerInfoComplete(resultModel, resultType);
        }

        @Override
        public void onHwCompleted() {
            // Don't care about this callback.
        }
    }

    /**
     * Keeps the result type and card of the request; the response body is not read, and success
     * goes to onUpdatePaymentInfoComplete.
     */
    private final class UpdateCustomerProfileSubscriber extends HwSubscriber<UpdateCustomerProfileRS> {
        private final ITravelerPaymentDataObserver.RESULT_TYPE resultType;
        private final CreditCardDto creditCardDto;

        public UpdateCustomerProfileSubscriber(ITravelerPaymentDataObserver.RESULT_TYPE resultType, CreditCardDto cardDto) {
            this.resultType = resultType;
            this.creditCardDto = cardDto;
        }

        @Override
        public void onHwError(DataLayerError error) {
            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
            broadcastDataError(resultError, resultType);
        }

        @Override
        public void onHwNext(UpdateCustomerProfileRS rs) {
            onUpdatePaymentInfoComplete(resultType, creditCardDto);
        }

        @Override
        public void onHwCompleted() {

        }
    }

    /**
     * Holds the create-card model across the nonce round trip so the tokenizer and create requests
     * can reuse it.
     */
    private final class NonceGeneratorSubscriber extends HwSubscriber<NonceGeneratorRS> {

        private CreateCreditCardModel model;

        public NonceGeneratorSubscriber(CreateCreditCardModel paramsModel) {
            model = paramsModel;
        }

        @Override
        public void onHwNext(NonceGeneratorRS rs) {
            // Logs only whether a JWT came back, never the token itself.
            Logger.d(TAG, "Nonce generator jwt received = " + (rs.getJwt() != null));

            // A response without a JWT ends the chain after the log line, with no broadcast to
            // observers.
            if (rs.getJwt() != null) {
                executeEdgeTokenizerRequest(rs.getJwt(), model);
            }

        }

        @Override
        public void onHwError(DataLayerError error) {
            Logger.d(TAG, "Nonce generator error = " + error.getErrorCode());
            // Nonce failures are logged with error code, message and HTTP code; no card type is
            // known at this step, so it is null.
            EGTokenizationError egTokenizationError = new EGTokenizationError(EGTokenizationLogData.ERROR_TYPE_NONCE.getKeyName(), error.getErrorCode(), error.getErrorMessage(), error.getHttpCode(), null);
            mEGTokenizationLogger.logTokenizationEvent(EGTokenizationLogEvent.NONCE_FAILURE.getEventName(), egTokenizationError);


            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
            // Observers see tokenization failures as CREATE errors, the same type card creation
            // reports.
            broadcastDataError(resultError, ITravelerPaymentDataObserver.RESULT_TYPE.CREATE);
        }

        @Override
        public void onHwCompleted() {

        }
    }

    /**
     * Holds the create-card model so that, once the edge token is set on it, the same model goes
     * to the create-card request.
     */
    private final class EdgeTokenizerSubscriber extends HwSubscriber<EdgeTokenizerRS> {
        private CreateCreditCardModel model;

        public EdgeTokenizerSubscriber(CreateCreditCardModel params) {
            model = params;
        }

        @Override
        public void onHwNext(EdgeTokenizerRS rs) {
            // Only a non-null edge token continues to card creation; a missing token is logged as
            // a failure and observers receive no callback.
            if (rs != null && rs.getEdgeToken() != null) {
                Logger.d(TAG, "Edge token received");
                mEGTokenizationLogger.logTokenizationEvent(EGTokenizationLogEvent.EG_TOKEN_SUCCESS.getEventName(), null);
                model.setEdgeToken(rs.getEdgeToken());
                executeCreateCreditCardRequest(model);
            } else {
                EGTokenizationError tokenizationError = new EGTokenizationError(EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(), EGTokenizationLogData.TOKEN_NULL.getKeyName(), EGTokenizationLogEvent.EG_TOKEN_NULL_MESSAGE.getEventName(), null, model.getCardType());
                mEGTokenizationLogger.logTokenizationEvent(EGTokenizationLogEvent.EG_TOKEN_FAILURE.getEventName(), tokenizationError);
            }

        }

        @Override
        public void onHwError(DataLayerError error) {
            Logger.d(TAG, "Edge token error code = " + error.getErrorCode());

            // Unlike the nonce step, the card type from the model is included in the failure log.
            EGTokenizationError tokenizationError = new EGTokenizationError(EGTokenizationLogData.ERROR_TYPE_EG_TOKEN.getKeyName(), error.getErrorCode(), error.getErrorMessage(), error.getHttpCode(), model.getCardType());
            mEGTokenizationLogger.logTokenizationEvent(EGTokenizationLogEvent.EG_TOKEN_FAILURE.getEventName(), tokenizationError);

            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
            broadcastDataError(resultError, ITravelerPaymentDataObserver.RESULT_TYPE.CREATE);
        }

        @Override
        public void onHwCompleted() {

        }
    }

    /**
     * Card creation reports CREATE to observers for both success and the one error code treated as
     * success below; any other error becomes a CREATE error.
     */
    private final class CreateCreditCardSubscriber extends HwSubscriber<CreateCreditCardRS> {
        @Override
        public void onHwError(DataLayerError error) {
            if (error.getErrorCode() != null && error.getErrorCode().equals("70012")) {
                // this error code is treated as a completed card creation
                onCreateCreditCardComplete();
            } else {
                ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null);
                broadcastDataError(resultError, ITravelerPaymentDataObserver.RESULT_TYPE.CREATE);
            }
        }

        @Override
        public void onHwNext(CreateCreditCardRS resultModel) {
            onCreateCreditCardComplete();
        }

        @Override
        public void onHwCompleted() {
            // don't care about this callback
        }
    }
}
