package com.fenlario.model.user;

import android.content.Context;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.dataObjects.user.Traveler;

import java.util.List;

/**
 * Cached profile of a customer: identity and contact fields, travelers, payment cards, location
 * and login state. Travelers and payment cards each have their own hasUpdated flag, set apart from
 * the save and delete calls.
 */
public interface ICustomerProfile {

  /**
   * Level of access a request needs. Passed to isOAuthValid together with the request type.
   */
  enum Privilege {LOGIN, UPDATE}

  /**
   * Says whether the held OAuth token covers requiredPrivilege for the given requestType.
   */
  boolean isOAuthValid(Privilege requiredPrivilege, String requestType);

  /**
   * Overall update state. Travelers and payment cards also keep their own flags below.
   */
  boolean isAllUpdated();

  boolean hasUpdatedProfile();

  /**
   * Needs a Context, as isUserLoggedIn does.
   */
  boolean canUserUpdateAccount(Context context);

  /**
   * Check if there are at least one traveler in the list of travelers
   *
   * @return true if there are traveler(s) in the traveler list
   */
  boolean hasTravelers();

  /**
   * Return the travelers list
   *
   * @return traveler List
   */
  List<Traveler> getTravelers();

  /**
   * Save the input traveler into Customer cache, if traveler not in the list,
   * else update to the traveler
   *
   * @param traveler input traveler
   */
  void saveTravelerInfo(Traveler traveler);

  /**
   * Delete the traveler in customer cache, if traveler is in the list
   *
   * @param traveler traveler need to be deleted
   */
  void deleteTraveler(Traveler traveler);


  /**
   * Return if customer already contains traveler from traveler list
   *
   * @param traveler input traveler
   * @return true if find same traveler in the traveler list, else return false
   */
  boolean containsTraveler(Traveler traveler);

  /**
   * request return indicate is customer has any saved payment cards, true if customer can book with any of the
   * saved payment cards otherwise
   *
   * @return true if customer has payment card on file, else return false.
   */
  boolean hasPaymentCards();

  /**
   * Return list of customer payments
   *
   * @return list of payment cards on file.
   */
  List<PaymentMethod> getPaymentCards();

  /**
   * Set has updated flag
   *
   * @param hasUpdatedPaymentCards true if has updated else set to false
   */
  void setHasUpdatedPaymentCards(boolean hasUpdatedPaymentCards);

  /**
   * Set has updated flag
   *
   * @param hasUpdatedTravelers true if has updated else set to false
   */
  void setHasUpdatedTravelers(boolean hasUpdatedTravelers);

  /**
   * Check if there are payment cards involved or updated regarding current profile.
   *
   * @return true if have updated payment card, else return false
   */
  boolean hasUpdatedPaymentCards();

  /**
   * Check if there are travelers involved or updated regarding current profile.
   *
   * @return true if have updated travelers, else return false
   */
  boolean hasUpdatedTravelers();

  /**
   * Return if customer already contains payment from payment list
   *
   * @param paymentMethod payment method
   * @return true if find the same payment method in the payment list, else false
   */
  boolean containsPayment(PaymentMethod paymentMethod);

  /**
   * Adds the payment information into the list of payments
   *
   * @param paymentMethod Payment information to be added.
   */
  void savePaymentInfo(PaymentMethod paymentMethod);

  /**
   * deletes payment information from payment list
   *
   * @param paymentMethod Payment information to be removed.
   */
  void deletePayment(PaymentMethod paymentMethod);

  /**
   * Plain getters and setters for cached fields. The overloads that take an IResponse read the
   * value from that response.
   */
  String getFirstName();

  void setFirstName(String firstName);

  String getLastName();

  void setLastName(String lastName);

  /**
   * Differs from getEmail(): this one takes the response to read the address from.
   */
  String getEmailAddress(IResponse responseObject);

  void setEmailAddress(String emailAddress);

  String getPrimaryPhoneNumber();

  void setPrimaryPhoneNumber(String phoneNumber);

