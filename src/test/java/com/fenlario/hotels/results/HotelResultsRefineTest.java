package com.fenlario.hotels.results;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.hotels.HwActivityHelper;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import apiserver.ApiServer;

/**
 * The refine button of the hotel results, opened with the intent HwActivityHelper builds, against the
 * API stand-in: it shows over the list and opens the filter sheet. (A class of its own: a results
 * screen that showed its list leaves the next screen of the same test JVM sorting into a repeated row.)
 */
@RunWith(RobolectricTestRunner.class)
public class HotelResultsRefineTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // the port config.properties names; another test JVM may hold it for a while
        for (int i = 0; server == null; i++) {
            try {
                server = ApiServer.start(18089);
            } catch (java.net.BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theRefineButtonOfTheListOpensTheFilterSheet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 30);
        Date checkIn = day.getTime();
        day.add(Calendar.DAY_OF_YEAR, 2);
        ISplunkLogger splunk = (ISplunkLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISplunkLogger.class}, (proxy, method, args) -> null);
        Intent search = new HwActivityHelper(app, null, null, splunk).getHotelResultsActivityIntent(app, "San Francisco", checkIn, day.getTime());
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class, search).setup().get();
        HotelResultsJobTest.waitForText(results, "Harbor View Hotel");
        View refine = results.findViewById(R.id.map_button);
        // the map shows no refine button; the toolbar's list button opens the list, which has it
        assertFalse(refine.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        results.findViewById(R.id.action_list).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refine.isShown());

        refine.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(results.getHotelMixedResultsFilterFragment().isVisible());
    }
}
