/*
 * Turns a list of hotel solutions into result rows for a list view. The constructor loads strings,
 * drawables, a color and fonts from the activity once, so getView only reads fields. getView
 * reuses recycled rows through a ViewHolder kept in the view's tag and calls small bind helpers
 * for the deal banner, nightfall deal and recommendation. Each bind step sets both the shown and
 * the hidden state, since a recycled row still carries whatever the previous hotel set. The logger
 * field is filled by the separate inject adapter, not by the constructor.
 */
package com.fenlario.hotels.results.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelSolution;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HotelResultsListViewAdapter extends BaseAdapter {
    /**
     * Set by the inject adapter's a(object) after construction, so it is still null inside the
     * constructor.
     */
    @Inject
    protected Logger logger;

    private LayoutInflater inflater = null;
    private final Activity activity;
    /**
     * Kept as the list passed in; getCount, getItem and getView read it on each call.
     */
    private final List<HotelSolution> solutions;

    private final String freeOffText;
    private final String thumbsUpText;
    private final String locationPinText;
    private final String nightfallIconText;
    private final String nightfallText;
    private final String oneFreebieFormat;
    private final String twoFreebiesFormat;
    private final String threeFreebiesFormat;
    private final Drawable star10Drawable;
    private final Drawable star15Drawable;
    private final Drawable star20Drawable;
    private final Drawable star25Drawable;
    private final Drawable star30Drawable;
    private final Drawable star35Drawable;
    private final Drawable star40Drawable;
    private final Drawable star45Drawable;
    private final Drawable star50Drawable;
    private final String usDealText;
    private final int darkGrayColor;
    private final Typeface fenlarioTypeface;
    private final Typeface mediumTypeface;
    private final Typeface lightTypeface;
    /**
     * Both must be non-null for the deal banner to show.
     */
    private Date startDate;
    private Date endDate;
    private ViewUtils viewUtils;
    private LocaleUtils localeUtils;
    private HotelSolutionUtils solutionUtils;



    /**
     * Reads every resource and font once per adapter, so getView never repeats these lookups.
     */
    public HotelResultsListViewAdapter(Activity activity, List<HotelSolution> searchResults, ViewUtils viewUtils, HotelSolutionUtils solutionUtils, LocaleUtils localeUtils, Date startDate, Date endDate) {
        this.activity = activity;
        solutions = searchResults;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        freeOffText = activity.getString(R.string.strip_free_off);
        thumbsUpText = activity.getString(R.string.thumbs_up);
        locationPinText = activity.getString(R.string.location_pin);
        nightfallIconText = activity.getString(R.string.nightfall_icon);
        nightfallText = activity.getString(R.string.nightfall_text);
        oneFreebieFormat = activity.getString(R.string.one_freebie_format);
        twoFreebiesFormat = activity.getString(R.string.two_freebies_format);
        threeFreebiesFormat = activity.getString(R.string.three_freebies_format);
        star10Drawable = activity.getResources().getDrawable(R.drawable.star_rating1_0);
        star15Drawable = activity.getResources().getDrawable(R.drawable.star_rating1_5);
        star20Drawable = activity.getResources().getDrawable(R.drawable.star_rating2_0);
        star25Drawable = activity.getResources().getDrawable(R.drawable.star_rating2_5);
        star30Drawable = activity.getResources().getDrawable(R.drawable.star_rating3_0);
        star35Drawable = activity.getResources().getDrawable(R.drawable.star_rating3_5);
        star40Drawable = activity.getResources().getDrawable(R.drawable.star_rating4_0);
        star45Drawable = activity.getResources().getDrawable(R.drawable.star_rating4_5);
        star50Drawable = activity.getResources().getDrawable(R.drawable.star_rating5_0);
        usDealText = activity.getResources().getString(R.string.results_list_item_deal_text_us);
        darkGrayColor = activity.getResources().getColor(R.color.fenlario_dark_gray_color);
        fenlarioTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/fenlario.ttf");
        mediumTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
        lightTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        this.startDate = startDate;
        this.endDate = endDate;
        this.viewUtils = viewUtils;
        this.localeUtils = localeUtils;
        this.solutionUtils = solutionUtils;
    }

    @Override
    public int getCount() {
        return solutions.size();
    }

    @Override
    public Object getItem(int position) {
        return solutions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A fresh row gets a holder stored in its tag, and a recycled row reads that holder back,
        // which avoids repeated findViewById calls.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.hotel_results_list_item, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        HotelSolution solution = solutions.get(position);

        bindDealBanner(solution, holder);

        String neighborhoodName = solution.getSolutionName();
        setTextWithFont(holder.neighborhoodName, neighborhoodName, mediumTypeface);

        bindNightfall(solution, holder);

        String amenitiesText = buildAmenitiesText(solution.getHotelAmenityList());
        // Set even when empty; the check below then hides the line for hotels without freebies and
        // shows it again when the row is recycled for one that has them.
        setTextWithFont(holder.amenitiesText, amenitiesText, lightTypeface);

        // hide amenities if none are available
        if(amenitiesText.length() == 0)
        {
            holder.amenitiesText.setVisibility(View.GONE);
        }
        else
        {
            holder.amenitiesText.setVisibility(View.VISIBLE);
        }

        // The pin and the distance text are shown only for non-null, non-empty distance info and
        // are hidden otherwise.
        if (solution.getDistanceInfo() != null && !solution.getDistanceInfo().isEmpty())
        {
            holder.locationPin.setVisibility(View.VISIBLE);
            holder.distanceText.setVisibility(View.VISIBLE);
            setTextWithFont(holder.locationPin, locationPinText, fenlarioTypeface);
            setTextWithFont(holder.distanceText, solution.getDistanceInfo(), mediumTypeface);
        }
        else
        {
            holder.locationPin.setVisibility(View.GONE);
            holder.distanceText.setVisibility(View.GONE);
        }

        bindRecommendation(solution, holder);

        // Average nightly price truncated to whole units, e.g. 129.99 becomes 129, before locale
        // formatting.
        int price = (int) solution.getCharges().getAveragePricePerNight();
        String priceText = localeUtils.formatIntPrice(price);
        // Calculate a reasonable text size that fits within our lane.
        int textSize = (int) activity.getResources().getDimension(R.dimen.results_price_per_night_text_size);
        // The size is reset to the dimension on every bind, because a recycled row may still carry
        // a size shrunk for a longer price.
        holder.pricePerNightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        float priceTextLen = holder.pricePerNightText.getPaint().measureText(" " + priceText);
        // Shrinks the size in proportion to the overflow: e.g. a base of 40 px, measured at 300 px
        // against a price width of 240 px, gives a ratio of 0.8 and a size of 32 px. The measure
        // includes a leading space that the text set below does not have.
        if(priceTextLen >= holder.priceWidth){
            float xRatio = ((float)holder.priceWidth)/priceTextLen;
            textSize = (int)(((float)textSize) * xRatio);
            holder.pricePerNightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        }
        holder.pricePerNightText.setText(priceText);



        // show/hide struck-through price

        int strikeThruPrice = (int) solution.getCharges().getStrikeThruPrice();

        // A strike-through price of zero or less hides the old-price line and blanks its text.
        if (strikeThruPrice > 0)
        {
            holder.strikethroughPriceText.setVisibility(View.VISIBLE);
            // When the savings variable is 2, the line shows a percent such as 25% off instead of
            // the old price.
            if(LeanPlumVariables.SAVINGS_TREATMENT_VT == 2) {
                int savings = solutionUtils.getSavingsPercent(solution);
                holder.strikethroughPriceText.setText(String.valueOf(savings) + "% off");
            }else {
                priceText = localeUtils.formatIntPrice(strikeThruPrice);

                holder.strikethroughPriceText.setText(priceText);  

                // Adds the strike-through flag to the existing paint flags rather than replacing
                // them.
                holder.strikethroughPriceText.setPaintFlags(holder.strikethroughPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        else
        {
            holder.strikethroughPriceText.setVisibility(View.GONE);
            holder.strikethroughPriceText.setText("");
        }

        // The star rating image is set by viewUtils from the raw rating value.
        viewUtils.setStarRating(holder.starRatingView,
                                R.id.hotel_results_star_rating,
                                solution.getStarRating());

        return convertView;
    }

    private void setTextWithFont(TextView textView, String text, Typeface typeface)
    {
        textView.setText(text);
        textView.setTypeface(typeface);
    }

    private ViewHolder createHolder(View view)
    {
        ViewHolder holder = new ViewHolder();
        holder.container = (RelativeLayout)view.findViewById(R.id.hotel_result_item_container);
        holder.dealText = (TextView)view.findViewById(R.id.hotel_results_deal_text);
        holder.separator = view.findViewById(R.id.hotel_results_separator);
        holder.neighborhoodName = (TextView)view.findViewById(R.id.hotel_results_neighborhood_name);
        holder.amenitiesText = (TextView)view.findViewById(R.id.hotel_results_amenities);
        holder.locationPin = (TextView)view.findViewById(R.id.results_location_pin);
        holder.distanceText = (TextView)view.findViewById(R.id.results_distance_text);
        holder.percentRecommendText = (TextView)view.findViewById(R.id.percent_recommend_text);
        holder.thumbsUpView = (TextView)view.findViewById(R.id.recommend_thumbs_up);
        holder.pricePerNightText = (TextView)view.findViewById(R.id.hotel_results_price_per_night);
        // Read as a float in pixels once per row; getView compares the measured price text against
        // it.
        holder.priceWidth = activity.getResources().getDimension(R.dimen.results_price_layout_width);
        holder.pricePadding = (int) activity.getResources().getDimension(R.dimen.results_price_padding_adjustment);
        holder.priceContainer = (RelativeLayout)view.findViewById(R.id.hotel_results_price);
        holder.strikethroughPriceText = (TextView)view.findViewById(R.id.hotel_results_strikethrough_price);
        holder.starRatingView = (ImageView)view.findViewById(R.id.hotel_results_star_rating);
        holder.nightfallContainer = (RelativeLayout)view.findViewById(R.id.hotel_results_nightfall_deal);
        holder.nightfallIconView = (TextView)view.findViewById(R.id.nightfall_icon);
        holder.nightfallTextView = (TextView)view.findViewById(R.id.nightfall_text);

        return holder;
    }

    private void bindDealBanner(HotelSolution solution, ViewHolder holder)
    {
        // The banner needs the deal flag and both dates; otherwise the row gets the plain selector
        // background, and the banner text and separator are hidden.
        if (solution.isDeal() && startDate != null && endDate != null)
        {
            holder.dealText.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
            holder.container.setBackgroundResource(R.drawable.hotel_results_deal_list_selector);

            // The deal format receives the start date three times and then the end date three
            // times, in that order.
            setTextWithFont(holder.dealText, String.format(usDealText, startDate,startDate, startDate, endDate, endDate, endDate), mediumTypeface);
        }
        else
        {
            holder.container.setBackgroundResource(R.drawable.hotel_results_list_selector);
            holder.dealText.setText("");
            holder.dealText.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        }
    }

    private void bindNightfall(HotelSolution solution, ViewHolder holder)
    {
        // Shown only for nightfall deals; the else branch hides the container again on recycled
        // rows.
        if (solution.isNightFallDeal())
        {
            holder.nightfallContainer.setVisibility(View.VISIBLE);
            setTextWithFont(holder.nightfallIconView, nightfallIconText, fenlarioTypeface);
            setTextWithFont(holder.nightfallTextView, nightfallText, mediumTypeface);
        }
        else
        {
            holder.nightfallContainer.setVisibility(View.GONE);
        }
    }

    private void bindRecommendation(HotelSolution solution, ViewHolder holder)
    {
        //hide % rating and thumbs up if no ratings
        int averagePercentRecommend = solution.getAveragePercentageRecommend();

        // E.g. 87 shows as 87% beside the thumbs-up glyph in the bundled font and dark gray color,
        // while 0 hides both views.
        if (averagePercentRecommend > 0)
        {
            holder.percentRecommendText.setVisibility(View.VISIBLE);
            holder.thumbsUpView.setVisibility(View.VISIBLE);
            holder.percentRecommendText.setText(String.format("%d%s", averagePercentRecommend, "%"));
            holder.thumbsUpView.setTypeface(fenlarioTypeface);
            holder.thumbsUpView.setText(thumbsUpText);
            holder.thumbsUpView.setTextColor(darkGrayColor);
        }
        else
        {
            holder.percentRecommendText.setVisibility(View.GONE);
            holder.thumbsUpView.setVisibility(View.GONE);
        }
    }




    private String buildAmenitiesText(List<Amenity> amenities)
    {
        // Collects the names of freebie amenities only; the list must be non-null, or the loop
        // throws a NullPointerException.
        List<String> tempArray = new ArrayList();
        String finalString = "";

        for(Amenity amenity : amenities)
        {

            if(amenity.isFreebie())
            {
                String amenityName = amenity.getName();

                // strip the leading "free off" text from the amenity name
                if (amenityName.startsWith(freeOffText)) {
                    amenityName = amenityName.substring(freeOffText.length());
                }

                // Trimmed and lowercased after any prefix is removed, e.g. a name of ' Parking'
                // becomes 'parking'.
                tempArray.add(amenityName.trim().toLowerCase());
            }
        }

        // The count picks the format: one name, two names, or three names for three or more
        // freebies, in which case only the first three are used.
        int freebies = tempArray.size();

        if(freebies > 0)
        {
            switch (freebies)
            {
                case 0:
                    finalString = "";
                    break;
                case 1:
                    finalString = String.format(oneFreebieFormat, tempArray.get(0));
                    break;
                case 2:
                    finalString = String.format(twoFreebiesFormat, tempArray.get(0), tempArray.get(1));
                    break;
                default:
                    finalString = String.format(threeFreebiesFormat, tempArray.get(0), tempArray.get(1), tempArray.get(2));
                    break;
            }
        }
        // Returns an empty string when there are no freebies, which getView uses to hide the line.
        return finalString;
    }

    /**
     * Per-row cache of the child views and the price width read in createHolder, so binding a
     * recycled row needs no lookups.
     */
    private  class ViewHolder {
        RelativeLayout container;
        TextView dealText;
        View separator;
        TextView neighborhoodName;
        TextView amenitiesText;
        TextView locationPin;
        TextView distanceText;
        TextView percentRecommendText;
        TextView thumbsUpView;
        TextView pricePerNightText;
        float priceWidth;
        int pricePadding;
        RelativeLayout priceContainer;
        TextView strikethroughPriceText;
        RelativeLayout nightfallContainer;
        TextView nightfallIconView;
        TextView nightfallTextView;
        ImageView starRatingView;
    }

}
