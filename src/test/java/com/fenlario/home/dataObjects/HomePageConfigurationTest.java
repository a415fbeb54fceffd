/*
 * Builds a HomePageConfiguration from JSON written to the app's shared preferences and checks the
 * module identifiers that getInstance returns; separately checks HwGeneralPurposeViewModel's date
 * test on hand-built image-only modules. The configuration is a static singleton shared across
 * tests. The first test sets it through createInstanceFromCache after each write. The second test
 * clears the private static field named instance by reflection, then calls getInstance alone.
 */
package com.fenlario.home.dataObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.fenlario.home.viewmodels.HwGeneralPurposeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which cards the home page lays out: the remote configuration kept in the preferences counts only
 * for the version this app reads, the fare finder always comes first but for a discount banner
 * listed first, and modules of unknown kinds are left out; a general-purpose card shows only
 * within its dates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageConfigurationTest {

    @Test
    public void cachedConfigurationOfThisVersionOrdersTheCardsAndAnotherVersionGivesTheBundledOne() {
        Context app = RuntimeEnvironment.getApplication();
        // Version "1" is the version read. DiscountCodeBanner listed first keeps first place.
        // Weather is an unknown kind and is dropped. RecentSearches with enable false stays in the
        // list.
        cache(app, "{\"version\":\"1\",\"modules\":[{\"identifier\":\"DiscountCodeBanner\"},{\"identifier\":\"UpcomingTrips\"},"
                + "{\"identifier\":\"Weather\"},{\"identifier\":\"RecentSearches\",\"enable\":false}]}");
        HomePageConfiguration.createInstanceFromCache(app);
        HomePageConfiguration.Module[] modules = HomePageConfiguration.getInstance(app).getModules();
        // Farefinder is not in the cached list, yet it appears at index 1, right after the leading
        // banner.
        assertEquals(Arrays.asList("DiscountCodeBanner", "Farefinder", "UpcomingTrips", "RecentSearches"), identifiers(modules));
        // The JSON gives UpcomingTrips no limit, so 3 is the value the parser fills in; the cast
        // also proves index 2 was built as an UpcomingTripModule.
        assertEquals(3, ((HomePageConfiguration.UpcomingTripModule) modules[2]).limit);
        assertEquals(false, ((HomePageConfiguration.RecentSearchModule) modules[3]).enable);

        // Version "2" does not match, so the single cached module is ignored and the seven-module
        // bundled list comes back.
        cache(app, "{\"version\":\"2\",\"modules\":[{\"identifier\":\"UpcomingTrips\"}]}");
        HomePageConfiguration.createInstanceFromCache(app);
        assertEquals(Arrays.asList("DiscountCodeBanner", "Farefinder", "RecentSearches", "SignInCreateAccount", "UpcomingTrips",
                "Single-Destination", "Multi-Destination"), identifiers(HomePageConfiguration.getInstance(app).getModules()));
    }

    @Test
    public void unreadableCachedConfigurationOfThisVersionGivesTheBundledOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Passing null as the target to Field.set writes the static field, so getInstance cannot
        // return the instance the other test built.
        java.lang.reflect.Field instance = HomePageConfiguration.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // a module without its identifier discards the whole cached configuration, as a first start reads it
        cache(app, "{\"version\":\"1\",\"modules\":[{\"enable\":true}]}");
        // No createInstanceFromCache here: getInstance alone must produce the configuration when
        // the field is null.
        assertEquals(Arrays.asList("DiscountCodeBanner", "Farefinder", "RecentSearches", "SignInCreateAccount", "UpcomingTrips",
                "Single-Destination", "Multi-Destination"), identifiers(HomePageConfiguration.getInstance(app).getModules()));
    }

    @Test
    public void generalPurposeCardShowsOnlyWithinItsWindow() {
        HwGeneralPurposeViewModel model = new HwGeneralPurposeViewModel();
        // Yesterday to tomorrow contains today, so the card shows.
        assertTrue(model.isValidTimeToShowGeneralPurposeImageOnlyCard(window(-1, 1)));
        assertFalse("over", model.isValidTimeToShowGeneralPurposeImageOnlyCard(window(-7, -1)));
        assertFalse("not yet", model.isValidTimeToShowGeneralPurposeImageOnlyCard(window(1, 7)));
        HomePageConfiguration.GeneralPurposeImageOnlyModule open = window(-1, 1);
        // With the end still tomorrow, only the missing start date hides the card.
        open.startDate = null;
        assertFalse("no start", model.isValidTimeToShowGeneralPurposeImageOnlyCard(open));
    }

    private static HomePageConfiguration.GeneralPurposeImageOnlyModule window(int startInDays, int endInDays) {
        HomePageConfiguration.GeneralPurposeImageOnlyModule module = new HomePageConfiguration.GeneralPurposeImageOnlyModule();
        // LocalDate.toString gives the ISO year-month-day form, so a window of -1 to 1 spans
        // yesterday to tomorrow relative to the run date.
        module.startDate = LocalDate.now().plusDays(startInDays).toString();
        module.endDate = LocalDate.now().plusDays(endInDays).toString();
        return module;
    }

    private static void cache(Context app, String configuration) {
        // commit writes synchronously, so the following createInstanceFromCache or getInstance
        // reads the new string.
        app.getSharedPreferences("cachedleanplum", Context.MODE_PRIVATE).edit()
                .putString("homepageconfig_prefkey", configuration).commit();
    }

    /**
     * Keeps array order, so the assertEquals list comparisons also check the order of the cards.
     */
    private static List<String> identifiers(HomePageConfiguration.Module[] modules) {
        List<String> identifiers = new ArrayList<>();
        for (HomePageConfiguration.Module module : modules) {
            identifiers.add(module.identifier);
        }
        return identifiers;
    }
}
