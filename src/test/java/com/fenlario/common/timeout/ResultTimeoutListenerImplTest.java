/*
 * Checks, through the app's ResultTimeoutListenerImpl and base activity helper, both taken from
 * one activity subcomponent, how a session timeout acts depending on the screen named and on
 * whether the app is backgrounded. A timeout named for HomePageActivity starts nothing. A timeout
 * for a results screen while the app is backgrounded also starts nothing at once. Once the app is
 * in front, checkSessionTimeout starts the home page with the timeout dialog flag, and a second
 * call starts nothing, so a pending timeout is acted on only once.
 */
package com.fenlario.common.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session timeout: a results screen's timeout sends the traveller back to the home page,
 * once, as soon as the app is in front; the home page's own timeout does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTimeoutListenerImplTest {

    @Test
    public void resultsTimeoutReturnsHomeOnceTheAppIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // The listener and the helper come from the same subcomponent, so the backgrounded flag
        // set on the helper is the one the listener's timeout is judged against.
        ActivitySubcomponent component = ((FenlarioApp) app).getAppComponent().getAppSubcomponentBuilder().build();
        IHwBaseActivityHelper activityHelper = component.sdkHwBaseActivityHelper();
        IResultTimeoutListener listener = component.getResultTimeoutListenerImpl();
        // Drops intents started before this test, so each assertNull below sees only what the
        // timeout itself started.
        shadowOf(app).clearNextStartedActivities();

        activityHelper.setActivityBackgrounded(false);
        listener.setContextName(HomePageActivity.class.getName());
        listener.onTimeout();
        // Idling runs any work the timeout posted to the main looper before asserting that it
        // started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Marks the app as backgrounded, so the results screen's timeout is held rather than acted
        // on.
        activityHelper.setActivityBackgrounded(true);
        listener.setContextName(HotelMixedResultsActivity.class.getName());
        listener.onTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // back in front: the home page opens with the timeout notice
        activityHelper.setActivityBackgrounded(false);
        // Coming back to the front, checkSessionTimeout acts on the held timeout and starts the
        // home page.
        activityHelper.checkSessionTimeout();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("shouldShowTimeoutDialog", false));
        // A second check must start nothing: the held timeout was used up by the first.
        activityHelper.checkSessionTimeout();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
