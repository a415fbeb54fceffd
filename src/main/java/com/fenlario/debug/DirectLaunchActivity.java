/*
 * Shows a scrolling column of buttons, one for each entry in launchTargets and debugDialogEntries,
 * and starts screens or shows dialogs from them. onCreate builds the ScrollView and its inner
 * LinearLayout first and then adds the buttons, because the buttons go into contentLayout. A
 * target click either opens a separate activity (index 0) or loads the named Activity class. It
 * then lets a reflectively found onLaunch_ method fill a Bundle, adds two debug callback keys and
 * starts the activity. A debug-entry click calls a no-argument onLaunch_ method by reflection, and
 * the nested @Parcel mock classes supply sample model objects with fixed values.
 */
package com.fenlario.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fenlario.api.response.car.booking.CarTravelerAdvisory;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.details.CarSummaryOfCharges;
import com.fenlario.api.response.car.details.DropoffLocation;
import com.fenlario.common.api.response.details.LegalLink;
import com.fenlario.api.response.car.details.PickupLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.api.response.hotel.details.FenlarioCustomerRatings;
import com.fenlario.api.response.hotel.details.SummaryOfCharges;
import com.fenlario.api.response.hotel.details.TripAdvisorRating;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.forceupdate.ForceUpdateDialogFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.HotelBookingModel;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.search.model.SearchResultModel;

import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;

/**
 *  Developer-only activity that provides a button for each target below,
 *  allowing the given activities to be launched directly, and a button
 *  for each debug dialog entry.
 */
@ParcelClasses({ @ParcelClass(HotelDetailSolution.class), @ParcelClass(TripAdvisorRating.class),
        @ParcelClass(FenlarioCustomerRatings.class),
        @ParcelClass(HotelDetailSolution.RoomInfo.class),
        @ParcelClass(HotelDetailSolution.CustomerReviews.class),
        @ParcelClass(HotelDetailSolution.HotelAdditionalInfo.class),
        @ParcelClass(HotelDetailSolution.StarRatingHotels.class)
})
public class DirectLaunchActivity extends HwFragmentActivity
{

    // Set on every target click to the class name being launched; being static, it is shared by
    // all instances and keeps the most recent name for the life of the class.
    static String launchClassName;

    /*
        Each target holds the button text (index 0) and the activity class name (index 1).
        Entries without exactly two fields are not added to the layout.
        The button text, with spaces and dashes replaced by underscores, names the
        onLaunch_XXX method that is invoked with the launch bundle.
     */
    private static String[][] launchTargets =
        {
            { "LeanPlum Variables",     "" },
            { "Splash",                 "com.fenlario.hotels.splash.SplashActivity" },
            { "Home",                   "com.fenlario.hotels.home.activity.HomeScreenActivity" },
            { "Hotel Auto-Complete",    "com.fenlario.hotels.home.activity.FullScreenAutoCompleteActivity" },
            { "Hotel Disambiguation",   "com.fenlario.hotels.home.activity.DisambiguousLocationResolutionActivity" },
            { "Hotel Results",          "com.fenlario.hotels.results.activity.HotelResultsActivity" },
            { "Hotel Detail",           "com.fenlario.hotels.details.activity.HotelDetailActivity" },
            { "Hotel Reviews",          "com.fenlario.hotels.reviews.activity.ReviewsListActivity" },
            { "Hotel Booking",          "com.fenlario.hotels.booking.activity.HotelBookingActivity" },
            { "Hotel Feedback",         "com.fenlario.hotels.feedback.activity.HwFeedbackActivity" },
            { "Hotel Password Assist",  "com.fenlario.hotels.passwordassistance.activity.HwPasswordAssistanceActivity"},
            { "Hotel Help Center",      "com.fenlario.hotels.helpcenter.activity.HwHelpCenterActivity" },
            { "Hotel Currency",         "com.fenlario.hotels.currency.activity.HwCurrencyActivity" },
            { "Hotel Legal Privacy",    "com.fenlario.hotels.legalprivacy.activity.HwLegalPrivacyActivity" },
            { "Hotel Guest Info",       "com.fenlario.hotels.guestinfo.activity.HotelGuestInfoActivity" },
            { "Hotel Payment",          "com.fenlario.hotels.payment.activity.HotelPaymentActivity" },
            { "Hotel Post Purchase",    "com.fenlario.post.purchase.activity.PostPurchaseActivity" },
            { "Cars FareFinder",        "com.fenlario.cars.home.activity.CarsFareFinderActivity" },
            { "Cars Results",           "com.fenlario.cars.results.activity.CarsResultsActivity"},
            { "Cars Details Booking",   "com.fenlario.cars.details.activity.CarsDetailsBookingActivity" },
            { "Cars Booking Info",      "com.fenlario.cars.booking.activity.CarsBookingActivity" },
            { "Cars Confirmation",      "com.fenlario.cars.confirmation.activity.CarsConfirmationActivity" },
            { "Cars Auto-Complete",     "com.fenlario.cars.autocomplete.CarsFullScreenAutocompleteActivity" },
            { "My Trips",               "com.fenlario.common.trips.activity.MyTripsActivity" },
            { "Facebook Login",         "com.facebook.LoginActivity" }
        };

