package com.fenlario.hotels.validation;

import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.errors.DisplayPage;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.util.Calendar;
import java.util.Date;

/**
 * Every validate call overwrites these fields. One instance must therefore not run two validations
 * at the same time.
 */
public class HotelSearchModelValidator implements Validator<HotelSearchModelDataObject> {

    public static final int MINIMUM_ADULTS = 1;
    public static final int MINIMUM_CHILDREN = 0;
    public static final int MINIMUM_ROOMS = 1;

    String destination = "";
    String gaia = null;
    int adults = 0;
    int children = 0;
    int rooms = 0;
    Date checkInDate = null;
    Date checkOutDate = null;
    boolean allowYesterday = false;
    boolean mValidDeepLinkUrl;
    String mDealHash = "";

    /**
     * Returns today's date with the time fields cleared, or yesterday's date when
     * allowYesterday is set.
     *
     * @return Date the earliest date considered valid
     */
    @SuppressWarnings("deprecation")
    private Date getCurrentDate() {
        // With allowYesterday set, the earliest valid date moves back one day, to midnight
        // yesterday.
        if (allowYesterday) {
            Calendar cal = Calendar.getInstance();
            DateTimeFormatUtils.clearTimeFields(cal);
            cal.add(Calendar.DAY_OF_YEAR, -1);
            return cal.getTime();
        } else {
            Calendar today = Calendar.getInstance();
            today = DateTimeFormatUtils.clearTimeFields(today);
            return today.getTime();
        }
    }

