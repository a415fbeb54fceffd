/*
 * Builds and drives a flight search form with origin and destination fields, round-trip and
 * one-way tabs, start and end date fields, a passenger summary with steppers, and a calendar. The
 * host activity is cast to IFlightFareFinderNavigator in onAttach. It supplies the airport codes
 * and descriptions and receives the user's choices: airport picker launches, swaps, trip type,
 * dates and adult count. onCreateView binds every view field, so the other callbacks depend on it
 * having run; onViewCreated then subscribes to the navigator's location-changed event, and
 * onDestroyView unsubscribes. The reservation-info panel and the calendar container are shown in
 * turn through fade animations whose listeners hide the other panel.
 */
package com.fenlario.flights.farefinder.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.calendar.scrolling.widget.HwCalendarView;
import com.fenlario.common.calendar.scrolling.widget.ICalendarSelectionListener;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.hwevents.HwEventArgs;
import com.fenlario.common.hwevents.IHwEventHandler;
import com.fenlario.common.listeners.IDrawerStateListener;
import com.fenlario.common.logging.Logger;
import com.fenlario.flights.farefinder.activity.IFlightFareFinderNavigator;
import com.fenlario.flights.farefinder.activity.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.common.view.NumberStepperView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FlightFareFinderFragment extends HwFragment {
    public final static String TAG = Logger.makeLogTag(FlightFareFinderFragment.class);

    /**
     * Placed between the adult part and the child part of the passenger summary, and only when
     * there is at least one child.
     */
    private static final String RESERVATION_INFO_SEPARATOR = ", ";

    /**
     * When true, the visual "from" fields show the navigator's destination and the "to" fields
     * show its origin; both updateLocation and the location click listener read this flag.
     */
    private boolean mSwappedLocation;
    /**
     * Read by restoreTooltip so that the calendar tooltip stays hidden in one-way mode.
     */
    private boolean mIsOneWay;

    /**
     * Assigned in onAttach and used by every callback that reports to or reads from the host.
     */
    IFlightFareFinderNavigator mNavigator;

    private TextView mFromDefaultText;
    private View mFromTitle;
    private TextView mFromAirportCode;
    private TextView mFromAirportDesp;
    private TextView mToDefaultText;
    private View mToTitle;
    private TextView mToAirportCode;
    private TextView mToAirportDesp;

    private View mRoundTripTab;
    private View mOneWayTab;

    private TextView mRoundTripText;
    private TextView mOneWayText;

    private View mRoundTripSelected;
    private View mOneWaySelected;

    private View mSwapContainer;
    private ImageView mSwapImage;

    private TextView mStartDateText;
    private TextView mEndDateText;

    private LinearLayout mReservationInfoContainer;
    private TextView mReservationInfoText;
    private NumberStepperView mAdultsNumberStepper;
    private NumberStepperView mChildrenNumberStepper;

    private LinearLayout mCalendarContainer;

    /**
     * Mirrors the adult stepper; updateReservationInfo uses it to build the summary text and
     * choose the singular or plural label.
     */
    private int mAdults = 1; // default 1
    private int mChildren = 0; // default 0

    /**
     * Singular and plural passenger labels, loaded once in onCreateView and chosen by count in
     * updateReservationInfo.
     */
    private String mAdultStr;
    private String mAdultsStr;
    private String mChildStr;
    private String mChildrenStr;

    private HwCalendarView mHwCalendarView;

    /**
     * Formats both date fields; its pattern comes from a string resource and it uses the default
     * locale.
     */
    private SimpleDateFormat mMonthDayFormat;

    // Set on pause so the calendar's date scroll position is reset on the next resume.
    private boolean mNeedsDateScrollRestore = false;

    /**
     * Kept in a field so that onDestroyView hands removeHandler the same instance that
     * onViewCreated registered.
     */
    private IHwEventHandler<HwEventArgs> mLocationHandler = (o, args) -> updateLocation();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // IFlightFareFinderNavigator.
        mNavigator = (IFlightFareFinderNavigator) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Passes attachToRoot false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.flight_fare_finder_fragment, container, false);

        TextView locationPinText = (TextView) rootView.findViewById(R.id.location_icon);
        HwViewUtils.setTextViewContent(locationPinText, getResources().getString(R.string.location_pin));
        mFromTitle = rootView.findViewById(R.id.from_title);
        mFromDefaultText = (TextView) rootView.findViewById(R.id.from_default_text);
        mFromAirportCode = (TextView) rootView.findViewById(R.id.from_airport_code);
        mFromAirportDesp = (TextView) rootView.findViewById(R.id.from_location_text);

        mToTitle = rootView.findViewById(R.id.to_title);
        mToDefaultText = (TextView) rootView.findViewById(R.id.to_default_text);
        mToAirportCode = (TextView) rootView.findViewById(R.id.to_airport_code);
        mToAirportDesp = (TextView) rootView.findViewById(R.id.to_location_text);

        mRoundTripTab = rootView.findViewById(R.id.round_trip);
        mOneWayTab = rootView.findViewById(R.id.one_way);

        mRoundTripText = (TextView) rootView.findViewById(R.id.round_trip_text);
        mOneWayText = (TextView) rootView.findViewById(R.id.one_way_text);

        mRoundTripSelected = rootView.findViewById(R.id.round_trip_selected);
        mOneWaySelected = rootView.findViewById(R.id.one_way_selected);

        mSwapContainer = rootView.findViewById(R.id.location_dash_container);
        mSwapImage = (ImageView) mSwapContainer.findViewById(R.id.location_dash);

        mSwapContainer.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) return;

            // The swap runs only when both airports are filled in, that is, when neither default
            // prompt is visible.
            if (mFromDefaultText.getVisibility() != View.VISIBLE && mToDefaultText.getVisibility() != View.VISIBLE) {
                HwViewUtils.swapViews(mFromAirportCode, mToAirportCode);
                // The codes are swapped at once and the descriptions 100 ms later, both through
                // HwViewUtils.swapViews.
                mSwapContainer.postDelayed(() -> HwViewUtils.swapViews(mFromAirportDesp, mToAirportDesp), 100);
                // Toggles mSwappedLocation so that later updateLocation calls and airport taps
                // follow the new visual order.
                swappedLocation();
            }
        });

        mStartDateText = (TextView) rootView.findViewById(R.id.start_date_text);
        mEndDateText = (TextView) rootView.findViewById(R.id.end_date_text);

        mReservationInfoContainer = (LinearLayout) rootView.findViewById(R.id.reservation_info_container);
        mReservationInfoText = (TextView) rootView.findViewById(R.id.reservation_info_text);

        mAdultsNumberStepper = (NumberStepperView) rootView.findViewById(R.id.adults_number_stepper);
        mChildrenNumberStepper = (NumberStepperView) rootView.findViewById(R.id.children_number_stepper);

        mAdultsNumberStepper.setTypeface(getContext(), "Lato-Regular");
        mChildrenNumberStepper.setTypeface(getContext(), "Lato-Regular");

        mCalendarContainer = (LinearLayout) rootView.findViewById(R.id.calendar_container);

        // Setup listener
        setupLocationListener();
        setupCalendarListener();
        setupReservationInfoListener();

        mAdultStr = getResources().getString(R.string.adult);
        mAdultsStr = getResources().getString(R.string.adults);
        mChildStr = getResources().getString(R.string.child);
        mChildrenStr = getResources().getString(R.string.children);

        mMonthDayFormat = new SimpleDateFormat(getResources().getString(R.string
                .flight_fare_finder_month_week_day_month_day_format), Locale.getDefault());

        mHwCalendarView = (HwCalendarView) rootView.findViewById(R.id.calendar_view);
        // Each selected day updates its date field first and is then forwarded to the navigator.
        mHwCalendarView.setCalendarSelectionListener(new ICalendarSelectionListener() {
            @Override
            public void onFirstDaySelected(Date day) {
                // Guards against a selection arriving when the date field is not bound.
                if (mStartDateText == null) return;
                setCheckinDate(day);
                mNavigator.onFirstDayChanged(day);
            }

            @Override
            public void onLastDaySelected(Date day) {
                if (mEndDateText == null) return;
                setCheckoutDate(day);
                mNavigator.onLastDayChanged(day);
            }
        });

        // Fills the airport fields from the navigator's current values so that the view reflects
        // any earlier choice before it is shown.
        updateLocation();
        return rootView;
    }

    /**
     * A null date shows the select-date prompt instead of a formatted day.
     */
    private void setCheckinDate(Date date){
        if (date != null) {
            mStartDateText.setText(mMonthDayFormat.format(date));
        } else {
            mStartDateText.setText(R.string.flight_fare_finder_select_date_text);  // default select-date text
        }
    }

    private void setCheckoutDate(Date date){
        if (date != null) {
            mEndDateText.setText(mMonthDayFormat.format(date));
        } else {
            mEndDateText.setText(R.string.flight_fare_finder_select_date_text); // default select-date text
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added with each view, as onDestroyView removes it with each view.
        mNavigator.getLocationChangedEvent().addHandler(mLocationHandler);
        // Every new view starts in round-trip mode, which also resets mIsOneWay to false.
        setupTripTypeTabs(true);
    }

    @Override
    public void onDestroyView() {
        // Uses the same handler instance that onViewCreated added, so the removal matches that
        // registration.
        mNavigator.getLocationChangedEvent().removeHandler(mLocationHandler);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false on the first resume after creation, so the reset runs only on a resume
        // that follows a pause, and only once per pause.
        if (mHwCalendarView != null && mNeedsDateScrollRestore) {
            mHwCalendarView.resetDateScroll();
            mNeedsDateScrollRestore = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mNeedsDateScrollRestore = true;
    }

    /**
     * Wires both tab clicks and then applies the initial selection without notifying the
     * navigator.
     */
    private void setupTripTypeTabs(boolean isRoundTrip) {
        mRoundTripTab.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) return;

            // The second argument tells the calendar whether its container is visible at the
            // moment of the tap.
            mHwCalendarView.setupCalendarViewForTripType(false, mCalendarContainer.getVisibility() == View.VISIBLE);

            roundTripSelected();
            mNavigator.onTripTypeChanged(true);
        });

        mOneWayTab.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) return;

            mHwCalendarView.setupCalendarViewForTripType(true, mCalendarContainer.getVisibility() == View.VISIBLE);
            oneWaySelected();
            mNavigator.onTripTypeChanged(false);
        });

        if (isRoundTrip) {
            roundTripSelected();
        } else {
            oneWaySelected();
        }
    }

    /**
     * Enables the end date field and gives it the clickable colour, so a return date can be
     * picked.
     */
    private void roundTripSelected() {
        mIsOneWay = false;

        mRoundTripText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.flight_fare_finder_tab_selected_color));
        mOneWayText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.flight_fare_finder_tab_deselected_color));

        mOneWaySelected.setVisibility(View.INVISIBLE);
        mRoundTripSelected.setVisibility(View.VISIBLE);

        mEndDateText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.fenlario_clickable_text));
        mEndDateText.setEnabled(true);
    }

    /**
     * Disables and recolours the end date field, so taps on it no longer open the calendar;
     * setting mIsOneWay also makes restoreTooltip a no-op.
     */
    private void oneWaySelected() {
        mIsOneWay = true;

        mOneWayText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.flight_fare_finder_tab_selected_color));
        mRoundTripText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.flight_fare_finder_tab_deselected_color));

        mRoundTripSelected.setVisibility(View.INVISIBLE);
        mOneWaySelected.setVisibility(View.VISIBLE);

        mEndDateText.setTextColor(HwViewUtils.getColorCompat(getContext(), R.color.flight_fare_finder_deselected_blue_color));
        mEndDateText.setEnabled(false);
    }

    /**
     * A single listener serves all eight location views and routes each tap by comparing view
     * identity.
     */
    private void setupLocationListener(){
        View.OnClickListener locationClickListener = v -> {
            if (!shouldAllowClickEvent()) return;

            if (v == mFromTitle || v == mFromDefaultText) {
                mNavigator.launchAutoComplete(true);
            } else if (v == mToTitle || v == mToDefaultText) {
                mNavigator.launchAutoComplete(false);
            } else if (v == mFromAirportCode || v == mFromAirportDesp) {
                if (mSwappedLocation) {
                    mNavigator.launchAutoComplete(false);
                } else {
                    mNavigator.launchAutoComplete(true);
                }
            } else if (v == mToAirportCode || v == mToAirportDesp) {
                if (mSwappedLocation) {
                    mNavigator.launchAutoComplete(true);
                } else {
                    mNavigator.launchAutoComplete(false);
                }
            }
        };

        mFromTitle.setOnClickListener(locationClickListener);
        mFromDefaultText.setOnClickListener(locationClickListener);
        mFromAirportCode.setOnClickListener(locationClickListener);
        mFromAirportDesp.setOnClickListener(locationClickListener);

        mToTitle.setOnClickListener(locationClickListener);
        mToDefaultText.setOnClickListener(locationClickListener);
        mToAirportCode.setOnClickListener(locationClickListener);
        mToAirportDesp.setOnClickListener(locationClickListener);
    }

    /**
     * Tapping a date field while the calendar is hidden fades the reservation panel to alpha 0
     * over 300 ms. The animation start shows the calendar and restores its tooltip, and the
     * animation end removes the reservation panel.
     */
    private void setupCalendarListener(){
        final Animator.AnimatorListener calendarContainerAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mCalendarContainer.setVisibility(View.VISIBLE);
                if (mHwCalendarView != null) {
                    restoreTooltip();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mReservationInfoContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        View.OnClickListener dateClickListener = v -> {
            if (!shouldAllowClickEvent()) return;
            // Skips the tap if the calendar is already showing, so the fade is not started again.
            if (mCalendarContainer.getVisibility() != View.VISIBLE) {
                mReservationInfoContainer.animate()
                        .alpha(0f)
                        .withLayer()
                        .setDuration(300)
                        .setListener(calendarContainerAnimatorListener);
            }
        };
        mStartDateText.setOnClickListener(dateClickListener);
        mEndDateText.setOnClickListener(dateClickListener);
    }

    /**
     * Tapping the passenger summary fades the reservation panel back in. Its animation start hides
     * the calendar tooltip, and its animation end removes the calendar container.
     */
    private void setupReservationInfoListener(){
        final Animator.AnimatorListener reservationInfoContainerAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mHwCalendarView != null) {
                    hideTooltip();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCalendarContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        mReservationInfoText.setOnClickListener(v -> {
            if (!shouldAllowClickEvent()) return;
            if (mReservationInfoContainer.getVisibility() != View.VISIBLE) {
                // The panel is made transparent before it becomes visible so it can fade in from
                // 0, and bringToFront draws it above the calendar.
                mReservationInfoContainer.setAlpha(0f);
                mReservationInfoContainer.setVisibility(View.VISIBLE);
                mReservationInfoContainer.bringToFront();
                mReservationInfoContainer.animate()
                        .alpha(1f)
                        .withLayer()
                        .setDuration(300)
                        .setListener(reservationInfoContainerAnimatorListener);
            }
        });

        // The lambda parameter hides the field, so this.mAdults is needed to store the value; only
        // the adult count is reported to the navigator.
        mAdultsNumberStepper.setValueChangedListener(mAdults -> {
            this.mAdults = mAdults;
            updateReservationInfo();
            mNavigator.onAdultsChanged(mAdults);
        });
        // Updates only the summary text; the navigator is not called for children.
        mChildrenNumberStepper.setValueChangedListener(mChildren -> {
            this.mChildren = mChildren;
            updateReservationInfo();
        });
    }

    /**
     * Example: 2 adults and 1 child produce "2 " + adults label + ", 1 " + child label; 1 adult
     * and 0 children produce "1 " + adult label alone.
     */
    private void updateReservationInfo(){
        StringBuilder builder = new StringBuilder();

        builder.append(mAdults);
        builder.append(" ");
        if (mAdults == 1) {
            builder.append(mAdultStr);
        } else {
            builder.append(mAdultsStr);
        }

        if (mChildren >= 1) {
            builder.append(RESERVATION_INFO_SEPARATOR);
            builder.append(mChildren);
            builder.append(" ");

            if (mChildren == 1) {
                builder.append(mChildStr);
            } else {
                builder.append(mChildrenStr);
            }
        }

        mReservationInfoText.setText(builder.toString());
    }

    /**
     * Each side shows its code and description only when both strings are non-empty; otherwise
     * that side falls back to its default prompt.
     */
    private void setAirport(String originAirportCode, String originDesp, String destAirportCode, String destDesp) {

        boolean fromVisible = false;
        boolean toVisible = false;

        if (!TextUtils.isEmpty(originAirportCode) && !TextUtils.isEmpty(originDesp)) {
            mFromDefaultText.setVisibility(View.GONE);
            mFromAirportCode.setVisibility(View.VISIBLE);
            mFromAirportDesp.setVisibility(View.VISIBLE);

            mFromAirportCode.setText(originAirportCode);
            mFromAirportDesp.setText(originDesp);
            fromVisible = true;
        } else {
            mFromDefaultText.setVisibility(View.VISIBLE);
            mFromAirportCode.setVisibility(View.GONE);
            mFromAirportDesp.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(destAirportCode) && !TextUtils.isEmpty(destDesp)) {
            mToDefaultText.setVisibility(View.GONE);
            mToAirportCode.setVisibility(View.VISIBLE);
            mToAirportDesp.setVisibility(View.VISIBLE);

            mToAirportCode.setText(destAirportCode);
            mToAirportDesp.setText(destDesp);
            toVisible = true;
        } else {
            mToDefaultText.setVisibility(View.VISIBLE);
            mToAirportCode.setVisibility(View.GONE);
            mToAirportDesp.setVisibility(View.GONE);
        }

        // The swap icon appears only when both sides are filled in; otherwise a grey dash sized
        // from dimension resources is shown.
        if (fromVisible && toVisible) {
            mSwapImage.setImageDrawable(HwViewUtils.getDrawableCompat(getContext(), R.drawable.ic_swap));
            // Resets the size to WRAP_CONTENT because the dash branch sets fixed pixel dimensions
            // on the same layout params.
            mSwapImage.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSwapImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mSwapImage.setImageResource(R.color.fenlario_grey);
            mSwapImage.getLayoutParams().width = getContext().getResources().getDimensionPixelOffset(R.dimen.flight_fare_finder_dash_width);
            mSwapImage.getLayoutParams().height = getContext().getResources().getDimensionPixelOffset(R.dimen.flight_fare_finder_dash_height);
        }
    }

    private void updateLocation() {
        String origAirportCode = mNavigator.getOrigAirportCode();
        String origAirportDesp = mNavigator.getOrigAirportDescription();
        String destAirportCode = mNavigator.getDestAirportCode();
        String destAirportDesp = mNavigator.getDestAirportDescription();

        // When swapped, the destination values go into the visual "from" slot and the origin
        // values go into the "to" slot.
        if (mSwappedLocation) {
            setAirport(destAirportCode, destAirportDesp, origAirportCode, origAirportDesp);
        } else {
            setAirport(origAirportCode, origAirportDesp, destAirportCode, destAirportDesp);
        }
    }

    /**
     * Flips the flag and then notifies the navigator through onSwappeLocation.
     */
    private void swappedLocation() {
        mSwappedLocation = !mSwappedLocation;
        mNavigator.onSwappeLocation();
    }

    @Override
    public void omnitureOnScreenRender() {

    }

    public void hideTooltip() {
        if (mHwCalendarView != null) {
            mHwCalendarView.hideTooltip();
        }
    }

    /**
     * Restores the tooltip only when the calendar is showing and the trip is round-trip.
     */
    public void restoreTooltip() {
        if (mHwCalendarView != null && mCalendarContainer.getVisibility() == View.VISIBLE && !mIsOneWay) {
            mHwCalendarView.restoreTooltip();
        }
    }

    /**
     * Assumes onCreateView has run, because mHwCalendarView is used without a null check; the
     * drawer state is forwarded only if the calendar supplies a listener.
     */
    public void onDrawerOpened() {
        IDrawerStateListener listener = mHwCalendarView.getCalendarDrawerStateListener();

        if (listener != null) {
            listener.onDrawerStateChanged(true);
        }
    }

    public void onDrawerClosed() {
        IDrawerStateListener listener = mHwCalendarView.getCalendarDrawerStateListener();

        if (listener != null) {
            listener.onDrawerStateChanged(false);
        }
    }
}
