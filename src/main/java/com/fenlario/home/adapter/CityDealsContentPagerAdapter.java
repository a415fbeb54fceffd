/*
 * Binds a list of city deals to ViewPager pages, one inflated card per deal with a photo, a title
 * and a subtitle whose per-night suffix gets its own font and size. Tapping a hotel card records
 * the city for analytics, works out check-in and check-out dates from the deal type, and asks the
 * home page navigator to open hotel results. instantiateItem builds a fresh view each time and
 * adds it to the container, and destroyItem removes it.
 */
package com.fenlario.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.style.CustomTypefaceSpan;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.cards.R;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The context passed in must also implement IHomePageNavigator, because the click handler casts it
 * to read the active fragment's analytics app state.
 */
public class CityDealsContentPagerAdapter extends PagerAdapter
{
    Context mContext;
    LayoutInflater mLayoutInflater;
    List<HomePageConfiguration.CityDeal> mCityDealsList;
    private HwImageLoader mImageLoader;
    private IHwOmnitureHelper mTrackingHelper;
    private IHomePageNavigator mHomePageNavigator;
    /**
     * Only the first occurrence of this suffix in a subtitle is restyled.
     */
    private static final String PER_NIGHT_TEXT = "/nt";

    public CityDealsContentPagerAdapter(Context context, List<HomePageConfiguration.CityDeal> cityDealsList, HwImageLoader imageLoader, IHomePageNavigator homePageNavigator, IHwOmnitureHelper trackingHelper)
    {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCityDealsList = cityDealsList;
        mImageLoader = imageLoader;
        mTrackingHelper = trackingHelper;
        mHomePageNavigator = homePageNavigator;
    }


    @Override
    public int getCount()
    {
        // A null list yields zero pages instead of failing.
        return mCityDealsList != null? mCityDealsList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The key returned by instantiateItem is the inflated view itself, so this is an identity
        // check; the cast expects the layout root to be a CardView.
        return view == (CardView) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The pager keeps position within 0 to getCount()-1, but the element may be null, which
        // leaves the card unbound and its clicks ignored.
        final HomePageConfiguration.CityDeal cityDeal = mCityDealsList.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.city_deal_page_item, container, false);