  /**
   * Read-only here. This interface has no setter for the alternate number.
   */
  String getAlternatePhoneNumber();

  /**
   * The CountryCode object and the plain country string are set apart, so callers keep the two in
   * step.
   */
  CountryCode getCountryCode();

  void setCountryCode(CountryCode countryCode);

  String getCountry();

  void setCountry(String country);

  String getCity();

  void setCity(String city);

  String getState();

  void setState(String state);

  String getPostalCode();

  void setPostalCode(String postalCode);

  boolean isExpressCustomer();

  /**
   * Takes both a response and a Context. setLoginInformation loads from the response alone.
   */
  void updateCustomerProfile(IResponse responseObject, Context context);

  /**
   * Load profile information from a response
   *
   * @param responseObject profile response object
   */
  void setLoginInformation(IResponse responseObject);

  /**
   * update customer information with data from input customerProfile
   *
   * @param customerProfile source of information to update customer with
   */
  void updateCustomerProfileFromCustomerProfile(ICustomerProfile customerProfile);

  /**
   * update customer information with values entered when editing the profile
   */
  void updateCustomerProfileFromEdit(String firstName, String lastName, CountryCode countryCode,
      String phoneNumber, String emailAddress, String postalCode);

  /**
   * Get latitude/longitude location information
   *
   * @return latitude/longitude location if available, otherwise null
   */
  Double getCurrentLatitude();

  /**
   * Null when no location is available, as with getCurrentLatitude. Both are set together through
   * setCurrentLocation.
   */
  Double getCurrentLongitude();

  /**
   * Update customer location information
   *
   * @param currentLatitude  latitude
   * @param currentLongitude longitude
   */
  void setCurrentLocation(Double currentLatitude, Double currentLongitude);

  /**
   * Check if user is logged in
   *
   * @param context activity context of current caller
   * @return boolean, true in oAuth is VALID, else false
   */
  boolean isUserLoggedIn(Context context);

  /**
   * Set the HFC status
   *
   * @param HFCStatus HFC status to set
   */
  void setHFCStatus(int HFCStatus);

  /**
   * Get HFC Status
   *
   * @return HFC status
   */
  int getHFCStatus();

  /**
   * Clear current cached profile and reset with a new default profile.
   */
  void clearProfile();

  /**
   * clearProfileAfterBooking() - clears fields saved to the customer after a booking
   */
  void clearProfileAfterBooking();

  /**
   * Get the authentication information from response to credential response
   * @param responseObject ICredentialResponse
   * @return returns string
   */
  String getOAuthToken(IResponse responseObject);

  /**
   * Get the first name information from response to credential response
   * @param responseObject ICredentialResponse
   */
  String getFirstName(IResponse responseObject);

  /**
   * Get the last name information from response to credential response
   * @param responseObject ICredentialResponse
   */
  String getLastName(IResponse responseObject);

  /**
   * get customer id from response to credential response
   * @param responseObject ICredentialResponse
   */
  String getCustomerID(IResponse responseObject);

  /**
   * Persist login objects to cache
   * @param responseObject response Data model
   * @param oAuthToken oAuthToken String
   * @param deviceInfo DeviceInfo
   * @param context Application context
   */
  void persistLoginInfo(IResponse responseObject, String oAuthToken, IDeviceInfo deviceInfo, Context context);

  /**
   * Persist login objects to cache
   * @param customerId the customer's ID String
   * @param oAuthToken oAuthToken String
   * @param customerEmail email String
   * @param deviceInfo DeviceInfo
   * @param context Application context
   */
  void persistLoginInfo (String customerId, String oAuthToken, String customerEmail, IDeviceInfo deviceInfo, Context context);

  /**
   * Get the customerID
   * @return String
   */
  String getCustomerId();

  /**
   * Set the customer ID
   * @param customerID
   */
  void setCustomerId(String customerID);

  /**
   * Get the email
   * @return String
   */
  String getEmail();
}
