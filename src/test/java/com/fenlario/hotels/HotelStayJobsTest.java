package com.fenlario.hotels;

import static com.fenlario.cars.CarScreens.findText;
import static com.fenlario.common.account.AccountTestSupport.windowY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.cars.CarScreens;
import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.account.AccountTestSupport;
import com.fenlario.common.api.request.customer.AutoCancellationRQ;
import com.fenlario.common.api.request.customer.GuestInfo;
import com.fenlario.common.api.response.customer.AutoCancellationSaveRS;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.user.util.UserUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.fenlario.common.api.request.customer.Name;
import com.fenlario.common.api.request.search.SearchResult;
import com.fenlario.common.api.request.search.SearchResultReference;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.Configuration;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.travelerpayment.TravelerPaymentForms;
import com.fenlario.common.travelerpayment.activity.TravelerPaymentActivity;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.splashscreen.activity.HwDeeplinkLaunchActivityTest;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.home.activity.HomePageActivity;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.booking.retail.activity.HotelRetailBookingActivity;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.confirmation.activity.HotelConfirmationActivityMVP;
import com.fenlario.hotels.confirmation.activity.HotelPreConfirmationActivity;
import com.fenlario.hotels.customview.HwRatingBarWidget;
import com.fenlario.hotels.customview.HwRelativeLoadingLayout;
import com.fenlario.hotels.details.R;
import com.fenlario.hotels.details.activity.HotelDetailsMixedModeActivity;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment;
import com.fenlario.hotels.ems.activity.ExtendMyStayActivity;
import com.fenlario.hotels.booking.opaque.activity.HotelOpaqueBookingActivity;
import com.fenlario.hotels.model.booking.HotelBookingDataLayerModel;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.HotelResultsJobTest;
import com.fenlario.hotels.results.activity.HotelMixedResultsActivity;
import com.fenlario.hotels.reviews.activity.ReviewsListActivity;
import com.fenlario.hotels.roomtype.activity.RoomTypeSelectionActivity;
import com.fenlario.hotels.tripdetails.activity.HotelTripDetailsMixedModeActivityMVP;
import com.fenlario.mytrips.model.summary.TripSummaryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import apiserver.ApiServer;
import rx.Observable;

