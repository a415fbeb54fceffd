/*
 * Binds a list of car rental solutions to rows of a results list, and adds an optional footer row
 * after the last solution. getView reuses each row through a ViewHolder built once per inflated
 * row. It then fills the image, capacity, price, badge, brand, review and location parts of the
 * row from the solution and from lookup maps held by the search result model. The search mode is
 * fixed at construction and picks the location layout: one-way wins over airport, and airport wins
 * over the round-trip layout. shouldDisplayPercentOff writes mPercentOffText, and getView reads it
 * straight after in the same call. The did-appear listener is cleared after it fires, so it runs
 * at most once.
 */
package com.fenlario.cars.results.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.details.DropoffLocation;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.car.api.response.details.PickupLocation;
import com.fenlario.car.api.response.search.CarInfo;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.common.util.CarViewUtils;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.BadgesView;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CarsResultsListViewAdapter extends BaseAdapter
{

    /**
     * Caches the child views of one inflated row, so recycled rows skip repeated findViewById
     * lookups. Every field is set once in initializeViewHolder. getView must then set every
     * visibility and text again on each bind, because a reused row still shows whatever the
     * previous solution left there.
     */
    private class ViewHolder
    {
        HwNetworkImageView carTypeImage;
        View hotRateIndication;
        ImageView agencyImage;
        TextView agencyLogoText;
        TextView byRentalLocationAddress;
        View currentLocationDistanceContainer;
        TextView distanceIcon;
        TextView distanceFromAddressValue;
        View oneWayAddressContainer;
        TextView oneWayPickupValue;
        TextView oneWayDropoffValue;
        TextView carTypeName;
        TextView carModelsName;
        TextView passengersIcon;
        TextView passengersCountText;
        TextView luggageIcon;
        TextView suitcaseIcon;
        TextView luggageCountText;
        TextView suitcaseCountText;
        TextView strikeThroughPrice;
        TextView pricePerDayCurrencySymbol;
        TextView pricePerDay;
        TextView pricePerDayTextView;
        TextView totalPrice;
        /**
         * Width in pixels of the price area, read from a dimension resource. getView compares the
         * measured price text against it and shrinks the fonts when the text would not fit.
         */
        float priceInfoContainerWidth;
        BadgesView badges;
        HwTextView recommendedValue;
        HwTextView recommendedThumbsUp;
        View todaysTopDealBanner;
        View recommendedContainer;
        View brandsContainer;
        View tierOneLogoContainer;
        HorizontalScrollView tierOneLogo;
        View tierTwoLogo;
    }

    /**
     * Solutions shown in order; index i is row i. When mFooterView is set, the footer takes the
     * index equal to this list's size.
     */
    private List<CarSolution> mCarsList;
    /**
     * Supplies the lookup maps keyed by car type code, car info id, agency code and airport code.
     * It also decides the today's-top-deal solution for each position.
     */
    private CarSearchResultModel mCarSearchResultModel;
    private boolean mIsAirportSearch;
    private boolean mIsPickupCurrentLocationSearch;
    private boolean mIsOneWaySearch;
    private LayoutInflater mInflater;
    private String mPassengersIcon;
    private String mLuggageIcon;
    private String mSuitcaseIcon;
    private String mDistanceIcon;
    private String MILES_FROM_YOU_TEXT;
    private final Activity mActivity;
    private final View mFooterView;
    /**
     * Written by shouldDisplayPercentOff only when it returns true. It is read straight after by
     * the percent-off badge branch of getView, so its value only matters within that same call.
     */
    private String mPercentOffText;

    /**
     * Font sizes are read once in pixels from dimension resources and cast to int. Each bind sets
     * them on the views again, which undoes any shrinking done for a longer price on a recycled
     * row.
     */
    private final int PRICE_PER_DAY_FONT_SIZE;
    private final int CURRENCY_SYMBOL_FONT_SIZE;
    private final int STRIKE_THRU_PRICE_FONT_SIZE;
    private final int STAR_SIGN_TEXT_FONT_SIZE;
    private final String mMoloBadgeIcon;
    private final String mMoloBadgeText;
    private final String mPrepaidBadgeIcon;
    private final String mPrepaidBadgeText;
    private LocaleUtils mLocaleUtils;
    private HwImageLoader mImageLoader;
    /**
     * Both listener fields start as the same listener. Each is set to null after its callback
     * fires, which stops position 1 from registering further attach listeners.
     */
    private IViewDidAppearListener mViewAttachedListener;
    private IViewDidAppearListener mViewDidAppearListener;
    private final String TOTAL_TEXT;
    private final String TIMES_SYMBOL;
    private String STAR_SIGN_TEXT;
    private static final String SPACE_CHARACTER = " ";
    /**
     * Score cut-off for the highlighted thumbs-up colour. For example, a score of 6.0 or more
     * shows green, and 5.9 shows the default grey.
     */
    private static final float MINIMUM_RECOMMENDED_VALUE_THRESHOLD = 6;
    /**
     * A review count below this hides the recommended section. For example, 4 reviews hide it and
     * 5 show it.
     */
    private static final int MINIMUM_REVIEW_COUNT_THRESHOLD = 5;
    /**
     * Filled with the agency name without spaces to form a drawable resource name. For example,
     * "Xyz" gives car_vendor_banner_Xyz, which is then looked up by name at runtime.
     */
    private static final String CAR_VENDOR_BANNER_RESOURCE_FORMAT = "car_vendor_banner_%s";
    /**
     * Platform line separator, put between the street line and the city/state line of an address
     * built from its parts.
     */
    private static final String LINE_SPERATOR = System.getProperty("line.separator");
    private final int PRICE_PER_DAY_HOT_RATE_TEXT_COLOR;
    private final int PRICE_PER_DAY_RETAIL_TEXT_COLOR;
    private final int THUMBS_UP_GREE_HIGHLIGHT_COLOR;
    private final int THUMBS_UP_DEFAULT_COLOR;

    public CarsResultsListViewAdapter(final Activity activity,
                                      final List<CarSolution> carSolutions,
                                      final CarSearchResultModel carSearchResultModel,
                                      final LocaleUtils localeUtils,
                                      final HwImageLoader imageLoader,
                                      final boolean isAirport,
                                      final boolean isOneWay,
                                      final boolean isPickupCurrentLocation,
                                      final View footerView,
                                      IViewDidAppearListener viewDidAppearListener)
    {
        // The single listener goes into both fields. The attach callback and the draw callback
        // each clear their own field after firing, so they are tracked separately.
        mViewAttachedListener = mViewDidAppearListener = viewDidAppearListener;
        mActivity = activity;
        mCarsList = carSolutions;
        mCarSearchResultModel = carSearchResultModel;
        mIsAirportSearch = isAirport;
        mIsOneWaySearch = isOneWay;
        mIsPickupCurrentLocationSearch = isPickupCurrentLocation;
        // The inflater and all strings, sizes and colours are read once here from the activity's
        // resources. Binding a row then does no repeated resource lookups for these values.
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFooterView = footerView;
        mPassengersIcon = mActivity.getString(R.string.cars_results_passengers_icon);
        mLuggageIcon = mActivity.getString(R.string.luggage);
        mSuitcaseIcon = mActivity.getString(R.string.cars_results_suitcase_icon);
        mDistanceIcon = mActivity.getString(R.string.location_pin);

        MILES_FROM_YOU_TEXT = mActivity.getResources().getString(R.string.cars_results_miles_from_you_text);
        PRICE_PER_DAY_FONT_SIZE = (int) mActivity.getResources().getDimension(R.dimen.cars_price_per_day_text_size);
        CURRENCY_SYMBOL_FONT_SIZE = (int) mActivity.getResources().getDimension(R.dimen.cars_results_currency_symbol_text_size);
        STRIKE_THRU_PRICE_FONT_SIZE = (int) mActivity.getResources().getDimension(R.dimen.cars_results_strikethru_price_text_size);
        STAR_SIGN_TEXT_FONT_SIZE = (int) mActivity.getResources().getDimension(R.dimen.cars_star_sign_text_size);
        mMoloBadgeIcon = mActivity.getString(R.string.mobile_deal_icon);
        mMoloBadgeText = mActivity.getString(R.string.car_results_molo_badge_text);
        mPrepaidBadgeIcon = mActivity.getString(R.string.price_tag);
        mPrepaidBadgeText = mActivity.getString(R.string.car_results_prepaid_badge_text);

        mLocaleUtils = localeUtils;
        mImageLoader = imageLoader;
        TOTAL_TEXT = mActivity.getResources().getString(R.string.cars_results_total_text);
        TIMES_SYMBOL = mActivity.getResources().getString(R.string.cars_times_symbol);
        STAR_SIGN_TEXT = mActivity.getResources().getString(R.string.fenlario_star_sign_text);

        PRICE_PER_DAY_HOT_RATE_TEXT_COLOR = HwViewUtils.getColorCompat(mActivity, R.color.cars_price_per_day_hot_rate_text_color);
        PRICE_PER_DAY_RETAIL_TEXT_COLOR = HwViewUtils.getColorCompat(mActivity, R.color.cars_price_per_day_retail_text_color);
        THUMBS_UP_GREE_HIGHLIGHT_COLOR = HwViewUtils.getColorCompat(mActivity, R.color.green_highlight);
        THUMBS_UP_DEFAULT_COLOR = HwViewUtils.getColorCompat(mActivity, R.color.fenlario_lato_darker_gray_color);
    }

    /**
     * The footer, when present, counts as one extra row after the solutions. For example, 10
     * solutions with a footer give 11 rows, and the footer sits at position 10.
     */
    @Override
    public int getCount()
    {
        // Extra item is added for footer.
        if (mFooterView != null)
        {
            return mCarsList.size() + 1;
        }
        else
        {
            return mCarsList.size();
        }
    }

    @Override
    public Object getItem(int position)
    {
        // The footer position and any index out of range return null, so callers cannot get a
        // footer item from the solution list.
        if (mCarsList != null && position >= 0 && position < mCarsList.size())
        {
            return mCarsList.get(position);
        }
        else
        {
            return null;
        }
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are the positions themselves, so an id is not tied to a particular solution once
        // the list is replaced.
        return position;
    }

    private boolean shouldShowCarVendorSpecificImages(CarSolution solution)
    {
        // True only when the static switch is on and the solution has car info with a non-zero id.
        // That id is the key into the vendor metadata map used by getView.
        return ((LeanPlumVariables.SHOW_CARS_VENDOR_SPECIFIC_IMAGES) && (solution != null) && (solution.getCarInfo() != null) && (solution.getCarInfo().getCarInfoId() != 0));
    }

    /**
     * Returns the footer view for the last row when a footer exists. Otherwise it binds one
     * solution into a recycled or newly inflated row and returns that row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // This equals the size of the list only when getCount added the footer row, since without
        // a footer the positions stop at size minus one.
        if (position == mCarsList.size())
        {
            // For footer.
            return mFooterView;
        }
        // For normal list view item.
        else
        {
            // A recycled view that holds footer_divider is the footer itself. It has no ViewHolder
            // tag, so a fresh row is inflated instead of casting its tag.
            if ((convertView == null) || (convertView.findViewById(R.id.footer_divider) != null))
            {
                // Passing false for attach-to-root lets the parent's layout params apply while the
                // list itself adds the row.
                convertView = mInflater.inflate(R.layout.cars_results_list_view_item, parent, false);
                viewHolder = initializeViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Update Car Type information
            viewHolder.badges.resetCarTextBadgeDimensions(HwViewUtils.getColorCompat(mActivity, R.color.fenlario_lato_darker_gray_color),
                    mActivity.getResources().getDimension(R.dimen.car_results_badge_text_size));
            final CarSolution solution = mCarsList.get(position);
            // Metadata for the car type. The type name and content description always come from
            // here, even when vendor-specific images are used.
            final CarInfo carInfo = mCarSearchResultModel.getCarInfoMetadataMap().get(solution.getCarTypeCode());
            String carModelName = null;
            CarInfo.Seating seating = null;
            CarInfo.Cargo cargo = null;

            // When vendor-specific images apply, the image, models, seating and cargo come from
            // the vendor map keyed by car info id. Otherwise they come from the car type metadata.
            if (shouldShowCarVendorSpecificImages(solution))
            {
                CarInfo solutionCarInfo = mCarSearchResultModel.getCarVendorInfoMetadataMap().get(solution.getCarInfo().getCarInfoId());
                if ((solution.getCarInfo().getCarTypeImageUrls() != null) && (solution.getCarInfo().getCarTypeImageUrls().getSmallImageUrl() != null))
                {
                    String imageUrl = solution.getCarInfo().getCarTypeImageUrls().getSmallImageUrl();
                    viewHolder.carTypeImage.setImageUrl(imageUrl, mImageLoader);
                }

                carModelName = solutionCarInfo.getModels();
                seating = solutionCarInfo.getSeating();
                cargo = solutionCarInfo.getCargo();
            }
            else
            {
                if ((carInfo.getCarTypeImageUrls() != null) && (carInfo.getCarTypeImageUrls().getSmallImageUrl() != null))
                {
                    String imageUrl = carInfo.getCarTypeImageUrls().getSmallImageUrl();
                    viewHolder.carTypeImage.setImageUrl(imageUrl, mImageLoader);
                }

                carModelName = carInfo.getModels();
                seating = carInfo.getSeating();
                cargo = carInfo.getCargo();
            }

            viewHolder.carTypeImage.setContentDescription(carInfo.getCarTypeName(mActivity));
            // The placeholder drawable is set as the default image for the network image view to
            // use while no loaded image is shown.
            viewHolder.carTypeImage.setDefaultImageResId(R.drawable.ic_placeholder);

            setAgencyImage(viewHolder.agencyImage, viewHolder.agencyLogoText, solution);
            String carType = carInfo.getCarTypeName(mActivity);
            viewHolder.carTypeName.setText(carType);

            viewHolder.carModelsName.setText(carModelName);

            setTextViewContent(viewHolder.passengersIcon, mPassengersIcon);
            // Adults and children add up to one passenger count after the times symbol. For
            // example, 4 adults and 1 child give the symbol followed by 5.
            String passengersCount = String.format(Locale.getDefault(), "%s%d",
                    TIMES_SYMBOL, seating.getNumberOfAdults() + seating.getNumberOfChildren());
            viewHolder.passengersCountText.setText(passengersCount);

            // A null cargo or a count of zero hides both the icon and the count. The visible and
            // hidden cases are both set because the row may be recycled.
            if ((cargo != null) && (cargo.getLargeSuitcaseCount() > 0))
            {
                String largeSuitCaseCount = String.format(Locale.getDefault(), "%s%d",
                        TIMES_SYMBOL, cargo.getLargeSuitcaseCount());
                viewHolder.luggageCountText.setText(largeSuitCaseCount);
                setTextViewContent(viewHolder.luggageIcon, mLuggageIcon);
                viewHolder.luggageCountText.setVisibility(View.VISIBLE);
                viewHolder.luggageIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.luggageCountText.setVisibility(View.GONE);
                viewHolder.luggageIcon.setVisibility(View.GONE);
            }

            if ((cargo != null) && (cargo.getSmallSuitcaseCount() > 0))
            {
                String smallSuitCaseCount = String.format(Locale.getDefault(), "%s%d",
                        TIMES_SYMBOL, cargo.getSmallSuitcaseCount());
                viewHolder.suitcaseCountText.setText(smallSuitCaseCount);
                setTextViewContent(viewHolder.suitcaseIcon, mSuitcaseIcon);
                viewHolder.suitcaseCountText.setVisibility(View.VISIBLE);
                viewHolder.suitcaseIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.suitcaseCountText.setVisibility(View.GONE);
                viewHolder.suitcaseIcon.setVisibility(View.GONE);
            }

            //If Opaque (Hot rate car) display HOT RATE price with flame icon
            if (CarSolution.isOpaqueSolution(solution))
            {
                viewHolder.pricePerDayCurrencySymbol.setTextColor(PRICE_PER_DAY_HOT_RATE_TEXT_COLOR);
                viewHolder.pricePerDay.setTextColor(PRICE_PER_DAY_HOT_RATE_TEXT_COLOR);
                viewHolder.pricePerDayTextView.setTextColor(PRICE_PER_DAY_HOT_RATE_TEXT_COLOR);

                viewHolder.hotRateIndication.setVisibility(View.VISIBLE);
            }
            // Display RACK price
            else
            {
                viewHolder.pricePerDayCurrencySymbol.setTextColor(PRICE_PER_DAY_RETAIL_TEXT_COLOR);
                viewHolder.pricePerDay.setTextColor(PRICE_PER_DAY_RETAIL_TEXT_COLOR);
                viewHolder.pricePerDayTextView.setTextColor(PRICE_PER_DAY_RETAIL_TEXT_COLOR);

                viewHolder.hotRateIndication.setVisibility(View.GONE);
            }
            // The vendor category is compared without regard to case. PREMIUM shows the scrolling
            // tier-one logos, VALUE shows tier two, any other value shows neither, and null hides
            // the whole brands area.
            if (solution.getVendorCategory() != null)
            {
                viewHolder.brandsContainer.setVisibility(View.VISIBLE);
                if (solution.getVendorCategory().equalsIgnoreCase("PREMIUM"))
                {
                    viewHolder.tierOneLogo.setVisibility(View.VISIBLE);
                    // Scrolls back to the start so a recycled row does not keep the scroll
                    // position of an earlier solution.
                    viewHolder.tierOneLogo.scrollTo(0, 0);
                    // Enlarges the touch area of the tier-one logo container by a padding read
                    // from resources, so the thin scroll strip is easier to touch.
                    HwViewUtils.expandTouchHitArea(viewHolder.tierOneLogoContainer, mActivity.getResources()
                            .getDimensionPixelSize(R.dimen.cars_results_hot_rate_logo_scroll_touch_padding));
                    viewHolder.tierTwoLogo.setVisibility(View.GONE);
                }
                else if (solution.getVendorCategory().equalsIgnoreCase("VALUE"))
                {
                    viewHolder.tierTwoLogo.setVisibility(View.VISIBLE);
                    viewHolder.tierOneLogo.setVisibility(View.GONE);
                }
                else
                {
                    viewHolder.tierTwoLogo.setVisibility(View.GONE);
                    viewHolder.tierOneLogo.setVisibility(View.GONE);
                }
            }
            else
            {
                viewHolder.brandsContainer.setVisibility(View.GONE);
            }

            int priceTextSize = PRICE_PER_DAY_FONT_SIZE;
            int priceCurrencyTextSize = CURRENCY_SYMBOL_FONT_SIZE;
            // The daily rate is rounded up to a whole amount. For example, 39.20 becomes 40.
            int perDayCharge = (int) Math.ceil(solution.getCarSummaryOfCharges().getDailyRate());
            String price = mLocaleUtils.getFormattedCurrency(perDayCharge);
            // Sets the default sizes before measuring, so the measured width reflects full-size
            // text rather than a size shrunk on a recycled row.
            viewHolder.pricePerDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            viewHolder.pricePerDayCurrencySymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceCurrencyTextSize);
            viewHolder.pricePerDayCurrencySymbol.setText(mLocaleUtils.getDisplayCurrencySymbol());
            // measure(0, 0) uses unspecified size specs, so the currency symbol reports its
            // natural width before it is laid out.
            viewHolder.pricePerDayCurrencySymbol.measure(0, 0);
            float textWidth = viewHolder.pricePerDayCurrencySymbol.getMeasuredWidth() + viewHolder.pricePerDay.getPaint().measureText(SPACE_CHARACTER + price);

            // When the symbol plus the text reach the container width, both font sizes scale down
            // by the same ratio. For example, a 200px container with 250px of text and a 40px font
            // gives 40 × 200/250 = 32px.
            if (textWidth >= viewHolder.priceInfoContainerWidth)
            {
                priceTextSize = (int) (priceTextSize * (viewHolder.priceInfoContainerWidth / textWidth));
                priceCurrencyTextSize = (int) (priceCurrencyTextSize * (viewHolder.priceInfoContainerWidth / textWidth));
            }

            viewHolder.pricePerDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
            viewHolder.pricePerDay.setText(String.valueOf(perDayCharge));
            viewHolder.pricePerDayCurrencySymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceCurrencyTextSize);

            // The strike-through price is rounded up the same way. Zero or less hides the view and
            // clears its text.
            int strikeThruPriceValue = (int) Math.ceil(solution.getCarSummaryOfCharges().getStrikeThruPrice());
            if (strikeThruPriceValue > 0)
            {
                viewHolder.strikeThroughPrice.setVisibility(View.VISIBLE);
                String strikeThruPrice = String.format("%s%s", mLocaleUtils.getFormattedCurrency(strikeThruPriceValue)
                        , STAR_SIGN_TEXT);

                // priceCount is the index of the last character of the built string and
                // starSignCount is its length. Both are passed to
                // CarViewUtils.getFormattedPriceSpan along with the two font sizes.
                int priceCount = strikeThruPrice.length() - 1;
                int starSignCount = strikeThruPrice.length();
                viewHolder.strikeThroughPrice.setText(CarViewUtils.getFormattedPriceSpan(mActivity.getApplicationContext(),
                        strikeThruPrice, priceCount, starSignCount,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        STRIKE_THRU_PRICE_FONT_SIZE, STAR_SIGN_TEXT_FONT_SIZE));
                // Adds the strike-through flag with OR to the paint flags already set, so the
                // other paint flags on the view are kept.
                int strikeThruFlag = viewHolder.strikeThroughPrice.getPaintFlags();
                strikeThruFlag |= Paint.STRIKE_THRU_TEXT_FLAG;
                viewHolder.strikeThroughPrice.setPaintFlags(strikeThruFlag);
            }
            else
            {
                viewHolder.strikeThroughPrice.setVisibility(View.GONE);
                viewHolder.strikeThroughPrice.setText("");
            }

            // The total is rounded up to a whole amount, formatted in the local currency and
            // followed by the total label.
            int totalPrice = (int) Math.ceil(solution.getCarSummaryOfCharges().getTotal());
            final String totalFormattedPrice = String.format("%s%s", mLocaleUtils.getFormattedCurrency(totalPrice), TOTAL_TEXT);
            viewHolder.totalPrice.setText(totalFormattedPrice);

            // Badge order: a mobile-rate badge, then a prepaid badge, then percent off, and no
            // badge otherwise. The solution type must not be null here, since equals is called on
            // it.
            if (solution.getSolutionType().equals(CarSolution.CarSolutionType.MOBILE_RATE))
            {
                viewHolder.badges.showCarBadge(mMoloBadgeIcon, mMoloBadgeText);
            }
            else if (solution.getSolutionType().equals(CarSolution.CarSolutionType.PREPAID))
            {
                viewHolder.badges.showCarBadge(mPrepaidBadgeIcon, mPrepaidBadgeText);

            }
            else if (shouldDisplayPercentOff(solution))
            {
                // Percent-off badges use red text and background colours, a larger text size and
                // the price container width. getView resets these on the next bind.
                viewHolder.badges.setCarTextBadgeColors(HwViewUtils.getColorCompat(mActivity, R.color.medium_light_red_color),
                        HwViewUtils.getColorCompat(mActivity, R.color.very_light_red_color),
                        mActivity.getResources().getDimension(R.dimen.car_results_badge_percent_off_text_size),
                        (int) mActivity.getResources().getDimension(R.dimen.cars_results_price_information_container_width));

                // mPercentOffText was just set by the shouldDisplayPercentOff call in the
                // condition above.
                viewHolder.badges.showCarBadge(null, mPercentOffText);
            }
            else
            {
                viewHolder.badges.hideCarBadge();
            }

            // Only one location layout is applied, and each helper sets the visibility of the
            // containers it owns. The recommended section is shown only outside one-way searches.
            if (mIsOneWaySearch)
            {
                setOneWaySearchUI(viewHolder, solution);
            }
            else if (mIsAirportSearch)
            {
                setRecommendedValue(viewHolder, solution);
                setAirplaneSearchUI(viewHolder, solution);
            }
            else
            {
                setRecommendedValue(viewHolder, solution);
                setRoundLocationSearchUI(viewHolder, solution);
            }


            // Only the second row, at position 1, registers for the appearance callbacks. Once the
            // did-appear listener has been cleared, this condition stays false, so no more
            // registrations happen.
            if (position == 1 && mViewAttachedListener != null && mViewDidAppearListener != null)
            {
                // Fills the attach field again from the still-pending did-appear listener, so a
                // row that is re-bound before it is drawn can still report its attachment.
                mViewAttachedListener = mViewDidAppearListener;
                convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
                {
                    @Override
                    public void onViewAttachedToWindow(View v)
                    {
                        // Reports the attachment and clears the field, so another attach of this
                        // or another row does nothing. It then waits for a draw pass before
                        // reporting that the view has appeared.
                        if (mViewAttachedListener != null)
                        {
                            mViewAttachedListener.onViewAttached();
                            mViewAttachedListener = null;

                            v.getViewTreeObserver().addOnDrawListener(() ->
                            {
                                notifyViewDidAppear();
                            });
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v)
                    {
                    }

                    private void notifyViewDidAppear()
                    {
                        // The null check makes onViewDidAppear run only once even though the draw
                        // listener fires on every draw.
                        if (mViewDidAppearListener != null)
                        {
                            mViewDidAppearListener.onViewDidAppear();
                            mViewDidAppearListener = null;
                        }
                    }
                });
            }

            // Hidden by default so a recycled row never keeps a banner from another solution. It
            // is shown only when the static switch is on and the model's top deal for this
            // position equals this solution.
            viewHolder.todaysTopDealBanner.setVisibility(View.GONE);
            if (LeanPlumVariables.CAR_TODAYS_TOP_DEAL)
            {
                CarSolution todaysTopDealSolution = mCarSearchResultModel.getCarTodaysTopDeal(position);
                if (todaysTopDealSolution != null
                        && solution.equals(todaysTopDealSolution))
                {
                    viewHolder.todaysTopDealBanner.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Shows the review score only for opaque solutions with a review and at least the minimum
     * number of reviews, and only when the static switch is on. The score is formatted with a
     * string resource pattern.
     */
    private void setRecommendedValue(ViewHolder viewHolder, CarSolution solution)
    {
        if (LeanPlumVariables.SHOW_RECOMMENDED_FOR_HOT_RATE_CARS && CarSolution.isOpaqueSolution(solution) && solution.getReview() != null
                && solution.getReview().getCount() >= MINIMUM_REVIEW_COUNT_THRESHOLD)
        {
            float recommendedValue = solution.getReview().getScore();
            viewHolder.recommendedValue.setText(String.format(mActivity.getString(R.string.car_recommended_value), recommendedValue));
            // Colours the thumbs-up by score. For example, 7.5 gives the green highlight and 5.0
            // gives the default grey.
            if (recommendedValue >= MINIMUM_RECOMMENDED_VALUE_THRESHOLD)
            {
                viewHolder.recommendedThumbsUp.setTextColor(THUMBS_UP_GREE_HIGHLIGHT_COLOR);
            }
            else
            {
                viewHolder.recommendedThumbsUp.setTextColor(THUMBS_UP_DEFAULT_COLOR);
            }
            viewHolder.recommendedContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.recommendedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True only for opaque solutions whose strike-through price is above the daily rate. As a side
     * effect it sets mPercentOffText to the discount cut down to a whole percent.
     */
    private boolean shouldDisplayPercentOff(CarSolution solution)
    {
        if (CarSolution.isOpaqueSolution(solution))
        {
            float diffPrice = solution.getCarSummaryOfCharges().getStrikeThruPrice() - solution.getCarSummaryOfCharges().getDailyRate();
            if (diffPrice > 0)
            {
                // The percent uses the raw daily rate, not the rounded-up one. For example,
                // strike-through 50 and daily 40 give 10/50 × 100 = 20, and 33.3 is cut to 33 by
                // the int cast.
                mPercentOffText = String.valueOf((int) ((diffPrice / solution.getCarSummaryOfCharges().getStrikeThruPrice()) * 100)) + mActivity.getString(R.string.percent_off);
                return true;
            }
        }

        return false;
    }

    /**
     * Based on the widget in the item assets header
     * On way search address header section
     * Set the visibility and initial values
     */
    private void setOneWaySearchUI(ViewHolder viewHolder, CarSolution carSolution)
    {
        // Hides the single-address and distance views and shows the two-line pickup and dropoff
        // block. Each line is hidden on its own when its location is missing.
        viewHolder.byRentalLocationAddress.setVisibility(View.GONE);
        viewHolder.currentLocationDistanceContainer.setVisibility(View.GONE);
        viewHolder.oneWayAddressContainer.setVisibility(View.VISIBLE);

        final PickupLocation pickupLoc = carSolution.getPickupLocation();

        if (pickupLoc != null)
        {
            final String pickupLocationAddress = getRentalAgencyAddress(pickupLoc, carSolution, true);
            viewHolder.oneWayPickupValue.setText(pickupLocationAddress);
            viewHolder.oneWayPickupValue.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.oneWayPickupValue.setVisibility(View.GONE);
        }

        final DropoffLocation dropoffLocation = carSolution.getDropoffLocation();

        if (dropoffLocation != null)
        {
            final String dropoffLocationAddress = getRentalAgencyAddress(dropoffLocation, carSolution, false);
            viewHolder.oneWayDropoffValue.setText(dropoffLocationAddress);
            viewHolder.oneWayDropoffValue.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.oneWayDropoffValue.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the airport name when the location has an airport code found in the airport map.
     * Otherwise it uses the address lines, or returns null when neither is available.
     */
    private String getRentalAgencyAddress(Location location, CarSolution carSolution, boolean isPickup)
    {
        String locationAddress = null;
        if (location.getAirportCode() != null)
        {
            Map<String, String> airportInfo = mCarSearchResultModel.getAirportInfoMetadataMap();
            if (airportInfo != null)
            {
                locationAddress = airportInfo.get(location.getAirportCode());
            }
        }
        if (locationAddress == null && location.getAddress() != null)
        {
            //If airport info is not available for the pickup or the drop-off location, uses address lines details as a fallback.
            String[] agencyAddressAndPhone = CarViewUtils.getAddressesForCarSolution(carSolution, mCarSearchResultModel.getAirportInfoMetadataMap(), true);
            locationAddress = isPickup ? agencyAddressAndPhone[0] : agencyAddressAndPhone[1];
        }
        return locationAddress;
    }


    /**
     * Shows the pickup location for airport searches. It tries the description first, then the
     * airport map entry, then an address built from its parts, and hides the line when all three
     * are missing.
     */
    private void setAirplaneSearchUI(ViewHolder viewHolder, CarSolution carSolution)
    {
        viewHolder.oneWayAddressContainer.setVisibility(View.GONE);
        viewHolder.currentLocationDistanceContainer.setVisibility(View.GONE);

        final PickupLocation pickupLoc = carSolution.getPickupLocation();

        if (pickupLoc != null)
        {
            viewHolder.byRentalLocationAddress.setVisibility(View.VISIBLE);
            String pickupLocationAddress = pickupLoc.getDescription();
            if (pickupLocationAddress == null || pickupLocationAddress.isEmpty())
            {
                //Description is not available so try get from airport code
                if (pickupLoc.getAirportCode() != null)
                {
                    Map<String, String> airportInfo = mCarSearchResultModel.getAirportInfoMetadataMap();
                    if (airportInfo != null)
                    {
                        pickupLocationAddress = airportInfo.get(pickupLoc.getAirportCode());
                    }
                }

                if (pickupLocationAddress == null)
                {
                    if (pickupLoc.getAddress() != null)
                    {
                        // Builds the address as the street line, a line break, city and state, a
                        // space and then the postal code.
                        pickupLocationAddress = (CarViewUtils.getFormattedAddress(pickupLoc.getAddress().getAddressLine1(), null, null)) + LINE_SPERATOR +
                                (CarViewUtils.getFormattedAddress(null, pickupLoc.getAddress().getCity(), pickupLoc.getAddress().getState()))
                                + SPACE_CHARACTER + pickupLoc.getAddress().getPostalCode();
                    }
                }

                //Set Text if available
                if (pickupLocationAddress != null)
                {
                    viewHolder.byRentalLocationAddress.setText(pickupLocationAddress);

                }
                else
                {
                    viewHolder.byRentalLocationAddress.setVisibility(View.GONE);
                }
            }
            else
            {
                viewHolder.byRentalLocationAddress.setText(pickupLocationAddress);
            }
        }
        else
        {
            viewHolder.byRentalLocationAddress.setVisibility(View.GONE);
        }
    }

    /*
* Based on the widget in the item assets header
* Round trip search address header section
* Set the visibility and initial values
*/
    private void setRoundLocationSearchUI(ViewHolder viewHolder, CarSolution carSolution)
    {
        // Round-trip layout: hides the one-way block and shows the pickup address from the airport
        // map or the address parts. It also adds a distance line for searches from the current
        // location.
        viewHolder.oneWayAddressContainer.setVisibility(View.GONE);

        final PickupLocation pickupLoc = carSolution.getPickupLocation();

        if (pickupLoc != null)
        {
            String pickupLocationAddress = null;
            if (pickupLoc.getAirportCode() != null)
            {
                // Hides the distance icon for airport pickups. It is shown again below when the
                // search started from the current location and a non-zero distance exists.
                viewHolder.distanceIcon.setVisibility(View.GONE);
                //Try to get Address from airport code
                Map<String, String> airportInfo = mCarSearchResultModel.getAirportInfoMetadataMap();
                if (airportInfo != null)
                {
                    pickupLocationAddress = airportInfo.get(pickupLoc.getAirportCode());
                }
            }

            //No airport address found, get address from address object
            if (pickupLocationAddress == null)
            {
                if (pickupLoc.getAddress() != null)
                {
                    pickupLocationAddress = (CarViewUtils.getFormattedAddress(pickupLoc.getAddress().getAddressLine1(), null, null)) + LINE_SPERATOR +
                            (CarViewUtils.getFormattedAddress(null, pickupLoc.getAddress().getCity(), pickupLoc.getAddress().getState()))
                            + SPACE_CHARACTER + pickupLoc.getAddress().getPostalCode();
                }
            }

            //Set Text if available
            if (pickupLocationAddress != null)
            {
                viewHolder.byRentalLocationAddress.setText(pickupLocationAddress);
                viewHolder.byRentalLocationAddress.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.byRentalLocationAddress.setVisibility(View.GONE);
            }

            // A distance of exactly zero hides the distance container. A distance of 2.345 shows
            // as 2.3 plus the miles text, with the decimal separator of the default locale.
            if (mIsPickupCurrentLocationSearch && pickupLoc.getDistanceFromAddress() != 0)
            {
                /*
                 * On address distance from current location section
                 * Set the visibility and initial values
                 */
                viewHolder.currentLocationDistanceContainer.setVisibility(View.VISIBLE);
                viewHolder.distanceIcon.setVisibility(View.VISIBLE);
                setTextViewContent(viewHolder.distanceIcon, mDistanceIcon);
                String distanceFromAddressValue = String.format(Locale.getDefault(), "%.1f%s", carSolution.getPickupLocation().getDistanceFromAddress(), MILES_FROM_YOU_TEXT);
                viewHolder.distanceFromAddressValue.setText(distanceFromAddressValue);
            }
            else
            {
                viewHolder.currentLocationDistanceContainer.setVisibility(View.GONE);
            }
        }
        else
        {
            viewHolder.byRentalLocationAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the text on the given view.
     */
    private void setTextViewContent(TextView textView, String text)
    {
        textView.setText(text);
    }

    /**
     * Shows the hot rate or rental agency banner image, or the agency name when no image exists.
     *
     * @param agencyImage image view for the banner
     * @param agencyLogoText text view for the agency name
     * @param carSolution the car solution shown in the row
     */
    private void setAgencyImage(ImageView agencyImage, TextView agencyLogoText, CarSolution carSolution)
    {
        // Zero means no drawable was found. getIdentifier also returns zero for an unknown name,
        // which leads to the text fallback below.
        int imageResourceId = 0;
        if (CarSolution.isOpaqueSolution(carSolution))
        {
            imageResourceId = R.drawable.gra_flame_hr_cars_stacked;
            agencyImage.setVisibility(View.VISIBLE);
            agencyLogoText.setVisibility(View.GONE);
        }
        else
        {
            Map<String, RentalAgencies> rentalAgenciesInfoMap = mCarSearchResultModel.getRentalAgenciesInfoMetadataMap();
            RentalAgencies entity = rentalAgenciesInfoMap.get(carSolution.getRentalAgencyCode());

            String rentalAgencyName = (entity != null) ? entity.getNameWithoutSpaces() : null;
            if (rentalAgencyName != null && !rentalAgencyName.isEmpty())
            {
                //Get drawable id
                String formatString = String.format(CAR_VENDOR_BANNER_RESOURCE_FORMAT, rentalAgencyName);
                // The drawable is looked up by name in the app package, so any agency without a
                // matching banner resource gets zero.
                imageResourceId = mActivity.getResources().getIdentifier(formatString, "drawable",
                        mActivity.getPackageName());
            }

        }

        //Set image if possible else set Text
        if (imageResourceId != 0)
        {
            agencyImage.setImageResource(imageResourceId);
            agencyImage.setVisibility(View.VISIBLE);
            agencyLogoText.setVisibility(View.GONE);
        }
        else
        {
            // The fallback shows the full agency name as text, or hides both views when the agency
            // code is not in the map.
            RentalAgencies entity = mCarSearchResultModel.getRentalAgenciesInfoMetadataMap().get(carSolution.getRentalAgencyCode());

            if (entity != null)
            {
                String rentalAgencyName = entity.getName();
                agencyLogoText.setText(rentalAgencyName);
                agencyImage.setVisibility(View.GONE);
                agencyLogoText.setVisibility(View.VISIBLE);
            }
            else
            {
                agencyImage.setVisibility(View.GONE);
                agencyLogoText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Initializes the ViewHolder for an item based on view.
     *
     * @param view Item View.
     * @return ViewHolder initialized.
     */
    private ViewHolder initializeViewHolder(View view)
    {
        // Runs once per inflated row. It collects the child views, reads the price container
        // width, and sets up the badge view for car badges with default sizes and grey text
        // colours.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.brandsContainer = view.findViewById(R.id.cars_results_hot_rate_brands_container);
        viewHolder.tierOneLogoContainer = view.findViewById(R.id.cars_results_hot_rate_tier_one_logo_container);
        viewHolder.tierOneLogo = (HorizontalScrollView) view.findViewById(R.id.cars_results_hot_rate_tier_one_logo);
        viewHolder.tierTwoLogo = view.findViewById(R.id.cars_results_hot_rate_tier_two_logo);
        viewHolder.hotRateIndication = view.findViewById(R.id.cars_results_hotrate_indication);
        viewHolder.carTypeImage = (HwNetworkImageView) view.findViewById(R.id.cars_results_car_type_image);
        viewHolder.agencyImage = (ImageView) view.findViewById(R.id.cars_results_rental_agency_image_view);
        viewHolder.agencyLogoText = (TextView) view.findViewById(R.id.cars_results_by_rental_location_rental_agency_logo_textview);
        viewHolder.byRentalLocationAddress = (TextView) view.findViewById(R.id.cars_results_by_rental_location_address);
        viewHolder.currentLocationDistanceContainer = view.findViewById(R.id.cars_results_current_location_distance_container);
        viewHolder.distanceIcon = (TextView) view.findViewById(R.id.cars_results_current_location_distance_icon);
        viewHolder.oneWayAddressContainer = view.findViewById(R.id.cars_results_one_way_address_container);
        viewHolder.oneWayPickupValue = (TextView) view.findViewById(R.id.cars_results_one_way_pickup_value);
        viewHolder.oneWayDropoffValue = (TextView) view.findViewById(R.id.cars_results_one_way_dropoff_value);
        viewHolder.distanceFromAddressValue = (TextView) view.findViewById(R.id.cars_results_current_location_distance_from_address_value);
        viewHolder.carTypeName = (TextView) view.findViewById(R.id.cars_results_car_type_name);
        viewHolder.carModelsName = (TextView) view.findViewById(R.id.cars_results_car_models_name);
        viewHolder.passengersIcon = (TextView) view.findViewById(R.id.cars_results_passengers_icon);
        viewHolder.passengersCountText = (TextView) view.findViewById(R.id.cars_results_passengers_count_text);
        viewHolder.luggageIcon = (TextView) view.findViewById(R.id.cars_results_luggage_icon);
        viewHolder.suitcaseIcon = (TextView) view.findViewById(R.id.cars_results_suitcase_icon);
        viewHolder.luggageCountText = (TextView) view.findViewById(R.id.cars_results_luggage_count_text);
        viewHolder.suitcaseCountText = (TextView) view.findViewById(R.id.cars_results_suitcase_count_text);
        viewHolder.pricePerDayCurrencySymbol = (TextView) view.findViewById(R.id.cars_results_price_per_day_currency_symbol);
        viewHolder.pricePerDay = (TextView) view.findViewById(R.id.cars_results_price_per_day);
        viewHolder.pricePerDayTextView = (TextView) view.findViewById(R.id.cars_results_price_per_day_text_view);
        viewHolder.strikeThroughPrice = (TextView) view.findViewById(R.id.cars_results_strike_through_price);
        viewHolder.totalPrice = (TextView) view.findViewById(R.id.cars_results_total_price);
        viewHolder.priceInfoContainerWidth = mActivity.getResources().getDimension(R.dimen.cars_results_price_information_container_width);
        viewHolder.badges = ((BadgesView) view.findViewById(R.id.badges));
        viewHolder.badges.init(new BadgesView.Type[]{BadgesView.Type.BADGE_CAR},
                mActivity.getResources().getDimension(R.dimen.cars_results_mobile_rate_icon_font_size),
                mActivity.getResources().getDimension(R.dimen.car_results_badge_text_size),
                HwViewUtils.getColorCompat(mActivity, R.color.top_hotel_color),
                HwViewUtils.getColorCompat(mActivity, R.color.top_hotel_color));

        int textDefaultColor = HwViewUtils.getColorCompat(mActivity, R.color.fenlario_lato_darker_gray_color);
        viewHolder.badges.setCarBadgeColor(textDefaultColor, textDefaultColor);
        viewHolder.recommendedValue = (HwTextView) view.findViewById(R.id.car_recommended_value);
        viewHolder.recommendedContainer = view.findViewById(R.id.cars_recommended_container);
        viewHolder.recommendedThumbsUp = (HwTextView) view.findViewById(R.id.car_recommended_thumbs_up);
        viewHolder.todaysTopDealBanner = view.findViewById(R.id.cars_todays_top_deal_banner);
        return viewHolder;
    }

    /**
     * Only swaps the list reference and does not notify observers, so the list shows the new
     * solutions only after the adapter's data-changed notification is triggered.
     */
    public void updateCarSolutionAndTypeList(List<CarSolution> newCarSolutions)
    {
        mCarsList = newCarSolutions;
    }
}
