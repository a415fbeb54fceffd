/*
 * Wires the overflow button on a flight, hotel or car reservation card to a popup of trip actions.
 * Each function hides the button for past trips. Otherwise a click reports the product to the
 * presenter, inflates a new PopupMenu from that product's menu resource and adjusts item
 * visibility from the reservation. It then routes item clicks to presenter methods and shows the
 * menu through MenuPopupHelper, which forces icons on and applies the TripsOverFlow style; the
 * PopupMenu itself is only a holder for the menu and its listener.
 */
package com.fenlario.common.trips.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.custom.view.R
import com.fenlario.common.trips.presenter.IOrderSummaryPresenter
import com.fenlario.common.util.DateTimeFormatUtils

import java.util.Calendar

/**
 * The flight menu offers details, support and adding a hotel, and its items keep the visibility
 * they were inflated with.
 */
@SuppressLint("ResourceType")
fun airOptionsMenu(presenter: IOrderSummaryPresenter, reservationSummary: AirReservationSummary.AirRecordSummary.AirSimpleSegments,
                   orderSummary: OrderSummary, overflowView: View) {
    // Both branches set visibility, so a view that is bound again for another reservation does not
    // keep its earlier state.
    if (reservationSummary.isPastTrip()) {
        overflowView.visibility = View.GONE
    } else {
        overflowView.visibility = View.VISIBLE
        // A new menu and helper are built on every click, so visibility checks run against the
        // data and date at click time.
        overflowView.setOnClickListener {
            presenter.onPopupMenu("flight")
            val popupMenu = PopupMenu(overflowView.context, overflowView, Gravity.RIGHT)
            popupMenu.inflate(R.menu.menu_trip_air)
            // Returns true for the listed item ids and false for any other id.
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_trip_details -> {
                        presenter.onTripSelected(orderSummary)
                        true
                    }
                    R.id.call_fenlario_support -> {
                        presenter.onCallFenlario("flight")
                        true
                    }
                    R.id.add_hotel -> {
                        presenter.onXsellHotelFromAir(reservationSummary, orderSummary)
                        true
                    }
                    else -> false
                }
            }
            // The cast relies on the PopupMenu's menu being a MenuBuilder and throws
            // ClassCastException otherwise. The remaining arguments are the anchor, not
            // overflow-only, no style attribute, and the TripsOverFlow style resource.
            val menuPopupHelper = MenuPopupHelper(overflowView.context, popupMenu.menu as MenuBuilder,
                    overflowView, false, 0, R.style.TripsOverFlow)
            menuPopupHelper.setGravity(Gravity.RIGHT)
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.show()
        }
    }
}

/**
 * The hotel menu offers details, support and adding a car. The car item appears only when a
 * confirmation exists and its check-in is not in the past.
 */
@SuppressLint("ResourceType")
fun hotelOptionsMenu(presenter: IOrderSummaryPresenter, reservationSummary: HotelReservationSummary,
                     orderSummary: OrderSummary, overflowView: View) {
    if (reservationSummary.isPastTrip()) {
        overflowView.visibility = View.GONE
    } else {
        overflowView.visibility = View.VISIBLE
        overflowView.setOnClickListener {
            presenter.onPopupMenu("hotel")
            val popupMenu = PopupMenu(overflowView.context, overflowView, Gravity.RIGHT)
            popupMenu.inflate(R.menu.menu_trip_hotel)
            // A car can only be added while the check-in day is today or later
            reservationSummary.hotelConfirmation?.let {
                val reservationDate = Calendar.getInstance()
                reservationDate.time = reservationSummary.hotelConfirmation.checkInDate
                // reservationDate keeps the check-in time of day, while now comes from
                // clearTimeFields. If that resets to midnight, a check-in today at 15:00 is after
                // now and shows the item, and one yesterday at 15:00 hides it.
                val now = DateTimeFormatUtils.clearTimeFields(Calendar.getInstance())
                // Calendar equality also compares settings such as time zone and leniency, not
                // just the instant.
                popupMenu.menu.findItem(R.id.add_car).isVisible = reservationDate.after(now) || reservationDate == now
            } ?: run {
                // With no hotel confirmation there is no check-in date to test, so the item stays
                // hidden.
                popupMenu.menu.findItem(R.id.add_car).isVisible = false
            }

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_trip_details -> {
                        presenter.onTripSelected(orderSummary)
                        true
                    }
                    R.id.call_fenlario_support -> {
                        presenter.onCallFenlario("hotel")
                        true
                    }
                    R.id.add_car -> {
                        presenter.onXsellCarFromHotel(reservationSummary)
                        true
                    }
                    else -> false
                }
            }
            val menuPopupHelper = MenuPopupHelper(overflowView.context, popupMenu.menu as MenuBuilder,
                    overflowView, false, 0, R.style.TripsOverFlow)
            menuPopupHelper.setGravity(Gravity.RIGHT)
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.show()
        }
    }
}

/**
 * The car menu offers details, support, adding a hotel and finding gas stations near the pick-up
 * location.
 */
@SuppressLint("ResourceType")
fun carOptionsMenu(presenter: IOrderSummaryPresenter, reservationSummary: CarReservationSummary,
                   orderSummary: OrderSummary, overflowView: View) {
    if (reservationSummary.isPastTrip()) {
        overflowView.visibility = View.GONE
    } else {
        overflowView.visibility = View.VISIBLE
        overflowView.setOnClickListener {
            presenter.onPopupMenu("car")
            val popupMenu = PopupMenu(overflowView.context, overflowView, Gravity.RIGHT)
            popupMenu.inflate(R.menu.menu_trip_car)

            // Both values are read once per click and captured by the item listener below.
            val address = reservationSummary.pickUpLocation?.location?.address
            val latLong = reservationSummary.pickUpLocation?.location?.latLong
            // The gas station item appears only when the pick-up location has both an address and
            // coordinates.
            popupMenu.menu.findItem(R.id.find_gas_stations).isVisible = address != null && latLong != null

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_trip_details -> {
                        presenter.onTripSelected(orderSummary)
                        true
                    }
                    R.id.call_fenlario_support -> {
                        presenter.onCallFenlario("car")
                        true
                    }
                    R.id.add_hotel -> {
                        presenter.onXsellHotelFromCar(reservationSummary)
                        true
                    }
                    R.id.find_gas_stations -> {
                        // The check supplies the non-null arguments that onFindGasStation needs.
                        // The click still counts as handled if either value is null.
                        if (address != null && latLong != null)
                            presenter.onFindGasStation(address, latLong)
                        true
                    }
                    else -> false
                }
            }
            val menuPopupHelper = MenuPopupHelper(overflowView.context, popupMenu.menu as MenuBuilder,
                    overflowView, false, 0, R.style.TripsOverFlow)
            menuPopupHelper.setGravity(Gravity.RIGHT)
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.show()
        }
    }
}