        itemView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if(HwViewUtils.shouldAllowClickEvent())
                {
                    // Only deals whose vertical is H, ignoring case, start a hotel search;
                    // vertical and type must be non-null here.
                    if (mContext != null && cityDeal != null && cityDeal.vertical.equalsIgnoreCase("H"))
                    {
                        if(cityDeal.location != null && !cityDeal.location.isEmpty())
                        {
                            // The key keeps the text before the first comma, lower-cased, with
                            // dots dropped and spaces turned into hyphens, e.g. St. Louis, MO
                            // becomes st-louis.
                            String cityDealName = cityDeal.location.split(",")[0].toLowerCase(Locale.getDefault()).replace(".", "").replace(" ", "-");
                            //Track the selected city deal
                            mTrackingHelper.setEvar(mContext, 12, ((IHomePageNavigator) mContext).getActiveFragmentOmnitureAppState() + ":city-deals:" + cityDealName);
                        }

                        Date checkIn = new Date();
                        Date checkOut;

                        // A TONIGHT deal books one night from now; every other type goes to the
                        // weekend branch.
                        if(cityDeal.type.equalsIgnoreCase("TONIGHT"))
                        {
                            Calendar c = Calendar.getInstance();
                            c.setTime(checkIn);
                            c.add(Calendar.DAY_OF_YEAR, 1);
                            checkOut = c.getTime();
                        }
                        else
                        {
                            //Weekend deal: Saturday night when today is Saturday, otherwise the coming Friday to Sunday
                            Calendar cal = Calendar.getInstance();
                            // Calendar numbers days from Sunday=1 to Saturday=7, and the offset
                            // below relies on this.
                            if(cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                            {
                                checkIn = cal.getTime();
                                cal.add(Calendar.DATE,1);
                                checkOut = cal.getTime();
                            }
                            else
                            {
                                // 6 minus the weekday lands on Friday: Monday (2) adds 4, Sunday
                                // (1) adds 5, Friday (6) adds 0 so check-in is today; two more
                                // days gives the Sunday check-out.
                                cal.add(Calendar.DATE,6-(cal.get(Calendar.DAY_OF_WEEK)));
                                checkIn = cal.getTime();
                                cal.add(Calendar.DATE,2);
                                checkOut = cal.getTime();


                            }
                        }

                        // With search criteria the location goes in the second argument along with
                        // adults, children and rooms; otherwise the four-argument overload gets
                        // the location first.
                        if (cityDeal.hotelSearchCriteria != null)
                            mHomePageNavigator.launchHotelResultsActivity(null, cityDeal.location, checkIn, checkOut, cityDeal.hotelSearchCriteria.adults, cityDeal.hotelSearchCriteria.children, cityDeal.hotelSearchCriteria.rooms);
                        else
                            mHomePageNavigator.launchHotelResultsActivity(cityDeal.location, null, checkIn, checkOut);

                    }
                }
            }
        });
        if(cityDeal != null)
        {
            HomePageNetworkImageView cityDealImage = (HomePageNetworkImageView)itemView.findViewById(R.id.cityDealImage);

            // The URL used is photos[0], so each bound deal needs at least one photo, or the call
            // throws before the title is set.
            cityDealImage.setLoadingImageResId(R.drawable.loading_dots);
            cityDealImage.setErrorImageResId(R.drawable.transparent_home_module_default);
            cityDealImage.setTransparentLayer(itemView.findViewById(R.id.transparent_layer));

            //Load the city deal image
            cityDealImage.setImageUrl(cityDeal.photos[0], mImageLoader);

            HwTextView cityDealTitle = (HwTextView)itemView.findViewById(R.id.cityDealtitle);
            // A missing or empty title leaves the layout's text and gives the image no content
            // description.
            if(cityDeal.title != null && !cityDeal.title.isEmpty())
            {
                cityDealTitle.setText(cityDeal.title);
                cityDealImage.setContentDescription(cityDeal.title);
            }

            HwTextView cityDealSubTitle = (HwTextView)itemView.findViewById(R.id.cityDealsubTitle);
            if(cityDeal.subTitle != null && !cityDeal.subTitle.isEmpty())
            {
                String subTitleText = cityDeal.subTitle;

                // Create a spannable from the subtitle
                SpannableString spannable = new SpannableString(subTitleText);
                // For a subtitle such as $99/nt the suffix starts at index 3, so both spans cover
                // 3 to 6, end exclusive; if it is absent indexOf gives -1 and no span is set.
                int perNightTextIndexOffset = subTitleText.indexOf(PER_NIGHT_TEXT);
                int applyTypeFaceTextStartIndex = perNightTextIndexOffset;
                int applyTypeFaceTextLastIndex = perNightTextIndexOffset + PER_NIGHT_TEXT.length();
                //Apply typeFace to per nigh text
                if (perNightTextIndexOffset >= 0)
                {
                    spannable.setSpan(new CustomTypefaceSpan(FontUtils.getTypeface(mContext, "Lato-Regular")), applyTypeFaceTextStartIndex, applyTypeFaceTextLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int textSize = mContext.getResources().getDimensionPixelSize(R.dimen.city_deal_subtitle_per_nighttext_size);
                    spannable.setSpan(new AbsoluteSizeSpan(textSize), applyTypeFaceTextStartIndex, applyTypeFaceTextLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                cityDealSubTitle.setText(spannable);
            }
        }
        // PagerAdapter requires the view to be added here; the returned view is the key later
        // matched in isViewFromObject and removed in destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((CardView) object);
    }

}
