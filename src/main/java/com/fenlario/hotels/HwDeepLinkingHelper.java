/*
 * Turns an incoming deep-link Intent into a choice of screen, then opens that screen.
 * launchDeeplinkActivity calls setIntent first. setIntent unwraps an embedded u or url target,
 * records marketing parameters, and routes by path to car, hotel, trip-summary or home handling.
 * The car and hotel parsers fill a search model from query parameters and report whether a search
 * can run, and the injected validators then pick between results and farefinder. The chosen page,
 * search models, retail URL and cid live in fields that setIntent writes and
 * launchDeeplinkActivity reads, so setIntent must run first; getTargetPage repeats the routing on
 * local objects and only returns the page.
 */
package com.fenlario.hotels;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.activity.IHwDeepLinkingHelper;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.usher.api.IUsherHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.DisplayPage;
import com.fenlario.errors.ResultError;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.home.viewmodels.CarSearchData;
import com.fenlario.home.viewmodels.HotelSearchData;
import com.fenlario.hotels.model.search.HotelDeeplinkSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.validation.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Helper class that routes deep links to the matching app page
 */
public class HwDeepLinkingHelper implements IHwDeepLinkingHelper
{
    /**
     * Log tag for the date-parsing errors reported while reading hotel links.
     */
    public static final String TAG = HwDeepLinkingHelper.class.getSimpleName();

    private static final String COMMA_SEPARATOR = ", ";

    private static final String SLASH_SEPARATOR = "/";

    /**
     * Path fragment that marks a hotel link as a retail search. A hotel path containing it goes to
     * HOTEL_RETAIL_RESULTS once it validates, and it also stops the hotel parser from substituting
     * the default destination.
     */
    String DEEPLINK_RETAIL_HOTEL_SEARCH_URL = "/hotel/details/direct-retail-details";

    /**
     * Hotel model built by the latest setIntent on a hotel path. It is wrapped into the launch
     * bundle for the hotel results, retail results and hotel farefinder pages.
     */
    private HotelSearchModelDataObject mHotelSearchModelDataObject;

    /**
     * Car model built by the latest setIntent on a car path, passed to the car results or car
     * farefinder page.
     */
    private CarSearchModel mCarSearchModel;

    /**
     * Page chosen by the latest setIntent. It starts at HOMEPAGE and is only rewritten when the
     * intent has data, so an intent without a uri leaves the previous choice in place.
     */
    private DisplayPage mShouldLaunch = DisplayPage.HOMEPAGE;

    private Context mContext;

    private IUsherHelper mUsherHelper;

    private MarketingParameters mMarketingParameters;

    private IHwOmnitureHelper mOmnitureHelper;

    private HotelSearchModelValidator mHotelSearchValidator;

    private CarsSearchModelValidator mCarSearchValidator;

    private IHwRadiusHelper mRadiusHelper;

    private IHwLocationManager mLocationManager;

    private IHwActivityHelper mActivityHelper;

    /**
     * Set by setIntent when the hotel path contains the retail fragment; after validation it
     * decides between normal results and retail results.
     */
    private boolean mIsHotelRetailSearch;

    /**
     * Customer id taken from a checkout login fragment. launchDeeplinkActivity passes it on for
     * TRIP_SUMMARY and then clears it, so it is used once.
     */
    private String mCID = null;

    /**
     * Full link, after any u/url unwrapping, for a retail hotel search; it reaches the results
     * page as searchRetail. setIntent resets it to null on every call.
     */
    private String mRetailUrl = null;

    /**
     * Only stores the collaborators; all parsing and routing happens when a deep-link intent
     * arrives.
     */
    public HwDeepLinkingHelper(Context context, MarketingParameters marketingParameters, HotelSearchModelValidator hotelModelValidator, CarsSearchModelValidator carsSearchValidator, IHwOmnitureHelper omnitureHelper, IUsherHelper usherHelper, IHwRadiusHelper radiusHelper, IHwActivityHelper activityHelper, IHwLocationManager locationManager)
    {
        mContext = context;
        mMarketingParameters = marketingParameters;
        mHotelSearchValidator = hotelModelValidator;
        mCarSearchValidator = carsSearchValidator;
        mOmnitureHelper = omnitureHelper;
        mUsherHelper = usherHelper;
        mRadiusHelper = radiusHelper;
        mActivityHelper = activityHelper;
        mLocationManager = locationManager;
    }

