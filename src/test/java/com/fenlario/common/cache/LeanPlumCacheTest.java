/*
 * Checks how LeanPlumCache.getForceUpdateType picks hard, soft or no update from the static
 * LeanPlumVariables thresholds and from a stored "later" choice. setUp turns force update on with
 * a hard threshold of 100 and a soft threshold of 200. tearDown puts the static fields back so
 * that later tests do not inherit them.
 */
package com.fenlario.common.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The force-update decision taken when the Leanplum variables change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeanPlumCacheTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These are static fields shared by every test in the process, which is why tearDown
        // resets each one.
        LeanPlumVariables.FORCE_UPDATE_ON = true;
        LeanPlumVariables.FORCE_UPDATE_HARD_VERSION_THRESHOLD = 100;
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = 200;
    }

    @After
    public void tearDown() {
        LeanPlumVariables.FORCE_UPDATE_ON = false;
        LeanPlumVariables.FORCE_UPDATE_HARD_VERSION_THRESHOLD = -1;
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = -1;
    }

    @Test
    public void versionBelowThresholdsAsksForHardThenSoftUpdate() {
        // A version below the hard threshold gets a hard update: 99 < 100. The version 100 is not
        // below 100 but is below 200, so it gets a soft update. The version 200 is below neither
        // threshold, so it gets none.
        assertEquals(LeanPlumVariables.HARD_UPDATE, LeanPlumCache.getForceUpdateType(app, 99));
        assertEquals(LeanPlumVariables.SOFT_UPDATE, LeanPlumCache.getForceUpdateType(app, 100));
        assertEquals(LeanPlumCache.NO_UPDATE, LeanPlumCache.getForceUpdateType(app, 200));
        // With the switch off, even version 1 gets no update.
        LeanPlumVariables.FORCE_UPDATE_ON = false;
        assertEquals(LeanPlumCache.NO_UPDATE, LeanPlumCache.getForceUpdateType(app, 1));
    }

    @Test
    public void laterChoiceHoldsOnlyForTheThresholdItWasMadeFor() {
        // These writes record a traveler who chose "later" when the soft threshold was 200.
        SharedPrefsUtils.updateSharedPrefsBoolean(app, "hasChosenForceUpdateLater", true, Context.MODE_PRIVATE);
        SharedPrefsUtils.updateSharedPrefsInt(app, "lastSoftUpdateVersionThresholdKey", 200, Context.MODE_PRIVATE);
        assertEquals(LeanPlumCache.NO_UPDATE, LeanPlumCache.getForceUpdateType(app, 150));
        // The stored choice does not hold back a hard update, because 50 is below 100.
        assertEquals(LeanPlumVariables.HARD_UPDATE, LeanPlumCache.getForceUpdateType(app, 50));
        // The soft threshold no longer matches the stored 200, so the earlier "later" stops
        // applying.
        LeanPlumVariables.FORCE_UPDATE_SOFT_VERSION_THRESHOLD = 300;
        assertEquals(LeanPlumVariables.SOFT_UPDATE, LeanPlumCache.getForceUpdateType(app, 150));
    }
}
