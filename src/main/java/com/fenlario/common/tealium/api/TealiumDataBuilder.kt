/*
 * Builds a flat map of analytics key/value pairs through chained setter calls, each of which
 * writes one fixed key into the shared data map and returns the same builder. Setters treat null
 * or empty input in different ways: some skip the key, some write an empty string, some log
 * through Logger.e and leave the key absent, and a few reject sentinel input such as "-1" or
 * negative counts. Email setters store only the output of HashUtils, never the address itself.
 * Stored values mix types: some numbers are kept as Float, Int or String, while others are
 * converted with toString first. build() hands back the live data map, so setter calls made
 * afterwards still change the map a caller already holds.
 */
package com.fenlario.common.tealium.api

import com.fenlario.common.logging.Logger
import com.fenlario.common.util.HashUtils

/**
 * One instance holds one accumulating map, and no method removes entries, so a key keeps its last
 * written value until the same setter overwrites it.
 */
class TealiumDataBuilder {

  /**
   * Used as the tag for every Logger.e call below; canonicalName is a nullable platform value, so
   * TAG may be null.
   */
  val TAG = TealiumDataBuilder::class.java.canonicalName
  /**
   * The map that build() returns; it is public and mutable, so callers can also read or write keys
   * directly between setter calls.
   */
  val data: HashMap<String, Any> = HashMap()
  /**
   * Keeps the prefixed marketing pairs across calls, so it grows with each call to
   * addMarketParameters and is never cleared.
   */
  val marketingParameters: MutableMap<String, String> = HashMap()

  /**
   * Each key gets the "marketing_" prefix, so {"source" to "mail"} becomes "marketing_source" to
   * "mail". All accumulated marketing pairs are then copied into data, including pairs from
   * earlier calls, which overwrites any direct edit made to those keys in data.
   */
  fun addMarketParameters(marketParameters: Map<String, String>): TealiumDataBuilder {
    for ((key, value) in marketParameters) {
      marketingParameters["marketing_$key"] = value
    }
    data.putAll(marketingParameters)
    return this
  }

  fun carType(value: String): TealiumDataBuilder {
    data["reservation_cartype"] = value
    return this
  }

  fun ccat(value: String): TealiumDataBuilder {
    data["_ccat"] = value
    return this
  }

  fun ccat2(value: String): TealiumDataBuilder {
    data["_ccat2"] = value
    return this
  }

