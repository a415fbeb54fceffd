/*
 * Validates a hotel search and adjusts its dates in place. validate copies the model's counts and
 * dates into fields, moves a check-out that falls before check-in forward a year, and replaces
 * past dates with HotelSearchModel.DEFAULT_DATE. checkResult and validateStay then read those
 * fields to collect error codes and pick the display page. checkResult relies on the state left by
 * the last validate call, and on this singleton those fields are shared across calls.
 */
package com.fenlario.hotels.validation.search;

import com.fenlario.errors.DisplayPage;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.validation.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A singleton {@code HotelSearchModelValidator} class which performs validation on a {@code HotelSearchModel}.
 */
@Singleton
public class HotelSearchModelValidator implements Validator<HotelSearchModel>
{
    String destination = "";
    int adults = 0;
    int children = 0;
    int rooms = 0;
    Date checkInDate = null;
    Date checkOutDate = null;
    
    String tripType = "";
    String filterName = null;
    String filterCode = null;
    
    @Inject
    public HotelSearchModelValidator()
    {
    }
    
    @Override
    public ResultError validate(HotelSearchModel model)
    {
       // model must not be null. Its values are copied into fields because checkResult and
       // validateStay take no model argument.
       adults = model.getAdults();
       rooms = model.getRooms();
       children = model.getChildren();
       destination = model.getDestination();
       checkInDate = model.getCheckInDate();
       checkOutDate = model.getCheckOutDate();
       
       if (checkInDate != null && checkOutDate != null)
       {
           // A check-out earlier than check-in is moved one year later, so check-in Dec 28 with
           // check-out Jan 2 of the same year becomes Jan 2 of the next year, and the model gets
           // the new date too.
           if (checkOutDate.before(checkInDate))
           {
               Calendar cal = Calendar.getInstance(); 
               cal.setTime(checkOutDate); 
               cal.add(Calendar.YEAR, 1); 
               
               checkOutDate = cal.getTime();
               model.setCheckOutDate(checkOutDate);
           }
           if (checkInDate.before(getToday()) && checkOutDate.before(getToday()))
           {
               checkInDate = HotelSearchModel.DEFAULT_DATE;
               checkOutDate = HotelSearchModel.DEFAULT_DATE;
               model.setCheckInDate(checkInDate);
               model.setCheckOutDate(checkOutDate);
               
           }
           else if (checkInDate.before(getToday()) && checkOutDate.after(getToday()))
           {
               checkInDate = HotelSearchModel.DEFAULT_DATE;
               
               model.setCheckInDate(checkInDate);
               
           }
       }
       

       
       tripType = model.getTripType();
       
       ResultError resultError = new ResultError();
       checkResult(resultError);
       
       
       return resultError;
    }
    
    
    public ResultError checkResult(ResultError validationErrors)
    {
        validationErrors = validateStay(validationErrors);
        // Any non-null trip type sends the search to the RESULTS page. Otherwise destination and
        // both dates must all be present, or HOMESCREEN is used.
        if ( (tripType != null) || (destination != null && checkOutDate != null && checkInDate != null) ) 
        {
            validationErrors.setDisplayPage(DisplayPage.RESULTS);
        }else {
            validationErrors.setDisplayPage(DisplayPage.HOMESCREEN);
        }
      
        if(validationErrors.hasErrors()){
            validationErrors.setErrorType(ErrorType.VALIDATION);
        }
        
        return validationErrors;
    }
    
    private ResultError validateStay(ResultError validationErrors)
    {
        // Each room needs at least one adult and holds at most four guests: 1 adult for 2 rooms
        // gives 20001, and 5 adults plus 4 children in 2 rooms (9 > 8) gives 20002.
        boolean isMoreThanRoom = (adults < rooms);
        // Check if the number of adults/children exceeds the maximum occupancy
        boolean exceedsMaxOccupancy = (adults + children > rooms * 4);
        
        if (isMoreThanRoom)
        {
            validationErrors.rejectError("20001");
        }
        if (exceedsMaxOccupancy)
        {
            validationErrors.rejectError("20002");
        }
        if (checkInDate != null && checkOutDate != null)
        {
            // Check if the length of stay is larger than the allowable stay
            float diff = checkOutDate.getTime() - checkInDate.getTime();
            // The millisecond gap is rounded to whole days, so Jan 1 to Jan 3 gives 2. More than
            // 30 days gives 20003, and less than 1 day, such as the same date twice, gives 20004.
            long timeInDays = Math.round(diff / (1000 * 60 * 60 * 24));
            if (timeInDays > 30)
            {
                validationErrors.rejectError("20003");
            }
            // Check if the length of stay is less than 1 day
            if (timeInDays  < 1) {
                validationErrors.rejectError("20004");
            }
            // Check if the check out date is before today
            if (checkOutDate.before(getToday() )) {
                validationErrors.rejectError("10001");
            }
            
            if (getDayOfMonth(checkInDate) >  31 || getDayOfMonth(checkOutDate) >  31 )
            {
                validationErrors.rejectError("10001");
            }
            if (getMonth(checkInDate) > 12 || getMonth(checkOutDate) > 12 )
            {
                validationErrors.rejectError("10001");
            }
           
        }
        
        return validationErrors;
        
    }
    
    private Date getToday()
    {
        // Formatting now as MM/dd/yyyy and parsing it back drops the time of day, giving midnight
        // of today in the default time zone.
        Date now = Calendar.getInstance().getTime(); 
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");  
        String checkInDateString = dateFormat.format(now);  
        Date today = null;
        try {
            today = dateFormat.parse(checkInDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
        
    }
    
    private int getDayOfMonth(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DATE);
    }
    
    private int getMonth(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH);
    }
    
    
}