    /*
        Debug dialog entries are run by invoking the onLaunch_XXX method named after index 0.
        Index 1 holds the dialog fragment class name.
     */
    private static String[][] debugDialogEntries =
    {
            { "Force Update Hard",      "com.fenlario.common.forceupdate.ForceUpdateDialogFragment" },
            { "Force Update Soft",      "com.fenlario.common.forceupdate.ForceUpdateDialogFragment" }
    };

    // Assigned by DirectLaunchActivity$$InjectAdapter, not by this class; they are package-private
    // so that adapter can set them directly.
    @Inject HotelSearchModel hotelSearchModel;
    @Inject SearchResultModel searchResultModel;
    @Inject HotelBookingModel hotelBookingModel;
    @Inject PostPurchaseDataObject postPurchaseData;

    // Both views are created in buildLayout; addLaunchButtons adds to contentLayout, so it would
    // throw NullPointerException if it ran first.
    ScrollView scrollView;
    LinearLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must follow buildLayout, which creates the layout the buttons go into.
        buildLayout();
        addLaunchButtons();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Always returns true for this activity.
    @Override
    protected boolean isDebugEnabled()
    {
        return true;
    }


    protected void buildLayout()
    {
        // Need to setup the main linear layout
        scrollView = new ScrollView(this);
        FrameLayout.LayoutParams sv_params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(sv_params);
        setContentView(scrollView);

        contentLayout = new LinearLayout(this);
        // The inner layout is the ScrollView's child, and ScrollView extends FrameLayout, hence
        // FrameLayout.LayoutParams. WRAP_CONTENT height lets the column grow past the screen so it
        // can scroll.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(params);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView holds a single direct child, so every button goes into contentLayout rather
        // than into the ScrollView.
        scrollView.addView(contentLayout);
    }

