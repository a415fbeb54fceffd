package com.fenlario.common.account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.fenlario.hotels.model.profile.CustomerProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The session the account screens rest on: a sign-in stamped as the base activity stamps it lets
 * the traveler change the account for 28 minutes and stays signed in for a year; an unreadable
 * stamp is no session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CustomerProfile profile = new CustomerProfile();

    @Test
    public void signInStampGivesUpdateRightsForMinutesAndTheSessionForAYear() {
        assertEquals("signed in, may update", session(stamp(0)));
        assertEquals("signed in, may update", session(stamp(27)));
        assertEquals("signed in", session(stamp(29)));
        assertEquals("signed in", session(stamp(364L * 24 * 60)));
        assertEquals("signed out", session(stamp(366L * 24 * 60)));
        assertEquals("signed out", session("2026-12-15"));
    }

    private static String stamp(long minutesAgo) {
        return new SimpleDateFormat(AccountTestSupport.loginDateFormat(), Locale.US)
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60_000));
    }

    private String session(String oAuthDate) {
        app.getSharedPreferences("hwSharedPrefs", Context.MODE_PRIVATE).edit().putString("oAuthDate", oAuthDate).commit();
        return !profile.isUserLoggedIn(app) ? "signed out"
                : profile.canUserUpdateAccount(app) ? "signed in, may update" : "signed in";
    }
}
