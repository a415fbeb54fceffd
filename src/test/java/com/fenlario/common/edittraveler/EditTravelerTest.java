/*
 * Checks that a traveler created and then modified through TravelerPaymentDataAccessLayer is kept
 * by the server. After each step the profile is read again into a fresh CustomerProfile. setUp
 * starts the shared support, initialises PersistPartialFormData, signs in and reads the profile.
 * The data layer is then injected with that profile, the data access layer and the device info.
 * Its observer turns each answer into a string in a thread-safe list, and answer polls that list
 * because the answers come on the data layer's thread.
 */
package com.fenlario.common.edittraveler;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.booking.dataobjects.PersistPartialFormData;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer_MembersInjector;
import com.fenlario.dataObjects.user.Traveler;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.profile.CustomerProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Edit travelers: a traveler added and then renamed through the data layer is kept by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditTravelerTest {

    private final AccountTestSupport support = new AccountTestSupport();
    /**
     * Written by observer callbacks on the data layer's thread and read by the test thread, hence
     * the copy-on-write list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        support.start();
        PersistPartialFormData.init();
        support.signIn("traveler@example.com", "Secret123");
        support.readProfile(support.profile);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void addedTravelerIsKeptAndItsEditToo() throws Exception {
        // The innermost lambda receives the data layer and injects the support's profile, data
        // access layer and device info into it.
        TravelerPaymentDataAccessLayer dataLayer = new TravelerPaymentDataAccessLayer(support.app, () -> () -> instance -> {
            TravelerPaymentDataAccessLayer_MembersInjector.injectMCustomerProfile(instance, support.profile);
            TravelerPaymentDataAccessLayer_MembersInjector.injectMDataAccessLayer(instance, support.dataAccessLayer);
            TravelerPaymentDataAccessLayer_MembersInjector.injectMDeviceInfo(instance, support.deviceInfo);
        });
        dataLayer.addObserver(new ITravelerPaymentDataObserver() {
            @Override
            public void dataUpdate(RESULT_TYPE type) {
                // The enum's name, "CREATE" or "MODIFY", is the string the assertions compare.
                results.add(type.name());
            }

            @Override
            public void dataError(ResultError error, RESULT_TYPE type) {
                // An error entry names the request type and the errors, so a failed assertion
                // shows which request failed and why.
                results.add("error " + type + " " + error.getErrors());
            }

            @Override
            public void requestCanceled() {
            }
        });

        // Creates the traveler with the last name Hopper; answer(1) waits for the observer's first
        // callback.
        dataLayer.executeUpdateTravelerInfoRequest(traveler("Hopper"), ITravelerPaymentDataObserver.RESULT_TYPE.CREATE);
        assertEquals("CREATE", answer(1));
        // A fresh profile rather than support.profile, so the checks see only what the server
        // returns.
        CustomerProfile reread = new CustomerProfile();
        support.readProfile(reread);
        // Exactly one traveler, so the create added no duplicate.
        assertEquals(1, reread.getTravelers().size());
        assertEquals("Hopper", reread.getTravelers().get(0).getLastName());

        // The injected profile is refreshed so that it now holds the new traveler at index 0
        // before the edit index points at it.
        support.readProfile(support.profile);
        // Index 0 picks the single traveler just created as the one to modify.
        dataLayer.setTravelerInfoEditIndex(0);
        dataLayer.executeUpdateTravelerInfoRequest(traveler("Murray"), ITravelerPaymentDataObserver.RESULT_TYPE.MODIFY);
        // The second entry, because results still holds "CREATE" first.
        assertEquals("MODIFY", answer(2));
        support.readProfile(reread);
        // Still one traveler: the edit replaced Hopper instead of adding Murray beside him.
        assertEquals(1, reread.getTravelers().size());
        assertEquals("Murray", reread.getTravelers().get(0).getLastName());
    }

    private Traveler traveler(String lastName) {
        // Only the last name varies between the two requests; the rest, including the profile's
        // country code, stays the same.
        return new Traveler("Grace", lastName, "grace@example.com", "4155550199", support.profile.getCountryCode(), false);
    }

    /** Waits for the data layer's n-th answer, which arrives on the data layer's thread. */
    private String answer(int n) throws InterruptedException {
        // Polls every 100 ms for at most 200 rounds, about 20 s; too few answers make get(n - 1)
        // throw.
        for (int i = 0; i < 200 && results.size() < n; i++) {
            Thread.sleep(100);
        }
        return results.get(n - 1);
    }
}
