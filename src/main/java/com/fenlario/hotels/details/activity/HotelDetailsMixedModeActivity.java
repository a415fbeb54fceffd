/*
 * Runs the hotel details screen for both retail and opaque bookings. It loads details through the
 * injected data layer, shows them in a details fragment, and from there opens photos, amenities,
 * reviews, room or bed selection and booking. On create it restores or reads the booking data into
 * the data layer, registers itself as the data observer and requests details; it finishes at once
 * if the booking data or hotel solution is missing. Data-layer callbacks drive tracking and send
 * price-change and error results back to the caller, and an error that arrives while the activity
 * is stopped waits until onStart. Results from room-type and bed-type selection update pricing,
 * fees and discount banners on the details fragment, and a sold-out choice is removed before the
 * selection screen opens again.
 */
package com.fenlario.hotels.details.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.common.Vertical;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.api.response.contentHotel.ContentHotel;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.details.R;
import com.fenlario.hotels.details.api.IHotelDetailsDataObserver;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeActivity;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeNavController;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeView;
import com.fenlario.hotels.details.di.component.DaggerHotelDetailsActivityComponent;
import com.fenlario.hotels.details.fragment.HotelDetailsMixedModeFragment;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.photos.fragment.HotelPhotoFragment;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.parceler.Parcels;

/**
 * Acts as the screen's activity contract, as the navigation controller the fragments call to open
 * other views, and as the observer the data layer notifies about details, price changes and
 * errors.
 */
public class HotelDetailsMixedModeActivity extends HwFragmentActivity implements IHotelDetailsMixedModeActivity, IHotelDetailsMixedModeNavController, IHotelDetailsDataObserver
{
    /**
     * Used only by the back-press gates, which read its current overlay manager, and by onDestroy,
     * which closes the map.
     */
    @Inject
    IHotelDetailsMapPresenter mMapPresenter;

    @Inject
    public IHotelDetailsMixedModeDataLayer mHotelDetailsMixedModeDataLayer;

    @Inject
    protected ITealiumHelper mTealiumHelper;

    /**
     * When true, both back paths ignore the press while the map presenter has no current overlay
     * manager.
     */
    @Inject
    @Named("GooglePlayService")
    protected boolean mIsGooglePlayServicesAvailable;

    /**
     * Holds an error that arrived while the activity was stopped; onStart passes it to handleError
     * and then clears it, so it is reported once.
     */
    private ResultError mDetailError;
    /**
     * True only for the span of a room or bed selection launch; the two animation getters return
     * push-up animations while it is set.
     */
    private boolean mOverrideTransition;
    /**
     * Map bitmap stored and handed back through the setter and getter pair near the end of the
     * class; this class only holds it.
     */
    private Bitmap mMapCaptured;
    /**
     * Set to true by priceChanged once a price-change result has been put on the activity.
     */
    private boolean mWasDelayedPriceError;

    // educational layout
    private View mEducationalLayout;
    /**
     * These views are looked up in onCreate only after the data check passes, so they stay null if
     * the activity finishes early.
     */
    private ImageView mEducationalImg;
    private TextView mEducationalTitle;
    private TextView mEducationalMsg;
    private TextView mEducationalButton;

    /**
     * {@inheritDoc}
     */
    @Override
    public void createComponent()
    {
        // Builds the activity component from the app subcomponent and fills every @Inject field;
        // onCreate reads mHotelDetailsMixedModeDataLayer directly, so injection has to have run
        // before then.
        DaggerHotelDetailsActivityComponent.builder()
            .appSubcomponent(getActivitySubcomponent())
            .activity(this)
            .build().inject(this);
    }

    @Override
    public void showLoadingLayout()
    {
        // Shows a cancelable progress dialog while details load; cancelling it behaves like a back
        // press.
        showProgressDialog(getString(R.string.progress_dialog_fetching_details), 0, 0,
                    ContextCompat.getColor(this, R.color.hw_dialog_white_color), true,
                    null, dialog -> {
                        // The cancel callback can fire after the screen is torn down, so back is
                        // only triggered while the listener is still valid.
                        if (isValidListener()) {
                            onBackPressed();
                        }
                    });
    }

    @Override
    public void omnitureOnScreenRender()
    {
        // No Op
    }

    @Override
    public void hideLoadingLayout()
    {
        dismissProgressDialog();
    }

    @Override
    public ReviewSentimentData getReviewSentimentData()
    {
        return mHotelDetailsMixedModeDataLayer.getReviewSentimentData();
    }

    @Override
    public void launchDetailsView()
    {
        // Reuses the details fragment already registered under its tag, if any, so that calling
        // this on each onStart never stacks a second copy.
        final HotelDetailsMixedModeFragment detailFrag = (HotelDetailsMixedModeFragment) getSupportFragmentManager().findFragmentByTag(HotelDetailsMixedModeFragment.TAG);
        Fragment fragment = detailFrag;
        if (fragment == null)
        {
            fragment = new HotelDetailsMixedModeFragment();
        }

        // Only commits when the fragment is not yet attached; a found fragment that is already
        // added, leaving or visible is left alone.
        if (!fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible())
        {
            // Uses replace with no back stack entry, so the details fragment is the base of the
            // container and back leaves the activity instead of popping it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, HotelDetailsMixedModeFragment.TAG).commit();
        }
    }

    @Override
    public void launchReviewsView(Bundle bundle)
    {
        mActivityHelper.launchReviewsView(this, bundle);
    }

    @Override
    public void launchBookingView(Bundle bundle)
    {
        // Chooses the booking activity from the solution type held by the data layer's booking
        // object.
        final HotelBookingDataObject hotelBookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();

        // RETAIL, EXPEDIA_RATE and MEMBER_ONLY_RETAIL_RATE go to the retail booking flow; every
        // other type, OPAQUE included, goes to the opaque flow.
        if (hotelBookingDataObject.getSolutionType() == HotelSolution.SolutionType.RETAIL
            || hotelBookingDataObject.getSolutionType() == HotelSolution.SolutionType.EXPEDIA_RATE
            || hotelBookingDataObject.getSolutionType() == HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE)
        {
            mActivityHelper.launchHotelRetailBookingActivity(this, bundle);
        }
        else
        {
            mActivityHelper.launchHotelOpaqueBookingActivity(this, bundle);
        }
    }