  /**
   * A null value skips the write and leaves any earlier value for "_ccity" in place; it does not
   * clear the key.
   */
  fun ccity(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["_ccity"] = value
    }
    return this
  }

  fun ccountry(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["_ccountry"] = value
    }
    return this
  }

  fun ccurrency(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["_ccurrency"] = value
    }
    return this
  }

  /**
   * Only the exact string "-1" is rejected and the key stays unset; any other value, including an
   * empty string, is stored under "_ccustid".
   */
  fun ccusid(value: String): TealiumDataBuilder {
    if (value != "-1") {
      data["_ccustid"] = value
    }
    return this
  }

  fun checkin(value: String): TealiumDataBuilder {
    data["search_checkin"] = value
    return this
  }

  fun checkin_yyyymmdd(value: String): TealiumDataBuilder {
    data["search_checkin_yyyymmdd"] = value
    return this
  }

  fun checkout(value: String): TealiumDataBuilder {
    data["search_checkout"] = value
    return this
  }

  fun checkout_yyyymmdd(value: String): TealiumDataBuilder {
    data["search_checkout_yyyymmdd"] = value
    return this
  }

  fun city(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_city"] = value
    }
    return this
  }

  fun clientid(value: String): TealiumDataBuilder {
    data["user_clientid"] = value
    return this
  }

  fun corder(value: String): TealiumDataBuilder {
    data["_corder"] = value
    return this
  }

  fun country(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_country"] = value
    }
    return this
  }

  fun cpromo(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["_cpromo"] = value
    }
    return this
  }


  /**
   * The price is stored as a Float, while csubtotal, ctax and ctotal convert their Float to a
   * String first, so 12.5f ends up as 12.5f here but as "12.5" in those keys.
   */
  fun cprice(value: Float): TealiumDataBuilder {
    data["_cprice"] = value
    return this
  }

  fun cprod(value: String): TealiumDataBuilder {
    data["_cprod"] = value
    return this
  }

  fun cprodname(value: String): TealiumDataBuilder {
    data["_cprodname"] = value
    return this
  }

  /**
   * Stored as text, so 3 becomes "3".
   */
  fun cquan(value: Int): TealiumDataBuilder {
    data["_cquan"] = value.toString()
    return this
  }

  fun csubtotal(value: Float): TealiumDataBuilder {
    data["_csubtotal"] = value.toString()
    return this
  }

  fun ctax(value: Float): TealiumDataBuilder {
    data["_ctax"] = value.toString()
    return this
  }

  fun ctotal(value: Float): TealiumDataBuilder {
    data["_ctotal"] = value.toString()
    return this
  }

  /**
   * As in ccusid, "-1" leaves user_customerid unset and every other string is written.
   */
  fun customerid(value: String): TealiumDataBuilder {
    if (value != "-1") {
      data["user_customerid"] = value
    }
    return this
  }

  fun dailyPrice(value: Float): TealiumDataBuilder {
    data["reservation_dailyprice"] = value
    return this
  }

  fun daysSincePurchase(value: String): TealiumDataBuilder {
    data["user_customerStats_daysSincePurchase"] = value
    return this
  }

  /**
   * Both null and empty input are skipped silently, with no log entry.
   */
  fun disambigtermsearched(value: String?): TealiumDataBuilder {
    if (value != null && value.isNotEmpty()) {
      data["search_disambigtermsearched"] = value
    }
    return this
  }

  /**
   * The key is always written; null becomes an empty string, so consumers see the key as present
   * but blank.
   */
  fun dropoffAirport(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_dropoffairport"] = value
    } else {
      data["reservation_dropoffairport"] = ""
    }
    return this
  }

  /**
   * Null logs an error and leaves the key absent, but an empty string passes the check and is
   * stored as is.
   */
  fun dropoffCity(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_dropoffcity"] = value
    } else {
      Logger.e(TAG, "missing dropoffcity")
    }
    return this
  }

  //Combination of the dropoff city and the dropoff state
  fun dropoffCityState(value: String?): TealiumDataBuilder {
    // Null is skipped silently, unlike dropoffCity and dropoffState, which log.
    if (value != null) {
      data["reservation_dropoff_city_and_state"] = value
    }
    return this
  }

  fun dropoffCountry(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_dropoffcountry"] = value
    } else {
      Logger.e(TAG, "missing dropoffcountry")
    }
    return this
  }

  fun dropoffState(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_dropoffstate"] = value
    } else {
      Logger.e(TAG, "missing reservation_dropoffstate")
    }
    return this
  }

  /**
   * Unlike dropoffCity, both null and empty input log an error, and neither is stored.
   */
  fun dropoffTime(value: String?): TealiumDataBuilder {
    if (value != null && value.isNotEmpty()) {
      data["reservation_dropofftime"] = value
    } else {
      Logger.e(TAG, "empty dropofftime")
    }
    return this
  }

  fun dropoffTimeyyyymmdd(value: String?): TealiumDataBuilder {
    if (value != null && value.isNotEmpty()) {
      data["reservation_dropofftime_yyyymmdd"] = value
    } else {
      Logger.e(TAG, "empty dropofftime_yyyymmdd")
    }
    return this
  }

  /**
   * Zero and positive values are stored as an Int; a negative value such as -1 is logged with its
   * value, e.g. "dta: -1", and nothing is stored.
   */
  fun dta(value: Int): TealiumDataBuilder {
    if (value >= 0) data["reservation_dta"] = value else Logger.e(TAG, "dta: $value")
    return this
  }

  /**
   * Stores the MD5 output from HashUtils, not the address. If the hash call returns null,
   * orEmpty() writes "" for the key, so it is still present.
   */
  fun email(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty())
      data["user_email"] = HashUtils.md5(value).orEmpty()
    return this
  }

  fun email_google_sha256(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty())
      // Same null and empty guard as email, but the hash comes from the sha256 base64 helper in
      // HashUtils and is stored under its own key.
      data["user_email_google_sha256"] = HashUtils.email_google_sha256_base64(value).orEmpty()

    return this
  }

  fun email_sha256(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty())
      // Plain SHA-256 from HashUtils; a null hash result again becomes "" through orEmpty().
      data["user_email_sha256"] =  HashUtils.sha256(value).orEmpty()
    return this
  }

  fun endDate_yyyymmdd(value: String): TealiumDataBuilder {
    // The value is stored unchanged under "_startDate"-style short keys; no check is made that it
    // really has the yyyymmdd form.
    data["_endDate"] = value
    return this
  }

  fun hoodName(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty())
      // Written under a "result_" key, not "reservation_", even though other hotel setters use the
      // reservation prefix.
      data["result_hood"] = value
    return this
  }

  fun hoodID(value: Long): TealiumDataBuilder {
    // The Long is converted to text, so 42L becomes "42".
    data["reservation_hoodID"] = value.toString()
    return this
  }

  fun hotelname(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_hotelname"] = value
    }
    return this
  }

  fun itinerary(value: String): TealiumDataBuilder {
    data["reservation_itinerary"] = value
    return this
  }

  fun marketingChannel(value: String): TealiumDataBuilder {
    data["user_customerStats_marketingChannel"] = value
    return this
  }

  /**
   * Like dropoffAirport, null is replaced by an empty string, so the key is always present after
   * this call.
   */
  fun pickupAirport(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_pickupairport"] = value
    } else {
      data["reservation_pickupairport"] = ""
    }
    return this
  }

  /**
   * Null logs and leaves the key absent, while an empty string is stored.
   */
  fun pickupCity(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_pickupcity"] = value
    } else {
      Logger.e(TAG, "missing pickupcity")
    }
    return this
  }

  /**
   * No logging here; null input is skipped silently.
   */
  fun pickupCityState(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_pickup_city_and_state"] = value
    }
    return this
  }

  fun pickupCountry(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_pickupcountry"] = value
    } else {
      Logger.e(TAG, "missing pickupcountry")
    }
    return this
  }

  fun pickupState(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_pickupstate"] = value
    } else {
      Logger.e(TAG, "missing pickupstate")
    }
    return this
  }

  /**
   * Null and empty input both log an error, and neither is stored.
   */
  fun pickupTime(value: String?): TealiumDataBuilder {
    if (value != null && value.isNotEmpty()) {
      data["reservation_pickuptime"] = value
    } else {
      Logger.e(TAG, "empty pickuptime")
    }
    return this
  }

  fun pickupTimeyyyymmdd(value: String?): TealiumDataBuilder {
    if (value != null && value.isNotEmpty()) {
      data["reservation_pickuptime_yyyymmdd"] = value
    } else {
      Logger.e(TAG, "empty pickuptime_yyyymmdd")
    }
    return this
  }

  fun product_cartype1(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["product_cartype1"] = value
    }
    return this
  }

  fun product_cartype2(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["product_cartype2"] = value
    }
    return this
  }

  fun product_cartype3(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["product_cartype3"] = value
    }
    return this
  }

  fun reservation_sippcode(value: String): TealiumDataBuilder {
    data["reservation_sippcode"] = value
    return this
  }

  fun result_price(value: Float): TealiumDataBuilder {
    data["result_price"] = value
    return this
  }

  fun page_currencyCode(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["page_currencycode"] = value
    }
    return this
  }

  fun search_airport(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_airport"] = value
    } else {
      data["search_airport"] = ""
    }
    return this
  }

  /**
   * The length > 0 check has the same effect as isNotEmpty(): null or "" logs "missing
   * search_city" and nothing is written.
   */
  fun search_city(value: String?): TealiumDataBuilder {
    if (value != null && value.length > 0) {
      data["search_city"] = value
    } else {
      Logger.e(TAG, "missing search_city")
    }
    return this
  }

  /**
   * The key is always present after this call; null is stored as "".
   */
  fun search_cityId(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_cityId"] = value
    } else {
      data["search_cityId"] = ""
    }
    return this
  }

  fun search_country(value: String?): TealiumDataBuilder {
    if (value != null && value.length > 0) {
      data["search_country"] = value
    } else {
      Logger.e(TAG, "missing search_country")
    }
    return this
  }

  //Combination of the search dropoff city and the search dropoff state
  fun search_dropoff_city_and_state(value: String?): TealiumDataBuilder {
    // Null or empty input is skipped without logging, unlike search_city and search_state.
    if (value != null && !value.isEmpty()) {
      data["search_dropoff_city_and_state"] = value
    }
    return this
  }

  fun search_dropoffairport(value: String?): TealiumDataBuilder {
    // Null becomes "", matching search_airport, so this key is always written.
    if (value != null) {
      data["search_dropoffairport"] = value
    } else {
      data["search_dropoffairport"] = ""
    }
    return this
  }

  fun search_dropoffcity(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_dropoffcity"] = value
    }
    return this
  }

  fun search_dropoffcountry(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_dropoffcountry"] = value
    }
    return this
  }

  fun search_dropoffstate(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_dropoffstate"] = value
    }
    return this
  }

  fun search_dropofftime(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_dropofftime"] = value
    }
    return this
  }

  fun search_dropofftime_yyyymmdd(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_dropofftime_yyyymmdd"] = value
    }
    return this
  }

  fun search_pickuptime(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_pickuptime"] = value
    }
    return this
  }

  fun search_pickuptime_yyyymmdd(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_pickuptime_yyyymmdd"] = value
    }
    return this
  }

  /**
   * The same rule as dta but for the search key: negative values are logged as invalid and
   * dropped, while 0 is accepted.
   */
  fun search_dta(value: Int): TealiumDataBuilder {
    if (value >= 0) data["search_dta"] = value else Logger.e(TAG, "invalid dta: $value")
    return this
  }

  /**
   * The numbered search setters (1 to 3) store their values verbatim with no null or empty
   * handling, because the non-null String parameter already rules out null.
   */
  fun search_hoodId1(value: String): TealiumDataBuilder {
    data["search_hoodId1"] = value
    return this
  }

  fun search_hoodId2(value: String): TealiumDataBuilder {
    data["search_hoodId2"] = value
    return this
  }

  fun search_hoodId3(value: String): TealiumDataBuilder {
    data["search_hoodId3"] = value
    return this
  }

  fun search_hoodName1(value: String): TealiumDataBuilder {
    data["search_hoodName1"] = value
    return this
  }

  fun search_hoodName2(value: String): TealiumDataBuilder {
    data["search_hoodName2"] = value
    return this
  }

  fun search_hoodName3(value: String): TealiumDataBuilder {
    data["search_hoodName3"] = value
    return this
  }

  fun search_hotelId1(value: String): TealiumDataBuilder {
    data["search_hotelId1"] = value
    return this
  }

  fun search_hotelId2(value: String): TealiumDataBuilder {
    data["search_hotelId2"] = value
    return this
  }

  fun search_hotelId3(value: String): TealiumDataBuilder {
    data["search_hotelId3"] = value
    return this
  }

  fun search_hotelName1(value: String): TealiumDataBuilder {
    data["search_hotelName1"] = value
    return this
  }

  fun search_hotelName2(value: String): TealiumDataBuilder {
    data["search_hotelName2"] = value
    return this
  }

  fun search_hotelName3(value: String): TealiumDataBuilder {
    data["search_hotelName3"] = value
    return this
  }

  fun search_numadults(value: Int): TealiumDataBuilder {
    // Counts are stored as Int, not as text, unlike cquan, which converts to String.
    data["search_numadults"] = value
    return this
  }

  fun search_numchildren(value: Int): TealiumDataBuilder {
    data["search_numchildren"] = value
    return this
  }

  fun search_numrooms(value: Int): TealiumDataBuilder {
    data["search_numrooms"] = value
    return this
  }

  fun search_priceRetail1(value: String): TealiumDataBuilder {
    data["search_priceRetail1"] = value
    return this
  }

  fun search_priceRetail2(value: String): TealiumDataBuilder {
    data["search_priceRetail2"] = value
    return this
  }

  fun search_priceRetail3(value: String): TealiumDataBuilder {
    data["search_priceRetail3"] = value
    return this
  }

  /**
   * Nullable price strings are skipped on null; an empty string is still stored.
   */
  fun search_price1(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_price1"] = value
    }
    return this
  }

  fun search_price2(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_price2"] = value
    }
    return this
  }

  fun search_price3(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_price3"] = value
    }
    return this
  }

  fun search_starRating1(value: String): TealiumDataBuilder {
    data["search_starRating1"] = value
    return this
  }

  fun search_starRating2(value: String): TealiumDataBuilder {
    data["search_starRating2"] = value
    return this
  }

  fun search_starRating3(value: String): TealiumDataBuilder {
    data["search_starRating3"] = value
    return this
  }

  fun search_starRatingRetail1(value: String): TealiumDataBuilder {
    data["search_starRatingRetail1"] = value
    return this
  }

  fun search_starRatingRetail2(value: String): TealiumDataBuilder {
    data["search_starRatingRetail2"] = value
    return this
  }

  fun search_starRatingRetail3(value: String): TealiumDataBuilder {
    data["search_starRatingRetail3"] = value
    return this
  }

  /**
   * Null or empty input logs "missing search_state" and leaves the key unset.
   */
  fun search_state(value: String?): TealiumDataBuilder {
    if (value != null && value.length > 0) {
      data["search_state"] = value
    } else {
      Logger.e(TAG, "missing search_state")
    }
    return this
  }

  fun search_tripduration(value: Int): TealiumDataBuilder {
    // Stored as an Int; no range check is made, so zero or negative durations pass through.
    data["search_tripduration"] = value
    return this
  }

  fun search_country_name(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_country_name"] = value
    }
    return this
  }

  fun search_productdisplaytype(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_productdisplaytype"] = value
    }
    return this
  }

  fun search_sippcode1(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_sippcode1"] = value
    }
    return this
  }

  fun search_sippcode2(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_sippcode2"] = value
    }
    return this
  }

  fun search_sippcode3(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["search_sippcode3"] = value
    }
    return this
  }

  fun search_destination(value: String?): TealiumDataBuilder {
    if (value != null && !value.isEmpty()) {
      data["search_destination"] = value
    }
    return this
  }

  fun reservation_starRating(value: Float): TealiumDataBuilder {
    // Converted to text, e.g. 4.5f becomes "4.5". This key differs only in letter case from the
    // one starRating writes, and since HashMap keys are case-sensitive, both can coexist in the
    // map.
    data["reservation_starRating"] = value.toString()
    return this
  }

  fun search_verticaltypequoted(value: String): TealiumDataBuilder {
    data["search_verticaltypequoted"] = value
    return this
  }

  fun startDate_yyyymmdd(value: String): TealiumDataBuilder {
    data["_startDate"] = value
    return this
  }

  fun starRating(value: Float): TealiumDataBuilder {
    // Writes "reservation_starrating", all lower case, which is a separate key from the one
    // reservation_starRating sets.
    data["reservation_starrating"] = value.toString()
    return this
  }

  fun state(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_state"] = value
    }
    return this
  }

  fun tripType(value: String): TealiumDataBuilder {
    data["reservation_triptype"] = value
    return this
  }

  fun tripduration(value: Int): TealiumDataBuilder {
    // Stored as an Int with no bounds check.
    data["reservation_tripduration"] = value
    return this
  }

  fun vendor(value: String?): TealiumDataBuilder {
    if (value != null) {
      data["reservation_vendor"] = value
    }
    return this
  }

  fun user_loginStatus(value: String?): TealiumDataBuilder {
    // The key is always written: null or "-1" gives "False", and any other value, including an
    // empty string, gives "True".
    if (value == null || value == "-1") {
      data["user_loginStatus"] = "False"
    } else {
      data["user_loginStatus"] = "True"
    }
    return this
  }

  /**
   * Impact Radius Click ID
   * @param value String Click Id
   * @return TealiumDataBuilder
   */
  fun addImpactRadiusClickId(value: String?): TealiumDataBuilder {

    // Null or empty click IDs leave the key absent, with no log entry.
    if (value != null && !value.isEmpty()) {
      data["mobile_impact_radius_click_id"] = value
    }
    return this
  }

  /**
   * The same HashMap instance is returned, not a copy, so later setter calls or direct writes to
   * data on this builder are visible through the returned map.
   */
  fun build(): Map<String, Any> {
    return data
  }
}
