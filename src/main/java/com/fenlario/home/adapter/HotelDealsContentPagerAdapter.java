/*
 * Fills a ViewPager with hotel deal cards showing the city behind a hotel logo, the discount, the
 * nightly price and a star rating. Tapping a card records its position for analytics and takes
 * check-in and check-out from the deal's search info, parsed with a format held in resources,
 * falling back to one night from now. It then asks the home page navigator to open hotel results
 * with the deal hash and default occupancy. Views made in instantiateItem serve as their own page
 * keys until destroyItem removes them.
 */
package com.fenlario.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.cards.R;
import com.fenlario.hotel.api.response.deals.DealPayLoad;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The context must also implement IHomePageNavigator, since the click handler casts it to read the
 * active app state for tracking.
 */
public class HotelDealsContentPagerAdapter extends PagerAdapter
{
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<DealPayLoad> mDealPayLoads;
    private IHwOmnitureHelper mTrackingHelper;
    private IHomePageNavigator mHomePageNavigator;
    private static final String PER_NIGHT_TEXT = "per night";

    public HotelDealsContentPagerAdapter(Context context, List<DealPayLoad> dealPayLoads, IHomePageNavigator homePageNavigator, IHwOmnitureHelper trackingHelper)
    {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDealPayLoads = dealPayLoads;
        mTrackingHelper = trackingHelper;
        mHomePageNavigator = homePageNavigator;
    }


