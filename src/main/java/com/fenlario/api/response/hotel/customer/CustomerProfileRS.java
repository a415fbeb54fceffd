/*
 * Maps a customer profile JSON response onto plain objects through Jackson field annotations: the
 * accountData array becomes a list of AccountData, each of which may nest a Name, an Address and a
 * CardHolderInfo that in turn holds a Name and a BillingAddress. Every class ignores unknown JSON
 * keys, so extra fields from the server do not fail parsing. Error state comes from the
 * API_RSAdapter base, and CustomerProfileErrorRS holds one of these under
 * retrieveCustomerProfileRS and forwards hasErrors and getErrorList to it. Nothing is validated or
 * copied; getters and setters read and write the fields directly.
 */
package com.fenlario.api.response.hotel.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.API_RSAdapter;
import com.fenlario.api.response.hotel.geo.Address;

import java.util.Date;
import java.util.List;

/**
 * Customer Profile RS parser
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerProfileRS extends API_RSAdapter {

	/**
	 * Stays null when the response has no accountData key, and an empty JSON array gives an empty
	 * list, so callers must handle both before iterating.
	 */
	@JsonProperty("accountData")
	protected List<AccountData> mAccountDataList;

	/**
	 * @return the AccountData list
	 */
	public List<AccountData> getAccountDataList() {
		// Returns the stored list itself, so changes made through it alter this response.
		return mAccountDataList;
	}

	/**
	 * @param accountDataList
	 *            the AccountData list to set
	 */
	public void setAccountDataList(List<AccountData> accountDataList) {
		mAccountDataList = accountDataList;
	}

	/**
	 * Holds a card holder's billing address as six free-form strings; any key missing from the
	 * JSON leaves its field null.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BillingAddress {

		@JsonProperty("addressLine1")
		protected String addressLine1;
		@JsonProperty("addressLine2")
		protected String addressLine2;
		@JsonProperty("city")
		protected String city;
		@JsonProperty("state")
		protected String state;
		@JsonProperty("postalCode")
		protected String postalCode;
		@JsonProperty("country")
		protected String country;

		public String getAddressLine1() {
			return addressLine1;
		}

		public void setAddressLine1(String addressLine1) {
			this.addressLine1 = addressLine1;
		}

		public String getAddressLine2() {
			return addressLine2;
		}

		public void setAddressLine2(String addressLine2) {
			this.addressLine2 = addressLine2;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getPostalCode() {
			return postalCode;
		}

		public void setPostalCode(String postalCode) {
			this.postalCode = postalCode;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}
	}

	/**
	 * Groups the card holder's Name and BillingAddress; either may be null when the matching key
	 * is absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class CardHolderInfo {

		@JsonProperty("name")
		protected Name mName;
		@JsonProperty("billingAddress")
		protected BillingAddress mBillingAddress;

		public Name getName() {
			return mName;
		}

		public void setName(Name name) {
			mName = name;
		}

		public BillingAddress getBillingAddress() {
			return mBillingAddress;
		}

		public void setBillingAddress(BillingAddress billingAddress) {
			mBillingAddress = billingAddress;
		}
	}

	/**
	 * Shared by AccountData and CardHolderInfo for a person's name, so both JSON objects are read
	 * with the same keys.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Name {

		@JsonProperty("firstName")
		protected String mFirstName;
		@JsonProperty("lastName")
		protected String mLastName;
		/**
		 * Read from the JSON key middleInitial; the Java name differs from the key, so search by
		 * the key when tracing this value.
		 */
		@JsonProperty("middleInitial")
		protected String mMiddleName;

		public String getFirstName() {
			return mFirstName;
		}

		public void setFirstName(String firstName) {
			mFirstName = firstName;
		}

		public String getMiddleName() {
			return mMiddleName;
		}

		public void setiddleName(String middleName) {
			mMiddleName = middleName;
		}

		public String getLastName() {
			return mLastName;
		}

		public void setLastName(String lastName) {
			mLastName = lastName;
		}
	}

	/**
	 * One entry of the accountData array; a single class carries every field any entry may carry,
	 * so for a given entry most fields are unset. Missing keys leave strings, dates and nested
	 * objects null, ints at 0 and booleans at false, which cannot be told apart from an explicit 0
	 * or false.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AccountData {

		/**
		 * Plain string read from the type key; no check limits it to known values.
		 */
		@JsonProperty("type")
		protected String type;
		@JsonProperty("index")
		protected int mIndex;
		/**
		 * Read from the generic value key, which getFavoriteAirport and setFavoriteAirport expose
		 * under that name.
		 */
		@JsonProperty("value")
		protected String mFavoriteAirport;
		@JsonProperty("primary")
		protected boolean mIsPrimary;
		@JsonProperty("name")
		protected Name mName;
		@JsonProperty("address")
		protected Address mAddress;

		@JsonProperty("emailAddress")
		protected String mEmailAddress;
		@JsonProperty("primaryPhoneNumber")
		protected String mPrimaryPhoneNumber;
		@JsonProperty("alternatePhoneNumber")
		protected String mAlternatePhoneNumber;
		@JsonProperty("hfcstatus")
		protected int mHfcStatus;
		@JsonProperty("isExpressCustomer")
		protected boolean mIsExpressCustomer;

		/**
		 * These seven flags are independent booleans, each from its own key, with no rule tying
		 * one to another.
		 */
		@JsonProperty("promotionalDeals")
		protected boolean mPromotionalDeals;
		@JsonProperty("creditEmailNotify")
		protected boolean mCreditEmailNotify;
		@JsonProperty("bigDeals")
		protected boolean mBigDeals;
		@JsonProperty("cruiseNews")
		protected boolean mCruiseNews;
		@JsonProperty("tripWatcher")
		protected boolean mTripWatcher;
		@JsonProperty("hotRateAlert")
		protected boolean mHotRateAlert;
		@JsonProperty("savingNotices")
		protected boolean mSavingNotices;
		@JsonProperty("localCurrencyCode")
		protected String mLocalCurrencyCode;

		/**
		 * Date fields are turned into java.util.Date by the ObjectMapper's date settings, so the
		 * JSON form of dateOfBirth and expirationDate must match what that mapper accepts or
		 * parsing fails.
		 */
		@JsonProperty("dateOfBirth")
		protected Date mDateOfBirth;
		@JsonProperty("tsaredressNumber")
		protected String mTsaredressNumber;
		/**
		 * Kept as a String, so leading zeros and any formatting in the card number survive parsing
		 * unchanged.
		 */
		@JsonProperty("cardNumber")
		protected String mCardNumber;
		@JsonProperty("expirationDate")
		protected Date mExpirationDate;
		@JsonProperty("cardNickName")
		protected String mCardNickName;
		/**
		 * Nested object holding the card holder's Name and BillingAddress; null when
		 * cardHolderInfo is absent.
		 */
		@JsonProperty("cardHolderInfo")
		protected CardHolderInfo mCardHolderInfo;

		@JsonProperty("paymentCardType")
		protected String mPaymentCardType;

		/**
		 * Returns the value key's content; nothing here checks that it is an airport code.
		 */
		public String getFavoriteAirport() {
			return mFavoriteAirport;
		}

		public void setFavoriteAirport(String favoriteAirport) {
			mFavoriteAirport = favoriteAirport;
		}

		public int getIndex() {
			return mIndex;
		}

		public void setIndex(int index) {
			mIndex = index;
		}

		/**
		 * Reads mIsPrimary, filled from the primary key; false both when the key is absent and
		 * when it is sent as false.
		 */
		public boolean ismIsPrimary() {
			return mIsPrimary;
		}

		public void setIsPrimary(boolean isPrimary) {
			mIsPrimary = isPrimary;
		}

		public String getTsaredressNumber() {
			return mTsaredressNumber;
		}

		public void setTsaredressNumber(String tsaredressNumber) {
			mTsaredressNumber = tsaredressNumber;
		}

		public Date getDateOfBirth() {
			return mDateOfBirth;
		}

		public void setDateOfBirth(Date dateOfBirth) {
			mDateOfBirth = dateOfBirth;
		}

		public Date getExpirationDate() {
			return mExpirationDate;
		}

		public void setExpirationDate(Date expirationDate) {
			mExpirationDate = expirationDate;
		}

		public String getCardNumber() {
			return mCardNumber;
		}

		public void setCardNumber(String cardNumber) {
			mCardNumber = cardNumber;
		}

		public String getCardNickName() {
			return mCardNickName;
		}

		public void setCardNickName(String cardNickName) {
			mCardNickName = cardNickName;
		}

		public CardHolderInfo getCardHolderInfo() {
			return mCardHolderInfo;
		}

		public void setCardHolderInfo(CardHolderInfo cardHolderInfo) {
			mCardHolderInfo = cardHolderInfo;
		}

		public String getPaymentCardType() {
			return mPaymentCardType;
		}

		public void setPaymentCardType(String paymentCardType) {
			mPaymentCardType = paymentCardType;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public Address getAddress() {
			return mAddress;
		}

		public void setAddress(Address address) {
			mAddress = address;
		}

		public Name getName() {
			return mName;
		}

		public void setName(Name name) {
			mName = name;
		}

		public String getEmailAddress() {
			return mEmailAddress;
		}

		public void setEmailAddress(String emailAddress) {
			mEmailAddress = emailAddress;
		}

		public String getPrimaryPhoneNumber() {
			return mPrimaryPhoneNumber;
		}

		public void setPrimaryPhoneNumber(String primaryNumber) {
			mPrimaryPhoneNumber = primaryNumber;
		}

		public String getAlternatePhoneNumber() {
			return mAlternatePhoneNumber;
		}

		public void setAlternatePhoneNumber(String alternativeNumber) {
			mAlternatePhoneNumber = alternativeNumber;
		}

		/**
		 * Returns the raw hfcstatus number as sent, without mapping it to any named status.
		 */
		public int getHfcstatus() {
			return mHfcStatus;
		}

		public void setHfcstatus(int hfcStatus) {
			mHfcStatus = hfcStatus;
		}

		public boolean isExpressCustomer() {
			return mIsExpressCustomer;
		}

		public void setExpressCustomer(boolean expressCustomer) {
			mIsExpressCustomer = expressCustomer;
		}

		public boolean isPromotionalDeals() {
			return mPromotionalDeals;
		}

		public void setPromotionalDeals(boolean promotionalDeals) {
			mPromotionalDeals = promotionalDeals;
		}

		public boolean isCreditEmailNotify() {
			return mCreditEmailNotify;
		}

		public void setCreditEmailNotify(boolean creditEmailNotify) {
			mCreditEmailNotify = creditEmailNotify;
		}

		public boolean isBigDeals() {
			return mBigDeals;
		}

		public void setBigDeals(boolean bigDeals) {
			mBigDeals = bigDeals;
		}

		public boolean isCruiseNews() {
			return mCruiseNews;
		}

		public void setCruiseNews(boolean cruiseNews) {
			mCruiseNews = cruiseNews;
		}

		public boolean isTripWatcher() {
			return mTripWatcher;
		}

		public void setTripWatcher(boolean tripWatcher) {
			mTripWatcher = tripWatcher;
		}

		public boolean isHotRateAlert() {
			return mHotRateAlert;
		}

		public void setHotRateAlert(boolean hotRateAlert) {
			mHotRateAlert = hotRateAlert;
		}

		public boolean isSavingNotices() {
			return mSavingNotices;
		}

		public void setSavingNotices(boolean savingNotices) {
			mSavingNotices = savingNotices;
		}

		public String getLocalCurrencyCode() {
			return mLocalCurrencyCode;
		}

		public void setLocalCurrencyCode(String localCurrencyCode) {
			mLocalCurrencyCode = localCurrencyCode;
		}
	}
}
