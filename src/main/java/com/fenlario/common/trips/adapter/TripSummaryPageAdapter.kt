/*
 * A two-page pager adapter that shows an upcoming-trips list and a past-trips list, each in a
 * TripsView backed by its own OrderSummaryAdapter. Each page view is inflated once on first
 * instantiation and then cached. init must run before any page is created, because the presenter
 * and both list adapters are lateinit. The presenter pushes new data through the two change
 * callbacks, which refresh the list and switch between the partial-error and no-trips messages.
 * The past page carries a scroll listener that asks the presenter for more trips once scrolling
 * stops at the bottom.
 */
package com.fenlario.common.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.trips.activity.R
import com.fenlario.common.trips.presenter.ITripSummaryPresenter
import com.fenlario.common.trips.view.TripTab
import com.fenlario.common.trips.view.TripsView

class TripSummaryPageAdapter : PagerAdapter() {
    private lateinit var mUpcomingTripsAdapter: OrderSummaryAdapter
    private lateinit var mPastTripsAdapter: OrderSummaryAdapter
    private var mUpcomingTripsView : TripsView? = null
    private var mPastTripsView : TripsView? = null
    private lateinit var mPresenter: ITripSummaryPresenter
    private lateinit var mImageLoader: HwImageLoader

    /**
     * Inflated without a parent and then added to the pager container by hand; instantiateItem
     * stores the result so this runs at most once per page.
     */
    private fun createTripsView(container: ViewGroup) : TripsView {
        val view = (mPresenter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.trips_view, null) as TripsView
        container.addView(view)

        return view
    }

    /**
     * Both changes sit inside startUpdate/finishUpdate. A partial fetch error outranks the empty
     * state: with an error and an empty list, the error shows and the no-trips text stays hidden.
     */
    private fun onTripsChanged(tripsView: TripsView,
                               emptyString: String,
                               tripsAdapter: OrderSummaryAdapter,
                               orderSummaryList: List<OrderSummary>,
                               tripType: Int,
                               itemType: Int) {
        startUpdate(tripsView)

        tripsAdapter.updateData(orderSummaryList, tripType, itemType)

        val partialTripFetchError = mPresenter.partialMessagingError
        if (partialTripFetchError != null) {
            tripsView.hideNoTrips()
            tripsView.showPartialError(partialTripFetchError)
        } else {
            tripsView.hidePartialError()

            if (orderSummaryList.isEmpty()) {
                tripsView.showNoTrips(emptyString)
            } else {
                tripsView.hideNoTrips()
            }
        }

        finishUpdate(tripsView)
    }

    /**
     * Must be called before instantiateItem or any callback, or the lateinit properties throw
     * UninitializedPropertyAccessException. Both lists start empty.
     */
    fun init(presenter: ITripSummaryPresenter, imageLoader: HwImageLoader) {
        mImageLoader = imageLoader
        mPresenter = presenter

        mUpcomingTripsAdapter = OrderSummaryAdapter(presenter, ArrayList<OrderSummary>(), mImageLoader)
        mPastTripsAdapter = OrderSummaryAdapter(mPresenter, ArrayList<OrderSummary>(), mImageLoader)
    }

    /**
     * Does nothing until the upcoming page has been instantiated. The list is not kept for later,
     * so data sent earlier is dropped.
     */
    fun onUpcomingTripsChanged(orderSummaryList: List<OrderSummary>, tripType: Int, itemType: Int) {
        mUpcomingTripsView?.let {
            onTripsChanged(it,
                    mPresenter.context.getString(R.string.my_trips_no_trips_available_text),
                    mUpcomingTripsAdapter, orderSummaryList,
                    tripType,
                    itemType)
        }
    }

    fun onPastTripsChanged(orderSummaryList: List<OrderSummary>, tripType: Int, itemType: Int) {
        mPastTripsView?.let {
            onTripsChanged(it,
                    mPresenter.context.getString(R.string.my_trips_no_past_trips_available_text),
                    mPastTripsAdapter, orderSummaryList,
                    tripType,
                    itemType)
        }
    }


