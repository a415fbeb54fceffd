/*
 * Holds one customer's profile in memory: identity and contact fields, address, HFC status, a
 * traveler list, a payment-card list and the current location. Data arrives from login responses,
 * from a customer profile response whose account entries are grouped by type and handed to
 * separate builders, and from edits or another profile copied field by field. Three flags record
 * which of the profile, payment cards and travelers have been loaded, and isAllUpdated needs all
 * three. Login and update rights come from an "oAuthDate" string kept in shared preferences,
 * parsed and checked against fixed expiry windows. Nothing here is synchronized.
 */
package com.fenlario.hotels.model.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.login.MeLoginRS;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.user.util.PhoneNumberUtil;
import com.fenlario.user.util.UserUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CustomerProfile implements ICustomerProfile
{
    /**
     * Set true by the response handlers below, by the copy method, or by the setters at the end;
     * both clear methods reset all three to false.
     */
    private boolean mHasUpdatedProfile;
    private boolean mHasUpdatedPaymentCards;
    private boolean mHasUpdatedTravelers;

    private boolean mExpressCustomer;
    private int mHFCStatus;
    private String mCustomerId;
    private String mPrimaryPhoneNumber;
    private String mAlternatePhoneNumber;
    private String mEmail;
    private String mFirstName;
    private String mLastName;
    private String mCity;
    private String mState;
    private String mCountry;
    private String mPostalCode;
    private CountryCode mCountryCode;

    /**
     * Both lists stay null until loaded or first saved to; the getters then hand back a fresh
     * empty list, and hasTravelers/hasPaymentCards report false.
     */
    private List<Traveler> mTravelers;
    private List<PaymentMethod> mPaymentCards;

    /**
     * Boxed so they can remain null until setCurrentLocation is called; neither clear method
     * resets them.
     */
    private Double mLatitude;
    private Double mLongitude;

    private static final int GUEST_HFC_STATUS = 0;
    private final static String SHARED_PREFS_FILE = "hwSharedPrefs";



    /**
     * Minutes of update rights after the stored "oAuthDate", added with Calendar.MINUTE in
     * isOAuthValid.
     */
    private static final int UPDATE_EXPIRATION = 28;
    /**
     * Years a login stays valid after the stored "oAuthDate", added with Calendar.YEAR.
     */
    private static final int LOGIN_EXPIRATION = 1;

    public CustomerProfile()
    {
        // Default dial country is the US with dial code "1", the same value both clear methods
        // restore; every string field stays null until it is set or a clear method runs.
        mCountryCode = new CountryCode(Locale.US.getCountry(), Locale.US.getDisplayCountry(), "1");
    }

    /**
     * mutator to persist the user's login information
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @param loginDate - the date on which the user successfully logged in
     * @param deviceInfo - used to obtain device information
     * @param context - the activity through which persistence takes place
     */
    public void persistLoginInfo(final IResponse loginRS, final String loginDate, IDeviceInfo deviceInfo,
                                 Context context)
    {
        // Any other response type, null included, is ignored and nothing is persisted.
        if (loginRS instanceof MeLoginRS)
        {
            UserUtils.persistLoginInfo((MeLoginRS) loginRS, loginDate, this, deviceInfo, context);
        }
    }

    /**
     * mutator to persist the user's login information
     * 
     * @param customerId - the customer's id
     * @param email - the customer's email address
     * @param authToken - the oAuthToken that was returned from login
     * @param deviceInfo - used to obtain device information
     * @param context - the activity through which persistence takes place
     */
    @Override
    public void persistLoginInfo(String customerId, String email,
            String authToken, IDeviceInfo deviceInfo, Context context)
    {
        // Passes this profile along with the raw values; what gets stored is decided by UserUtils.
        UserUtils.persistLoginInfo(customerId, email, authToken, this,
                deviceInfo, context);
    }

    /**
     * accessor to get the user's oAuth token
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @return a string of the user's oAuth token
     */
    public String getOAuthToken(IResponse loginRS)
    {
        // instanceof is false for null, so a null or non-MeLoginRS response yields an empty string
        // rather than null; the four accessors below follow the same rule.
        if (loginRS instanceof MeLoginRS)
        {
            return ((MeLoginRS) loginRS).getOAuthToken();
        }
        else
        {
            return "";
        }
    }

    /**
     * accessor to get the user's first name
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @return a string of the user's first name
     */
    public String getFirstName(IResponse loginRS)
    {
        if (loginRS instanceof MeLoginRS)
        {
            return ((MeLoginRS) loginRS).getFirstName();
        }
        else
        {
            return "";
        }
    }

    /**
     * accessor to get the user's last name
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @return a string of the user's last name
     */
    public String getLastName(IResponse loginRS)
    {
        if (loginRS instanceof MeLoginRS)
        {
            return ((MeLoginRS) loginRS).getLastName();
        }
        else
        {
            return "";
        }
    }

    /**
     * accessor to get the user's email address
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @return a string of the user's email address
     */
    public String getEmailAddress(IResponse loginRS)
    {
        if (loginRS instanceof MeLoginRS)
        {
            return ((MeLoginRS) loginRS).getEmailAddress();
        }
        else
        {
            return "";
        }
    }

    /**
     * accessor to get the user's customer id
     * 
     * @param loginRS - retrieved from the Me.Login API
     * @return a string of the user's customer id
     */
    public String getCustomerID(IResponse loginRS)
    {
        if (loginRS instanceof MeLoginRS)
        {
            return ((MeLoginRS) loginRS).getCustomerID();
        }
        else
        {
            return "";
        }
    }

    /**
     * resets all user information
     */
    public void clearProfile()
    {
        // Returns every field except the location to guest state: flags false, HFC status to
        // GUEST_HFC_STATUS (0), strings to empty, lists to null so the getters return new empty
        // lists.
        mHasUpdatedProfile = false;
        mHasUpdatedPaymentCards = false;
        mHasUpdatedTravelers = false;

        mExpressCustomer = false;
        mHFCStatus = GUEST_HFC_STATUS;
        mCustomerId = "";
        mPrimaryPhoneNumber = "";
        mAlternatePhoneNumber = "";
        mEmail = "";
        mFirstName = "";
        mLastName = "";
        mCity = "";
        mState = "";
        mCountry = "";
        mPostalCode = "";
        mCountryCode = new CountryCode(Locale.US.getCountry(), Locale.US.getDisplayCountry(), "1");

        mTravelers = null;
        mPaymentCards = null;
    }

    /**
     * Unlike clearProfile, keeps the customer id, HFC status, city, state, country and postal
     * code, dropping only contact details, travelers, cards and the loaded flags.
     */
    public void clearProfileAfterBooking()
    {
        mHasUpdatedProfile = false;
        mHasUpdatedPaymentCards = false;
        mHasUpdatedTravelers = false;
        mExpressCustomer = false;
        mPrimaryPhoneNumber = "";
        mAlternatePhoneNumber = "";
        mEmail = "";
        mFirstName = "";
        mLastName = "";
        mCountryCode = new CountryCode(Locale.US.getCountry(), Locale.US.getDisplayCountry(), "1");

        mTravelers = null;
        mPaymentCards = null;
    }

    /**
     * A profile response with no PaymentCard entries never calls the card builder, so its flag
     * stays false and this returns false even though profile and travelers loaded.
     */
    public boolean isAllUpdated()
    {
        return (mHasUpdatedProfile && mHasUpdatedPaymentCards && mHasUpdatedTravelers);
    }

    @Override
    public boolean hasUpdatedProfile()
    {
        return mHasUpdatedProfile;
    }

    @Override
    public boolean hasUpdatedPaymentCards()
    {
        return mHasUpdatedPaymentCards;
    }

    @Override
    public boolean hasUpdatedTravelers()
    {
        return mHasUpdatedTravelers;
    }

    @Override
    public boolean isExpressCustomer()
    {
        return mExpressCustomer;
    }

    @Override
    public int getHFCStatus()
    {
        return mHFCStatus;
    }

    @Override
    public String getCustomerId()
    {
        return mCustomerId;
    }

    @Override
    public String getPrimaryPhoneNumber()
    {
        return mPrimaryPhoneNumber;
    }

    @Override
    public String getAlternatePhoneNumber()
    {
        return mAlternatePhoneNumber;
    }

    @Override
    public String getEmail()
    {
        return mEmail;
    }

    @Override
    public String getFirstName()
    {
        return mFirstName;
    }

    @Override
    public String getLastName()
    {
        return mLastName;
    }

    @Override
    public String getCity()
    {
        return mCity;
    }

    @Override
    public String getState()
    {
        return mState;
    }

    @Override
    public String getCountry()
    {
        return mCountry;
    }

    @Override
    public String getPostalCode()
    {
        return mPostalCode;
    }

    @Override
    public CountryCode getCountryCode()
    {
        return mCountryCode;
    }

    @Override
    public List<Traveler> getTravelers()
    {
        // A null list yields a new list on each call, so items added to it are not kept;
        // saveTravelerInfo is the way to store one. A loaded list is returned itself, so changes
        // to it change this profile.
        if (mTravelers == null)
        {
            return new ArrayList<Traveler>();
        }
        else
        {
            return mTravelers;
        }
    }

    @Override
    public List<PaymentMethod> getPaymentCards()
    {
        // Same rule as getTravelers: a new throwaway list when unloaded, the stored list
        // otherwise.
        if (mPaymentCards == null)
        {
            return new ArrayList<PaymentMethod>();
        }
        else
        {
            return mPaymentCards;
        }
    }

    @Override
    public void setFirstName(String firstName)
    {
        mFirstName = firstName;
    }

    @Override
    public void setLastName(String lastName)
    {
        mLastName = lastName;
    }

    @Override
    public void setEmailAddress(String emailAddress)
    {
        mEmail = emailAddress;
    }

    @Override
    public void setCountryCode(CountryCode countryCode)
    {
        mCountryCode = countryCode;
    }

    @Override
    public void setPrimaryPhoneNumber(String primaryPhone)
    {
        mPrimaryPhoneNumber = primaryPhone;
    }

    @Override
    public void setPostalCode(String postalCode)
    {
        mPostalCode = postalCode;
    }

    @Override
    public void setCity(String city)
    {
        mCity = city;
    }

    @Override
    public void setState(String state)
    {
        mState = state;
    }

    @Override
    public void setCountry(String country)
    {
        mCountry = country;
    }

    @Override
    public void updateCustomerProfileFromEdit(String firstName,
                                              String lastName,
                                              CountryCode countryCode,
                                              String countryCodeNumber, String primaryPhone,
                                              String email)
    {
        setFirstName(firstName);
        setLastName(lastName);

        // A null countryCode keeps the previous mCountryCode, yet the line below still sets
        // mCountry to "". The phone is then unformatted against mCountryCode, which is the new
        // code or the kept one: with null input and a prior US code, the US code is used.
        if (countryCode != null)
        {
            setCountryCode(countryCode);
        }

        setCountry(countryCode != null ? countryCode.getTwoLetterCountryCode() : "");

        setPrimaryPhoneNumber(PhoneNumberUtil.unFormatPhoneNumber(mCountryCode, primaryPhone));
        setPostalCode(countryCodeNumber);
        setEmailAddress(email);
    }

    @Override
    public void updateCustomerProfile(IResponse profileRS, Context context)
    {
        // Any other response type, null included, changes nothing and leaves the preferences
        // untouched.
        if (profileRS instanceof CustomerProfileRS)
        {
            CustomerProfileRS customerProfileRS = (CustomerProfileRS) profileRS;
            // Groups entries by their type string so each kind reaches its own handler, keeping
            // response order within a group; types [CustomerProfile, TravelerInfo, TravelerInfo]
            // give one list of 1 and one of 2.
            Map<String, List<CustomerProfileRS.AccountData>> accountDataMap = new HashMap<>();
            if (customerProfileRS.getAccountDataList() != null
                    && customerProfileRS.getAccountDataList().size() > 0)
            {
                for (CustomerProfileRS.AccountData accountData : customerProfileRS.getAccountDataList())
                {
                    if (accountDataMap.get(accountData.getType()) == null)
                    {
                        accountDataMap.put(accountData.getType(), new ArrayList<CustomerProfileRS.AccountData>());
                    }
                    accountDataMap.get(accountData.getType()).add(accountData);
                }
            }

            // Customer stats run first so mEmail, mPrimaryPhoneNumber and mCountryCode are current
            // before the traveler builder copies them into every Traveler.
            if (accountDataMap.containsKey(ProfileType.CustomerProfile.name()))
            {
                updateCustomerStats(accountDataMap.get(ProfileType.CustomerProfile.name()), context);
            }

            if (accountDataMap.containsKey(ProfileType.TravelerInfo.name()))
            {
                createTravelersFromAccountData(accountDataMap.get(ProfileType.TravelerInfo.name()));
            }

            if (accountDataMap.containsKey(ProfileType.PaymentCard.name()))
            {
                createPaymentCardsFromAccountData(accountDataMap.get(ProfileType.PaymentCard.name()), context);
            }

            // Written after all handlers ran and taken from the fields, so without a
            // CustomerProfile entry these are whatever values were already held; apply() updates
            // the preferences in memory at once and writes them to disk in the background.
            SharedPreferences sharedPrefs = SharedPrefsUtils.getHwSharedPreferences(context, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();

            editor.putInt("hfcStatus", getHFCStatus());
            editor.putBoolean("expressCustomerStatus", isExpressCustomer());
            editor.putString("customerFirstName", getFirstName());
            editor.putString("customerLastName", getLastName());
            editor.putString("customerEmail", getEmail());
            editor.apply();
        }
    }

    private void updateCustomerStats(List<CustomerProfileRS.AccountData> accountDataList, Context context)
    {
        // Only a single CustomerProfile entry is read; zero or two or more leave every field and
        // mHasUpdatedProfile unchanged.
        if (accountDataList.size() == 1)
        {
            CustomerProfileRS.AccountData accountData = accountDataList.get(0);
            mExpressCustomer = accountData.isExpressCustomer();
            mHFCStatus = accountData.getHfcstatus();
            mEmail = accountData.getEmailAddress();

            mFirstName = accountData.getName().getFirstName();
            mLastName = accountData.getName().getLastName();

            // Email, names and postal code are overwritten even when the response holds null,
            // whereas country and city below keep their earlier values when null.
            mPostalCode = accountData.getAddress().getPostalCode();

            if (accountData.getAddress().getCountry() != null)
            {
                mCountry = accountData.getAddress().getCountry();
            }

            // The lookup uses mCountry after it may have been replaced. A null result keeps the
            // old mCountryCode, but the primary number is unformatted with this lookup result
            // itself, not with mCountryCode.
            CountryCode countryCode = PhoneNumberUtil.getCountryCodeFromCountry(context, mCountry);
            // The alternate number's country code is derived from the raw number itself, not from
            // the address country.
            CountryCode altCountryCode = PhoneNumberUtil.getCountryCodeFromRawPhoneNumber(context,
                    accountData.getAlternatePhoneNumber());

            if (countryCode != null)
            {
                mCountryCode = countryCode;
            }

            if (accountData.getAddress().getCity() != null)
            {
                mCity = accountData.getAddress().getCity();
            }
            mPrimaryPhoneNumber = PhoneNumberUtil.unFormatPhoneNumber(countryCode, accountData.getPrimaryPhoneNumber());
            mAlternatePhoneNumber = PhoneNumberUtil.unFormatPhoneNumber(altCountryCode, accountData.getAlternatePhoneNumber());

            // Set only after every field above has been assigned, so the flag means a full
            // single-entry profile was read.
            mHasUpdatedProfile = true;
        }
    }


    @Override
    public void setCustomerId(String customerId)
    {
        mCustomerId = customerId;
    }

    @Override
    public void setLoginInformation(IResponse profileRS)
    {
        // A null response changes nothing; otherwise it is handled as a MeLoginRS and its id,
        // email and names replace the current ones, leaving phone, address and lists as they were.
        if (profileRS != null)
        {
            MeLoginRS loginRS = (MeLoginRS) profileRS;

            mCustomerId = loginRS.getCustomerID();
            mEmail = loginRS.getEmailAddress();
            mFirstName = loginRS.getFirstName();
            mLastName = loginRS.getLastName();
        }
    }

    @Override
    public boolean hasTravelers()
    {
        // False for both an unloaded (null) list and a loaded empty one.
        return (mTravelers != null && !mTravelers.isEmpty());
    }

    @Override
    public boolean hasPaymentCards()
    {
        return (mPaymentCards != null && !mPaymentCards.isEmpty());
    }


    private void createTravelersFromAccountData(List<CustomerProfileRS.AccountData> accountDataList)
    {
        // Replaces any earlier list outright, dropping travelers added through saveTravelerInfo.
        // Each traveler takes its own name and primary flag but shares the account holder's email,
        // primary phone and country code object.
        mTravelers = new ArrayList<>();

        for (CustomerProfileRS.AccountData accountData : accountDataList)
        {
            Traveler traveler = new Traveler(accountData.getName().getFirstName(),
                    accountData.getName().getLastName(), mEmail, mPrimaryPhoneNumber, mCountryCode, accountData.ismIsPrimary());

            mTravelers.add(traveler);
        }

        mHasUpdatedTravelers = true;
    }

    private void createPaymentCardsFromAccountData(List<CustomerProfileRS.AccountData> accountDataList, Context context)
    {
        CreditCardDto.CreditCardDtoBuilder paymentCardBuilder = new CreditCardDto.CreditCardDtoBuilder();
        // The builder and formatter are created once and reused for every entry; the expiry
        // becomes two-digit month, a slash and two-digit year, with English month handling fixed
        // by Locale.US.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yy", Locale.US);

        mPaymentCards = new ArrayList<>();

        for (CustomerProfileRS.AccountData accountData : accountDataList)
        {
            CustomerProfileRS.CardHolderInfo cardHolderInfo = accountData.getCardHolderInfo();

            CustomerProfileRS.BillingAddress billingAddress = cardHolderInfo.getBillingAddress();
            // The card number is trimmed of surrounding whitespace, and every card built here is
            // marked as existing.
            CreditCardDto paymentCard = paymentCardBuilder.withCardNumber(accountData.getCardNumber().trim())
                    .withCardType(accountData.getPaymentCardType())
                    .withNickName(accountData.getCardNickName())
                    .withExpDate(sdf.format(accountData.getExpDate()))
                    .withFirstName(cardHolderInfo.getName().getFirstName())
                    .withLastName(cardHolderInfo.getName().getLastName())
                    .withAddressOne(billingAddress.getAddressLine1())
                    .withAddressTwo(billingAddress.getAddressLine2())
                    .withCountry(billingAddress.getCountry())
                    .withCity(billingAddress.getCity())
                    .withZipcode(billingAddress.getPostalCode())
                    .withState(billingAddress.getState())
                    .withExisting(true)
                    .build();

            mPaymentCards.add(paymentCard);
        }

        // Set even when the list came out empty, so the cards count as loaded once any PaymentCard
        // group was present.
        mHasUpdatedPaymentCards = true;
    }

    // Determines whether the user can update their information
    @Override
    public boolean canUserUpdateAccount(Context context)
    {
        // A null context or null application context gives false. The file named by
        // SHARED_PREFS_FILE is read straight from the application context, and a valid date grants
        // update rights for UPDATE_EXPIRATION (28) minutes.
        if (context != null && context.getApplicationContext() != null)
        {
            // A missing or empty "oAuthDate" means no update
            // rights.
            SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
            String oAuthDate = sharedPrefs.getString("oAuthDate", null);

            if ((oAuthDate != null) && (!oAuthDate.isEmpty()))
            {
                return isOAuthValid(Privilege.UPDATE, oAuthDate);
            }
        }
        return false;
    }

    @Override
    public boolean isUserLoggedIn(Context context)
    {
        // Same checks as canUserUpdateAccount, but with the LOGIN window of LOGIN_EXPIRATION (1)
        // year.
        if (context != null && context.getApplicationContext() != null)
        {
            SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_FILE, Context.MODE_PRIVATE);
            String oAuthDate = sharedPrefs.getString("oAuthDate", null);
            if ((oAuthDate != null) && (!oAuthDate.isEmpty()))
            {
                return isOAuthValid(Privilege.LOGIN, oAuthDate);
            }
        }
        return false;
    }

    @Override
    public boolean isOAuthValid(Privilege privilege, final String oAuthDate)
    {
        // Get the oAuthTokenDate
        DateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        Calendar authDate = Calendar.getInstance();
        Calendar currentDate;

        // Parsed in the device's default time zone with pattern "yyyy/MM/dd HH:mm:ss"; any
        // failure, including a null string, is caught and gives false.
        try
        {
            authDate.setTime(dateFormatter.parse(oAuthDate));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }

        // Worked case: a stored time of 10:00:00 with UPDATE stays valid while now is before
        // 10:28:00; at exactly 10:28:00 after() is false. LOGIN stays valid until the same clock
        // time one year later.
        switch (privilege)
        {
            case LOGIN:
                authDate.add(Calendar.YEAR, LOGIN_EXPIRATION);
                currentDate = Calendar.getInstance();
                return (authDate.after(currentDate));
            case UPDATE:
                authDate.add(Calendar.MINUTE, UPDATE_EXPIRATION);
                currentDate = Calendar.getInstance();
                return (authDate.after(currentDate));
            // Any other Privilege value grants nothing.
            default :
                return false;
        }
    }

    @Override
    public void setCurrentLocation(Double latitude, Double longitude)
    {
        // Stored as given; null is accepted for either value.
        this.mLatitude = latitude;
        this.mLongitude = longitude;
    }

    public Double getCurrentLatitude()
    {
        return mLatitude;
    }

    public Double getCurrentLongitude()
    {
        return mLongitude;
    }

    public void savePaymentInfo(PaymentMethod paymentInfo)
    {
        // The list is created first, so the containsPayment check below always has a list to scan.
        if(mPaymentCards == null)
        {
            mPaymentCards = new ArrayList<>();
        }

        // A card counts as already saved when its account number matches exactly and its account
        // name matches ignoring case; such a card is skipped without notice.
        if(!containsPayment(paymentInfo))
        {
            mPaymentCards.add(paymentInfo);
        }
    }

    public void saveTravelerInfo(Traveler travelerInfo)
    {
        if(mTravelers == null)
        {
            mTravelers = new ArrayList<>();
        }

        // Duplicates, as defined by containsTraveler, are skipped without notice.
        if(!containsTraveler(travelerInfo))
        {
            mTravelers.add(travelerInfo);
        }
    }

    public void deletePayment(PaymentMethod paymentMethod)
    {
        // Removal relies on the element type's equals, not the field comparison containsPayment
        // uses, and removes only the first equal element.
        if(mPaymentCards != null && mPaymentCards.contains(paymentMethod))
        {
            mPaymentCards.remove(paymentMethod);
        }
    }

    public void deleteTraveler(Traveler traveler)
    {
        // Same as deletePayment: uses the Traveler's equals and removes the first match only.
        if(mTravelers != null && mTravelers.contains(traveler))
        {
            mTravelers.remove(traveler);
        }
    }

    public boolean containsPayment(PaymentMethod paymentMethod)
    {
        // Expects mPaymentCards to be non-null; savePaymentInfo guarantees this, other callers
        // must. The scan is linear and stops at the first match.
        for(int i=0; i<mPaymentCards.size(); i++)
        {
            PaymentMethod pM = mPaymentCards.get(i);
            if(pM.getAccountNumber().equals(paymentMethod.getAccountNumber()) &&
                    pM.getAccountName().equalsIgnoreCase(paymentMethod.getAccountName()))
            {
                return true;
            }
        }
        return false;
    }

    public boolean containsTraveler(Traveler traveler)
    {
        // Expects mTravelers to be non-null. Seven fields must match: names, dial code, display
        // country and phone ignoring case, email exactly, and the under-25 flag, so an email
        // differing only in letter case counts as a different traveler.
        for(int i=0; i<mTravelers.size(); i++)
        {
            Traveler t = mTravelers.get(i);
            if(t.getFirstName().equalsIgnoreCase(traveler.getFirstName()) &&
               t.getLastName().equalsIgnoreCase(traveler.getLastName()) &&
               t.getCountryCode().getDialCode().equalsIgnoreCase(traveler.getCountryCode().getDialCode()) &&
               t.getCountryCode().getDisplayCountry().equalsIgnoreCase(traveler.getCountryCode().getDisplayCountry()) &&
               t.getEmailAddress().equals(traveler.getEmailAddress()) &&
               t.getPhoneNumber().equalsIgnoreCase(traveler.getPhoneNumber()) &&
               t.isAgeUnder25() == traveler.isAgeUnder25())
            {
                return true;
            }
        }
        return false;
    }

    public void updateCustomerProfileFromCustomerProfile(ICustomerProfile customerProfile)
    {
        // Copies every field except the location. Lists come from the other profile's getters, so
        // for a CustomerProfile source a null list arrives as a new empty list and a loaded one
        // ends up shared by both profiles.
        mHasUpdatedProfile = customerProfile.hasUpdatedProfile();
        mHasUpdatedPaymentCards = customerProfile.hasUpdatedPaymentCards();
        mHasUpdatedTravelers = customerProfile.hasUpdatedTravelers();
        mExpressCustomer = customerProfile.isExpressCustomer();
        mHFCStatus = customerProfile.getHFCStatus();
        mCustomerId = customerProfile.getCustomerId();
        mPrimaryPhoneNumber = customerProfile.getPrimaryPhoneNumber();
        mAlternatePhoneNumber = customerProfile.getAlternatePhoneNumber();
        mEmail = customerProfile.getEmail();
        mFirstName = customerProfile.getFirstName();
        mLastName = customerProfile.getLastName();
        mCity = customerProfile.getCity();
        mState = customerProfile.getState();
        mCountry = customerProfile.getCountry();
        mPostalCode = customerProfile.getPostalCode();
        mCountryCode = customerProfile.getCountryCode();
        mTravelers = customerProfile.getTravelers();
        mPaymentCards = customerProfile.getPaymentCards();
    }

    /**
     * These setters mark parts loaded or not without any response, which changes what isAllUpdated
     * reports.
     */
    public void setHasUpdatedPaymentCards(boolean hasUpdatedPaymentCards)
    {
        mHasUpdatedPaymentCards = hasUpdatedPaymentCards;
    }

    public void setHFCStatus(int HFCStatus)
    {
        // Taken as given; GUEST_HFC_STATUS (0) is the value the clear method uses for a guest.
        mHFCStatus = HFCStatus;
    }

    public void setHasUpdatedTravelers(boolean hasUpdatedTravelers)
    {
        mHasUpdatedTravelers = hasUpdatedTravelers;
    }

}