/**
 * The hotel stay jobs from the intents HwActivityHelper builds, in the app as FenlarioApp starts it,
 * against the API stand-in: a hotel's details, a retail booking through to its confirmation, a booked trip.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelStayJobsTest {

    /** The Hot Rate row of the San Francisco hotel sold opaquely too: its stars alone, its city on the line below. */
    private static final String HOT_RATE_ROW = "4.0-star hotel";

    private ApiServer server;
    private ActivitySubcomponent app;
    private IHwActivityHelper helper;
    private Date checkIn;
    private Date checkOut;
    /** Closed after each test, as leaving the screen closes it: the cancellation sheet is kept for the screen that shows it. */
    private ActivityController<HotelTripDetailsMixedModeActivityMVP> tripDetailsScreen;

    @Before
    public void setUp() throws Exception {
        // the stand-in on a free port; the SPOOFER environment of config.properties points at it
        server = ApiServer.start(0);
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
        // the database stores share ORMLite's one open helper, which would still hold an earlier test's database,
        // whose trips the stand-in numbers alike
        OpenHelperManager.setHelper(null);
        app = ((FenlarioApp) RuntimeEnvironment.getApplication()).getAppComponent().getAppSubcomponentBuilder().build();
        helper = app.appHwActivityHelper();
        // the app's guard against double taps keeps the last tap of an earlier test, whose clock ran ahead of this one's
        Field clicked = HwViewUtils.class.getDeclaredField("sClicked");
        clicked.setAccessible(true);
        clicked.set(null, false);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 20);
        checkIn = day.getTime();
        day.add(Calendar.DAY_OF_YEAR, 2);
        checkOut = day.getTime();
    }

    @After
    public void tearDown() {
        LeanPlumVariables.ENABLE_COVID19_CANCELLATION = false;
        UserUtils.resetCancellationInProcess();
        if (tripDetailsScreen != null) {
            tripDetailsScreen.pause().stop().destroy();
        }
        AccountTestSupport.closeScreens();
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        server.stop();
    }

    @Test
    public void detailsShowTheChosenHotelAndItsRoom() throws Exception {
        HotelDetailsMixedModeActivity details = details("Chicago", HotelSearchType.RETAIL);

        View root = details.getWindow().getDecorView();
        assertNotNull(findText(root, "Lakeshore Grand"));
        assertNotNull(findText(root, "Standard room"));
        assertNotNull(findText(root, "400 N Lake Shore Dr"));
        // its nightly price reads with its label beside it
        TextView price = details.findViewById(R.id.details_price_display);
        assertTrue("$219".contentEquals(price.getText()) && price.isShown()
                && CarScreens.beside(price, AccountTestSupport.showing(root, details.getString(R.string.hotel_details_per_night))));
        // without Play services no map is drawn, and its place takes no room
        assertFalse(details.findViewById(R.id.hotel_details_map_container).isShown());
        // its photo opens the gallery of the three the stand-in serves
        AccountTestSupport.touch(details.findViewById(R.id.hotel_details_image));
        assertNotNull(await(details, shown -> findText(shown, "1 of 3") != null));
    }

    @Test
    public void aBedWithoutADiscountHidesTheStrikeThroughPriceOfTheDiscountedOneBefore() throws Exception {
        HotelDetailsMixedModeActivity details = details("Chicago", HotelSearchType.RETAIL);
        HotelDetailsMixedModeFragment page = (HotelDetailsMixedModeFragment) details.getSupportFragmentManager()
                .findFragmentByTag(HotelDetailsMixedModeFragment.TAG);
        TextView was = details.findViewById(R.id.details_strike_through_price);
        details.updateFragmentWithBedType(page, bed(250), 2);
        assertTrue(was.isShown());
        details.updateFragmentWithBedType(page, bed(0), 2);
        assertFalse(was.isShown());
    }

    /** A bed at $219 a night, $438 the stay, with the nightly price it is reduced from (0 for none). */
    private static BedType bed(float strikeThroughPrice) {
        SummaryOfCharges charges = new SummaryOfCharges();
        charges.setDailyRate(219);
        charges.setTotal(438);
        charges.setStrikeThruPrice(strikeThroughPrice);
        BedType bed = new BedType();
        bed.setBedType("King");
        bed.setSummaryOfCharges(charges);
        return bed;
    }

    @Test
    public void theHotelsReviewsAndAmenitiesOpenFromItsDetails() throws Exception {
        HotelDetailsMixedModeActivity details = details("San Francisco", HotelSearchType.RETAIL);
        // the reviews screen lists the hotel's reviews
        tap(details.findViewById(R.id.hotel_details_reviews));
        ReviewsListActivity reviews = Robolectric.buildActivity(ReviewsListActivity.class,
                lastStarted(details, ReviewsListActivity.class)).setup().get();
        assertNotNull(await(reviews, root -> findText(root, "Bay views") != null));
        assertNotNull(AccountTestSupport.showing(reviews.findViewById(R.id.toolbar), reviews.getString(R.string.action_bar_title_reviews_redesign)));
        // each with its reviewer's place and day
        assertNotNull(findText(reviews.getWindow().getDecorView(), "Portland, OR"));
        assertNotNull(findText(reviews.getWindow().getDecorView(), "October 02, 2026"));
        // the last one shows once the page is scrolled to its end
        View page = reviews.findViewById(R.id.reviews_redesign_scroll_view);
        page.scrollTo(0, ((ViewGroup) page).getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = AccountTestSupport.showing(page, "Small but bright");
        assertTrue(last != null && last.getGlobalVisibleRect(new Rect()));

        // the amenity row shows each of the hotel's amenities, and the flyout lists them
        assertShowsEachAmenity(details.findViewById(R.id.details_amenities), "Pool", "Free");
        tap(details.findViewById(R.id.details_amenities));
        assertNotNull(await(details, root -> findText(root, "Free internet") != null));
    }

    @Test
    public void aReviewsRatingBarLaysOutItsStars() {
        // as a review row holds it
        HwRatingBarWidget bar = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.hotel_review_cell, null).findViewById(R.id.reviews_rating_overall_satisfaction);
        bar.setRating(3);
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 480, bar.getMeasuredHeight());
        // five stars wide, with no room kept for the label it was not given
        assertTrue(bar.getRatingBar().getWidth() > 0 && bar.getRatingBar().getLeft() == 0);
    }

    @Test
    public void aPriceLoadingContainerIsLaidOutOverItsLargerPrice() {
        Context context = RuntimeEnvironment.getApplication();
        HwRelativeLoadingLayout price = new HwRelativeLoadingLayout(context);
        LinearLayout container = new LinearLayout(context);
        container.setId(R.id.loadingContainer);
        ImageView dots = new ImageView(context);
        dots.setId(R.id.loadingImage);
        dots.setImageResource(R.drawable.loading_dots);
        container.addView(dots);
        price.addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView amount = new TextView(context);
        amount.setTextSize(40);
        amount.setText("$219\nper night");
        price.addView(amount, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        price.showLoading(Color.BLUE, R.id.loadingContainer, R.id.loadingImage);
        // as the details page, which scrolls, measures it
        price.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        price.layout(0, 0, 480, price.getMeasuredHeight());
        // the loading dots cover the whole price while it loads
        assertTrue(amount.getHeight() > dots.getHeight());
        assertEquals(new Rect(amount.getLeft(), amount.getTop(), amount.getRight(), amount.getBottom()),
                new Rect(container.getLeft(), container.getTop(), container.getRight(), container.getBottom()));
    }

    @Test
    public void theBookButtonAsksForTheGuestThenTheSecurityCodeThenTheTermsBeforeTheSlide() throws Exception {
        HotelRetailBookingActivity booking = retailBooking();
        TextView step = booking.findViewById(R.id.hotel_book_now_text);
        assertEquals(booking.getString(R.string.retail_booking_review_add_guest), step.getText().toString());
        // the button stands whole at the screen's foot, its step written on it, and takes a touch where it shows
        View button = booking.findViewById(R.id.hotel_book_now_slider);
        assertTrue(onFirstScreen(button) && AccountTestSupport.drawsText(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AccountTestSupport.touch(button);
        assertEquals(TravelerPaymentActivity.class.getName(), shadowOf(booking).peekNextStartedActivity().getComponent().getClassName());

        // with the guest and card, the card's security code comes from the card form; erased, it is asked for,
        // and no booking starts without it
        fillTheForm(booking, form -> { });
        // one security code field, the review's
        assertEquals(1, viewsWithId(booking.getWindow().getDecorView(), R.id.booking_review_cvv));
        // the terms' sentence stands once, with its links
        assertTermsSentenceOnce(booking);
        assertEquals("123", ((TextView) booking.findViewById(R.id.booking_review_cvv)).getText().toString());
        // its words stand beside the field and open what it is; no empty resort fee line stands among the charges
        TextView cvvInfo = booking.findViewById(R.id.booking_review_cvv_info);
        assertTrue(cvvInfo.length() > 0 && CarScreens.beside(booking.findViewById(R.id.booking_review_cvv), cvvInfo)
                && !booking.findViewById(R.id.booking_cost_summary_resortfee_labels).isShown());
        ((TextView) booking.findViewById(R.id.booking_review_cvv)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(booking.getString(R.string.enter_cvv_code), step.getText().toString());
        tap(booking.findViewById(R.id.hotel_book_now_slider));
        assertNotNull(((TextView) booking.findViewById(R.id.booking_review_cvv)).getError());
        assertNull(shadowOf(booking).peekNextStartedActivity());

        // with it, the terms, then the slide: the terms stand at the page's foot below the security code's row,
        // their heading, sentence and list in that order, and a finger drawing the page up to them counts them as read
        ((TextView) booking.findViewById(R.id.booking_review_cvv)).setText("123");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(booking.getString(R.string.review_terms_and_conditions), step.getText().toString());
        View cvvRow = (View) booking.findViewById(R.id.booking_review_cvv).getParent();
        int header = windowY(booking.findViewById(R.id.booking_terms_and_conditions_header));
        int sentence = windowY(booking.findViewById(R.id.booking_terms_prefix));
        assertTrue(windowY(cvvRow) + cvvRow.getHeight() <= header && header < sentence
                && sentence < windowY(booking.findViewById(R.id.booking_terms_and_conditions_list)));
        dragToItsEnd(booking.findViewById(R.id.hotel_details_scroll_view));
        assertEquals(booking.getString(R.string.retail_slide_to_book), step.getText().toString());
        assertEquals(View.VISIBLE, booking.findViewById(R.id.slider_to_book).getVisibility());
        assertBackInTheBarCloses(booking);
    }

    @Test
    public void aDiscountCodeTakesItsAmountOffTheBookingAndAnInvalidOneIsRefused() throws Exception {
        HotelRetailBookingActivity booking = retailBooking();

        // a code the stand-in does not take for a hotel: the dialog comes back with its reason
        enterDiscountCode(booking, "OLD5");
        assertNotNull(await(booking, root -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "The coupon OLD5 is not valid") != null));
        assertEquals(View.GONE, booking.findViewById(R.id.booking_cost_summary_discount_layout).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();

        // a valid one: its amount comes off the total of the searched stay (two nights at $219 + 17 %)
        enterDiscountCode(booking, "SAVE10");
        assertNotNull(await(booking, root -> findText(root, "- $10.00") != null));
        assertNotNull(findText(booking.getWindow().getDecorView(), "$502.46"));
        // the hotel is named on the first screen, and the room and each charge read beside their labels
        View root = booking.getWindow().getDecorView();
        assertTrue(onFirstScreen(AccountTestSupport.showing(root, "Lakeshore Grand")));
        assertTrue(onOneLine(AccountTestSupport.showing(root, "Room type"), AccountTestSupport.showing(root, "Standard room"))
                && onOneLine(AccountTestSupport.showing(root, booking.getString(R.string.subtotal)), AccountTestSupport.showing(root, "$438.00"))
                && onOneLine(AccountTestSupport.showing(root, booking.getString(R.string.taxes_and_fees)), AccountTestSupport.showing(root, "$74.46")));
    }

    @Test
    public void opaqueDetailsShowTheComparableHotelsAndTheRoomPhotos() throws Exception {
        HotelDetailsMixedModeActivity details = tapRow(sanFranciscoResults(), HOT_RATE_ROW);
        // the hotels the unseen one is like: the other hotel of the city, whole on the screen under their heading
        assertNotNull(await(details, root -> findText(root, "Mission Garden Inn") != null));
        assertTrue(isShown(details.findViewById(R.id.guaranteed_hotel_module), details.getString(R.string.guaranteed_hotel_module_title)));
        View card = (View) findText(details.findViewById(R.id.guaranteed_hotel_results), "Mission Garden Inn").getParent();
        // with its guests' score (its reviews: 5 and 4)
        assertTrue(isShown(card, "4.5/5"));
        int[] at = new int[2];
        card.getLocationInWindow(at);
        assertTrue(at[0] >= 0 && at[0] + card.getWidth() <= card.getRootView().getWidth());
        // the hotel's information holds no empty line: what the code has not filled takes no room, and the price says it is per night
        assertEquals(0, emptyTexts(details.findViewById(R.id.hotel_information_view)));
        assertNotNull(AccountTestSupport.showing(details.findViewById(R.id.hotel_information_view), details.getString(R.string.hotel_details_per_night)));

        // its room's photo shows, and a touch on it opens the room photos, a page that covers the details
        assertNotNull(await(details, root -> details.findViewById(R.id.hotel_details_image).isShown()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AccountTestSupport.touch(details.findViewById(R.id.hotel_details_image));
        View photos = details.getSupportFragmentManager().findFragmentByTag("HotelPhotoFragment").getView();
        assertNotNull(findText(photos, details.getString(R.string.hotel_details_room_photo_exact_title)));
        assertEquals(details.findViewById(R.id.fragment_container).getHeight(), photos.getHeight());
        assertEquals(255, Color.alpha(((ColorDrawable) photos.getBackground()).getColor()));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aHotRateRowIsKeptByItsFilterAndItsBedIsBookedAtTheOpaqueRate() throws Exception {
        HotelMixedResultsActivity results = sanFranciscoResults();
        // the hotel sold opaquely too is a Hot Rate row, by its stars and city, beside the hotels named
        View screen = results.getWindow().getDecorView();
        assertTrue(isShown(screen, "Harbor View Hotel") && isShown(screen, "Mission Garden Inn"));

        // the Hot Rate filter keeps it alone
        View sheet = HotelResultsJobTest.openFilterSheet(results);
        tap(sheet.findViewById(R.id.filter_rate_type_hot_rate));
        tap(sheet.findViewById(R.id.apply));
        assertNotNull(await(results, root -> !isShown(root, "Harbor View Hotel")));
        assertTrue(isShown(screen, HOT_RATE_ROW) && !isShown(screen, "Mission Garden Inn"));

        // all rates again: the named hotels' rows, drawn in the rows the Hot Rate one took, offer no Hot Rate link
        sheet = HotelResultsJobTest.openFilterSheet(results);
        tap(sheet.findViewById(R.id.filter_rate_type_all));
        tap(sheet.findViewById(R.id.apply));
        assertNotNull(await(results, root -> isShown(root, "Harbor View Hotel")));
        String whatHotel = results.getString(R.string.what_hotel_will_i_get);
        assertTrue(isShown(HotelResultsJobTest.card(results, HOT_RATE_ROW), whatHotel));
        assertFalse(isShown(HotelResultsJobTest.card(results, "Harbor View Hotel"), whatHotel)
                || isShown(HotelResultsJobTest.card(results, "Mission Garden Inn"), whatHotel));
        // the Hot Rate row's link (a first touch puts the results' feature tip away) opens the hotels it may be, as the
        // stand-in compares them, and closes them again
        AccountTestSupport.touch(results.findViewById(R.id.toolbar));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AccountTestSupport.touch(AccountTestSupport.showingContaining(HotelResultsJobTest.card(results, HOT_RATE_ROW), whatHotel));
        assertNotNull(await(results, root -> isShown(HotelResultsJobTest.card(results, HOT_RATE_ROW), "Mission Garden Inn")));
        AccountTestSupport.touch(AccountTestSupport.showingContaining(HotelResultsJobTest.card(results, HOT_RATE_ROW), "one of these"));
        assertTrue(isShown(HotelResultsJobTest.card(results, HOT_RATE_ROW), whatHotel)
                && !isShown(HotelResultsJobTest.card(results, HOT_RATE_ROW), "Mission Garden Inn"));

        // a tap opens it at its opaque rate, and its bed is booked at that rate: two nights at $149 + 14 %
        HotelDetailsMixedModeActivity details = tapRow(results, HOT_RATE_ROW);
        assertEquals("$149", ((TextView) details.findViewById(R.id.details_price_display)).getText().toString());
        HotelOpaqueBookingActivity booking = bookTheBed(details, "1 king bed");
        assertNotNull(await(booking, root -> findText(root, "$339.72") != null));
        // the chosen bed reads in the bed row
        assertTrue(AccountTestSupport.shows(booking.findViewById(R.id.booking_bed_type), "1 king bed"));
        // its booking terms: the bed's and the offer's
        View terms = booking.findViewById(R.id.booking_terms_and_conditions_list);
        assertTrue(AccountTestSupport.shows(terms, "For up to 2 guests.")
                && AccountTestSupport.shows(terms, "Non-refundable."));
        // no discount applied is named, and the room education opens only from the bed type
        assertFalse(booking.findViewById(R.id.booking_review_discount_coupon_applied_container).isShown());
        assertFalse(booking.findViewById(R.id.educational_container).isShown());
        assertEquals(1, viewsWithId(booking.getWindow().getDecorView(), R.id.booking_review_cvv));
        assertTermsSentenceOnce(booking);
        // no empty line is kept for a ratings reminder it does not have, nor for an extension's address
        assertFalse(booking.findViewById(R.id.booking_rating_reminder_msg).isShown() || booking.findViewById(R.id.hotel_street).isShown());
        assertBackInTheBarCloses(booking);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void retailBookingWithTravelerAndCardShowsTheConfirmation() throws Exception {
        HotelRetailBookingActivity booking = retailBooking();
        // the guests' score of the hotel's two reviews (4 and 3), beside its word and their number
        View rating = booking.findViewById(R.id.expedia_reviews_container);
        assertTrue(isShown(rating, "3.5/5") && isShown(rating, "Good") && isShown(rating, "2 reviews"));
        enterDiscountCode(booking, "SAVE10");
        assertNotNull(await(booking, root -> findText(root, "- $10.00") != null));
        // the guest's row opens the traveler form
        tapRowShowing(booking.findViewById(R.id.booking_review_traveler), booking.getString(R.string.retail_booking_review_add_guest));

        // the guest form keeps an email without its domain, the card form a number that fails the check,
        // then a card without the holder's first name
        HotelConfirmationActivityMVP confirmation = purchase(booking, form -> {
            TravelerPaymentForms.enterTraveler(form, "Ada", "Lovelace", "tobin.ash@");
            assertNotNull(findText(form.getWindow().getDecorView(), "Please enter a valid email address."));
            TravelerPaymentForms.enterTraveler(form, "Ada", "Lovelace", TravelerPaymentForms.EMAIL, "555");
            assertNotNull(findText(form.getWindow().getDecorView(), "Please enter a valid phone number."));
            TravelerPaymentForms.enterTraveler(form, "Ada", "Lovelace");
            TravelerPaymentForms.enterCard(form, "4111111111111112", "Ada", "1 Main St", "Chicago", "IL", "60611");
            assertNotNull(findText(form.getWindow().getDecorView(), "Enter a valid card number"));
            TravelerPaymentForms.enterCard(form, TravelerPaymentForms.CARD, "", "1 Main St", "Chicago", "IL", "60611");
            assertFalse(form.isFinishing());
            assertNotNull(findText(form.getWindow().getDecorView(), "Please enter the cardholder's first name."));
        });
        assertNotNull(await(confirmation, root -> findText(root, "Lakeshore Grand") != null));
        // the hotel and the total read on the first screen (no room is kept for the map this host does not draw)
        assertTrue(onFirstScreen(confirmation.findViewById(R.id.hotel_name)) && onFirstScreen(confirmation.findViewById(R.id.confirmation_total_text)));
        // no extension's loading dots nor a bare "Accessibility" that leads nowhere
        assertFalse(confirmation.findViewById(R.id.ems_loading).isShown() || confirmation.findViewById(R.id.hotel_confirmation_accessibility).isShown());
        // the stand-in booked the guest's email as the contact email
        assertNotNull(findText(confirmation.getWindow().getDecorView(), TravelerPaymentForms.EMAIL));
        // confirmed for the searched stay, at its total less the code, for the guest
        View shown = confirmation.getWindow().getDecorView();
        Calendar in = Calendar.getInstance();
        in.setTime(checkIn);
        String month = confirmation.getResources().getStringArray(R.array.months)[in.get(Calendar.MONTH)];
        assertNotNull(findText(shown, month + " " + in.get(Calendar.DAY_OF_MONTH) + " - "));
        assertNotNull(findText(shown, "$502.46"));
        assertNotNull(findText(shown, "Ada Lovelace"));
        // charged to the card typed
        assertNotNull(findText(shown, "Card ending in 1111"));
        // the stay's check-in and check-out reminders are set
        assertEquals(2, shadowOf((AlarmManager) booking.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        // read to its end, the page's lines stand above the cars offer docked at the screen's foot,
        // which searches cars where and when the stay is
        ViewGroup page = confirmation.findViewById(R.id.confirmation_scrollview);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View offer = confirmation.findViewById(R.id.old_style_cross_sell);
        View lastLine = confirmation.findViewById(R.id.hotel_itinerary_divider);
        assertTrue(onFirstScreen(offer) && windowY(lastLine) + lastLine.getHeight() <= windowY(offer));
        AccountTestSupport.touch(offer);
        CarSearchModel cars = Parcels.unwrap(lastStarted(confirmation, CarResultsActivity.class).getParcelableExtra("carSearchModel"));
        assertEquals("Chicago", cars.getOriginalPickUpLocation());
        assertEquals(LocalDate.ofInstant(checkIn.toInstant(), ZoneId.systemDefault()), LocalDate.ofInstant(cars.getPickUpDate().toInstant(), ZoneId.systemDefault()));
        // "Done" goes home (the rate-the-app offer needs Play services, which the host lacks)
        shadowOf(confirmation).clickMenuItem(R.id.action_done);
        lastStarted(confirmation, HomePageActivity.class);
    }

    @Test
    public void aSecondStayBookedAfterTheFirstGetsRemindersOfItsOwnHotel() throws Exception {
        HotelRetailBookingActivity first = retailBooking();
        first.onTravelerInfoClicked(false);
        purchase(first);
        assertEquals(List.of("Lakeshore Grand", "Lakeshore Grand"), remindedHotels(first));
        HotelRetailBookingActivity second = retailBooking(details("Paris", HotelSearchType.RETAIL)).get();
        second.onTravelerInfoClicked(false);
        assertNotNull(await(purchase(second), root -> findText(root, "Seine Riverside") != null));

        // the check-in and check-out reminders now set carry the second stay's hotel
        assertEquals(List.of("Seine Riverside", "Seine Riverside"), remindedHotels(second));
    }

    /** The hotel of each reminder alarm set. */
    private static List<String> remindedHotels(Activity screen) {
        List<String> hotels = new java.util.ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm reminder : shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            hotels.add(shadowOf(reminder.operation).getSavedIntent().getStringExtra("notification_hotel_name_key"));
        }
        return hotels;
    }

    @Test
    public void anAccountCreatedAtCheckoutSignsTheTravelerInAndHoldsTheStay() throws Exception {
        HotelRetailBookingActivity booking = retailBooking();
        booking.onTravelerInfoClicked(false);
        // the traveler form's "create an account" with a password
        HotelPreConfirmationActivity purchase = placeOrder(booking, form -> {
            tap(form.findViewById(R.id.create_account_switch));
            // left empty, each password field says what it needs
            TravelerPaymentForms.enterTraveler(form, "Ada", "Lovelace");
            assertNotNull(findText(form.getWindow().getDecorView(), "Please enter a password."));
            assertNotNull(findText(form.getWindow().getDecorView(), "Please enter your password again to confirm it."));
            TravelerPaymentForms.typeInto(form.findViewById(R.id.create_account_password_edit_text), "Secret456", TravelerPaymentForms.PASSWORD);
            TravelerPaymentForms.typeInto(form.findViewById(R.id.confirm_password_edit_text), "Secret456", TravelerPaymentForms.PASSWORD);
        });
        assertNotNull(await(purchase, root -> shadowOf(purchase).peekNextStartedActivity() != null));

        // the new account is signed in, and its trips hold the stay
        String customerId = UserUtils.getCustomerId(purchase);
        assertNotEquals("90001", customerId);
        assertEquals("Lakeshore Grand", trips(customerId).getOrderSummaryList().get(0).getHotelOrderLineSummary()
                .getHotelReservationSummary().getHotelName());
    }

    /**
     * The retail booking screen of the first Chicago hotel: "Select a room" opens the room choice, whose
     * button hands back the room taken, and the next tap books it.
     */
    private HotelRetailBookingActivity retailBooking() throws Exception {
        return retailBooking(details("Chicago", HotelSearchType.RETAIL)).get();
    }

    /** The retail booking screen of the hotel whose details are open, its room taken on the room choice screen. */
    private ActivityController<HotelRetailBookingActivity> retailBooking(HotelDetailsMixedModeActivity details) throws Exception {
        tap(details.findViewById(R.id.hotel_details_continue_button));
        Intent choice = lastStarted(details, RoomTypeSelectionActivity.class);
        RoomTypeSelectionActivity rooms = Robolectric.buildActivity(RoomTypeSelectionActivity.class, choice).setup().get();
        assertNotNull(await(rooms, root -> findText(root, "Standard room") != null));
        tap(rooms.findViewById(R.id.action_button));
        assertTrue(rooms.isFinishing());
        shadowOf(details).receiveResult(choice, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        tap(details.findViewById(R.id.hotel_details_continue_button));
        return Robolectric.buildActivity(HotelRetailBookingActivity.class,
                lastStarted(details, HotelRetailBookingActivity.class)).setup();
    }

    /** The screen's bar draws its back arrow, and a touch on it closes the screen, back to the one before, as the back key does. */
    private static void assertBackInTheBarCloses(Activity screen) {
        View back = CarScreens.up(screen);
        assertTrue(back.isShown() && AccountTestSupport.drawsText(back));
        AccountTestSupport.touch(back);
        assertTrue(screen.isFinishing());
    }

    /** Opens the booking's discount code dialog, types the code and applies it. */
    private static void enterDiscountCode(Activity booking, String code) {
        tapRowShowing(booking.findViewById(R.id.booking_review_discount_code_container), booking.getString(R.string.retail_booking_review_discount_code_copy));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.discount_code_entry)).setText(code);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aHotelTakenWhileItIsBookedIsRefusedAndTheBookingSaysWhy() throws Exception {
        // the Paris hotel's one room is booked by another traveler first
        HotelBookingDataLayerModel other = new HotelBookingDataLayerModel(app.getDeviceInfo());
        other.setSearchResultReference(new SearchResultReference(new SearchResult("Hotel", "H300", null)));
        other.setAmenities(Collections.emptyList());
        other.setHotelGuests(Collections.singletonList(new GuestInfo(true, new Name("Alan", "Turing"), "5550101", null, "alan@example.com")));
        answer(app.getDataAccessLayer().read(new DataLayerRequest<>(other, HotelBookingRS.class, DataStoreRequestType.API)));
        HotelDetailsMixedModeActivity details = details("Paris", HotelSearchType.RETAIL);
        ActivityController<HotelRetailBookingActivity> screen = retailBooking(details);
        HotelRetailBookingActivity booking = screen.get();
        booking.onTravelerInfoClicked(false);

        // the purchase is refused and handed back to the booking screen, which tells why once in front again
        HotelPreConfirmationActivity purchase = placeOrder(booking);
        assertNotNull(await(purchase, root -> purchase.isFinishing()));
        screen.pause();
        shadowOf(booking).receiveResult(purchase.getIntent(), shadowOf(purchase).getResultCode(), shadowOf(purchase).getResultIntent());
        screen.resume().postResume();
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(refused.getWindow().getDecorView(), "The hotel result H300 is no longer available"));

        // its OK closes the booking and then the details with the error, back to the results
        tap(refused.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(booking.isFinishing());
        assertEquals(1, shadowOf(booking).getResultCode());
        shadowOf(details).receiveResult(booking.getIntent(), 1, shadowOf(booking).getResultIntent());
        assertTrue(details.isFinishing());
        assertEquals(1, shadowOf(details).getResultCode());
    }

    @Test
    public void opaqueBookingWithALinksCodeAndTravelerAndCardShowsTheHotelOnTheConfirmation() throws Exception {
        // a link to the city's hotels brings a discount code for Hot Rate hotels, which the results' banner offers
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        HotelMixedResultsActivity results = AccountTestSupport.open(HotelMixedResultsActivity.class, HwDeeplinkLaunchActivityTest.openLink(
                "/hotels/?location=San%20Francisco&startDate=" + day.format(checkIn) + "&endDate=" + day.format(checkOut)
                        + "&numAdults=2&numRooms=1&dccid=SAVE10")).get();
        assertNotNull(await(results, root -> isShown(root, "You save $10.00 on hotels over $100.00") && isShown(root, HOT_RATE_ROW)));
        tap(results.findViewById(R.id.action_list));

        // its Hot Rate stay's charges are less the code's $10: two nights at $149 + 14 %, and the guests' score of its three reviews
        HotelOpaqueBookingActivity booking = bookTheBed(tapRow(results, HOT_RATE_ROW), "1 king bed");
        assertNotNull(await(booking, root -> isShown(root, "- $10.00") && isShown(root, "$329.72")));
        assertTrue(isShown(booking.findViewById(R.id.expedia_reviews_icon), "4.3/5") && isShown(booking.getWindow().getDecorView(), "Excellent")
                && isShown(booking.getWindow().getDecorView(), "3 reviews"));
        tap(booking.findViewById(R.id.hotel_book_now_slider));

        // the hotel booked unseen is named once bought, at that total
        HotelConfirmationActivityMVP confirmation = purchase(booking);
        assertNotNull(await(confirmation, root -> findText(root, "Harbor View Hotel") != null));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "$329.72"));

        // the post-booking survey of an opaque booking takes the traveler's answer
        assertTrue(confirmation.findViewById(R.id.positive_smiley).isShown());
        tap(confirmation.findViewById(R.id.positive_smiley));
        assertNotNull(findText(confirmation.getWindow().getDecorView(), confirmation.getString(R.string.post_survey_booking_feedback_yes)));
    }

    @Test
    public void aHotRateStayNamesItsBedsAndPartyOnItsTripDetailsAndInExtendMyStay() throws Exception {
        AccountTestSupport.signInTheApp(app, "traveler@example.com", "Secret123");
        HotelSearchModelDataObject party = searchObject("San Francisco");
        party.setAdults(3);
        party.setChildren(1);
        HotelOpaqueBookingActivity booking = bookTheBed(tapRow(sanFranciscoResults(party), HOT_RATE_ROW), "2 queen beds");
        tap(booking.findViewById(R.id.hotel_book_now_slider));
        purchase(booking);

        HotelTripDetailsMixedModeActivityMVP details = tripDetails(trips().getOrderSummaryList().get(0));
        assertNotNull(await(details, root -> findText(root, "2 queen beds") != null));
        assertNotNull(findText(details.getWindow().getDecorView(), "3 adults, 1 child"));
        // the beds read under the stay's line, on the first screen
        assertTrue(onFirstScreen(findText(details.getWindow().getDecorView(), "2 queen beds")));
        // extend my stay offers more nights of those beds for them
        ExtendMyStayActivity ems = extendMyStay(details);
        assertNotNull(await(ems, root -> findText(root, "1 Room, 2 Nights, 3 Adults, 1 Child") != null));
        assertNotNull(findText(ems.getWindow().getDecorView(), "2 queen beds"));
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after).hasOnClickListeners()));
        tap(ems.findViewById(R.id.nights_after));
        assertNotNull(await(ems, root -> findText(root, "+1 ") != null));
        tap(ems.findViewById(R.id.plus));
        assertNotNull(findText(priceAndContinue(ems, "$339.72", "Harbor View Hotel").getWindow().getDecorView(), "2 queen beds"));
    }

    @Test
    public void tripDetailsShowTheBookedHotel() throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());

        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));
        assertNotNull(findText(details.getWindow().getDecorView(), "Ada Lovelace"));
    }

    @Test
    public void tripDetailsWithoutNotesTakeNoRoomForEmptyRowsAndAddTheStayToTheCalendar() throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));
        assertNotNull(await(details, root -> details.findViewById(R.id.ems_button).getVisibility() == View.VISIBLE));
        // no savings or fee rows under the total, and under "Extend my stay" the calendar link, then the page's end:
        // no heading of travel notes the trip has not
        View total = details.findViewById(R.id.confirmation_total_text_layout);
        assertEquals(windowY(total) + total.getHeight(), windowY(details.findViewById(R.id.hotel_street)));
        View ems = details.findViewById(R.id.ems_container);
        TextView calendar = AccountTestSupport.showing(ems.getRootView(), "Add to calendar");
        assertEquals(windowY(ems) + ems.getHeight(), windowY(calendar));
        assertEquals(windowY(calendar) + calendar.getHeight(), windowY(details.findViewById(R.id.hotel_itinerary_divider)));
        assertFalse(AccountTestSupport.shows(ems.getRootView(), "Know before you go"));

        // touched where it shows, the link offers the stay to the calendar
        details.findViewById(R.id.confirmation_scrollview).scrollBy(0, windowY(calendar) - 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AccountTestSupport.touch(calendar);
        Intent event = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("Lakeshore Grand ((312) 555-0200)", event.getStringExtra(CalendarContract.Events.DESCRIPTION));
    }

    @Test
    public void tripDetailsOpenedWithTheHomeCardsTransitionShowTheStayAndCloseWithIt() throws Exception {
        OrderSummary trip = bookedTrip();
        // the home's upcoming trip card opens them by itinerary, with a shared-element transition
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = helper.getHotelTripDetailsMixedModeActivityMVPIntent(home)
                .putExtra("FenlarioItineraryKey", trip.getItineraryNumber()).putExtra("fenlario_activity_transition", true);
        tripDetailsScreen = Robolectric.buildActivity(HotelTripDetailsMixedModeActivityMVP.class, intent).setup();
        HotelTripDetailsMixedModeActivityMVP details = tripDetailsScreen.get();
        // the system plays the shared element in (this host runs no transitions)
        SharedElementCallback transition = ReflectionHelpers.getField(details, "mEnterTransitionListener");
        transition.onSharedElementStart(List.of(), List.of(), List.of());
        transition.onSharedElementEnd(List.of(), List.of(), List.of());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));

        // back plays the way out and closes them
        details.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aTripCanceledFromItsDetailsShowsCanceled() throws Exception {
        // the self-service cancellation that the remote configuration turns on for a signed-in traveler
        LeanPlumVariables.ENABLE_COVID19_CANCELLATION = true;
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));

        tap(details.findViewById(R.id.cancelReservationButton));
        // the terms' "Learn more" opens the cancellation assistance page
        TextView learnMore = findText(details.findViewById(R.id.cancellation_terms), "Learn more");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((Spanned) learnMore.getText()).getSpans(0, learnMore.length(), ClickableSpan.class)[0].onClick(learnMore);
        Intent assistance = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, assistance.getAction());
        assertEquals(Configuration.currentEnvironment.cancellationAssistanceUrl, assistance.getDataString());

        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));

        assertNotNull(await(details, root -> findText(root, "Cancel requested") != null));
        // its notice says so, with no other word, and its close button closes it
        View notice = AccountTestSupport.topWindow();
        assertNotNull(findText(notice, details.getString(R.string.cancel_toast_success)));
        assertFalse(notice.findViewById(R.id.button_text).isShown());
        tap(notice.findViewById(R.id.button_icon));
        assertFalse(notice.isShown());
        assertEquals("Canceled", trips().getOrderSummaryList().get(0).getStatus());
    }

    @Test
    @Config(qualifiers = "mcc310")
    public void withoutSelfServiceCancellationTheTripIsCanceledByCallingCustomerService() throws Exception {
        // self-service cancellation off (the remote configuration's default); the device has a phone network
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancelReservationButton).getVisibility());

        tap(details.findViewById(R.id.cancelReservationButton));

        Intent dialer = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:" + details.getString(R.string.fenlario_customer_service_phone_number), dialer.getDataString());
        assertNull(details.findViewById(R.id.request_cancellation));
    }

    @Test
    public void theAmenitiesOfABookedHotelOpenFromItsTripDetails() throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip("H100"));
        assertNotNull(await(details, root -> findText(root, "Harbor View Hotel") != null));

        assertShowsEachAmenity(details.findViewById(R.id.details_amenities), "Pool", "Free");
        tap(details.findViewById(R.id.details_amenities_outer));
        assertNotNull(await(details, root -> findText(root, "Free internet") != null));
    }

    @Test
    @Config(qualifiers = "mcc310")
    public void theHotelsPhoneNumberOnTheTripDetailsOffersToCallIt() throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());
        assertNotNull(await(details, root -> findText(root, "(312) 555-0200") != null));

        tap(findText(details.getWindow().getDecorView(), "(312) 555-0200"));
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(findText(call.getWindow().getDecorView(), "(312) 555-0200"));
        tap(call.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent dialer = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:(312) 555-0200", dialer.getDataString());
    }

    @Test
    public void extendMyStayShowsTheBookedStayAndExtendsIt() throws Exception {
        OrderSummary trip = bookedTrip();
        ExtendMyStayActivity ems = extendMyStay(trip);

        // the booked stay: the hotel, its dates and guests
        assertNotNull(await(ems, root -> findText(root, "Lakeshore Grand") != null));
        Date bookedOut = trip.getHotelOrderLineSummary().getHotelReservationSummary().getHotelConfirmation().getCheckOutDate();
        String checkOut = new SimpleDateFormat("E, MM/dd/yy", Locale.US).format(bookedOut);
        assertNotNull(findText(ems.getWindow().getDecorView(), checkOut));
        assertNotNull(findText(ems.getWindow().getDecorView(), "1 Room, 2 Nights, 2 Adults"));
        assertNotNull(findText(ems.getWindow().getDecorView(), "Standard room"));

        // two nights more after check-out (offered once the options are in), priced by the stand-in
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after).hasOnClickListeners()));
        tap(ems.findViewById(R.id.nights_after));
        // one night is offered once the nights screen has the options
        assertNotNull(await(ems, root -> findText(root, "+1 ") != null));
        tap(ems.findViewById(R.id.plus));
        HotelOpaqueBookingActivity booking = priceAndContinue(ems);
        assertFalse(booking.findViewById(R.id.expedia_reviews_text).isShown());
        // its terms: the hotel's cancellation policy for added nights, once
        ViewGroup terms = booking.findViewById(R.id.ems_booking_terms_and_conditions);
        int listed = 0;
        for (int i = 0; i < terms.getChildCount(); i++) {
            listed += AccountTestSupport.shows(terms.getChildAt(i), "Free cancellation until 1 day before check-in.") ? 1 : 0;
        }
        assertEquals(1, listed);
        assertTermsSentenceOnce(booking);
        booking.onTravelerInfoClicked(false);
        HotelConfirmationActivityMVP confirmation = purchase(booking);
        assertNotNull(await(confirmation, root -> findText(root, "Lakeshore Grand") != null));
        // the room of the added nights
        assertNotNull(findText(confirmation.getWindow().getDecorView(), "Standard room"));

        // the added nights are booked from the old check-out on
        HotelReservationSummary.HotelConfirmation added = trips().getOrderSummaryList().get(1).getHotelOrderLineSummary()
                .getHotelReservationSummary().getHotelConfirmation();
        assertEquals(bookedOut.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(2),
                added.getCheckOutDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    @Test
    public void backInTheBarOfExtendMyStaysNightsGoesBackToItsOptionsWhoseBackClosesIt() throws Exception {
        ExtendMyStayActivity ems = extendMyStayOfABookedTrip();
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after).hasOnClickListeners()));
        tap(ems.findViewById(R.id.nights_after));
        assertNotNull(await(ems, root -> findText(root, "+1 ") != null));
        // Back on the nights page goes back to the options, as the back key does
        AccountTestSupport.touch(CarScreens.up(ems));
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after) != null && ems.findViewById(R.id.nights_after).isShown()));
        assertFalse(ems.isFinishing());
        assertBackInTheBarCloses(ems);
    }

    @Test
    public void extendMyStayLeftForItsOptionsByTheBackKeyKeepsTheOptionsWhenRecreated() throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(bookedTrip());
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));
        assertNotNull(await(details, root -> details.findViewById(R.id.ems_button).getVisibility() == View.VISIBLE));
        tap(details.findViewById(R.id.ems_button));
        ActivityController<ExtendMyStayActivity> screen = Robolectric.buildActivity(ExtendMyStayActivity.class,
                lastStarted(details, ExtendMyStayActivity.class)).setup();
        ExtendMyStayActivity ems = screen.get();
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after).hasOnClickListeners()));
        tap(ems.findViewById(R.id.nights_after));
        assertNotNull(await(ems, root -> findText(root, "+1 ") != null));
        // the back key goes back to the options, which stay when the device turns
        ems.onBackPressed();
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after) != null && ems.findViewById(R.id.nights_after).isShown()));
        ExtendMyStayActivity turned = screen.recreate().get();
        assertNotNull(await(turned, root -> turned.findViewById(R.id.nights_after) != null && turned.findViewById(R.id.nights_after).isShown()));
        assertNull(findText(turned.getWindow().getDecorView(), "+1 "));
    }

    @Test
    public void extendMyStayAddsARoomForTheBookedNights() throws Exception {
        ExtendMyStayActivity ems = extendMyStayOfABookedTrip();

        // a room more is offered once the options are in; the rooms screen shows the booked dates
        assertNotNull(await(ems, root -> ems.findViewById(R.id.extend_room).hasOnClickListeners()));
        tap(ems.findViewById(R.id.extend_room));
        assertNotNull(await(ems, root -> findText(root, ems.getString(R.string.ems_check_in_text)) != null));
        // the room for the two booked nights, priced by the stand-in, is booked like a hotel
        priceAndContinue(ems);
    }

    @Test
    public void nightsAddedToAStayCanceledMeanwhileAreRefusedAtThePriceCheck() throws Exception {
        OrderSummary trip = bookedTrip();
        ExtendMyStayActivity ems = extendMyStay(trip);
        assertNotNull(await(ems, root -> ems.findViewById(R.id.nights_after).hasOnClickListeners()));
        tap(ems.findViewById(R.id.nights_after));
        assertNotNull(await(ems, root -> findText(root, "+1 ") != null));
        tap(ems.findViewById(R.id.plus));
        // the stay is canceled elsewhere before the price is checked
        answer(app.getDataAccessLayer().read(new DataLayerRequest<>(new AutoCancellationRQ("traveler@example.com", trip.getItineraryNumber(), "H"),
                AutoCancellationSaveRS.class, DataStoreRequestType.API)));

        tap(ems.findViewById(R.id.check_price));
        // the stand-in's reason shows, and the price can be checked again
        assertNotNull(await(ems, root -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "cannot be extended to these dates") != null));
        assertEquals(View.VISIBLE, ems.findViewById(R.id.check_price_layout).getVisibility());
    }

    @Test
    public void aTripCanceledMeanwhileCanNeitherBeExtendedNorCanceledAgain() throws Exception {
        LeanPlumVariables.ENABLE_COVID19_CANCELLATION = true;
        OrderSummary trip = bookedTrip();
        // the trip is canceled elsewhere after My Trips listed it
        answer(app.getDataAccessLayer().read(new DataLayerRequest<>(new AutoCancellationRQ("traveler@example.com", trip.getItineraryNumber(), "H"),
                AutoCancellationSaveRS.class, DataStoreRequestType.API)));
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(trip);
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));

        // the stand-in offers no extension of it
        assertNotNull(await(details, root -> findText(root, "This stay can't be extended") != null));
        assertEquals(View.GONE, details.findViewById(R.id.ems_button).getVisibility());
        // and refuses its cancellation
        tap(details.findViewById(R.id.cancelReservationButton));
        tap(details.findViewById(R.id.acceptCancellationCheckbox));
        tap(details.findViewById(R.id.request_cancellation));
        // the floating notice tells of it
        assertNotNull(await(details, root -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "We couldn't send your cancellation request") != null));
        assertNull(findText(details.getWindow().getDecorView(), "Cancel requested"));
    }

    /** Opens extend my stay from the trip details of a booked trip, once the details offer it. */
    private ExtendMyStayActivity extendMyStayOfABookedTrip() throws Exception {
        return extendMyStay(bookedTrip());
    }

    /** Opens extend my stay from the trip details of the trip, once the details offer it. */
    private ExtendMyStayActivity extendMyStay(OrderSummary trip) throws Exception {
        HotelTripDetailsMixedModeActivityMVP details = tripDetails(trip);
        assertNotNull(await(details, root -> findText(root, "Lakeshore Grand") != null));
        return extendMyStay(details);
    }

    /** Opens extend my stay from the trip details shown, once they offer it. */
    private static ExtendMyStayActivity extendMyStay(HotelTripDetailsMixedModeActivityMVP details) throws Exception {
        assertNotNull(await(details, root -> details.findViewById(R.id.ems_button).getVisibility() == View.VISIBLE));
        tap(details.findViewById(R.id.ems_button));
        return Robolectric.buildActivity(ExtendMyStayActivity.class, lastStarted(details, ExtendMyStayActivity.class)).setup().get();
    }

    /** Checks the extension's price (the stand-in's) and continues to the booking screen of the booked hotel. */
    private static HotelOpaqueBookingActivity priceAndContinue(ExtendMyStayActivity ems) throws Exception {
        return priceAndContinue(ems, "$512.46", "Lakeshore Grand");
    }

    /** As priceAndContinue, for the stand-in's total of the extension of a stay at the hotel. */
    private static HotelOpaqueBookingActivity priceAndContinue(ExtendMyStayActivity ems, String total, String hotel) throws Exception {
        tapRowShowing(ems.findViewById(R.id.check_price), "Check price");
        assertNotNull(await(ems, root -> findText(root, total) != null));
        tapRowShowing(ems.findViewById(R.id.continue_now_text), "Continue");
        HotelOpaqueBookingActivity booking = Robolectric.buildActivity(HotelOpaqueBookingActivity.class,
                lastStarted(ems, HotelOpaqueBookingActivity.class)).setup().get();
        assertNotNull(await(booking, root -> findText(root, hotel) != null));
        return booking;
    }

    /** A hotel trip booked by the signed-in traveler, as My Trips lists it. */
    private OrderSummary bookedTrip() throws Exception {
        return bookedTrip("H200");
    }

    /** A trip to the hotel booked by the signed-in traveler, as My Trips lists it. */
    private OrderSummary bookedTrip(String hotel) throws Exception {
        AccountTestSupport.signInTheApp(app, "traveler@example.com", "Secret123");
        HotelBookingDataLayerModel stay = new HotelBookingDataLayerModel(app.getDeviceInfo());
        stay.setOAuthToken("tok-90001");
        stay.setSearchResultReference(new SearchResultReference(new SearchResult("Hotel", hotel, null)));
        stay.setAmenities(Collections.emptyList());
        stay.setHotelGuests(Collections.singletonList(
                new GuestInfo(true, new Name("Ada", "Lovelace"), "5550100", null, "traveler@example.com")));
        answer(app.getDataAccessLayer().read(new DataLayerRequest<>(stay, HotelBookingRS.class, DataStoreRequestType.API)));
        return trips().getOrderSummaryList().get(0);
    }

    /** The details of a trip, opened as My Trips opens them. */
    private HotelTripDetailsMixedModeActivityMVP tripDetails(OrderSummary trip) {
        Activity myTrips = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = helper.getHotelTripDetailsMixedModeActivityMVPIntent(myTrips)
                .putExtra("com.fenlario.common.trips.activity.selectedTrip", Parcels.wrap(OrderSummary.class, trip));
        tripDetailsScreen = Robolectric.buildActivity(HotelTripDetailsMixedModeActivityMVP.class, intent).setup();
        return tripDetailsScreen.get();
    }

    private OrderSummarySearchResponseBody trips() throws InterruptedException {
        return trips("90001");
    }

    /** The trips of the customer, as My Trips lists them for the customer signed in. */
    private OrderSummarySearchResponseBody trips(String customerId) throws InterruptedException {
        TripSummaryModel trips = new TripSummaryModel(app.getDeviceInfo());
        trips.setCustomerId(customerId);
        trips.setOAuthToken("tok-" + customerId);
        trips.setLimit(10);
        return answer(app.getDataAccessLayer().read(new DataLayerRequest<>(trips,
                OrderSummarySearchResponseBody.class, DataStoreRequestType.API)));
    }

    /** Books on the booking screen whose form was just opened; the purchase goes through the home page, which hands it to the confirmation. */
    private HotelConfirmationActivityMVP purchase(Activity booking) throws Exception {
        return purchase(booking, form -> { });
    }

    /** As purchase, with what is entered on the form first. */
    private HotelConfirmationActivityMVP purchase(Activity booking, Consumer<TravelerPaymentActivity> form) throws Exception {
        HotelPreConfirmationActivity purchase = placeOrder(booking, form);
        assertNotNull(await(purchase, root -> shadowOf(purchase).peekNextStartedActivity() != null));
        Intent home = lastStarted(purchase, HomePageActivity.class);
        assertTrue(home.getBooleanExtra("HomePageActivity_hotel_confirmed", false));
        // the home page hands the purchase it keeps to the confirmation
        IHomePageInMemoryStorage kept = app.getHomePageInMemoryStorage();
        Intent confirm = helper.getHotelConfirmationActivityMVPIntent(purchase)
                .putExtra(BookingModel.KEY, Parcels.wrap(kept.getBookingDataObject()))
                .putExtra(HotelSearchModelDataObject.KEY, Parcels.wrap(kept.getHotelSearchModelDataObject()))
                .putExtra(PostPurchaseDataObject.KEY, Parcels.wrap(kept.getPostPurchaseDataObject()))
                .putExtra("hotel_confirmation_mode_key", kept.getHotelConfirmationMode());
        return Robolectric.buildActivity(HotelConfirmationActivityMVP.class, confirm).setup().get();
    }

    /**
     * The booking screen whose traveler and payment form was just opened is filled and booked: the guest
     * and card are typed into the forms, the CVV typed, the terms accepted and "slide to book" slid.
     * Returns the screen that places the booking.
     */
    private static HotelPreConfirmationActivity placeOrder(Activity booking) {
        return placeOrder(booking, form -> { });
    }

    /** As placeOrder, with what else is entered on the form first. */
    private static HotelPreConfirmationActivity placeOrder(Activity booking, Consumer<TravelerPaymentActivity> form) {
        fillTheForm(booking, form);
        TravelerPaymentForms.typeInto(booking.findViewById(R.id.booking_review_cvv), "123", TravelerPaymentForms.SECURITY_CODE);
        // the button asks for the terms first, then turns into "slide to book"
        tap(booking.findViewById(R.id.hotel_book_now_slider));
        slide(booking.findViewById(R.id.slider_to_book));

        return Robolectric.buildActivity(HotelPreConfirmationActivity.class,
                lastStarted(booking, HotelPreConfirmationActivity.class)).setup().get();
    }

    /** The guest and card are typed into the traveler and payment forms just opened (after what else is entered first), which hand them back. */
    private static void fillTheForm(Activity booking, Consumer<TravelerPaymentActivity> entered) {
        TravelerPaymentActivity form = TravelerPaymentForms.open(booking);
        entered.accept(form);
        TravelerPaymentForms.fill(booking, form, "Chicago", "IL", "60611");
    }

    /** The results of a hotel search for San Francisco, as the home page opens them, once they show its Hot Rate row. */
    private HotelMixedResultsActivity sanFranciscoResults() throws Exception {
        return sanFranciscoResults(searchObject("San Francisco"));
    }

    /** As sanFranciscoResults, for the search's party. */
    private HotelMixedResultsActivity sanFranciscoResults(HotelSearchModelDataObject search) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HotelMixedResultsActivity results = AccountTestSupport.open(HotelMixedResultsActivity.class,
                helper.getHotelResultsActivityIntent(home, Parcels.wrap(search))).get();
        assertNotNull(await(results, root -> findText(root, HOT_RATE_ROW) != null));
        // the toolbar's list button opens the list of the rows
        tap(results.findViewById(R.id.action_list));
        return results;
    }

    /** Taps the results' row that shows the text; answers the details screen it opens, once they are in. */
    private static HotelDetailsMixedModeActivity tapRow(HotelMixedResultsActivity results, String text) throws Exception {
        View row = AccountTestSupport.showingContaining(results.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        tap(row);
        HotelDetailsMixedModeActivity details = Robolectric.buildActivity(HotelDetailsMixedModeActivity.class,
                lastStarted(results, HotelDetailsMixedModeActivity.class)).setup().get();
        assertNotNull(await(details, root -> findText(root, text) != null));
        // its button takes a tap once the hotel's details are in
        assertNotNull(await(details, root -> details.findViewById(R.id.hotel_details_continue_button).isEnabled()));
        return details;
    }

    /** "Book" on an opaque hotel's details: the bed is chosen on the bed screen, and the next tap opens its booking. */
    private static HotelOpaqueBookingActivity bookTheBed(HotelDetailsMixedModeActivity details, String bed) throws Exception {
        tap(details.findViewById(R.id.hotel_details_continue_button));
        Intent choice = lastStarted(details, RoomTypeSelectionActivity.class);
        RoomTypeSelectionActivity beds = Robolectric.buildActivity(RoomTypeSelectionActivity.class, choice).setup().get();
        assertNotNull(await(beds, root -> findText(root, bed) != null));
        tap((View) findText(beds.getWindow().getDecorView(), bed).getParent());
        tap(beds.findViewById(R.id.action_button));
        assertTrue(beds.isFinishing());

        // the details show the bed taken
        shadowOf(details).receiveResult(choice, shadowOf(beds).getResultCode(), shadowOf(beds).getResultIntent());
        assertNotNull(await(details, root -> bed.contentEquals(((TextView) details.findViewById(R.id.hotel_details_bed_type)).getText())));
        tap(details.findViewById(R.id.hotel_details_continue_button));
        return Robolectric.buildActivity(HotelOpaqueBookingActivity.class, lastStarted(details, HotelOpaqueBookingActivity.class)).setup().get();
    }

    /** Taps a row where the user sees it: the row shows the text (and takes the tap). */
    private static void tapRowShowing(View row, String text) {
        assertNotNull(text, AccountTestSupport.showingContaining(row, text));
        tap(row);
    }

    /** How many text views under the view are shown with no text yet take room. */
    private static int emptyTexts(View view) {
        int count = view instanceof TextView && view.isShown() && view.getHeight() > 0 && ((TextView) view).length() == 0 ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += emptyTexts(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /** How many views under the root have the id. */
    private static int viewsWithId(View view, int id) {
        int count = view.getId() == id ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += viewsWithId(((ViewGroup) view).getChildAt(i), id);
        }
        return count;
    }

    /** The booking's "By booking, you agree to the terms below" stands once: the review's, filled with its links. */
    private static void assertTermsSentenceOnce(Activity booking) {
        assertEquals(1, viewsWithId(booking.getWindow().getDecorView(), R.id.booking_terms_prefix));
        assertNotNull(AccountTestSupport.showingContaining(booking.getWindow().getDecorView(), "the terms below, our rules and restrictions"));
    }

    /** Whether the view shows whole on the screen as it opens, unscrolled. */
    private static boolean onFirstScreen(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /** The row shows each amenity by name under its mark, beside the others, and its "See all" whole within the window. */
    private static void assertShowsEachAmenity(View row, String... names) {
        View seeAll = (View) AccountTestSupport.showing(row, "See all").getParent();
        for (String name : names) {
            ViewGroup cell = (ViewGroup) AccountTestSupport.showing(row, name).getParent().getParent();
            assertTrue(name, ((TextView) cell.getChildAt(0)).length() > 0 && windowY(cell) == windowY(seeAll));
        }
        int[] at = new int[2];
        seeAll.getLocationInWindow(at);
        assertTrue(at[0] + seeAll.getWidth() <= row.getRootView().getWidth());
    }

    /** Whether the two views stand on one line, the first left of the second. */
    private static boolean onOneLine(View left, View right) {
        int[] l = new int[2];
        int[] r = new int[2];
        left.getLocationInWindow(l);
        right.getLocationInWindow(r);
        return l[1] == r[1] && l[0] + left.getWidth() <= r[0];
    }

    /** Whether the screen shows the text (the list and the map each hold rows; one of them is hidden). */
    private static boolean isShown(View root, String text) {
        return AccountTestSupport.showingContaining(root, text) != null;
    }

    /** The details screen of the first hotel of the search type found, as the results screen opens it. */
    private HotelDetailsMixedModeActivity details(String place, HotelSearchType type) throws Exception {
        Activity results = Robolectric.buildActivity(Activity.class).setup().get();
        HotelSolution hotel = search(place, type).getSearchResults().getSolutionList().get(0);
        Intent intent = helper.getHotelDetailsActivityIntent(results);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedHotelIndex_key", hotel.getHotelPosition());
        bundle.putParcelable(HotelSolution.KEY, Parcels.wrap(hotel));
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(searchObject(place)));
        intent.putExtras(bundle);
        HotelDetailsMixedModeActivity details = Robolectric.buildActivity(HotelDetailsMixedModeActivity.class, intent).setup().get();
        assertNotNull(await(details, root -> findText(root, hotel.getSolutionName()) != null));
        // its button takes a tap once the hotel's details are in
        assertNotNull(await(details, root -> details.findViewById(R.id.hotel_details_continue_button).isEnabled()));
        return details;
    }

    private HotelSearchRS search(String place, HotelSearchType type) throws InterruptedException {
        HotelSearchModel model = new HotelSearchModel(app.getDeviceInfo());
        model.setDestination(place);
        model.setHotelSearchType(type);
        model.setCheckInDate(checkIn);
        model.setCheckOutDate(checkOut);
        model.setRooms(1);
        model.setAdults(2);
        return answer(app.getDataAccessLayer().read(new DataLayerRequest<>(model, HotelSearchRS.class,
                DataStoreRequestType.API)));
    }

    private HotelSearchModelDataObject searchObject(String place) {
        HotelSearchModelDataObject search = new HotelSearchModelDataObject();
        search.setDestination(place);
        search.setCheckInDate(checkIn);
        search.setCheckOutDate(checkOut);
        search.setRooms(1);
        search.setAdults(2);
        return search;
    }

    /** The first answer of a data-layer request, which delivers on the main looper. */
    private static <T> T answer(Observable<T> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.subscribe(result::set, result::set);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && result.get() == null; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(result.get()), result.get() != null && !(result.get() instanceof Throwable));
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** Runs the main looper until the screen shows what is asked (the API answers on its own thread). */
    private static View await(Activity activity, Predicate<View> shown) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.test(root)) {
                return root;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** A tap, a moment after the last one (a screen takes no double taps). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the "slide to book" thumb from its start to its end, as a finger does. */
    private static void slide(View slider) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int y = slider.getHeight() / 2;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, slider.getPaddingLeft(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, slider.getWidth() - 1, y, 0));
    }

    /** Draws the page up with a finger, from near its foot to near its top, until it reaches its end. */
    private static void dragToItsEnd(View page) {
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        for (int drag = 0; drag < 20 && page.canScrollVertically(1); drag++) {
            long now = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                page.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, x, at[1] + page.getHeight() * (0.9f - 0.08f * i), 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The last screen the activity started (of the given class, when one is given). */
    private static Intent lastStarted(Activity activity, Class<?> screen) {
        Intent last = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (screen == null || screen.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        assertNotNull(last);
        return last;
    }
}