    @Override
    public int getCount()
    {
        return mDealPayLoads != null ? mDealPayLoads.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Pages are keyed by their own view, so a reference comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        final DealPayLoad dealPayLoad = mDealPayLoads.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.hotel_deal_item_view, container, false);
        // With no payload or no context the card is still added, but nothing is bound to it.
        if (dealPayLoad != null && mContext != null)
        {
            HwTextView hotelDealSolutionName = (HwTextView) itemView.findViewById(R.id.hotelDealSolutionName);
            if (dealPayLoad.getCityName() != null && !dealPayLoad.getCityName().isEmpty())
            {
               setHotelDealSolutionName(dealPayLoad.getCityName(), hotelDealSolutionName);
            }

            HwTextView percentOff = (HwTextView) itemView.findViewById(R.id.percentOff);
            // The discount is truncated to an int for the format string, so 25.9 shows as 25; zero
            // or less hides the badge.
            if (dealPayLoad.getDiscountPercentage() > 0)
            {
                percentOff.setText(mContext.getResources().getString(R.string.percent_off_text, (int) dealPayLoad.getDiscountPercentage()));
            }
            else
            {
                percentOff.setVisibility(View.GONE);
            }

            HwTextView hotelDealDisplayPrice = (HwTextView) itemView.findViewById(R.id.hotelDealDisplayPrice);
            // The price is truncated the same way, e.g. 129.99 shows as 129; getCharges must be
            // non-null.
            hotelDealDisplayPrice.setText(mContext.getResources().getString(R.string.hoel_deals_price_per_night_text, (int)dealPayLoad.getCharges().getDisplayPrice()));

            HwTextView perNightText = (HwTextView) itemView.findViewById(R.id.perNightText);
            perNightText.setText(mContext.getResources().getString(R.string.hoel_deals_per_night_text));

            ImageView hotelStarRatingView = (ImageView) itemView.findViewById(R.id.hotelDealsStarRating);
            HotelViewUtils.setStarRatingForView(hotelStarRatingView,R.id.hotelDealsStarRating, dealPayLoad.getStarRating());
        }
        itemView.setOnClickListener(view ->
        {
            if (HwViewUtils.shouldAllowClickEvent())
            {
                if (mContext != null && mDealPayLoads != null && mDealPayLoads.size() > 0)
                {
                    if (dealPayLoad != null && dealPayLoad.getCityName() != null && !dealPayLoad.getCityName().isEmpty())
                    {
                        // Tracking names the card by its zero-based pager position, not its city,
                        // and is skipped when the city name is missing.
                        mTrackingHelper.setEvar(mContext, 12, ((IHomePageNavigator) mContext).getActiveFragmentOmnitureAppState() + ":module:deals:card:" + position);
                    }

                    // Locale.US keeps date parsing independent of the device language; a new
                    // formatter is built on every click.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(mContext.getString(R.string.deals_api_date_format), Locale.US);
                    Date checkInDate = null;
                    Date checkOutDate = null;
                    try
                    {
                        // Dates are parsed only when start and end are both present; a parse
                        // failure is printed and leaves the unparsed date null, so if the start
                        // parses but the end fails, the fallback below replaces both.
                        if (dealPayLoad.getDealSearchInfo() != null && dealPayLoad.getDealSearchInfo().getStart() != null && dealPayLoad.getDealSearchInfo().getEnd() != null)
                        {
                            checkInDate = dateFormat.parse(dealPayLoad.getDealSearchInfo().getStart());
                            checkOutDate = dateFormat.parse(dealPayLoad.getDealSearchInfo().getEnd());
                        }
                    }
                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }

                    //Without deal dates default to one night starting today
                    if (checkOutDate == null || checkInDate == null)
                    {
                        // Check-in is the current instant and check-out the same moment one day
                        // later.
                        Date currentDate = new Date();
                        checkInDate = currentDate;
                        Calendar c = Calendar.getInstance();
                        c.setTime(checkInDate);
                        c.add(Calendar.DAY_OF_YEAR, 1);
                        checkOutDate = c.getTime();
                    }
                    // A missing city name falls back to the model's default destination, and the
                    // deal hash is passed only when the search info holds one.
                    String destination = dealPayLoad.getCityName() != null ? dealPayLoad.getCityName() : HotelSearchModelDataObject.DEFAULT_DESTINATION;
                    String dealHash = (dealPayLoad != null && dealPayLoad.getDealSearchInfo() != null && dealPayLoad.getDealSearchInfo().getDealHash() != null) ? dealPayLoad.getDealSearchInfo().getDealHash() : null;

                    // Occupancy always comes from the model defaults, whatever the deal.
                    mHomePageNavigator.launchHotelResultsActivity(dealHash, destination, checkInDate, checkOutDate, HotelSearchModelDataObject.DEFAULT_ADULTS, HotelSearchModelDataObject.DEFAULT_CHILDREN, HotelSearchModelDataObject.DEFAULT_ROOMS);
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    /**
     * Builds four spaces, the hotel_in_text string and the name, then draws the logo over the
     * first three spaces, so the fourth stays as a gap before the words.
     */
    private void setHotelDealSolutionName(String name, HwTextView hotelDealSolutionNameTextView)
    {
        if (name != null)
        {
            String hotelInCityName = "    " + mContext.getResources().getString(R.string.hotel_in_text) + name;
            SpannableString hotelSolutionName = new SpannableString(hotelInCityName);

            int width = (int) mContext.getResources().getDimension(R.dimen.hotrate_logo_width);
            int height = (int) mContext.getResources().getDimension(R.dimen.hotrate_logo_height);
            int topout = (int) mContext.getResources().getDimension(R.dimen.hotrate_logo_top);

            VectorDrawableCompat hotelLogo = VectorDrawableCompat.create(mContext.getResources(), R.drawable.ic_hotrate_hotel_logo, null);
            // Bounds are shifted up by topout against the baseline: with width 40, height 20 and
            // top 4 they run from 0,-4 to 40,16.
            hotelLogo.setBounds(0, -topout, width, height - topout);
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at index 0 would fall under the logo,
            // while text inserted at index 3 would not.
            hotelSolutionName.setSpan(new ImageSpan(hotelLogo, DynamicDrawableSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hotelDealSolutionNameTextView.setText(hotelSolutionName);
        }
    }
}
