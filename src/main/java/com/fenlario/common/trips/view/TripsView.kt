/*
 * Shows trip summaries in a vertical scrolling list and switches between that list, a no-trips
 * message and a partial-error banner. init must run first: it finds the child views by id,
 * attaches the adapter and layout manager, and sends fare-finder button clicks to the presenter.
 * Every other method uses the lateinit fields that init sets, so calling one earlier throws.
 * canScrollDown and canScrollUp compare the adapter's item count with the layout manager's visible
 * positions to tell whether rows lie off screen.
 */
package com.fenlario.common.trips.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlario.common.trips.activity.R
import com.fenlario.common.trips.adapter.OrderSummaryAdapter
import com.fenlario.common.trips.presenter.ITripSummaryPresenter

open class TripsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mPartialErrorContainer: View
    private lateinit var mPartialErrorView: TextView
    private lateinit var mNoTripsContainer: View
    private lateinit var mNoTripsMessageView: TextView
    /**
     * Assumed number of rows that fit on screen, used by canScrollDown only while no row position
     * is laid out yet.
     */
    private val maxTripsOnScreen = 5
    private lateinit var mPresenter: ITripSummaryPresenter

    fun init(presenter: ITripSummaryPresenter, orderSummaryAdapter: OrderSummaryAdapter) {
        mPresenter = presenter
        mRecyclerView = findViewById<RecyclerView>(R.id.trips_RecyclerView).apply {
            mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = mLayoutManager
            adapter = orderSummaryAdapter
            // Turning off change animations stops updated rows from cross-fading, but only when
            // the list still has the default animator.
            if (itemAnimator is DefaultItemAnimator) {
                (itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
            }
        }

        mPartialErrorContainer = findViewById(R.id.partial_trips_error_message_container)
        mPartialErrorView = findViewById(R.id.partial_trips_error_message)
        mNoTripsContainer = findViewById(R.id.no_trips_available_container)
        // This view is looked up inside the no-trips container, not across the whole layout.
        mNoTripsMessageView = mNoTripsContainer.findViewById(R.id.no_trips_available_message)

        // Both search buttons only pass the click on to the presenter.
        findViewById<View>(R.id.hotel_fare_finder_search_button).setOnClickListener {
            mPresenter.startHotelFareFinder()
        }
        findViewById<View>(R.id.cars_fare_finder_search_button).setOnClickListener {
            mPresenter.startCarFareFinder()
        }
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        mRecyclerView.addOnScrollListener(listener)
    }

    fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) {
        mRecyclerView.removeOnScrollListener(listener)
    }

    /**
     * Hides the list while the empty message shows; the partial-error banner is separate, so it
     * can show at the same time.
     */
    fun showNoTrips(message: String) {
        mRecyclerView.visibility = View.GONE
        mNoTripsContainer.visibility = View.VISIBLE
        mNoTripsMessageView.text = message
    }

    fun hideNoTrips() {
        mRecyclerView.visibility = View.VISIBLE
        mNoTripsContainer.visibility = View.GONE
    }

    fun showPartialError(partialError: String) {
        mPartialErrorContainer.visibility = View.VISIBLE
        mPartialErrorView.text = partialError
    }

    fun hidePartialError() {
        mPartialErrorContainer.visibility = View.GONE
        // The text is cleared as well as hidden, so the next showPartialError always sets it
        // again.
        mPartialErrorView.text = ""
    }

    fun canScrollDown(): Boolean {
        val adapter = mRecyclerView.adapter

        // An adapter must already be attached by init, because the !! throws when there is none.
        if (adapter?.itemCount!! > 0) {
            val totalItemCount: Int = mRecyclerView.adapter?.itemCount ?: 0
            val lastVisibleItem = mLayoutManager.findLastVisibleItemPosition()
            // Before layout the last position is NO_POSITION, so the fallback is used: with 7
            // items, 5 < 7 gives true; with 5 items it gives false.
            val bottomOfList = lastVisibleItem == RecyclerView.NO_POSITION && maxTripsOnScreen < totalItemCount
            // With 10 items and last visible position 6, 6 < 9 means rows remain below; at
            // position 9 it is false.
            val bottomOfScreen = lastVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem < totalItemCount - 1

            return bottomOfList || bottomOfScreen
        }

        return false
    }

    fun canScrollUp(): Boolean =
        if (mRecyclerView.adapter?.itemCount!! > 0) {
            // True once the top row has scrolled away, for example when the first visible position
            // is 2.
            mLayoutManager.findFirstVisibleItemPosition() > 0
        } else {
            false
        }

    fun getRecyclerView() = mRecyclerView
}
