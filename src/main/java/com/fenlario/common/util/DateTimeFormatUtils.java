package com.fenlario.common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;

public final class DateTimeFormatUtils {

    public static final int HOTEL_MAX_DAYS_IN_ADVANCE = 330;

    public static final int CAR_MAX_DAYS_IN_ADVANCE = 329;

    public static final int HOTEL_MAX_RENTAL_DURATION = 30;

    public static final int CAR_MAX_RENTAL_DURATION = 60;

    /**
     * Format for parsing Date objects to and from api string values
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String YYYY = "yyyy";
    public static final String YY = "yy";

    /**
     * Format to display Month, Day, Year
     */
    public static final String MMMM_D_YYYY = "MMMM d, yyyy";


    public static final String MMddyyyy = "MM/dd/yyyy";

    /**
     * Tried in this order, and the first pattern that parses wins.
     */
    private static String[] reverseFormats = { "MMM d, yyyy", MMMM_D_YYYY, "MM-dd-yyyy", MMddyyyy};

    /**
     * Format for display 'day of week, Month day' in a date to the user
     */
    public static final String E_MMM_DD = "E, MMM dd";

    /**
     * This method will return true if any of the dates are null. Otherwise,
     * returns false if no date is before the start of today.
     */
    public static boolean areDatesInThePastOrInvalid(Date startDate,
            Date endDate) {
        boolean areDatesInThePast = false;

        Calendar beforeTime = Calendar.getInstance();
        beforeTime.set(Calendar.HOUR_OF_DAY, 0);
        beforeTime.set(Calendar.MINUTE, 0);
        beforeTime.set(Calendar.SECOND, 0);
        beforeTime.set(Calendar.MILLISECOND, 0);

        if ((startDate == null || endDate == null)
                || (beforeTime.getTime().after(startDate) || beforeTime
                        .getTime().after(endDate))) {
            areDatesInThePast = true;
        }

        return areDatesInThePast;
    }

    /**
     * This method will return true if any of the dates are null. Otherwise,
     * returns false if no date is before the current time.
     */
    public static boolean areTimeInThePastOrInvalid(Date startDate, Date endDate) {
        boolean areDatesInThePast = false;

        Calendar beforeTime = Calendar.getInstance();

        if ((startDate == null || endDate == null)
                || (beforeTime.getTime().after(startDate) || beforeTime
                .getTime().after(endDate))) {
            areDatesInThePast = true;
        }

        return areDatesInThePast;
    }


    /**
     * Clears (sets to zero) the specified field, and then returns new Date
     */
    public static Date clearField(Date date, int field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Lenient resolution applies, so 0 in DAY_OF_MONTH gives the last day of the previous
        // month.
        cal.set(field, 0);
        return cal.getTime();
    }

    /**
     * Clears all the time fields (milliseconds,seconds,minutes,hours), then returns new Date
     */
    public static Date clearTimeFields(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return  clearTimeFields(cal).getTime();
    }

    public static Date clearTimeFieldsForCarDateObject(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Minutes and hours are kept, unlike clearTimeFields.
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();

    }

    public static Date createDateFromHourAndMinutes(int hour, int minutes) {
        Calendar cal = Calendar.getInstance();
        // Seconds and milliseconds of the current time are kept.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minutes);
        return cal.getTime();
    }

