/*
 * Builds the hotel details header for one of two modes, opaque or retail: name, neighborhood, star
 * and guest ratings, distance, prices, fees, badges and a row of guaranteed-hotel cards. After
 * construction, callers must call initFirstVisibleLayout to pick the mode and inflate its layout,
 * then initLayout to look up the remaining child views. Only then may the setters, which mostly
 * toggle the visibility of those views, be used. Many lookups happen only in opaque mode, so their
 * fields stay null in retail mode. A shared comparison divider is shown or hidden by several
 * setters through setComparisonDividerVisibility.
 */
package com.fenlario.hotels.common.view;

import androidx.core.content.ContextCompat;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.common.api.PhotoURL;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.networkimage.HwImageRequestBuilder;
import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.networkimage.ImageViewUtilsKt;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.common.api.OnGuaranteedHotelClickListener;
import com.fenlario.hotels.common.badges.HotelBadgeFactoryKt;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.customview.HwRelativeLoadingLayout;
import com.fenlario.hotels.customview.R;
import com.fenlario.hotels.vibes.BadgeVibeTypes;
import com.fenlario.hotels.vibes.HotelVibeViewFactoryKt;
import com.fenlario.hotels.vibes.VibeDesignType;

import java.util.List;
import java.util.Locale;

/**
 * Every constructor runs init, which loads only resources, so no child view exists until
 * initFirstVisibleLayout inflates one.
 */
public class HwHotelInformationView extends LinearLayout {

    /**
     * Mode values accepted by initFirstVisibleLayout and stored in mMode; they choose the inflated
     * layout and which views initLayout looks up.
     */
    public static final int OPAQUE_DETAILS_MODE = 0;
    public static final int RETAIL_DETAILS_MODE = 1;

    /**
     * Bold typeface loaded once in init and applied to the no-bed-choice text and the price text
     * in initLayout.
     */
    private Typeface mLatoBold;
    public Context mContext;
    private OnGuaranteedHotelClickListener mOnGuaranteedHotelClickListener;

    private TextView mHotelNeighborhoodText;
    private TextView mLocationPinIcon;
    private TextView mLocationPinText;
    private TextView mStrikeThroughPrice;
    private TextView mPriceText;

    private TextView mPricePerNightLabel;
    private TextView mPricePerNightText;

    private TextView mComparisonPriceSaving;
    private TextView mComparisonHotRatePrice;
    private TextView mComparisonRetailPrice;

    private TextView mHotelSolutionNameText;
    private TextView mMandatoryFee;
    private TextView mPriceResortFee;
    private TextView mHotelNameMessage;

    private ImageView mStarRating;
    private ImageView mHotelThumbnail;

    /**
     * Set to the return value of inflating with attachToRoot true, which is the root passed in, so
     * this is this view itself. Lookups through mContainer and through this view search the same
     * tree.
     */
    LinearLayout mContainer;
    private LinearLayout mExpediaRatingsContainer;

    private TextView mExpediaRatingsIcon;
    private TextView mExpediaRatingsText;
    private TextView mExpediaReviewCount;
    /**
     * Delay before an animated reveal. It is zero as declared and no shown code changes it, so
     * reveals run at once.
     */
    private int mTopViewAnimationDelay = 0;
    /**
     * Length of the layout-change animation used when revealing views, read from an integer
     * resource in init.
     */
    private int mChildTransitionDuration;

    /**
     * Looked up only in opaque mode; it stays null in retail mode, which makes setVibe do nothing
     * there.
     */
    private FrameLayout mDetailsVibeView = null;

    private HwRelativeLoadingLayout mPriceLoadingLayout;

    private LinearLayout mGuaranteedHotelResults; // This is a linear layout that contains the instantiated guaranteed hotel layouts from opaque_cross_sell_list_item.xml
    private LinearLayout mHotelChainContainer;
    private LinearLayout mHotelChainImageContainer;

    private View mGuaranteedHotelModule;
    private View mGuestRatingsContainer;
    private View mNoBedChoiceView;
    private View mTopPriceLayout;
    private View mHotelChainScrollContainer;
    private View mPriceResortFeeContainer;
    private View mMandatoryFeeContainer;
    private View mHealthCard;
    private View mFeeDivider;

    private View mComparisonPriceContainer;
    private View mComparisonPriceDivider;

    private ViewGroup mOptionalModulesContainer;
    private RelativeLayout mLastHotelBookedLayout;

    private TextView mHotelChainTitle;

    /**
     * Mode chosen in initFirstVisibleLayout; read again by initLayout, setPriceText and
     * hideFeeDivider.
     */
    private int mMode;

    /**
     * Treats a float as zero when its magnitude is below 1e-5. For example, 0.000001f gives true
     * and 0.0001f gives false, which avoids exact == 0 tests on rounded values.
     */
    public static boolean isFPApproxZero(float value) {
        return Math.abs(value) < 1e-5;
    }

    public HwHotelInformationView(Context context) {
        super(context);
        init(context);
    }

    public HwHotelInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HwHotelInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Reads only resources, because the child views do not exist yet at construction time.
     */
    private void init(Context context) {
        mContext = context;
        mChildTransitionDuration = getResources().getInteger(R.integer.perceived_fast_speed_duration);
        mLatoBold = FontUtils.getTypeface(mContext, "lato_bold");
    }

