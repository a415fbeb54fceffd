/*
 * Shows a list of order summaries in a RecyclerView, with an optional loading footer after the
 * last row. Hotel and car summaries become single cards. Every other summary becomes a package row
 * that holds a nested horizontal carousel with dot indicators. getItemViewType turns each position
 * into a vertical ordinal or -2, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder class. All nested carousels share one view pool, and
 * each carousel saves its page on the summary's firstVisiblePosition, so the page comes back when
 * the row is rebound.
 */
package com.fenlario.common.trips.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fenlario.common.Vertical
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.trips.activity.R
import com.fenlario.common.trips.presenter.ITripSummaryPresenter
import com.fenlario.common.trips.view.OrderSummaryView
import com.fenlario.hotels.common.util.getDimensionPixelSize
import com.fenlario.user.util.UserUtils
import androidx.appcompat.content.res.AppCompatResources

class OrderSummaryAdapter(
        val presenter: ITripSummaryPresenter,
        private var orderSummaryList: List<OrderSummary>,
        private var mImageLoader: HwImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Makes getItemCount report one extra position past the list, and that position becomes the
     * footer row.
     */
    private var hasMoreData: Boolean = false
    /**
     * Shared by every package row's carousel, so inner item views can be reused across different
     * rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Vertical ordinals are never negative, so -2 cannot collide with a card or package view type.
     */
    private val viewTypeGetMore = -2
    private val viewIDGetMore = -2L

    /**
     * Does nothing when the footer is already off, so repeated calls cause no extra full rebind.
     */
    fun disableMoreData() {
        if (hasMoreData) {
            hasMoreData = false
            notifyDataSetChanged()
        }
    }

    /**
     * The footer is inserted at index orderSummaryList.size, which is the new last position; with
     * 10 summaries it becomes item 10 and the count grows to 11.
     */
    fun enableMoreData() {
        if (!hasMoreData) {
            hasMoreData = true
            notifyItemInserted(orderSummaryList.size)
        }
    }

    override fun getItemCount(): Int {
        return if (hasMoreData) {
            orderSummaryList.size + 1
        } else {
            orderSummaryList.size
        }
    }

    /**
     * Ids prefer the first positive value among fenlarioItinerary, itineraryNumber and orderNumber,
     * and fall back to the summary's hashCode. The footer row always gets -2.
     */
    override fun getItemId(position: Int): Long {
        // Only the footer position reaches the else branch. For example, a summary with
        // fenlarioItinerary 0, itineraryNumber 0 and orderNumber 55 gets id 55.
        if (position < orderSummaryList.size) {
            val orderSummary = orderSummaryList[position]
            return if (orderSummary.fenlarioItinerary > 0L) {
                orderSummary.fenlarioItinerary
            } else if (orderSummary.itineraryNumber > 0L) {
                orderSummary.itineraryNumber
            } else if (orderSummary.orderNumber > 0L) {
                orderSummary.orderNumber
            } else {
                orderSummary.hashCode().toLong()
            }
        } else {
            return viewIDGetMore
        }
    }

    /**
     * AIR, PACKAGE and a null vertical all map to PACKAGE.ordinal, so an air summary is shown by a
     * PackageViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < orderSummaryList.size) {
            orderSummaryList[position].vertical?.let {
                when (it) {
                    Vertical.HOTEL, Vertical.CAR -> it.ordinal
                    else -> Vertical.PACKAGE.ordinal
                }
            } ?: Vertical.PACKAGE.ordinal
        } else {
            viewTypeGetMore
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleViewHolder) {
            holder.showCardView(position)
        } else if (holder is PackageViewHolder) {
            holder.showPackage(position)
        } else if (holder is MoreViewHolder) {
            holder.showBottomProgress()
        }
    }

    /**
     * This method handles each value getItemViewType can return: the HOTEL, CAR and PACKAGE
     * ordinals and -2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Vertical.HOTEL.ordinal || viewType == Vertical.CAR.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.trip_card_view, parent, false) as OrderSummaryView
            SingleViewHolder(view)
        } else if (viewType == Vertical.PACKAGE.ordinal) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.trip_package_view, parent, false) as View
            PackageViewHolder(view)
        } else if (viewType == viewTypeGetMore) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.load_more_view, parent, false) as View
            MoreViewHolder(view)
        } else {
            throw Exception("Invalid Vertical")
        }
    }

    inner class SingleViewHolder(itemView: OrderSummaryView) : CardViewHolder(itemView) {
        fun showCardView(position: Int) {
            // Both flags stay false unless the customer id and the presenter's email are both
            // non-empty, so the card is shown without cancellation state in that case.
            var cancellationInProcess = false
            var isCovid19Cancellation = false
            val context = presenter.context
            if (!TextUtils.isEmpty(UserUtils.getCustomerId(context))
                && !TextUtils.isEmpty(presenter.userEmail)) {
                val orderSummary = orderSummaryList[position]
                var resultId = 0L
                // True for a hotel that has a hotel detail link or a car that has a car detail
                // link; every other case skips the cancellation lookup.
                val isHotel = when (orderSummary.vertical) {
                    Vertical.HOTEL -> orderSummary.fenlarioHotelDetailLink != null
                    Vertical.CAR -> orderSummary.fenlarioCarDetailLink != null
                    else -> false
                }
                if (isHotel) {
                    // The lookup id is fenlarioItinerary when positive, else itineraryNumber.
                    resultId = if (orderSummary.fenlarioItinerary > 0L) orderSummary.fenlarioItinerary else orderSummary.itineraryNumber
                    cancellationInProcess = UserUtils.isCancellationInProcess(presenter.userEmail, resultId)
                    // Set only when the LeanPlum variable is on and no cancellation is already in
                    // process, so the two flags are never true together.
                    isCovid19Cancellation = LeanPlumVariables.isCovid19Cancellation(context) && !cancellationInProcess
                }
            }
            // The cast holds because onCreateViewHolder inflates trip_card_view as an
            // OrderSummaryView for this holder.
            itemView?.let {
                (itemView as OrderSummaryView).showCardView(presenter, orderSummaryList[position], mImageLoader, position, cancellationInProcess, isCovid19Cancellation)
            }
        }
    }

    inner class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by showPackage; until both this and tripType are set, the scroll listener reports no
         * swipes.
         */
        var orderSummary: OrderSummary? = null
        var tripType : String = ""
        private val mScrollListener = object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step and highlights the dot for the first visible carousel
            // item.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                updateIndicator(firstVisibleItemPosition)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is RecyclerView's idle state. Once the carousel settles, the fully
                // visible position is compared with the stored one; with stored 1 and settled 2,
                // onCarouselSwipe(tripType, true) is called and 2 is stored.
                if (newState == 0 && tripType.isNotEmpty() && orderSummary != null) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION && orderSummary != null) {
                        val firstVisiblePosition = orderSummary!!.firstVisiblePosition
                        if (position > firstVisiblePosition) {
                            presenter.onCarouselSwipe(tripType, true)
                        } else if (position < firstVisiblePosition) {
                            presenter.onCarouselSwipe(tripType, false)
                        }
                        // Writing the page back onto the model is what lets showPackage restore it
                        // after the row is recycled.
                        orderSummary!!.firstVisiblePosition = position
                    }
                }
            }
        }
        private val countView: LinearLayout
        val recyclerView: RecyclerView

        /**
         * PagerSnapHelper makes the carousel settle one item at a time. Turning off change
         * animations stops item changes from animating. The listener is added once here, because
         * the holder is reused across bindings.
         */
        init {
            countView = itemView.findViewById(R.id.reservationSummaryCountDots)
            recyclerView = itemView.findViewById(R.id.reservationSummaryRecyclerView)
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            val itemAnimator = recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = OrderLineSummaryAdapter(presenter, mImageLoader)
            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.addOnScrollListener(mScrollListener)
        }

        /**
         * Keeps exactly one dot per carousel item and reuses the dots already present; with 5 dots
         * and 3 items, the 2 dots from index 3 on are removed.
         */
        private fun setupIndicator(position: Int) {
            val adapterSize = recyclerView.adapter?.itemCount ?: 0
            if (countView.childCount > adapterSize) { // remove extra views if needed
                countView.removeViews(adapterSize, countView.childCount - adapterSize)
            }
            if (countView.childCount < adapterSize) { // add a view if needed
                for (i in countView.childCount until adapterSize) {
                    val imageView = ImageView(recyclerView.context)
                    imageView.setImageDrawable(AppCompatResources.getDrawable(recyclerView.context, R.drawable.pager_indicator_not_selected))
                    // The tag holds the dot's index, and the click listener reads it to scroll the
                    // carousel to that page.
                    imageView.tag = i
                    imageView.setOnClickListener {
                        recyclerView.scrollToPosition(imageView.tag as Int)
                    }
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(recyclerView.getDimensionPixelSize(R.dimen.page_indicators_marign_left), 0, recyclerView.getDimensionPixelSize(R.dimen.page_indicators_marign_right), 0)
                    countView.addView(imageView, params)
                }
            }
            // A carousel with zero or one item hides the dots completely.
            if (adapterSize > 1) { // fill the selected one if there are more than 1 items in list
                countView.visibility = View.VISIBLE
                updateIndicator(position)
            } else {
                countView.visibility = View.GONE
            }
        }

        fun updateIndicator(position: Int) {
            // A position at or past the dot count leaves the dots unchanged. NO_POSITION (-1)
            // passes this check and marks every dot unselected.
            if (position < countView.childCount) {
                for (i in 0 until countView.childCount) {
                    if (i == position) {
                        val imageView = countView.getChildAt(i) as ImageView
                        imageView.setImageDrawable(AppCompatResources.getDrawable(countView.context, R.drawable.pager_indicator_selected))
                    } else {
                        val imageView = countView.getChildAt(i) as ImageView
                        imageView.setImageDrawable(AppCompatResources.getDrawable(countView.context, R.drawable.pager_indicator_not_selected))
                    }
                }
            }
        }

        /**
         * Order matters here. The inner adapter gets the summary first, so its itemCount is
         * current when setupIndicator sizes the dots, and only then is the saved page scrolled
         * into view.
         */
        fun showPackage(position: Int) {
            orderSummaryList[position].let {
                orderSummary = it
                (recyclerView.adapter as OrderLineSummaryAdapter).showPackage(it, position)
                // This label is what the scroll listener passes to onCarouselSwipe.
                tripType = when (it.vertical) {
                    Vertical.HOTEL -> "hotel"
                    Vertical.CAR -> "car"
                    Vertical.AIR -> "flight"
                    Vertical.PACKAGE -> "package"
                }
                setupIndicator(it.firstVisiblePosition)
                recyclerView.layoutManager?.scrollToPosition(it.firstVisiblePosition)
            }
        }
    }

    inner class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun showBottomProgress() {
            // INVISIBLE keeps the footer's space while hiding its progress. After disableMoreData
            // the row drops out anyway, because the count shrinks.
            if (hasMoreData) {
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Replaces the list. When positionStart is positive, only size items from there are notified
     * as changed; for example, updateData(list, 40, 20) covers positions 40 to 59. A start of 0
     * rebinds everything.
     */
    fun updateData(orderSummaryList: List<OrderSummary>, positionStart: Int, size: Int) {
        this.orderSummaryList = orderSummaryList
        if (positionStart > 0) {
            notifyItemRangeChanged(positionStart, size)
        } else {
            notifyDataSetChanged()
        }
    }
}
