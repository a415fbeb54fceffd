/*
 * Renders one trip card for a hotel, car or flight reservation and forwards every tap to an
 * IOrderSummaryPresenter. The card shows the destination, provider name, date range, trip image,
 * itinerary code, a copy-code control and a row of action buttons. Callers enter through one of
 * the two showCardView overloads, which dispatch on the reservation's runtime type or on the
 * order's vertical to showHotel, showCar or showAirSegment; those call shared helpers for actions,
 * images, the canceled badge and the itinerary code. All visible state lives in child views found
 * by id, so each bind overwrites what an earlier bind left, except fields a branch skips, such as
 * dates when either end is null. The presenter holds which adapter position last copied its code,
 * and the companion holds a pool of flight images shared by every card.
 */
package com.fenlario.common.trips.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.fenlario.common.Vertical
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.Location
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary
import com.fenlario.common.custom.view.R
import com.fenlario.common.custom.view.networkimage.HomePageNetworkImageView
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.logging.Logger
import com.fenlario.common.trips.presenter.IOrderSummaryPresenter
import com.fenlario.common.util.ImageUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.view.HwButtonIconLink
import com.fenlario.common.view.HwTextView
import com.fenlario.hotels.common.util.HwViewUtils

import java.util.Date

/**
 * Child views are looked up by id on every access and never cached, so the helpers can run in any
 * order once the layout is inflated. Lookups typed as non-null need their id in the layout, while
 * check_mark is read with a safe call and may be absent.
 */
