/*
 * Drives the hotel fare-finder search form. init binds a view and a navigator, picks or builds the
 * search model, and registers handlers on their events that edit the model and refresh the view. A
 * location pick is cached whole and copied into the model by updateModel only when search is
 * clicked; attemptSearch then validates it and routes to an error, a post-midnight warning or the
 * search itself. Post-midnight mode is worked out from the clock on each call against a configured
 * end time, and it shapes both the default dates and search routing. init must run before any
 * method that uses mView, mNavigator or mHotelSearchModel without a null check.
 */
package com.fenlario.hotels.farefinder.presenter;

import android.content.Context;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEvent;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.farefinder.api.IHotelFareFinderNavigator;
import com.fenlario.hotels.farefinder.di.subcomponent.HotelFareFinderPresenterSubComponent;
import com.fenlario.hotels.farefinder.view.IHotelFareFinderView;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.validation.HotelSearchModelValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class HotelFareFinderPresenter implements IHotelFareFinderPresenter {

    /**
     * Log tag for the Logger.e calls below.
     */
    public static final String TAG = HotelFareFinderPresenter.class.getName();

    /**
     * Set by the subcomponent injection in the constructor; HotelFareFinderPresenter_Factory sets
     * it again afterwards.
     */
    @Inject protected HotelSearchModelValidator mHotelSearchValidator;
    @Inject IHwOmnitureHelper mTrackingHelper;

    /**
     * Null until init runs; also cast to Context for the tracking calls, so the navigator passed
     * to init must be a Context.
     */
    private IHotelFareFinderNavigator mNavigator;
    private IHotelFareFinderView mView;
    /**
     * Working model that every handler edits; updateViewWithModifiedSearchCritera replaces it with
     * the caller's object.
     */
    private HotelSearchModelDataObject mHotelSearchModel;
    private boolean mStopped = false;
    /**
     * Arguments of the last location-changed event, held until the next search click applies them
     * in updateModel.
     */
    private HwEventArgs pendingModelUpdate;
    /**
     * Set on pause and cleared on the following resume, so the date scroll resets once per pause.
     */
    private boolean mNeedsDateScrollRestore = false;

    /**
     * Computed from the clock at each call, so it flips when the clock passes the end time while
     * the process lives.
     */
    private static boolean postMidnightModeNow() {
        // Parses POST_MIDNIGHT_END_TIME as HH:mm:ss, moves it onto today's date and checks now
        // against the span from today's midnight to that time. If the end time were 04:00:00,
        // 02:30 gives true and 05:00 gives false. An unparsable value gives false.
        Calendar now = Calendar.getInstance();
        Calendar postMidnightEndTime = Calendar.getInstance();
        Calendar nowMidnight = Calendar.getInstance();
        // Zeroing every field below the day gives local midnight of today as the lower bound.
        nowMidnight.set(Calendar.MILLISECOND, 0);
        nowMidnight.set(Calendar.SECOND, 0);
        nowMidnight.set(Calendar.MINUTE, 0);
        nowMidnight.set(Calendar.HOUR_OF_DAY, 0);

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            Date parsedEndTime = sdf.parse(LeanPlumVariables.POST_MIDNIGHT_END_TIME);
            // The parsed Date falls on the epoch day, so YEAR and DAY_OF_YEAR are copied from
            // today to compare times within the same day.
            postMidnightEndTime.setTime(parsedEndTime);
            postMidnightEndTime.set(Calendar.YEAR, nowMidnight.get(Calendar.YEAR));
            postMidnightEndTime.set(Calendar.DAY_OF_YEAR, nowMidnight.get(Calendar.DAY_OF_YEAR));

        } catch (ParseException e) {
            return false;
        }

        // Both bounds are strict, so exactly 00:00:00.000 and the end time itself are outside the
        // mode.
        return now.after(nowMidnight) && now.before(postMidnightEndTime);
    }

    @Inject
    public HotelFareFinderPresenter(Provider<HotelFareFinderPresenterSubComponent.Builder> componentBuilderProvider) {
        // Injects the validator and tracking helper into this instance before the constructor
        // returns.
        componentBuilderProvider.get()
                .build()
                .inject(this);
    }

    /**
     * Registers every handler here, so calling init twice would add each handler twice to the same
     * events.
     */
    @Override
    public void init(IHotelFareFinderView view, IHotelFareFinderNavigator navigator,
            HotelSearchModelDataObject searchModel, String destination, String gaia, LatLong latLong) {
        // Both must be set before initStartAndEndDates, which uses mView and mNavigator.
        this.mView = view;
        this.mNavigator = navigator;

        // A null model gets today-based defaults; a passed model keeps its dates unless either one
        // is missing.
        if (searchModel == null) {
            mHotelSearchModel = new HotelSearchModelDataObject();
            initStartAndEndDates();
        } else {
            mHotelSearchModel = searchModel;
            Date checkInDate = mHotelSearchModel.getCheckInDate();
            Date checkOutDate = mHotelSearchModel.getCheckOutDate();
            if (checkInDate == null || checkOutDate == null) {
                mHotelSearchModel.setCheckInDate(HotelSearchModel.DEFAULT_DATE);
                // Missing either date resets both, so check-in and check-out never mix a real date
                // with a default.
                mHotelSearchModel.setCheckOutDate(HotelSearchModel.DEFAULT_DATE);
            }
            mView.setDates(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate(), false);
        }

        // Evaluated only here, so the view keeps this flag even if the clock later leaves the
        // window.
        mView.setPostMidnightMode(isPostMidnightMode());
        // Runs before any get...Event call below, whose handlers attach to these events.
        mView.initEvents();

        // set up the top level buttons
        mView.getDateChangedEvent().addHandler((sender, args) -> {
            // Index 0 holds the new start date and index 1 the end date; userChanged true keeps
            // the tooltip from being restored.
            Date sd = (Date)args.getObjects().get(0);
            Date ed = (Date)args.getObjects().get(1);
            datesChanged(sd, ed, true);
        });

        mView.getLocationClickedEvent().addHandler((sender, args) -> mNavigator.launchAutoComplete());

        /* Setup Calendar Click Listeners */
        mView.getStartDateClickedEvent().addHandler((sender, args) -> mView.showCalendarPicker(mHotelSearchModel.getCheckInDate()));

        mView.getEndDateClickedEvent().addHandler((sender, args) -> mView.showCalendarPicker(mHotelSearchModel.getCheckOutDate()));

        /* Setup Reservation Info Numeric Pickers */
        mView.getNumberRoomsChangedEvent().addHandler((sender, args) -> {
            // Each picker writes one count to the model and then redraws the text from all three
            // model counts.
            mHotelSearchModel.setRooms((Integer)args.getObjects().get(0));
            mView.setReservationInfoText(mHotelSearchModel.getRooms(), mHotelSearchModel.getAdults(), mHotelSearchModel.getChildren());
        });

        mView.getNumberAdultsChangedEvent().addHandler((sender, args) -> {
            mHotelSearchModel.setAdults((Integer)args.getObjects().get(0));
            mView.setReservationInfoText(mHotelSearchModel.getRooms(), mHotelSearchModel.getAdults(), mHotelSearchModel.getChildren());
        });

        mView.getNumberChildrenChangedEvent().addHandler((sender, args) -> {
            mHotelSearchModel.setChildren((Integer)args.getObjects().get(0));
            mView.setReservationInfoText(mHotelSearchModel.getRooms(), mHotelSearchModel.getAdults(), mHotelSearchModel.getChildren());
        });

        mView.getReservationInfoViewClickedEvent().addHandler((sender, args) -> mView.showReservationInfoPickers(mHotelSearchModel.getRooms(), mHotelSearchModel.getAdults(), mHotelSearchModel.getChildren()));

        // will be null if not supported
        IHwEvent obj = mView.getTravelPurposeChangedEvent();
        // A null event means travel purpose is not offered, and no handler is added.
        if (obj != null) {
            obj.addHandler((sender, args) -> {
                List<Object> objects = args.getObjects();
                if (objects != null && !objects.isEmpty()) {
                    // A value of 1 is tracked as "business"; any other value is tracked as
                    // "leisure".
                    int travelPurpose = (int)objects.get(0);
                    // Sets state, sends one tracking call with evar 12, then clears the vars so
                    // they don't leak into later tracking; the purpose is stored only after that.
                    mTrackingHelper.setAppState((Context) mNavigator, mNavigator.getOmnitureAppState());
                    String type = (travelPurpose == 1) ? "business" : "leisure";
                    mTrackingHelper.setEvar((Context) mNavigator, 12, "travel-type:hotel:" + type);
                    mTrackingHelper.track((Context) mNavigator);
                    mTrackingHelper.clearVars((Context) mNavigator);

                    mHotelSearchModel.setTravelPurposeState(travelPurpose);
                }
            });
        }

        // set up navigator events
        mNavigator.getSearchClickedEvent().addHandler((sender, args) -> {
            // Pending location data must reach the model before validation, so updateModel runs
            // first.
            updateModel();
            attemptSearch();
        });

        // Expected argument order: 0 destination, 1 full name, 2 search type, 3 gaia, 4 LatLong, 5
        // start date, 6 end date, 7 rooms, 8 adults, 9 children, and an optional 10 search
        // LatLong.
        mNavigator.getLocationChangedEvent().addHandler((sender, args) -> {
            List<Object> objects = args.getObjects();
            int size = objects.size();
            if (size == 0) {
                Logger.e(TAG, "Error: HotelFareFinderPresenter: mNavigator.locationChanged: object list is empty.");
                return;
            }

            String destination1 = (String)objects.get(0);
            mView.setLocationText(destination1);
            // Dates reach the model now through datesChanged, but counts 7 to 9 update only the
            // text here; the model gets them in updateModel.
            if (size >= 10) {
                Date sd = (Date)objects.get(5);
                Date ed = (Date)objects.get(6);
                int rooms = (int)objects.get(7);
                int adults = (int)objects.get(8);
                int children = (int)objects.get(9);
                datesChanged(sd, ed, false);
                mView.setReservationInfoText(rooms, adults, children);
            }

            // A later event replaces the cached one, so only the last pick before a search click
            // is applied.
            cacheModelData(args);

            mView.restoreTooltip();
        });

        mNavigator.getActivityStopEvent().addHandler((sender, args) -> {
            mView.onStop();
            mStopped = true;
        });

        mNavigator.getActivityStartEvent().addHandler((sender, args) -> {
            if (mStopped) {
                mStopped = false;
            }
        });

        // Runs after the model setup, so the text shows the default counts even when a model with
        // other counts was passed in.
        mView.setDefaultLocationText();
        mView.setReservationInfoText(HotelSearchModelDataObject.DEFAULT_ROOMS, HotelSearchModelDataObject.DEFAULT_ADULTS, HotelSearchModelDataObject.DEFAULT_CHILDREN);

        mView.restoreTooltip();

        // Set last so that a passed destination replaces the default location text just set.
        if (destination != null) {
            mHotelSearchModel.setDestinationWithGaia(destination, gaia, latLong);
            mView.setLocationText(destination);
        }
    }

    private void cacheModelData(HwEventArgs args) {
        pendingModelUpdate = args;
    }

    /**
     * With a cached event, copies its fields into the model; with none, re-applies the model's own
     * destination with gaia and coordinates or without them. The cache is cleared at the end.
     */
    private void updateModel() {
        if (pendingModelUpdate != null) {
            List<Object> objects = pendingModelUpdate.getObjects();
            int count = objects.size();
            // The location handler returns before caching an empty list, so this branch is reached
            // only if the cached list was emptied later.
            if (count == 0) {
                Logger.e(TAG, "Error: HotelFareFinderPresenter: mNavigator.locationChanged: object list is empty.");
                return;
            }

            // A non-empty list must carry indices 0 to 4, or these reads throw
            // IndexOutOfBoundsException.
            String destination = (String) objects.get(0);
            String destinationFullName = (String) objects.get(1);
            String locationSearchType = (String) objects.get(2);
            String gaia = (String) objects.get(3);
            LatLong latLong = (LatLong) objects.get(4);

            mHotelSearchModel.setDestinationWithGaia(destination, destinationFullName, gaia, latLong);
            mHotelSearchModel.setLocationSearchType(locationSearchType);

            // Dates 5 and 6 are not read again because datesChanged already stored them when the
            // event arrived.
            if (count >= 10) {
                int rooms = (int)objects.get(7);
                int adults = (int)objects.get(8);
                int children = (int)objects.get(9);
                mHotelSearchModel.setRooms(rooms);
                mHotelSearchModel.setAdults(adults);
                mHotelSearchModel.setChildren(children);
            }
            if (count >= 11) {
                // Overrides the model coordinates, narrowed to float precision, only when index 10
                // exists and is non-null.
                LatLong searchLatLong = (LatLong) objects.get(10);
                if (searchLatLong != null) {
                    mHotelSearchModel.setLatitude(searchLatLong.getLatitude().floatValue());
                    mHotelSearchModel.setLongitude(searchLatLong.getLongitude().floatValue());
                }
            }
        } else {
            if (mHotelSearchModel.isGaiaSearch()) {
                // Both must be non-zero to keep coordinates, so a stored latitude of 0 with
                // longitude 12.5 passes null instead.
                if (mHotelSearchModel.getLatitude() != 0 && mHotelSearchModel.getLongitude() != 0) {
                    mHotelSearchModel.setDestinationWithGaia(mHotelSearchModel.getDestination(), mHotelSearchModel.getDestinationFullName(), mHotelSearchModel.getGaia(), new LatLong(Double.valueOf(mHotelSearchModel.getLatitude()), Double.valueOf(mHotelSearchModel.getLongitude())));
                } else {
                    mHotelSearchModel.setDestinationWithGaia(mHotelSearchModel.getDestination(), mHotelSearchModel.getDestinationFullName(), mHotelSearchModel.getGaia(), null);
                }
            } else {
                // Non-gaia searches drop both gaia and coordinates.
                mHotelSearchModel.setDestinationWithGaia(mHotelSearchModel.getDestination(), mHotelSearchModel.getDestinationFullName(), null, null);
            }
        }

        // Cleared so a second search without a new location takes the re-apply branch.
        pendingModelUpdate = null;
    }

    /**
     * Initialize start date and end dates to default values at app launch.
     */
    private void initStartAndEndDates() {
        // Check-in is local midnight today, or yesterday when in post-midnight mode and launched
        // from a post-midnight booking. Check-out is one day after check-in; at 01:30 on day D
        // inside the window, the dates are D-1 and D.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        // clear() wipes the time fields too, so set(year, month, day) yields exactly 00:00:00.000.
        calendar.clear();
        calendar.set(year, month, day);

        if (isPostMidnightMode() && mNavigator.isLaunchedFromPostMidnightBooking()) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        mHotelSearchModel.setCheckInDate(calendar.getTime());
        // add() carries over month and year ends, so check-in on the last day of a year gives
        // check-out on the next year's first day.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        mHotelSearchModel.setCheckOutDate(calendar.getTime());

        mView.setDates(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate(), false);
    }


    /**
     * sd must be non-null because Calendar.setTime throws on null. A null ed disables search and
     * leaves the model's check-out at its old value, while the view still gets the null.
     */
    private void datesChanged(Date sd, Date ed, boolean userChanged) {
        /* Initialize Calendars */
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(sd);
        if (ed != null) {
            /* Enable Search Button */
            mNavigator.enableSearch();
        } else {
            /* Disable Search Button */
            mNavigator.disableSearch();
        }

        mHotelSearchModel.setCheckInDate(sd);

        if (ed != null) {
            mHotelSearchModel.setCheckOutDate(ed);
        }

        mView.setDates(sd, ed, userChanged);
        // Only programmatic changes, such as a location event carrying dates, bring the tooltip
        // back.
        if (!userChanged) {
            mView.restoreTooltip();
        }
    }

    /**
     * Are these the same day?
     */
    private boolean isSameDay(Date a, Date b) {
        // Null on either side counts as different days; otherwise year and day of year are
        // compared in the default time zone, so the times of day are ignored.
        if (a == null || b == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(a);
        int year1 = cal1.get(Calendar.YEAR);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(b);
        int year2 = cal2.get(Calendar.YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        return (year1 == year2 && day1 == day2);
    }

    @Override
    public void setSearchType(String searchType) {
        mHotelSearchModel.setSearchType(searchType); 
    }

    /**
     * Validates with the mode flag rather than isPostMidnightSearch and hands off to
     * navigator.search without running updateModel, so any cached location event is not applied
     * here.
     */
    @Override
    public void requestHotelSearchWithLocation(double latitude, double longitude) {
         mHotelSearchModel.setLatitude(latitude);
         mHotelSearchModel.setLongitude(longitude);

         final ResultError result = mHotelSearchValidator.validate(mHotelSearchModel, isPostMidnightMode());
         if (result.hasErrors()) {
             mNavigator.notifyError(result);
         } else {
             mNavigator.search(mHotelSearchModel);
         }
    }

    /**
     * Stores the caller's object, not a copy, so the resets below and every later edit also change
     * the caller's model.
     */
    @Override
    public void updateViewWithModifiedSearchCritera(HotelSearchModelDataObject hotelSearchModel) {
        mHotelSearchModel = hotelSearchModel;

        // Clears fields tied to the previous search's result so they aren't reused with the
        // modified criteria.
        mHotelSearchModel.setResolvedDestination(null);
        mHotelSearchModel.setAnalyticsLocation(null);
        mHotelSearchModel.setUggbounds(null);
        mHotelSearchModel.setIsDynamicMapSearch(false);
        mHotelSearchModel.setDealHash(null);

        // If either date is missing, both are replaced by the launch defaults.
        if (hotelSearchModel.getCheckInDate() != null && hotelSearchModel.getCheckOutDate() != null) {
            mView.setDates(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate(), false);
        } else {
            Logger.e(TAG, "Invalid CheckInDate/CheckOutDate in hotelSearchModelDataObject");
            // Set to default dates
            initStartAndEndDates();
        }
        mView.setLocationText(mHotelSearchModel.getDestination());

        mView.restoreTooltip();

        mView.setReservationInfoText(hotelSearchModel.getRooms(),hotelSearchModel.getAdults(),hotelSearchModel.getChildren());
        mView.setReservationInfoView(hotelSearchModel.getRooms(),hotelSearchModel.getAdults(),hotelSearchModel.getChildren());

        // pendingModelUpdate is left as is, so a location event cached before this call still
        // overwrites the destination at the next search click.
        mView.updateCalendarDates(mHotelSearchModel.getCheckInDate(), mHotelSearchModel.getCheckOutDate(), false);
        mView.updateTravelPurposeFromState(mHotelSearchModel.getTravelPurposeState());

    }

    /**
     * This must be hooked up in the view from the onPause of activity
     */
    @Override
    public void onPause() {
        // onPause may come before init, when mView is still null; the flag is set only if the view
        // exists.
        if (mView != null) {
            mView.hideTooltip();

            // the date scroll is reset on the next resume
            mNeedsDateScrollRestore = true;
        }
    }

    /**
     * This must be hooked up in the view from the onResume of activity
     */
    @Override
    public void onResume() {
        // Resets at most once per pause, and only if that pause saw a view.
        if (mView != null && mNeedsDateScrollRestore) {
            mView.resetDateScroll();
            mNeedsDateScrollRestore = false;
        }
    }

    private void attemptSearch() {
        if(mHotelSearchValidator == null) {
            Logger.e(TAG, "Error: attemptSearch: hotel search validator is null.");
        }
        if(mHotelSearchModel == null) {
            Logger.e(TAG, "Error: attemptSearch: hotel search model is null.");
        }

        // Read once so the validator and the routing below see the same answer even if the clock
        // crosses the end time in between.
        boolean postMidnightSearch = isPostMidnightSearch();

        final ResultError result = mHotelSearchValidator.validate(mHotelSearchModel, postMidnightSearch);
        // Errors go to the navigator; a valid post-midnight search needs the user's confirmation,
        // and any other valid search runs directly.
        if (result.hasErrors()) {
            mNavigator.notifyError(result);
        } else {
            if (postMidnightSearch) {
                mNavigator.showPostMidnightWarning(mHotelSearchModel);
            } else {
                mNavigator.doTheSearch(mHotelSearchModel);
            }
        }
    }



    @Override
    public boolean isPostMidnightMode() {
        // Reads the clock each time, so two calls a moment apart can disagree near midnight or the
        // end time.
        return postMidnightModeNow();
    }

    @Override
    public boolean isPostMidnightSearch() {
        // The ternary reduces to mode && check-in is yesterday: with the mode off the result is
        // false, and with the mode on a check-in of yesterday gives true while today gives false.
        boolean postMidnightMode = isPostMidnightMode();
        // In post-midnight mode, only a search whose check-in date is yesterday counts.
        return postMidnightMode && !DateTimeFormatUtils.isDateYesterday(mHotelSearchModel.getCheckInDate()) ?
                false : postMidnightMode;
    }
}