    fun onPageSelected() {
        // Rebind both lists so their item views are refreshed
        mPastTripsAdapter.notifyDataSetChanged()
        mUpcomingTripsAdapter.notifyDataSetChanged()
    }

    /**
     * Equals the number of TripTab constants. instantiateItem handles only UPCOMING and PAST and
     * throws for any other position.
     */
    override fun getCount(): Int {
        return TripTab.values().size
    }

    /**
     * The page key is the view itself, since instantiateItem returns the TripsView.
     */
    override fun isViewFromObject(view: View, tripsView: Any): Boolean {
        return view == tripsView
    }

    /**
     * Only the past page holds the scroll listener, so only that page detaches it. The cached view
     * field is left set.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        val tripsView = view as TripsView

        if(position == TripTab.PAST.ordinal) {
            tripsView.removeOnScrollListener(mScrollListener)
        }

        container.removeView(tripsView)
    }

    /**
     * A position at or past count gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        if (position < count) {
            return TripTab.values()[position].tab
        }

        return ""
    }


    /**
     * Later calls return the cached view unchanged, so the past page's listener is attached only
     * when that page is first created.
     */
    override fun instantiateItem(container: ViewGroup, position: Int) : View {
        return when (position) {
            TripTab.UPCOMING.ordinal -> {
                if (mUpcomingTripsView == null) {
                    mUpcomingTripsView = createTripsView(container).also {
                        it.init(mPresenter, mUpcomingTripsAdapter)
                    }
                }

                mUpcomingTripsView as TripsView
            }

            TripTab.PAST.ordinal -> {
                if (mPastTripsView == null) {
                    mPastTripsView = createTripsView(container).also {
                        it.init(mPresenter, mPastTripsAdapter)
                        it.addOnScrollListener(mScrollListener)
                    }
                }

                mPastTripsView as TripsView
            }

            else -> throw Exception("Invalid TripTab")
        }
    }



    /**
     * When isFirstTab is true, the row is refreshed in the past list, otherwise in the upcoming
     * list.
     */
    fun resetPreviouslyCopiedView(position: Int, isFirstTab: Boolean) {
        if (isFirstTab) {
            mPastTripsAdapter.notifyItemChanged(position)
        } else {
            mUpcomingTripsAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Does nothing before the past page exists. Otherwise it switches the past adapter's more-data
     * state inside an update bracket.
     */
    fun enableMorePastTrips(enable: Boolean) {
        mPastTripsView?.let { tripsView ->
            startUpdate(tripsView)
            if (enable) {
                mPastTripsAdapter.enableMoreData()
            }
            else {
                mPastTripsAdapter.disableMoreData()
            }
            finishUpdate(tripsView)
        }
    }

    /**
     * Returns false for a page whose view has not been created yet; the same holds for
     * canPageScrollDown.
     */
    fun canPageScrollUp(page: TripTab): Boolean {
        return when (page) {
            TripTab.UPCOMING -> mUpcomingTripsView?.canScrollUp() ?: false
            TripTab.PAST -> mPastTripsView?.canScrollUp() ?: false
        }
    }

    fun canPageScrollDown(page: TripTab): Boolean {
        return when (page) {
            TripTab.UPCOMING -> mUpcomingTripsView?.canScrollDown() ?: false
            TripTab.PAST -> mPastTripsView?.canScrollDown() ?: false
        }
    }

    /**
     * One shared instance, so the reference passed to addOnScrollListener matches the one passed
     * to removeOnScrollListener.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Acting only when scrolling turns idle gives one check per stop, not one per scroll
            // event. The RecyclerView comparison keeps the upcoming list from triggering a load.
            // For example, a fling that ends at the last past trip, where canScrollDown is false,
            // calls requestMore(PAST) once.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView == mPastTripsView?.getRecyclerView()) {
                    val pageIndex = TripTab.PAST
                    if (!canPageScrollDown(pageIndex)) {
                        // Tell the presenter to load more data
                        mPresenter.requestMore(pageIndex)
                    }
                }
            }
        }
    }
}