    /**
     * Showing the divider is conditional: it becomes visible only if the comparison price
     * container is already visible, and otherwise it is left as it was. Hiding is unconditional.
     * For example, after showComparisonPrice has made the container visible,
     * hideLastHotelBookedLayout also reveals the divider. Once an empty price has hidden the
     * container, the same call leaves the divider hidden.
     */
    private void setComparisonDividerVisibility(Boolean shouldShow) {
        if (shouldShow) {
            int visibility = this.mComparisonPriceContainer.getVisibility();
            if (visibility == View.VISIBLE) {
                this.mComparisonPriceDivider.setVisibility(View.VISIBLE);
            }
        } else {
            this.mComparisonPriceDivider.setVisibility(View.GONE);
        }
    }

    public void setHotelSolutionName(String name) {
        mHotelSolutionNameText.setText(name);
    }

    public void setHotelSolutionName(SpannableString name) {
        mHotelSolutionNameText.setText(name);
    }

    public void showHotelSolutionName() {
        mHotelSolutionNameText.setVisibility(View.VISIBLE);
    }

    public void hideHotelSolutionName() {
        mHotelSolutionNameText.setVisibility(View.GONE);
    }

    public CharSequence getHotelSolutionName() {
        return mHotelSolutionNameText.getText();
    }

    public void setHotelSolutionTextSize(int unit, float value) {
        mHotelSolutionNameText.setTextSize(unit, value);
    }

    public void setHotelSolutionTextColor(int color) {
        mHotelSolutionNameText.setTextColor(color);
    }

    public void setHotelSolutionTypeface(Typeface typeface) {
        mHotelSolutionNameText.setTypeface(typeface);
    }

    public void hideHotelNeighborhoodName() {
        mHotelNeighborhoodText.setVisibility(View.GONE);
    }

