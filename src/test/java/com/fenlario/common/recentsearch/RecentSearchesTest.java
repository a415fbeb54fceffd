/*
 * One test signs in to the local server through AccountTestSupport, then drives
 * RecentSearchManager through a whole round. It fetches the search history, makes a favorite of
 * the newest search, lists the favorites, and deletes the favorite. Each manager callback runs on
 * the data layer's thread and appends a line to a shared list. answer(n) polls that list, so each
 * step waits for its own answer in order. setUp signs in afresh for each test and keeps the token;
 * tearDown stops the support.
 */
package com.fenlario.common.recentsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Recent searches and favorites: a hotel search made at the API stand-in comes back in the user's
 * history, a favorite made of it is listed among the favorites, and a deleted one is gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentSearchesTest {

    private final AccountTestSupport support = new AccountTestSupport();
    /**
     * Callbacks append from another thread while the test thread reads size and get, so a
     * thread-safe list is used.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private RecentSearchManager manager;
    private String token;

    @Before
    public void setUp() throws Exception {
        support.start();
        support.signIn("traveler@example.com", "Secret123");
        // The token exists only after signIn, so it is read after signing in and passed to every
        // manager call.
        token = UserUtils.getOAuthTokenForUser(support.app);
        manager = new RecentSearchManager(support.app, support.dataAccessLayer, support.profile,
                LeanPlumVariables.MAX_RECENT_SEARCHES_SHOWN, LeanPlumVariables.MAX_RECENT_SEARCHES_STORED);
        // init runs before any fetch, on a manager built with the shown and stored limits from
        // LeanPlumVariables.
        manager.init();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void searchIsRecentAndCanBeMadeAndUnmadeAFavorite() throws Exception {
        assertEquals(200, AccountTestSupport.searchHotels("Chicago"));
        // A code of 0 is what each step asserts as success.
        manager.fetchUserSearchHistory(token, code -> results.add("history " + code));
        assertEquals("history 0", answer(1));
        RecentSearchEntry recent = manager.getRecentSearchListForHotels().get(0);
        assertEquals("Chicago", recent.getDestination());

        // The favorite is made from the id of the recent entry, not from its destination.
        manager.addFavoriteSearchToAPI(token, recent.getId(), (code, id) -> results.add("favorite " + code));
        assertEquals("favorite 0", answer(2));
        manager.fetchFavoriteSearchHistory(token, code -> results.add("favorites " + code));
        assertEquals("favorites 0", answer(3));
        List<RecentSearchEntry> favorites = manager.getFavoriteSearchListForAllVerticals();
        assertEquals(1, favorites.size());
        assertEquals("Chicago", favorites.get(0).getDestination());

        manager.deleteFavoriteSearchFromAPI(token, favorites.get(0).getId());
        // The local favorites list is cleared at once, before the server has handled the delete.
        assertTrue(manager.getFavoriteSearchListForAllVerticals().isEmpty());
        // the delete goes to the server with no answer to wait for: the fetch comes once the server has it
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && favoritesAtTheServer().contains("Chicago"); ) {
            Thread.sleep(100);
        }
        manager.fetchFavoriteSearchHistory(token, code -> results.add("favorites " + code));
        assertEquals("favorites 0", answer(4));
        assertTrue(manager.getFavoriteSearchListForAllVerticals().isEmpty());
    }

    /** Waits for the manager's n-th answer, which arrives on the data layer's thread. */
    private String answer(int n) throws InterruptedException {
        // Up to 200 sleeps of 100 ms, about 20 s. If fewer than n answers have arrived by then,
        // get(n - 1) throws IndexOutOfBoundsException and the test fails. Here n counts answers
        // from 1.
        for (int i = 0; i < 200 && results.size() < n; i++) {
            Thread.sleep(100);
        }
        return results.get(n - 1);
    }

    private String favoritesAtTheServer() throws Exception {
        // Reads the favorites straight from the server with the signed-in token, bypassing the
        // manager. An error status makes getInputStream throw.
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:18089/v1/uhs/favorites").openConnection();
        http.setRequestProperty("Authorization", "Bearer " + token);
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