    public static boolean equalDates(Date day1, Date day2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(day2);
        // Equal to the minute; seconds and milliseconds are ignored.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH) &&
                c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY) &&
                c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE);
    }

    public static boolean equalsTime(Date day1, Date day2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(day1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(day2);
        // Only hour and minute are compared; the date is ignored.
        return c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY) &&
                c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE);
    }

    public static String get4DigitYearFrom2DigitYear(String yearString) {
        // The "yy" pattern resolves two digits within 80 years before and 20 years after the
        // current date. Longer digit strings are taken literally. Returns null when parsing fails.
        SimpleDateFormat sdfSource = new SimpleDateFormat(DateTimeFormatUtils.YY);
        Date yearDate = null;
        try {
            yearDate = sdfSource.parse(yearString);
        } catch (ParseException e) {
            return null;
        }
        SimpleDateFormat sdfDestination = new SimpleDateFormat(DateTimeFormatUtils.YYYY);
        return sdfDestination.format(yearDate);
    }

    /**
     * Creates a new calendar set to the given date
     */
    public static Calendar getCalendarOnDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Returns the date the given number of days from now
     */
    private static Date getDateByDays(int daysFromToday) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return cal.getTime();
    }

    /**
     * Parses the string with a list of known formats. Strings starting with a two digit
     * month or a short month name are parsed with the month first formats.
     */
    public static Calendar getDateFromAnyFormat(String dateString) {
        // Zoned patterns come before their plain forms. SimpleDateFormat parses a prefix and
        // ignores trailing text, so a plain pattern tried first would accept an offset string and
        // drop the offset.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss",
                "yyyy/MM/dd'T'HH:mm:ssZ", "yyyy/MM/dd'T' HH:mm:ss", "yyyy/MM/dd HH:mm:ssZ", "yyyy/MM/dd HH:mm:ss",
                "yyyy-MM-dd Z", "yyyy-MM-dd", "yyyy/MM/dd Z", "yyyy/MM/dd"};
        String[] monthFirstFormats = {"MM-dd-yyyy", "MM/dd/yyyy", "MMM d, yyyy"};
        if (dateString == null) {
            return null;
        }
        // A leading two-digit month followed by - or /, or a three-letter month name followed by a
        // space, selects the month-first list. A yyyy prefix has a digit in its third position, so
        // it never matches.
        if (dateString.matches("[0-9][0-9][-/].*") || dateString.matches("[a-zA-Z]{3} .*")) {
            formats = monthFirstFormats;
        }
        for (String format : formats) {
            try {
                Date date = new SimpleDateFormat(format, LocaleUtils.getCurrentLocale()).parse(dateString);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                return cal;
            } catch (ParseException e) {
                // try the next format
            } catch (NullPointerException e) {
                // A NullPointerException ends the search with null instead of trying the remaining
                // formats.
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the first day of the month from an expiration string such as "MM/yy" or "MM".
     * The year is only taken if it lies within the next 20 years, the month is limited to 0..11.
     */
    public static Date getDateFromExpirationString(String expiration) {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (expiration != null && expiration.length() > 0) {
            // Every non-digit becomes a slash and doubled slashes are collapsed once. For example,
            // "12-25" becomes "12/25", giving month 11 and year 2025 if that lies in range.
            String normalized = expiration.replaceAll("[^0-9]", "/").replaceAll("//", "/");
            if (normalized.contains("/")) {
                String[] parts = normalized.split("/");
                if (parts.length > 0 && parts.length <= 2) {
                    // A leading separator leaves parts[0] empty, and parseInt then throws
                    // NumberFormatException. Three or more parts keep the current month.
                    month = Integer.parseInt(parts[0]) - 1;
                }
                int expirationYear = year - 2000;
                if (parts.length > 1 && parts.length <= 2) {
                    expirationYear = Integer.parseInt(parts[1]);
                }
                expirationYear += 2000;
                // A four-digit year such as "12/2030" becomes 4030, which is out of range, so the
                // current year is kept.
                if (expirationYear >= year && expirationYear <= year + 20) {
                    year = expirationYear;
                }
            } else {
                // Digits without a separator are read as a month only, so "1225" is clamped to 11
                // below.
                month = Integer.parseInt(normalized) - 1;
            }
            if (month < 0) {
                month = 0;
            }
            if (month > 11) {
                month = 11;
            }
        }
        Calendar cal = Calendar.getInstance();
        // Day is set to 1, but the current time of day is kept.
        cal.set(year, month, 1);
        return cal.getTime();
    }

    /**
     * Returns the current time in milliseconds
     */
    public static long getPresentTime() {
        // Milliseconds since the epoch.
        return getTodaysDate().getTime();
    }

    /**
    * Get the Date of Arrival in number of days from today
    *
    * @return number of days from today
    */
    public static int getDTA(Date date) {
        Calendar today = Calendar.getInstance();
        clearTimeFields(today);
        // Setting DST_OFFSET to 0 makes the cleared fields resolve as standard time, so during
        // daylight time this midnight maps one hour later than the real local midnight.
        today.set(Calendar.DST_OFFSET, 0);
        long todayTimeInMilli = today.getTimeInMillis();
        // Truncating division: a later time today gives 0, and a past time less than a day ago
        // also gives 0 because the negative quotient truncates toward zero. The time of day in
        // date is kept, so tomorrow at 10:00 is 34 hours ahead and gives 1.
        return (int) ((getCalendarOnDate(date).getTimeInMillis() - todayTimeInMilli) / 86400000L);
    }


    /**
     * Helper method to determine if the date passed in is after today's date (not including today's date)
     *
     * @return flag true if after today's date (not including today's date)
     */
    public static boolean isDateAfterToday(Date date) {
        boolean isAfter = false;

        Calendar today = Calendar.getInstance();
        clearTimeFields(today);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        clearTimeFields(cal);

        // Calendar.compareTo compares milliseconds only and returns 1, 0 or -1.
        if (cal.compareTo(today) == 1) {
            isAfter = true;
        }

        return isAfter;
    }

    /**
     * Helper method to determine if the date passed in is earlier than the earliest car rental time
     *
     * @return flag true if earlier than the earliest car rental time
     */
    public static boolean isDateTooEarly(Date date) {
        boolean isEarlier = false;
        //value not having seconds and milliseconds
        Date earliestAllowedDate = clearField(getEarliestCarRentalDate(), Calendar.MILLISECOND);
        earliestAllowedDate = clearField(earliestAllowedDate, Calendar.SECOND);


        if (date.before(earliestAllowedDate)) {
            isEarlier = true;
        }

        return isEarlier;
    }

    /**
     * Helper method to determine if the date passed in is later than the latest car rental date
     *
     * @return flag true if later than the latest car rental date
     */
    public static boolean isDateTooFar(Date date) {
        boolean isLater = false;

        if (date.after(getMaxFutureCarRentalDate())) {
            isLater = true;
        }

        return isLater;
    }

    /**
     * This method will always round the car rental time to an allowed value (:00, :30)
     */
    public static Date roundCarRentalMinutesInDate(Date time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);

        cal.set(Calendar.MINUTE,
                roundCarRentMinutes30(cal.get(Calendar.MINUTE)));

        return cal.getTime();
    }

    /**
     * Helper method for rounding minutes
     *
     * @param minutes The number of minutes for the specified field of a date
     * @return the minutes after rounding up to the next half hour
     */
    public static int roundCarRentMinutes30(int minutes) {
        // round all minutes up to the next half hour
        if (minutes < 28) {
            return 30;
        } else if (minutes < 58) {
            return 60;
        } else {
            return 90;
        }
    }

    /**
     * Helper method to determine if the date passed in is yesterday's date
     *
     * @return flag true if yesterday's date
     */
    public static boolean isDateYesterday(Date date) {
        boolean isYesterday = false;

        Calendar yesterday = Calendar.getInstance();
        clearTimeFields(yesterday);
        yesterday.add(Calendar.DATE, -1);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        clearTimeFields(cal);

        if (cal.compareTo(yesterday) == 0) {
            isYesterday = true;
        }

        return isYesterday;
    }

    public static int getDaysDuration(Date startDate, Date endDate) {
        if ((startDate != null)&&(endDate != null)) {

            Calendar startDay = getCalendarOnDate(startDate);
            clearTimeFields(startDay);
            // Both ends are forced to standard time so every day spans exactly 24 hours. Without
            // this, a midnight-to-midnight span across the spring change is 23 hours and divides
            // down to 0 days.
            startDay.set(Calendar.DST_OFFSET, 0);

            Calendar endDay = getCalendarOnDate(endDate);
            clearTimeFields(endDay);
            endDay.set(Calendar.DST_OFFSET, 0);

            long startDayTimeInMilli = startDay.getTimeInMillis();
            long endDayTimeInMilli   = endDay.getTimeInMillis();

            long diff = endDayTimeInMilli - startDayTimeInMilli;

            long daysDifference = diff / (24 * 60 * 60 * 1000);

            return (int) daysDifference;
        }

        // -1 marks a null argument; a real span can also be negative when endDate is before
        // startDate.
        return -1;
    }

    /**
     * Check the check-in and check-out dates to see if the current date falls between these two
     * dates inclusive of the checkin and checkout dates.
     *
     * @return Whether Today lies in the middle of checkin and checkout dates
     */
    public static boolean isCurrentDayInBetweenCheckinAndCheckoutDays(long checkinMilliSeconds, long checkoutMilliSeconds) {
        Calendar currentTime = Calendar.getInstance();
        clearTimeFields(currentTime);

        long currrentTimeInMilliSeconds = currentTime.getTimeInMillis();

        // Both ends are inclusive, and today's midnight is the value compared.
        if (currrentTimeInMilliSeconds >= checkinMilliSeconds
            && currrentTimeInMilliSeconds <= checkoutMilliSeconds) {
            return true;
        }

        return false;
    }

    /**
     * Gives the flag if the current time falls between the given start time and end time.
     *
     * @param startTimeStr startTime string in HH:mm:ss format
     * @param endTimeStr   endTime string in HH:mm:ss format
     * @return the flag if the current time falls between the given start time and end time.
     */
    public static boolean isCurrentTimeInBetweenGivenTimes(String startTimeStr, String endTimeStr) {
        Calendar now = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            startTime.setTime(sdf.parse(startTimeStr));
            //set the year and the day of year to the current year and day of year
            startTime.set(Calendar.YEAR, now.get(Calendar.YEAR));
            startTime.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));

            endTime.setTime(sdf.parse(endTimeStr));
            //set the year and the day of year to the current year and day of year
            endTime.set(Calendar.YEAR, now.get(Calendar.YEAR));
            endTime.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR));
        } catch (ParseException e) {
            return false;
        }

        // Both bounds are exclusive, so a window whose end is before its start, such as one
        // crossing midnight, always gives false.
        return now.after(startTime) && now.before(endTime);
    }

    /**
     * get default hotel checkin date.  if shouldAdvanceByOneDay==true, the checkin date
     * is moved back by one day
     *
     * @return checkin Date
     */
    public static Date getDefaultHotelCheckinDate(boolean shouldAdvanceByOneDay) {
        Calendar cal = Calendar.getInstance();

        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int year = cal.get(Calendar.YEAR);

        // clear() drops the time of day, so the result is local midnight. Despite the flag's name,
        // a true value moves the date one day back.
        cal.clear();
        cal.set(year, month, day);

        if (shouldAdvanceByOneDay) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }

        return cal.getTime();
    }

    /**
     * get default hotel checkout date
     *
     * @return checkout date
     */
    public static Date getDefaultHotelCheckoutDate(Date hotelCheckinDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(hotelCheckinDate);

        cal.add(Calendar.DAY_OF_MONTH, 1);

        //reset time values to avoid partial
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getDefaultCarPickupTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1);

        //reset time values to avoid partial
        cal.set(Calendar.HOUR_OF_DAY, 10);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getDefaultCarDropOffTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 2);

        //reset time values to avoid partial
        cal.set(Calendar.HOUR_OF_DAY, 10);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    public static Date getDefaultCarDropOffTime(Date pickupDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(pickupDate);
        cal.add(Calendar.DAY_OF_MONTH, 1);

        //reset time values to avoid partial
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * @return Date Upcoming Sunday or next week's Sunday if today is Sunday
     */
    public static Date getUpcomingSunday() {
        Calendar calendar = Calendar.getInstance();
        // On a Sunday this skips a full week instead of returning today.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return getDateByDays(7);
        }
        return getUpcomingDay(Calendar.SUNDAY);
    }

    public static Date getUpcomingDay(int day) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        if (today != day) {
            // Uses DAY_OF_WEEK values 1 to 7. For example, from Wednesday (4) to Sunday (1), (7 -
            // 4 + 1) % 7 = 4 days. When today already matches, the current instant is returned,
            // and the time of day is always kept.
            calendar.add(Calendar.DAY_OF_YEAR, (7 - today + day) % 7);
        }
        return calendar.getTime();
    }

    /**
    * Moves the calendar to the start of the next day at the given hour.
    *
    * @param time time to adjust
    * @param hour hour for next day.
    * @return time moved to the next day at the given hour.
    */
    public static Calendar setHourForNextDay(final Calendar time, final int hour) {
        // Mutates the given calendar. The year-end branch must come first, because December plus
        // one month would otherwise be set as month 12. For example, Dec 31 becomes Jan 1 of the
        // next year and Jan 31 becomes Feb 1.
        int oldDay = time.get(Calendar.DAY_OF_MONTH);
        int oldMonth = time.get(Calendar.MONTH);
        int oldYear = time.get(Calendar.YEAR);
        int maxDay = time.getActualMaximum(Calendar.DAY_OF_MONTH);
        int maxDays = time.getActualMaximum(Calendar.DAY_OF_YEAR);
        int day = 0;
        int month = 0;
        int year = 0;

        if (maxDays == time.get(Calendar.DAY_OF_YEAR)) {
            day = 1;
            month = 0;
            year = oldYear + 1;
        } else if (maxDay != time.get(Calendar.DAY_OF_MONTH)) {
            day = oldDay + 1;
            month = oldMonth;
            year = oldYear;
        } else {
            day = 1;
            month = oldMonth + 1;
            year = oldYear;
        }

        // clear() zeroes minutes, seconds and milliseconds, so the result is exactly hour:00 of
        // the next day.
        time.clear();
        time.set(year, month, day, hour, 0);

        return time;
    }

    /**
     * Returns the current time of day, moved ahead two minutes and rounded up to the
     * next car rental half hour, with the date fields set to zero.
     */
    public static Date makeDefaultTime() {
        Date field = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(field);
        // Only hour and minute should be read. Year 0 and day-of-year 0 are resolved leniently
        // into an out-of-range date.
        cal.set(Calendar.YEAR, 0);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_YEAR, 0);
        // The two extra minutes are added before rounding, so 10:26 becomes 10:28 and then 11:00.
        cal.add(Calendar.MINUTE, 2);
        cal.set(Calendar.MINUTE, roundCarRentMinutes30(cal.get(Calendar.MINUTE)));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * @return {@link Date} with date equal to date while time is equal to current field time
     */
    public static Date mergeDateAndTime(final Date date, final Date field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar calTime = Calendar.getInstance();
        calTime.setTime(field);

        //set the hourOfDay and Minute.
        cal.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE));
        return cal.getTime();
    }

    /**
     * @return {@link Date} with date equal to date while time is equal to current field time
     */
    public static Date mergeDateAndTimeDate(final Date date, final Date field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar calTime = Calendar.getInstance();
        calTime.setTime(field);

        //set the hourOfDay and Minute.
        cal.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE));
        return cal.getTime();
    }

    /**
     * @return {@link Calendar} with date equal to date while time is equal to current field time
     */
    public static Calendar mergeDateAndTimeCalendar(final Date date, final Date field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar calTime = Calendar.getInstance();
        calTime.setTime(field);

        //set the hourOfDay and Minute.
        cal.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE));
        return cal;
    }


    public static Date setMaximumTimeOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MILLISECOND, 999);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.HOUR_OF_DAY, 23);
        return c.getTime();
    }

    public static Date getDatePart(final Date field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(field);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date getTimePart(final Date field) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(field);
        // Same lenient date reset as makeDefaultTime; only the time of day should be read.
        cal.set(Calendar.YEAR, 0);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_YEAR, 0);
        return cal.getTime();
    }

    public static Date setField(final Date date, final int field, final int value) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(field, value);
        return cal.getTime();
    }

    public static Date getTodaysDate() {
        return new Date();
    }

    public static Date getTomorrowsDate() {
        Date todaysDate = getTodaysDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(todaysDate);
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }

    public static Calendar clearTimeFields(Calendar calendar) {
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        return calendar;
    }

    public static Date getEarliestCarRentalDate() {
        return getEarliestCarRentalCalendar().getTime();
    }

    public static Calendar getEarliestCarRentalCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, roundCarRentMinutes30(cal.get(Calendar.MINUTE)));
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return cal;
    }

    public static Date getMaxFutureCarRentalDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, CAR_MAX_DAYS_IN_ADVANCE);

        //Move back 30 minutes, so round to the nearest 30 minute
        cal.add(Calendar.MINUTE, -30);

        return roundCarRentalMinutesInDate(cal.getTime());
    }

    public static Date getMaxFutureHotelBookingDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, HOTEL_MAX_DAYS_IN_ADVANCE);

        return cal.getTime();
    }

    public static Date getDefaultEndDateFromStartDate(Date startDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.DATE, 1);

        return cal.getTime();
    }

    public static Date setNoonForDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 12);

        return cal.getTime();
    }

    public static boolean isDateToday(Date date) {
        boolean isToday = false;

        Calendar today = Calendar.getInstance();
        clearTimeFields(today);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        clearTimeFields(cal);

        if (cal.compareTo(today) == 0) {
            isToday = true;
        }

        return isToday;
    }

    /**
     * It calculates the nearest available carpickup Time according to current time. Round
     * off minutes to 30 minutes so if minutes <30 then it takes next hour otherwise it
     * takes next to next hour.
     *
     * @return the adjusted calendar
     */
    public static Calendar getNearestPickupTime(Calendar cal) {
        // Mutates and returns the caller's calendar. For example, 14:10 becomes 15:30 and 14:40
        // becomes 16:00. 22:40 becomes 00:00 next day, 23:10 also becomes 00:00 next day (not
        // 00:30), and 23:40 becomes 01:00 next day.
        if (cal.get(Calendar.MINUTE) < 30) { //if minute time is less than 30 end at the half hour
            cal.set(Calendar.MINUTE, 30);
            if (cal.get(Calendar.HOUR_OF_DAY) >= 23) {
                cal = setHourForNextDay(cal, 0); //advances a day to 12 am
            } else {
                cal.add(Calendar.HOUR, 1);
            }
        } else { // if minute time is 30 or higher end on the hour
            cal.set(Calendar.MINUTE, 0);
            if (cal.get(Calendar.HOUR_OF_DAY) >= 23) { // if hour time is 11 pm or later start a day rollover
                cal = setHourForNextDay(cal, 1); //advances a day to 1 am
            } else if (cal.get(Calendar.HOUR_OF_DAY) == 22) { //if hour time is 10pm, advance to midnight
                cal = setHourForNextDay(cal, 0); //advances a day to 12 am
            } else {
                cal.add(Calendar.HOUR, 2);
            }
        }
        return cal;
    }

    public static String getFormattedDate(Date date, String outputFormat) {
        if ((date != null) && (outputFormat != null) && (!outputFormat.isEmpty())) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
                return dateFormat.format(date);
            }
            // returning empty string instead of null since the treatment of outputFormat
            // can throw a few exceptions in addition to NPE.
            catch (NullPointerException ex) {
            }
            catch (IllegalArgumentException ex) {
            }
        }
        return "";
    }

    public static String getFormattedDate(final String dateString, final String inputFormat, final String outputFormat) {
        String parsedDate = null;

        if ((dateString != null) && (dateString.length() > 0)) {
            SimpleDateFormat sdfSource = new SimpleDateFormat(inputFormat, Locale.getDefault());
            Date date = null;
            try {
                date = sdfSource.parse(dateString);

                if (date != null) {
                    SimpleDateFormat sdfDestination = new SimpleDateFormat(outputFormat, Locale.getDefault());
                    parsedDate = sdfDestination.format(date);
                }
            } catch (ParseException e) {
                // unparsable date, null is returned
            }
        }

        return parsedDate;
    }

    public static Date getDateFromString(String date, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        Date answer = null;
        try {
            answer = df.parse(date);
        } catch (ParseException e) {
            // Returns null when parsing fails.
            e.printStackTrace();
        }
        return answer;
    }

    public static String getStringFromDate(Date date, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        return df.format(date);
    }

    public static boolean isDateAndTimeBeforeOtherDate(Date currentDate, Date otherDate) {
        boolean isDateAndTimeBefore = false;
        if ((currentDate != null) && (otherDate != null)) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentDate);

            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);

            isDateAndTimeBefore = currentCalendar.before(otherCalendar);
        }
        return isDateAndTimeBefore;
    }

    /**
     * Compare Date, Time, Minutes etc. Then return true if current date argument is before other date or is same.
     */
    public static boolean isDateAndTimeBeforeOrEqualOtherDate(Date currentDate, Date otherDate) {
        boolean isDateAndTimeBeforeOrEqual = false;
        if ((currentDate != null) && (otherDate != null)) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentDate);

            Calendar otherCalendar = Calendar.getInstance();
            otherCalendar.setTime(otherDate);

            // Null on either side gives false.
            isDateAndTimeBeforeOrEqual = ((currentCalendar.before(otherCalendar)) || (currentCalendar.getTimeInMillis() == otherCalendar.getTimeInMillis()));
        }
        return isDateAndTimeBeforeOrEqual;
    }

    public static String getformattedDate(String dateString,String outputFormat){
        String parsedDate = null;
        if(dateString != null && !TextUtils.isEmpty(dateString)){
            Date date = null;
            for (String reverseFormat : reverseFormats) {
                // A pattern that parses sets the result and stops the loop. Returns null when no
                // pattern matches.
                try {
                    SimpleDateFormat sdfSource = new SimpleDateFormat(reverseFormat, LocaleUtils.getCurrentLocale());
                    date = sdfSource.parse(dateString);
                    if(date != null)
                    {
                        SimpleDateFormat sdfDestination = new SimpleDateFormat(outputFormat, LocaleUtils.getCurrentLocale());
                        parsedDate = sdfDestination.format(date);
                        break;
                    }

                } catch (ParseException pe)
                {
                    // try the next format
                }
            }
        }
        return  parsedDate;

    }

    /**
    * Gets the corresponding time of start of the day in local timezone if provided, otherwise the time of start of the day in default time zone.
    * @param date {@link Date} The date for which the time at start of the day is required.
    * @param timeZone {@link TimeZone} The local timezone.
    * @return Local time corresponding to start of the day
    */
    public static long getLocalTimeAtStartOfDay(Date date, TimeZone timeZone) {
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }

        LocalDate localDate = new LocalDate(date.getTime(), DateTimeZone.forTimeZone(timeZone));
        BaseDateTime startOfLocalDate = localDate.toDateTimeAtStartOfDay(DateTimeZone.forTimeZone(timeZone));
        // The offset is taken at date's instant, not at midnight. The result is that local
        // midnight expressed as a UTC epoch value; for UTC-5, 05:00 UTC minus 5 hours gives 00:00
        // UTC of the same date.
        int timeDiff = timeZone.getOffset(date.getTime());// in ms
        long localStartTime = startOfLocalDate.getMillis() + timeDiff;
        return localStartTime;
    }

    public static boolean isDateBeforeOrOnDate(Date firstDate, Date secondDate) {
        boolean isDateBeforeDate = false;

        Calendar firstDateCalendar = Calendar.getInstance();
        firstDateCalendar.setTime(firstDate);
        int firstDateYear = firstDateCalendar.get(Calendar.YEAR);
        int firstDateDayOfYear = firstDateCalendar.get(Calendar.DAY_OF_YEAR);

        // Reuses the first calendar. Only year and day of year are compared, so any two times on
        // the same day give true.
        firstDateCalendar.setTime(secondDate);
        int secondDateYear = firstDateCalendar.get(Calendar.YEAR);
        int secondDateDayOfYear = firstDateCalendar.get(Calendar.DAY_OF_YEAR);

        if ((firstDateYear < secondDateYear)
                || ((firstDateYear == secondDateYear) && (firstDateDayOfYear <= secondDateDayOfYear))) {
            isDateBeforeDate = true;
        }

        return isDateBeforeDate;
    }

    public static boolean isDateBeforeOrOnDate(Date firstDate, String secondDateStr) {
        if ((firstDate == null) || (TextUtils.isEmpty(secondDateStr))) {
            return false;
        }

        Date secondDate = null;
        for (String reverseFormat : reverseFormats) {
            try {
                SimpleDateFormat sdfSource = new SimpleDateFormat(reverseFormat, LocaleUtils.getCurrentLocale());
                secondDate = sdfSource.parse(secondDateStr);
                // Stops at the first pattern that parses. When none does, the result is false.
                break;

            } catch (ParseException pe) {
                // don't do anything.  let it loop to the next format.
            }
        }

        if (secondDate != null) {
            return isDateBeforeOrOnDate(firstDate, secondDate);
        } else {
            return false;
        }
    }

    private DateTimeFormatUtils() {
        // private constructor so this class is a non-instantiable utility class
    }
}