    protected void addLaunchButtons()
    {
        // The loop index becomes the button's tag, which the click handler uses to find the entry
        // again. Entries that are null or lack exactly two fields get no button but still take an
        // index, so tags stay equal to array positions.
        for (int i=0; i<launchTargets.length; i++)
        {
            final String[] target = launchTargets[i];
            if (target != null && target.length == 2)
            {
                Button activityLaunchButton = new Button(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 8 left and right, 4 top and bottom.
                params.setMargins(8, 4, 8, 4);
                activityLaunchButton.setLayoutParams(params);	// set parameters to new button based containing layout
                activityLaunchButton.setText(target[0]);
                // setTag boxes the int as an Integer, and the click handler unboxes it with a
                // cast.
                activityLaunchButton.setTag(i);

                // Special coloring of first button (LeanPlum) if present
                if (i == 0)
                {
                    // Both colours are fully opaque ARGB values, with white text.
                    activityLaunchButton.setBackgroundColor(0xff802020);
                    activityLaunchButton.setTextColor(0xffffffff);
                }

                contentLayout.addView(activityLaunchButton); // add to contained layout view

                // Setup onClickListener
                activityLaunchButton.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The index is read from the clicked view because the anonymous listener
                        // cannot capture i, which is not final.
                        int whichTarget = (Integer) v.getTag();
                        try
                        {
                            // Index 0 is handled before any reflection, so its empty class name
                            // never reaches Class.forName.
                            if (whichTarget ==  0)
                            {
                                launchLeanPlumVariables();
                            }
                            else
                            {
                                launchClassName = launchTargets[whichTarget][1];
                                // Class.forName throws ClassNotFoundException if the name cannot
                                // be loaded; the catch below prints it, and no activity starts.
                                Class<?> launchActivityClass = Class.forName(launchClassName);
                                Intent intent = new Intent(DirectLaunchActivity.this, launchActivityClass);
                                Bundle bundle = new Bundle();

                                // The callback name is the button text with each space and dash
                                // turned into an underscore, so "Hotel Auto-Complete" becomes
                                // onLaunch_Hotel_Auto_Complete. That method must be public and
                                // take a Bundle, since getMethod finds only public methods with
                                // those parameter types. If none matches, NoSuchMethodException
                                // reaches the catch and nothing is started.
                                Method onLaunchCallback = DirectLaunchActivity.class.getMethod(
                                        "onLaunch_" + launchTargets[whichTarget][0].replaceAll("[ -]", "_"), Bundle.class);
                                // The callback fills the same Bundle that becomes the intent's
                                // extras.
                                onLaunchCallback.invoke(DirectLaunchActivity.this, bundle);

                                // These two keys are put after the callback runs, so they replace
                                // any values the callback stored under the same names.
                                // getCanonicalName is taken from the runtime class, so a subclass
                                // instance would report its own name.
                                bundle.putString("debugCallbackClassName", DirectLaunchActivity.this.getClass().getCanonicalName());
                                bundle.putString("debugCallbackMethodName", "debugCallback");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                        catch (Exception e)
                        {
                            // Any failure in lookup, invocation or start is only printed; the
                            // button stays and can be pressed again.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // Now add buttons for the debug dialog entries
        for (int i = 0; i<debugDialogEntries.length; i++)
        {
            // These tags index debugDialogEntries, not launchTargets; each listener reads its own
            // array, so equal tag values do not clash.
            final String[] target = debugDialogEntries[i];
            if (target != null && target.length == 2)
            {
                Button debugButton = new Button(this);
                LinearLayout.LayoutParams debugParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                debugParams.setMargins(8, 4, 8, 4);
                debugButton.setLayoutParams(debugParams);	// set parameters to new button based containing layout
                debugButton.setText(target[0]);
                debugButton.setTag(i);

                contentLayout.addView(debugButton); // add to contained layout view

                // Setup onClickListener
                debugButton.setOnClickListener( new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        int whichDebugEntry = (Integer) v.getTag();
                        try
                        {
                            // getMethod is called with no parameter types, so the matching method
                            // must be public and take no arguments; "Force Update Hard" resolves
                            // to onLaunch_Force_Update_Hard.
                            Method onDebugLaunchCallback = DirectLaunchActivity.class.getMethod(
                                    "onLaunch_" + debugDialogEntries[whichDebugEntry][0].replaceAll("[ -]", "_"));
                            // Invoked on this activity, so the callback can use its support
                            // fragment manager.
                            onDebugLaunchCallback.invoke(DirectLaunchActivity.this);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }


    // Launches the Lean Plum Variable activity
    private void launchLeanPlumVariables()
    {
        // Unlike the other targets, no extras are added here, so no onLaunch_ callback or debug
        // callback keys are involved.
        Intent intent = new Intent(this, LeanPlumVariablesActivity.class);
        startActivity(intent);
    }

    // Reached by reflection from the "Force Update Hard" debug button
    public void onLaunch_Force_Update_Hard()
    {
        // The two force-update handlers differ only in the int passed to newInstance, 3 here and 2
        // in the soft variant; both show the dialog under the same TAG through this activity's
        // support fragment manager.
        ForceUpdateDialogFragment fragment = ForceUpdateDialogFragment.newInstance(3);
        fragment.show(getSupportFragmentManager(), ForceUpdateDialogFragment.TAG);
    }

    // Reached by reflection from the "Force Update Soft" debug button
    public void onLaunch_Force_Update_Soft()
    {
        ForceUpdateDialogFragment fragment = ForceUpdateDialogFragment.newInstance(2);
        fragment.show(getSupportFragmentManager(), ForceUpdateDialogFragment.TAG);
    }


    // Returns a new Address on each call, so the pickup and dropoff mocks never share one
    // instance.
    static Address createMockAddress()
    {
        Address address = new Address();
        address.setPostalCode("98765");
        address.setState("CA");
        address.setAddressLine1("1 Main Street");
        address.setAddressLine2("Apt. 2A");
        address.setCity("Anywhere");
        address.setCountry("US");
        return address;
    }

    // The constructor sets latitude and longitude directly; the class's Parcelable wrapper writes
    // them as two doubles, longitude first.
    @Parcel
    static public class ResponseLatLongMock extends com.fenlario.api.response.geo.LatLong
    {
        /**
         * Package-private no-argument constructor; the wrapper's reader calls it and then
         * overwrites both coordinates.
         */
        ResponseLatLongMock()
        {
            mLatitude = 37.8f;
            mLongitude = -122.4f;
        }
    }

    // Same sample coordinates as ResponseLatLongMock, but on the hotel geo LatLong type, which is
    // a separate class with its own wrapper.
    @Parcel
    static public class HotelLatLongMock extends com.fenlario.api.response.hotel.geo.LatLong
    {
        HotelLatLongMock()
        {
            mLatitude = 37.8f;
            mLongitude = -122.4f;
        }
    }

    // When parceled, legalLinks is written as a count plus per-element flags, and the
    // LegalLinkMock element comes back as a plain LegalLink.
    @Parcel
    static public class CarTravelerAdvisoryMock extends CarTravelerAdvisory
    {
        CarTravelerAdvisoryMock()
        {
            insuranceInformation = "Yes, you need insurance";
            // A new ArrayList is assigned here and receives exactly one link.
            legalLinks = new ArrayList<>();
            legalLinks.add(new LegalLinkMock());
            bookingRules = "Cash up front!";
            knowBeforeYouGo = "Pack your own lockable safe, you'll need it";
            informationMessage = "There is absolutely no information we can give you";
            disclaimers = "We ain't responsible for nothin!";
        }
    }

    @Parcel
    static public class LegalLinkMock extends LegalLink
    {
        LegalLinkMock()
        {
            rel = "IRS";
            href = "http://www.irs.gov";
        }
    }

    // The amounts are consistent: 9.99 a day for 10 nights gives the 99.90 subtotal, and 99.90
    // plus 9.99 in taxes gives the 109.89 total. The constructor stores these values instead of
    // computing them, so changing one means updating the others by hand.
    @Parcel
    static public class CarSummaryOfChargesMock extends CarSummaryOfCharges
    {
        CarSummaryOfChargesMock()
        {
            mDailyRate = 9.99f;
            mNumberOfNights = 10;
            mSubTotal = 99.90f;
            mTaxesAndFees = 9.99f;
            mTotal = 109.89f;
        }
    }

    @Parcel
    static public class HotelSummaryOfChargesMock extends SummaryOfCharges
    {
        HotelSummaryOfChargesMock()
        {
            mDailyRate = 9.99f;
            mNumberOfNights = 10;
            mSubTotal = 99.90f;
            mTaxesAndFees = 9.99f;
            mTotal = 109.89f;
            // The strike-through price goes through its setter, unlike the fields assigned
            // directly; the Parcelable wrapper reads and writes it by reflection.
            setStrikeThruPrice(199.99f);
        }
    }

    // Each instance gets its own ResponseLatLongMock and a fresh Address from createMockAddress.
    @Parcel
    static public class PickupLocationMock extends PickupLocation
    {
        PickupLocationMock()
        {
            mAirportCode = "SFO";
            mDescription = "Another fine pickup location";
            mDistanceFromAddress = 99.9f;
            mLatLong = new DirectLaunchActivity.ResponseLatLongMock();
            mAddress = createMockAddress();
        }
    }

    @Parcel
    static public class DropoffLocationMock extends DropoffLocation
    {
        DropoffLocationMock()
        {
            mAirportCode = "SFO";
            mDescription = "Another fine dropoff location";
            // Dropoff differs from pickup only in its description and its distance, 9.9 against
            // 99.9.
            mDistanceFromAddress = 9.9f;
            mLatLong = new DirectLaunchActivity.ResponseLatLongMock();
            mAddress = createMockAddress();
        }
    }

    // Sets no fields of its own; its Parcelable wrapper transfers every CarSolution and Solution
    // field it knows, as they stand after construction.
    @Parcel
    static public class CarSolutionMock extends CarSolution
    {
        CarSolutionMock()
        {
        }
    }


    // Likewise sets nothing; its wrapper transfers the three RentalAgencies strings.
    @Parcel
    static public class RentalAgenciesMock extends RentalAgencies
    {
        RentalAgenciesMock()
        {
        }
    }

}
