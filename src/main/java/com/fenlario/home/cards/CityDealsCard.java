/*
 * Builds a home-page card that shows the configured city deals as a horizontally swiped pager with
 * one dot indicator per deal. After the constructor inflates the layout, init must supply the
 * image loader, tracking helper and navigator, because createModuleUI hands all three to the pager
 * adapter and the tracking methods use the helper without a null check. createModuleUI takes the
 * deal list from the inherited page configuration and builds the pager, title, indicators and
 * adapter only when that list is non-empty. A page-change listener keeps the indicator row in step
 * with the visible page and sends one swipe tracking call per selection.
 */
package com.fenlario.home.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.view.HwTextView;
import com.fenlario.home.adapter.CityDealsContentPagerAdapter;
import com.fenlario.home.api.IHomePageNavigator;
import com.fenlario.home.dataObjects.HomePageConfiguration;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.util.List;

public class CityDealsCard extends HwCardView<Object> {

    public static final CardType TYPE = CardType.CITY_DEALS_CARD;

    /**
     * This field, mTrackingHelper and mHomePageNavigator are set only by init and stay null until
     * it runs.
     */
    HwImageLoader mImageLoader;
    IHwOmnitureHelper mTrackingHelper;
    private CityDealsContentPagerAdapter mPagerAdapter;
    private LinearLayout mPagerIndicatorLayout;
    IHomePageNavigator mHomePageNavigator;
    public static final String HOTEL = "H";
    public static final String TONIGHT = "TONIGHT";
    public static final String NEXT_WEEKEND = "NEXT_WEEKEND";
    /**
     * Refers to the configuration's own deal list and is assigned only when that list holds at
     * least one deal.
     */
    private List<HomePageConfiguration.CityDeal> mCityDeals;
    private ViewPager mCityDealsContentPager;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View mCityDealsLayout;

    public CityDealsCard(Context context) {
        this(context, null);
    }

