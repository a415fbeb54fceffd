/*
 * Holds a customer account profile: name, contact details, postal address, two password strings,
 * an attached Traveler and seven boolean flags, kept as plain fields behind getters and setters.
 * CustomerAccountModel$$Parcelable, in the same package, reads and writes the protected fields
 * directly and bypasses these accessors. The two phone getters return a separator-stripped copy
 * while the fields keep whatever was set, so the stored form and the returned form can differ.
 */
package com.fenlario.dataObjects.user;

import android.telephony.PhoneNumberUtils;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.IModel;

public class CustomerAccountModel implements IModel {

    /**
     * Not final, and read when each instance initialises its fields, so reassigning it changes the
     * starting zip code only for models created afterwards.
     */
    public static String DEFAULT_ZIP_CODE = "00000";
    protected String mAddressTwo;
    protected String mPasswordConfirm;
    protected String mAddressOne;
    /**
     * Six of the seven flags start true. mCruiseNews alone keeps the Java default of false.
     */
    protected boolean mCreditEmailNotify = true;
    /**
     * Starts as DEFAULT_ZIP_CODE rather than null. setZipCode stores whatever it is given, null
     * included.
     */
    protected String mZipCode = DEFAULT_ZIP_CODE;
    protected String mAlternatePhoneNumber;
    protected String mFirstName;
    protected String mState;
    protected String mPrimaryPhoneNumber;
    protected String mPassword;
    protected String mLastName;
    /**
     * Null until setTraveler or an unparcel supplies one. Nothing in this class creates a default
     * traveler.
     */
    protected Traveler mTraveler;
    protected String mCity;
    protected String mCountry;
    protected String mEmailAddress;
    protected boolean mPromotionalDeals = true;
    protected boolean mHotRateAlert = true;
    protected boolean mSavingNotices = true;
    protected boolean mCruiseNews;
    protected boolean mBigDeals = true;
    protected boolean mTripWatcher = true;


    public String getAddressOne() {
        return mAddressOne;
    }

    public void setAddressOne(String mAddressOne) {
        this.mAddressOne = mAddressOne;
    }

    public String getAddressTwo() {
        return mAddressTwo;
    }

    public void setAddressTwo(String mAddressTwo) {
        this.mAddressTwo = mAddressTwo;
    }

    /**
     * Strips separators on each call, so a stored "(555) 123-4567" is returned as "5551234567".
     * The field itself keeps the formatted value.
     */
    public String getAlternatePhoneNumber() {
        return PhoneNumberUtils.stripSeparators(mAlternatePhoneNumber);
    }

    public void setAlternatePhoneNumber(String mAlternatePhoneNumber) {
        this.mAlternatePhoneNumber = mAlternatePhoneNumber;
    }


    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String mEmailAddress) {
        this.mEmailAddress = mEmailAddress;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }


    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getPasswordConfirm() {
        return mPasswordConfirm;
    }

    public void setPasswordConfirm(String mPasswordConfirm) {
        this.mPasswordConfirm = mPasswordConfirm;
    }

    /**
     * Uses the same stripping as getAlternatePhoneNumber, while setPrimaryPhoneNumber stores its
     * input unchanged.
     */
    public String getPrimaryPhoneNumber() {
        return PhoneNumberUtils.stripSeparators(mPrimaryPhoneNumber);
    }

    public void setPrimaryPhoneNumber(String mPrimaryPhoneNumber) {
        this.mPrimaryPhoneNumber = mPrimaryPhoneNumber;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IQuery getQuery() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setQuery(IQuery iQuery) {

    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public Traveler getTraveler() {
        return mTraveler;
    }

    /**
     * Stores the reference as given, so later changes to that Traveler are seen through this
     * model.
     */
    public void setTraveler(Traveler traveler) {
        this.mTraveler = traveler;
    }

    public String getZipcode() {
        return mZipCode;
    }

    public void setZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    public boolean isCreditEmailNotify() {
        return mCreditEmailNotify;
    }

    public void setCreditEmailNotify(boolean mCreditEmailNotify) {
        this.mCreditEmailNotify = mCreditEmailNotify;
    }

    public boolean isPromotionalDeals() {
        return mPromotionalDeals;
    }

    public void setPromotionalDeals(boolean mPromotionalDeals) {
        this.mPromotionalDeals = mPromotionalDeals;
    }

    public boolean isHotRateAlert() {
        return mHotRateAlert;
    }

    public void setHotRateAlert(boolean mHotRateAlert) {
        this.mHotRateAlert = mHotRateAlert;
    }

    public boolean isSavingNotices() {
        return mSavingNotices;
    }

    public void setSavingNotices(boolean mSavingNotices) {
        this.mSavingNotices = mSavingNotices;
    }

    public boolean isCruiseNews() {
        return mCruiseNews;
    }

    public void setCruiseNews(boolean mCruiseNews) {
        this.mCruiseNews = mCruiseNews;
    }

    public boolean isBigDeals() {
        return mBigDeals;
    }

    public void setBigDeals(boolean mBigDeals) {
        this.mBigDeals = mBigDeals;
    }

    public boolean isTripWatcher() {
        return mTripWatcher;
    }

    public void setTripWatcher(boolean mTripWatcher) {
        this.mTripWatcher = mTripWatcher;
    }
}
