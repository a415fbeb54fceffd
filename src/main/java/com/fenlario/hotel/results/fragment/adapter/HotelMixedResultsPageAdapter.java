/*
 * Supplies the pages of a ViewPager of hotel search results, where each page wraps a RecyclerView
 * list with an empty-state view and an optional container that shows one selected hotel. The
 * constructor builds a single mixed-results page, and several methods turn that page type into an
 * index through the presenter's convertPagePosition before delegating to it. Data enters through
 * updateMixedList, which sets the sort mode, pushes solutions into the page's list adapter and
 * then notifies the pager. The pager calls getItemPosition to check the current view, so switching
 * between list, empty view and solution container makes it rebuild the page. A nested scroll
 * listener tracks scroll state, starts and stops the image loader, and reports list events to the
 * price-alert listener passed to the constructor.
 */
package com.fenlario.hotel.results.fragment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.IOnFirstItemVisibleListener;
import com.fenlario.common.api.ISponsoredAdViewDidAppearListener;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.cache.MemoryLruImageCache;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.util.FontUtils;
import com.fenlario.common.view.SlidingIconTabStrip;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.results.api.IHotelMixedResultsPresenter;
import com.fenlario.hotel.results.api.adapter.IHotelMixedResultsPageAdapter;
import com.fenlario.hotel.results.fragment.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.results.HotelMixedResultPage;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the pager adapter, the tab-strip icon provider and the adapter interface the presenter
 * uses, so one object serves the ViewPager, the tab strip and the results presenter.
 */
public class HotelMixedResultsPageAdapter extends PagerAdapter implements SlidingIconTabStrip.IconTabProvider, IHotelMixedResultsPageAdapter {

    private IHotelMixedResultsDataLayer mDataLayer;
    private IHotelMixedResultsPresenter mPresenter;
    private IHotelMixedResultsNavController mController;
    private IHwActivityHelper mActivityHelper;
    private IHwImageLoader mImageLoader;
    /**
     * Kept only for callers through the getter and setter; nothing in this class reads the
     * entries.
     */
    private Map<Long, Neighborhood> mNeighborhoods;
    /**
     * Read by every page's scroll listener on each onScrolled callback, so setting it later still
     * takes effect for pages that already exist.
     */
    private IOnFirstItemVisibleListener mOnFirstItemVisibleListener;
    /**
     * Holds exactly one page after construction and is emptied by onDestroy, after which getCount
     * returns 0 and the size-guarded methods return their defaults.
     */
    private List<HotelsPage> pages;
    private Typeface mLatoLight;

    public HotelMixedResultsPageAdapter(IHotelMixedResultsNavController controller, IHotelMixedResultsDataLayer dataLayer, IHwOmnitureHelper omnitureHelper, IHotelMixedResultsPresenter presenter, IHwActivityHelper activityHelper, IHwImageLoader baseImageLoader, Date checkInDate, Date checkOutDate, IViewDidAppearListener viewDidAppearListener, IPriceAlertListItemScrollingListener priceAlertListItemScrollingListener, ISponsoredAdViewDidAppearListener sponsoredAdViewDidAppearListener) {
        mDataLayer = dataLayer;
        mPresenter = presenter;
        mController = controller;
        mActivityHelper = activityHelper;
        mImageLoader = baseImageLoader;
        mLatoLight = FontUtils.getTypeface(mController.getActivity(), "Lato-Regular");
        pages = new ArrayList<HotelsPage>();
        // The page starts with an empty solution list, so getListOrEmptyView shows the empty state
        // until updateMixedList supplies hotels.
        pages.add(new HotelsPage(controller.getActivity(), omnitureHelper, new ArrayList<HotelSolution>(), HotelMixedResultPage.MIXED_PAGE, checkInDate, checkOutDate, viewDidAppearListener, priceAlertListItemScrollingListener, sponsoredAdViewDidAppearListener));
    }

    public void setOnFirstItemVisibleListener(IOnFirstItemVisibleListener onFirstItemVisibleListener) {
        mOnFirstItemVisibleListener = onFirstItemVisibleListener;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Returns null for a position outside the page list; otherwise the page's current root
        // view is both added and returned as the pager's key object.
        View pageView = null;
        if (position < getCount()) {
            pageView = pages.get(position).getListOrEmptyView();
            // Inserting at the page index while the container has that many children keeps child
            // order matching page order; with fewer children the view is simply appended.
            if (position < container.getChildCount()) {
                container.addView(pageView, position);
            } else {
                container.addView(pageView);
            }
        }

        return pageView;
    }

    @Override
    public int getCount() {
        return (pages != null) ? pages.size() : 0;
    }

