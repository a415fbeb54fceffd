/*
 * List adapter that renders one row per CarSolution, showing the agency logo or name, pickup
 * location, distance and prices. The constructor resolves per-agency banner drawables and agency
 * names once, loads fonts, and caches strings, sizes and colours. getView reuses rows through a
 * ViewHolder stored as the row tag and fills each field from the solution at that position. The
 * solutions list is the caller's own object and is read directly on every call.
 */
package com.fenlario.cars.results.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.details.PickupLocation;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsResultsByRentalLocationListViewAdapter extends BaseAdapter {


    /**
     * View holder for a list item.
     */
    private class ViewHolder {
        ImageView logoImage;
        TextView logoText;
        TextView addressView;
        TextView locationIconView;
        TextView distanceView;
        TextView cityCenterView;
        TextView priceFromView;
        TextView totalPriceView;
        TextView pricePerDayView;
        /**
         * Width limit for the daily price text. createViewHolder reads it from a dimension
         * resource, and getView uses it to shrink long prices.
         */
        float priceContainerWidth;
    }

    /**
     * Platform line separator, used to split a street address over two lines.
     */
    private static final String lineSeparator = System.getProperty("line.separator");

    private LayoutInflater inflater = null;

    private final Activity activity;
    private final List<CarSolution> solutions;
    /**
     * Maps agency code to banner drawable. Agencies without a matching drawable resource are
     * absent, which makes getView fall back to agencyNames.
     */
    private final Map<String, Drawable> vendorBanners;
    private final Map<String, String> agencyNames;
    private final Map<String, String> airportNames;
    /**
     * Opacity codes are compared with equalsIgnoreCase, so lower-case o and n match as well.
     */
    private final String opaqueCode = "O";
    private final String nonOpaqueCode = "N";

    private final int currencySymbolTextSize;
    private final int pricePerDayTextSize;
    private final Typeface fenlarioTypeface;
    private final Typeface lightTypeface;
    private final Typeface mediumTypeface;
    private final Typeface regularTypeface;
    private String locationPinIcon;
    private String planeIcon;

    private ViewUtils viewUtils;
    private LocaleUtils localeUtils;

    private boolean currentLocation;

    private final String totalText;
    private final String milesText;

    private final int hotRateColor;
    private final int retailColor;

    private Drawable hotRateBanner;

    /**
     * Constructor for CarsResultsByRentalLocationListViewAdapter.
     *
     * @param activity        The activity for the fragment
     * @param solutions       The car solutions to show.
     * @param rentalAgencies  The rental agencies for these results.
     * @param airportNames    Map of airport codes to airport names
     */
    public CarsResultsByRentalLocationListViewAdapter(final Activity activity,
                                    final List<CarSolution> solutions,
                                    final List<RentalAgencies> rentalAgencies,
                                    final Map<String, String> airportNames,
                                    final ViewUtils viewUtils,
                                    final LocaleUtils localeUtils,
                                    final boolean currentLocation
    ) {
        this.activity = activity;
        this.solutions = solutions;
        this.currentLocation = currentLocation;

        // Both maps are keyed by agency code, and both loops iterate rentalAgencies, so it must
        // not be null.
        vendorBanners = loadVendorBanners(rentalAgencies);
        agencyNames = buildAgencyNames(rentalAgencies);
        this.airportNames = airportNames;

        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        fenlarioTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/fenlario.ttf");
        mediumTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
        lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");

        // Icon glyphs from string resources, drawn with fenlarioTypeface in getView.
        locationPinIcon = activity.getString(R.string.location_pin);
        planeIcon = activity.getString(R.string.plane);

        // Cache these size and color values.
        pricePerDayTextSize = (int) this.activity.getResources().getDimension(R.dimen.cars_price_per_day_text_size);
        currencySymbolTextSize = (int) this.activity.getResources().getDimension(R.dimen.cars_results_currency_symbol_text_size);
        this.viewUtils = viewUtils;
        this.localeUtils = localeUtils;
        totalText = this.activity.getResources().getString(R.string.cars_total_text);
        milesText = this.activity.getResources().getString(R.string.cars_miles_text);
        hotRateColor = this.activity.getResources().getColor(R.color.cars_price_per_day_hot_rate_text_color);
        retailColor = this.activity.getResources().getColor(R.color.cars_price_per_day_retail_text_color);
        // One banner shared by all opaque rows, whatever their agency.
        hotRateBanner = this.activity.getResources().getDrawable(R.drawable.car_hotrate_banner);
    }

    @Override
    public int getCount() {
        // Counts the same list the fragment holds, so it reads zero once the fragment clears that
        // list.
        return solutions.size();
    }

    @Override
    public Object getItem(int position) {
        return solutions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id does not follow a solution if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View view = convertView;

        // A fresh row gets its ViewHolder as its tag, and a recycled row reuses the one stored
        // there, so the view lookups run only once per row view.
        if (view == null) {
            view = inflater.inflate(R.layout.cars_results_by_rental_location_list_view_item, null);
            vh = createViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        CarSolution data = solutions.get(position);

        // Set the vendor banner image.
        if (data.getOpacityCode().equalsIgnoreCase(opaqueCode)) {
            // Hot rate solutions use the hot rate banner.
            vh.logoImage.setVisibility(View.VISIBLE);
            vh.logoText.setVisibility(View.GONE);
            vh.logoImage.setImageDrawable(hotRateBanner);

            // Set the color for the price for this vendor
            vh.pricePerDayView.setTextColor(hotRateColor);
        }
        else if (data.getOpacityCode().equalsIgnoreCase(nonOpaqueCode)) {
            //see if we have a banner for this agency
            Drawable banner = vendorBanners.get(data.getRentalAgencyCode());
            // Agencies with no banner drawable show their name as text instead, looked up in
            // agencyNames by code.
            if (banner != null) {
                vh.logoImage.setVisibility(View.VISIBLE);
                vh.logoText.setVisibility(View.GONE);
                vh.logoImage.setImageDrawable(banner);
            } 
            //no banner, use text
            else {
                vh.logoImage.setVisibility(View.GONE);
                vh.logoText.setVisibility(View.VISIBLE);
                vh.logoText.setText(agencyNames.get(data.getRentalAgencyCode()));
            }

            vh.pricePerDayView.setTextColor(retailColor);
        }

        // Set the vender info: Address, city center distance, price per day with font, rental rate.
        PickupLocation pl = data.getPickupLocation();
        String address;
        // Airport pickups show the plane icon and the airport name from airportNames. Other
        // pickups show the pin icon and a two-line street address.
        if (pl.getAirportCode() != null) {
            setTextWithFont(vh.locationIconView, planeIcon, fenlarioTypeface);
            address = airportNames.get(pl.getAirportCode());
        } else {
            setTextWithFont(vh.locationIconView, locationPinIcon, fenlarioTypeface);
            address = viewUtils.joinAddressParts(pl.getAddress().getAddressLine1(), null, null) 
                    + lineSeparator
                    + viewUtils.joinAddressParts(null, pl.getAddress().getCity(), pl.getAddress().getState())
                    + " " + pl.getAddress().getPostalCode();
        }
        setTextWithFont(vh.addressView, address, lightTypeface);

        // The city-centre view is always hidden in this list.
        vh.cityCenterView.setVisibility(View.GONE);

        // Set the distance from the search address.
        String distanceFromText = String.format("%.1f%s", data.getPickupLocation().getDistanceFromAddress(), milesText);
        setTextWithFont(vh.distanceView, distanceFromText, mediumTypeface);


        // Show the daily rate, scaled down to fit the price container.
        int pxPricePerDayTextSize = pricePerDayTextSize;
        int pxCurrencySymbolTextSize = currencySymbolTextSize;
        // The large price shows the daily rate; the total for the rental period is shown
        // separately below.
        float chargeAmount = data.getCarSummaryOfCharges().getDailyRate();  // show the daily rate
        
        String priceAsText = localeUtils.formatPrice(chargeAmount);
        
        // set the size of the price text so that we can meassure the length
        vh.pricePerDayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxPricePerDayTextSize);
        
        // Size the price string in the price-per-day field so that it doesn't overlap with the total price field.
        // Reduce the daily price (and currency symbol) text sizes proportionately to the size of the price field
        float priceWidth = vh.pricePerDayView.getPaint().measureText(" " + priceAsText);
        // When the price is at least as wide as the container, both sizes shrink by the same
        // ratio. A 250 px wide price in a 200 px container gives 0.8, so a 40 px price size
        // becomes 32 and a 20 px currency size becomes 16. The int casts round down.
        if (priceWidth >= vh.priceContainerWidth) {
            float containerSizeDiff = vh.priceContainerWidth / priceWidth;
            pxPricePerDayTextSize = (int)(pxPricePerDayTextSize * containerSizeDiff);
            pxCurrencySymbolTextSize = (int)((vh.priceContainerWidth / priceWidth) * pxCurrencySymbolTextSize);
        }
        
        // Set the size of the pricePerDay text
        vh.pricePerDayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxPricePerDayTextSize);

        // Format the price.
        vh.pricePerDayView.setText(
                viewUtils.buildSpannableText(activity.getApplicationContext(),
                        priceAsText,
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                        pxPricePerDayTextSize,
                        pxCurrencySymbolTextSize));

        // Set the rental period total amount.
        String totalPriceAsText = localeUtils.formatPrice(data.getCarSummaryOfCharges().getTotal());
        // The total price text is the formatted total directly followed by totalText.
        String totalPriceString = String.format("%s%s", totalPriceAsText, totalText);
        setTextWithFont(vh.totalPriceView, totalPriceString, regularTypeface);

        return view;
    }

    /**
     * Utility method to set the text and font of a text view.
     *
     * @param textView The text view to be transformed.
     * @param text     The text to be rendered.
     * @param typeface The typeface to be used.
     */
    private void setTextWithFont(TextView textView, String text, Typeface typeface) {
        textView.setText(text);
        textView.setTypeface(typeface);
    }

    private ViewHolder createViewHolder(View view) {
        ViewHolder vh = new ViewHolder();
        vh.logoImage = (ImageView) view.findViewById(R.id.cars_results_by_rental_location_rental_agency_logo_image);
        vh.logoText = (TextView) view.findViewById(R.id.cars_results_by_rental_location_rental_agency_logo_textview);
        vh.addressView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_address);
        vh.locationIconView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_distance_icon);
        vh.distanceView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_distance_from_address_value);
        vh.pricePerDayView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_price_per_day);
        vh.totalPriceView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_total_price);
        // Every holder gets the same value; it comes from a fixed dimension resource, not from
        // measuring this row's view.
        vh.priceContainerWidth = activity.getResources().getDimension(R.dimen.cars_results_price_information_container_width);
        vh.cityCenterView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_distance_from_city_center_text_view);
        vh.priceFromView = (TextView) view.findViewById(R.id.cars_results_by_rental_location_price_from_text_view);

        return vh;
    }

    /**
     * Load in the vendor drawables.
     *
     * @return A hash map with the vendor drawables.
     */
    private Map<String, Drawable> loadVendorBanners(List<RentalAgencies> rentalAgencies) {
        Map<String, Drawable> banners = new HashMap<>();
        Resources res = activity.getResources();
        String pkgName = activity.getPackageName();

        for (RentalAgencies agency : rentalAgencies) {
            // Looks up a drawable named car_vendor_banner_ plus the lower-cased agency name.
            // getIdentifier returns 0 when no such resource exists, and that agency is then
            // skipped.
            int resId = res.getIdentifier(String.format("car_vendor_banner_%s", agency.getName().toLowerCase()), "drawable", pkgName);
            if (resId != 0) {
                banners.put(agency.getCode(), res.getDrawable(resId));
            }
        }

        return banners;
    }

    private Map<String, String> buildAgencyNames (List<RentalAgencies> rentalAgencies) {
        Map<String, String> agencyNames = new HashMap<>();
        for (RentalAgencies agency : rentalAgencies) {
            // A code that appears twice keeps the name from its last occurrence.
            agencyNames.put(agency.getCode(), agency.getName());
        }

        return agencyNames;
    }
}
