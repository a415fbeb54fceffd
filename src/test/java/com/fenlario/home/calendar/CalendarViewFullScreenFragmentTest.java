/*
 * Robolectric tests that host the full-screen calendar fragment in a bare FragmentActivity, giving
 * it its arguments as a Bundle of vertical name, one-way flag and start date. host sets up the
 * activity, then adds the fragment synchronously, so each test can find and click its views right
 * away.
 */
package com.fenlario.home.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.Vertical;
import com.fenlario.home.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * The full-screen calendar that CalendarActivity hosts, with the extras the activity hands on: a
 * one-way flight needs no end date (the hotel and car dates: FareFinderSearchJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewFullScreenFragmentTest {

    /**
     * Three days past the clock as the class loads, so the start date lies after the day the tests
     * run.
     */
    private static final long START = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3);

    @Test
    public void oneWayFlightNeedsNoEndDate() {
        FragmentActivity activity = host(args(Vertical.AIR, true));

        assertEquals(View.GONE, activity.findViewById(R.id.endDate).getVisibility());
        assertTrue(activity.findViewById(R.id.selectDatesButton).isEnabled());
        activity.findViewById(R.id.selectDatesButton).performClick();
        // The shadow records the result the fragment set on its host; with no end date picked, no
        // END_DATE extra is put.
        assertFalse(Shadows.shadowOf(activity).getResultIntent().hasExtra("END_DATE"));
    }

    @Test
    public void theHotelCalendarKeepsOneMonthHeaderWhenItsMonthsAreRebuilt() {
        // the hotel's day limits and its after-midnight mode each rebuild the months
        ViewGroup calendar = host(args(Vertical.HOTEL, false)).findViewById(R.id.calendarView);
        // The calendar view's second child is the month list; a count above 1 would mean each
        // rebuild added its own decoration.
        assertEquals(1, ((RecyclerView) calendar.getChildAt(1)).getItemDecorationCount());
    }

    private static Bundle args(Vertical vertical, boolean oneWay) {
        Bundle args = new Bundle();
        // The vertical travels as its enum name under the same key the fragment reads.
        args.putString("calendar_view_full_screen_fragment_vertical", vertical.name());
        args.putBoolean("calendar_view_full_screen_fragment_is_one_way", oneWay);
        args.putLong("calendar_view_full_screen_fragment_calendar_start_date_ms", START);
        return args;
    }

    private static FragmentActivity host(Bundle args) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarViewFullScreenFragment fragment = new CalendarViewFullScreenFragment();
        fragment.setArguments(args);
        // commitNow runs the transaction before returning, so the fragment's views are already in
        // the activity; a plain commit would leave them pending on the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