    @Override
    public boolean isIconTabProvider(int position) {
        position = mPresenter.convertPagePosition(position);
        // Reports false for every position, and the two icon getters below return 0, so no tab
        // gets an icon.
        return false;
    }

    @Override
    public int getTabSelectedIconResId(int position) {
        position = mPresenter.convertPagePosition(position);
        return 0;
    }

    @Override
    public int getTabIconResId(int position) {
        position = mPresenter.convertPagePosition(position);
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position yields an empty title rather than null.
        String title = "";
        if (position < pages.size()) {
            title = pages.get(position).getTitle();
        }

        return title;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object from instantiateItem is the view itself, so identity of the view is the
        // whole test.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // A view counts as current only if it equals what a page would return now; when a page
        // switches between list, empty view and solution container, the old view gets
        // POSITION_NONE and the pager destroys it and asks instantiateItem for the new one.
        for (int i = 0; i < pages.size(); i++) {
            // getListOrEmptyView also sets the list and empty-view visibility as a side effect, so
            // this check updates the page's display state too.
            if (pages.get(i).getListOrEmptyView().equals(object))
                return POSITION_UNCHANGED;
        }

        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the page keeps its views, so a later instantiateItem can add the
        // same view again.
        container.removeView((View) object);
    }

    @Override
    public void setNeighborhoodMap(Map<Long, Neighborhood> neighborhoods) {
        mNeighborhoods = neighborhoods;
    }

    @Override
    public Map<Long, Neighborhood> getNeighborhoodMap() {
        return mNeighborhoods;
    }

    @Override
    public boolean isUserLoggedIn() {
        return mDataLayer.isUserLoggedIn();
    }