    /**
     * Fills carSearchModel from the link's query and returns whether a car search can run. It
     * returns false when only the default destination is present with no deal hash and no dates,
     * or when a deal hash parameter is present but empty; otherwise it returns true. Locations,
     * deal, vendor, type and price are copied first. Then pickup and dropoff dates are parsed and
     * corrected, and if they are still unusable they are replaced by a coming-weekend rental.
     */
    private boolean parseCarDeepLinkUrl(Uri uri, CarSearchModel carSearchModel)
    {
        // encDealHash wins over dealHash. A parameter that is present but empty gives an empty
        // string, which is not stored but makes the method return false at the end.
        String dealHash = (uri.getQueryParameter("encDealHash") != null ? uri.getQueryParameter("encDealHash") : uri.getQueryParameter("dealHash"));
        if (!TextUtils.isEmpty(dealHash))
            carSearchModel.setDealHash(dealHash);
        String carType = uri.getQueryParameter("carType");
        // Type, vendor and daily price are copied as they are, and are null when the parameter is
        // absent.
        carSearchModel.setCarType(carType);
        String carVendor = uri.getQueryParameter("carVendor");
        carSearchModel.setCarVendor(carVendor);
        String dailyPrice = uri.getQueryParameter("dailyPrice");
        carSearchModel.setCarDailyPrice(dailyPrice);
        // pickup falls back to origin, dropoff falls back to destination
        String pickupLocation = uri.getQueryParameter("startLocation");
        if (TextUtils.isEmpty(pickupLocation))
            pickupLocation = uri.getQueryParameter("origin");
        String dropoffLocation = uri.getQueryParameter("endLocation");
        if (TextUtils.isEmpty(dropoffLocation))
            dropoffLocation = uri.getQueryParameter("destination");
        // A dropoff that is absent, or equal to the pickup ignoring case, collapses to the pickup,
        // so a distinct dropoff is only recorded when the two differ. With no pickup at all, both
        // locations become empty strings, which setIntent later checks when validation fails.
        if (pickupLocation != null && !pickupLocation.isEmpty())
        {
            carSearchModel.setOriginalPickUpLocation(pickupLocation);
            if (dropoffLocation != null && !dropoffLocation.equalsIgnoreCase(pickupLocation))
                carSearchModel.setOriginalDropOffLocation(dropoffLocation);
            else
                carSearchModel.setOriginalDropOffLocation(pickupLocation);
        }
        else
        {
            carSearchModel.setOriginalPickUpLocation("");
            carSearchModel.setOriginalDropOffLocation("");
        }
        Date pickupDate;
        Date dropoffDate;
        // today is also moved by the weekend fallback at the end, so after that block it no longer
        // holds the current time.
        Calendar today = Calendar.getInstance();
        String startDateQueryParameter = uri.getQueryParameter("start");
        String endDateQueryParameter = uri.getQueryParameter("end");
        try
        {
            String uriQuery = uri.getQuery();
            // A link with no query at all yields null dates, which lead to the default-destination
            // check and then to the default rental times.
            if ((uriQuery != null) && (!uri.getQuery().isEmpty()))
            {
                // Try to parse the start and end date by passing the start
                // and end date values of the query(start=<date> and
                // end=<date>)
                if (!TextUtils.isEmpty(startDateQueryParameter) && !TextUtils.isEmpty(endDateQueryParameter))
                {
                    // When start and end are both present they are parsed with the angular
                    // formats. If either fails, its date stays null and the default times replace
                    // both dates further down.
                    pickupDate = validateDate(startDateQueryParameter, mContext.getResources().getStringArray(R.array.angular_time_formats));
                    dropoffDate = validateDate(endDateQueryParameter, mContext.getResources().getStringArray(R.array.angular_time_formats));
                }
                else
                {
                    // If there's no valid date in start and end, parse
                    // start and end date again by passing the date
                    // values in startTime and endTime queries
                    String startTimeQueryParameter = uri.getQueryParameter("startTime");
                    String endTimeQueryParameter = uri.getQueryParameter("endTime");
                    String startDateStr = uri.getQueryParameter("startDate");
                    String endDateStr = uri.getQueryParameter("endDate");
                    String startDay = uri.getQueryParameter("startDay");
                    String endDay = uri.getQueryParameter("endDay");
                    String startMonth = uri.getQueryParameter("startMonth");
                    String endMonth = uri.getQueryParameter("endMonth");
                    // Without start/end, a month/day/year/hour/minute string is built from
                    // separate parameters. Missing month and day come from today (Calendar.MONTH
                    // is zero-based, hence the +1), and the current year is always used; the year
                    // rollover below repairs ranges that cross a year end.
                    StringBuilder defaultStart = new StringBuilder();
                    StringBuilder defaultEnd = new StringBuilder();
                    defaultStart.append(startMonth != null ? startMonth + "/" : today.get(Calendar.MONTH) + 1 + "/");
                    defaultEnd.append(endMonth != null ? endMonth + "/" : today.get(Calendar.MONTH) + 1 + "/");
                    defaultStart.append(startDay != null ? startDay + "/" : today.get(Calendar.DAY_OF_MONTH) + "/");
                    defaultEnd.append(endDay != null ? endDay + "/" : today.get(Calendar.DAY_OF_MONTH) + "/");
                    defaultStart.append(today.get(Calendar.YEAR));
                    defaultStart.append("/");
                    defaultEnd.append(today.get(Calendar.YEAR));
                    defaultEnd.append("/");
                    // A 3- or 4-digit time is split before its last two digits, so startTime=930
                    // appends 9/30 and 1415 appends 14/15; with startMonth=3 and startDay=7 the
                    // result is 3/7/<year>/9/30. A missing time becomes 12/00. A present time of
                    // any other length appends nothing, leaving a trailing slash, so only the
                    // supported_time_formats patterns decide whether it parses.
                    if (startTimeQueryParameter != null)
                    {
                        if ((startTimeQueryParameter.length() > 2) && (startTimeQueryParameter.length() <= 4))
                        {
                            defaultStart.append(startTimeQueryParameter.substring(0, startTimeQueryParameter.length() - 2));
                            defaultStart.append("/");
                            defaultStart.append(startTimeQueryParameter.substring(startTimeQueryParameter.length() - 2));
                        }
                    }
                    else
                    {
                        defaultStart.append("12/00");
                    }
                    if (endTimeQueryParameter != null)
                    {
                        if ((endTimeQueryParameter.length() > 2) && (endTimeQueryParameter.length() <= 4))
                        {
                            defaultEnd.append(endTimeQueryParameter.substring(0, endTimeQueryParameter.length() - 2));
                            defaultEnd.append("/");
                            defaultEnd.append(endTimeQueryParameter.substring(endTimeQueryParameter.length() - 2));
                        }
                    }
                    else
                    {
                        defaultEnd.append("12/00");
                    }
                    pickupDate = validateDate(defaultStart.toString(), mContext.getResources().getStringArray(R.array.supported_time_formats));
                    dropoffDate = validateDate(defaultEnd.toString(), mContext.getResources().getStringArray(R.array.supported_time_formats));
                    // A startDate parameter is parsed with the date-only formats and combined with
                    // the assembled pickup through mergeDateAndTime. This only happens when the
                    // assembled string parsed; a startDate that fails to parse is ignored.
                    if ((startDateStr != null) && (pickupDate != null))
                    {
                        Date startDateFromValidate = validateDate(startDateStr, mContext.getResources().getStringArray(R.array.supported_date_formats));
                        if (startDateFromValidate != null)
                        {
                            pickupDate = DateTimeFormatUtils.mergeDateAndTime(startDateFromValidate, pickupDate);
                        }
                    }
                    // Same combination for the dropoff, using endDate.
                    if ((endDateStr != null) && (dropoffDate != null))
                    {
                        Date endDateFromValidate = validateDate(endDateStr, mContext.getResources().getStringArray(R.array.supported_date_formats));
                        if (endDateFromValidate != null)
                        {
                            dropoffDate = DateTimeFormatUtils.mergeDateAndTime(endDateFromValidate, dropoffDate);
                        }
                    }
                }
            }
            else
            {
                pickupDate = null;
                dropoffDate = null;
            }

            // Only the default destination in the deep link and the start
            // and end date are not valid
            if (carSearchModel.getOriginalPickUpLocation().equals(HotelSearchModelDataObject.DEFAULT_DESTINATION)
                    && dealHash == null && pickupDate == null && dropoffDate == null)
            {
                // Set the default dates
                if (pickupDate == null)
                {
                    // Reached only when the pickup equals the default destination, no deal hash
                    // was given and both dates are null. Default pickup and dropoff times are
                    // stored and false is returned, so the caller opens the car farefinder instead
                    // of results.
                    carSearchModel.setPickUpDate(DateTimeFormatUtils.getDefaultCarPickupTime());
                }
                else
                {
                    carSearchModel.setPickUpDate(pickupDate);
                }

                if (dropoffDate == null)
                {
                    carSearchModel.setDropOffDate(DateTimeFormatUtils.getDefaultCarDropOffTime(carSearchModel.getPickUpDate()));
                }
                else
                {
                    carSearchModel.setDropOffDate(dropoffDate);
                }
                return false;
            }

            // If no date is passed, just set default dates
            if (pickupDate == null || dropoffDate == null)
            {
                // If either date is missing or unparsed, both are discarded and replaced by the
                // default pickup and a dropoff derived from it.
                pickupDate = DateTimeFormatUtils.getDefaultCarPickupTime();
                dropoffDate = DateTimeFormatUtils.getDefaultCarDropOffTime(pickupDate);
            }

            // A dropoff that falls before the pickup is moved one year ahead. For example, a
            // pickup in late December and a dropoff in early January, both built with the current
            // year, become a range ending in the following January.
            if (!DateTimeFormatUtils.isDateAndTimeBeforeOrEqualOtherDate(pickupDate, dropoffDate))
            {
                Calendar nextYear = Calendar.getInstance();
                nextYear.setTime(dropoffDate);
                nextYear.add(Calendar.YEAR, 1);
                dropoffDate = nextYear.getTime();
            }
        }
        catch (Exception e)
        {
            // Any exception in the parsing block replaces both dates with the defaults instead of
            // failing the link.
            pickupDate = DateTimeFormatUtils.getDefaultCarPickupTime();
            dropoffDate = DateTimeFormatUtils.getDefaultCarDropOffTime(pickupDate);
        }

        // If pickup and dropoff time are out of order or in the past,
        // fall back to the coming weekend
        if (!DateTimeFormatUtils.isDateAndTimeBeforeOtherDate(pickupDate, dropoffDate) || DateTimeFormatUtils.areTimeInThePastOrInvalid(pickupDate, dropoffDate))
        {
            // Last fallback, used when the range is not strictly increasing or either time is past
            // or invalid: pickup on a Friday at pickupHour:pickupMinute and dropoff two days
            // later, on Sunday, at 12:00.
            int pickupHour;
            int pickupMinute;

            // On a Friday the pickup time is the later of the earliest rental time and noon. If
            // getEarliestCarRentalCalendar yields 14:30 the pickup is 14:30; if it yields 09:00
            // the pickup is 12:00.
            if (today.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
            {
                Calendar pickUpTime = DateTimeFormatUtils.getEarliestCarRentalCalendar();
                Calendar dropOffTime = DateTimeFormatUtils.getEarliestCarRentalCalendar();
                dropOffTime.set(Calendar.HOUR_OF_DAY, 12);
                dropOffTime.set(Calendar.MINUTE, 0);

                if (pickUpTime.after(dropOffTime))
                {
                    pickupHour = pickUpTime.get(Calendar.HOUR_OF_DAY);
                    pickupMinute = pickUpTime.get(Calendar.MINUTE);
                }
                else
                {
                    pickupHour = 12;
                    pickupMinute = 0;
                }
            }
            else if (today.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
            {
                // On Saturday or Sunday five days are added first, so forcing the weekday to
                // Friday below lands on the next Friday rather than one already past. Sunday
                // becomes Friday and Saturday becomes Thursday before the switch.
                today.add(Calendar.DAY_OF_YEAR, 5);
                pickupHour = 12;
                pickupMinute = 0;
            }
            else
            {
                pickupHour = 12;
                pickupMinute = 0;
            }

            // 6 is Calendar.FRIDAY and set moves within the current week, so Monday through
            // Thursday give that week's Friday and a Friday stays today.
            today.set(Calendar.DAY_OF_WEEK, 6);
            pickupDate = today.getTime();
            today.add(Calendar.DAY_OF_YEAR, 2);
            dropoffDate = today.getTime();

            pickupDate = DateTimeFormatUtils.setField(pickupDate, Calendar.HOUR_OF_DAY, pickupHour);
            pickupDate = DateTimeFormatUtils.setField(pickupDate, Calendar.MINUTE, pickupMinute);

            // The dropoff is the Sunday two days after the Friday pickup, fixed at 12:00 whatever
            // the pickup hour.
            dropoffDate = DateTimeFormatUtils.setField(dropoffDate, Calendar.HOUR_OF_DAY, 12);
            dropoffDate = DateTimeFormatUtils.setField(dropoffDate, Calendar.MINUTE, 0);
        }

        carSearchModel.setPickUpDate(pickupDate);
        carSearchModel.setDropOffDate(dropoffDate);
        // Returns false only for a present but empty deal hash. A null hash or a non-empty one
        // returns true, even when the dates had to be defaulted.
        return (dealHash != null) ? !dealHash.isEmpty() : true;
    }

    /**
     * Parse the deeplink url and check if valid data came from the url
     * 
     * @param uri
     *            the deeplink uri
     * @return true if there was valid data in the uri, false if invalid
     */
    private boolean parseHotelDeepLinkUrl(Uri uri, HotelSearchModelDataObject hotelSearchModelDataObject, boolean isHotelRetailSearch)
    {
        // Returns true when the link carries a non-default destination, a deal hash, a retail path
        // or any parsed date, except that an empty deal hash returns false. In the false case
        // default check-in and check-out dates are stored so the farefinder opens with a usable
        // range.
        String dealHash = (uri.getQueryParameter("encDealHash") != null ? uri.getQueryParameter("encDealHash") : uri.getQueryParameter("dealHash"));
        if (!TextUtils.isEmpty(dealHash))
            hotelSearchModelDataObject.setDealHash(dealHash);

        String hotelDestination;
        String destState;

        // parse hotel location
        hotelDestination = uri.getQueryParameter("location");
        // location wins. Otherwise destination overrides destCity, and destCity alone gets
        // destState appended unless it already ends with it, so destCity=Springfield&destState=IL
        // gives Springfield, IL. With none of these, the default destination is used only for
        // non-retail links without a deal hash; otherwise the destination stays null.
        if (hotelDestination == null)
        {
            hotelDestination = uri.getQueryParameter("destCity");
            destState = uri.getQueryParameter("destState");
            String destination = uri.getQueryParameter("destination");
            if (destination != null)
                hotelDestination = destination;
            else if (hotelDestination != null)
            {
                if (destState != null && !hotelDestination.endsWith(destState))
                    hotelDestination = hotelDestination + ", " + destState;
            }
            else if (!isHotelRetailSearch && TextUtils.isEmpty(dealHash))
                hotelDestination = HotelSearchModelDataObject.DEFAULT_DESTINATION;
        }

        hotelSearchModelDataObject.setDestination(hotelDestination);

        try
        {
            // A hotel id that is not an integer is ignored, and the model's field keeps its
            // initial value.
            String partnerHotelId = uri.getQueryParameter("selectedExpediaHotelId");
            if (!TextUtils.isEmpty(partnerHotelId))
                hotelSearchModelDataObject.setPartnerHotelId(Integer.parseInt(partnerHotelId));
        }
        catch (Exception e)
        {
            /* do nothing */
        }

        Date checkInDate;
        Date checkOutDate;

        String checkInDateStr = uri.getQueryParameter("startDate");
        String checkOutDateStr = uri.getQueryParameter("endDate");

        // Both startDate and endDate must be non-empty. Date-only formats are tried first, then
        // the angular time formats. If either date still fails, both become null, so a half-parsed
        // pair is not kept.
        if (checkInDateStr != null && !checkInDateStr.isEmpty() && checkOutDateStr != null && !checkOutDateStr.isEmpty())
        {
            checkInDate = validateDate(checkInDateStr, mContext.getResources().getStringArray(R.array.supported_date_formats));
            checkOutDate = validateDate(checkOutDateStr, mContext.getResources().getStringArray(R.array.supported_date_formats));

            // see if the startDate/endDate is of type startTime and
            // endTime in the url then parse again
            if (checkInDate == null || checkOutDate == null)
            {
                checkInDate = validateDate(checkInDateStr, mContext.getResources().getStringArray(R.array.angular_time_formats));
                checkOutDate = validateDate(checkOutDateStr, mContext.getResources().getStringArray(R.array.angular_time_formats));
            }

            // If after parsing the dates are invalid, log an error.
            if (checkInDate == null || checkOutDate == null)
            {
                Logger.e(TAG, "DeepLinkUrl Invalid checkInDate:" + checkInDate + " checkOutDate:" + checkOutDate);

                checkInDate = null;
                checkOutDate = null;
            }

        }
        else
        {
            checkInDate = null;
            checkOutDate = null;
            Logger.e(TAG, "DeepLinkUrl missing checkInDate/checkOutDate");
        }

        // Proceed with the search only if the link carries more than the
        // default destination
        if ((!TextUtils.isEmpty(hotelDestination) && !hotelDestination.equals(HotelSearchModelDataObject.DEFAULT_DESTINATION)) || dealHash != null || isHotelRetailSearch || checkInDate != null || checkOutDate != null)
        {
            // If the range is past or invalid and there is no deal hash, it is replaced by a
            // default stay. With a deal hash, both dates are stored as null instead.
            if (DateTimeFormatUtils.areDatesInThePastOrInvalid(checkInDate, checkOutDate))
            {
                // If there's no dealHash, set the default date
                if (dealHash == null)
                {
                    Calendar cal = Calendar.getInstance();

                    // Links whose aiid marketing value is GoogleAppIndex, compared ignoring case,
                    // get a one-night stay: check-in today and check-out tomorrow. In setIntent
                    // this map has been filled from the same link just before parsing.
                    String aiid = mMarketingParameters.getValue("aiid");
                    if ((aiid != null) && (aiid.equalsIgnoreCase("GoogleAppIndex")))
                    {
                        checkInDate = cal.getTime();

                        // The checkout date is for next day for GAI traffic.
                        cal.add(Calendar.DAY_OF_YEAR, 1);
                        checkOutDate = cal.getTime();
                    }
                    else
                    {
                        // All other links get the coming Friday-to-Sunday stay. The five-day jump
                        // on a weekend makes the Friday set below fall after today, and 6 is
                        // Calendar.FRIDAY.
                        if ((cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) || (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY))
                        {
                            cal.add(Calendar.DAY_OF_YEAR, 5);
                        }

                        cal.set(Calendar.DAY_OF_WEEK, 6);
                        checkInDate = cal.getTime();

                        cal.add(Calendar.DAY_OF_YEAR, 2);
                        checkOutDate = cal.getTime();
                    }
                }
                else
                {
                    checkInDate = null;
                    checkOutDate = null;
                    Logger.e(TAG, "Is is a deal and no checkInDate/checkOutDate");
                }
            }

            hotelSearchModelDataObject.setCheckInDate(checkInDate);
            hotelSearchModelDataObject.setCheckOutDate(checkOutDate);

            // parse rooms, adults, and children if valid numeric values exist
            String numRooms = (uri.getQueryParameter("numRooms") != null) ? uri.getQueryParameter("numRooms") : uri.getQueryParameter("rooms");

            try
            {
                // numRooms is preferred over rooms, and likewise numAdults over adults and
                // numChildren over children below. An absent or empty value stores the default,
                // while a non-numeric one throws and leaves the model's field untouched.
                if (!TextUtils.isEmpty(numRooms))
                    hotelSearchModelDataObject.setRooms(Integer.parseInt(numRooms));
                else
                    hotelSearchModelDataObject.setRooms(HotelSearchModelDataObject.DEFAULT_ROOMS);

            }
            catch (Exception e)
            {
                /* do nothing */
            }

            String numAdults = (uri.getQueryParameter("numAdults") != null) ? uri.getQueryParameter("numAdults") : uri.getQueryParameter("adults");

            try
            {
                if (!TextUtils.isEmpty(numAdults))
                    hotelSearchModelDataObject.setAdults(Integer.parseInt(numAdults));
                else
                    hotelSearchModelDataObject.setAdults(HotelSearchModelDataObject.DEFAULT_ADULTS);
            }
            catch (Exception e)
            {
                /* do nothing */
            }

            String numChildren = (uri.getQueryParameter("numChildren") != null) ? uri.getQueryParameter("numChildren") : uri.getQueryParameter("children");

            try
            {
                if (!TextUtils.isEmpty(numChildren))
                    hotelSearchModelDataObject.setChildren(Integer.parseInt(numChildren));
                else
                    hotelSearchModelDataObject.setChildren(HotelSearchModelDataObject.DEFAULT_CHILDREN);
            }
            catch (Exception e)
            {
                /* do nothing */
            }

            // parse star rating, price, and hood id if valid numeric values
            // exist
            String starRating = uri.getQueryParameter("starRating");
            String displayPrice = uri.getQueryParameter("displayPrice");
            String hoodId = uri.getQueryParameter("hoodId");

            // Star rating and display price are only read as a pair, and hoodId only alongside
            // them. Parsing stops at the first failure, so a valid rating with an invalid price
            // keeps the rating but not the price or the hood id.
            if (!TextUtils.isEmpty(starRating) && !TextUtils.isEmpty(displayPrice))
            {
                try
                {
                    hotelSearchModelDataObject.setStarRating(Float.parseFloat(starRating));
                    hotelSearchModelDataObject.setDisplayPrice(Float.parseFloat(displayPrice));
                    if (!TextUtils.isEmpty(hoodId))
                        hotelSearchModelDataObject.setHoodId(Integer.parseInt(hoodId));
                }
                catch (Exception e)
                {
                    /* do nothing */
                }
            }
            // As in the car parser, an empty deal hash makes the link fall back to the farefinder
            // even though the model was filled.
            return (dealHash != null) ? !dealHash.isEmpty() : true;

        }
        else
        {
            // The link carries nothing beyond the default destination: store a default check-in
            // and a check-out derived from it, then return false so the hotel farefinder opens.
            if (checkInDate == null)
                hotelSearchModelDataObject.setCheckInDate(DateTimeFormatUtils.getDefaultHotelCheckinDate(false));
            else
                hotelSearchModelDataObject.setCheckInDate(checkInDate);

            if (checkOutDate == null)
                hotelSearchModelDataObject.setCheckOutDate(DateTimeFormatUtils.getDefaultHotelCheckoutDate(hotelSearchModelDataObject.getCheckInDate()));
            else
                hotelSearchModelDataObject.setCheckOutDate(checkOutDate);

            return false;
        }
    }

    /**
     * Determine which page to show for the deep link in the intent
     * 
     * @param intent the intent carrying the deep link
     */
    private void setIntent(Intent intent)
    {
        // Clears the retail URL so a value from an earlier link cannot reach this launch.
        // mShouldLaunch, mCID and the search models are overwritten only on the paths that set
        // them.
        mRetailUrl = null;

        Uri uri = intent.getData();

        if (uri != null)
        {
            try
            {
                // The radius helper sees the link as received, before any u/url unwrapping; its
                // site id and network id are read later, after the marketing map is built.
                mRadiusHelper.parseUri(uri);
                mRadiusHelper.onPageLoad(uri);
                // Try finding "u" param in the given URI
                String opaque = uri.getQueryParameter("u");
                // If not found, then try finding "url" param
                if (opaque == null)
                {
                    opaque = uri.getQueryParameter("url");
                }
                // An embedded target in u or url replaces the link for all routing below, so a
                // wrapper like .../redirect?u=<encoded link> is routed by the inner link's path.
                // If the inner value cannot be parsed, the outer link is kept.
                if (opaque != null)
                {
                    try
                    {
                        uri = Uri.parse(opaque);
                    }
                    catch (Exception e)
                    {
                        // If we can't parse the whole URL, just move on with
                        // the
                        // uri passed in
                    }
                }

                // Build marketing parameters from the query string
                mMarketingParameters.buildMapFromQueryString(uri.getEncodedQuery());

                // A site id from the radius helper overrides the siteID and nwid entries taken
                // from the query and refreshes the referral date.
                if (!TextUtils.isEmpty(mRadiusHelper.getSiteId()))
                {
                    mMarketingParameters.updateMapWithKeyValue("siteID", mRadiusHelper.getSiteId());
                    mMarketingParameters.updateMapWithKeyValue("nwid", mRadiusHelper.getNwid());
                    mMarketingParameters.updateReferralDate();
                }

                if (mMarketingParameters.hasParameters())
                {
                    // Submitted only when hasParameters reports at least one entry.
                    mUsherHelper.submit(mMarketingParameters);
                }

                // Routing matches substrings of the path and checks car first, so a path
                // containing both /car/ and /hotel/ is treated as a car link.
                if (uri.getPath().contains("/car/") || uri.getPath().contains("/car-rentals/"))
                {
                    mCarSearchModel = new CarSearchModelImpl();
                    mCarSearchModel.setDeeplinkFlag(true);
                    // A false parse goes straight to the farefinder without validation. A valid
                    // model goes to results unless it is a current-location search and no last
                    // known location exists.
                    if (!parseCarDeepLinkUrl(uri, mCarSearchModel))
                    {
                        mShouldLaunch = DisplayPage.CAR_FAREFINDER;
                    }
                    else if (!mCarSearchValidator.validate(mCarSearchModel).hasErrors())
                    {
                        if (mCarSearchModel.isCurrentLocationSearch())
                        {
                            Location location = mLocationManager.getLastKnownLocation();
                            if (location != null)
                            {
                                mCarSearchModel.setLatitude(location.getLatitude());
                                mCarSearchModel.setLongitude(location.getLongitude());
                                mShouldLaunch = DisplayPage.CAR_RESULTS;
                            }
                            else
                            {
                                mShouldLaunch = DisplayPage.CAR_FAREFINDER;
                            }
                        }
                        else
                        {
                            mShouldLaunch = DisplayPage.CAR_RESULTS;
                        }
                    }
                    else
                    {
                        // Validation errors for cars are not inspected individually; every invalid
                        // model goes to the farefinder.
                        if (TextUtils.isEmpty(mCarSearchModel.getOriginalPickUpLocation()))
                        {
                            // no pickup location given, so fall back to a
                            // current location search in the farefinder
                            mCarSearchModel.setOriginalPickUpLocation("Current location");
                            mCarSearchModel.setOriginalDropOffLocation("Current location");
                        }
                        mShouldLaunch = DisplayPage.CAR_FAREFINDER;
                    }
                }
                else if (uri.getPath().contains("/hotel/") || uri.getPath().contains("/hotels/"))
                {
                    mHotelSearchModelDataObject = new HotelSearchModelDataObject();
                    mIsHotelRetailSearch = uri.getPath().contains(DEEPLINK_RETAIL_HOTEL_SEARCH_URL);
                    // "/hotel/details/direct-retail-details"
                    if (!parseHotelDeepLinkUrl(uri, mHotelSearchModelDataObject, mIsHotelRetailSearch))
                    {
                        mShouldLaunch = DisplayPage.HOTEL_FAREFINDER;
                    }
                    else
                    {
                        // Validation errors send the link to the farefinder with the affected
                        // parts reset. Codes 20001 or 20002 reset rooms, adults and children to
                        // their defaults; 20003, 20004 or 10001 clear both dates; other codes
                        // leave the parsed values in place.
                        ResultError errorObj = mHotelSearchValidator.validate(mHotelSearchModelDataObject, false);
                        if (errorObj.hasErrors())
                        {
                            mShouldLaunch = DisplayPage.HOTEL_FAREFINDER;
                            if (errorObj.hasError("20001") || errorObj.hasError("20002"))
                            {
                                mHotelSearchModelDataObject.setRooms(HotelSearchModelDataObject.DEFAULT_ROOMS);
                                mHotelSearchModelDataObject.setAdults(HotelSearchModelDataObject.DEFAULT_ADULTS);
                                mHotelSearchModelDataObject.setChildren(HotelSearchModelDataObject.DEFAULT_CHILDREN);
                            }
                            if (errorObj.hasError("20003") || errorObj.hasError("20004") || errorObj.hasError("10001"))
                            {
                                mHotelSearchModelDataObject.setCheckInDate(null);
                                mHotelSearchModelDataObject.setCheckOutDate(null);
                            }
                        }
                        else if (!mIsHotelRetailSearch)
                        {
                            if (mHotelSearchModelDataObject.isCurrentLocationSearch())
                            {
                                Location location = mLocationManager.getLastKnownLocation();
                                if (location != null)
                                {
                                    mHotelSearchModelDataObject.setLatitude(location.getLatitude());
                                    mHotelSearchModelDataObject.setLongitude(location.getLongitude());
                                    mShouldLaunch = DisplayPage.HOTEL_RESULTS;
                                }
                                else
                                {
                                    mShouldLaunch = DisplayPage.HOTEL_FAREFINDER;
                                }
                            }
                            else
                            {
                                mShouldLaunch = DisplayPage.HOTEL_RESULTS;
                            }
                        }
                        else
                        {
                            // Retail links skip the current-location check and carry the full link
                            // as mRetailUrl. A hotel id parsed from that link overrides any id
                            // taken from the query, and a non-numeric id is ignored.
                            mShouldLaunch = DisplayPage.HOTEL_RETAIL_RESULTS;
                            mRetailUrl = uri.toString();
                            try
                            {
                                String partnerHotelId = HotelDeeplinkSearchModel.parseHotelId(mRetailUrl);
                                if (!TextUtils.isEmpty(partnerHotelId))
                                    mHotelSearchModelDataObject.setPartnerHotelId(Integer.parseInt(partnerHotelId));
                            }
                            catch (Exception e)
                            {
                                /* do nothing */
                            }
                        }
                    }
                }
                else
                {
                    String url = uri.getPath();
                    String hash = uri.getFragment();

                    // Only /checkout/ with a fragment gets special handling. For
                    // #1/account/login?cid=42 the fragment splits on ? into the login path and
                    // cid=42. The &-separated parameters are then scanned, and the first one that
                    // starts with cid and splits on = into exactly two parts sets mCID to 42.
                    if (url.equals("/checkout/") && hash != null)
                    {
                        // web link that redirects to web login page for trip
                        // summary is intercepted so that user can go
                        // straight to trip summary page, optionally with a
                        // cid parameter
                        String[] split = hash.split("\\?");
                        if (split.length > 0 && split[0].equals("1/account/login"))
                        {
                            // Cleared before scanning so a cid from an earlier link does not carry
                            // over. A fragment without ?, or without a matching parameter, opens
                            // the trip summary with no cid.
                            mCID = null;
                            if (split.length == 2)
                            {
                                // The labeled block lets the loop stop at the first usable cid.
                                let: {
                                    String[] params = split[1].split("&");

                                    for (int i = 0; i < params.length; i++)
                                    {
                                        if (params[i].startsWith("cid"))
                                        {
                                            String[] cid = params[i].split("=");
                                            if (cid.length == 2)
                                            {
                                                mCID = cid[1];
                                                break let;
                                            }
                                        }
                                    }
                                }// :let
                            }
                            mShouldLaunch = DisplayPage.TRIP_SUMMARY;
                        }
                        else
                        {
                            // don't know what other pages would be relevant -
                            // go to home page for now
                            mShouldLaunch = DisplayPage.HOMEPAGE;
                        }
                    }
                    else
                    {
                        // don't know what other pages would be relevant - go
                        // to home page for now
                        mShouldLaunch = DisplayPage.HOMEPAGE;
                    }
                }
            }
            catch (Exception e)
            {
                // Any exception while routing, such as getPath returning null, falls back to the
                // home page. The marketing submission may already have happened by this point.
                mShouldLaunch = DisplayPage.HOMEPAGE;
                return;
            }
        }
    }

    /**
     * Tries each pattern in order with a strict US-locale SimpleDateFormat and returns the first
     * successful parse. It returns null when none matches or no pattern is given. Non-lenient
     * parsing rejects values like month 13 instead of rolling them over. Because DateFormat.parse
     * can succeed on a leading part of the text, the order of the resource arrays decides which
     * pattern wins. Failed attempts print their stack trace and move on.
     */
    private Date validateDate(String dateStr, String... patterns)
    {
        Date dateObj = null;
        for (String pattern : patterns)
        {
            try
            {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                sdf.setLenient(false);
                dateObj = sdf.parse(dateStr);
                if (dateObj != null)
                {
                    break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return dateObj;
    }

    public String getRetailUrl()
    {
        // Non-null only after setIntent has routed a valid retail hotel link.
        return this.mRetailUrl;
    }

    public DisplayPage getShouldLaunch()
    {
        // Meaningful after setIntent; before any call it is HOMEPAGE.
        return this.mShouldLaunch;
    }

    /**
     * Predicts the page for an intent without launching anything or writing any field. It builds
     * local search models, validates them with newly constructed validators instead of the
     * injected ones, and routes on the intent's own path without setIntent's u/url unwrapping or
     * marketing work. Returns null when the intent, its data, the context, the location manager or
     * the marketing parameters is missing; the parsers need the context for date formats and the
     * marketing map for the aiid check.
     */
    @Override
    public DisplayPage getTargetPage(Intent intent)
    {
        if (intent != null && intent.getData() != null && mContext != null && mLocationManager != null && mMarketingParameters != null)
        {
            Uri uri = intent.getData();
            if (uri.getPath().contains("/car/") || uri.getPath().contains("/car-rentals/"))
            {
                CarSearchModelImpl carSearchModel = new CarSearchModelImpl();
                carSearchModel.setDeeplinkFlag(true);
                if (!parseCarDeepLinkUrl(uri, carSearchModel))
                {
                    return DisplayPage.CAR_FAREFINDER;
                }
                else
                {
                    if (new CarsSearchModelValidator().validate(carSearchModel).hasErrors())
                    {
                        return DisplayPage.CAR_FAREFINDER;
                    }
                    else
                    {
                        // A current-location search needs a last known location to show results;
                        // without one the farefinder is chosen, as in setIntent.
                        return carSearchModel.isCurrentLocationSearch() ? (mLocationManager.getLastKnownLocation() != null ? DisplayPage.CAR_RESULTS : DisplayPage.CAR_FAREFINDER) : DisplayPage.CAR_RESULTS;
                    }
                }
            }
            else if (uri.getPath().contains("/hotel/") || uri.getPath().contains("/hotels/"))
            {
                HotelSearchModelDataObject hotelSearchModelDataObject = new HotelSearchModelDataObject();
                boolean isHotelRetailSearch = uri.getPath().contains(DEEPLINK_RETAIL_HOTEL_SEARCH_URL);
                // "/hotel/details/direct-retail-details"
                if (!parseHotelDeepLinkUrl(uri, hotelSearchModelDataObject, isHotelRetailSearch))
                {
                    return DisplayPage.HOTEL_FAREFINDER;
                }
                else if (new HotelSearchModelValidator().validate(hotelSearchModelDataObject, false).hasErrors())
                {
                    return DisplayPage.HOTEL_FAREFINDER;
                }
                else if (!isHotelRetailSearch)
                {
                    return hotelSearchModelDataObject.isCurrentLocationSearch() ? (mLocationManager.getLastKnownLocation() != null ? DisplayPage.HOTEL_RESULTS : DisplayPage.HOTEL_FAREFINDER) : DisplayPage.HOTEL_RESULTS;
                }
                else
                {
                    return DisplayPage.HOTEL_RETAIL_RESULTS;
                }
            }
            else
            {
                String url = uri.getPath();
                String hash = uri.getFragment();

                // Unlike setIntent, this does not extract the cid; only the page is returned.
                if (url.equals("/checkout/") && hash != null)
                {
                    // web link that redirects to web login page for trip
                    // summary is intercepted so that user can go
                    // straight to trip summary page
                    String[] split = hash.split("\\?");
                    if (split.length > 0 && split[0].equals("1/account/login"))
                    {
                        return DisplayPage.TRIP_SUMMARY;
                    }
                    else
                    {
                        // don't know what other pages would be relevant -
                        // go to home page for now
                        return DisplayPage.HOMEPAGE;
                    }
                }
                else
                {
                    // don't know what other pages would be relevant - go
                    // to home page for now
                    return DisplayPage.HOMEPAGE;
                }
            }
        }
        else
            return null;
    }

    /**
     * Routes the intent through setIntent, then builds the launch intent for the chosen page.
     * Every launched intent carries deeplink_search=true plus the page's model. Results and home
     * intents use CLEAR_TOP and NEW_TASK, so activities above an existing instance are cleared and
     * a new task is started when needed.
     */
    @Override
    public void launchDeeplinkActivity(HwFragmentActivity deepLinkingActivity, Intent intent)
    {
        // set the intent
        setIntent(intent);
        Intent newIntent = null;
        Bundle bundle = new Bundle();
        bundle.putBoolean("deeplink_search", true);

        switch (getShouldLaunch())
        {
            case HOMEPAGE:
                newIntent = mActivityHelper.getHomeScreenActivityIntent(deepLinkingActivity);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case HOTEL_RESULTS:
                bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModelDataObject));
                newIntent = mActivityHelper.getHotelResultsActivityIntent(deepLinkingActivity, null);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case CAR_RESULTS:
                bundle.putParcelable("carSearchModel", Parcels.wrap(mCarSearchModel));
                newIntent = mActivityHelper.getCarResultsActivityIntentForTransaction(deepLinkingActivity);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case HOTEL_RETAIL_RESULTS:
                // Retail results open the same hotel results screen as a normal search, with the
                // retail link added under searchRetail.
                bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModelDataObject));
                bundle.putString("searchRetail", getRetailUrl());
                newIntent = mActivityHelper.getHotelResultsActivityIntent(deepLinkingActivity, null);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case HOTEL_FAREFINDER:
                bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mHotelSearchModelDataObject));
                // When the helper returns no intent, the current activity is cast to
                // HomePageActivity and the hotel farefinder opens in place, so this path requires
                // deepLinkingActivity to be a HomePageActivity and the bundle goes unused.
                newIntent = mActivityHelper.getHomeScreenActivityIntentFromDifferentScreen(deepLinkingActivity);
                if (newIntent != null)
                {
                    newIntent.putExtra("farefinder_key", Vertical.HOTEL.getName());
                }
                else
                {
                    // already on the home page, open the farefinder directly
                    ((HomePageActivity) deepLinkingActivity).launchHotelFareFinder(new HotelSearchData(mHotelSearchModelDataObject));
                    return;
                }
                break;
            case CAR_FAREFINDER:
                bundle.putParcelable("carSearchModel", Parcels.wrap(mCarSearchModel));
                // Same rule as the hotel farefinder, opening the car farefinder in place when no
                // intent is returned.
                newIntent = mActivityHelper.getHomeScreenActivityIntentFromDifferentScreen(deepLinkingActivity);
                if (newIntent != null)
                {
                    newIntent.putExtra("farefinder_key", Vertical.CAR.getName());
                }
                else
                {
                    // already on the home page, open the farefinder directly
                    ((HomePageActivity) deepLinkingActivity).launchCarFareFinder(new CarSearchData(mCarSearchModel));
                    return;
                }
                break;
            case TRIP_SUMMARY:
                newIntent = mActivityHelper.getHomeScreenActivityIntent(deepLinkingActivity);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The home screen intent is flagged with deeplink_my_trips. The cid is added only
                // when non-empty and then cleared so a later launch does not reuse it.
                bundle.putBoolean("deeplink_my_trips", true);
                if (!TextUtils.isEmpty(mCID))
                {
                    bundle.putString("deeplink_my_trips_cid", mCID);
                }
                mCID = null;
                break;
            default:
                break;
        }

        // putExtras merges the bundle into the intent's existing extras, so values added earlier,
        // such as farefinder_key, remain.
        newIntent.putExtras(bundle);
        deepLinkingActivity.startActivity(newIntent);
    }

}
