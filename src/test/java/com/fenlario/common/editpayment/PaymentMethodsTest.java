/*
 * Drives TravelerPaymentDataAccessLayer against the account backend run by AccountTestSupport.
 * setUp starts it, signs in, reads the profile, wires the layer through a hand-written members
 * injector, and registers an observer that records each answer as a string. Each test starts an
 * action, waits for the answer with answer(n), and then checks the profile.
 */
package com.fenlario.common.editpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.traveler.ITravelerPaymentDataObserver;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer;
import com.fenlario.common.traveler.TravelerPaymentDataAccessLayer_MembersInjector;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.fenlario.user.CreateCreditCardModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Payment methods of my account: a card saved through the traveler-payment data layer is listed by
 * the next profile read, and a deleted one is gone; a card the API refuses reports the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentMethodsTest {

    private final AccountTestSupport support = new AccountTestSupport();
    /**
     * The observer appends from the data layer's thread while the test thread reads, so the list
     * is a CopyOnWriteArrayList.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private TravelerPaymentDataAccessLayer dataLayer;

    @Before
    public void setUp() throws Exception {
        support.start();
        support.signIn("traveler@example.com", "Secret123");
        // Fills support.profile so the first check sees the account's current cards.
        support.readProfile(support.profile);
        // The injector sets the layer's profile to support.profile itself, so changes the layer
        // makes show up on that same object.
        dataLayer = new TravelerPaymentDataAccessLayer(support.app, () -> () -> instance -> {
            TravelerPaymentDataAccessLayer_MembersInjector.injectMCustomerProfile(instance, support.profile);
            TravelerPaymentDataAccessLayer_MembersInjector.injectMDataAccessLayer(instance, support.dataAccessLayer);
            TravelerPaymentDataAccessLayer_MembersInjector.injectMDeviceInfo(instance, support.deviceInfo);
        });
        dataLayer.addObserver(new ITravelerPaymentDataObserver() {
            @Override
            public void dataUpdate(RESULT_TYPE type) {
                // Records the result type's name, for example "CREATE".
                results.add(type.name());
            }

            @Override
            public void dataError(ResultError error, RESULT_TYPE type) {
                // The "error CREATE ..." form is what refusedCardReportsTheApiError matches with
                // startsWith.
                results.add("error " + type + " " + error.getErrors());
            }

            @Override
            public void requestCanceled() {
            }
        });
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void addedCardIsListedAndDeletedCardIsGone() throws Exception {
        assertFalse(support.profile.hasPaymentCards());
        dataLayer.executeCreateCreditCardSubscriber(card("4111111111111111"));
        assertEquals("CREATE", answer(1));

        // The saved card is checked on a fresh read of the profile from the server.
        support.readProfile(support.profile);
        assertEquals(1, support.profile.getPaymentCards().size());
        CreditCardDto saved = (CreditCardDto) support.profile.getPaymentCards().get(0);
        // toString gives the brand and last four digits: 4111111111111111 becomes "Visa ending in
        // 1111".
        assertEquals("Visa ending in 1111", saved.toString());
        assertEquals("12/28", saved.getExpDate());

        // Index 0 is the only card, and the delete acts on the card at the edit index.
        dataLayer.setPaymentInfoEditIndex(0);
        dataLayer.deleteExistingCreditCard();
        assertEquals("DELETE", answer(2));
        // support.profile is empty here without a re-read; the new profile read next confirms the
        // server dropped the card too.
        assertFalse(support.profile.hasPaymentCards());
        CustomerProfile reread = new CustomerProfile();
        support.readProfile(reread);
        assertFalse(reread.hasPaymentCards());
    }

    @Test
    public void refusedCardReportsTheApiError() throws Exception {
        // The four-digit number "4111" is refused by the API.
        dataLayer.executeCreateCreditCardSubscriber(card("4111"));
        // The whole results list is the assertion message, so a failure shows every answer
        // received.
        assertTrue(results.toString(), answer(1).startsWith("error CREATE"));
        support.readProfile(support.profile);
        assertFalse(support.profile.hasPaymentCards());
    }

    private CreateCreditCardModel card(String number) {
        CreateCreditCardModel model = new CreateCreditCardModel(support.deviceInfo);
        model.setPayment(new CreditCardDto.CreditCardDtoBuilder().withCardNumber(number).withCardType("VISA")
                .withExpDate("12/28").withFirstName("Ada").withLastName("Lovelace").withAddressOne("1 Main St")
                .withCity("San Francisco").withState("CA").withZipcode("94105").withCountry("US").build());
        return model;
    }

    /** Waits for the data layer's n-th answer, which arrives on the data layer's thread. */
    private String answer(int n) throws InterruptedException {
        // Polls up to 200 times at 100 ms, about 20 seconds. If fewer than n answers arrive,
        // results.get then throws IndexOutOfBoundsException.
        for (int i = 0; i < 200 && results.size() < n; i++) {
            Thread.sleep(100);
        }
        // n counts from 1, so the n-th answer sits at index n - 1.
        return results.get(n - 1);
    }
}
