/*
 * Binds the layout's views once in onCreateView. When the view exists, it hands itself and the
 * host activity to the presenter; the activity must implement IHotelDetailsMixedModeNavController.
 * Resume, pause and destroy are forwarded to the presenter and the map presenter. mDetailsMode,
 * set by initFirstVisibleLayout and retail until then, selects the retail or opaque branch in
 * initLayout, onLoadingDone, the continue button text and the guaranteed-hotels module. Clicks go
 * through the shared click throttle and become presenter calls, and the presenter answers through
 * the view methods, which mostly set text and visibility. Tracking methods set the app state and
 * variables on the tracking helper, and omnitureTrack sends them.
 */
package com.fenlario.hotels.details.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.networkimage.HwImageRequestBuilder;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.common.view.HwHotelInformationView;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeNavController;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeView;
import com.fenlario.hotels.vibes.BadgeVibeTypes;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Hotel details screen of HotelDetailsMixedModeActivity: the hotel header and prices (through
 * HwHotelInformationView), photo, map, amenities, room and bed choice, reviews and the continue
 * button. The presenter drives it through IHotelDetailsMixedModeView; the activity updates room,
 * bed, price and discount banners directly.
 */
public class HotelDetailsMixedModeFragment extends HwFragment implements IHotelDetailsMixedModeView {

    public static final String TAG = HotelDetailsMixedModeFragment.class.getName();

    /**
     * Tracking app modes. One is chosen from the layout type in initFirstVisibleLayout, and each
     * initOmniture method sets its own mode again.
     */
    private static final String OMNITURE_APP_MODE_RETAIL = "hotel.retail";
    private static final String OMNITURE_APP_MODE_OPAQUE = "hotel.opaque";

    /**
     * Package-visible: the generated members injector assigns these directly.
     */
    @Inject
    LocaleUtils mLocaleUtils;
    @Inject
    IHwCoilImageLoader mImageLoader;
    @Inject
    IHotelDetailsMixedModePresenter mPresenter;
    @Inject
    IHotelDetailsMapPresenter mMapPresenter;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    @Inject
    IHotelDetailsMixedModeDataLayer mHotelDetailsMixedModeDataLayer;
    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Retail until initFirstVisibleLayout says otherwise. Every retail or opaque branch in this
     * class reads this field.
     */
    private int mDetailsMode = HwHotelInformationView.RETAIL_DETAILS_MODE;
    /**
     * True while the map is open. It stops the map from being opened twice and tells
     * backPressedOnMap whether back should close the map.
     */
    private boolean mMapOpened;

    private HwHotelInformationView mHotelInformationView;
    private ImageView mHotelImage;
    private ViewGroup mMapContainer;
    private TextView mMapMessage;
    private LinearLayout mAmenitiesLayout;
    private View mRoomTypeContainer;
    private TextView mRoomTypeText;
    private TextView mFreeCancellationText;
    private View mBedTypeContainer;
    private TextView mBedTypeText;
    private TextView mTotalPriceText;
    private TextView mPriceChangeMessage;
    private TextView mBookingsIn24HoursText;
    private TextView mPropertyDescription;
    private TextView mReviewsText;
    private TextView mReminderText;
    private TextView mNeighborhoodTags;
    private TextView mBadgesText;
    private ViewGroup mDiscountBannerContainer;
    private Button mContinueButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields are filled only here, so presenter callbacks must not arrive before
        // onCreateView has run.
        View root = inflater.inflate(R.layout.hotel_details_mixed_mode_fragment, container, false);
        mHotelInformationView = root.findViewById(R.id.hotel_information_view);
        mHotelImage = root.findViewById(R.id.hotel_details_image);
        mMapContainer = root.findViewById(R.id.hotel_details_map_container);
        mMapMessage = root.findViewById(R.id.hotel_details_map_message);
        mAmenitiesLayout = root.findViewById(R.id.details_amenities);
        mRoomTypeContainer = root.findViewById(R.id.hotel_details_room_type_container);
        mRoomTypeText = root.findViewById(R.id.hotel_details_room_type);
        mFreeCancellationText = root.findViewById(R.id.hotel_details_free_cancellation);
        mBedTypeContainer = root.findViewById(R.id.hotel_details_bed_type_container);
        mBedTypeText = root.findViewById(R.id.hotel_details_bed_type);
        mTotalPriceText = root.findViewById(R.id.hotel_details_total_price);
        mPriceChangeMessage = root.findViewById(R.id.hotel_details_price_change_message);
        mBookingsIn24HoursText = root.findViewById(R.id.hotel_details_bookings_in_24_hours);
        mPropertyDescription = root.findViewById(R.id.hotel_details_property_description);
        mReviewsText = root.findViewById(R.id.hotel_details_reviews);
        mReminderText = root.findViewById(R.id.hotel_details_reminder);
        mNeighborhoodTags = root.findViewById(R.id.hotel_details_neighborhood_tags);
        mBadgesText = root.findViewById(R.id.hotel_details_badges);
        mDiscountBannerContainer = root.findViewById(R.id.hotel_details_discount_banner_container);
        mContinueButton = root.findViewById(R.id.hotel_details_continue_button);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the host activity does not implement
        // IHotelDetailsMixedModeNavController. init runs after the views are bound, so the
        // presenter's first callbacks find them.
        mPresenter.init(this, (IHotelDetailsMixedModeNavController) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
        // The map presenter is handed the container again on every resume, after the main
        // presenter has resumed.
        mMapPresenter.onResume(mMapContainer);
    }