class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    /**
     * Returns true only when presenter.onCopyCode reports success, and only then switches the
     * label to the copied text and shows the check mark. On false the card is left unchanged and
     * the caller skips its position bookkeeping.
     */
    private fun copyCodeClicked(presenter: IOrderSummaryPresenter, itineraryNumber: String, itineraryLabel: String): Boolean {
        if (context != null) {
            if (presenter.onCopyCode(itineraryNumber, itineraryLabel)) {
                findViewById<HwTextView>(R.id.copyCode).text = context.getString(R.string.trip_card_copy_code_copied)
                findViewById<ImageView>(R.id.check_mark)?.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Gives a flight segment a stable picture. Uncached segments draw at random from the shared
     * pool, and the pick is removed; when one image is left, the pool is refilled with every image
     * other than the pick and the one remaining. Trace with images A, B, C: picking B leaves [A,
     * C]; picking C leaves [A], and the refill adds B to give [A, B]; picking A leaves [B], and
     * the refill adds C. The pool holds two or three images before each draw and never the one
     * just drawn, so two uncached draws in a row differ.
     */
    private fun getFlightImageResource(airRecordSummary: AirRecordSummary.AirSimpleSegments): Int {
        var imageResource: Int
        if (airRecordSummary.flightImageResource > 0) {
            imageResource = airRecordSummary.flightImageResource
        } else {
            // shuffled returns a new list, so taking its first element is a random pick that
            // leaves the pool untouched until the remove below.
            imageResource = flightRandomImagesList.shuffled().first()
            flightRandomImagesList.remove(imageResource)
            if (flightRandomImagesList.size == 1) {
                for (image in flightImagesList) {
                    if (image != imageResource && image != flightRandomImagesList[0]) {
                        flightRandomImagesList.add(image)
                    }
                }
            }
            // Storing the pick on the segment means later binds of the same segment object reuse
            // it without drawing from the pool again.
            airRecordSummary.flightImageResource = imageResource
        }
        return imageResource
    }

    /**
     * Shows "city, province", or "city, province, code" for a three-letter country code other than
     * USA in any letter case, with the code passed through
     * LocaleUtils.convertAlpha3toAlpha2CountryCode. Example: "Austin", "TX", "usa" gives "Austin,
     * TX", and a two-letter or null code also gives two parts. When the address, city or province
     * is null, the order's title is shown instead.
     */
    private fun populateDestination(address: Location.Address?, orderSummary: OrderSummary) {
        var destination: String? = null
        val city = address?.city
        val province = address?.province
        if (city != null && province != null) {
            val countryAlpha3Code = address?.countryAlpha3Code
            if (countryAlpha3Code != null && !countryAlpha3Code.equals("USA", ignoreCase = true) && countryAlpha3Code.length == 3) {
                val alpha2Code = LocaleUtils.convertAlpha3toAlpha2CountryCode(countryAlpha3Code)
                destination = String.format("%s, %s, %s", city, province, alpha2Code)
            } else {
                destination = String.format("%s, %s", city, province)
            }
        }

        findViewById<HwTextView>(R.id.destinationName).text = destination ?: orderSummary.title
    }

    /**
     * Past trips show only book-again. Its tap rebuilds the destination with the same rule as
     * populateDestination and opens the fare finder for the vertical. Flights pass only "flight",
     * and reservation types other than the three shown do nothing on tap. The listener captures
     * this bind's presenter and reservation and is replaced on the next bind.
     */
    private fun setPastTripActions(presenter: IOrderSummaryPresenter, reservationSummary: ReservationSummary) {
        findViewById<HwButtonIconLink>(R.id.callAgency).visibility = View.GONE
        findViewById<HwButtonIconLink>(R.id.getDirections).visibility = View.GONE
        findViewById<HwButtonIconLink>(R.id.cancelTrip).visibility = View.GONE
        findViewById<HwButtonIconLink>(R.id.bookAgain).visibility = View.VISIBLE
        findViewById<HwButtonIconLink>(R.id.bookAgain).setOnClickListener {
            val city: String?
            val province: String?
            val alpha3Code: String?
            if (reservationSummary is HotelReservationSummary) {
                city = reservationSummary.location?.address?.city
                province = reservationSummary.location?.address?.province
                // Stays null only when city or province is missing, and that branch never reaches
                // the non-null assertion.
                var destination: String? = null
                if (city != null && province != null) {
                    alpha3Code = reservationSummary.location?.address?.countryAlpha3Code
                    if (alpha3Code != null && !alpha3Code.equals("USA", ignoreCase = true) && alpha3Code.length == 3) {
                        destination = String.format("%s, %s, %s", city, province, LocaleUtils.convertAlpha3toAlpha2CountryCode(alpha3Code))
                    } else {
                        destination = String.format("%s, %s", city, province)
                    }
                    presenter.startHotelFareFinder("hotel", destination!!)
                } else {
                    // A hotel without city or province opens the finder with no destination
                    // argument at all.
                    presenter.startHotelFareFinder("hotel")
                }
            } else if (reservationSummary is CarReservationSummary) {
                city = reservationSummary.pickUpLocation?.location?.address?.city
                province = reservationSummary.pickUpLocation?.location?.address?.province
                // Starting from an empty string keeps the assertion below from failing, so a car
                // without city or province opens the finder with "" rather than with no
                // destination.
                var destination: String? = ""
                if (city != null && province != null) {
                    alpha3Code = reservationSummary.pickUpLocation?.location?.address?.countryAlpha3Code
                    when {
                        alpha3Code != null && !alpha3Code.equals("USA", ignoreCase = true) && alpha3Code.length == 3 -> destination = String.format("%s, %s, %s", city, province, LocaleUtils.convertAlpha3toAlpha2CountryCode(alpha3Code))
                        else -> destination = String.format("%s, %s", city, province)
                    }
                }
                presenter.startCarFareFinder("car", destination!!)
            } else if (reservationSummary is AirRecordSummary.AirSimpleSegments) {
                presenter.startFlightFareFinder("flight")
            }
        }
    }

    /**
     * Loads a photo, or falls back to placeholderImage. With a URL, it is first turned into its
     * high-resolution form, and if the view already holds that URL the method returns before
     * touching anything. Without a URL, it returns early when the placeholder is already the error
     * image and no URL is set; otherwise it clears the URL and shows the placeholder. Every path
     * that gets past these checks attaches the fallback view, transparent layer and error image at
     * the end, and that error image id is what the early-return check reads on the next bind.
     */
    private fun setTripImage(placeholderImage: Int, imageURL: String?, homePageNetworkImageLoader: HwImageLoader) {
        if (imageURL != null) {
            var imageUrl: String
            try {
                imageUrl = ImageUtils.getHighResolutionURL(imageURL)
                if (findViewById<HomePageNetworkImageView>(R.id.tripImage).imageUrl == imageUrl) {
                    return
                } else {
                    // a failure while loading still sets up the fallback views below
                    try {
                        findViewById<HomePageNetworkImageView>(R.id.tripImage).setImageUrl(imageUrl, homePageNetworkImageLoader)
                    } catch (e: NullPointerException) {
                        Logger.e("OrderSummaryView", "Error getting image", e)
                    }
                }
            } catch (e: NullPointerException) {
                // A null pointer from getHighResolutionURL or the view lookup ends the method
                // here, so the fallback views at the end are not set up on this path.
                Logger.e("OrderSummaryView", "Error getting image", e)
                return
            }
        } else {
            var errorImageResId: Int
            try {
                // errorImageResId holds either the placeholder set at the end of this method or a
                // flight drawable set by setFlightTripImage. A card that switches from a flight to
                // a hotel or car therefore fails the check below and gets its placeholder.
                errorImageResId = findViewById<HomePageNetworkImageView>(R.id.tripImage).errorImageResId
                // The placeholder is already in place from an earlier bind without a photo URL.
                if (errorImageResId == placeholderImage && findViewById<HomePageNetworkImageView>(R.id.tripImage).imageUrl == null) {
                    return
                }
                try {
                    // The earlier photo's URL is dropped and its request cancelled, so a later bind with
                    // that URL loads it again.
                    findViewById<HomePageNetworkImageView>(R.id.tripImage).setImageUrl(null, homePageNetworkImageLoader, false)
                    findViewById<HomePageNetworkImageView>(R.id.tripImage).setImageResource(placeholderImage)
                } catch (e: NullPointerException) {
                    Logger.e("OrderSummaryView", "Error getting image", e)
                }
            } catch (e: NullPointerException) {
                Logger.e("OrderSummaryView", "Error getting image", e)
                // As with the URL branch, a null pointer here skips the fallback setup at the end.
                return
            }

        }

        // These three calls run only after a URL was applied or the placeholder was shown, and
        // they make the error image equal to placeholderImage for the next comparison.
        findViewById<HomePageNetworkImageView>(R.id.tripImage).setBackgroundView(findViewById<ImageView>(R.id.fallback_image_view))
        findViewById<HomePageNetworkImageView>(R.id.tripImage).setTransparentLayer(findViewById(R.id.transparent_layer))
        findViewById<HomePageNetworkImageView>(R.id.tripImage).setErrorImageResId(placeholderImage)
    }

    /**
     * The itinerary values and position are captured at bind time. After a successful copy, if the
     * presenter's copied position is another row, the order, this position and the previous
     * position are handed to setItineraryCopiedAdapterPosition. If this row already held the
     * position, only the copied label is reapplied.
     */
    private fun setUpCopyCodeClickListener(orderSummaryPresenter: IOrderSummaryPresenter, itineraryNumber: String, itineraryLabel: String, orderSummary: OrderSummary, adapterPosition: Int) {
        val copyCodeView = findViewById<HwTextView>(R.id.copyCode)
        copyCodeView.setOnClickListener {
            if (copyCodeClicked(orderSummaryPresenter, itineraryNumber, itineraryLabel)) {
                val itineraryCopiedAdapterPosition = orderSummaryPresenter.itineraryCopiedAdapterPosition
                if ( itineraryCopiedAdapterPosition != adapterPosition) {
                    orderSummaryPresenter.setItineraryCopiedAdapterPosition(orderSummary, adapterPosition, itineraryCopiedAdapterPosition)
                } else {
                    copyCodeView.findViewById<HwTextView>(R.id.copyCode).text = copyCodeView.context.getString(R.string.trip_card_copy_code_copied)
                    copyCodeView.findViewById<ImageView>(R.id.check_mark)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A blank or whitespace-only itinerary number hides the copy control. Otherwise isCopied
     * chooses between the copied label with the check mark and the plain copy label, resetting
     * whatever an earlier bind left.
     */
    private fun setUpCopyCodeView(itineraryNumber: String, isCopied: Boolean) {
        if (itineraryNumber.trim().isNotEmpty()) {
            findViewById<HwTextView>(R.id.copyCode).visibility = View.VISIBLE
            if (isCopied) {
                findViewById<HwTextView>(R.id.copyCode).text = context.getString(R.string.trip_card_copy_code_copied)
                findViewById<ImageView>(R.id.check_mark)?.visibility = View.VISIBLE
            } else {
                findViewById<HwTextView>(R.id.copyCode).text = context.getString(R.string.trip_card_copy_code)
                findViewById<ImageView>(R.id.check_mark)?.visibility = View.GONE
            }
        } else {
            findViewById<HwTextView>(R.id.copyCode).visibility = View.GONE
        }
    }

    /**
     * managableTrip decides whether the second action slot is cancel (true) or get-directions
     * (false). Callers pass false for canceled orders or when hasLocal is true, and flights always
     * take the default. Call-agency starts visible and is then hidden for the three known types
     * unless a phone number exists and LocaleUtils.getMcc() is nonzero; for any other type it
     * stays visible with no new listener.
     */
    private fun setUpcomingTripActions(orderSummaryPresenter: IOrderSummaryPresenter, orderSummary: OrderSummary,
                                       reservationSummary: ReservationSummary, managableTrip: Boolean = false) {
        findViewById<HwButtonIconLink>(R.id.bookAgain).visibility = View.GONE
        findViewById<HwButtonIconLink>(R.id.callAgency).visibility = View.VISIBLE

        if (managableTrip) {
            findViewById<HwButtonIconLink>(R.id.cancelTrip).visibility = View.VISIBLE
            findViewById<HwButtonIconLink>(R.id.getDirections).visibility = View.GONE
        } else {
            findViewById<HwButtonIconLink>(R.id.cancelTrip).visibility = View.GONE
            findViewById<HwButtonIconLink>(R.id.getDirections).visibility = View.VISIBLE
        }

        // The cancel-sheet flag is set on the order before onTripSelected, so it is already on the
        // order when the presenter receives it. onCancelTrip then follows with "hotel" or "car"; a
        // flight gets the selection but no onCancelTrip call.
        findViewById<HwButtonIconLink>(R.id.cancelTrip).setOnClickListener {
            orderSummary.setShouldOpenCancelSheet(true)
            orderSummaryPresenter.onTripSelected(orderSummary)
            if (reservationSummary is HotelReservationSummary) {
                orderSummaryPresenter.onCancelTrip("hotel")
            } else if (reservationSummary is CarReservationSummary) {
                orderSummaryPresenter.onCancelTrip("car")
            }
        }

        // Hotels and cars need both an address and coordinates, and flights need both the
        // departure airport location and its code; if either is missing, the tap does nothing. A
        // missing hotel or vendor name is sent as an empty string.
        findViewById<HwButtonIconLink>(R.id.getDirections).setOnClickListener {

            if (reservationSummary is HotelReservationSummary) {
                val address = reservationSummary.location?.address
                val coordinates = reservationSummary.location?.latLong
                val providerName = reservationSummary.hotelName
                if (address != null && coordinates != null) {
                    orderSummaryPresenter.onGetDirections(address,
                            coordinates, providerName ?: "", "hotel")
                }
            } else if (reservationSummary is CarReservationSummary) {
                val address = reservationSummary.pickUpLocation?.location?.address
                val coordinates = reservationSummary.pickUpLocation?.location?.latLong
                val providerName = reservationSummary.carVendor
                if (address != null && coordinates != null) {
                    orderSummaryPresenter.onGetDirections(address,
                            coordinates, providerName ?: "", "car")

                }
            } else if (reservationSummary is AirRecordSummary.AirSimpleSegments) {
                val airport = reservationSummary.departureAirportLocation
                val code = reservationSummary.departureAirportCode
                if (airport != null && code != null) {
                    orderSummaryPresenter.onGetDirections(code, airport, "flight")
                }
            }
        }

        val callAgencyButton = findViewById<HwButtonIconLink>(R.id.callAgency)
        if (reservationSummary is HotelReservationSummary) {
            val phoneNumber = (reservationSummary as HotelReservationSummary).hotelPhoneNumber
            // The button appears only with a non-empty number and a nonzero MCC; when hidden, the
            // old listener stays attached but a gone view cannot be tapped.
            if (!TextUtils.isEmpty(phoneNumber) && LocaleUtils.getMcc() != 0) {
                callAgencyButton.visibility = View.VISIBLE
                callAgencyButton.setOnClickListener {
                    orderSummaryPresenter.onCallAgency(phoneNumber, "hotel")
                }
            } else {
                callAgencyButton.visibility = View.GONE
            }
        } else if (reservationSummary is CarReservationSummary) {
            val phoneNumber = (reservationSummary as CarReservationSummary).carVendorPhoneNumber
            if (!TextUtils.isEmpty(phoneNumber) && LocaleUtils.getMcc() != 0) {
                callAgencyButton.visibility = View.VISIBLE
                callAgencyButton.setOnClickListener { orderSummaryPresenter.onCallAgency(phoneNumber, "car") }
            } else {
                callAgencyButton.visibility = View.GONE
            }
        } else if (reservationSummary is AirRecordSummary.AirSimpleSegments) {
            val phoneNumber = (reservationSummary as AirRecordSummary.AirSimpleSegments).airlinePhoneNumber
            if (!TextUtils.isEmpty(phoneNumber) && LocaleUtils.getMcc() != 0) {
                callAgencyButton.visibility = View.VISIBLE
                callAgencyButton.setOnClickListener { orderSummaryPresenter.onCallAgency(phoneNumber, "flight") }
            } else {
                callAgencyButton.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the drawable as the background and keeps the same id in the view's tag, so the shown
     * icon can be read back from the view.
     */
    private fun setVerticalIcon(resourceID: Int) {
        findViewById<ImageView>(R.id.icons_brand).setBackgroundResource(resourceID)
        findViewById<ImageView>(R.id.icons_brand).tag = resourceID
    }

    /**
     * The overflow menu is set up first, then the actions by isPastTrip. Upcoming flights always
     * use the default managableTrip of false, so cancel stays hidden. The itinerary always comes
     * from orderSummary.itineraryNumber, the badge uses the segment's isCanceled with hasLocal
     * false, and the image comes from the shared flight pool instead of a URL.
     */
    private fun showAirSegment(orderSummaryPresenter: IOrderSummaryPresenter, airString: AirRecordSummary.AirSimpleSegments,
                               orderSummary: OrderSummary, adapterPosition: Int) {
        airOptionsMenu(orderSummaryPresenter, airString, orderSummary, findViewById(R.id.overflowMenu))
        if (airString.isPastTrip) {
            setPastTripActions(orderSummaryPresenter, airString)
        } else {
            setUpcomingTripActions(orderSummaryPresenter, orderSummary, airString)
        }
        setVerticalIcon(R.drawable.ic_flight)
        // A null airline name or code becomes an empty string, and the code is upper-cased, so
        // "ab" and "AB" print alike.
        val solutionName = context.getString(R.string.trip_card_airline_name_and_flight_number)
        findViewById<HwTextView>(R.id.solutionName).text = String.format(solutionName,
                airString.airlineName ?: "",
                airString.flightAirlineCode?.uppercase() ?: "",
                airString.flightNumber)
        val departureTime = airString.departureTime
        val arrivalTime = airString.arrivalTime
        val departTimeFormat = airString.getDepartSimpleDateFormat(context.getString(R.string.trip_card_car_trip_print_date_format))
        val arrivalTimeFormat = airString.getArriveSimpleDateFormat(context.getString(R.string.trip_card_car_trip_print_date_format))
        // Dates are written only when both times exist; otherwise startEndDate keeps the text from
        // the previous bind.
        if (departureTime != null && arrivalTime != null) {
            val dates = String.format(context.getString(R.string.car_trip_dates), departTimeFormat.format(departureTime),
                    arrivalTimeFormat.format(arrivalTime))
            findViewById<HwTextView>(R.id.startEndDate).text = dates
        }

        // Null airport codes become empty strings, so the route line still formats with blank
        // ends.
        val startLabel = airString.departureAirportCode ?: ""
        val endLabel = airString.arrivalAirportCode ?: ""
        findViewById<HwTextView>(R.id.destinationName).text = String.format(context.getString(R.string.trip_card_flight_departure_arrival_location), startLabel, endLabel)

        findViewById<HwButtonIconLink>(R.id.callAgency).text = context.getString(R.string.trip_card_call_airline_text)
        var isCanceled = airString.isCanceled
        showTripCanceled(isCanceled, false)
        val itineraryNumber = orderSummary.itineraryNumber.toString()
        showFenlarioItinerary(itineraryNumber, "${context.getString(R.string.trip_card_itinerary_code)}")
        val itineraryCodeLabel = context.getString(R.string.trip_card_copy_code_fenlario_itinerary_code)
        // The copied state shows only when HwViewUtils.isCopied reports this number under this
        // label and the presenter's copied position is this row. Another row holding the same
        // number therefore does not mark this one.
        setUpCopyCodeView(itineraryNumber, HwViewUtils.isCopied(itineraryNumber,itineraryCodeLabel) && orderSummaryPresenter.itineraryCopiedAdapterPosition == adapterPosition)
        setUpCopyCodeClickListener(orderSummaryPresenter, itineraryNumber, itineraryCodeLabel, orderSummary, adapterPosition)

        // getFlightImageResource picks the drawable, and setFlightTripImage applies it only if it
        // differs from the current error image.
        setFlightTripImage(getFlightImageResource(airString))

    }

    /**
     * Past cars get book-again. Upcoming cars whose status is "Canceled" in any letter case, or
     * with hasLocal set, get directions instead of cancel, and the rest follow showManagableTrip.
     */
    private fun showCar(presenter: IOrderSummaryPresenter, carSummary: CarReservationSummary,
                        orderSummary: OrderSummary, imageLoader: HwImageLoader, adapterPosition: Int, hasLocal: Boolean, showManagableTrip: Boolean) {

        carOptionsMenu(presenter, carSummary, orderSummary, findViewById(R.id.overflowMenu))
        if (carSummary.isPastTrip) {
            setPastTripActions(presenter, carSummary)
        } else if (orderSummary.status.equals("Canceled", ignoreCase = true) || hasLocal) {
            setUpcomingTripActions(presenter, orderSummary, carSummary, false)
        } else {
            setUpcomingTripActions(presenter, orderSummary, carSummary, showManagableTrip)
        }
        setVerticalIcon(R.drawable.ic_car)

        val address = carSummary.pickUpLocation?.location?.address
        populateDestination(address, orderSummary)
        findViewById<HwTextView>(R.id.solutionName).text = carSummary.carVendor ?: ""
        val startTime: Date? = carSummary.pickupDateTime
        val endTime: Date? = carSummary.dropOffDateTime
        val startTimeFormat = carSummary.getPickUpSimpleDateFormat(context.getString(R.string.trip_card_car_trip_print_date_format))
        val endTimeFormat = carSummary.getDropOffSimpleDateFormat(context.getString(R.string.trip_card_car_trip_print_date_format))
        // As for flights, startEndDate is left unchanged unless both the pick-up and drop-off
        // times are present.
        if (startTime != null && endTime != null) {
            val dates = String.format(context.getString(R.string.car_trip_dates), startTimeFormat.format(startTime),
                    endTimeFormat.format(endTime))
            findViewById<HwTextView>(R.id.startEndDate).text = dates
        }
        // The scale type is set before setTripImage, so it applies to both the photo and the
        // home_car placeholder.
        findViewById<HomePageNetworkImageView>(R.id.tripImage).setImageScaleType(ImageView.ScaleType.FIT_CENTER)
        setTripImage(R.drawable.home_car, carSummary.preferredPhotoLink, imageLoader)

        findViewById<HwButtonIconLink>(R.id.callAgency).text = context.getString(R.string.trip_card_call_agency_text)
        // A status of "Canceled" in any letter case shows the red canceled badge, even when
        // hasLocal is true.
        var isCanceled = orderSummary.status.equals("Canceled", ignoreCase = true)
        showTripCanceled(isCanceled, hasLocal)

        val itineraryCodeLabel = context.getString(R.string.trip_card_itinerary_code)
        val itineraryCodeCopyLabel = context.getString(R.string.trip_card_copy_code_fenlario_itinerary_code)
        // The Fenlario itinerary is preferred when it is above zero. Otherwise the order's
        // itineraryNumber is used.
        val itineraryNumber: String? = if (orderSummary.fenlarioItinerary > 0) "${orderSummary.fenlarioItinerary}" else "${orderSummary.itineraryNumber}"
        // Example: with fenlarioItinerary 0 and itineraryNumber 12345, the card shows and copies
        // "12345"; with fenlarioItinerary 678, it shows "678".
        showFenlarioItinerary(itineraryNumber!!, itineraryCodeLabel)
        setUpCopyCodeView(itineraryNumber, HwViewUtils.isCopied(itineraryNumber,itineraryCodeCopyLabel) && presenter.itineraryCopiedAdapterPosition == adapterPosition)
        setUpCopyCodeClickListener(presenter, itineraryNumber, itineraryCodeCopyLabel, orderSummary, adapterPosition)
    }


    /**
     * Follows the car flow with the hotel icon, name and call label. The dates come from
     * hotelConfirmation, and the copy listener is attached at the very end, after the image and
     * badge.
     */
    private fun showHotel(presenter: IOrderSummaryPresenter, hotelReservationSummary: HotelReservationSummary,
                          orderSummary: OrderSummary, imageLoader: HwImageLoader, adapterPosition: Int, hasLocal: Boolean, showManagableTrip: Boolean) {
        hotelOptionsMenu(presenter, hotelReservationSummary, orderSummary, findViewById(R.id.overflowMenu))
        if (hotelReservationSummary.isPastTrip) {
            setPastTripActions(presenter, hotelReservationSummary)
        } else if (orderSummary.status.equals("Canceled", ignoreCase = true) || hasLocal) {
            setUpcomingTripActions(presenter, orderSummary, hotelReservationSummary, false)
        } else {
            setUpcomingTripActions(presenter, orderSummary, hotelReservationSummary, showManagableTrip)
        }
        setVerticalIcon(R.drawable.ic_hotel)
        val address = hotelReservationSummary.location?.address
        populateDestination(address, orderSummary)

        val itineraryCodeLabel = context.getString(R.string.trip_card_itinerary_code)
        val itineraryCodeCopyLabel = context.getString(R.string.trip_card_copy_code_fenlario_itinerary_code)
        // Same choice as for cars: the Fenlario itinerary if above zero, else itineraryNumber.
        val itineraryNumber =
                if (orderSummary.fenlarioItinerary > 0) {
                    val fenlarioItinerary = orderSummary.fenlarioItinerary
                    "${orderSummary.fenlarioItinerary}"
                } else {
                    val itineraryNumber = orderSummary.itineraryNumber
                    "${orderSummary.itineraryNumber}"
                }
        showFenlarioItinerary(itineraryNumber!!, itineraryCodeLabel)
        setUpCopyCodeView(itineraryNumber, HwViewUtils.isCopied(itineraryNumber,itineraryCodeCopyLabel) && presenter.itineraryCopiedAdapterPosition == adapterPosition)
        findViewById<HwButtonIconLink>(R.id.callAgency).text = context.getString(R.string.trip_card_call_hotel_text)
        findViewById<HwTextView>(R.id.solutionName).text = hotelReservationSummary.hotelName ?: ""
        // When hotelConfirmation or either date is null, startEndDate keeps its earlier text.
        if (hotelReservationSummary.hotelConfirmation != null) {
            val confirmationDatas = hotelReservationSummary.hotelConfirmation


            val checkInDate: Date? = hotelReservationSummary.hotelConfirmation.checkInDate
            val checkOutDate: Date? = hotelReservationSummary.hotelConfirmation.checkOutDate
            val checkInTimeFormat = confirmationDatas.getCheckInSimpleDateFormat(context.getString(R.string.trip_card_hotel_trip_print_date_format))
            val checkOutTimeFormat = hotelReservationSummary.hotelConfirmation.getCheckOutSimpleDateFormat(context.getString(R.string.trip_card_hotel_trip_print_date_format))
            if (checkInDate != null && checkOutDate != null) {
                val autoDates = String.format(context.getString(R.string.hotel_trip_dates), checkInTimeFormat.format(checkInDate),
                        checkOutTimeFormat.format(checkOutDate))
                findViewById<HwTextView>(R.id.startEndDate).text = autoDates
            }
        }
        // Hotel cards get no scale type here, so the image keeps whatever scale type the view
        // already had.
        setTripImage(R.drawable.home_hotel, hotelReservationSummary.preferredPhotoLink, imageLoader)

        var isCanceled = orderSummary.status.equals("Canceled", ignoreCase = true)
        showTripCanceled(isCanceled, hasLocal)
        setUpCopyCodeClickListener(presenter, itineraryNumber, itineraryCodeCopyLabel, orderSummary, adapterPosition)
    }

    /**
     * Blank or whitespace-only numbers hide both the label and the code; otherwise both are filled
     * and shown.
     */
    private fun showFenlarioItinerary(itineraryNumber: String, itineraryCodeLabel: String) {
        if (itineraryNumber.trim().isNotEmpty()) {
            findViewById<HwTextView>(R.id.itinerary).text = itineraryCodeLabel
            findViewById<HwTextView>(R.id.itineraryCode).text = itineraryNumber
            findViewById<HwTextView>(R.id.itinerary).visibility = View.VISIBLE
            findViewById<HwTextView>(R.id.itineraryCode).visibility = View.VISIBLE
        } else {
            findViewById<HwTextView>(R.id.itinerary).visibility = View.GONE
            findViewById<HwTextView>(R.id.itineraryCode).visibility = View.GONE
        }
    }

    /**
     * A real cancellation outranks hasLocal: canceled shows the cancel text on red, hasLocal alone
     * shows the cancel-requested text on orange, and only when both are false is the badge hidden.
     */
    private fun showTripCanceled(isCanceled: Boolean, hasLocal: Boolean) {
        if (isCanceled) {
            findViewById<HwTextView>(R.id.trip_canceled_label).visibility = View.VISIBLE
            findViewById<HwTextView>(R.id.trip_canceled_label).setText(R.string.trip_card_trip_canceled_text)
            findViewById<HwTextView>(R.id.trip_canceled_label).setBackgroundResource(R.drawable.red_rounded_background)
        } else if (hasLocal) {
            findViewById<HwTextView>(R.id.trip_canceled_label).visibility = View.VISIBLE
            findViewById<HwTextView>(R.id.trip_canceled_label).setText(R.string.trip_card_trip_cancel_requested)
            findViewById<HwTextView>(R.id.trip_canceled_label).setBackgroundResource(R.drawable.orange_rounded_background)
        } else {
            findViewById<HwTextView>(R.id.trip_canceled_label).visibility = View.GONE
        }
    }

    /**
     * Looked up on every read rather than stored.
     */
    val tripImage: HomePageNetworkImageView
        get() = findViewById(R.id.tripImage)

    /**
     * Does nothing when the view's error image already equals imageResource, which is the case
     * after an earlier bind with the same drawable. Otherwise it shows the drawable, attaches the
     * fallback and transparent views, and records the drawable as the error image for the next
     * comparison.
     */
    fun setFlightTripImage(imageResource: Int) {
        if (findViewById<HomePageNetworkImageView>(R.id.tripImage).errorImageResId != imageResource) {
            findViewById<HomePageNetworkImageView>(R.id.tripImage).setImageResource(imageResource)
            findViewById<HomePageNetworkImageView>(R.id.tripImage).setBackgroundView(findViewById<ImageView>(R.id.fallback_image_view))
            findViewById<HomePageNetworkImageView>(R.id.tripImage).setTransparentLayer(findViewById(R.id.transparent_layer))
            findViewById<HomePageNetworkImageView>(R.id.tripImage).setErrorImageResId(imageResource)
        }
    }

    /**
     * Dispatches on the reservation's runtime type. A type other than the three shown leaves the
     * card with only the new click listener and logs nothing.
     */
    fun showCardView(orderSummaryPresenter: IOrderSummaryPresenter, reservationSummary: ReservationSummary,
                     orderSummary: OrderSummary, imageLoader: HwImageLoader, adapterPosition: Int, hasLocal: Boolean, showManagableTrip: Boolean) {
        // Set before the dispatch, so a tap on the card selects the order even when no branch
        // matches.
        setOnClickListener { orderSummaryPresenter.onTripSelected(orderSummary) }

        if (reservationSummary is HotelReservationSummary) {
            showHotel(orderSummaryPresenter, reservationSummary, orderSummary, imageLoader, adapterPosition, hasLocal, showManagableTrip)
        } else if (reservationSummary is CarReservationSummary) {
            showCar(orderSummaryPresenter, reservationSummary, orderSummary, imageLoader, adapterPosition, hasLocal, showManagableTrip)
        } else if (reservationSummary is AirRecordSummary.AirSimpleSegments) {
            showAirSegment(orderSummaryPresenter, reservationSummary, orderSummary, adapterPosition)
        }
    }

    /**
     * Dispatches on orderSummary.vertical and reads the hotel or car reservation from the matching
     * order line. Any other vertical is only logged, with the whole-card click listener still set.
     */
    fun showCardView(orderSummaryPresenter: IOrderSummaryPresenter, orderSummary: OrderSummary,
                     imageLoader: HwImageLoader, adapterPosition: Int, hasLocal: Boolean, showManagableTrip: Boolean) {
        setOnClickListener { orderSummaryPresenter.onTripSelected(orderSummary) }

        when (orderSummary.vertical) {
            Vertical.HOTEL -> {
                val hotelReservationSummary = orderSummary.hotelOrderLineSummary.hotelReservationSummary
                showHotel(orderSummaryPresenter, hotelReservationSummary, orderSummary, imageLoader, adapterPosition, hasLocal, showManagableTrip)
            }
            Vertical.CAR -> {
                val carReservationSummary = orderSummary.carOrderLineSummary.carReservationSummary
                showCar(orderSummaryPresenter, carReservationSummary, orderSummary, imageLoader, adapterPosition, hasLocal, showManagableTrip)
            }
            else -> Logger.e("OrderSummaryView","Unsupported type: " + orderSummary.vertical.getName())
        }
    }

    /**
     * Both lists start with the same three drawables. flightImagesList is the fixed set used for
     * refills, and flightRandomImagesList is the pool that getFlightImageResource draws from,
     * shrinks and refills; both are shared by every OrderSummaryView.
     */
    companion object {
        val flightImagesList = arrayListOf(R.drawable.trip_card_flight_one, R.drawable.trip_card_flight_two, R.drawable.trip_card_flight_three)
        val flightRandomImagesList = arrayListOf(R.drawable.trip_card_flight_one, R.drawable.trip_card_flight_two, R.drawable.trip_card_flight_three)
    }

}
