/*
 * Drives a car-rental search form: init hooks the view's click and change events to pickers and
 * the navigator's location, search and lifecycle events to updates of one shared CarSearchModel,
 * then seeds default dates and locations. Every date edit goes through datesChanged, which clamps
 * pick-up and drop-off into the allowed range, stores them, turns the navigator's search on or off
 * and pushes minimum hours, texts and dates back to the view. Searches pass the injected validator
 * before the navigator is asked to run them. init must run first, since it sets the view,
 * navigator and model that the other methods dereference.
 */
package com.fenlario.cars.farefinder.presenter;

import android.text.TextUtils;

import com.fenlario.cars.farefinder.di.subcomponent.CarsFareFinderPresenterSubcomponent;
import com.fenlario.cars.farefinder.view.ICarsFareFinderView;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.model.validation.CarsSearchModelValidator;
import com.fenlario.cars.search.api.ICarsFareFinderNavigator;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ResultError;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class CarsFareFinderPresenter implements ICarsFareFinderPresenter {

    public static final String TAG = "com.fenlario.cars.farefinder.presenter.CarsFareFinderPresenter";
    /**
     * Filled by member injection, either through the subcomponent in the injecting constructor or
     * by a member injector afterwards; attemptSearch and requestCarsSearchWithLocation call it
     * directly.
     */
    @Inject
    CarsSearchModelValidator mCarsSearchValidator;
    /**
     * Set by the activity stop event and cleared by the next start event; nothing else in this
     * class reads it.
     */
    private boolean mStopped = false;
    private CarSearchModel mCarSearchModel;
    private ICarsFareFinderNavigator mNavigator;
    private ICarsFareFinderView mView;
    /**
     * Set only when onPause runs with a view present, so onResume resets the date scroll once and
     * then clears the flag.
     */
    private boolean mNeedsDateScrollRestore = false;

    /**
     * Does no injection, so mCarsSearchValidator stays null until a member injector sets it.
     */
    protected CarsFareFinderPresenter() {

    }

    @Inject
    public CarsFareFinderPresenter(Provider<CarsFareFinderPresenterSubcomponent.Builder> builder) {
        // Building the subcomponent and injecting this fills mCarsSearchValidator during
        // construction.
        CarsFareFinderPresenterSubcomponent component = builder.get().build();
        component.inject(this);
    }

    @Override
    public void init(final ICarsFareFinderView view, ICarsFareFinderNavigator navigator, boolean isRestore, String pickupLocation, String dropoffLocation) {
        mView = view;
        mNavigator = navigator;

        // initialize the search model
        // note: this must occur prior to restoring form values.
        mCarSearchModel = new CarSearchModelImpl();
        // Runs before any handler below is attached to the view's events.
        mView.initEvents();

        mView.getPickUpLocationClickedEvent().addHandler((sender, e) -> {
            // Type 1 asks for a pick-up location; the location-changed handler below treats 1 as
            // pick-up and 2 as drop-off.
            mNavigator.launchAutoComplete(1);
        });

        mView.getDropOffLocationClickedEvent().addHandler((sender, e) -> {
            mNavigator.launchAutoComplete(2);
        });

        mView.getPickUpDateClickedEvent().addHandler((sender, e) -> {
            mView.showCalendarPicker(mCarSearchModel.getPickUpDate());
        });

        mView.getDropOffDateClickedEvent().addHandler((sender, e) -> {
            Date dropOffDate = mCarSearchModel.getDropOffDate();
            if (dropOffDate != null) {
                mView.showCalendarPicker(dropOffDate);
            } else {
                // no drop-off date selected yet, so open the picker on the pick-up date
                mView.showCalendarPicker(mCarSearchModel.getPickUpDate());
            }
        });

        mView.getDateChangedEvent().addHandler((sender, e) -> {
            // Index 0 holds the picked pick-up date and index 1 the drop-off date; a null pick-up
            // is left null here, and datesChanged then falls back to the earliest rental date.
            Date pickUpTime = (Date) e.getObjects().get(0);
            if (pickUpTime != null) {
                // the user only picks the pick-up date; the time remains the same as before.
                pickUpTime = DateTimeFormatUtils.mergeDateAndTime(DateTimeFormatUtils.getDatePart(pickUpTime), mCarSearchModel.getPickUpDate());
            }
            Date dropOffTime = (Date) e.getObjects().get(1);
            // the user only picks the drop-off date; the time remains the same as before, or if not picked before, as it is known.
            datesChanged(pickUpTime, dropOffTime, mCarSearchModel.getKnownDropOffTimePart(), true);
        });

        mView.getPickUpTimeClickedEvent().addHandler((sender, e) -> {
            // The minimum hour is only set when the pick-up is today; otherwise -1 is passed.
            mView.showTimePicker(mCarSearchModel.getPickUpDate(), 1, minPickupHour(mCarSearchModel.getPickUpDate()));
        });

        mView.getDropOffTimeClickedEvent().addHandler((sender, e) -> {
            Date dropOffTime = mCarSearchModel.getDropOffDate();
            if (dropOffTime == null) {
                dropOffTime = mCarSearchModel.getPickUpDate();
            }
            // Drop-off's minimum hour is the pick-up hour when both fall on the same day, e.g.
            // pick-up 14:30 with a same-day drop-off gives 14.
            mView.showTimePicker(dropOffTime, 2, minDropOffHour(mCarSearchModel.getPickUpDate(), dropOffTime));
        });

        mView.getPickUpTimeChangedEvent().addHandler((sender, e) -> {
            // A null or empty payload is ignored, leaving the model unchanged.
            if (e.getObjects() != null && e.getObjects().size() != 0) {
                Date pickUpTime = (Date) e.getObjects().get(0);
                // only want to override the time part, not the date
                Date date = DateTimeFormatUtils.mergeDateAndTime(mCarSearchModel.getPickUpDate(), DateTimeFormatUtils.getTimePart(pickUpTime));

                // check if the new selected pick up time is earlier than minimum required
                // if yes, reset the pick up time to the minimum
                if (date.before(DateTimeFormatUtils.getEarliestCarRentalDate())) {
                    date = DateTimeFormatUtils.getEarliestCarRentalDate();
                    mView.setPickUpTimeText(date);
                }

                // A null time part keeps the stored drop-off as it is.
                datesChanged(date, mCarSearchModel.getDropOffDate(), null, true);
            }
        });

        mView.getDropOffTimeChangedEvent().addHandler((sender, e) -> {
            if (e.getObjects() != null && e.getObjects().size() != 0) {
                Date dropOffTime = (Date) e.getObjects().get(0);
                // The stored drop-off keeps its day and takes the picked time through
                // datesChanged's merge; when no drop-off date exists yet, the time is kept as the
                // known drop-off time part instead.
                datesChanged(mCarSearchModel.getPickUpDate(), mCarSearchModel.getDropOffDate(),
                        DateTimeFormatUtils.getTimePart(dropOffTime), true);
            }
        });

        mView.getCloseClickedEvent().addHandler((sender, e) -> {
            mNavigator.close();
        });

        // Payload: index 0 is the location and index 1 the type; a third item is an extra drop-off
        // location, while four or five items carry pick-up and drop-off dates at 2 and 3 and an
        // optional drop-off location at 4.
        mNavigator.getLocationChangedEvent().addHandler((sender, e) -> {
            if (e.getObjects() == null || e.getObjects().size() == 0) {
                Logger.e(TAG, "Error: mNavigator.locationChanged: incorrect argument length.");
                return;
            }

            List<Object> result = e.getObjects();

            String location = (String) result.get(0);
            // The cast unboxes an Integer, so any other object at index 1 throws
            // ClassCastException.
            int locationType = (int) result.get(1);
            if (1 == locationType) {
                pickUpLocationChanged(location);
                if (!mCarSearchModel.isUserSelectedDropOffLocation()) {
                    // we update drop-off location to the same as pick up because user didn't change it themselves
                    dropOffLocationChangedSameAsPickUp();
                }
            } else if (2 == locationType) {
                // the default drop-off text means the drop-off location is the same as pick up
                if (location.toLowerCase(Locale.getDefault()).equals(CarSearchModelImpl.DEFAULT_ORIGINAL_DROP_OFF_LOCATION.toLowerCase(Locale.getDefault())))
                    dropOffLocationChangedSameAsPickUp();
                else
                    dropOffLocationChanged(location);
            } else {
                Logger.e(TAG, "Error: location changed error: cannot tell if the location is for pickup or dropoff.");
                return;
            }

            // Extra arguments are only read for types 1 and 2, because any other type returns
            // above.
            int numOfArgs = result.size();
            if (numOfArgs == 3) {
                String passedInLoc = (String) result.get(2);
                // A third item that differs from the chosen location, ignoring case, becomes the
                // drop-off and marks it as user-selected.
                if (passedInLoc != null && !passedInLoc.equalsIgnoreCase(location)) {
                    dropOffLocationChanged(passedInLoc);
                }
            } else if (numOfArgs >= 4) {
                Date pickupDate = (Date) result.get(2);
                Date dropoffDate = (Date) result.get(3);

                Date now = new Date();
                // Passed dates skip calendar scrolling, and a pick-up not later than now leaves
                // the current dates in place.
                if (pickupDate.compareTo(now) > 0)  // if passed in date is in future than now
                    datesChanged(pickupDate, dropoffDate, null, false);

                // a fifth argument carries a separate drop-off location
                if (numOfArgs == 5) {
                    String passedInDropoffLocation = (String) result.get(4);
                    dropOffLocationChanged(passedInDropoffLocation);
                } else { // otherwise drop off is the same as pick up
                    dropOffLocationChangedSameAsPickUp();
                }
            }
            mView.restoreTooltip();
        });

        mNavigator.getSearchClickedEvent().addHandler((sender, e) -> {
            attemptSearch();
        });

        // The view is told to stop before the stopped flag is set.
        mNavigator.getActivityStopEvent().addHandler((sender, e) -> {
            mView.onStop();
            mStopped = true;
        });

        mNavigator.getActivityStartEvent().addHandler((sender, e) -> {
            if (mStopped) {
                mStopped = false;
            }
        });

        // initialize default pick up, drop off dates.
        initPickUpDropOffDates(isRestore);
        // set the text boxes for pick up and drop off times
        mView.setPickUpTimeText(mCarSearchModel.getPickUpDate());
        mView.setDropOffTimeText(mCarSearchModel.getDropOffDate());

        // initialize location fields
        if (pickupLocation == null || pickupLocation.isEmpty()) {
            // A null or empty location shows the default text and leaves the model untouched.
            mView.setDefaultPickUpLocationText();
        } else {
            // On restore only the text is set; otherwise pickUpLocationChanged also writes the
            // location into the model.
            if (isRestore) {
                mView.setPickUpLocationText(pickupLocation);
            } else {
                pickUpLocationChanged(pickupLocation);
            }
        }

        if (dropoffLocation == null || dropoffLocation.isEmpty()) {
            mView.setDefaultDropOffLocationText();
        } else {
            if (isRestore) {
                mView.setDropOffLocationText(dropoffLocation);
            } else {
                // dropOffLocationChanged marks the drop-off as user-selected, so later pick-up
                // changes no longer copy over to the drop-off.
                dropOffLocationChanged(dropoffLocation);
            }
        }

        // show tooltip if needed
        mView.restoreTooltip();
    }

    @Override
    public void updateViewAndCarSearchModel(CarSearchModel carSearchModel) {

        // Replaces the model outright; all handlers registered in init read this field, so they
        // act on the new instance from now on.
        mCarSearchModel = carSearchModel;

        mView.setPickUpLocationText(mCarSearchModel.getOriginalPickUpLocation());

        if (!TextUtils.isEmpty(mCarSearchModel.getOriginalDropOffLocation())) {
            mView.setDropOffLocationText(mCarSearchModel.getOriginalDropOffLocation());
        } else {
            // An empty drop-off shows the default text, the same text the location handler reads
            // as "same as pick-up".
            mView.setDropOffLocationText(CarSearchModelImpl.DEFAULT_ORIGINAL_DROP_OFF_LOCATION);
        }

        // If either date is missing, initPickUpDropOffDates(false) overwrites both dates on the
        // new model, starting from now.
        if (mCarSearchModel.getPickUpDate() != null && mCarSearchModel.getDropOffDate() != null) {
            mView.setDates(mCarSearchModel.getPickUpDate(), mCarSearchModel.getDropOffDate(), false);
        } else {
            // if either date is missing, fall back to the default dates
            initPickUpDropOffDates(false);
        }

        // set the text boxes for pick up and drop off times
        mView.setPickUpTimeText(mCarSearchModel.getPickUpDate());
        mView.setDropOffTimeText(mCarSearchModel.getDropOffDate());

        // show tooltip if needed
        mView.restoreTooltip();

        // update calendar
        mView.updateCalendarDates(mCarSearchModel.getPickUpDate(), mCarSearchModel.getDropOffDate(), false);
    }

    @Override
    public void setSearchType(String type) {
        mCarSearchModel.setSearchType(type);
    }

    @Override
    public void requestCarsSearchWithLocation(double latitude, double longitude) {
        mCarSearchModel.setLatitude(latitude);
        mCarSearchModel.setLongitude(longitude);
        // Coordinates are set before validation, and failures go to the navigator's notifyError
        // instead of a search.
        ResultError errors = mCarsSearchValidator.validate(mCarSearchModel);
        if (errors.hasErrors()) {
            mNavigator.notifyError(errors);
        } else {
            // search
            mNavigator.search(mCarSearchModel);
        }
    }

    @Override
    public void onPause() {
        // The null check lets onPause run before init without effect.
        if (mView != null) {
            mView.hideTooltip();
            mNeedsDateScrollRestore = true;
        }
    }

    @Override
    public void onResume() {
        if (mView != null && mNeedsDateScrollRestore) {
            mView.resetDateScroll();
            mNeedsDateScrollRestore = false;
        }
    }

    /**
     * Either computes fresh dates from the clock and writes them to the model, or on restore
     * reuses the model's dates, then pushes minimum hours, time texts and dates to the view.
     */
    public void initPickUpDropOffDates(boolean isRestore) {
        // from current time to the future
        Calendar calendar = Calendar.getInstance();
        // When the model's pick-up hour is 22 or later and today is the last day of the year or
        // month, the base moves to midnight on the first of the next year or month; the year test
        // comes first because 31 December also ends a month. Otherwise the base stays the current
        // time.
        if (isDateRestricted(mCarSearchModel.getPickUpDate())) {
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            if (calendar.getActualMaximum(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                // set pick up date to the first day of next year
                calendar.clear();
                calendar.set(currentYear + 1, 0, 1);
            } else if (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                // set pick up date to the first day of next month
                calendar.clear();
                calendar.set(currentYear, currentMonth + 1, 1);
            }
        }
        Date date;
        if (isRestore) {
            date = mCarSearchModel.getPickUpDate();
        } else {
            // The base time is rounded with roundCarRentalMinutesInDate before it is stored as the
            // pick-up.
            date = DateTimeFormatUtils.roundCarRentalMinutesInDate(calendar.getTime());
            mCarSearchModel.setPickUpDate(date);
        }
        Date dropOffDate = null;
        if (isRestore) {
            dropOffDate = mCarSearchModel.getDropOffDate();
        } else {
            calendar.setTime(date);
            // The default drop-off is exactly one day after pick-up, e.g. 10:30 on the 5th gives
            // 10:30 on the 6th.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            dropOffDate = calendar.getTime();
            mCarSearchModel.setDropOffDate(dropOffDate);
        }

        // On restore the model's dates may be null; minPickupHour and minDropOffHour then return
        // -1.
        int[] hours = getMinHours(date, dropOffDate);
        mView.setMinHours(hours[0], hours[1]);
        mView.setPickUpTimeText(date);
        mView.setDropOffTimeText(dropOffDate);
        mView.setDates(date, dropOffDate, false);
        mView.restoreTooltip();
    }

    private void attemptSearch() {

        if(mCarsSearchValidator == null) {
            Logger.e(TAG, "Error: attemptSearch: cars search validator is null.");
        }

        if(mCarSearchModel == null) {
            Logger.e(TAG, "Error: attemptSearch: car search model is null.");
        }

        // A validation failure is only logged, with no navigator call, unlike
        // requestCarsSearchWithLocation, which reports errors.
        if (mCarsSearchValidator.validate(mCarSearchModel).hasErrors()) {
            Logger.e(TAG, "Error: attemptSearch: car search model did not pass validation.");
        } else if (mCarSearchModel.isCurrentLocationSearch()) {
            mNavigator.requestLocationSearch(mCarSearchModel);
        } else {
            // search
            mNavigator.search(mCarSearchModel);
        }


    }

    /**
     * Order of steps: clamp pick-up to the earliest or latest rental date, merge the known
     * drop-off time, keep drop-off no earlier than pick-up and not too far, store both, then
     * enable search only when a drop-off exists and refresh the view.
     */
    private void datesChanged(Date pickupTime, Date dropoffDate, Date knownDropOffTimePart, boolean scrollCalendar) {
        // A null or too-early pick-up becomes the earliest rental date.
        if (pickupTime == null || DateTimeFormatUtils.isDateTooEarly(pickupTime)) {
            pickupTime = DateTimeFormatUtils.getEarliestCarRentalDate();
        }
        // A pick-up that is too far sets both dates to the maximum, discarding the given drop-off.
        if (DateTimeFormatUtils.isDateTooFar(pickupTime)) {
            pickupTime = DateTimeFormatUtils.getMaxFutureCarRentalDate();
            dropoffDate = DateTimeFormatUtils.getMaxFutureCarRentalDate();
        }

        mCarSearchModel.setPickUpDate(pickupTime);
        // Keeps the drop-off's day with the known time, e.g. 8 May 09:00 with a known 17:00
        // becomes 8 May 17:00.
        if (dropoffDate != null && knownDropOffTimePart != null) {
            dropoffDate = DateTimeFormatUtils.mergeDateAndTime(DateTimeFormatUtils.getDatePart(dropoffDate), knownDropOffTimePart);
        }
        if(dropoffDate != null) {
            if (pickupTime.after(dropoffDate)) {
                // drop-off cannot be before pick-up, so move it to the pick-up time.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(pickupTime);
                // The drop-off becomes a new Date equal to the pick-up.
                dropoffDate = calendar.getTime();
            }

            if (DateTimeFormatUtils.isDateTooFar(dropoffDate)) {
                dropoffDate = DateTimeFormatUtils.getMaxFutureCarRentalDate();
            }
        }

        mCarSearchModel.setDropOffDate(dropoffDate);
        // Without a drop-off date, the time part is stored and shown alone, so a later date pick
        // can merge with it through getKnownDropOffTimePart.
        if(dropoffDate == null && knownDropOffTimePart != null) {
            mCarSearchModel.setKnownDropOffTimePart(knownDropOffTimePart);
            mView.setDropOffOnlyTimePart(knownDropOffTimePart);
        }

        // Search is enabled only when a drop-off date exists.
        if(dropoffDate != null) {
            mNavigator.enableSearch();
        } else {
            mNavigator.disableSearch();
        }

        int[] hours = getMinHours(pickupTime, dropoffDate);
        mView.setMinHours(hours[0], hours[1]);
        mView.setPickUpTimeText(pickupTime);
        mView.setDropOffTimeText(dropoffDate);

        mView.setDates(pickupTime, dropoffDate, scrollCalendar);

        // show tooltip if needed
        mView.restoreTooltip();
    }

    /**
     * Returns the pick-up minimum hour at index 0 and the drop-off minimum hour at index 1, each
     * -1 when no minimum applies.
     */
    private int[] getMinHours(Date pickupDate, Date dropoffDate) {
        int minPickupHour = minPickupHour(pickupDate);
        int minDropoffHour = minDropOffHour(pickupDate, dropoffDate);
        return new int[] {minPickupHour, minDropoffHour};
    }

    /**
     * For a pick-up today the minimum is the hour of the earliest rental date, e.g. an earliest
     * date of 16:00 gives 16.
     */
    private int minPickupHour(Date pickupTime) {
        int pickupMinHour = -1;
        if (isToday(pickupTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(DateTimeFormatUtils.getEarliestCarRentalDate());
            pickupMinHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        return pickupMinHour;
    }

    private int minDropOffHour(Date pickupTime, Date dropoffTime) {
        int dropoffMinHour = -1;
        if (isSameDay(pickupTime, dropoffTime)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pickupTime);
            dropoffMinHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        return dropoffMinHour;
    }

    /**
     * Compares year and day-of-year in the default calendar; null gives false.
     */
    private boolean isToday(Date date) {
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        int currDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(date);
        int inputYear = calendar.get(Calendar.YEAR);
        int inputDay = calendar.get(Calendar.DAY_OF_YEAR);

        if (currYear == inputYear && currDay == inputDay) {
            return true;
        }
        return false;
    }

    /**
     * Null on either side gives false, so a missing drop-off gets -1 from minDropOffHour.
     */
    private boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(date2);
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        if (year1 == year2 && day1 == day2) {
            return true;
        }
        return false;
    }

    private void pickUpLocationChanged(String location) {
        mCarSearchModel.setOriginalPickUpLocation(location);
        mView.setPickUpLocationText(location);
    }

    private void dropOffLocationChangedSameAsPickUp() {
        // A null drop-off location stands for "same as pick-up"; the user-selected flag is not
        // cleared.
        mCarSearchModel.setOriginalDropOffLocation(null);
        mView.setDefaultDropOffLocationText();
    }

    private void dropOffLocationChanged(String location) {
        mCarSearchModel.setOriginalDropOffLocation(location);
        // Once set, pick-up changes stop being copied to the drop-off in the location handler.
        mCarSearchModel.setIsUserSelectedDropOffLocation();
        mView.setDropOffLocationText(location);
    }

    /**
     * True when the hour is 22 or later; a null date is logged and gives false.
     */
    private boolean isDateRestricted(Date date) {
        if (date == null) {
            Logger.e(TAG, "Error: isDateRestricted: date is null");
            return false;
        }

        Calendar calendar = DateTimeFormatUtils.getCalendarOnDate(date);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay >= 22)
            return true;
        else
            return false;
    }
}
