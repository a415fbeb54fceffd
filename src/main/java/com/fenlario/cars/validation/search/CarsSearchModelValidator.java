package com.fenlario.cars.validation.search;

import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.errors.ResultError;
import com.fenlario.validation.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Validator for car search models. Moves a return date that lies before the pickup date one year
 * ahead and resets dates that lie in the past to the model's default date.
 */
@Singleton
public class CarsSearchModelValidator implements Validator<CarSearchModel> {
    
    String location = "";
    Date pickupDate = null;
    Date returnDate = null;
    String rentalCountry = "";
    String promoCode = null;
    String currency = null;
    
    @Inject
    public CarsSearchModelValidator() {}
    
    
    @Override
    public ResultError validate(CarSearchModel model) {
        
        location = model.getPickUpTime();
        
        // validate pickup and return dates
        pickupDate = model.getCheckInDate();
        returnDate = model.getCheckOutDate();
        // Date checks run only when both dates are set. A null on either side leaves the model's
        // dates as they are.
        if (pickupDate != null && returnDate != null) {
            // In case valid pickup and return dates has been given let's do more on that.
            
            if (returnDate.before(pickupDate)) {
                // add one year to return date
                Calendar returnPlus1 = Calendar.getInstance();
                // The time of day is kept and only the year goes up by one. A return more than a
                // year before pickup is still before pickup afterwards.
                returnPlus1.setTime(returnDate);
                returnPlus1.add(Calendar.YEAR, 1);
                
                returnDate = returnPlus1.getTime();
                model.setCheckOutDate(returnDate);
            }
            
            // dates in the past are reset to the model's default date
            if (pickupDate.before(getToday()) &&
                    returnDate.before(getToday())) {
                // Both dates are in the past, so both become CarSearchModel.creationDate and
                // pickup equals return.
                pickupDate = CarSearchModel.creationDate;
                model.setCheckInDate(pickupDate);
                returnDate = CarSearchModel.creationDate;
                model.setCheckOutDate(returnDate);
            } else if (pickupDate.before(getToday()) &&
                    returnDate.after(getToday())) {
                // Only pickup is reset here. A return exactly at today's midnight is neither
                // before nor after today, so it matches neither branch.
                pickupDate = CarSearchModel.creationDate;
                model.setCheckInDate(pickupDate);
            }
        }
        
        rentalCountry = model.getPickUpLocation();
        
        // Always returns an empty ResultError. This method only adjusts the model and never
        // reports a failure.
        return new ResultError();
    }
    
    
    private Date getToday() {
        Date currentDate = Calendar.getInstance().getTime();
        // Formatting and then parsing drops the time of day, leaving midnight today in the default
        // time zone. If parsing fails, the result is null.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        String stringDate = format.format(currentDate);
        Date convertedDate = null;
        try {
            convertedDate = format.parse(stringDate);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return convertedDate;
    }
}
