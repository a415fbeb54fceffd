package com.fenlario.cars.model.validation;

import android.text.TextUtils;

import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.validation.Validator;
import com.fenlario.errors.DisplayPage;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the location, dates and deal hash of the last model passed to validate(), which overwrites
 * all four before validating, so an instance carries one call's state at a time.
 */
public class CarsSearchModelValidator implements Validator<CarSearchModel> {

    String originalLocation = "";
    Date pickUpDate = null;
    Date dropOffDate = null;
    String mDealHash = "";

    /**
     * Returns today at midnight, because formatting to "MM/dd/yyyy" and parsing back drops the
     * time of day; 14:35 becomes 00:00 of the same day. Returns null if parsing fails.
     */
    private Date getCurrentDate() {
        java.util.Date date = Calendar.getInstance().getTime();
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        String formattedDate = df.format(date);
        Date date1 = null;
        try {
            date1 = df.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Rejects with the same code for any of these: a missing date, a pick-up not before the
     * drop-off, or dates in the past or invalid. Several rejections can land on one error. The
     * passed object is returned.
     */
    private ResultError validateDates(ResultError error) {
        if (pickUpDate == null || dropOffDate == null) {
            error.rejectError("10001");
            return error;
        }

        // Check if pickUpDate is before dropoffDate.
        if (!DateTimeFormatUtils.isDateAndTimeBeforeOtherDate(pickUpDate, dropOffDate)) {
            error.rejectError("10001");
        }

        // Check if dates are in the past or they are invalid.
        if (DateTimeFormatUtils.areTimeInThePastOrInvalid(pickUpDate, dropOffDate)) {
            error.rejectError("10001");
        }

        return error;
    }

    /**
     * A non-empty deal hash sends the user to results and returns before any check, so no error is
     * rejected. Otherwise a missing location or date sends the user to the fare finder.
     */
    public ResultError validateUrlParams(ResultError error) {
        // Check deal hash first.
        if (!TextUtils.isEmpty(mDealHash) ) {
            error.setDisplayPage(DisplayPage.CAR_RESULTS);
            return error;
        }

        if (TextUtils.isEmpty(originalLocation) || pickUpDate == null || dropOffDate == null) {
            error.setDisplayPage(DisplayPage.CAR_FAREFINDER);
        }
        else {
            error.setDisplayPage(DisplayPage.CAR_RESULTS);
        }
        if (TextUtils.isEmpty(originalLocation)) {
            error.rejectError("10001");
        }

        // validateDates changes the passed error in place, so its return value is not needed.
        validateDates(error);

        // Mark the result as a validation error when anything was rejected.
        if (error.hasErrors()) {
            error.setErrorType(ErrorType.VALIDATION);
        }

        return error;
    }

    /**
     * Validate the given object.
     */
    @Override
    public ResultError validate(CarSearchModel carSearchModel) {

        originalLocation = carSearchModel.getOriginalPickUpLocation();
        pickUpDate = carSearchModel.getPickUpDate();
        dropOffDate = carSearchModel.getDropOffDate();

        if(pickUpDate != null && dropOffDate != null) {
            // Drop-off before pick-up: move the drop-off date one year ahead.
            if (dropOffDate.before(pickUpDate)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dropOffDate);
                calendar.add(Calendar.YEAR, 1);
                dropOffDate = calendar.getTime();
                carSearchModel.setDropOffDate(dropOffDate);
            }
            // Both dates are compared with today's midnight, so a time earlier today does not
            // count as before.
            if (pickUpDate.before(this.getCurrentDate()) && dropOffDate.before(this.getCurrentDate())) {
                pickUpDate = CarSearchModel.DEFAULT_DATE; //Reset PU date to default time as both PU date and drop off date are before current date
                carSearchModel.setPickUpDate(pickUpDate);

                dropOffDate = CarSearchModel.DEFAULT_DATE;
                carSearchModel.setDropOffDate(dropOffDate);

                /* scenario: pickup date before today and dropoff date after today */
            } else if (pickUpDate.before(this.getCurrentDate()) && dropOffDate.after(this.getCurrentDate())) {
                // Only the pick-up is reset here. A drop-off exactly at today's midnight is
                // neither before nor after it, so neither branch runs.
                pickUpDate = CarSearchModel.DEFAULT_DATE; //Reset PU date to default time as it is before current date
                carSearchModel.setPickUpDate(pickUpDate);
            }
        }
        // Read after the date adjustments. validateUrlParams uses it to decide whether to skip the
        // checks.
        mDealHash = carSearchModel.getDealHash();

        // validate url params.
        ResultError error = new ResultError();
        validateUrlParams(error);

        return error;
    }
}
