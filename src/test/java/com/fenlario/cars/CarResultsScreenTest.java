package com.fenlario.cars;

import static com.fenlario.cars.CarScreens.await;
import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.cars.CarScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.results.view.HwCarExposedFilterButton;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.common.splashscreen.activity.HwDeeplinkLaunchActivityTest;
import com.fenlario.common.view.HwTextInputLayout;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Car search from the intent HwActivityHelper builds, in the app as FenlarioApp starts it: the car
 * results screen, handed the search as home hands it, lists the place's cars, which the exposed car
 * size filters narrow; Back in its bar returns; refine sorts them, keeps a rental agency's and resets; the price alert
 * takes an email; a car link's discount code shows its banner; a place the stand-in has no cars at is resolved through
 * the disambiguation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CarResultsScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = CarScreens.startServer();
    }

    @After
    public void tearDown() {
        CarScreens.stopServer(server);
    }

    @Test
    public void carResultsScreenListsThePlacesCarsAndAnExposedSizeFilterNarrowsThem() throws Exception {
        CarResultsActivity screen = CarScreens.results("San Francisco", "SFO").get();
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        // San Francisco's two cars, then the list's footer row
        assertEquals(3, cars.getAdapter().getCount());
        // the list starts right under the size buttons
        int[] list = new int[2];
        int[] sizeButtons = new int[2];
        cars.getLocationInWindow(list);
        screen.findViewById(R.id.car_exposed_filters_view).getLocationInWindow(sizeButtons);
        assertEquals(sizeButtons[1] + screen.findViewById(R.id.car_exposed_filters_view).getHeight(), list[1]);
        // both cars stand whole on the screen at once, each price on one line: the currency beside the amount
        for (int row = 0; row < 2; row++) {
            View car = cars.getChildAt(row);
            assertTrue(car.getBottom() <= cars.getHeight());
            assertTrue(car.findViewById(R.id.cars_results_price_per_day_currency_symbol).getRight()
                    <= car.findViewById(R.id.cars_results_price_per_day).getLeft());
        }
        // each count of the economy car beside the word of what it counts
        View economy = cars.getChildAt(0);
        int[][] counts = {{R.id.cars_results_passengers_icon, R.id.cars_results_passengers_count_text},
                {R.id.cars_results_luggage_icon, R.id.cars_results_luggage_count_text}, {R.id.cars_results_suitcase_icon, R.id.cars_results_suitcase_count_text}};
        String[] words = {"Seats", "Bags", "Small bags"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(words[i], String.valueOf(((TextView) economy.findViewById(counts[i][0])).getText()));
            assertTrue(CarScreens.beside(economy.findViewById(counts[i][0]), economy.findViewById(counts[i][1])));
        }

        // the exposed car size filters: an economy car and an SUV, each with its lowest price;
        // a touch on the SUV's price keeps the SUV
        ViewGroup sizes = screen.findViewById(R.id.car_exposed_filters_view);
        TextView suv = null;
        for (int i = 0; i < sizes.getChildCount(); i++) {
            if (sizes.getChildAt(i) instanceof HwCarExposedFilterButton && findText(sizes.getChildAt(i), "SUV") != null) {
                suv = findText(sizes.getChildAt(i), "from $72");
            }
        }
        assertNotNull(suv);
        // held down, its words read on its colour
        View held = (View) suv.getParent();
        held.setPressed(true);
        assertTrue(ColorUtils.calculateContrast(suv.getCurrentTextColor(), ((GradientDrawable) held.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
        held.setPressed(false);
        CarScreens.touch(suv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals("Standard SUV", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());
        assertEquals(2, cars.getAdapter().getCount());

        // Back in the bar, touched where it is drawn, returns to the screen before
        View up = CarScreens.up(screen);
        assertTrue(AccountTestSupport.drawsText(up));
        CarScreens.touch(up);
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void refineSortsTheCarsByLowestPriceKeepsTheRentalAgencyPickedAndResets() throws Exception {
        CarResultsActivity screen = CarScreens.results("Seattle", "SEA").get();
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        // recommended: the economy car's type ranks first
        assertEquals("Economy", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());

        tap(screen.findViewById(R.id.cars_results_refine_button));
        assertNotNull(findText(screen.getWindow().getDecorView(), "View 2 cars"));
        // the sort's first choice reads whole on its button's one line
        assertEquals(1, ((TextView) screen.findViewById(R.id.sort_by_recommended)).getLayout().getLineCount());
        // the card types read whole: the round-trip debit card's second line is not cut short
        Layout roundTrip = ((TextView) screen.findViewById(R.id.acceptedCardTypeDebitCardRoundTrip)).getLayout();
        assertEquals(0, roundTrip.getEllipsisCount(roundTrip.getLineCount() - 1));
        tap(screen.findViewById(R.id.sort_by_price));
        tap(screen.findViewById(R.id.cars_results_bottom_container));

        cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals("Mini", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());
        assertEquals("Economy", ((CarSolution) cars.getAdapter().getItem(1)).getCarTypeName());
        // the results' bar again: Back, not refine's close, and the dates whole
        Toolbar bar = screen.findViewById(R.id.toolbar);
        assertTrue(((BitmapDrawable) bar.getNavigationIcon()).getBitmap()
                .sameAs(((BitmapDrawable) AppCompatResources.getDrawable(screen, R.drawable.ic_back_arrow)).getBitmap()));
        assertEquals(0, findText(bar, String.valueOf(bar.getSubtitle())).getLayout().getEllipsisCount(0));

        // refine again: the rental agencies open, and Ace keeps its economy car alone
        tap(screen.findViewById(R.id.cars_results_refine_button));
        ExpandableListView agencies = screen.findViewById(R.id.carTypeRentalAgencyFilterListView);
        agencies.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        tap((View) findText(agencies, "Ace").getParent().getParent());
        tap(screen.findViewById(R.id.cars_results_bottom_container));
        cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals("Economy", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());
        assertEquals(2, cars.getAdapter().getCount());

        // reset in refine's toolbar: every agency again, in the recommended order
        tap(screen.findViewById(R.id.cars_results_refine_button));
        tap(screen.findViewById(R.id.resetFilters));
        tap(screen.findViewById(R.id.cars_results_bottom_container));
        cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals(3, cars.getAdapter().getCount());
        assertEquals("Economy", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aCarLinksDiscountCodeShowsItsSavingOnCarRentalsTillItsCloseRemovesIt() throws Exception {
        CarResultsActivity screen = Robolectric.buildActivity(CarResultsActivity.class,
                HwDeeplinkLaunchActivityTest.openLink("/car-rentals/?startLocation=SFO&dccid=CARS10")).setup().get();
        assertNotNull(await(screen, root -> findText(root, "You save $10.00 on car rentals over $100.00") != null));
        View banner = screen.findViewById(R.id.discountBanner);
        assertTrue(banner.isShown());
        View close = banner.findViewById(R.id.dismiss);
        assertTrue(AccountTestSupport.drawsText(close));
        CarScreens.touch(close);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void aPlaceWithoutCarsOffersThePlacesThatHaveThemAndThePickedOneIsSearched() throws Exception {
        CarResultsActivity screen = CarScreens.results(CarScreens.search("Springfield", null)).get();
        assertNotNull(await(screen, root -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog places = ShadowDialog.getLatestDialog();
        ListView list = places.findViewById(R.id.disambiguation_list_view);
        assertEquals("Chicago (ORD)", list.getAdapter().getItem(1));
        // each place on one line: its icon beside its name
        assertTrue(CarScreens.beside(list.getChildAt(1).findViewById(R.id.destination_icon_disambig),
                list.getChildAt(1).findViewById(R.id.destination_name_disambig)));
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(await(screen, root -> screen.findViewById(R.id.cars_results_refine_button).isEnabled()));
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals("Compact", ((CarSolution) cars.getAdapter().getItem(0)).getCarTypeName());
        assertNotNull(findText(screen.getWindow().getDecorView(), "Chicago (ORD)"));
    }

    @Test
    public void aOneWayRentalListsTheCarsPickedUpAtTheOriginAndDroppedOffAtTheDestination() throws Exception {
        CarSearchModelImpl oneWay = CarScreens.search("Portland (PDX)", "PDX");
        oneWay.setOriginalDropOffLocation("Seattle (SEA)");
        oneWay.setOriginalDropOffAirport("SEA");
        oneWay.setOriginalDropOffLocationType(IAutoCompleteDataSource.Type.airport);
        CarResultsActivity screen = CarScreens.results(oneWay).get();
        assertNotNull(await(screen, root -> screen.findViewById(R.id.cars_results_refine_button).isEnabled()));
        // Portland's car, then the list's footer row: picked up in Portland, dropped off in Seattle
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        assertEquals(2, cars.getAdapter().getCount());
        TextView pickUp = findText(cars.getChildAt(0), "Portland (PDX)");
        TextView dropOff = findText(cars.getChildAt(0), "Seattle (SEA)");
        assertTrue(pickUp != null && dropOff != null && AccountTestSupport.windowY(pickUp) < AccountTestSupport.windowY(dropOff));
    }

    @Test
    // a screen that the two cars and the list's foot overflow, so the banner shows as the list scrolls
    @Config(qualifiers = "w320dp-h400dp")
    public void thePriceAlertBannerTakesAnEmailForTheSearchOnce() throws Exception {
        CarResultsActivity screen = CarScreens.results("San Francisco", "SFO").get();
        // scrolled to its last car, the list offers the alert in its banner
        scrollToTheEnd(screen);
        View banner = screen.findViewById(R.id.price_alert_banner_container);
        assertNotNull(await(screen, root -> banner.getVisibility() == View.VISIBLE));
        // whole in the window as soon as it shows
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        assertTrue(banner.getHeight() > 0 && at[1] + banner.getHeight() <= screen.getWindow().getDecorView().getHeight());

        // a touch where the banner shows opens its email form
        CarScreens.touch(banner);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.price_alert_dialog_container).getVisibility());
        HwTextInputLayout email = screen.findViewById(R.id.price_alert_email_edit_text);
        email.setText("not an email");
        tap(screen.findViewById(R.id.price_alert_submit_email_button));
        assertEquals(View.GONE, screen.findViewById(R.id.price_alert_confirmation).getVisibility());

        email.setText("ada@example.com");
        tap(screen.findViewById(R.id.price_alert_submit_email_button));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.price_alert_confirmation).getVisibility());
        assertNotNull(findText(screen.getWindow().getDecorView(), "ada@example.com"));
        tap(screen.findViewById(R.id.price_alert_ok_button));
        assertEquals(View.GONE, banner.getVisibility());

        // the same search again: the alert is set, so no banner; the email is kept for the next one
        CarResultsActivity again = CarScreens.results("San Francisco", "SFO").get();
        scrollToTheEnd(again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, again.findViewById(R.id.price_alert_banner_container).getVisibility());
        assertEquals("ada@example.com", String.valueOf(((HwTextInputLayout) again.findViewById(R.id.price_alert_email_edit_text)).getText()));
    }

    /** The user scrolls the results down to their last row. */
    private static void scrollToTheEnd(CarResultsActivity screen) {
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        cars.setSelection(cars.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
