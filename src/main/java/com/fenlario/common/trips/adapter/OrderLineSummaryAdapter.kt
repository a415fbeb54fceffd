/*
 * Shows the reservations of one order as cards inside a nested list. showPackage stores the order
 * and the parent position, builds a flat reservation list from the order's air, hotel and car
 * lines, then refreshes. The item count, ids, view types and bindings all read that list. Each
 * holder works out the cancellation flags for its reservation and passes them to the card view,
 * together with the shared presenter, order, image loader and parent position.
 */
package com.fenlario.common.trips.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenlario.common.Vertical
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.trips.activity.R
import com.fenlario.common.trips.presenter.ITripSummaryPresenter
import com.fenlario.common.trips.view.OrderSummaryView
import com.fenlario.mytrips.util.TripsUtils
import com.fenlario.user.util.UserUtils

class OrderLineSummaryAdapter(
    private val presenter: ITripSummaryPresenter,
    var imageLoader: HwImageLoader
) : RecyclerView.Adapter<OrderLineSummaryAdapter.ViewHolder>() {
    /**
     * Set only by showPackage; reading this or reservationList before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderSummary: OrderSummary
    private lateinit var reservationList: List<ReservationSummary>
    /**
     * Position of this order in the enclosing list; it stays -1 until showPackage runs and is
     * passed unchanged to every card.
     */
    private var adapterPositionInParentRecyclerView = -1

    /**
     * Builds the display order from orderSummary, so it must run only after that field is
     * assigned.
     */
    private fun sortReservationSummary(): List<ReservationSummary> {
        val hotelOrderLineSummary: OrderLineSummary? = orderSummary.hotelOrderLineSummary
        val carOrderLineSummary: OrderLineSummary? = orderSummary.carOrderLineSummary

        // When there are neither hotel nor car lines, only the two flight halves are listed; a
        // null half adds nothing, so a trip with one null half shows just the other.
        return if (hotelOrderLineSummary == null && carOrderLineSummary == null) {
            // Flights only: outbound segments followed by return segments
            val airRecordSummaryList: MutableList<ReservationSummary> = ArrayList()
            val splitAirSummary = TripsUtils.getSplitAirSummary(
                orderSummary
            )
            splitAirSummary.first?.let { airRecordSummaryList.addAll(it) }
            splitAirSummary.second?.let { airRecordSummaryList.addAll(it) }
            airRecordSummaryList
        } else {
            val splitAirSummary = TripsUtils.getSplitAirSummary(
                orderSummary
            )
            // Otherwise flights are merged with the hotel and car lines when the split exists;
            // when it is null, only hotel and car are combined.
            if (splitAirSummary != null) {
                TripsUtils.getReservationSummaryWithFlights(
                    carOrderLineSummary,
                    hotelOrderLineSummary,
                    splitAirSummary, false
                )
            } else {
                TripsUtils.getReservationSummaryWithHotelAndCar(
                    carOrderLineSummary,
                    hotelOrderLineSummary,
                    false
                )
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return when {
            // Positions past the end of the list have no id.
            position >= reservationList.size -> RecyclerView.NO_ID
            // Offsets by the first positive identifier: fenlarioItinerary, then itineraryNumber,
            // then orderNumber. For example, itinerary 1000 at position 2 gives 1003.
            orderSummary.fenlarioItinerary > 0 -> position + orderSummary.fenlarioItinerary + 1
            orderSummary.itineraryNumber > 0 -> position + orderSummary.itineraryNumber + 1
            else -> position + orderSummary.orderNumber + 1
        }
    }

    /**
     * Maps each reservation subtype to its vertical's ordinal; any other subtype, including an air
     * summary that is not AirSimpleSegments, gets INVALID_TYPE.
     */
    override fun getItemViewType(position: Int): Int = when {
        position >= reservationList.size -> RecyclerView.INVALID_TYPE
        reservationList[position] is HotelReservationSummary -> Vertical.HOTEL.ordinal
        reservationList[position] is CarReservationSummary -> Vertical.CAR.ordinal
        reservationList[position] is AirReservationSummary.AirRecordSummary.AirSimpleSegments -> Vertical.AIR.ordinal
        else -> RecyclerView.INVALID_TYPE
    }


    fun showPackage(orderSummary: OrderSummary, adapterPositionInParentRecyclerView: Int) {
        // The order must be assigned before sorting, because sortReservationSummary reads it.
        this.orderSummary = orderSummary
        reservationList = sortReservationSummary()
        this.adapterPositionInParentRecyclerView = adapterPositionInParentRecyclerView
        // Full refresh, since the whole list is replaced at once.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.update(reservationList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view type inflates the same card layout; the cast requires the layout's root to be
        // an OrderSummaryView, or a ClassCastException follows.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.trip_card_view, parent, false)
        val bindableCardView: OrderSummaryView = view as OrderSummaryView
        return ViewHolder(bindableCardView)
    }

    override fun getItemCount(): Int {
        return reservationList.size
    }

    inner class ViewHolder(itemView: OrderSummaryView) : CardViewHolder(itemView) {
        /**
         * Both flags stay false unless the user has a non-empty customer id and email, and the
         * reservation is a hotel or car whose matching detail link is present in the order; air
         * reservations always get false.
         */
        fun update(reservationSummary: ReservationSummary) {
            val itemView = itemView as OrderSummaryView?
            itemView?.let {
                val cancellationInProcess: Boolean
                val shouldShowItineraryUpdatedOnline: Boolean
                if (!TextUtils.isEmpty(UserUtils.getCustomerId(presenter.context)) &&
                    !TextUtils.isEmpty(presenter.userEmail)
                ) {
                    val hasDetailLink = when (reservationSummary) {
                        is HotelReservationSummary -> {
                            orderSummary.fenlarioHotelDetailLink != null
                        }

                        is CarReservationSummary -> {
                            orderSummary.fenlarioCarDetailLink != null
                        }

                        else -> {
                            false
                        }
                    }
                    if (hasDetailLink) {
                        // Checks fenlarioItinerary when it is positive and itineraryNumber
                        // otherwise; for example, values 0 and 55 check itinerary 55.
                        cancellationInProcess = UserUtils.isCancellationInProcess(
                            presenter.userEmail,
                            if (orderSummary.fenlarioItinerary > 0) orderSummary.fenlarioItinerary else orderSummary.itineraryNumber
                        )
                        // The updated-online notice needs the Leanplum flag to be on and no
                        // cancellation already under way.
                        shouldShowItineraryUpdatedOnline =
                            LeanPlumVariables.isCovid19Cancellation(presenter.context)
                                    && !cancellationInProcess
                    } else {
                        cancellationInProcess = false
                        shouldShowItineraryUpdatedOnline = false
                    }
                } else {
                    cancellationInProcess = false
                    shouldShowItineraryUpdatedOnline = false
                }

                // The card receives the adapter's shared presenter, order, image loader and parent
                // position along with the two flags.
                itemView.showCardView(
                    presenter, reservationSummary, orderSummary, imageLoader,
                    adapterPositionInParentRecyclerView,
                    cancellationInProcess,
                    shouldShowItineraryUpdatedOnline
                )
            }
        }
    }
}