    public void showHotelNeighborhoodName() {
        mHotelNeighborhoodText.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the name directly to the resource string, so any separating space must come from the
     * resource. The target view is looked up only in opaque mode.
     */
    public void setHotelNameMessage(String hotelName) {
        mHotelNameMessage.setText(mContext.getString(R.string.last_person_got) + hotelName);
    }

    public void setHotelNeighborhoodName(SpannableString name) {
        mHotelNeighborhoodText.setText(name);
    }

    /**
     * Finds the star view by id inside mContainer, so it needs initFirstVisibleLayout to have run.
     */
    public void setStarRatingForView(float starRating) {
        HotelViewUtils.setStarRatingForView(mContainer, R.id.details_star_rating, starRating);
    }

    /**
     * The outer guest-ratings container exists only in opaque mode, hence the null check. The
     * inner ratings container and its text views are filled only when that container was found in
     * the inflated layout.
     */
    public void setExpediaRatingsIcon(SpannableString ratingIcon, Drawable ratingBackground) {
        if ((mGuestRatingsContainer != null)) {
            mGuestRatingsContainer.setVisibility(View.VISIBLE);
        }

        if ((mExpediaRatingsContainer != null)) {
            mExpediaRatingsContainer.setVisibility(View.VISIBLE);
            mExpediaRatingsIcon.setText(ratingIcon);
            mExpediaRatingsIcon.setBackground(ratingBackground);
        }
    }

    public void setExpediaRatingsText(String ratingCategory, int color) {
        if ((mGuestRatingsContainer != null)) {
            mGuestRatingsContainer.setVisibility(View.VISIBLE);
        }

        if ((mExpediaRatingsContainer != null)) {
            mExpediaRatingsContainer.setVisibility(View.VISIBLE);
            mExpediaRatingsText.setText(ratingCategory);
            mExpediaRatingsText.setTextColor(color);
        }
    }

    /**
     * Unlike the icon and text setters, this one does not reveal the outer guest-ratings
     * container. It only shows the inner container and the count.
     */
    public void setExpediaReviewCount(String reviewCount) {
        if ((mExpediaRatingsContainer != null)) {
            mExpediaRatingsContainer.setVisibility(View.VISIBLE);
            mExpediaReviewCount.setText(reviewCount);
            mExpediaReviewCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run before initLayout and before any setter. It inflates the mode's layout into this
     * view and caches the views that both modes share, including the price loading layout that
     * initLayout searches.
     */
    public void initFirstVisibleLayout(final int mode) {
        mMode = mode;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Any mode value other than RETAIL_DETAILS_MODE takes the opaque layout here. The opaque
        // branch also caches the vibe container.
        if (mMode == RETAIL_DETAILS_MODE) {
            mContainer = (LinearLayout) inflater.inflate(R.layout.retail_hotel_information, this, true);
            mPriceLoadingLayout = (HwRelativeLoadingLayout) mContainer.findViewById(R.id.priceloadingContainer);
            mStarRating = ((ImageView) mContainer.findViewById(R.id.details_star_rating));
            mHotelSolutionNameText = (TextView) mContainer.findViewById(R.id.details_hotel_solution_name);
            mHotelNeighborhoodText = (TextView) mContainer.findViewById(R.id.details_neighborhood_description);
        } else {
            mContainer = (LinearLayout) inflater.inflate(R.layout.opaque_hotel_information, this, true);
            mPriceLoadingLayout = (HwRelativeLoadingLayout) mContainer.findViewById(R.id.priceloadingContainer);
            mStarRating = ((ImageView) mContainer.findViewById(R.id.details_star_rating));
            mHotelSolutionNameText = (TextView) mContainer.findViewById(R.id.details_hotel_solution_name);
            mHotelNeighborhoodText = (TextView) mContainer.findViewById(R.id.details_neighborhood_description);
            mDetailsVibeView = (FrameLayout) mContainer.findViewById(R.id.details_vibe);
        }

        // The ratings container may be absent from a layout, so its three text views are looked up
        // only when it was found. Otherwise they stay null.
        mExpediaRatingsContainer = (LinearLayout) mContainer.findViewById(R.id.expedia_reviews_container);
        if (mExpediaRatingsContainer != null) {
            mExpediaRatingsIcon = (HwTextView) mExpediaRatingsContainer.findViewById(R.id.expedia_reviews_icon);
            mExpediaRatingsText = (HwTextView) mExpediaRatingsContainer.findViewById(R.id.expedia_reviews_text);
            mExpediaReviewCount = (HwTextView) mExpediaRatingsContainer.findViewById(R.id.expedia_guest_reviews_count);
        }
    }

    /**
     * Call after initFirstVisibleLayout. It needs mMode and mPriceLoadingLayout, and it throws if
     * mPriceLoadingLayout is null. The hotel chain, guaranteed-hotel, last-booked, thumbnail and
     * guest-ratings views are looked up only in opaque mode.
     */
    public void initLayout() {
        if (mMode == OPAQUE_DETAILS_MODE) {
            mNoBedChoiceView = findViewById(R.id.details_no_bed_choice_container);

            TextView mNoBedChoiceText = (TextView) mNoBedChoiceView.findViewById(R.id.details_bed_choice_not_available);
            mNoBedChoiceText.setTypeface(mLatoBold);

            mHotelChainContainer = (LinearLayout) findViewById(R.id.hotel_chain_container);
            mHotelChainTitle = (TextView) findViewById(R.id.hotel_chain_title);
            mHotelChainScrollContainer = findViewById(R.id.hotel_chain_scroll_container);
            mHotelChainImageContainer = (LinearLayout) findViewById(R.id.hotel_chain_image_container);

            mGuestRatingsContainer = findViewById(R.id.details_expedia_guest_ratings_container);

            mLastHotelBookedLayout = (RelativeLayout) findViewById(R.id.last_hotel_booked_layout);
            mOptionalModulesContainer = (ViewGroup) findViewById(R.id.optional_modules_container);
            mHotelNameMessage = (TextView)findViewById(R.id.hotel_name_message);

            mHotelThumbnail = (ImageView)findViewById(R.id.hotel_thumbnail);
            mGuaranteedHotelModule = mContainer.findViewById(R.id.guaranteed_hotel_module);
            mGuaranteedHotelResults = (LinearLayout) mContainer.findViewById(R.id.guaranteed_hotel_results);

            // Makes the card row visible as soon as it is found. The whole module stays hidden
            // until setupGuaranteedHotelModule adds at least one card.
            setGuaranteedHotelResultsVisible();
        }

        // These location, fee, health and divider views are looked up in both modes, so their
        // setters work in either layout.
        mLocationPinIcon = (TextView) findViewById(R.id.details_location_pin);
        mLocationPinText = (TextView) findViewById(R.id.details_distance);
        mPriceResortFeeContainer = findViewById(R.id.hotel_resort_fee_container);
        mPriceResortFee = (TextView) findViewById(R.id.resort_fee_info);
        mMandatoryFeeContainer = findViewById(R.id.hotel_mandatory_fee_container);
        mHealthCard = findViewById(R.id.hotel_details_health_card);
        mMandatoryFee = (TextView) findViewById(R.id.mandatory_fee_info);
        mFeeDivider = findViewById(R.id.fee_divider);

        // The price views are searched inside the loading layout rather than the whole tree.
        mStrikeThroughPrice = (TextView) mPriceLoadingLayout.findViewById(R.id.details_strike_through_price);
        mTopPriceLayout = mPriceLoadingLayout.findViewById(R.id.details_price_layout);
        mPriceText = (TextView) mPriceLoadingLayout.findViewById(R.id.details_price_display);
        mPriceText.setTypeface(mLatoBold);

        mPricePerNightLabel = (TextView) mPriceLoadingLayout.findViewById(R.id.details_price_per_night_label);
        mPricePerNightText = (TextView) mPriceLoadingLayout.findViewById(R.id.details_price_per_night);

        // The comparison views are cached here so that showComparisonPrice and
        // setComparisonDividerVisibility can toggle them later.
        mComparisonPriceContainer = findViewById(R.id.price_comparison_layout);
        mComparisonPriceDivider = findViewById(R.id.price_comparison_divider);
        mComparisonPriceSaving = (TextView) findViewById(R.id.price_comparison_saving);
        mComparisonHotRatePrice = (TextView) findViewById(R.id.price_comparison_hotrate_price_value);
        mComparisonRetailPrice = (TextView) findViewById(R.id.price_comparison_retail_rate_value);
    }

    /*
     *
     *   All Set Visibility setters of Container and Text views should be here
     *   since app has logic that relies on visibility property of views, for example:
     *   if (v.getVisibility() == View.VISIBLE)
     *
     */

    public void setHotelChainTitle(String hotelChainTitle){
        mHotelChainTitle.setText(hotelChainTitle);
    }

    /**
     * The animated path goes through showViewWithLayoutAnimation, which installs a layout
     * transition on the parent so siblings slide when the container appears. The other path only
     * flips visibility. The container is looked up in opaque mode only.
     */
    public void showHotelChainContainerWithAnimation(boolean shouldAnimate) {
        if (shouldAnimate) {
            showViewWithLayoutAnimation(mHotelChainContainer, mChildTransitionDuration, mTopViewAnimationDelay);
        } else {
          	mHotelChainContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideHotelChainContainer() {
        mHotelChainContainer.setVisibility(View.GONE);
    }

    public void addHotelChainImageContainer(ImageView imageView){
        mHotelChainImageContainer.addView(imageView);
    }

    public void setHotelChainContainerPaddings(int left, int top, int right, int bottom) {
        mHotelChainContainer.setPadding(left,top,right,bottom);
    }

    /**
     * The listener is added to the scroll container's ViewTreeObserver. Each call adds another
     * listener and none is removed here.
     */
    public void setHotelChainScrollContainerListener(ViewTreeObserver.OnScrollChangedListener scrollChangedListener){
        mHotelChainScrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    public void setGuaranteedHotelResultsVisible(){
        if(mGuaranteedHotelResults == null)
            return;

        mGuaranteedHotelResults.setVisibility(View.VISIBLE);
    }

    public void setOnGuaranteedHotelClickListener(OnGuaranteedHotelClickListener onGuaranteedHotelClickListener){
        mOnGuaranteedHotelClickListener = onGuaranteedHotelClickListener;
    }

    /**
     * Fills the guaranteed-hotel row once and shows the module. The list must not be null. An
     * empty list, a retail-mode view or a row that already has cards leaves everything unchanged.
     * The hotel chain section is hidden whenever at least one card was added.
     */
    public void setupGuaranteedHotelModule(List<ComparableHotel> comparableHotels, IHwCoilImageLoader coilImageLoader){
        if(comparableHotels.size() > 0) {
            if(mGuaranteedHotelResults != null) {
                // Existing children mean the row was already filled. Returning here keeps repeated
                // calls from adding duplicate cards.
                if (mGuaranteedHotelResults.getChildCount() > 0) {
                    return;
                }

                // Incremented once per hotel, with or without a photo, so each card's index equals
                // its position in comparableHotels. That is the value later reported to the click
                // listener.
                int hotels_index = 0;

                for (int hotels_index2 = 0; hotels_index2 < comparableHotels.size(); hotels_index2++) {

                    ComparableHotel hotel = comparableHotels.get(hotels_index2);
                    List<PhotoURL> photos = hotel.getPhotoURLs();

                    if (photos != null && !photos.isEmpty()) {
                        // Only the first photo URL is used. A missing or empty photo list passes
                        // null, and the image loader then falls back to its placeholder image.
                        addGuaranteedHotel(hotel.getName(), hotel.getStarRating(), hotel.getExpediaAverageOverallSatisfaction(), photos.get(0).getUrl(), coilImageLoader, hotels_index++);
                    } else {
                        addGuaranteedHotel(hotel.getName(), hotel.getStarRating(), hotel.getExpediaAverageOverallSatisfaction(), null, coilImageLoader, hotels_index++);
                    }
                }

                // Guards the steps below, which show the module and hide the chain section, so
                // that they run only when cards exist.
                if (mGuaranteedHotelResults.getChildCount() <= 0) {
                    return;
                }

                // Once this is visible, isGuaranteedHotelsAvailable returns true.
                mGuaranteedHotelModule.setVisibility(View.VISIBLE);

                // The guaranteed module takes the place of the hotel chain section, so both are
                // not shown at once.
                hideHotelChainContainer();

                // Measuring with UNSPECIFIED in both directions yields the row's natural size,
                // unconstrained by the screen. Laying it out at that size gives the measured width
                // that the margin calculation below needs.
                mGuaranteedHotelResults.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                mGuaranteedHotelResults.layout(0, 0, mGuaranteedHotelResults.getMeasuredWidth(),
                        mGuaranteedHotelResults.getMeasuredHeight());

                // The drawing cache is built from the layout just performed, so it reflects the
                // cards at their measured size.
                mGuaranteedHotelResults.setDrawingCacheEnabled(true);
                mGuaranteedHotelResults.buildDrawingCache();

                // Center the linear-layout of cardviews within its enclosing layout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGuaranteedHotelResults.getLayoutParams();
                // Both side margins are set to half the space left over once the layout's measured
                // width is taken from the usable screen width, which centers the cards. For
                // example, screen 1080px, margin dimension 48px and measured width 700px give
                // (1080 - 96 - 700) / 2 = 142px on each side. If the cards are wider than the
                // space, the margins are 0 (a negative one would cut the cards at both sides) and
                // the row scrolls. The context must be an Activity and the parent a RelativeLayout,
                // or the casts throw.
                params.rightMargin = params.leftMargin = Math.max(0, ((int) (HwViewUtils.getScreenWidth((Activity) getContext()) -
                        getResources().getDimension(R.dimen.guaranteed_hotel_layout_margin) * 2) - mGuaranteedHotelResults.getMeasuredWidth()) / 2);
            }
        }
    }

    /**
     * Inflates one card, fills it with name, star rating, optional guest rating and photo, and
     * adds it to the row. The index is stored as the view tag, and the click handler reads it back
     * so the listener learns which list position was tapped.
     */
    private void addGuaranteedHotel(final String hotelName, float starRating, float guestRating, String hotelUrl, IHwCoilImageLoader coilImageLoader, final int hotelIndex){
        // The row is passed as parent with attachToRoot false. The card then gets
        // LinearLayout.LayoutParams, which the cast below relies on, without being attached twice
        // before addView at the end.
        View view = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.opaque_cross_sell_list_item, mGuaranteedHotelResults, false);
        view.setTag(hotelIndex);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if(hotelIndex == 0){
            // The first hotel in the linear layout moves over to make room for the second hotel.
            params.rightMargin = (int) getResources().getDimension(R.dimen.spacing_3_default);
        }
        params.topMargin = 0;

        TextView name = (TextView) view.findViewById(R.id.hotel_name);
        name.setText(hotelName);

        HotelViewUtils.setStarRatingForView(view, R.id.star_rating, starRating);
        TextView guestRatingText = (TextView)view.findViewById(R.id.expedia_guest_rating_gh_details);
        TextView guestRatingDesc = (TextView)view.findViewById(R.id.expedia_guest_rating_xsell_desc);

        // A rating of zero or less hides both the rating badge and its description. A positive
        // rating is shown as String.valueOf of the float, so 4.5f appears as "4.5" inside the
        // format string.
        if( guestRating > 0 ) {
            int ratingColor = HotelSolutionUtils.getExpediaGuestRatingColor(mContext, guestRating);
            // mutate() gives this card its own drawable state, so recoloring the background does
            // not change other users of the same resource. The color is applied only when the
            // drawable is a GradientDrawable.
            Drawable background = mContext.getDrawable(R.drawable.expedia_guest_rating_background).mutate();
            if (background instanceof GradientDrawable) {
                GradientDrawable shapeDrawable = (GradientDrawable) background;
                shapeDrawable.setColor(ratingColor);
            }

            guestRatingText.setText(String.format(mContext.getString(R.string.guaranteed_hotels_expedia_guest_rating_text), String.valueOf(guestRating)));
            guestRatingText.setTypeface(FontUtils.getTypeface(mContext, "lato_bold"));
            guestRatingText.setBackground(background);
            guestRatingText.setVisibility(View.VISIBLE);
        } else{
            guestRatingText.setVisibility(View.GONE);
            guestRatingDesc.setVisibility(View.GONE);
        }

        // Cards in this module never show a price, so the pricing block is hidden on each one.
        View pricing = view.findViewById(R.id.xsell_price_layout);
        pricing.setVisibility(View.GONE);

        ImageView hotelImageView = (ImageView) view.findViewById(R.id.hotel_photo);
        // The same drawable serves as placeholder and error image, so a null or failing URL still
        // shows a hotel image.
        ImageViewUtilsKt.loadImage(hotelImageView, coilImageLoader, hotelUrl, false, R.drawable.home_hotel, R.drawable.home_hotel, null);

        // The listener is read when the click happens rather than when the card is built. A
        // listener set after setupGuaranteedHotelModule still receives clicks, and a null listener
        // makes clicks do nothing.
        view.setOnClickListener(view1 -> {
            if(mOnGuaranteedHotelClickListener != null) {
                mOnGuaranteedHotelClickListener.onGuaranteedHotelClicked((Integer)view1.getTag());
            }
        });

        mGuaranteedHotelResults.addView(view);
    }

    // Sets the view to a square whose side is the given dimension resource.
    private void checkAndSetFppLayoutParams(View view, int dimenRes) {
        if (view != null && dimenRes != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int size = (int) getResources().getDimension(dimenRes);
            // A view without layout params gets new square ones. Otherwise only the width and
            // height of the existing params change, so their other fields such as margins are
            // kept.
            if (params == null) {
                params = new ViewGroup.LayoutParams(size, size);
            } else {
                params.height = size;
                params.width = size;
            }
            view.setLayoutParams(params);
        }
    }

    /**
     * Opaque prices get a larger price size and a gradient shader.
     * Retail prices get a solid colour.
     */
    public void setPriceText(String currency, String currencyRate, String prettyCurrency){
        // Opaque prices use the larger scale-600 size and retail prices the scale-400 size. Both
        // pass the same currency and status sizes to the formatter.
        float oPriceSize = mMode == OPAQUE_DETAILS_MODE ? mContext.getResources().getDimension(
                R.dimen.type__scale__600__size) : mContext.getResources().getDimension(
                R.dimen.type__scale__400__size); // the opaque price text size is different from retail
        float oCurrencySize = mContext.getResources().getDimension(R.dimen.type__scale__700__size);
        float oExpediaStatusSize = mContext.getResources().getDimension(
                R.dimen.type__scale__400__size);
        // The formatter builds the styled price text from these sizes. The same text is measured
        // below, so the gradient spans the text actually shown.
        CharSequence priceText = HwViewUtils.getCurrencyAndRateFormattedText(mPriceText, mContext,
                currency, currencyRate, prettyCurrency, oPriceSize, oCurrencySize, oExpediaStatusSize);
        mPriceText.setText(priceText);

        // In opaque mode the paint gets a shader, which replaces the solid text color when
        // drawing. In retail mode a plain color is set instead.
        if (mMode == OPAQUE_DETAILS_MODE) {
            Paint paint = mPriceText.getPaint();
            Float width = paint.measureText(priceText, 0, priceText.length());
            int[] colors = new int[]{ContextCompat.getColor(mContext, R.color.app_exclusive_pircing_loading_layer_heading_text_start_color), ContextCompat.getColor(mContext, R.color.app_exclusive_pircing_loading_layer_heading_text_end_color)};
            // The gradient runs from the top-left corner to the point at the measured text width
            // and the text size, so it crosses the text diagonally. CLAMP keeps the end colors
            // beyond that span. For example, 180px of text at 40px size gives a gradient from
            // (0,0) to (180,40).
            Shader textShader = new LinearGradient(0, 0, width, mPriceText.getTextSize(),
                    colors, null, Shader.TileMode.CLAMP);
            paint.setShader(textShader);
        } else {
            // Retail prices use a single resource color instead of the gradient.
            mPriceText.setTextColor(
                    getResources().getColor(R.color.hotel_details_opaque_hotel_chains_title_text_color));
        }
    }

    /**
     * Shows the per-night line and the fee divider, and hides the resort fee container as part of
     * the same update. A null click listener leaves any listener set earlier in place.
     */
    public void setPricePerNight(String pricePerNight, int numberOfNights, View.OnClickListener pricePerNightOnClickListener) {
        mPricePerNightLabel.setVisibility(View.VISIBLE);
        mPricePerNightText.setVisibility(View.VISIBLE);

        // Exactly one night uses the singular string with the price only. Any other count, zero
        // included, uses the plural string, which receives the price and the count. Three nights
        // gives format(manyNights, price, 3).
        if (numberOfNights == 1) {
            mPricePerNightText.setText(String.format(getResources().
                                                         getString(R.string.hotel_formatted_total_price_one_night),
                                                     pricePerNight));
        } else {
            mPricePerNightText.setText(String.format(getResources().
                                                         getString(R.string.
                                                                           hotel_formatted_total_price_many_nights),
                                                     pricePerNight, numberOfNights));
        }
        if (pricePerNightOnClickListener != null) {
            mPricePerNightText.setOnClickListener(pricePerNightOnClickListener);
        }

        mFeeDivider.setVisibility(View.VISIBLE);
        hidePriceResortFeeContainer();
    }

    public void showTopPriceLayout() {
        mTopPriceLayout.setVisibility(View.VISIBLE);
    }

    public void showStrikeThroughPrice() {
        mStrikeThroughPrice.setVisibility(View.VISIBLE);
    }

    public void hideStrikeThroughPrice() {
        mStrikeThroughPrice.setVisibility(View.GONE);
    }

    /**
     * The strikethrough covers only the original text, not the appended asterisk. For "$120" the
     * view shows "$120*" with characters 0 to 4 struck through.
     */
    public void setPriceStrikeThroughWithAstrisk(CharSequence strikeThroughText) {
        mStrikeThroughPrice.setText(strikeThroughText);
        Spannable spannable = new SpannableString(strikeThroughText + "*");
        spannable.setSpan(new StrikethroughSpan(), 0, strikeThroughText.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStrikeThroughPrice.setText(spannable);
    }

    public void setPriceResortFee(String priceResortFee) {
        mPriceResortFee.setText(priceResortFee);
    }

    public void showPriceResortFeeContainerWithAnimation(boolean shouldAnimate) {
        if (shouldAnimate) {
            showViewWithLayoutAnimation(mPriceResortFeeContainer, mChildTransitionDuration, mTopViewAnimationDelay);
        } else {
            mPriceResortFeeContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hidePriceResortFee() {
        mPriceResortFee.setVisibility(View.GONE);
    }

    public void hidePriceResortFeeContainer() {
        mPriceResortFeeContainer.setVisibility(View.GONE);
    }

    public void showMandatoryFeeContainerWithAnimation(boolean shouldAnimate) {
        if (shouldAnimate) {
            showViewWithLayoutAnimation(mMandatoryFeeContainer, mChildTransitionDuration, mTopViewAnimationDelay);
        } else {
            mMandatoryFeeContainer.setVisibility(View.VISIBLE);
        }
    }

    public void setMandatoryFee(String priceMandatoryFee) {
        mMandatoryFee.setVisibility(View.VISIBLE);
        mMandatoryFee.setText(priceMandatoryFee);
    }

    public void hideMandatoryFee() {
        mMandatoryFee.setVisibility(View.GONE);
    }

    public void hideMandatoryFeeContainer() {
        mMandatoryFeeContainer.setVisibility(View.GONE);
    }

    public void showFeeDividerWithAnimation(boolean shouldAnimate) {
        if (shouldAnimate) {
            showViewWithLayoutAnimation(mFeeDivider, mChildTransitionDuration, mTopViewAnimationDelay);
        } else {
            mFeeDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In opaque mode, hiding the divider also sets the optional modules container's top margin to
     * the spacing_6 dimension, keeping a gap where the divider was. Retail mode only hides the
     * divider.
     */
    public void hideFeeDivider() {
        mFeeDivider.setVisibility(View.GONE);
        if (mMode == OPAQUE_DETAILS_MODE && mOptionalModulesContainer != null) {
            RelativeLayout.LayoutParams currentParams = (RelativeLayout.LayoutParams)mOptionalModulesContainer.getLayoutParams();
            currentParams.topMargin = (int) getResources().getDimension(R.dimen.top_bottom_spacing_6_default);
        }
    }

    /**
     * An empty distance string hides both the pin and the text. Any non-empty string is shown, and
     * a null string throws on length().
     */
    public void showDistanceInfo(String distance, boolean isLocationBased) {
        if(distance.length() > 0) {
            final String distInfo;
            String locPinIcon = getResources().getString(R.string.location_pin);
            // A location-based search uses the "from your location" text and the current-location
            // icon. Otherwise the search-center text and the default pin icon are used.
            if(isLocationBased) {
                distInfo = String.format(getResources().getString(R.string.from_your_location_text), distance);
                locPinIcon = getResources().getString(R.string.current_location_icon);
            } else {
                distInfo = String.format(getResources().getString(R.string.from_search_center_text), distance);
            }

            HwViewUtils.setTextViewContent(mContext, mLocationPinIcon, locPinIcon, "fenlario", false);
            mLocationPinText.setText(distInfo);
            mLocationPinIcon.setVisibility(View.VISIBLE);
            mLocationPinText.setVisibility(View.VISIBLE);
        }
        else{
            mLocationPinIcon.setVisibility(View.GONE);
            mLocationPinText.setVisibility(View.GONE);
        }
    }

    /**
     * A distance of zero or less hides the pin and the text. Distances up to the HotelSolution
     * threshold show a fixed "less than" string instead of a number. Larger values are formatted
     * into the matching "from you" or "from city center" string.
     */
    public void showExactDistanceToHotelView(float distance, boolean isLocationBased){
        if(distance > 0) {
            final String exactDistInfo;
            String locPinIcon = getResources().getString(R.string.location_pin);
            if(isLocationBased) {
                exactDistInfo = distance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD ?
                        getResources().getString(R.string.exact_distance_to_hotel_less_than_miles_from_you_text) :
                        String.format(getResources().getString(R.string.exact_distance_to_hotel_from_you_text), distance);
                locPinIcon = getResources().getString(R.string.current_location_icon);
            } else{
                exactDistInfo = distance <= HotelSolution.EXACT_DISTANCE_TO_HOTEL_MIN_THRESHOLD ?
                        getResources().getString(R.string.exact_distance_to_hotel_less_than_miles_from_city_center) :
                        String.format(getResources().getString(R.string.exact_distance_to_hotel_from_city_center_text), distance);
            }

            HwViewUtils.setTextViewContent(mContext, mLocationPinIcon, locPinIcon, "fenlario", false);
            mLocationPinText.setText(exactDistInfo);
            mLocationPinIcon.setVisibility(View.VISIBLE);
            mLocationPinText.setVisibility(View.VISIBLE);
        }
        else{
            mLocationPinIcon.setVisibility(View.GONE);
            mLocationPinText.setVisibility(View.GONE);
        }
    }

    /**
     * The vibe container exists only in opaque mode. Each call adds another badge child and
     * replaces the click listener on the container.
     */
    public void setVibe(BadgeVibeTypes badgeVibeType, View.OnClickListener vibeClickListener) {
        if (mDetailsVibeView != null) {
            mDetailsVibeView.setVisibility(View.VISIBLE);
            mDetailsVibeView.addView(HotelVibeViewFactoryKt.hotelVibeBadge(mDetailsVibeView, R.id.hotel_details_vibe, badgeVibeType, VibeDesignType.VIBE_PILL_WHITE_STROKE));
            mDetailsVibeView.setOnClickListener(vibeClickListener);
        }
    }

    public void showNoBedChoiceWithAnimation(boolean shouldAnimate) {
        if (shouldAnimate && mNoBedChoiceView != null) {
            showViewWithLayoutAnimation(mNoBedChoiceView, mChildTransitionDuration, mTopViewAnimationDelay);
        } else if (mNoBedChoiceView != null) {
            mNoBedChoiceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The banner is looked up on every call. Showing it adds a freshly built badge each time, and
     * hiding only changes visibility, so badges added earlier stay in place.
     */
    public void setHotRateBannerVisible(boolean visible) {
        FrameLayout hotRateModule = (FrameLayout) findViewById(R.id.hot_rate_banner);

        if (hotRateModule != null) {
            if (visible) {
                hotRateModule.addView(HotelBadgeFactoryKt.hotRateBadge(hotRateModule));
                hotRateModule.setVisibility(View.VISIBLE);
            } else {
                hotRateModule.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns whether the layout has a discount corner at all, letting the caller know if the
     * badge was shown. The percentage is inserted into the banner format string, so 20 fills the
     * string's number with 20.
     */
    public boolean showDogear(int percentDiscount) {
        FrameLayout dogearModule = (FrameLayout) mContainer.findViewById(R.id.dogear_discount);

        if (dogearModule != null) {
            dogearModule.addView(
                    HotelBadgeFactoryKt.cornerRightGradientBadge(
                            dogearModule,
                            String.format(
                                    getResources().getString(R.string.details_dogear_banner_text),
                                    percentDiscount
                            ),
                            new int[]{0, -1, -1, 0},
                            false
                    )
            );
            dogearModule.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    public void setHotelThumbnail(Drawable hotelDrawable){mHotelThumbnail.setImageDrawable(hotelDrawable);};

    /**
     * The thumbnail view is looked up only in opaque mode. The request targets it directly, so the
     * loader sets the image when the load finishes.
     */
    public void setHotelThumbnail(String hotelThumbnailUrl, IHwCoilImageLoader coilImageLoader) {
        coilImageLoader.load(
            new HwImageRequestBuilder()
                .data(hotelThumbnailUrl)
                .target(mHotelThumbnail),
            null
        );
    }

    /**
     * The last-booked layout and the comparison divider are not shown together. Showing this
     * layout hides the divider, and hiding it re-shows the divider only if the comparison prices
     * are visible.
     */
    public void showLastHotelBookedLayout() {
        mLastHotelBookedLayout.setVisibility(View.VISIBLE);
        setComparisonDividerVisibility(Boolean.FALSE);
    }

    public void hideLastHotelBookedLayout() {
        mLastHotelBookedLayout.setVisibility(View.GONE);
        setComparisonDividerVisibility(Boolean.TRUE);
    }

    /**
     * True only after setupGuaranteedHotelModule added at least one card. The module view is
     * looked up only in opaque mode.
     */
    public boolean isGuaranteedHotelsAvailable(){
        return (mGuaranteedHotelModule.getVisibility() == View.VISIBLE);
    }

    /**
     * A positive delay posts the reveal to the view's message queue. Zero or less reveals at once.
     */
    private void showViewWithLayoutAnimation(View view, int duration, int delay) {
        if (delay > 0) {
            view.postDelayed(() -> showViewWithLayoutAnimation(view, duration), delay);
        } else {
            showViewWithLayoutAnimation(view, duration);
        }
    }

    /**
     * Installs a transition on the parent only if it has none, so an existing one is not replaced.
     * CHANGE_APPEARING animates the siblings that move when this view appears. The transition
     * stays on the parent afterwards and also animates its later changes.
     */
    private void showViewWithLayoutAnimation(View view, int duration) {
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView != null && parentView.getLayoutTransition() == null) {
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
            layoutTransition.setDuration(LayoutTransition.CHANGE_APPEARING, duration);
            parentView.setLayoutTransition(layoutTransition);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Health card and comparison divider are exclusive. A non-empty tag list shows the card, wires
     * the listener and hides the divider. A null or empty list hides the card, removes its
     * listener and lets the divider return if the comparison prices are visible.
     */
    public void showHealthSafetyCard(List<Amenity> tags, View.OnClickListener viewOnClickListener) {

        if (tags != null && tags.size() > 0) {
            mHealthCard.setVisibility(View.VISIBLE);
            mHealthCard.setOnClickListener(viewOnClickListener);
            setComparisonDividerVisibility(Boolean.FALSE);
        }
        else {
            mHealthCard.setVisibility(View.GONE);
            mHealthCard.setOnClickListener(null);
            setComparisonDividerVisibility(Boolean.TRUE);
        }
    }

    public void showPricesResortFee() {
        mPriceResortFee.setVisibility(View.VISIBLE);
    }

    /**
     * If any of the three values is null or empty, the comparison container and its divider are
     * hidden and nothing is filled in. Otherwise the prices and the savings sentence are set and
     * the container shown.
     */
    public void showComparisonPrice(String hotRatePrice, String retailPrice, String savingsAmount) {
        if (TextUtils.isEmpty(hotRatePrice) || TextUtils.isEmpty(retailPrice) || TextUtils.isEmpty(savingsAmount)) {
            mComparisonPriceContainer.setVisibility(View.GONE);
            mComparisonPriceDivider.setVisibility(View.GONE);
            return;
        }
        String you_saved_1 = getResources().getString(R.string.comparison_price_saving_1);
        String you_saved_2 = getResources().getString(R.string.comparison_price_saving_2);
        you_saved_2 = String.format(Locale.getDefault(), you_saved_2 ,savingsAmount);
        String you_saved_3 = getResources().getString(R.string.comparison_price_saving_3);
        SpannableString you_saved = new SpannableString(you_saved_1 + " " + you_saved_2 + " " + you_saved_3);
        // The bold span starts right after part one and covers the separating space plus the
        // formatted amount. If part one has 8 characters and part two 5, the bold range is 8 to
        // 14.
        int beginIndex = you_saved_1.length();
        int endIndex = beginIndex + 1 + you_saved_2.length();
        you_saved.setSpan(new StyleSpan(Typeface.BOLD), beginIndex, endIndex, 0);
        mComparisonPriceSaving.setText(you_saved);
        mComparisonHotRatePrice.setText(hotRatePrice);
        mComparisonRetailPrice.setText(retailPrice);
        // The divider is not shown here. It follows the container through
        // setComparisonDividerVisibility when the last-booked layout or the health card changes.
        mComparisonPriceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if initFirstVisibleLayout has not yet cached the loading layout. The brand
     * color and the two loading ids are handed to the loading layout.
     */
    public void showLoading() {
        if (mPriceLoadingLayout != null) {
            mPriceLoadingLayout.showLoading(ContextCompat.getColor(mContext, R.color.color__brand__1),
                    R.id.loadingContainer,
                    R.id.loadingImage);
        }
    }

    /**
     * Also does nothing until the loading layout exists. The null argument goes straight to the
     * loading layout's hideLoading.
     */
    public void hideLoading() {
        if (mPriceLoadingLayout != null) {
            mPriceLoadingLayout.hideLoading(R.id.loadingContainer, null);
        }
    }
}
