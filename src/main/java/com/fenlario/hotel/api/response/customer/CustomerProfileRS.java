/*
 * Customer profile response: a list of account data entries under "accountData", with error
 * handling inherited from API_RSAdapter. Each entry is a flat record of identity, contact, card,
 * preference-flag and address fields, plus nested Name and CardHolderInfo objects; CardHolderInfo
 * in turn holds a BillingAddress. Every type here ignores unknown JSON keys, so new server fields
 * do not break parsing. The expiration date arrives as a string, and setExpirationDate derives a
 * parsed Date from it. Every other setter stores its argument as given.
 */
package com.fenlario.hotel.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.geo.Address;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties (ignoreUnknown = true)
public class CustomerProfileRS extends API_RSAdapter {

    @JsonProperty ("accountData")
    protected List<AccountData> mAccountDataList;

    public CustomerProfileRS() {
    }

    // @JsonIgnore keeps Jackson from treating this getter and its matching setter as a separate
    // "accountDataList" property, so the list binds only through the field annotated
    // "accountData".
    @JsonIgnore
    public List<AccountData> getAccountDataList() {
        return mAccountDataList;
    }

    public void setAccountDataList(List<AccountData> accountDataList) {
        mAccountDataList = accountDataList;
    }

    /* -----BEGIN POD CLASSES (UTILITY) ----- */

    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class AccountData {
        // One account entry. Primitive fields fall back to 0 or false when their key is absent
        // from the JSON, so a missing flag and an explicit false cannot be told apart.
        @JsonProperty ("index")
        protected int mIndex;

        @JsonProperty ("dateOfBirth")
        protected Date mDateOfBirth;

        // Raw expiration text as received. mExpDate holds its parsed form.
        @JsonProperty ("expirationDate")
        protected String mExpirationDate;

        // Has no JSON annotation or setter of its own; only setExpirationDate assigns it, and it
        // stays null until a string parses.
        protected Date mExpDate;

        @JsonProperty ("cardNumber")
        protected String mCardNumber;

        @JsonProperty ("tsaredressNumber")
        protected String mTsaredressNumber;

        @JsonProperty ("cardNickName")
        protected String mCardNickName;

        @JsonProperty ("paymentCardType")
        protected String mPaymentCardType;

        // Like the other boolean flags below, this is false when the key is missing.
        @JsonProperty ("creditEmailNotify")
        protected boolean mCreditEmailNotify;

        @JsonProperty ("isExpressCustomer")
        protected boolean mIsExpressCustomer;

        @JsonProperty ("primary")
        protected boolean mIsPrimary;

        @JsonProperty ("primaryPhoneNumber")
        protected String mPrimaryPhoneNumber;

        @JsonProperty ("alternatePhoneNumber")
        protected String mAlternatePhoneNumber;

        @JsonProperty ("promotionalDeals")
        protected boolean mPromotionalDeals;

        @JsonProperty ("bigDeals")
        protected boolean mBigDeals;

        @JsonProperty ("cruiseNews")
        protected boolean mCruiseNews;

        @JsonProperty ("savingNotices")
        protected boolean mSavingNotices;

        @JsonProperty ("hotRateAlert")
        protected boolean mHotRateAlert;

        @JsonProperty ("emailAddress")
        protected String mEmailAddress;

        @JsonProperty ("hfcstatus")
        protected int mHfcStatus;

        @JsonProperty ("tripWatcher")
        protected boolean mTripWatcher;

        // Filled from the JSON key "value", not from a key matching the field name.
        @JsonProperty ("value")
        protected String mFavoriteAirport;

        // The only AccountData field without the m prefix, which is why setType needs this.type.
        @JsonProperty ("type")
        protected String type;

        // The account holder's name. CardHolderInfo carries its own Name, which can differ.
        @JsonProperty ("name")
        protected Name mName;

        // Uses the shared geo Address type, while card billing uses the nested BillingAddress
        // type, so the two addresses have different shapes.
        @JsonProperty ("address")
        protected Address mAddress;

        @JsonProperty ("cardHolderInfo")
        protected CardHolderInfo mCardHolderInfo;

        @JsonProperty ("localCurrencyCode")
        protected String mLocalCurrencyCode;

        public AccountData() {
        }

        public Address getAddress() {
            return mAddress;
        }

        public String getAlternatePhoneNumber() {
            return mAlternatePhoneNumber;
        }

        public CardHolderInfo getCardHolderInfo() {
            return mCardHolderInfo;
        }

        public String getCardNickName() {
            return mCardNickName;
        }

        public String getCardNumber() {
            return mCardNumber;
        }

        // Returns the stored Date object itself, not a copy, so a caller that mutates it changes
        // this record.
        public Date getDateOfBirth() {
            return mDateOfBirth;
        }

        public String getEmailAddress() {
            return mEmailAddress;
        }

        // Returns the Date derived in setExpirationDate, as the same shared object. It is null if
        // no expiration string has parsed yet.
        public Date getExpDate() {
            return mExpDate;
        }

        public String getFavoriteAirport() {
            return mFavoriteAirport;
        }

        public int getHfcstatus() {
            return mHfcStatus;
        }

        public int getIndex() {
            return mIndex;
        }

        public String getLocalCurrencyCode() {
            return mLocalCurrencyCode;
        }

        public Name getName() {
            return mName;
        }

        public String getPaymentCardType() {
            return mPaymentCardType;
        }

        public String getPrimaryPhoneNumber() {
            return mPrimaryPhoneNumber;
        }

        public String getTsaredressNumber() {
            return mTsaredressNumber;
        }

        public String getType() {
            return type;
        }

        public boolean isBigDeals() {
            return mBigDeals;
        }

        public boolean isCreditEmailNotify() {
            return mCreditEmailNotify;
        }

        public boolean isCruiseNews() {
            return mCruiseNews;
        }

        public boolean isExpressCustomer() {
            return mIsExpressCustomer;
        }

        public boolean isHotRateAlert() {
            return mHotRateAlert;
        }

        public boolean isPromotionalDeals() {
            return mPromotionalDeals;
        }

        public boolean isSavingNotices() {
            return mSavingNotices;
        }

        public boolean isTripWatcher() {
            return mTripWatcher;
        }

        // Reports the flag bound from "primary"; setIsPrimary writes it.
        public boolean ismIsPrimary() {
            return mIsPrimary;
        }

        public void setAddress(Address address) {
            mAddress = address;
        }

        public void setAlternatePhoneNumber(String alternatePhoneNumber) {
            mAlternatePhoneNumber = alternatePhoneNumber;
        }

        public void setBigDeals(boolean bigDeals) {
            mBigDeals = bigDeals;
        }

        public void setCardHolderInfo(CardHolderInfo cardHolderInfo) {
            mCardHolderInfo = cardHolderInfo;
        }

        public void setCardNickName(String cardNickName) {
            mCardNickName = cardNickName;
        }

        public void setCardNumber(String cardNumber) {
            mCardNumber = cardNumber;
        }

        public void setCreditEmailNotify(boolean creditEmailNotify) {
            mCreditEmailNotify = creditEmailNotify;
        }

        public void setCruiseNews(boolean cruiseNews) {
            mCruiseNews = cruiseNews;
        }

        public void setDateOfBirth(Date dateOfBirth) {
            mDateOfBirth = dateOfBirth;
        }

        public void setEmailAddress(String emailAddress) {
            mEmailAddress = emailAddress;
        }

        // Jackson uses this setter for the "expirationDate" property, so parsing fills both the
        // raw string and mExpDate. A null argument stores null and leaves mExpDate unchanged. If
        // parsing fails, the stack trace is printed, the raw string is kept, and mExpDate keeps
        // its previous value, which is null on a new entry.
        public void setExpirationDate(String date) {
            mExpirationDate = date;
            if (mExpirationDate != null) {
                // The pattern expects a four-digit year, month and day, a literal T, then 24-hour
                // time to seconds, read in the default time zone. The formatter is lenient by
                // default, and text after the seconds is not rejected. A local instance is never
                // shared between threads, which SimpleDateFormat does not support.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    mExpDate = sdf.parse(mExpirationDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        public void setExpressCustomer(boolean expressCustomer) {
            mIsExpressCustomer = expressCustomer;
        }

        public void setFavoriteAirport(String favoriteAirport) {
            mFavoriteAirport = favoriteAirport;
        }

        public void setHfcstatus(int hfcstatus) {
            mHfcStatus = hfcstatus;
        }

        public void setHotRateAlert(boolean hotRateAlert) {
            mHotRateAlert = hotRateAlert;
        }

        public void setIndex(int index) {
            mIndex = index;
        }

        public void setIsPrimary(boolean isPrimary) {
            mIsPrimary = isPrimary;
        }

        public void setLocalCurrencyCode(String localCurrencyCode) {
            mLocalCurrencyCode = localCurrencyCode;
        }

        public void setName(Name name) {
            mName = name;
        }

        public void setPaymentCardType(String paymentCardType) {
            mPaymentCardType = paymentCardType;
        }

        public void setPrimaryPhoneNumber(String primaryPhoneNumber) {
            mPrimaryPhoneNumber = primaryPhoneNumber;
        }

        public void setPromotionalDeals(boolean promotionalDeals) {
            mPromotionalDeals = promotionalDeals;
        }

        public void setSavingNotices(boolean savingNotices) {
            mSavingNotices = savingNotices;
        }

        public void setTripWatcher(boolean tripWatcher) {
            mTripWatcher = tripWatcher;
        }

        public void setTsaredressNumber(String tsaredressNumber) {
            mTsaredressNumber = tsaredressNumber;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    // The same Name type serves both the account holder and the card holder.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class Name {
        @JsonProperty ("lastName")
        protected String mLastName;

        @JsonProperty ("firstName")
        protected String mFirstName;

        // Bound from the JSON key "middleInitial"; getMiddleName returns it.
        @JsonProperty ("middleInitial")
        protected String mMiddleName;

        public String getFirstName() {
            return mFirstName;
        }

        public String getLastName() {
            return mLastName;
        }

        public String getMiddleName() {
            return mMiddleName;
        }

        public void setFirstName(String firstName) {
            mFirstName = firstName;
        }

        public void setLastName(String lastName) {
            mLastName = lastName;
        }

        public void setiddleName(String middleName) {
            mMiddleName = middleName;
        }
    }

    // Card holder details, pairing a Name with the nested BillingAddress rather than the geo
    // Address used by AccountData.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class CardHolderInfo {

        @JsonProperty ("name")
        protected Name mName;

        @JsonProperty ("billingAddress")
        protected BillingAddress mBillingAddress;

        public BillingAddress getBillingAddress() {
            return mBillingAddress;
        }

        public Name getName() {
            return mName;
        }

        public void setBillingAddress(BillingAddress billingAddress) {
            mBillingAddress = billingAddress;
        }

        public void setName(Name name) {
            mName = name;
        }
    }

    // Billing address as plain strings. The setters store each value as passed, with no checks on
    // format or length.
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class BillingAddress {

        @JsonProperty ("addressLine1")
        protected String addressLine1;

        @JsonProperty ("addressLine2")
        protected String addressLine2;

        @JsonProperty ("city")
        protected String city;

        @JsonProperty ("state")
        protected String state;

        @JsonProperty ("country")
        protected String country;

        @JsonProperty ("postalCode")
        protected String postalCode;

        public String getAddressLine1() {
            return addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getState() {
            return state;
        }

        public void setAddressLine1(String line1) {
            addressLine1 = line1;
        }

        public void setAddressLine2(String line2) {
            addressLine2 = line2;
        }

        public void setCity(String cityName) {
            city = cityName;
        }

        public void setCountry(String countryCode) {
            country = countryCode;
        }

        public void setPostalCode(String code) {
            postalCode = code;
        }

        public void setState(String stateCode) {
            state = stateCode;
        }
    }
    /* -----END POD CLASSES (UTILITY) ----- */
}