    @Override
    public void updateRecyclerViewPaddingBottom(boolean shouldPadBottom) {
        // Guards the state after onDestroy, when the list is empty and any index would fail.
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            pages.get(pageIndex).updateRecyclerViewPaddingBottom(shouldPadBottom);
        }
    }

    /**
     * Apply the mixed list results data to the list view.
     *
     * @param solutions    mixed deals list of hotel solution.
     */
    public void updateMixedList(List<HotelSolution> solutions, Date checkInDate, Date checkOutDate, boolean isSearchFiltered, SearchResultModel.SortOrder sortOrder) {
        // The sort order goes to the adapter before the data, and updateHotelList ends with
        // updatePage, so the pager is notified once both are applied.
        int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
        HotelsPage page = pages.get(pageIndex);
        page.setShowType(isSearchFiltered, sortOrder);
        page.updateHotelList(solutions, checkInDate, checkOutDate);
    }

    public int getSolutionPosition(int page, HotelSolution solution) {
        // indexOf relies on HotelSolution.equals and gives -1 when the solution is not in the
        // page's list, which getViewForRetailSolution treats as no view.
        List<HotelSolution> solutions = getHotelList(page);
        return solutions.indexOf(solution);
    }

    /**
     *  Triggers data set changed
     */
    public void updatePage() {
        // Makes the pager call getItemPosition for each live page view, which is how view swaps
        // decided in getListOrEmptyView reach the screen.
        notifyDataSetChanged();
    }

    public void onDestroy() {
        // Each page drops its list adapter and RecyclerView first; clearing the list afterwards
        // makes getCount 0 so the pager stops asking for these pages.
        for (int i = 0; i < pages.size(); i++){
            pages.get(i).onDestroy();
        }
        pages.clear();
    }

    public View getView(int position) {
        // Returns null past the last page; the returned view is whichever of list, empty view or
        // solution container the page currently shows.
        if (position < pages.size()) {
            return pages.get(position).getListOrEmptyView();
        } else {
            return null;
        }
    }

    public View getViewForRetailSolution(int page, HotelSolution solution) {
        int position = getSolutionPosition(page, solution);
        // A negative position means the solution is not in that page's list, so null is returned
        // instead of asking the list adapter.
        if (position >= 0) {
            return pages.get(page).getRetailView(position);
        }
        return null;
    }

    List<HotelSolution> getHotelList(int page) {
        // Returns null for an out-of-range page, so callers such as getSolutionPosition need a
        // valid page index.
        if (page < pages.size()) {
            return pages.get(page).getHotelList();
        } else {
            return null;
        }
    }

    public void updateDisplayedFooter(Set<Long> allHotelsInSearch, TagInfo tagInfo) {
        if(pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            HotelsPage page = pages.get(pageIndex);
            if(page != null) {
                // The footer count is the size of the given set; for example a set of 12 hotel ids
                // shows a footer built with 12, while null or an empty set removes the footer.
                if (allHotelsInSearch != null && allHotelsInSearch.size() > 0) {
                    page.addResultsDisplayedFooter(allHotelsInSearch.size());
                } else {
                    page.removeResultsDisplayedFooter();
                }
            }
        }

    }

    public boolean isListViewScrolledUp(int page) {
        if (page < pages.size()) {
            // A missing page is reported as scrolled to the top, and in the next method as not
            // scrolling, so callers see an idle list by default.
            return pages.get(page).isListViewScrolledUp();
        }
        
        return true;
    }

    public boolean isListViewScrolling(int page) {
        if (page < pages.size()) {
            return pages.get(page).isScrolling();
        }

        return false;
    }

    public void enableSelection(int page, boolean enable) {
        if (page < pages.size()) {
            pages.get(page).enableSelection(enable);
        }
    }

    public void setHotelImageCache(MemoryLruImageCache drawableCache) {
        // The same cache is handed to every page's list adapter.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setItemImagesView(drawableCache);
        }
    }

    public void showRetailSolutionContainer(View anchorView, HotelSolution solution, LayoutCallback callback) {
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            // The page reuses one container, sizes the anchor row and reports the final height
            // through the callback, which may run only after the next layout pass.
            pages.get(pageIndex).setSolutionContainer(anchorView, solution, callback);
        }
    }

    public void hideRetailSolutionContainer() {
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            // Hiding notifies the pager only when the container was visible, so the list view
            // comes back through getItemPosition.
            pages.get(pageIndex).showSolutionContainer(false);
        }
    }

    public int getHotelCount(int page) {
        if (page < pages.size()) {
            return pages.get(page).getCount();
        } else {
            return 0;
        }
    }

    public void resetScrollingListeners() {
        // Clears each listener's remembered position and visibility flag, so the next scroll into
        // range reports the price-alert item as newly visible.
        for (HotelsPage page : pages) {
            page.resetScrollingListener();
        }
    }

    public void setPriceAlertEnabledForOpaquePage(boolean isPriceAlertEnabled) {
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            HotelsPage page = pages.get(pageIndex);
            page.setPriceAlertEnabled(isPriceAlertEnabled);
        }
    }

    public void enableOnBoardingEducation(boolean enable) {
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            pages.get(pageIndex).enableOnBoardingEducation(enable);
        }
    }

    public View getOnBoardingOpaqueListItem(HotelResultsRecyclerViewAdapter.EducationLayoutCallback template) {
        View listItem = null;
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            HotelsPage page = pages.get(pageIndex);
            listItem = page.getOnBoardingListItem(template);
        }
        return listItem;
    }

    public void updateOnBoardingEducationIfNecessary() {
        if (pages.size() > 0) {
            int pageIndex = mPresenter.convertPagePosition(HotelMixedResultPage.MIXED_PAGE);
            HotelsPage page = pages.get(pageIndex);
            page.updateOnBoardingEducationIfNecessary();
        }
    }
    public void refreshPagerView() {
        // Asks each page's list adapter to refresh its rows without changing which view the pager
        // shows.
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).refreshListView();
        }
    }

    /** Helper class for the ViewPager.  Will manage each individual page. */
    protected class HotelsPage {
        private HotelMixedResultPage mHotelType;
        private String mPageTabName;
        private HotelResultsRecyclerViewAdapter mHotelMixedResultsListViewAdapter;

        private RecyclerView mResultListView;
        private LinearLayoutManager mRecyclerViewLayoutManager;
        /**
         * Inflated only for the mixed page; when it is null the list and empty views are returned
         * to the pager on their own.
         */
        private ViewGroup mResultContainer;
        /**
         * Created on the first setSolutionContainer call and reused afterwards; while null,
         * showSolutionContainer does nothing.
         */
        private FrameLayout mSolutionContainer;
        private TextView mEmptyView;

        private final ResultListScrollListener mResultListViewOnScrollingListener;
        private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;
        private final IPriceAlertListItemScrollingListener mPriceAlertListItemScrollingListener;

        /**
         * Starts true because a new list begins at its top; afterwards the scroll listener updates
         * it on every onScrolled callback.
         */
        private boolean isListViewScrolled = true;
        private boolean mHasAtLeastOneFreebie;
        private boolean mHasAtLeastOneNightFallDeal;
        /**
         * Written by the scroll listener from onScrollStateChanged; any state other than idle
         * counts as scrolling.
         */
        private int mScrollState = RecyclerView.SCROLL_STATE_IDLE;
        private boolean mIsPriceAlertEnabled;
        private boolean mEnableSelection = true;
        /**
         * Constructor
         */
        @SuppressLint("InflateParams")
        private HotelsPage(final Activity activity, IHwOmnitureHelper omnitureHelper, List<HotelSolution> solutions, HotelMixedResultPage hotelType, Date checkInDate, Date checkOutDate, IViewDidAppearListener viewDidAppearListener, IPriceAlertListItemScrollingListener priceAlertListItemScrollingListener, ISponsoredAdViewDidAppearListener sponsoredAdViewDidAppearListener) {
            this.mHotelType = hotelType;

            // Both branches set an empty title, so getPageTitle yields an empty string for this
            // page.
            if (mHotelType == HotelMixedResultPage.MIXED_PAGE) {
                mPageTabName = "";
            } else {
                mPageTabName = "";
            }

            mHotelMixedResultsListViewAdapter = new HotelResultsRecyclerViewAdapter(mPresenter, activity, omnitureHelper,
                    solutions, mActivityHelper, (HwImageLoader) mImageLoader, checkInDate, checkOutDate, viewDidAppearListener, viewDidAppearListener, HotelMixedResultsPageAdapter.this, sponsoredAdViewDidAppearListener);

            mPriceAlertListItemScrollingListener = priceAlertListItemScrollingListener;
            // Create the list view.
            if (mHotelType == HotelMixedResultPage.MIXED_PAGE) {
                // Inflated with no parent because the container becomes the page root and is
                // attached later by instantiateItem.
                mResultContainer = (ViewGroup) ((LayoutInflater) activity.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.hotel_mixedmode_results_list_container, null, false);
            }

            // Inflated against the container for its layout params but not attached; the list and
            // the empty view are added explicitly further down.
            mResultListView = (RecyclerView) ((LayoutInflater) activity.getApplicationContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.hotel_mixedmode_results_listview, mResultContainer, false);

            // Fixed size lets RecyclerView skip re-measuring itself when items change, and up to
            // 20 off-screen item views are kept ready for rebinding.
            mResultListView.setHasFixedSize(true);
            mResultListView.setItemViewCacheSize(20);
            mResultListView.setDrawingCacheEnabled(true);
            mResultListView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            mRecyclerViewLayoutManager = new LinearLayoutManager(activity);
            mRecyclerViewLayoutManager.b(LinearLayoutManager.VERTICAL);

            mResultListView.setLayoutManager(mRecyclerViewLayoutManager);

            RecyclerViewDivider itemDecoration = new RecyclerViewDivider(activity.getResources().getDrawable(R.drawable.results_list_view_divider));
            mResultListView.a(itemDecoration);

            mResultListView.setAdapter(mHotelMixedResultsListViewAdapter);

            mResultListViewOnScrollingListener = new ResultListScrollListener();
            mResultListView.a(mResultListViewOnScrollingListener);
            // Stops image loading as soon as a fling starts; returning false leaves the fling
            // itself to RecyclerView.
            mResultListView.setOnFlingListener(new RecyclerView.OnFlingListener() {
                @Override
                public boolean onFling(int velocityX, int velocityY) {
                    mImageLoader.stop();
                    return false;
                }
            });

            mEmptyView = (TextView) ((LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.hotel_mixedmode_results_emptyview, mResultContainer, false);

            // The search results have been loaded, we need to set the text for the appropriate empty
            // view.
            if(mDataLayer.hasData()) {
                if (mHotelType == HotelMixedResultPage.MIXED_PAGE) {
                    mEmptyView.setText(activity.getString(R.string.results_emptyview_mixed));
                } else {
                    mEmptyView.setText("");
                }
            }

            // Both children stay in the container from now on; getListOrEmptyView decides which
            // one is visible.
            if (mResultContainer != null) {
                mResultContainer.addView(mEmptyView);
                mResultContainer.addView(mResultListView);
            }
        }

        public void setPriceAlertEnabled(boolean isPriceAlertEnabled) {
            mIsPriceAlertEnabled = isPriceAlertEnabled;
        }

        public void refreshListView() {
            mHotelMixedResultsListViewAdapter.refreshList();
        }

        public void resetScrollingListener() {
            if (mResultListViewOnScrollingListener != null) {
                mResultListViewOnScrollingListener.reset();
            }
        }

        public void enableOnBoardingEducation(boolean enable) {
            mHotelMixedResultsListViewAdapter.enableOnBoardingEducation(enable);
        }

        public View getOnBoardingListItem(HotelResultsRecyclerViewAdapter.EducationLayoutCallback template) {
            return mHotelMixedResultsListViewAdapter.getOnBoardingListItem(template);
        }

        public void updateOnBoardingEducationIfNecessary() {
            mHotelMixedResultsListViewAdapter.updateOnBoardingEducationIfNecessary();
        }

        public void updateRecyclerViewPaddingBottom(boolean shouldPadBottom) {
            // When padding is asked for, the list gets bottom padding equal to the price-alert
            // banner height dimension; otherwise all padding is reset to zero.
            if (shouldPadBottom) {
                int paddingHeight = mController.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.price_alert_banner_height);
                mResultListView.setPadding(0, 0, 0, paddingHeight);
            } else {
                mResultListView.setPadding(0, 0, 0, 0);
            }
        }

        public void setShowType(boolean isSearchFiltered, SearchResultModel.SortOrder sortOrder) {
            // Only the sort order is forwarded to the list adapter.
            mHotelMixedResultsListViewAdapter.setShowType(sortOrder);
        }

        public void setItemImagesView(MemoryLruImageCache imageCache) {
            mHotelMixedResultsListViewAdapter.setOpaqueImages(imageCache);
        }

        public String getTitle() {
            return mPageTabName;
        }

        @SuppressLint("InflateParams")
        public void setSolutionContainer(final View anchorView, final HotelSolution solution, final LayoutCallback callback) {
            // Inflated once with no parent, since this container is itself returned to the pager
            // as the page view.
            if (mSolutionContainer == null) {
                mSolutionContainer = (FrameLayout) ((LayoutInflater) mHotelMixedResultsListViewAdapter.getActivity().getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotel_results_selected_hotel_mvp, null, false);
            }

            // The star rating text view is the one whose rendered line count adds height to the
            // container.
            updateRepresentationAnchorPosition(anchorView, callback, R.id.hotel_result_item_stars);

            // A new listener replaces the old one on each call; the solution's index is looked up
            // at click time, so it reflects the list as it is then and is -1 if the solution has
            // gone.
            mSolutionContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selection reaches the presenter only when HwViewUtils.shouldAllowClickEvent
                    // returns true.
                    if (HwViewUtils.shouldAllowClickEvent()) {

                        List<HotelSolution> solutions = getHotelList();
                        if (solutions != null) {
                            int solutionPosition = solutions.indexOf(solution);
                            mPresenter.solutionSelected(anchorView,solutionPosition, solution);
                        }
                    }
                }
            });

            // Showing the container after sizing makes getListOrEmptyView return it, so the pager
            // replaces the list with the selected hotel.
            showSolutionContainer(true);
        }

        /**
         * Called after inflation of anchorView and finds out how tall the solution item view is expected to be.
         *
         * @param priceTextViewId id of the text view whose rendered lines add extra height to the container
         */
        private void updateRepresentationAnchorPosition(View anchorView, LayoutCallback callback, int priceTextViewId) {
            // Each of these views is looked up in the anchor row; all four ids must exist there,
            // since their results are used without null checks.
            View solutionMainBox = anchorView.findViewById(R.id.hotel_results_solution_main_box);
            View solutionRightBox = anchorView.findViewById(R.id.hotel_results_price);
            View solutionLeftBox = anchorView.findViewById(R.id.hotel_results_solution_left_box);
            View salesFlagView = anchorView.findViewById(R.id.hotel_results_sales_flag);

            solutionRightBox.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int rightBoxHeight = solutionRightBox.getMeasuredHeight();

            solutionLeftBox.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int leftBoxHeight = solutionLeftBox.getMeasuredHeight();

            salesFlagView.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int salesFlagHeight = salesFlagView.getMeasuredHeight();
            // A sales flag that measures to zero height is treated as absent.
            boolean isSale = salesFlagHeight > 0;

            int leftBoxTotal = leftBoxHeight;
            if(isSale) {
                leftBoxTotal += salesFlagHeight;
                // The float margin is added through a compound int assignment, so the sum is
                // truncated; for example 100 plus 8.5 becomes 108.
                leftBoxTotal += mController.getApplicationContext().getResources().
                        getDimension(R.dimen.hotel_mixed_mode_results_list_item_card_sales_margin);
            }

            // The main box takes the taller of the two sides; for example left 80 plus flag 20
            // plus margin 8 gives 108, against a right side of 96, so the height is 108.
            int fullBoxHeight = Math.max(leftBoxTotal, rightBoxHeight);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) solutionMainBox.getLayoutParams();
            params.height = fullBoxHeight;
            solutionMainBox.setLayoutParams(params);

            updateSlidingAnchorPosition(anchorView, callback, priceTextViewId);
        }

        /**
         * Put anchorView into solutionContainer and adjust extraHeight on actually rendered lines
         */
        private void updateSlidingAnchorPosition(final View anchorView, final LayoutCallback callback, final int priceTextViewId) {
            // A spec of zero with UNSPECIFIED mode lets the row report its natural height, which
            // becomes the container's first height.
            anchorView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final int initialHeight = anchorView.getMeasuredHeight();
            // Any previous anchor row is removed so the container holds only the current one.
            mSolutionContainer.removeAllViews();
            mSolutionContainer.addView(anchorView, FrameLayout.LayoutParams.MATCH_PARENT, initialHeight);
            final TextView priceView = (TextView)anchorView.findViewById(priceTextViewId);
            if (priceView != null) {
                // The text's line count is known only after layout, so the height is corrected in
                // a one-shot global layout callback that unregisters itself first.
                priceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        priceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = priceView.getHeight();
                        int scrollY = priceView.getScrollY();
                        Layout layout = priceView.getLayout();
                        int lastLine;
                        int extraHeight;
                        // Add the height of every line after the first one
                        if (layout != null && (lastLine = layout.getLineForVertical(scrollY + height)) > 0) {
                            // The text height is split evenly per line and the lines after the
                            // first are added; for example 90 px over 3 lines gives 90 / 3 * 2 =
                            // 60, and 100 px gives 33 * 2 = 66 because of integer division.
                            extraHeight = height / (lastLine + 1) * lastLine;
                        } else {
                            extraHeight = 0;
                        }
                        mSolutionContainer.removeAllViews();
                        // Re-adding with the new height replaces the first layout, and the
                        // callback gets the same total.
                        mSolutionContainer.addView(anchorView, FrameLayout.LayoutParams.MATCH_PARENT, initialHeight + extraHeight);
                        callback.onLayout(initialHeight + extraHeight);
                    }
                });
            } else {
                // Without the text view there is nothing to wait for, so the callback runs at once
                // with the measured height.
                callback.onLayout(initialHeight);
            }
        }

        public void showSolutionContainer(boolean show) {
            if (mSolutionContainer == null) {
                return;
            }

            if (show) {
                // The pager is notified only when visibility really changes, so repeated show or
                // hide calls cause no extra rebuilds.
                if (mSolutionContainer.getVisibility() != View.VISIBLE) {
                    mSolutionContainer.setVisibility(View.VISIBLE);
                    updatePage();
                }
            } else {
                if (mSolutionContainer.getVisibility() != View.GONE) {
                    mSolutionContainer.setVisibility(View.GONE);
                    updatePage();
                }
            }
        }

        public boolean isListViewScrolledUp() {
            return isListViewScrolled;
        }

        public boolean isScrolling() {
            return mScrollState != RecyclerView.SCROLL_STATE_IDLE;
        }

        public void enableSelection(boolean enable) {
            mEnableSelection = enable;
        }

        /**
         * Puts the page back to idle and re-enables selection in one step.
         */
        public void resetScrollState() {
            mScrollState = RecyclerView.SCROLL_STATE_IDLE;
            mEnableSelection = true;
        }

        /**
         * Check if the view is currently scrolled up to the top of the list view.
         */
        private boolean isScrolledUp(final int firstVisibleItem) {
            // True when adapter position 0 is first and its view's top is at 0, or when the list
            // has no children at all; when firstVisibleItem is 0, getChildAt(0) is that first
            // view.
            return ((firstVisibleItem == 0 && mResultListView.getChildCount() > 0 &&
                    mResultListView.getChildAt(firstVisibleItem).getTop() == 0)) ||
                    (mResultListView.getChildCount() == 0);
        }

        /**
         * Cleanup.  Set listener references to null here.
         */
        public void onDestroy() {
            // After this the page has no list adapter or RecyclerView, so it must not be used
            // again; the outer onDestroy drops it from the page list right after.
            if (mHotelMixedResultsListViewAdapter != null) {
                mHotelMixedResultsListViewAdapter = null;
            }

            if (mResultListView != null) {
                // The scroll listener is cleared before the RecyclerView reference is dropped.
                mResultListView.setOnScrollListener(null);
            }
            mResultListView = null;
        }

        /**
         * The top line uses the list adapter's hotel count and the bottom line is chosen by the
         * count passed in; for example an adapter count of 1 with 5 passed in gives the singular
         * message with the singular-plural postscript, and an adapter count of 0 takes the plural
         * branch.
         */
        private void addResultsDisplayedFooter(int filteredHotelCount) {
            Activity activity = mHotelMixedResultsListViewAdapter.getActivity();

            int allHotelCount = mHotelMixedResultsListViewAdapter.getHotelCount();
            StringBuilder topMessageBuilder = new StringBuilder();
            String bottomMessage;
            if (allHotelCount == 1) {
                topMessageBuilder.append(allHotelCount);
                topMessageBuilder.append(" ");
                topMessageBuilder.append(activity.getString(R.string.results_displayed_message_singular));

                if (filteredHotelCount <= 1) {
                    bottomMessage = activity.getString(R.string.results_displayed_postscript_singular_singular);
                } else {
                    bottomMessage = activity.getString(R.string.results_displayed_postscript_singular_plural);
                }
            } else {
                topMessageBuilder.append(allHotelCount);
                topMessageBuilder.append(" ");
                topMessageBuilder.append(activity.getString(R.string.results_displayed_message_plural));


                if (filteredHotelCount <= 1) {
                    bottomMessage = activity.getString(R.string.results_displayed_postscript_plural_singular);
                } else {
                    bottomMessage = activity.getString(R.string.results_displayed_postscript_plural_plural);
                }
            }
            mHotelMixedResultsListViewAdapter.addResultsDisplayedFooter(topMessageBuilder.toString(),
                    bottomMessage);
        }

        private void removeResultsDisplayedFooter() {
            mHotelMixedResultsListViewAdapter.removeResultsDisplayedFooter();
        }

        View getRetailView(int position) {
            return mHotelMixedResultsListViewAdapter.getHotelView(position);
        }

        /**
         * Return the proper view given the current pager fragment.  If the list view has any
         * hotel results, return that.  If not, retrieve the empty view.
         *
         * @return the view to show;
         */
        View getListOrEmptyView() {
            // The search results were returned, but the filtered count was 0.
            if (mHotelMixedResultsListViewAdapter.getHotelCount() == 0) {
                if(mResultContainer!=null) {
                    // Visibility is set here, on each request, so the container always shows the
                    // child that matches the current hotel count.
                    mResultListView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    return mResultContainer;
                } else {
                    return mEmptyView;
                }
            } else {
                if (mSolutionContainer != null && mSolutionContainer.getVisibility() == View.VISIBLE) {
                    return mSolutionContainer;
                } else if (mResultContainer != null) {
                    mResultListView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    return mResultContainer;
                } else {
                    return mResultListView;
                }
            }
        }

        public boolean getHasAtLeastOneFreebie() {
            return mHasAtLeastOneFreebie;
        }

        public boolean getHasAtLeastOneNightFallDeal() {
            return mHasAtLeastOneNightFallDeal;
        }

        /**
         * Method to look for a freebie and save that value to be used.
         *
         * @param hotels The results set.
         */
        private void checkForAmenitiesAndNightfallDeals(final List<HotelSolution> hotels) {
            // Both flags are reset first, so an empty list leaves both false.
            mHasAtLeastOneFreebie = false;
            mHasAtLeastOneNightFallDeal = false;

            for (HotelSolution hotelSolution : hotels) {
                // Check for a freebie.
                if (!mHasAtLeastOneFreebie) {
                    List<Amenity> amenityList = hotelSolution.getHotelAmenityList();
                    for (Amenity amenity : amenityList) {
                        if (amenity.isFreebie()) {
                            mHasAtLeastOneFreebie = true;
                            break;
                        }
                    }
                }

                // Check for Night Fall Deals.
                if(hotelSolution.isNightFallDeal()) {
                    mHasAtLeastOneNightFallDeal = true;
                    // If we already have one then why waste cycles looking for more.
                    if (mHasAtLeastOneFreebie) {
                        break;
                    }
                }
            }
        }

        /**
         * Update the data inside of the list view.
         *
         * @param solutions The list of solutions.
         */
        public void updateHotelList(List<HotelSolution> solutions, Date checkInDate, Date checkOutDate) {
            // Measured from the incoming list, which the adapter receives unchanged just below.
            boolean hasZeroHotels = solutions.size() == 0;

            mHotelMixedResultsListViewAdapter.updateData(solutions, checkInDate, checkOutDate);

            // Update the empty view with filter text when it has zero count.
            if (hasZeroHotels) {
                // With zero results the empty view gets the mixed empty text again, since it may
                // have been set before data arrived.
                if (mHotelType == HotelMixedResultPage.MIXED_PAGE) {
                    mEmptyView.setText(mController.getApplicationContext().getString(R.string.results_emptyview_mixed));
                } else {
                    mEmptyView.setText("");
                }
            }

            // Notifying the pager lets getItemPosition swap between the list and the empty view
            // when the count crosses zero.
            updatePage();
        }

        /**
         *
         * @return the number of hotels inside of the internal list view adapter.
         */
        public int getCount() {
            return mHotelMixedResultsListViewAdapter.getHotelCount();
        }

        /**
         * @return the hotel list inside of the internal list view adapter.
         */
        public List<HotelSolution> getHotelList() {
            return mHotelMixedResultsListViewAdapter.getHotelList();
        }

        /**
         * Keeps its own position memory so price-alert events fire once per crossing of the
         * threshold rather than on every scroll callback.
         */
        private class ResultListScrollListener extends RecyclerView.OnScrollListener {

            /**
             * Set by reset so the next scroll below the threshold reports the item as hidden even
             * if it was never reported visible.
             */
            private boolean resetPending;
            private boolean isScrollingDown;
            /**
             * -1 means no position has been recorded yet, so the first onScrolled call only
             * records one and reports no direction.
             */
            private int lastVisibleItemIndex = -1;
            /**
             * Tracks whether visibility true has been reported, so the true and false events
             * alternate instead of repeating.
             */
            private boolean isVisibilityNotified = false;

            public ResultListScrollListener() {
                super();
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                mScrollState = scrollState;
                // Only the idle state restarts image loading; dragging and settling leave the
                // loader as the last onScrolled call set it.
                if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHotelMixedResultsListViewAdapter.setIsScrolling(false);
                    mImageLoader.start();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Called on every onScrolled callback whenever a listener is set.
                if (mOnFirstItemVisibleListener != null && mRecyclerViewLayoutManager != null) {
                    mOnFirstItemVisibleListener.onFirstItemVisible(mRecyclerViewLayoutManager.o() == 0);
                }

                // RecyclerView also calls onScrolled with both deltas 0 after a layout pass, which
                // is treated as not scrolling so images load.
                if (dx == 0 && dy == 0) {
                    mImageLoader.start();
                    mHotelMixedResultsListViewAdapter.setIsScrolling(false);
                } else {
                    mImageLoader.stop();
                    mHotelMixedResultsListViewAdapter.setIsScrolling(true);
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.n();
                int totalItemCount = layoutManager.F();
                int visibleItemCount = recyclerView.getChildCount();

                // Recomputed on each callback, so the flag follows the list top in both
                // directions.
                if (isScrolledUp(firstVisibleItem)) {
                    isListViewScrolled = true;
                } else {
                    isListViewScrolled = false;
                }

                if (mPriceAlertListItemScrollingListener != null) {
                    // The first position plus the child count points one past the last visible
                    // item; for example first 3 with 5 children gives 8.
                    int lastVisibleItem = firstVisibleItem + visibleItemCount;
                    int onBoardingPosition;

                    // if amount of items is less then amount of items to scroll we have to use totalItemCount here
                    if (LeanPlumVariables.HOTEL_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL > totalItemCount) {
                        onBoardingPosition = totalItemCount;
                    } else {
                        onBoardingPosition = LeanPlumVariables.HOTEL_PRICE_ALERT_AMOUNT_OF_ITEMS_TO_SCROLL;
                    }

                    if (lastVisibleItemIndex == -1) {
                        lastVisibleItemIndex = lastVisibleItem;
                    } else {
                        // A smaller value than last time means the user moved toward the top,
                        // which is reported on every such callback.
                        if (lastVisibleItem < lastVisibleItemIndex) {
                            mPriceAlertListItemScrollingListener.onScrollingTop();
                            isScrollingDown = false;
                        } else if (lastVisibleItem > lastVisibleItemIndex) {
                            // Turning from upward to downward clears the reported flag, so
                            // crossing the threshold again reports visibility anew.
                            if (!isScrollingDown && isVisibilityNotified) {
                                isVisibilityNotified = false;
                            }
                            isScrollingDown = true;
                        }
                        lastVisibleItemIndex = lastVisibleItem;
                    }

                    // Equality with the item count means the last item is on screen; this fires on
                    // every callback while the end stays visible.
                    if (lastVisibleItem == totalItemCount) {
                        mPriceAlertListItemScrollingListener.onLastListItemReached();
                    }
                    if (lastVisibleItem == onBoardingPosition) {
                        // At exactly the threshold, visibility is reported only if a view exists
                        // in the last child slot, and only once until cleared.
                        View onBoardingView = mResultListView.getChildAt(visibleItemCount - 1);
                        if (onBoardingView != null && !isVisibilityNotified) {
                            isVisibilityNotified = true;
                            mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(true);
                        }
                    } else if (lastVisibleItem > onBoardingPosition) {
                        if (!isVisibilityNotified) {
                            isVisibilityNotified = true;
                            mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(true);
                        }
                    } else if (lastVisibleItem < onBoardingPosition) {
                        // Below the threshold, hidden is reported once, either after a visible
                        // report or after reset.
                        if (isVisibilityNotified || resetPending) {
                            isVisibilityNotified = false;
                            resetPending = false;
                            mPriceAlertListItemScrollingListener.onBindedListItemVisibilityChange(false);
                        }
                    }
                }
            }

            public void reset() {
                // Clears the position memory so direction tracking starts over, and marks that a
                // hidden event is owed.
                resetPending = true;
                isVisibilityNotified = false;
                lastVisibleItemIndex = -1;
            }
        }
    }

    /**
     * Receives the scroll events computed by each page's scroll listener; any method may be called
     * many times during one scroll.
     */
    public interface IPriceAlertListItemScrollingListener {
        void onScrollingTop();

        void onLastListItemReached();

        void onBindedListItemVisibilityChange(boolean visible);
    }

    /**
     * Gets the selected-hotel container height in pixels, either at once or after the text layout
     * pass when the star text view exists.
     */
    public interface LayoutCallback {
        void onLayout(int initialHeight);
    }

}