    public CityDealsCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityDealsCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true makes the layout's views children of this card, so
        // later findViewById calls on the card reach the title, pager container and indicator row.
        mCityDealsLayout = mLayoutInflater.inflate(R.layout.city_deals_card_view, this, true);
    }

    public void init(HwImageLoader imageLoader, IHwOmnitureHelper trackingHelper, IHomePageNavigator homePageNavigator) {
        mImageLoader = imageLoader;
        mTrackingHelper = trackingHelper;
        mHomePageNavigator = homePageNavigator;
    }

    @Override
    public void createModuleUI() {
        super.createModuleUI();

        // Every link from the configuration down to the deal list is checked, so a missing module
        // or an empty list leaves the inflated layout with no pager and no indicators.
        if (mHomePageConfig != null && mHomePageConfig.modules != null && mHomePageConfig.modules.cityDealsModule != null &&
                mHomePageConfig.modules.cityDealsModule.cityDeals != null && mHomePageConfig.modules.cityDealsModule.cityDeals.size() > 0) {
            mCityDeals = mHomePageConfig.modules.cityDealsModule.cityDeals;
            showCityDealsContentModule();
        }
    }

    @Override
    public CardType getType() {
        return TYPE;
    }

    @Override
    public void omnitureCardViewRender() {
        // Depends on init having run, because mTrackingHelper is dereferenced directly.
        mTrackingHelper.setEvar(mContext, 60, "city-deals");
        mTrackingHelper.track(mContext);
        mTrackingHelper.clearVars(mContext);
    }

    private void showCityDealsContentModule() {
        mCityDealsContentPager = new ViewPager(mContext);
        // The pager is built in code, so it gets a generated id here; Android saves view state
        // only for views that have an id.
        mCityDealsContentPager.setId(View.generateViewId());
        // With clipToPadding off, the right padding narrows each page while the next page is still
        // drawn inside that padding, so part of the following deal shows at the edge.
        mCityDealsContentPager.setClipToPadding(false);
        mCityDealsContentPager.setPadding(0, 0, (int) getResources().getDimension(R.dimen.city_deals_view_pager_page_padding), 0);
        mCityDealsContentPager.setPageMargin((int) getResources().getDimension(R.dimen.city_deals_view_pager_page_margin));
        // Keeps about half the deals alive on each side of the current page: 6 deals give 3, and 1
        // deal gives 0, which ViewPager raises to its minimum of 1.
        mCityDealsContentPager.setOffscreenPageLimit(mCityDeals.size() / 2);
        LinearLayout mCityDealsContentPagerLayout = (LinearLayout) findViewById(R.id.cityDealsPagerContainer);
        mCityDealsContentPagerLayout.addView(mCityDealsContentPager);
        HwTextView cityDealsCityDealscardTitle = (HwTextView) findViewById(R.id.cityDealsCardTitle);
        cityDealsCityDealscardTitle.setText(mHomePageConfig.modules.cityDealsModule.title);
        // Must run after the pager exists, because it registers the page-change listener on
        // mCityDealsContentPager, and before setAdapter, so the listener is in place before any
        // page is shown.
        addPageIndicators(mCityDeals.size());
        mPagerAdapter = new CityDealsContentPagerAdapter(mContext, mCityDeals, mImageLoader, mHomePageNavigator, mTrackingHelper);
        mCityDealsContentPager.setAdapter(mPagerAdapter);
    }

    /**
     * Adds size dot views to the pagerIndicators row and draws the first one as selected to match
     * the pager's starting page 0, then listens for page changes.
     */
    public void addPageIndicators(int size) {
        mPagerIndicatorLayout = (LinearLayout) findViewById(R.id.pagerIndicators);

        // add indicators
        for (int numberOfIndicator = 0; numberOfIndicator < size; numberOfIndicator++) {
            ImageView pagerIndicator = new ImageView(mContext);
            if (numberOfIndicator == 0) {
                pagerIndicator.setImageDrawable(HwViewUtils.getDrawableCompat(mContext, R.drawable.pager_indicator_selected));
            } else {
                pagerIndicator.setImageDrawable(HwViewUtils.getDrawableCompat(mContext, R.drawable.pager_indicator_not_selected));
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot gets the same left and right pixel margins from dimension resources and no
            // vertical margin.
            lp.setMargins(getResources().getDimensionPixelSize(R.dimen.page_indicators_marign_left), 0, getResources().getDimensionPixelSize(R.dimen.page_indicators_marign_right), 0);
            mPagerIndicatorLayout.addView(pagerIndicator, lp);

        }

        mCityDealsContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each selection first repaints the dots and then sends the swipe tracking call;
                // the scroll callbacks below do nothing.
                selectPageIndicator(position);
                omnitureCityDealsContentSwipeTracking(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * select corresponding page indicator
     *
     * @param position index of the selected page
     */
    public void selectPageIndicator(int position) {
        // Loads both drawables once per call, then walks every child of the indicator row, giving
        // the selected drawable to the child whose index equals position and the other drawable to
        // the rest; for example, position 2 of 5 marks only the third dot.
        Drawable indicatorSelected = HwViewUtils.getDrawableCompat(mContext, R.drawable.pager_indicator_selected);
        Drawable indicatorNotSelected = HwViewUtils.getDrawableCompat(mContext, R.drawable.pager_indicator_not_selected);
        for (int numberOfIndicator = 0; numberOfIndicator < mPagerIndicatorLayout.getChildCount(); numberOfIndicator++) {
            if (numberOfIndicator == position) {
                ImageView currentImageviewIndicator = (ImageView) mPagerIndicatorLayout.getChildAt(numberOfIndicator);
                currentImageviewIndicator.setImageDrawable(indicatorSelected);
            } else {
                ImageView currentImageviewIndicator = (ImageView) mPagerIndicatorLayout.getChildAt(numberOfIndicator);
                currentImageviewIndicator.setImageDrawable(indicatorNotSelected);
            }
        }
    }

    private void omnitureCityDealsContentSwipeTracking(int position) {
        // Builds variable 12 from the navigator's app state plus ":city-deals:swipe-cards", so a
        // state of "home" gives "home:city-deals:swipe-cards", then tracks and clears.
        mTrackingHelper.setEvar(mContext, 12, mHomePageNavigator.getOmnitureAppState() + ":city-deals:swipe-cards");
        mTrackingHelper.track(mContext);
        mTrackingHelper.clearVars(mContext);
    }
}