    @Override
    public void launchRetailImageGallery(final Bundle args)
    {
        HotelImageGalleryMixedModeFragment imageGalFrag;
        // An existing gallery fragment keeps its original arguments; the caller's bundle is only
        // applied when a new one is created.
        imageGalFrag = (HotelImageGalleryMixedModeFragment) getSupportFragmentManager().findFragmentByTag(IHotelImageGalleryMixedModeView.TAG);
        if (imageGalFrag == null)
        {
            imageGalFrag = new HotelImageGalleryMixedModeFragment();
            // Top padding is needed for the image gallery so that it does not extend to the app bar.
            args.putBoolean(HwFragment.HOTEL_GALLERY_TOP_PADDING_KEY, true);
            // This writes into the caller's bundle, so the caller sees the padding flag set after
            // the call.
            imageGalFrag.setArguments(args);
        }
        if (!imageGalFrag.isAdded() && !imageGalFrag.isRemoving() && !imageGalFrag.isVisible())
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The same explode animations serve as enter, exit, pop-enter and pop-exit, so opening
            // and closing the gallery look alike.
            transaction.setCustomAnimations(
                R.anim.explode_in3,
                R.anim.explode_out3,
                R.anim.explode_in3,
                R.anim.explode_out3
            );
            // Added rather than replaced, with a back stack entry, so the details fragment stays
            // beneath and back pops straight to it; commitAllowingStateLoss lets the commit go
            // through even after state was saved, at the cost of losing it on restore.
            transaction.add(R.id.fragment_container, imageGalFrag, IHotelImageGalleryMixedModeView.TAG)
                .addToBackStack(IHotelImageGalleryMixedModeView.TAG)
                .commitAllowingStateLoss();
        }
    }

    @Override
    public void launchAmenitiesView(Bundle args)
    {
        // This tag is used both to find and to register the fragment, so the two must stay equal.
        final String AMENITIES_FRAG_NAME = "AccessibilityFragment";
        AccessibilityFragment fragment = (AccessibilityFragment) getSupportFragmentManager().findFragmentByTag(AMENITIES_FRAG_NAME);

        if (fragment == null)
        {
            fragment = new AccessibilityFragment();
        }

        // Skips the transaction while the activity is finishing, and skips it if the fragment is
        // already attached, leaving or visible.
        if (!isFinishing() && !fragment.isAdded() && !fragment.isRemoving() && !fragment.isVisible())
        {
            // Arguments are set each time the fragment is committed, so a reused fragment instance
            // also gets the new bundle.
            fragment.setArguments(args);
            // Replaces the current fragment but records a back stack entry, so back brings the
            // replaced fragment back.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, AMENITIES_FRAG_NAME).addToBackStack(AMENITIES_FRAG_NAME).commitAllowingStateLoss();
        }
    }

    @Override
    public void launchOpaquePhotosView()
    {
        final String PHOTOS_FRAG_NAME = "HotelPhotoFragment";
        // setupExactRoomPhotos looks this fragment up by the same literal tag, so both strings
        // have to change together.
        HotelPhotoFragment photoFragment = (HotelPhotoFragment) getSupportFragmentManager().findFragmentByTag(PHOTOS_FRAG_NAME);

        if (photoFragment == null)
        {
            photoFragment = new HotelPhotoFragment();
            // Arguments are built only for a new fragment; a found fragment gets later exact
            // photos through setupExactRoomPhotos instead.
            photoFragment.setArguments(getPhotoFragmentArguments());
        }

        if (!photoFragment.isAdded() && !photoFragment.isRemoving() && !photoFragment.isVisible())
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                R.anim.explode_in3,
                R.anim.explode_out3,
                R.anim.explode_in3,
                R.anim.explode_out3
            );
            transaction.add(R.id.fragment_container, photoFragment, PHOTOS_FRAG_NAME)
                .addToBackStack(PHOTOS_FRAG_NAME)
                .commitAllowingStateLoss();
        }
    }

    @Override
    public String getBestExactPhoto()
    {
        // Returns the URL of the widest exact room photo that still fits the device width, or the
        // narrowest one if all are wider. Example with widths 480, 720, 1080, 1440 and a 1080 px
        // screen: 480, 720 and 1080 are taken in turn, 1440 stops the loop, and the 1080 URL is
        // returned. With only 1440 it is still returned, because the first photo is always taken.
        // Null or empty input gives null.
        String bestPhoto = null;
        List<ContentHotel.Resolution> exactRoomPhotos = mHotelDetailsMixedModeDataLayer.getExactRoomPhotos();
        if (exactRoomPhotos != null && exactRoomPhotos.size() > 0)
        {
            // Sorts the list returned by the data layer in place, ascending by width, which the
            // scan below depends on.
            Collections.sort(exactRoomPhotos, new Comparator<ContentHotel.Resolution>()
            {
                @Override
                public int compare(ContentHotel.Resolution o1, ContentHotel.Resolution o2)
                {
                    return Integer.compare(o1.getWidth(), o2.getWidth());
                }
            });

            final int deviceWidth = getResources().getDisplayMetrics().widthPixels;
            for (final ContentHotel.Resolution resolution : exactRoomPhotos)
            {
                // The first photo is always accepted because bestPhoto is still null; after that a
                // photo wider than the screen ends the scan.
                if (null != bestPhoto && resolution.getWidth() > deviceWidth)
                {
                    // once we find a photo larger than the device, backtrack and return the previous one
                    break;
                }
                bestPhoto = resolution.getUrl();
            }
        }
        return bestPhoto;
    }

    private Bundle getPhotoFragmentArguments()
    {
        // Builds the photo fragment's arguments: an exact room photo URL with its texts if one
        // exists, otherwise a bundled drawable chosen by star rating, plus neighborhood name and
        // star rating either way.
        final Bundle args = new Bundle();

        final HotelSolution hotelSolution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
        String bestPhoto = getBestExactPhoto();

        if (bestPhoto != null)
        {
            // The keys are literal strings here, so any reader of this bundle must use the same
            // text.
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_URL_KEY", bestPhoto);
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_SUBTITLE_KEY", getString(R.string.hotel_details_room_photo_exact_title));
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_DESCRIPTION_KEY", getString(R.string.hotel_details_room_photo_exact_body));
        }
        else
        {
            final String AMENITY_IMAGE_FORMAT = getResources().getString(R.string.hotel_photos_opaque_room_image_format);
            final String AMENITY_DEFAULT_IMAGE_NAME = String.format(AMENITY_IMAGE_FORMAT, "default");

            // Scales the star rating by ten and truncates it to an int: 3.5 gives "35", 4.25 gives
            // "42". The result fills the format string to make the drawable name.
            String amenityImage = String.valueOf((int) (hotelSolution.getStarRating() * 10));
            String resName = String.format(AMENITY_IMAGE_FORMAT, amenityImage);

            int resourceId = getResources().getIdentifier(resName, "drawable", getApplication().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so an unmatched rating falls
            // back to the default-named image.
            if (0 == resourceId)
            {
                resourceId = getResources().getIdentifier(AMENITY_DEFAULT_IMAGE_NAME, "drawable", getApplication().getPackageName());
            }
            args.putInt("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_RES_ID_KEY", resourceId);
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_SUBTITLE_KEY", getString(R.string.photo_fragment_title));
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_DESCRIPTION_KEY", getString(R.string.photo_fragment_body_text));
        }

        // The neighborhood name is optional and is left out when the solution has no neighborhood.
        if (hotelSolution.getNeighborhood() != null)
        {
            args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_NEIGHBORHOOD_NAME_KEY", hotelSolution.getNeighborhood().getName());
        }

        // String.valueOf on the rating gives text such as "3.5", unlike the "35" used for the
        // drawable name above.
        args.putString("com.fenlario.hotels.photos.fragment_HOTEL_PHOTO_STAR_RATING_KEY", String.valueOf(hotelSolution.getStarRating()));


        return args;

    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Passing null rather than savedInstanceState stops the base activity from restoring saved
        // fragment state; the data layer is restored from the bundle below instead.
        super.onCreate(null);

        setContentView(R.layout.hotel_details_mixed_mode_activity);
        // Has to come after setContentView, because it looks up the fragment container in the new
        // layout.
        setTopLayerTransparent();

        // A saved bundle wins over the launching intent, so recreated activities keep the data
        // layer state they saved rather than the original extras.
        if (savedInstanceState != null)
        {
            mHotelDetailsMixedModeDataLayer.initData(savedInstanceState);
        }
        else
        {
            mHotelDetailsMixedModeDataLayer.initData(getIntent().getExtras());
        }

        // Finish the activity if the booking data or the hotel solution is missing.
        if (mHotelDetailsMixedModeDataLayer.getBookingDataObject() == null ||
            mHotelDetailsMixedModeDataLayer.getHotelSolution() == null)
        {
            // Returning here skips the view lookups and the data request, leaving the educational
            // views null.
            finish();
            return;
        }

        mEducationalLayout = findViewById(com.fenlario.hotels.details.fragment.R.id.educational_container);
        mEducationalImg = (ImageView) mEducationalLayout.findViewById(com.fenlario.hotels.details.fragment.R.id.img_educational);
        mEducationalTitle = (TextView) mEducationalLayout.findViewById(com.fenlario.hotels.details.fragment.R.id.hotel_results_educational_title);
        mEducationalMsg = (TextView) mEducationalLayout.findViewById(com.fenlario.hotels.details.fragment.R.id.hotel_results_educational_text);
        mEducationalButton = (TextView) mEducationalLayout.findViewById(com.fenlario.hotels.details.fragment.R.id.hotel_results_educational_action_text);

        // The dialog goes up before the request starts and is expected to be dismissed through
        // hideLoadingLayout.
        showLoadingLayout();
        requestData();
    }

    @Override
    public int getStartNewPageInAnim()
    {
        // While mOverrideTransition is false the base class animations are used; it is only true
        // during a selection launch.
        if (!mOverrideTransition)
        {
            return super.getStartNewPageInAnim();
        }
        return R.anim.push_up_in;
    }

    @Override
    public int getStartThisPageOutAnim()
    {
        if (!mOverrideTransition)
        {
            return super.getStartThisPageOutAnim();
        }
        return R.anim.push_up_out;
    }

    private void requestData()
    {
        // Registers as observer before any request starts so no callback is missed; the observer
        // is removed again on a details update, a retrieval error or destroy.
        mHotelDetailsMixedModeDataLayer.addObserver(this);

        // Opaque mode issues two requests, one for the discount code object with hotel details and
        // one for guaranteed hotel details; every other mode issues a single details request.
        if (mHotelDetailsMixedModeDataLayer.getDetailsMode() == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE)
        {
            mHotelDetailsMixedModeDataLayer.requestDiscountCodeObjectAndHotelDetails();
            mHotelDetailsMixedModeDataLayer.requestGuaranteedHotelDetails();
        }
        else
        {
            mHotelDetailsMixedModeDataLayer.requestHotelDetailsData();
        }
    }

    /**
     * Requests from {@link IHotelDetailsDataObserver}
     */

    @Override
    public void handleError(int errorCode, ResultError error, HotelDetailSolution hotelDetailSolution)
    {
        // Ignored while finishing, so a second error after finish() sets no new result.
        if (!isFinishing())
        {
            Intent data = new Intent();
            data.putExtra("selectedHotelErrorKey", error);
            HotelSolution solution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
            if (solution != null)
            {
                if (hotelDetailSolution != null)
                {
                    // The result ID is read before updateSolution, which may change it, so the
                    // value from before the update can be written back.
                    String resultID = solution.getResultID();
                    solution.updateSolution(hotelDetailSolution);
                    // keep the current result ID and amenity codes after the update
                    solution.setAmenityCodeList(mHotelDetailsMixedModeDataLayer.getAmenityCodeList());
                    solution.setResultID(resultID);
                }
                // The solution is attached even when no detail solution came with the error; only
                // a null solution leaves the extra out.
                data.putExtra(HotelSolution.KEY, Parcels.wrap(solution));
            }
            // Result code 1 carries the error under "selectedHotelErrorKey"; onActivityResult
            // below forwards the same code upward in its own chain.
            setResult(1, data);
            finish();
        }
    }

    @Override
    public void requestCanceled()
    {
        // A canceled request closes the screen with no result set here.
        if (!isFinishing())
        {
            finish();
        }
    }

    /**
     * Unlike handleError this keeps the screen open; the code-2 result only reaches the caller
     * once the activity finishes later.
     */
    @Override
    public void priceChanged(int errorCode, HotelDetailSolution hotelDetailSolution)
    {
        if (isFinishing())
        {
            return;
        }

        // The solution is refreshed from the detail solution with the same result-ID and
        // amenity-code handling as in handleError.
        Intent data = new Intent();
        HotelSolution solution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
        if (solution != null)
        {
            if (hotelDetailSolution != null)
            {
                String resultID = solution.getResultID();
                solution.updateSolution(hotelDetailSolution);
                // keep the current result ID and amenity codes after the update
                solution.setAmenityCodeList(mHotelDetailsMixedModeDataLayer.getAmenityCodeList());
                solution.setResultID(resultID);
            }

            data.putExtra(HotelSolution.KEY, Parcels.wrap(solution));
        }
        setResult(2, data);
        mWasDelayedPriceError = true;
    }

    @Override
    public void priceChangedError(int errorCode, HotelDetailSolution hotelDetailSolution)
    {
        // Price-change errors are handled exactly like price changes.
        priceChanged(errorCode, hotelDetailSolution);
    }

    @Override
    public void dataRetrievalError(int errorCode, ResultError error, HotelDetailSolution hotelDetailSolution)
    {
        // The observer is removed first so no further callbacks arrive whether the error is shown
        // now or later.
        mHotelDetailsMixedModeDataLayer.removeObserver(this);

        // If stopped, only the error is kept; onStart later passes the data layer's selected hotel
        // and current detail solution instead of the values received here.
        if (!isStopped())
        {
            handleError(errorCode, error, hotelDetailSolution);
        }
        else
        {
            // if Activity is stopped, defer the showing of the error until this activity is started again.
            mDetailError = error;
        }
    }

    @Override
    public void dataUpdate(RESULT_TYPE resultType)
    {
        // Only DETAILS_UPDATE is acted on; other result types do nothing.
        switch (resultType)
        {
            case DETAILS_UPDATE:
                // Removing the observer before tracking makes the tracking events fire once per
                // details request.
                mHotelDetailsMixedModeDataLayer.removeObserver(this);
                onDetailsUpdate();
                break;
        }
    }

    /** END {@link IHotelDetailsDataObserver}
     ******/

    private void onDetailsUpdate()
    {
        // Sends the details tracking event, then advances the analytics state.
        sendTealiumEvent();
        leanplumDetailsTracking();
    }

    private void leanplumDetailsTracking()
    {
        // Builds a destination and rating from the selected solution and advances the analytics
        // state once per opaque or retail details view; returns early with no selected solution or
        // when city or state is unknown.
        final HotelBookingDataObject bookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        final HotelSolution selectedSolution = bookingDataObject.getSelectedSolution();
        if (selectedSolution == null)
        {
            return;
        }

        String city = null;
        String state = null;
        String country = null;
        // Neighborhood values take priority; the hotel address is only consulted when the
        // neighborhood gave no city.
        Neighborhood neighborhood = selectedSolution.getNeighborhood();
        if (neighborhood != null)
        {
            city = neighborhood.getCity();
            state = neighborhood.getState();
            country = neighborhood.getCountry();
        }

        // With a null city the address supplies the city and fills state or country only where
        // they are still empty.
        if (city == null && selectedSolution.getHotelAddress() != null)
        {
            Address address = selectedSolution.getHotelAddress();
            city = address.getCity();
            if (TextUtils.isEmpty(state))
            {
                state = address.getState();
            }
            if (TextUtils.isEmpty(country))
            {
                country = address.getCountry();
            }
        }

        // Both city and state must be known; country is optional.
        if (city == null || state == null)
        {
            return;
        }

        final HashMap<String, String> args = new HashMap<>();

        // Locale.US keeps the decimal point fixed, so 3.5 becomes "3.5" and 4 becomes "4.0" on any
        // device locale.
        final String rating = String.format(Locale.US, "%.1f", selectedSolution.getStarRating());
        final StringBuilder destination = new StringBuilder();
        // Example: city "Austin", state "TX" and an empty country give "Austin, TX"; with country
        // "US" it becomes "Austin, TX, US".
        if (TextUtils.isEmpty(country))
        {
            destination.append(city).append(", ").append(state);
        }
        else
        {
            destination.append(city).append(", ").append(state).append(", ").append(country);
        }

        // Only OPAQUE uses the opaque keys; every other solution type is tracked as retail.
        if (bookingDataObject.getSolutionType() == HotelSolution.SolutionType.OPAQUE)
        {
            // Since this also runs on every onResume, checking the current state stops the same
            // state from being advanced again.
            if (!"Details_OpaqueHotel".equals(mHwLeanplum.getState()))
            {
                args.put("Details Opaque Hotel Destination", destination.toString());
                args.put("Details Opaque Hotel Star Rating", rating);
                mHwLeanplum.advanceState("Details_OpaqueHotel", args);
            }
        }
        else
        {
            if (!"Details_RetailHotel".equals(mHwLeanplum.getState()))
            {
                args.put("Details Retail Hotel Destination", destination.toString());
                args.put("Details Retail Hotel Star Rating", rating);
                mHwLeanplum.advanceState("Details_RetailHotel", args);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // First priority: a visible education layer is dismissed, tracked and undone, and the
        // press goes no further.
        if (mEducationalLayout != null && mEducationalLayout.getVisibility() != View.GONE)
        {
            mTrackingHelper.setAppState(this, getOmnitureAppState());
            if (mHotelDetailsMixedModeDataLayer.getDetailsMode() == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE)
            {
                mTrackingHelper.setEvar(this, 12, "hotel.opaque.room-type:androidnav:back");
            }
            else
            {
                mTrackingHelper.setEvar(this, 12, "hotel.opaque.room-type:androidnav:back");
            }
            mTrackingHelper.track(this);
            mTrackingHelper.clearVars(this);

            // dismiss the educational layer and enable options menu
            mEducationalLayout.setVisibility(View.GONE);
            // Restores the options menu and action bar that showBedSelectionEducation blocked and
            // hid.
            blockOptionMenuByDialog(false);
            showActionBar();
            return;
        }

        // Second priority: the visible details fragment may consume the press for its map.
        final HwFragment details = (HwFragment) getSupportFragmentManager().findFragmentByTag(HotelDetailsMixedModeFragment.TAG);
        if (details instanceof HotelDetailsMixedModeFragment && details.isVisible())
        {
            if (((HotelDetailsMixedModeFragment) details).backPressedOnMap())
            {
                return;
            }
        }

        // With play services available and no overlay manager on the map presenter, the press is
        // dropped entirely.
        if (mIsGooglePlayServicesAvailable && mMapPresenter.getCurrentOverlayManager() == null)
        {
            return;
        }

        // Records the back action against the active fragment's app state before navigating.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":androidnav:back");

        // When the data layer asks for it, result code 3 is set with the current solution before
        // leaving.
        if (mHotelDetailsMixedModeDataLayer.shallNotifyResultNoBedChoice())
        {
            HotelSolution solution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
            Intent data = new Intent();
            if (solution != null)
            {
                data.putExtra(HotelSolution.KEY, Parcels.wrap(solution));
            }
            setResult(3, data);
        }

        // Falls through to normal back handling, which pops a back stack fragment or finishes the
        // activity.
        super.onBackPressed();
    }

    @Override
    public boolean onFenlarioBackClicked()
    {
        // Toolbar back uses the same overlay gate but returns true, so the press counts as handled
        // even when nothing happens.
        if (mIsGooglePlayServicesAvailable && mMapPresenter.getCurrentOverlayManager() == null)
        {
            return true;
        }

        // Goes to the base back handling directly, skipping this class's education, map and
        // result-3 steps; the tracking variable is set after navigating.
        super.onBackPressed();
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");

        return true;
    }

    @Override
    protected void setupActionBar()
    {
        super.setupActionBar();

        // The sliding toolbar is set up with the title image height as its size.
        IToolbar slidingToolbar = getSlidingToolbar(getClass().getSimpleName(), (int) getResources().getDimension(R.dimen.details_hotel_title_image_height));
        slidingToolbar.setToolbarTitle(getString(R.string.action_bar_title_details));
        slidingToolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Saves the hotel-chooses-bed sold-out flag separately, then lets the data layer save its
        // own state into the same bundle.
        if (outState != null)
        {
            if (null != mHotelDetailsMixedModeDataLayer.getBookingDataObject())
            {
                outState.putBoolean("typeSelectionWithoutHotelChooseBedKey", mHotelDetailsMixedModeDataLayer.getBookingDataObject().isHotelChooseBedSoldOut());
            }
            mHotelDetailsMixedModeDataLayer.save(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Applies the saved sold-out flag to the booking object built in onCreate before the base
        // class restores its state; the flag is only ever set, never cleared, here.
        if (savedInstanceState.getBoolean("typeSelectionWithoutHotelChooseBedKey", false))
        {
            mHotelDetailsMixedModeDataLayer.getBookingDataObject().setHotelChooseBedSoldOut();
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Tracking runs on each resume; the state check inside it keeps repeats from advancing
        // again.
        leanplumDetailsTracking();
    }

    @Override
    protected void onDestroy()
    {
        // Stops callbacks before the data layer is destroyed, then closes the map, all before the
        // base teardown.
        mHotelDetailsMixedModeDataLayer.removeObserver(this);
        mHotelDetailsMixedModeDataLayer.destroy();
        mMapPresenter.closeMap(this);

        super.onDestroy();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Replays an error deferred by dataRetrievalError; handleError finishes the activity
        // unless it is already finishing.
        if (mDetailError != null)
        {
            handleError(mHotelDetailsMixedModeDataLayer.getSelectedHotel(), mDetailError, mHotelDetailsMixedModeDataLayer.getHotelDetailSolution());
            mDetailError = null;
        }

        // Runs on every start; launchDetailsView skips the commit when the fragment is already
        // attached.
        launchDetailsView();
    }

    /**
     * After signing out from the overflow menu, returns to the hotel results list.
     */
    @Override
    protected void onOptionMenuSignOutAction(String signInoutCallingActivity, String actionBarTitle)
    {
        super.onOptionMenuSignOutAction(signInoutCallingActivity, actionBarTitle);
        // After the base sign-out, opens hotel results with the data layer's search model wrapped
        // as a parcel.
        mActivityHelper.launchHotelResultsActivityForSignOut(this, Parcels.wrap(mHotelDetailsMixedModeDataLayer.getHotelSearchModelDataObject()));
    }

    @Override
    public void showBedSelectionEducation()
    {
        /**
         * 1. set image view
         * 2. set text for bed choice
         * 3. set text for action button
         */
        blockOptionMenuByDialog(true);

        // The action bar stays hidden until the layer is dismissed by its button or by back.
        hideActionBar();

        mEducationalImg.setImageResource(R.drawable.hotel_room_type);
        mEducationalTitle.setText(getString(R.string.details_opaque_bed_selection_educational_title));
        mEducationalMsg.setText(getString(R.string.details_opaque_bed_selection_educational_description));
        mEducationalButton.setText(getString(R.string.details_opaque_bed_selection_education_button_text));

        // Tracks the education page as its own app state before showing it.
        mTrackingHelper.setAppState(this, "hotel.education.room-type");
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":infonav:room-type");
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);

        // Once visible, onBackPressed treats the layer as open and dismisses it before any other
        // back handling.
        mEducationalLayout.setVisibility(View.VISIBLE);

        mEducationalButton.setOnClickListener((view) ->
        {
            // Clicks only count while shouldAllowClickEvent allows them; dismissal mirrors the
            // back path and then restores the screen's own app state.
            if (mEducationalButton != null && shouldAllowClickEvent())
            {
                mTrackingHelper.setEvar(HotelDetailsMixedModeActivity.this, 12, "hotel.education.room-type:bottomnav:done");
                mTrackingHelper.track(HotelDetailsMixedModeActivity.this);
                mTrackingHelper.clearVars(HotelDetailsMixedModeActivity.this);

                mEducationalLayout.setVisibility(View.GONE);
                blockOptionMenuByDialog(false);
                showActionBar();
                mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Looked up before the finishing check; it can be null, so every use below is guarded.
        final HotelDetailsMixedModeFragment details = (HotelDetailsMixedModeFragment) getSupportFragmentManager().findFragmentByTag(HotelDetailsMixedModeFragment.TAG);

        // Once finishing, no result is handled, including the render callback at the end.
        if (isFinishing()) { return; }

        // Keeps only the lower 16 bits, because requests started from a fragment carry extra bits
        // above them, and these constants must match either way.
        switch (requestCode & 0xFFFF)
        {
            case IHwActivityHelper.HOTEL_DETAILS_REQUEST:
            {
                // A code-1 error from the child flow is turned into a re-selection for a sold-out
                // room or bed type when the matching flag, mode and DATA_READY status agree;
                // otherwise it is passed up.
                if (resultCode == 1)
                {
                    final ResultError error = (ResultError) data.getExtras().get("selectedHotelErrorKey");
                    HotelSolution solution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
                    if (solution != null)
                    {
                        data.putExtra(HotelSolution.KEY, Parcels.wrap(solution));
                    }

                    // Room-type re-selection needs retail mode and loaded data; if the details
                    // fragment is gone nothing happens and the activity stays open.
                    if (data.getExtras().containsKey("navigateToRoomTypePageKey") && data.getExtras().getBoolean("navigateToRoomTypePageKey")
                        && mHotelDetailsMixedModeDataLayer.getDetailsMode() == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE && mHotelDetailsMixedModeDataLayer.getStatus() == IHotelDetailsMixedModeDataLayer.DATA_READY)
                    {
                        if (null != details)
                        {
                            handleSoldOutRoomTypeError(details);
                        }
                    }
                    else if (data.getExtras().containsKey("navigateToBedTypePageKey") && data.getExtras().getBoolean("navigateToBedTypePageKey")
                        && mHotelDetailsMixedModeDataLayer.getDetailsMode() == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE && mHotelDetailsMixedModeDataLayer.getStatus() == IHotelDetailsMixedModeDataLayer.DATA_READY)
                    {
                        if (null != details)
                        {
                            // Bed-type re-selection needs opaque mode and loaded data; it may
                            // itself finish the activity when no bed option is left.
                            handleSoldOutBedTypeError(details, data);
                        }
                    }
                    else
                    {
                        // Any other code-1 result goes to this activity's own caller, now with the
                        // current solution attached, and closes the screen.
                        setResult(1, data);
                        finish();
                        return;
                    }
                }
                else if (resultCode == 5)
                {
                    //close the detail activity
                    finish();
                }
                // A code-5 result finishes the activity but still reaches the render callback
                // below, while the forwarded error above returns early.
                break;
            }

            case IHwActivityHelper.ROOM_TYPE_SELECTION_REQUEST:
            case IHwActivityHelper.BED_TYPE_SELECTION_REQUEST:
            {
                // Anything but RESULT_OK only refreshes the continue button and
                // tracking below.
                if (resultCode == RESULT_OK)
                {
                    // The returned booking object replaces the data layer's one only when it
                    // unwraps to non-null and the data is DATA_READY.
                    HotelBookingDataObject hotelBookingDataObject = (HotelBookingDataObject) Parcels.unwrap(data.getExtras().getParcelable(BookingModel.KEY));

                    if (null != hotelBookingDataObject && mHotelDetailsMixedModeDataLayer.getStatus() == IHotelDetailsMixedModeDataLayer.DATA_READY)
                    {
                        if ((requestCode & 0xFFFF) == IHwActivityHelper.ROOM_TYPE_SELECTION_REQUEST)
                        {
                            if (hotelBookingDataObject.getSelectedRoomType() != null)
                            {
                                // save the booking object to the data layer
                                mHotelDetailsMixedModeDataLayer.setBookingDataObject(hotelBookingDataObject);
                                // Free cancellation is shown if any room in the list offers it,
                                // not just the selected room.
                                boolean hasFreeCancellation = false;
                                for (final RoomInfo roomInfo :
                                    mHotelDetailsMixedModeDataLayer.getBookingDataObject().getRoomInfoList())
                                {
                                    if (roomInfo.isFreeCancellation())
                                    {
                                        hasFreeCancellation = true;
                                        break;
                                    }
                                }

                                if (null != details)
                                {
                                    updateFragmentWithRoomInfo(details, hotelBookingDataObject.getSelectedRoomType(), hasFreeCancellation);
                                }
                            }
                        }
                        else if ((requestCode & 0xFFFF) == IHwActivityHelper.BED_TYPE_SELECTION_REQUEST)
                        {
                            // The bed type may be null, meaning the hotel chooses;
                            // updateFragmentWithBedType handles that case.
                            mHotelDetailsMixedModeDataLayer.setBookingDataObject(hotelBookingDataObject);
                            if (null != details)
                            {
                                // The bed type count is passed along so the fragment can show the
                                // hotel-chooses case with the number of options.
                                updateFragmentWithBedType(
                                    details,
                                    hotelBookingDataObject.getSelectedBedType(),
                                    hotelBookingDataObject.getBedTypeList().size()
                                );
                            }
                        }
                    }
                }

                // Runs for every room or bed result, cancellations included, so the continue
                // button and tracking reflect the current selection.
                if (null != details)
                {
                    details.updateContinueButtonState();
                    details.omnitureTrack();
                }
                break;
            }

            case IHwActivityHelper.HOTEL_DETAIL_REQUEST_CODE:
            {
                // Codes 1 and 2 from this request are both passed up as code 1 and the screen
                // closes.
                if (resultCode == 1 || resultCode == 2)
                {
                    setResult(1, data);
                    finish();
                    return;
                }
                break;
            }

            default:
                break;
        }

        // Reached by every case that does not return early, unknown request codes included.
        if (null != details)
        {
            details.omnitureOnScreenRender();
        }
    }

    private void updateFragmentWithRoomInfo(final HotelDetailsMixedModeFragment details, final RoomInfo roomInfo, final boolean hasFreeCancelation)
    {
        // Pushes a selected room's details, price, fees and total to the fragment, then marks the
        // room type selected in the data layer.
        float taxesAndFees = 0;

        SummaryOfCharges charges = roomInfo.getSummaryOfCharges();

        // update room info
        details.setRoomInfo(roomInfo, hasFreeCancelation);

        // get taxesAndFees
        HotelSearchModelDataObject searchModel = mHotelDetailsMixedModeDataLayer.getHotelSearchModelDataObject();

        // With the mandatory-fee flag on, taxesAndFees becomes the amount of the first breakdown
        // entry whose type matches "Mandatory Fees" ignoring case; otherwise it stays 0.
        if (LeanPlumVariables.isMandatoryFeeEnabled() && charges.getTaxesAndFeeBreakdown() != null
            && charges.getTaxesAndFeeBreakdown().length > 0)
        {
            for (TaxesAndFeeBreakdown taxes : charges.getTaxesAndFeeBreakdown())
            {
                if (taxes.getFeeType().equalsIgnoreCase("Mandatory Fees"))
                {
                    taxesAndFees = taxes.getAmount();
                    break;
                }
            }
        }

        // The selected solution supplies the hotel-level resort fee used for the per-night total
        // below.
        HotelBookingDataObject hotelBookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        HotelSolution selectedSolution = hotelBookingDataObject.getSelectedSolution();

        // update price based on resort fee.
        // if resort fee > 0, then total + resort fee, otherwise only custom sold total.
        float customTotal = charges.getTotal();
        // A positive resort fee switches both the shown price and customTotal to
        // getTotalWithResortFee(); e.g. a resort fee of 25 shows that figure instead of
        // getTotal(), while a fee of 0 shows getTotal().
        if (charges.getResortFee() > 0)
        {
            details.setPriceInfo(charges.getTotalWithResortFee(), charges.getDailyRate(),
                charges.getStrikeThruPrice());
            customTotal = charges.getTotalWithResortFee();
        }
        else
        {
            details.setPriceInfo(charges.getTotal(), charges.getDailyRate(),
                charges.getStrikeThruPrice());
        }

        // update extra fees like resort fee and taxes & fees
        details.setExtraFee(charges.getResortFee(), charges.getResortFeeType(), taxesAndFees);
        // The per-night total and the selected-room total are only updated when the total-price
        // flag is on.
        if (LeanPlumVariables.isHotelTotalPrice())
        {
            details.setTotalPricePerNight(customTotal, charges, searchModel.getRooms(), selectedSolution.getHotelAdditionalInfo().getResortFee());
            details.updateTotalPriceOnSelectedBedRoomType(charges);
        }

        // Marks the room type as chosen only after the fragment has been updated.
        mHotelDetailsMixedModeDataLayer.setRoomTypeSelected();
    }

    @Override
    public void updateFragmentWithBedType(final IHotelDetailsMixedModeView fragment, final BedType bedType,
                                          final int bedTypeCount)
    {
        // Pushes bed details, price, fees and discount banners to the fragment; a null bed type
        // means the hotel chooses, and the selected solution's charges and room info are used
        // instead.
        float taxesAndFees = 0;
        SummaryOfCharges charges = null;
        HotelBookingDataObject hotelBookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        HotelSearchModelDataObject searchModel = mHotelDetailsMixedModeDataLayer.getHotelSearchModelDataObject();

        // Charges come from the bed type when one is chosen, otherwise from the selected solution.
        if (bedType != null)
        {
            charges = bedType.getSummaryOfCharges();
            fragment.setBedInfo(bedType);
        }
        else
        {
            charges = hotelBookingDataObject.getSelectedSolution().getSummaryOfCharges();

            RoomInfo roomInfo = hotelBookingDataObject.getSelectedSolution().getRoomInfo();
            fragment.setHotelChoosesBedType(charges, hotelBookingDataObject.getSelectedBedType(), roomInfo, bedTypeCount);
        }

        // Same mandatory-fee lookup as for rooms: the first matching entry wins and 0 is used when
        // there is none.
        if (LeanPlumVariables.isMandatoryFeeEnabled() && charges.getTaxesAndFeeBreakdown() != null
            && charges.getTaxesAndFeeBreakdown().length > 0)
        {
            for (TaxesAndFeeBreakdown taxes : charges.getTaxesAndFeeBreakdown())
            {
                if (taxes.getFeeType().equalsIgnoreCase("Mandatory Fees"))
                {
                    taxesAndFees = taxes.getAmount();
                    break;
                }
            }
        }

        HotelSolution selectedSolution = hotelBookingDataObject.getSelectedSolution();

        // update price based on resort fee.
        // if resort fee > 0, then total + resort fee, otherwise only custom sold total.
        float customTotal = charges.getTotal();
        // Same resort-fee rule as for rooms: a positive fee shows the total that includes it.
        if (charges.getResortFee() > 0)
        {
            fragment.setPriceInfo(charges.getTotalWithResortFee(), charges.getDailyRate(),
                charges.getStrikeThruPrice());
            customTotal = charges.getTotalWithResortFee();
        }
        else
        {
            fragment.setPriceInfo(charges.getTotal(), charges.getDailyRate(),
                charges.getStrikeThruPrice());
        }

        fragment.setExtraFee(charges.getResortFee(), charges.getResortFeeType(), taxesAndFees);
        if (LeanPlumVariables.isHotelTotalPrice())
        {
            fragment.setTotalPricePerNight(customTotal, charges, searchModel.getRooms(), selectedSolution.getHotelAdditionalInfo().getResortFee());
            fragment.updateTotalPriceOnSelectedBedRoomType(charges);
        }

        // Marks the bed type as chosen before refreshing the discount banners.
        mHotelDetailsMixedModeDataLayer.setBedTypeSelected();

        // The cast means the view passed in has to be a HotelDetailsMixedModeFragment.
        updateDiscountCodeBanner((HotelDetailsMixedModeFragment) fragment, charges);
    }

    private void updateDiscountCodeBanner(final HotelDetailsMixedModeFragment details,
                                          final SummaryOfCharges charges)
    {
        // Shows a success banner when a discount is applied and not dismissed, or a warning with
        // the missing spend when none is applied; non-eligible bookings keep their banners as they
        // are.
        DiscountCodeDTO discountCodeDTO = mHotelDetailsMixedModeDataLayer.getDiscountCodeDTO();
        if (mHotelDetailsMixedModeDataLayer.isEligibleToApplyDiscountCode())
        {
            DiscountCodeHelper helper = new DiscountCodeHelper();
            double originalAmount = discountCodeDTO.getMinSpend();
            helper.setMinimumSpendAmount(originalAmount);
            helper.setDiscountAmount(discountCodeDTO.getAmount());
            // The DTO end time is passed to Date as epoch milliseconds.
            helper.setExpiredDate(new Date(discountCodeDTO.getEndDateTime()));

            double discount = charges.getDiscountAmountApplied();
            // Old banners are cleared first, so at most the one chosen below is shown.
            details.removeAllDiscountBannerViews();

            // A positive applied discount shows success unless the user dismissed the code; a
            // dismissed code shows no banner.
            if (discount > 0 && !discountCodeDTO.isDismissed())
            {
                details.showDiscountCodeSuccessBanner(helper);
            }
            else if (discount == 0)
            {
                // Example: minimum spend 100 and total 87.456 leave 12.544, rounded half-up to two
                // places as 12.54; a total at or above the minimum shows no warning.
                double morePriceToSpend = originalAmount - charges.getTotal();
                if (morePriceToSpend > 0)
                {
                    helper.setMorePriceToSpend(new BigDecimal(morePriceToSpend).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    details.showDiscountCodeWarningBanner(helper);
                }
            }
        }
    }

    private void handleSoldOutBedTypeError(final IHotelDetailsMixedModeView details, final Intent data)
    {
        // Removes the sold-out bed option, then either ends the flow with the code-1 result when
        // nothing is left or reselects a bed option and reopens bed selection.
        HotelBookingDataObject hotelBookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        Bundle bundle = new Bundle();
        boolean noHotelChooseBedAvailable = false;

        int bedTypeIndex = hotelBookingDataObject.getSelectedBedTypeIndex();

        // A non-negative index is a listed bed type and is removed if in range; a negative index
        // means the hotel-chooses option was selected, so that option is marked sold out.
        if (bedTypeIndex >= 0)
        {
            if (hotelBookingDataObject.getBedTypeList().size() > bedTypeIndex)
            {
                hotelBookingDataObject.getBedTypeList().remove(bedTypeIndex);
            }
        }
        else
        {
            hotelBookingDataObject.setHotelChooseBedSoldOut();
        }

        // Only when the hotel-chooses option is sold out and no listed bed type remains is the
        // booking left with no choice.
        if (hotelBookingDataObject.isHotelChooseBedSoldOut() && hotelBookingDataObject.getBedTypeList().size() == 0)
        {
            noHotelChooseBedAvailable = true;
        }

        if (noHotelChooseBedAvailable)
        {
            setResult(1, data);
            finish();
            return;
        }
        else
        {
            // Example: bed types [A, B] with the hotel-chooses option selected; it is marked sold
            // out, A at index 0 becomes selected, and the bundle flags it. If instead B was
            // selected, B is removed and the hotel-chooses option is selected again.
            if (hotelBookingDataObject.isHotelChooseBedSoldOut())
            {
                bundle.putBoolean("typeSelectionWithoutHotelChooseBedKey", true);
                hotelBookingDataObject.setSelectedBedType(hotelBookingDataObject.getBedTypeList().get(0));
                hotelBookingDataObject.setSelectedBedTypeIndex(0);
                // update discount banners and pricing
                if (details != null)
                {
                    updateFragmentWithBedType(details, hotelBookingDataObject.getBedTypeList().get(0), hotelBookingDataObject.getBedTypeList().size());
                }
            }
            else
            {
                // Null and -1 select the hotel-chooses option, which is still available here.
                hotelBookingDataObject.setSelectedBedType(null);
                hotelBookingDataObject.setSelectedBedTypeIndex(-1);
                if (details != null)
                {
                    updateFragmentWithBedType(details, null, hotelBookingDataObject.getBedTypeList().size());
                }
            }
            // The edited booking object goes to the bed selection screen, whose result returns
            // through onActivityResult.
            bundle.putParcelable(BookingModel.KEY, Parcels.wrap(hotelBookingDataObject));
            launchBedTypeSelectionView(bundle);
        }
    }

    private void handleSoldOutRoomTypeError(HotelDetailsMixedModeFragment details)
    {
        // Removes the sold-out room type and restarts room selection on the first remaining room,
        // or reports a data-layer error when none remain.
        HotelBookingDataObject hotelBookingDataObject = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        ResultError error;
        // if the selected RoomType is unavailable restart the RoomType flow
        int roomTypeIndex = hotelBookingDataObject.getSelectedRoomTypeIndex();
        // The index is removed only when it is within the list size. Example: three rooms with
        // index 1 selected leave two, and the first of them becomes selected.
        if (hotelBookingDataObject.getRoomInfoList().size() > roomTypeIndex)
        {
            hotelBookingDataObject.getRoomInfoList().remove(roomTypeIndex);
        }

        // Free cancellation is recomputed over the shortened list before the fragment is updated.
        if (hotelBookingDataObject.getRoomInfoList().size() > 0)
        {
            // set the currently selected index to the beginning and start the selection flow
            boolean hasFreeCancellation = false;
            for (final RoomInfo roomInfo : hotelBookingDataObject.getRoomInfoList())
            {
                if (roomInfo.isFreeCancellation())
                {
                    hasFreeCancellation = true;
                    break;
                }
            }
            RoomInfo firstIndexRoomInfo = hotelBookingDataObject.getRoomInfoList().get(0);
            hotelBookingDataObject.setSelectedRoomType(firstIndexRoomInfo);
            hotelBookingDataObject.setSelectedRoomTypeIndex(0);

            if (null != details && firstIndexRoomInfo != null)
            {
                updateFragmentWithRoomInfo(details, firstIndexRoomInfo, hasFreeCancellation);
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable(BookingModel.KEY, Parcels.wrap(hotelBookingDataObject));
            launchRoomTypeSelectionView(bundle);
        }
        else
        {
            // no room types left: report a data layer error
            error = new ResultError();
            error.setVertical(Vertical.HOTEL);
            error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            // With no room types left, a hotel data-layer error goes through dataRetrievalError,
            // which finishes now or defers until onStart.
            dataRetrievalError(mHotelDetailsMixedModeDataLayer.getSelectedHotel(), error, hotelBookingDataObject.getSelectedSolution());
        }
    }

    @Override
    public Bitmap getCapturedMap()
    {
        return mMapCaptured;
    }

    @Override
    public void setCapturedMap(final Bitmap bitmap)
    {
        mMapCaptured = bitmap;
    }

    @Override
    public void launchBedTypeSelectionView(final Bundle bundle)
    {
        // The flag is set only for the duration of the launch call and cleared right after.
        mOverrideTransition = true;
        mActivityHelper.launchBedTypeSelectionView(this, bundle);
        mOverrideTransition = false;
    }

    @Override
    public void launchRoomTypeSelectionView(final Bundle bundle)
    {
        mOverrideTransition = true;
        mActivityHelper.launchRoomTypeSelectionView(this, bundle);
        mOverrideTransition = false;
    }

    private void sendTealiumEvent()
    {
        // Builds and sends the details tag event from the selected solution and search model;
        // nothing is sent when either is null.
        HotelDetailSolution solution = null;
        HotelBookingDataObject programLevelBookingDataObj = mHotelDetailsMixedModeDataLayer.getBookingDataObject();
        solution = programLevelBookingDataObj.getSelectedSolution();
        HotelSearchModelDataObject searchData = mHotelDetailsMixedModeDataLayer.getHotelSearchModelDataObject();

        if (searchData != null && solution != null)
        {
            TealiumDataBuilder payload = new TealiumDataBuilder();

            long hoodeID = 0;

            if (programLevelBookingDataObj.getSolutionType() == HotelSolution.SolutionType.OPAQUE)
            {
                // Neighborhood ID stays 0 unless positive, and the name is empty when there is no
                // neighborhood; only OPAQUE solutions send them.
                if (solution.getNeighborhoodId() > 0)
                {
                    hoodeID = solution.getNeighborhoodId();
                }
                String hoodName = (null != solution.getNeighborhood()) ? solution.getNeighborhood().getName() : "";
                payload.hoodName(hoodName).hoodID(hoodeID);
            }
            else if (programLevelBookingDataObj.getSolutionType() == HotelSolution.SolutionType.RETAIL)
            {
                // Only RETAIL sends the hotel name; other non-opaque types send neither name nor
                // neighborhood.
                payload.hotelname(solution.getSolutionName());
            }

            // Uses the solution's local currency when charges exist, otherwise the display
            // currency from LocaleUtils.
            String currencyCode = (solution.getCharges() != null) ? solution.getCharges().getLocalCurrencyCode() : LocaleUtils.getDisplayCurrencyCode();
            String customerID = mDeviceInfo.getCustomerId();
            // A customer ID that is null or shorter than three characters is replaced by the
            // logged-off customer ID.
            if (null == customerID || customerID.length() < 3)
            {
                customerID = mDeviceInfo.getLoggedOffCustomerId();
            }

            String email = UserUtils.getEmail(this, mCustomerProfile);

            // Every type other than OPAQUE is reported as "Retail".
            String productType = (programLevelBookingDataObj.getSolutionType() == HotelSolution.SolutionType.OPAQUE) ? "Opaque" : "Retail";

            String city = null;
            String state = null;
            String country = null;
            Neighborhood neighborhood = solution.getNeighborhood();

            if (neighborhood != null)
            {
                city = neighborhood.getCity();
                state = neighborhood.getState();
                country = neighborhood.getCountry();
            }

            if (city == null && solution.getHotelAddress() != null)
            {
                Address address = solution.getHotelAddress();
                city = address.getCity();
                if (TextUtils.isEmpty(state))
                {
                    state = address.getState();
                }
                if (TextUtils.isEmpty(country))
                {
                    country = address.getCountry();
                }
            }

            // Dates go out in both MM-dd-yyyy and yyyy-MM-dd forms; the city, state and country
            // come from the same neighborhood-then-address fallback as the analytics tracking.
            payload.search_verticaltypequoted("Hotel")
                .search_productdisplaytype(productType)
                .page_currencyCode(currencyCode)
                .result_price(solution.getSummaryOfCharges().getDailyRate())
                .checkin(DateTimeFormatUtils.getFormattedDate(searchData.getCheckInDate(), "MM-dd-yyyy"))
                .checkin_yyyymmdd(DateTimeFormatUtils.getFormattedDate(searchData.getCheckInDate(), "yyyy-MM-dd"))
                .checkout(DateTimeFormatUtils.getFormattedDate(searchData.getCheckOutDate(), "MM-dd-yyyy"))
                .checkout_yyyymmdd(DateTimeFormatUtils.getFormattedDate(searchData.getCheckOutDate(), "yyyy-MM-dd"))
                .search_dta(DateTimeFormatUtils.getDTA(searchData.getCheckInDate()))
                .search_tripduration(DateTimeFormatUtils.getDaysDuration(searchData.getCheckInDate(), searchData.getCheckOutDate()))
                .search_numrooms(searchData.getRooms())
                .search_numadults(searchData.getAdults())
                .search_numchildren(searchData.getChildren())
                .reservation_starRating(solution.getStarRating())
                .search_city(city)
                .search_state(state)
                .search_country(country)
                .user_loginStatus(mDeviceInfo.getCustomerId())
                .email(email)
                .email_sha256(email)
                .email_google_sha256(email)
                .clientid(mDeviceInfo.getDeviceId())
                .customerid(customerID);

            mTealiumHelper.trackEvent(mTealiumHelper.getHotel_Details_EVENT(), payload.build());
        }
    }

    private void setTopLayerTransparent()
    {
        FrameLayout topLayer;
        topLayer = (FrameLayout) findViewById(R.id.fragment_container);
        // Asks the view hierarchy to treat the container's transparent areas as a transparent
        // region, which Android uses for surface views layered beneath.
        topLayer.requestTransparentRegion(topLayer);
    }

    @Override
    public void setupExactRoomPhotos()
    {
        // Only updates a photo fragment that already exists; when none is found, the arguments are
        // built later by getPhotoFragmentArguments.
        HotelPhotoFragment photoFragment = (HotelPhotoFragment) getSupportFragmentManager().findFragmentByTag("HotelPhotoFragment");
        if (photoFragment != null)
        {
            String bestExactPhoto = getBestExactPhoto();
            if (bestExactPhoto != null)
            {
                photoFragment.setExactPhoto(bestExactPhoto,
                    getString(R.string.hotel_details_room_photo_exact_title),
                    getString(R.string.hotel_details_room_photo_exact_body));
            }
        }
    }
}
