package com.fenlario.common.favoritesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.cars.CarScreens;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.activity.api.IHwBaseActivityHelper;
import com.fenlario.common.api.response.uhs.HideAllUserHistoryRS;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.favoritesearch.activity.FavoriteActivity;
import com.fenlario.common.fragment.HwAlertDialogFragment;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.uhs.UserHistoryRequestModel;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.user.util.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Favorites on the screen the drawer opens, against the API stand-in: a search made a
 * favorite is listed, its row searches again, a removed row comes back by its undo and is else
 * deleted at the server; clear all deletes every favorite once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest {

    private ApiServer server;
    private ActivitySubcomponent graph;

    @Before
    public void setUp() throws Exception {
        // the main thread as the device has it, whatever hook an earlier test left
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server = ApiServer.start(18089);
        graph = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        AccountTestSupport.forgetTheLastTap();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void favoriteIsListedSearchesAgainAndIsDeletedWhenRemoved() throws Exception {
        IRecentSearchManager manager = graph.getRecentSearchManager();
        String token = favoriteSearch("Chicago");
        ActivityController<FavoriteActivity> controller = favorites();
        FavoriteActivity screen = controller.get();
        ListView list = screen.findViewById(R.id.favorite_list);
        View row = list.getChildAt(0);
        assertEquals("Chicago", ((TextView) row.findViewById(R.id.destination)).getText().toString());
        // the kind of search reads on one line: its mark beside its word
        assertTrue(CarScreens.beside(row.findViewById(R.id.vertical_icon), row.findViewById(R.id.vertical)));

        // the row searches again for the place and dates it keeps
        list.performItemClick(row, 0, 0);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(HotelMixedResultsActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(manager.getFavoriteSearchListForAllVerticals().get(0).getId(), search.getStringExtra("favoriteSearchID"));
        HotelMixedResultsActivity results = Robolectric.buildActivity(HotelMixedResultsActivity.class, search).setup().get();
        AccountTestSupport.waitUntil(() -> AccountTestSupport.shows(results.getWindow().getDecorView(), "Lakeshore Grand"));

        // removed: the screen shows it has none; its notice's undo brings it back
        AccountTestSupport.forgetTheLastTap();
        list.getChildAt(0).findViewById(R.id.recent_search_clear_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShown());
        assertTrue(screen.findViewById(R.id.save_searches).isShown());
        View undo = AccountTestSupport.showing(AccountTestSupport.topWindow(), screen.getString(R.string.favorite_delete_search_undo_text));
        ((View) undo.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AccountTestSupport.waitUntil(() -> list.isShown() && list.getChildCount() == 1);

        // removed again and left: the favorite is deleted at the server
        AccountTestSupport.forgetTheLastTap();
        list.getChildAt(0).findViewById(R.id.recent_search_clear_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        assertTrue(noFavoriteAtTheServer(manager, token));
    }

    @Test
    public void clearAllOnceConfirmedDeletesEveryFavorite() throws Exception {
        IRecentSearchManager manager = graph.getRecentSearchManager();
        String token = favoriteSearch("Paris");
        FavoriteActivity screen = favorites().get();

        AccountTestSupport.forgetTheLastTap();
        shadowOf(screen).clickMenuItem(R.id.action_clear);
        shadowOf(Looper.getMainLooper()).idle();
        HwAlertDialogFragment confirm = (HwAlertDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
        // the dialog's button shows its word (the app's dialog theme)
        View ok = ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(AccountTestSupport.drawsText(ok));
        AccountTestSupport.forgetTheLastTap();
        AccountTestSupport.touch(ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.findViewById(R.id.favorite_list).isShown());
        assertTrue(manager.getFavoriteSearchListForAllVerticals().isEmpty());
        assertTrue(noFavoriteAtTheServer(manager, token));
    }

    @Test
    public void aClearAllConfirmationClosesWhenTheDeviceTurnsAndTheFavoriteStays() throws Exception {
        IRecentSearchManager manager = graph.getRecentSearchManager();
        favoriteSearch("Paris");
        ActivityController<FavoriteActivity> controller = favorites();

        AccountTestSupport.forgetTheLastTap();
        shadowOf(controller.get()).clickMenuItem(R.id.action_clear);
        shadowOf(Looper.getMainLooper()).idle();
        // turned, the screen comes back without a confirmation whose buttons would reach no one
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        assertEquals(1, manager.getFavoriteSearchListForAllVerticals().size());
    }

    @Test
    public void aConfirmationTappedTooSoonStaysUpAndTheNextTapClearsAll() throws Exception {
        IRecentSearchManager manager = graph.getRecentSearchManager();
        String token = favoriteSearch("Paris");
        FavoriteActivity screen = favorites().get();

        AccountTestSupport.forgetTheLastTap();
        shadowOf(screen).clickMenuItem(R.id.action_clear);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ((HwAlertDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        // a tap right after the menu's is refused, and the dialog waits for the next one
        AccountTestSupport.touch(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(confirm.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.touch(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(confirm.isShowing());
        assertTrue(noFavoriteAtTheServer(manager, token));
    }

    @Test
    public void aFavoriteKeptWhenTheSearchesWereClearedOutlivesAnotherOneRemoved() throws Exception {
        IRecentSearchManager manager = graph.getRecentSearchManager();
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        assertEquals(200, AccountTestSupport.searchHotels("Boston"));
        String token = favoriteSearch("Chicago");
        // the searches cleared as the home page clears them; the favorite stays
        UserHistoryRequestModel searches = new UserHistoryRequestModel();
        searches.setOAuthToken(token);
        List<Object> cleared = new ArrayList<>();
        graph.getDataAccessLayer().read(new DataLayerRequest<>(searches, HideAllUserHistoryRS.class, DataStoreRequestType.API))
                .subscribe(cleared::add, cleared::add, () -> cleared.add("done"));
        AccountTestSupport.waitUntil(() -> !cleared.isEmpty());
        favoriteSearch("Paris");

        // Paris's removed: Chicago's is still at the server
        for (RecentSearchEntry favorite : manager.getFavoriteSearchListForAllVerticals()) {
            if (favorite.getDestination().equals("Paris")) {
                manager.deleteFavoriteSearchFromAPI(token, favorite.getId());
            }
        }
        List<RecentSearchEntry> left = favoritesAtTheServer(manager, token, 1);
        assertEquals(1, left.size());
        assertEquals("Chicago", left.get(0).getDestination());
    }

    /** Fetches the favorites from the stand-in until it lists none, for 20 s at most: whether it lists none. */
    private static boolean noFavoriteAtTheServer(IRecentSearchManager manager, String token) throws InterruptedException {
        return favoritesAtTheServer(manager, token, 0).isEmpty();
    }

    /** Fetches the favorites from the stand-in until it lists at most the number given, for 20 s at most: the last listed. */
    private static List<RecentSearchEntry> favoritesAtTheServer(IRecentSearchManager manager, String token, int most) throws InterruptedException {
        List<Integer> answers = new ArrayList<>();
        List<RecentSearchEntry> listed = null;
        for (long end = System.currentTimeMillis() + 20_000; (listed == null || listed.size() > most) && System.currentTimeMillis() < end; ) {
            answers.clear();
            manager.fetchFavoriteSearchHistory(token, answers::add);
            AccountTestSupport.waitUntil(() -> !answers.isEmpty());
            listed = manager.getFavoriteSearchListForAllVerticals();
        }
        return listed;
    }

    /** Signs in, searches the city at the stand-in and makes that search a favorite; answers the session's token. */
    private String favoriteSearch(String city) throws Exception {
        AccountTestSupport.signInTheApp(graph, "traveler@example.com", "Secret123");
        String token = UserUtils.getOAuthTokenForUser(RuntimeEnvironment.getApplication());
        assertEquals(200, AccountTestSupport.searchHotels(city));
        IRecentSearchManager manager = graph.getRecentSearchManager();
        int kept = manager.getFavoriteSearchListForAllVerticals().size();
        List<Integer> answers = new ArrayList<>();
        manager.fetchUserSearchHistory(token, answers::add);
        AccountTestSupport.waitUntil(() -> answers.size() == 1);
        RecentSearchEntry recent = manager.getRecentSearchListForHotels().get(0);
        manager.addFavoriteSearchToAPI(token, recent.getId(), (code, id) -> answers.add(code));
        AccountTestSupport.waitUntil(() -> answers.size() == 2);
        assertEquals(Integer.valueOf(0), answers.get(1));
        // the manager then reads the favorites again, and takes no second read meanwhile
        AccountTestSupport.waitUntil(() -> manager.getFavoriteSearchListForAllVerticals().size() == kept + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return token;
    }

    /** The favorites screen, opened as the drawer opens it, once it lists the favorite. */
    private ActivityController<FavoriteActivity> favorites() throws InterruptedException {
        Intent intent = graph.appHwActivityHelper().getFavoritesActivityIntent(Robolectric.buildActivity(Activity.class).get())
                .putExtra(IHwBaseActivityHelper.FAVORITE_SEARCH_FROM_DRAWER, true);
        ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.favorite_list);
        AccountTestSupport.waitUntil(() -> list.isShown() && list.getChildCount() == 1);
        return controller;
    }
}
