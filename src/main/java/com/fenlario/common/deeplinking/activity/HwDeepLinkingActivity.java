package com.fenlario.common.deeplinking.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenlario.common.util.APIUtils;
import com.fenlario.errors.DisplayPage;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.api.service.MobileHotelApiRequestService;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.results.activity.HotelResultsActivity;
import com.fenlario.hotels.validation.search.HotelSearchModelValidator;
import com.fenlario.mktg.MarketingParameters;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class HwDeepLinkingActivity extends HwFragmentActivity {

    @Inject
    HotelSearchModel searchModel;

    @Inject
    APIUtils apiUtils;

    @Inject
    MarketingParameters marketingParameters;

    @Inject
    MobileHotelApiRequestService mobileApiService;

    @Inject
    HotelSearchModelValidator hotelSearchModelValidator;

    /**
     * Set when a date parameter fails to parse.
     */
    private boolean hasError;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        omnitureTracker.initialize(this);

        // if we are opening this Activity from its history, we always
        // need to bring up the Home Screen
        final int resumeFlag = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
        final Intent intent = getIntent();
        // This flag is present when the activity is relaunched from recents. In that case the home
        // screen opens instead of replaying the old URI.
        if ((getIntent().getFlags() & resumeFlag) != 0) {
            launchPage(DisplayPage.HOMESCREEN, null, null);
        }
        else {
            boolean useIntentData = true;

            // Make sure that there is URI data before trying to build a deep link
            if (intent == null || intent.getData() == null) {
                // Clearing this flag keeps handleDeepLink from running after launchPage has
                // already started the home screen.
                useIntentData = false;
                launchPage(DisplayPage.HOMESCREEN, null, null);
            }

            // Parse the deep link URI data, and redirect to the appropriate page.
            if (useIntentData) {
                handleDeepLink(intent);
            }

            // if present, get the driver and affiliate code
            String driverCode = marketingCodeProvider.getDriverCode(null);
            // Marketing codes are saved on every path except a relaunch from history. This runs
            // even after launchPage has called finish.
            String affiliateCode = marketingCodeProvider.getAffiliateCode(null);

            // hand the driver and affiliate code to the shared preferences manager.
            sharedPreferencesManager.saveMarketingCodes(affiliateCode, driverCode);
        }

    }

    /**
     * Parses URI data and launches the resolved page, HOMESCREEN (w/ parameters) or results page.
     * @param intent Activity intent data
     */
    private void handleDeepLink(Intent intent) {

        final Uri uri = intent.getData();

        // pass the incoming marketing params on and track them
        marketingParameters.setParameters(uri.getEncodedQuery());
        omnitureTracker.trackMarketingParameters(this, marketingParameters.getParameters());

        // hasError is only set while applying parameters, so this call must run before the check
        // below.
        applyUriParameters(uri);

        if (hasError) {
            // An unparsable date sends the user home with the deep-link error and skips
            // validation.
            launchPage(DisplayPage.HOMESCREEN, ErrorType.DEEPLINK_EXCEPTION, "10001");
        }
        else {
            ResultError result = hotelSearchModelValidator.validate(searchModel);
            if (result.hasErrors()) {
                launchPage(DisplayPage.HOMESCREEN, ErrorType.DEEPLINK_EXCEPTION, "10001");
            }
            else {
                // The validator decides which page to open when the model is valid.
                final DisplayPage displayPage = result.getDisplayPage();
                launchPage(displayPage, null, null);
            }
        }


    }

    /**
     * Applies all parameters in the URI to the SearchModel.
     * @param uri URI containing all parameters
     */
    private void applyUriParameters(Uri uri) {

        // set the destination
        String destination = uri.getQueryParameter("location");
        // "location" wins when present. Otherwise destCity is used, with destState appended only
        // when both are present, e.g. Seattle and WA give "Seattle, WA". With neither, the
        // location is set to null.
        if (destination == null) {
            destination = uri.getQueryParameter("destCity");
            String destinationState = uri.getQueryParameter("destState");
            if (destination != null) {
                if (destinationState != null) {
                    destination += ", " + destinationState;
                }
            }
        }
        searchModel.setLocation(destination);

        // extract from and to dates
        Date fromDate = null;
        Date toDate = null;
        String fromParameter = uri.getQueryParameter("startDate");
        String toParameter = uri.getQueryParameter("endDate");
        // Dates are parsed only as a pair. If only one is present, both start and end are set to
        // null.
        if (fromParameter != null && toParameter != null) {
            fromDate = parseDate(fromParameter, getString(R.string.month_day_year_format));
            toDate = parseDate(toParameter, getString(R.string.month_day_year_format));
        }
        searchModel.setStartDate(fromDate);
        searchModel.setEndDate(toDate);

        // set the deal identifier
        String dealId = uri.getQueryParameter("encDealHash");
        searchModel.setDealHash(dealId);

        try {
            // set the number of rooms
            String numRooms = uri.getQueryParameter("numRooms");
            if (numRooms != null) {
                // A non-numeric count sets hasError, like a date failure.
                searchModel.setNumRooms(Integer.parseInt(numRooms));
            }

            // get adult number
            String numAdults = uri.getQueryParameter("numAdults");
            if (numAdults != null) {
                searchModel.setNumAdults(Integer.parseInt(numAdults));
            }

            // get children number
            String numChildren = uri.getQueryParameter("numChildren");
            if (numChildren != null) {
                int childrenCount = Integer.parseInt(numChildren);
                searchModel.setNumChildren(childrenCount);
            }
        }
        catch (NumberFormatException e) {
            hasError = true;
            e.printStackTrace();
        }

    }

    /**
     * Parses date strings and translates them as Date objects.
     * @param dateString String containing date and time
     * @param dateFormat Format of date string
     * @return a Date object representing the date string, a null value in case of parse issues
     */
    private Date parseDate(String dateString, String dateFormat) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        formatter.setLenient(false);
        try {
            date = formatter.parse(dateString);
        }
        catch (Exception e) {
            // A failure in either date sets the flag, and the other date is still parsed.
            hasError = true;
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Launches the resolved page according to the URI.
     * @param nextPage Page to launch, HOME or results
     * @param errorType deep link error type.
     * @param errorCode deep link error code.
     */
    private void launchPage(DisplayPage nextPage, ErrorType errorType, String errorCode) {
        Intent intent = null;
        if (nextPage == DisplayPage.HOMESCREEN) {
            intent = new Intent(this, HomeScreenActivity.class);
            putSearchExtras(intent);

            // add the deep link error info
            if (errorType != null && errorCode != null) {
                Bundle bundle = new Bundle();
                bundle.putString("deeplinking_error_code", errorCode);
                bundle.putSerializable("deeplinking_error_type", errorType);
                intent.putExtras(bundle);
            }
        }
        else { // results page
            // The results page intent carries no search extras.
            intent = new Intent(this, HotelResultsActivity.class);
        }

        // setFlags replaces any existing flags, and CLEAR_TOP is then added on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // clear any activities above the target in the stack
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        // This activity only forwards, so it finishes right after starting the target.
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isTransientActivity() {
        return true;
    }

    /**
     * Puts the incoming search parameters (optional) in an intent to be passed on to the forwarding activity.
     * @param intent Intent to pass the parameters on.
     */
    private void putSearchExtras(Intent intent) {
        Bundle bundle = new Bundle();
        if (searchModel.getLocation() != null) {
            bundle.putString("location", searchModel.getLocation());
        }
        // Dates are passed only as a pair.
        if (searchModel.getStartDate() != null && searchModel.getEndDate() != null) {
            bundle.putSerializable("startDate", searchModel.getStartDate());
            bundle.putSerializable("endDate", searchModel.getEndDate());
        }
        // Counts are always put, taking whatever the model holds even when the URI omitted them.
        bundle.putInt("numRooms", searchModel.getNumRooms());
        bundle.putInt("numAdults", searchModel.getNumAdults());
        bundle.putInt("numChildren", searchModel.getNumChildren());
        intent.putExtras(bundle);
    }
}