    @Override
    public void onPause() {
        // The presenters pause before the super call, the reverse of the order in onResume.
        mPresenter.pause();
        mMapPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed while the views still exist, so anything it does during
        // teardown can still reach them.
        mPresenter.destroy();
        super.onDestroyView();
    }

    // region IHotelDetailsMixedModeView: layout

    @Override
    public void initFirstVisibleLayout(int layoutTypeId) {
        // Stored before anything else so the later visibility and button choices know the mode.
        mDetailsMode = layoutTypeId;
        mHotelInformationView.initFirstVisibleLayout(layoutTypeId);
        // Any layout type other than retail is tracked as opaque.
        setOmnitureAppMode(layoutTypeId == HwHotelInformationView.RETAIL_DETAILS_MODE ? OMNITURE_APP_MODE_RETAIL : OMNITURE_APP_MODE_OPAQUE);
    }

    @Override
    public void initLayout() {
        mHotelInformationView.initLayout();
        mHotelImage.setOnClickListener(v -> {
            // Every listener here except the description toggle goes through the shared click
            // throttle. One tap therefore blocks another anywhere in the app within the interval.
            if (shouldAllowClickEvent()) {
                mPresenter.imageClicked();
            }
        });
        mAmenitiesLayout.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.amenitiesClicked();
            }
        });
        mRoomTypeContainer.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.selectRoomTypeClicked(false);
            }
        });
        mBedTypeContainer.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.selectBedTypeClicked();
            }
        });
        mReviewsText.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.reviewsClicked(0);
            }
        });
        mPropertyDescription.setOnClickListener(v -> {
            // Not throttled. Each tap flips the description between the resource line limit and
            // unlimited lines, and the presenter is told the new state: true when the text is now
            // limited.
            boolean showAll = mPropertyDescription.getMaxLines() != Integer.MAX_VALUE;
            mPropertyDescription.setMaxLines(showAll ? Integer.MAX_VALUE : getResources().getInteger(R.integer.hotel_details_description_max_lines));
            mPresenter.showingMaxLines(!showAll);
        });
        mMapContainer.setOnClickListener(v -> {
            // mMapOpened stops a second tap from opening the map while it is open. It is cleared
            // only by backPressedOnMap.
            if (shouldAllowClickEvent() && !mMapOpened) {
                mMapOpened = true;
                mMapPresenter.openMap(getActivity(), mMapContainer, mPresenter, null);
            }
        });
        mContinueButton.setOnClickListener(v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.continueButtonClicked();
            }
        });
        // Retail shows the room row and the photo; opaque shows the bed row. setRoomInfo,
        // setNumberOfBedChoices and setBedInfo can make their rows visible again later whatever
        // the mode.
        boolean retail = mDetailsMode == HwHotelInformationView.RETAIL_DETAILS_MODE;
        mRoomTypeContainer.setVisibility(retail ? View.VISIBLE : View.GONE);
        mBedTypeContainer.setVisibility(retail ? View.GONE : View.VISIBLE);
        mHotelImage.setVisibility(retail ? View.VISIBLE : View.GONE);
        // without Play services no map is drawn in its place (attemptToDisplayMap), so it takes no room
        mMapContainer.setVisibility(mIsGooglePlayServicesAvailable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadingDone() {
        // getActivity is null once the fragment is detached, so the loading layout is hidden only
        // while attached.
        IHotelDetailsMixedModeNavController navController = (IHotelDetailsMixedModeNavController) getActivity();
        if (navController != null) {
            navController.hideLoadingLayout();
        }
        HotelSolution hotelSolution = mHotelDetailsMixedModeDataLayer.getHotelSolution();
        // Retail asks for the first review of the loaded solution, and skips this when the data
        // layer has no solution. Opaque asks for its hotel content instead.
        if (mDetailsMode == HwHotelInformationView.RETAIL_DETAILS_MODE) {
            if (hotelSolution != null) {
                mPresenter.fetchFirstReview(hotelSolution, mDeviceInfo);
            }
        } else {
            mPresenter.fetchOpaqueHotelContent();
        }
        // The button text is refreshed after the mode-specific requests have started.
        updateContinueButtonState();
    }

    @Override
    public void solutionDetailsUpdated() {
        updateContinueButtonState();
    }

    @Override
    public Activity getHotelDetailsActivity() {
        return getActivity();
    }

    @Override
    public ViewGroup getMapContainer() {
        return mMapContainer;
    }

    // endregion

    // region IHotelDetailsMixedModeView: header, photos and map

    @Override
    public void setRetailHotelHeader(String hotelName, String rating) {
        // Retail puts the rating in the neighbourhood line, and the opaque header puts its
        // subtitle there. Both go through setNeighborhoodName.
        mHotelInformationView.setHotelSolutionName(hotelName);
        mHotelInformationView.showHotelSolutionName();
        setNeighborhoodName(rating);
    }

    @Override
    public void setOpaqueHotelHeader(String title, String subtitle) {
        mHotelInformationView.setHotelSolutionName(title);
        mHotelInformationView.showHotelSolutionName();
        setNeighborhoodName(subtitle);
    }

    private void setNeighborhoodName(String name) {
        // A null or empty value hides the neighbourhood line rather than showing it blank.
        if (TextUtils.isEmpty(name)) {
            mHotelInformationView.hideHotelNeighborhoodName();
        } else {
            mHotelInformationView.setHotelNeighborhoodName(new android.text.SpannableString(name));
            mHotelInformationView.showHotelNeighborhoodName();
        }
    }

    @Override
    public void setRetailHotelImage(List<String> hotelMapImageUrl) {
        // A null or empty list leaves the photo as it was.
        if (hotelMapImageUrl != null && !hotelMapImageUrl.isEmpty()) {
            // The second URL is the full-size photo when there are several, as in the results list.
            String url = hotelMapImageUrl.size() > 1 ? hotelMapImageUrl.get(1) : hotelMapImageUrl.get(0);
            mImageLoader.load(new HwImageRequestBuilder().data(url).target(mHotelImage), null);
            mHotelImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupOpaqueContent(String reviewUrl, ReviewSentimentData reviewSentimentData) {
        // The opaque image is loaded into the same photo slot. An empty URL changes nothing.
        if (!TextUtils.isEmpty(reviewUrl)) {
            mImageLoader.load(new HwImageRequestBuilder().data(reviewUrl).target(mHotelImage), null);
            mHotelImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOpaqueLastHotelBooked(HotelDetailSolution hotelDetailSolution, Bundle hotelBookedUrls) {
        // getLastHotelBookedInfo must not be null. The thumbnail is looked up in the bundle by the
        // hotel's name and is skipped when there is no entry.
        String hotelName = hotelDetailSolution.getLastHotelBookedInfo().getHotelName();
        mHotelInformationView.setHotelNameMessage(hotelName);
        if (hotelBookedUrls != null && hotelBookedUrls.getString(hotelName) != null) {
            mHotelInformationView.setHotelThumbnail(hotelBookedUrls.getString(hotelName), mImageLoader);
        }
        mHotelInformationView.showLastHotelBookedLayout();
    }

    @Override
    public void setStarRating(float starRating) {
        mHotelInformationView.setStarRatingForView(starRating);
    }

    @Override
    public void setHotelImageForStarRating(int starUrl) {
        // The presenter passes the star rating times ten, for example 35 for 3.5 stars.
        mHotelInformationView.setStarRatingForView(starUrl / 10f);
    }

    @Override
    public void setDistanceInfo(String hotelDistance, boolean visible) {
        // A hidden or null distance is passed as an empty string, together with whether the search
        // was made from the current location.
        mHotelInformationView.showDistanceInfo(visible && hotelDistance != null ? hotelDistance : "", mPresenter.isCurrentLocationSearch());
    }

    @Override
    public void setExactDistanceToHotel(float distanceValue, boolean showDistance) {
        // A hidden distance is passed as 0.
        mHotelInformationView.showExactDistanceToHotelView(showDistance ? distanceValue : 0f, mPresenter.isCurrentLocationSearch());
    }

    @Override
    public void setMapMessage(String message) {
        mMapMessage.setText(message);
        // A null or empty message hides the line.
        mMapMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void attemptToDisplayMap() {
        // Without Play services or a ready map there is nothing to draw, so loading is unblocked.
        if (!mIsGooglePlayServicesAvailable || !mMapPresenter.isMapReady()) {
            mPresenter.onMapLoading(false);
            return;
        }
        mPresenter.onMapLoading(true);
        // A null Boolean from isPolygonAvailable counts as false.
        boolean isPolygon = Boolean.TRUE.equals(mMapPresenter.isPolygonAvailable());
        // Draws into a rect of the container's current size. The callback runs when drawing
        // finishes; it clears the map's dirty flag and ends the loading state.
        boolean drawing = mMapPresenter.drawMap(isPolygon, new Rect(0, 0, mMapContainer.getWidth(), mMapContainer.getHeight()), () -> {
            mMapPresenter.clearMapDirtyFlag();
            if (mPresenter != null) {
                mPresenter.onMapLoading(false);
            }
        });
        // When drawMap reports false, loading ends at once rather than waiting for the callback.
        if (!drawing) {
            mPresenter.onMapLoading(false);
        }
    }

    /**
     * Called by the activity on back: a full-screen map is closed first.
     *
     * @return true when back closed the map.
     */
    public boolean backPressedOnMap() {
        if (mMapOpened) {
            // Cleared before closing, so a second back press goes on to the activity.
            mMapOpened = false;
            mMapPresenter.closeMap(getActivity());
            return true;
        }
        return false;
    }

    // endregion

    // region IHotelDetailsMixedModeView: prices, room and bed

    @Override
    public void setPriceInfo(float basePrice, float roomCount, float totalPrice) {
        // The presenter and the activity pass (total, daily rate, strike-through price).
        mHotelInformationView.setPriceText(LocaleUtils.getDisplayCurrencySymbol(),
                LocaleUtils.getFormattedCurrencyRoundedWOSymbol(roomCount), null);
        mHotelInformationView.showTopPriceLayout();
        // The strike-through appears only when the third value is above the second; an equal or
        // lower value hides it. Example: 150 against a daily rate of 120 shows 150 struck through.
        if (totalPrice > roomCount) {
            mHotelInformationView.setPriceStrikeThroughWithAstrisk(LocaleUtils.getFormattedCurrencyRounded(totalPrice));
            mHotelInformationView.showStrikeThroughPrice();
        } else {
            mHotelInformationView.hideStrikeThroughPrice();
        }
        // The first value fills the total line below the header and makes the line visible.
        mTotalPriceText.setText(getString(R.string.hotel_details_total_price_text, LocaleUtils.getFormattedCurrency(basePrice)));
        mTotalPriceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotalPricePerNight(float totalPricePerNight, SummaryOfCharges summaryOfCharges, int nights, String currency) {
        // When a summary of charges exists, its night count is used instead of the nights
        // argument.
        int numberOfNights = summaryOfCharges != null ? summaryOfCharges.getNumberOfNights() : nights;
        mHotelInformationView.setPricePerNight(LocaleUtils.getFormattedCurrencyRounded(totalPricePerNight), numberOfNights, null);
    }

    @Override
    public void updateTotalPriceOnSelectedBedRoomType(SummaryOfCharges summaryOfCharges) {
        // A positive resort fee switches the line to the total that includes the fee; otherwise
        // the plain total is shown. summaryOfCharges must not be null.
        float total = summaryOfCharges.getResortFee() > 0 ? summaryOfCharges.getTotalWithResortFee() : summaryOfCharges.getTotal();
        mTotalPriceText.setText(getString(R.string.hotel_details_total_price_text, LocaleUtils.getFormattedCurrency(total)));
        mTotalPriceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setExtraFee(float extraFeeAmount, String currency, float nights) {
        // The presenter and the activity pass (resort fee, resort fee type, mandatory fees).
        if (extraFeeAmount > 0) {
            // The resort fee line is shown only for an amount above zero, and its container is
            // hidden otherwise.
            mHotelInformationView.setPriceResortFee(getString(R.string.hotel_details_resort_fee_text, LocaleUtils.getFormattedCurrency(extraFeeAmount)));
            mHotelInformationView.showPricesResortFee();
            mHotelInformationView.showPriceResortFeeContainerWithAnimation(false);
        } else {
            mHotelInformationView.hidePriceResortFeeContainer();
        }
        // The third value is the mandatory fee amount, shown or hidden by the same rule as the
        // resort fee.
        if (nights > 0) {
            mHotelInformationView.setMandatoryFee(getString(R.string.hotel_details_mandatory_fee_text, LocaleUtils.getFormattedCurrency(nights)));
            mHotelInformationView.showMandatoryFeeContainerWithAnimation(false);
        } else {
            mHotelInformationView.hideMandatoryFeeContainer();
        }
    }

    @Override
    public void setRoomInfo(RoomInfo roomInfo, boolean updateUI) {
        mRoomTypeText.setText(roomInfo.getRoomType());
        // The flag tells whether any room of this hotel offers free cancellation.
        mFreeCancellationText.setVisibility(updateUI && roomInfo.isFreeCancellation() ? View.VISIBLE : View.GONE);
        mRoomTypeContainer.setVisibility(View.VISIBLE);
        // Refreshed because choosing a room can turn the button from select-room into book.
        updateContinueButtonState();
    }

    @Override
    public void setNumberOfBedChoices(int numChoices) {
        // Zero or fewer choices leave the bed row as it was. The plural resource picks the wording
        // for the count.
        if (numChoices > 0) {
            mBedTypeText.setText(getResources().getQuantityString(R.plurals.hotel_details_bed_choices, numChoices, numChoices));
            mBedTypeContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBedInfo(BedType bedType) {
        if (bedType != null) {
            // the bed's name, or its room's description where the remote configuration asks for it (as the bed list shows it)
            mBedTypeText.setText(LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT && bedType.getRoomTypeDescription() != null
                    ? bedType.getRoomTypeDescription() : bedType.getBedType());
            mBedTypeContainer.setVisibility(View.VISIBLE);
        }
        // The button is refreshed even when bedType is null.
        updateContinueButtonState();
    }

    @Override
    public void setHotelChoosesBedType(SummaryOfCharges summaryOfCharges, BedType bedType, RoomInfo roomInfo, int roomCount) {
        // The bed text updates first; the total line changes only when charges are given.
        setBedInfo(bedType);
        if (summaryOfCharges != null) {
            updateTotalPriceOnSelectedBedRoomType(summaryOfCharges);
        }
    }

    @Override
    public void showNoBedChoide() {
        // Hides the bed row and shows the no-choice notice in the header view instead.
        mBedTypeContainer.setVisibility(View.GONE);
        mHotelInformationView.showNoBedChoiceWithAnimation(false);
    }

    @Override
    public void showPriceChangeMessage(int percentageDiff, float newBasePricePerNight, float newTotalPricePerNight, boolean showMessage) {
        // The presenter passes the message resource, the previous and the new nightly price.
        mPriceChangeMessage.setText(getString(percentageDiff,
                LocaleUtils.getFormattedCurrency(newBasePricePerNight),
                LocaleUtils.getFormattedCurrency(newTotalPricePerNight)));
        mPriceChangeMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavingsBanner(int percentage) {
        mHotelInformationView.showDogear(percentage);
    }

    @Override
    public void showNumberOfBookingsIn24Hours(int numberOfBookings) {
        // A count of zero leaves the line as it was, so an earlier count stays on screen.
        if (numberOfBookings > 0) {
            mBookingsIn24HoursText.setText(getResources().getQuantityString(R.plurals.hotel_details_bookings_in_24_hours, numberOfBookings, numberOfBookings));
            mBookingsIn24HoursText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retail asks for a room first and opaque for a bed first; once chosen the button books.
     */
    public void updateContinueButtonState() {
        // Guards calls that arrive before onCreateView has bound the button.
        if (mContinueButton == null) {
            return;
        }
        // Example: opaque with no bed chosen shows the select-bed text. Once isOpaqueBedDone is
        // true, the button shows the book text.
        boolean readyToBook = mDetailsMode == HwHotelInformationView.RETAIL_DETAILS_MODE
                ? mPresenter.isSelectARoomClicked()
                : mPresenter.isOpaqueBedDone();
        if (readyToBook) {
            mContinueButton.setText(R.string.hotel_details_book_button_text);
        } else if (mDetailsMode == HwHotelInformationView.RETAIL_DETAILS_MODE) {
            mContinueButton.setText(R.string.hotel_details_select_room_button_text);
        } else {
            mContinueButton.setText(R.string.hotel_details_select_bed_button_text);
        }
        // The button is enabled in every state, so a tap before a choice still reaches
        // continueButtonClicked, and the presenter decides what happens.
        mContinueButton.setEnabled(true);
    }

    // endregion

    // region IHotelDetailsMixedModeView: content

    @Override
    public void setAmenities(List<Amenity> amenities, boolean isShowMore) {
        // Cleared first so repeated calls replace the list instead of adding to it. The per-line
        // limits come from remote configuration variables.
        mAmenitiesLayout.removeAllViews();
        AmenityUtils.buildAmenitiesList(getActivity(), mAmenitiesLayout, mAmenitiesLayout, amenities, 0, isShowMore, false,
                LeanPlumVariables.MAX_AMENITY_ICONS_PER_LINE, LeanPlumVariables.MAX_AMENITY_CHARS_PER_LINE);
    }

    @Override
    public void showHealthSafetyCard(List<Amenity> amenityList) {
        // The card's click goes through the throttle and passes the same amenity list back to the
        // presenter.
        mHotelInformationView.showHealthSafetyCard(amenityList, v -> {
            if (shouldAllowClickEvent()) {
                mPresenter.healthAmenitiesClicked(amenityList);
            }
        });
    }

    @Override
    public void showBadges(boolean showBadge1, boolean showBadge2, boolean showBadge3, boolean showPrivateLikeGroup) {
        // Night-fall deal, mobile rate, member-only rate and top hotel, in the presenter's order.
        StringBuilder badges = new StringBuilder();
        appendBadge(badges, showBadge1, R.string.hotel_details_badge_night_fall_deal);
        appendBadge(badges, showBadge2, R.string.hotel_details_badge_mobile_rate);
        appendBadge(badges, showBadge3, R.string.hotel_details_badge_member_only);
        appendBadge(badges, showPrivateLikeGroup, R.string.hotel_details_badge_top_hotel);
        mBadgesText.setText(badges.toString());
        // Example: only the second and fourth flags give the mobile-rate text, " · ", then the
        // top-hotel text. With no flag set, the line is hidden.
        mBadgesText.setVisibility(badges.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void appendBadge(StringBuilder badges, boolean show, int textRes) {
        if (show) {
            // The separator goes only between badges, never before the first one.
            if (badges.length() > 0) {
                badges.append(" · ");
            }
            badges.append(getString(textRes));
        }
    }

    @Override
    public void showVibeBadge(BadgeVibeTypes badgeType) {
        // A null badge type leaves any vibe already shown.
        if (badgeType != null) {
            mHotelInformationView.setVibe(badgeType, null);
        }
    }

    @Override
    public void setPropertyDescription(String propertyDescriptionText, boolean isPropertyDescriptionTruncated) {
        mPropertyDescription.setText(propertyDescriptionText);
        // Truncated text starts at the resource line limit, which matches the limited state of the
        // tap toggle set up in initLayout.
        mPropertyDescription.setMaxLines(isPropertyDescriptionTruncated
                ? getResources().getInteger(R.integer.hotel_details_description_max_lines) : Integer.MAX_VALUE);
        mPropertyDescription.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOpaqueHotelDetailReview(int rating, float reviewString) {
        // The presenter passes the number of reviews, then the average rating.
        if (rating > 0) {
            // Zero reviews leave the line untouched. The format string receives the average first
            // and the count second.
            mReviewsText.setText(getString(R.string.hotel_details_reviews_text, reviewString, rating));
            mReviewsText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOverallExpediaGuestRatingModuleView(float starCount, int totalReviews, float cleanliness, float location, float service, float rooms) {
        // Reuses the opaque review line with the count and the average, then puts the review count
        // in the header view.
        setOpaqueHotelDetailReview(totalReviews, starCount);
        mHotelInformationView.setExpediaReviewCount(String.valueOf(totalReviews));
    }

    @Override
    public void onReviewsReceived(HotelReviewsRS reviewsRS) {
        // A null response or null reviews leave the line as it was. This method and
        // setOpaqueHotelDetailReview write the same line, so whichever runs later wins.
        if (reviewsRS != null && reviewsRS.getHotelReviews() != null) {
            int numberOfReviews = reviewsRS.getHotelReviews().getNumberOfReviews();
            if (numberOfReviews > 0) {
                mReviewsText.setText(getResources().getQuantityString(R.plurals.hotel_details_number_of_reviews, numberOfReviews, numberOfReviews));
                mReviewsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setReminderText(HotelAdditionalInfo hotelAdditionalInfo, String reminderText) {
        String text = reminderText;
        // An empty reminder falls back to the hotel's know-before-you-go text. If both are empty,
        // the line is hidden.
        if (TextUtils.isEmpty(text) && hotelAdditionalInfo != null) {
            text = hotelAdditionalInfo.getKnowBeforeYouGo();
        }
        mReminderText.setText(text);
        mReminderText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setOpaqueHotelNeighborhoodTags(TagInfo tagInfo) {
        if (tagInfo != null && tagInfo.getTags() != null && !tagInfo.getTags().isEmpty()) {
            // Tags are joined with commas. Null or empty tags hide the line.
            mNeighborhoodTags.setText(TextUtils.join(", ", tagInfo.getTags()));
            mNeighborhoodTags.setVisibility(View.VISIBLE);
        } else {
            mNeighborhoodTags.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOpaqueHotelChains(float rating, List<String> chainsName, List<String> chainsLogo) {
        if (chainsName != null && !chainsName.isEmpty()) {
            // Chain names are joined with commas. With no names, the chain container is hidden.
            mHotelInformationView.setHotelChainTitle(TextUtils.join(", ", chainsName));
            mHotelInformationView.showHotelChainContainerWithAnimation(false);
        } else {
            mHotelInformationView.hideHotelChainContainer();
        }
    }

    @Override
    public void setupComparableHotelsView(List<ComparableHotel> mComparableHotels) {
        // The guaranteed-hotels module exists only in the opaque layout.
        if (mDetailsMode == HwHotelInformationView.OPAQUE_DETAILS_MODE
                && mComparableHotels != null && !mComparableHotels.isEmpty()) {
            mHotelInformationView.setupGuaranteedHotelModule(mComparableHotels, mImageLoader);
        }
    }

    // endregion

    // region discount banners (called by the activity)

    @Override
    public void showDiscountCodeSuccessBanner(DiscountCodeHelper discountCodeHelper) {
        // The title is filled with the discount amount and the minimum spend. Dismissing the
        // banner clears every banner and tells the presenter.
        String title = getString(R.string.discount_code_hotel_success_banner_title,
                discountCodeHelper.getDiscountAmount(), discountCodeHelper.getMinimumSpendAmount());
        HwDiscountBannerView banner = new HwDiscountBannerView(getContext(), DiscountCodeHelper.BannerState.COUPON_APPLIED,
                title, discountCodeHelper.getExpiredDate());
        banner.setDismissListener(() -> {
            removeAllDiscountBannerViews();
            mPresenter.discountCodeBannerIsDismissed();
        });
        addDiscountBanner(banner);
    }

    @Override
    public void showDiscountCodeWarningBanner(DiscountCodeHelper discountCodeHelper) {
        // The warning text is the spend-more sentence followed directly by the title, with no
        // separator. The amount still to spend is cast to float for the formatter.
        String spendMore = getString(R.string.discount_code_banner_spend_more_text,
                LocaleUtils.getFormattedCurrency((float) discountCodeHelper.getMorePriceToSpend()));
        String title = getString(R.string.discount_code_warning_banner_title, discountCodeHelper.getDiscountAmount());
        addDiscountBanner(new HwDiscountBannerView(getContext(), DiscountCodeHelper.BannerState.WARNING,
                spendMore + title, discountCodeHelper.getExpiredDate()));
    }

    private void addDiscountBanner(HwDiscountBannerView banner) {
        // Each banner, success or warning, clears every banner and tells the presenter when it
        // expires.
        banner.setExpiredListener(() -> {
            removeAllDiscountBannerViews();
            mPresenter.discountCodeIsExpired();
        });
        // Banners are added rather than replaced, so two calls stack two banners until they are
        // cleared.
        mDiscountBannerContainer.addView(banner);
        mDiscountBannerContainer.setVisibility(View.VISIBLE);
    }

    public void removeAllDiscountBannerViews() {
        // Public so the activity can clear the banners. The container is hidden while it is empty.
        mDiscountBannerContainer.removeAllViews();
        mDiscountBannerContainer.setVisibility(View.GONE);
    }

    // endregion

    // region tracking

    @Override
    public void initOmnitureOpaque(int hotelNumber, List<Amenity> amenityList, float starRating, String hotelLocation, TagInfo tagInfo,
                                   int guestRating, String neighborhoodName, List<String> hotelMapImageUrl,
                                   List<ComparableHotel> comparableHotelList, boolean guaranteedHotels) {
        // The mode is set to opaque here whatever initFirstVisibleLayout chose. Variable 12 is
        // then set to the app state plus the list position; for example, state S and hotel 4 give
        // "S:position:4". Nothing is sent until omnitureTrack.
        setOmnitureAppMode(OMNITURE_APP_MODE_OPAQUE);
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":position:" + hotelNumber);
    }

    @Override
    public void initOmnitureRetail(int position, List<Amenity> amenityList, float starRating, String hotelLocation,
                                   HotelSolution.SolutionType solutionType, String brandName) {
        // The same setup as the opaque case, with the retail mode and the list position.
        setOmnitureAppMode(OMNITURE_APP_MODE_RETAIL);
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":position:" + position);
    }

    @Override
    public void trackGuaranteedHotelsOmniture() {
        // Overwrites variable 12 with the guaranteed-hotels value and sends it at once.
        mTrackingHelper.setEvar(getActivity(), 12, getOmnitureAppState() + ":guaranteed-hotels");
        omnitureTrack();
    }

    /**
     * Sends the variables set so far and clears them.
     */
    public void omnitureTrack() {
        mTrackingHelper.track(getActivity());
        // Cleared after sending, so these values do not carry over into the next track call.
        mTrackingHelper.clearVars(getActivity());
    }

    @Override
    public void omnitureOnScreenRender() {
        // Sets only the app state, then sends and clears.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        omnitureTrack();
    }

    // endregion
}
