/*
 * Checks that when the server refuses a profile save, the edit-profile presenter reports the error
 * to its view and leaves the signed-in profile's email as it was. Before each test the shared
 * AccountTestSupport is started, signed in, and has read the profile into support.profile. The
 * presenter is then built with an injector that fills its profile, data layer and device info from
 * that same support. The view records each callback as a string in a thread-safe list, and answer
 * polls that list because the save answers on another thread.
 */
package com.fenlario.common.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.editprofile.fragment.IEditProfileView;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter_MembersInjector;
import com.fenlario.dataObjects.user.CountryCode;
import com.fenlario.errors.ResultError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Edit profile: a save the API stand-in refuses shows its error and keeps the profile as it was. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditProfileTest {

    private final AccountTestSupport support = new AccountTestSupport();
    /**
     * A CopyOnWriteArrayList because view callbacks add to it from the data layer's thread while
     * the test thread reads its size and entries; entries keep the order the calls arrived in.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        support.start();
        support.signIn("traveler@example.com", "Secret123");
        // Filled before any presenter exists, so the injected profile already holds the signed-in
        // email that the test later checks is unchanged.
        support.readProfile(support.profile);
    }

    @After
    public void tearDown() {
        // Paired with start in setUp, so each test begins from a fresh start.
        support.stop();
    }

    @Test
    public void refusedSaveShowsTheApiError() throws Exception {
        EditProfilePresenter presenter = presenter();
        // The test expects one entry before the save's answer, which is why it later reads the
        // second one.
        presenter.onViewCreated(false);
        // Every field but the email looks valid and the country code is the profile's own, so the
        // email "not-an-email" is what the save should be refused for.
        presenter.saveCustomerInfo(support.app, "Ada", "Lovelace", support.profile.getCountryCode(), "94105",
                "4155550100", "not-an-email");
        // The whole list is the failure message, so a run that recorded "saved" or "sign in"
        // instead shows which one it got.
        assertTrue(shown.toString(), answer(2).startsWith("error "));
        // The shared profile still holds the sign-in email, so the refused save wrote nothing into
        // it.
        assertEquals("traveler@example.com", support.profile.getEmail());
    }

    /** Waits for the n-th thing shown; the save's answer arrives on the data layer's thread. */
    private String answer(int n) throws InterruptedException {
        // Polls every 100 ms for at most 200 rounds, about 20 s; if fewer than n entries arrive,
        // get(n - 1) below throws and the test fails there.
        for (int i = 0; i < 200 && shown.size() < n; i++) {
            Thread.sleep(100);
        }
        return shown.get(n - 1);
    }

    private EditProfilePresenter presenter() {
        // The innermost lambda receives the presenter and fills its three fields through
        // EditProfilePresenter_MembersInjector from the support's objects.
        return new EditProfilePresenter(() -> () -> instance -> {
            EditProfilePresenter_MembersInjector.injectMCustomerProfile(instance, support.profile);
            EditProfilePresenter_MembersInjector.injectMDataAccessLayer(instance, support.dataAccessLayer);
            EditProfilePresenter_MembersInjector.injectMDeviceInfo(instance, support.deviceInfo);
        }, new IEditProfileView() {
            @Override
            public void initProfileView(String firstName, String lastName, CountryCode countryCode, String zipCode,
                                        String phoneNumber, String email) {
                shown.add("init " + firstName + " " + lastName + " " + email);
            }

            @Override
            public void showProgressDialog() {
            }

            @Override
            public void dismissProgressDialog() {
            }

            @Override
            public void showError(ResultError error) {
                // Each error entry starts with "error ", the prefix the test checks, followed by
                // the error's details.
                shown.add("error " + error.getErrors());
            }

            @Override
            public void launchSignInActivity() {
                shown.add("sign in");
            }

            @Override
            public void onSaveCompleted() {
                shown.add("saved");
            }
        });
    }
}