    /**
     * Returns the day of the month from the date parameter.
     *
     * @param date Date of which the day of the month should be returned
     * @return Integer indicating the day of the month.
     */
    @SuppressWarnings("deprecation")
    private int getDayFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns the month from the date parameter.
     *
     * @param date Date of which the month should be returned
     * @return Integer indicating the month.  January starts at 0.
     */
    @SuppressWarnings("deprecation")
    private int getMonthFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.get(Calendar.MONTH);
    }

    /**
     * Validate check-in and check-out dates.
     *
     * @return a populated ResultError.
     */
    private ResultError validateDates(ResultError validationErrors) {

        // If either date is null, none of the date rules apply and no date error is added.
        if (checkInDate != null && checkOutDate != null) {

            long diff = checkOutDate.getTime() - checkInDate.getTime();
            // Float division rounds to whole nights. For example, 47 hours gives 1.96, which
            // rounds to 2, so a daylight-saving shift still counts as a full night.
            long dayCount = Math.round(diff / (24 * 60 * 60 * 1000f));

            // Up to 30 nights is accepted, and 31 or more is rejected.
            if (dayCount > DateTimeFormatUtils.HOTEL_MAX_RENTAL_DURATION) {
                validationErrors.rejectError("20003");
            }

            // Calendar set to the check-out date
            Calendar checkOutCalendar = Calendar.getInstance();
            checkOutCalendar.setTime(checkOutDate);

            // Calendar set to the check-in date
            Calendar departureDateCalendar = Calendar.getInstance();
            departureDateCalendar.setTime(checkInDate);

            // Rejects a check-out on the same day of the year as check-in, or any check-out
            // earlier than check-in.
            if ((checkOutCalendar.get(Calendar.DAY_OF_YEAR) == departureDateCalendar.get(Calendar.DAY_OF_YEAR))
                    || dayCount < 0) {
                validationErrors.rejectError("20004");
            }

            // Compared against midnight today, or midnight yesterday when allowYesterday is set.
            if (checkOutDate.before(getCurrentDate())) {
                validationErrors.rejectError("10001");
            }

            if ((getDayFromDate(checkInDate) > 31) || (getDayFromDate(checkOutDate) > 31)) {
                validationErrors.rejectError("10001");
            }

            if ((getMonthFromDate(checkInDate) > 12) || (getMonthFromDate(checkOutDate) > 12)) {
                validationErrors.rejectError("10001");
            }

        }

        return validationErrors;
    }

    /**
     * Validates the field elements of the HotelSearchModel.
     *
     * @param validationErrors ResultError to which any errors that are encountered are passed.
     * @return ResultError with errors that may have been encountered.
     */
    private ResultError validateFields(ResultError validationErrors) {

        // Each room needs at least one adult and holds at most 4 guests. For example, 2 rooms with
        // 1 adult fails with 20001, and 2 rooms with 6 adults and 3 children (9 > 8) fails with
        // 20002.
        int adultToRoomRatio = 4;
        boolean adultCountIsTooLow = (adults < rooms);
        boolean adultAndChildCountIsTooHigh = ((adults + children) > (rooms * adultToRoomRatio));

        if (adultCountIsTooLow) {
            validationErrors.rejectError("20001");
        }

        if (adultAndChildCountIsTooHigh) {
            validationErrors.rejectError("20002");
        }

        return validateDates(validationErrors);
    }

    public ResultError validateUrlParams(ResultError validationErrors) {
        // The result can be ignored because the same ResultError is filled in place.
        validateFields(validationErrors);

        // A deal hash always leads to the results page. Without one, a missing destination or date
        // sends the user to the fare finder.
        if (mDealHash == null) {
            if (destination == null || checkOutDate == null || checkInDate == null) {
                validationErrors.setDisplayPage(DisplayPage.HOTEL_FAREFINDER);
            } else {
                validationErrors.setDisplayPage(DisplayPage.HOTEL_RESULTS);
            }
        } else {
            validationErrors.setDisplayPage(DisplayPage.HOTEL_RESULTS);
        }

        // The error type is set only when at least one rule rejected the input.
        if (validationErrors.hasErrors()) {
            validationErrors.setErrorType(ErrorType.VALIDATION);
        }

        return validationErrors;
    }

    @Override
    public ResultError validate(HotelSearchModelDataObject modelDataObject) {
        return validate(modelDataObject, false);
    }

    /**
     * Evaluate the current state of the {@link HotelSearchModelDataObject}
     * and adjust its dates where they are out of order or in the past.
     *
     * @return ResultError page and error info with a value based on the state of
     * the object.
     */
    public ResultError validate(HotelSearchModelDataObject modelDataObject, boolean allowYesterday) {

        // Read before any date correction; corrections are written back into modelDataObject, so
        // the caller's object changes.
        adults = modelDataObject.getAdults();
        rooms = modelDataObject.getRooms();
        children = modelDataObject.getChildren();
        destination = modelDataObject.getDestination();
        gaia = modelDataObject.getGaia();
        checkInDate = modelDataObject.getCheckInDate();
        checkOutDate = modelDataObject.getCheckOutDate();
        this.allowYesterday = allowYesterday;

        // Must come after allowYesterday is stored, because getCurrentDate reads it.
        Date rightNow = getCurrentDate();

        if ((checkInDate != null) && (checkOutDate != null)) {

            // Check-out before check-in is treated as the same date in the next year. For example,
            // check-in Dec 30 with check-out Jan 2 becomes Jan 2 of the following year.
            if (checkOutDate.before(checkInDate)) {

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(checkOutDate);
                // A check-out date before the check-in date is moved to the following year
                calendar.add(Calendar.YEAR, 1);

                checkOutDate = calendar.getTime();
                modelDataObject.setCheckOutDate(checkOutDate);
            }

            // Both dates past resets both; only check-in past resets only check-in. A check-out
            // exactly at midnight of the earliest valid day matches neither branch.
            if (checkInDate.before(rightNow) && checkOutDate.before(rightNow)) {

                checkInDate = HotelSearchModelDataObject.DEFAULT_DATE;
                checkOutDate = HotelSearchModelDataObject.DEFAULT_DATE;

                modelDataObject.setCheckInDate(checkInDate);
                modelDataObject.setCheckOutDate(checkOutDate);

            } else if (checkInDate.before(rightNow) && checkOutDate.after(rightNow)) {

                checkInDate = HotelSearchModelDataObject.DEFAULT_DATE;

                modelDataObject.setCheckInDate(checkInDate);
            }
        }

        // A null deal hash makes the display page depend on destination and dates.
        mDealHash = modelDataObject.getDealHash();

        ResultError validationErrors = new ResultError();
        return validateUrlParams(validationErrors);
    }

    /**
     * Evaluate a proposed Check In and Check out date pairing to make sure that it is valid.
     *
     * @param checkInDate Date that is to be validated as the check-in date.
     * @param checkOutDate Date that is to be validated as the check-out date.
     * @param allowYesterday A boolean object indicating that "yesterday's date" should be considered as valid.
     * @return a new ResultError holding any date errors that were found.
     */
    public ResultError validate(Date checkInDate, Date checkOutDate, boolean allowYesterday) {

        // Only the dates and the flag are replaced, but only validateDates runs, so stale counts
        // are never read. No display page or error type is set on the result.
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.allowYesterday = allowYesterday;

        return validateDates(new ResultError());
    }

}
