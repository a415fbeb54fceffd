/*
 * Drives one upcoming-trip card on the home screen. setOrderSummaryData stores a reservation and
 * asks the OrderSummaryView to render it, and the view then calls back into the
 * IOrderSummaryPresenter methods when the user taps. Each handler chooses its path by the
 * reservation's concrete type (hotel, car or air segments) and by whether the order's vertical is
 * PACKAGE. It builds a tracking string for evar 12 and then starts navigation through
 * IHomePageNavigator, a map or dialer intent, or the host activity's contact-us flow. Because
 * mReservationSummary is lateinit, setOrderSummaryData must run before any handler that reads it.
 */
package com.fenlario.home.presenter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.fenlario.common.Vertical
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.api.LatLong
import com.fenlario.common.api.response.mytrips.summary.AirReservationSummary.AirRecordSummary.AirSimpleSegments
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary
import com.fenlario.common.api.response.mytrips.summary.Location
import com.fenlario.common.api.response.mytrips.summary.OrderSummary
import com.fenlario.common.api.response.mytrips.summary.ReservationSummary
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.trips.presenter.IOrderSummaryPresenter
import com.fenlario.common.trips.view.OrderSummaryView
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.util.DefaultStringUtils
import com.fenlario.common.util.LocaleUtils
import com.fenlario.common.util.MapIntentUtils
import com.fenlario.home.api.IHomePageNavigator
import com.fenlario.home.cards.R
import com.fenlario.home.cards.UpcomingOrderPager
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.model.user.ICustomerProfile
import com.fenlario.mytrips.util.TripsUtils
import com.fenlario.user.util.UserUtils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * Every collaborator is supplied by the caller. mOrderSummary may be null; in that case
 * setOrderSummaryData draws nothing, and onTripSelected and both onGetDirections overloads return
 * early. Most handlers cast mActivity to HwFragmentActivity, so the presenter expects that
 * activity type.
 */
class UpcomingTripPresenter(private val mActivity: Activity, private val mPager: UpcomingOrderPager,
                            private val mOrderSummaryView: OrderSummaryView,
                            private val mOrderSummary: OrderSummary?,
                            private val mHomePageNavigator: IHomePageNavigator,
                            private val mImageLoader: HwImageLoader,
                            private var mTrackingHelper: IHwOmnitureHelper,
                            private var mCustomerProfile: ICustomerProfile) : IOrderSummaryPresenter {
    /**
     * Assigned only in setOrderSummaryData. Reading it earlier, through omnitureValue or any
     * handler, throws UninitializedPropertyAccessException.
     */
    private lateinit var mReservationSummary: ReservationSummary

    /**
     * Recomputed on each read. It tags the card's trip image with the car transition name and
     * returns scene-transition options pairing that view with the name. As a side effect it sets
     * the shared image view's transitionName, so whichever of the two option getters is read last
     * decides that name.
     */
    private val carOptionsCompat: ActivityOptionsCompat
        get() {
            val transitionPairList = arrayListOf<Pair<View, String>>()
            val carTransitionName = mActivity
                    .getString(R.string.upcoming_trips_transition_car_photo)
            mOrderSummaryView.tripImage.transitionName = carTransitionName
            transitionPairList.add(Pair(mOrderSummaryView.tripImage, carTransitionName))
            // The list holds a single pair, and the spread operator turns it into the vararg that
            // makeSceneTransitionAnimation takes.
            return ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, *transitionPairList.toTypedArray())
        }

    /**
     * Works like carOptionsCompat but uses the hotel transition name on the same image view.
     */
    private val hotelOptionsCompat: ActivityOptionsCompat
        get() {
            val transitionPairList = arrayListOf<Pair<View, String>>()
            val hotelTransitionName = mActivity
                    .getString(R.string.upcoming_trips_transition_hotel_photo)
            mOrderSummaryView.tripImage.transitionName = hotelTransitionName
            transitionPairList.add(Pair(mOrderSummaryView.tripImage, hotelTransitionName))
            return ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, *transitionPairList.toTypedArray())
        }

    /**
     * Tracking suffix, recomputed from mReservationSummary on each read. A hotel in a PACKAGE
     * order yields ":my-trip:package-hotel", and a standalone car yields ":my-trip:car". Any other
     * reservation type yields null, which the handlers then concatenate as text.
     */
    private val omnitureValue: String?
        get() {
            // With a null mOrderSummary the ?. chain gives null, which is not PACKAGE, so the
            // "package-" prefix is left out.
            val isPackage = mOrderSummary?.vertical == Vertical.PACKAGE

            return when {
                mReservationSummary is HotelReservationSummary -> ":my-trip:" + (if (isPackage) "package-" else "") + "hotel"
                mReservationSummary is CarReservationSummary -> ":my-trip:" + (if (isPackage) "package-" else "") + "car"
                mReservationSummary is AirSimpleSegments -> ":my-trip:" + (if (isPackage) "package-" else "") + "air"
                else -> null
            }
        }

    /**
     * Stores the reservation, works out the two cancellation flags and asks the view to draw
     * itself with this presenter as its listener. Both flags stay false unless the user has a
     * non-empty customer id and email and the reservation is a hotel or car whose order carries
     * the matching detail link.
     */
    fun setOrderSummaryData(data: ReservationSummary) {
        mReservationSummary = data

        // With no order summary nothing is drawn, but the reservation is already stored, so later
        // handlers can still read it.
        if (mOrderSummary != null) {
            var cancellationInProcess = false
            var isCovid19Cancellation = false

            // The cancellation lookup is keyed by the user's email, so the customer id and the
            // email must both be non-empty before it runs.
            if (!TextUtils.isEmpty(UserUtils.getCustomerId(mActivity))
                    && !TextUtils.isEmpty(UserUtils.getEmail(mActivity, mCustomerProfile))) {
                // Only hotel and car reservations can qualify, and each needs its own detail link
                // on the order. Air segments and any other type fall to false.
                val validCovid19CancellationType = when {
                    mReservationSummary is HotelReservationSummary -> {
                        mOrderSummary.fenlarioHotelDetailLink != null
                    }
                    mReservationSummary is CarReservationSummary -> {
                        mOrderSummary.fenlarioCarDetailLink != null
                    }
                    else -> {
                        false
                    }
                }

                if (validCovid19CancellationType) {
                    // A positive fenlarioItinerary takes precedence. With 0 or less,
                    // itineraryNumber is used.
                    val itineraryNumber = if (mOrderSummary.fenlarioItinerary > 0)
                        mOrderSummary.fenlarioItinerary
                    else
                        mOrderSummary.itineraryNumber
                    // get isCancellationInProcess
                    cancellationInProcess = UserUtils.isCancellationInProcess(
                            UserUtils.getEmail(mActivity, mCustomerProfile),
                            itineraryNumber)

                    // LeanPlum COVID19 cancellation logic
                    isCovid19Cancellation = LeanPlumVariables.isCovid19Cancellation(mActivity) && !cancellationInProcess
                }
            }

            // isCovid19Cancellation is true only when the LeanPlum variable is on and no
            // cancellation is in process, so the two flags passed here are never both true. The
            // pager's id is passed along with them.
            mOrderSummaryView.showCardView(this, mReservationSummary, mOrderSummary,
                    mImageLoader, mPager.id, cancellationInProcess, isCovid19Cancellation)
        }
    }

    /**
     * Opens the details screen that matches the reservation type. Car and hotel get a
     * shared-element transition bundle built from the trip image; air gets none. Tracking fires
     * only when the navigator reports a launch, so a reservation of another type, or a start the
     * navigator refuses, sends nothing.
     */
    private fun launchTripDetailsActivity(tripImageUrl: String?) {
        val isPackage = mOrderSummary?.vertical == Vertical.PACKAGE
        // Local suffix built per branch with the same rule as the omnitureValue property, which it
        // shadows inside this method.
        var omnitureValue: String? = null

        var isLaunched = false
        val carOptionCompat: ActivityOptionsCompat
        val hotelOptionCompat: ActivityOptionsCompat

        when {
            mReservationSummary is CarReservationSummary -> {
                omnitureValue = ":my-trip:" + (if (isPackage) "package-" else "") + "car"
                carOptionCompat = carOptionsCompat
                // The navigator's Boolean result decides whether tracking runs below.
                isLaunched = mHomePageNavigator.startCarTripDetailsActivity(mOrderSummary,
                        tripImageUrl, carOptionCompat.toBundle())
            }
            mReservationSummary is HotelReservationSummary -> {
                omnitureValue = ":my-trip:" + (if (isPackage) "package-" else "") + "hotel"
                hotelOptionCompat = hotelOptionsCompat
                isLaunched = mHomePageNavigator.startHotelTripDetailsActivity(mOrderSummary,
                        tripImageUrl, hotelOptionCompat.toBundle())
            }
            mReservationSummary is AirSimpleSegments -> {
                omnitureValue = ":my-trip:" + (if (isPackage) "package-" else "") + "air"
                // Air details take no transition options, so no shared-element animation runs for
                // flights.
                isLaunched = mHomePageNavigator.startAirTripDetailsActivity(mOrderSummary)
            }
        }

        if (isLaunched) {
            // The handlers here follow the same order: set the evar, send it with track, then call
            // clearVars.
            mTrackingHelper.setEvar(mActivity,
                    12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue)
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
        }
    }

    /**
     * Does something only when a tracking suffix exists and LocaleUtils.getMcc() is non-zero.
     * Otherwise it neither tracks nor dials. When both hold, tracking runs first with "-phone"
     * appended to the suffix.
     */
    private fun startDialerApp(phoneNumber: String, omnitureValue: String?) {
        if (omnitureValue != null && LocaleUtils.getMcc() != 0) {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "-phone")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
            // Letters are mapped to keypad digits before the tel: URI is built, so "1-800-FLOWERS"
            // becomes "1-800-3569377".
            val phone = "tel:" + PhoneNumberUtils.convertKeypadLettersToDigits(phoneNumber)
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            phoneIntent.data = Uri.parse(phone)
            // On a device with no dialer, startActivity throws ActivityNotFoundException. It is
            // caught and printed, so the tap does nothing visible.
            try {
                mActivity.startActivity(phoneIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The suffix comes from the stored reservation, not from tripType.
     * HwViewUtils.shouldAllowClickEvent gates the dial, as it gates directions and trip selection.
     */
    override fun onCallAgency(phoneNumber: String, tripType: String) {
        if (HwViewUtils.shouldAllowClickEvent()) {
            startDialerApp(phoneNumber, omnitureValue)
        }
    }

    /**
     * Hands off to the host activity's contact-us flow with the app state plus suffix and two
     * labels. The first label embeds tripType; for example, "hotel" gives ":hotel:cust-support".
     */
    override fun onCallFenlario(tripType: String) {
        (mActivity as HwFragmentActivity).onOptionMenuContactUsAction(
                mActivity.getOmnitureAppState() + omnitureValue,
                ":$tripType:cust-support",
                ":options:contact-fenlario-confirm")
    }

    /**
     * Only records the cancel tap, appending ":cancel-reservation" and sending it with trackLink
     * rather than track. No navigation starts here.
     */
    override fun onCancelTrip(tripType: String) {
        mTrackingHelper.setEvar(mActivity,
                12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":cancel-reservation")
        mTrackingHelper.trackLink(mActivity)
        mTrackingHelper.clearVars(mActivity)
    }

    /**
     * Returns the result reported by HwViewUtils.copyTextToClipboard, so the view can react to
     * whether the copy succeeded.
     */
    override fun onCopyCode(code: String, label: String): Boolean {
        return HwViewUtils.copyTextToClipboard(mActivity, code, label)
    }

    /**
     * Builds a map intent from the localized gas-station prefix resource, the geo form of the
     * address, the coordinates and an empty trailing string. The tracked value is the fixed
     * ":my-trip:find-gas" whatever the reservation type, and the intent is started after tracking.
     */
    override fun onFindGasStation(address: Location.Address, latLong: LatLong) {
        val intent = MapIntentUtils.createMapIntentWithPrefix(mActivity,
                mActivity.resources.getString(R.string.cars_refuel_gas_stations_intent_prefix),
                MapIntentUtils.convertToGeoAddress(address), latLong, "")
        mTrackingHelper.setEvar(mActivity, 12,
                (mActivity as HwFragmentActivity).omnitureAppState + ":my-trip:find-gas")
        mTrackingHelper.track(mActivity)
        mTrackingHelper.clearVars(mActivity)
        mActivity.startActivity(intent)
    }

    /**
     * Address-based directions. Returns at once without an order summary, then tracks the suffix
     * plus "-navigation" and opens the map labelled with the supplier name.
     */
    override fun onGetDirections(address: Location.Address, latLong: LatLong, supplierName: String, tripType: String) {
        if (mOrderSummary == null) {
            return
        }

        if (HwViewUtils.shouldAllowClickEvent()) {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "-navigation")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
            MapIntentUtils.startMapActivity(mActivity, MapIntentUtils.convertToGeoAddress(address), latLong, supplierName)
        }
    }

    /**
     * Airport overload of onGetDirections with the same guards and tracking. The map is opened
     * from the airport code and name instead of an address.
     */
    override fun onGetDirections(airportCode: String, airportName: String, tripType: String) {
        if (mOrderSummary == null) {
            return
        }

        if (HwViewUtils.shouldAllowClickEvent()) {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "-navigation")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
            MapIntentUtils.startMapActivity(mActivity, airportCode, airportName)
        }
    }

    /**
     * Sets the evar to the suffix, tripType and ":more", for example
     * "...:my-trip:hotel:hotel:more" when tripType is "hotel".
     */
    override fun onPopupMenu(tripType: String) {
        mTrackingHelper.setEvar(mActivity, 12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":" + tripType + ":more")
    }

    /**
     * The constructor's order summary is used, not the argument. The image URL currently on the
     * card is forwarded to the details screen.
     */
    override fun onTripSelected(orderSummary: OrderSummary) {
        if (mOrderSummary == null) {
            return
        }

        if (HwViewUtils.shouldAllowClickEvent()) {
            launchTripDetailsActivity(mOrderSummaryView.tripImage.imageUrl)
        }
    }

    /**
     * Car cross-sell from a hotel. Searches at the hotel's city label, from check-in to check-out,
     * with each date read in its own hotel time zone and passed through setNoonForDate.
     */
    override fun onXsellCarFromHotel(hotelReservationSummary: HotelReservationSummary) {
        var cityName: String
        var checkInDate: Date? = null
        var checkOutDate: Date? = null

        val address = hotelReservationSummary.location?.address
        // The city label needs both city and province, or it is empty. A three-letter country code
        // other than "USA" (compared ignoring case) adds the two-letter code returned by
        // LocaleUtils. For example, "CAN" makes the label "city, province, " plus that code, while
        // "USA" keeps "city, province".
        if (address?.city != null && address.province != null) {
            cityName = String.format("%s, %s", address.city, address.province)
            if (address?.countryAlpha3Code != null &&
                    !address.countryAlpha3Code!!.equals("USA", true) &&
                    address.countryAlpha3Code!!.length == 3) {
                cityName = String.format("%s, %s, %s",
                        address.city, address.province,
                        LocaleUtils.convertAlpha3toAlpha2CountryCode(address.countryAlpha3Code))
            }
        } else {
            cityName = ""
        }

        val checkInTimeZone = hotelReservationSummary.hotelConfirmation.checkInTimeZone
        // Joda LocalDateTime reads the instant as wall time in the check-in zone, and toDate
        // rebuilds that wall time in the device zone. A 15:00 local check-in therefore keeps its
        // local day even when the device sits in another zone.
        checkInDate = DateTimeFormatUtils.setNoonForDate(
                LocalDateTime(hotelReservationSummary.hotelConfirmation.checkInDate.time,
                        DateTimeZone.forTimeZone(checkInTimeZone)).toDate())
        // If isDateTooEarly rejects the check-in, both dates are sent as null. Otherwise a
        // check-out that isDateTooFar rejects is replaced by getMaxFutureCarRentalDate.
        if (!DateTimeFormatUtils.isDateTooEarly(checkInDate)) {
            val checkOutTimeZone = hotelReservationSummary.hotelConfirmation.checkOutTimeZone
            checkOutDate = DateTimeFormatUtils.setNoonForDate(
                    LocalDateTime(hotelReservationSummary.hotelConfirmation.checkOutDate.time,
                            DateTimeZone.forTimeZone(checkOutTimeZone)).toDate())
            if (DateTimeFormatUtils.isDateTooFar(checkOutDate)) {
                checkOutDate = DateTimeFormatUtils.getMaxFutureCarRentalDate()
            }
        } else {
            checkInDate = null
        }

        // The fare finder is launched before tracking, with the suffix plus
        // ":-reservation:car-xsell".
        mHomePageNavigator.launchCarFareFinder(cityName, checkInDate, checkOutDate)
        mTrackingHelper.setEvar(mActivity, 12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":-reservation:car-xsell")
        mTrackingHelper.track(mActivity)
        mTrackingHelper.clearVars(mActivity)
    }

    /**
     * Hotel cross-sell from a flight. The last inbound segment gives the arrival airport and time.
     * The first outbound segment gives check-out, but only when it departs from that same airport.
     * getSplitAirSummary supplies the pair, read here as inbound first and outbound second.
     */
    override fun onXsellHotelFromAir(airSimpleSegments: AirSimpleSegments, orderSummary: OrderSummary) {
        var hotelSearchName: String? = null
        var arrivalDate: Date? = null
        var arrivalTimeZone: TimeZone? = null
        var departureDate: Date? = null
        var departureTimeZone: TimeZone? = null

        var shouldLaunchSearch = false
        val splitAirSummary = TripsUtils.getSplitAirSummary(orderSummary)
        val inboundSummaries = splitAirSummary.first
        if (inboundSummaries != null && !inboundSummaries.isEmpty()) {
            // Takes the final arrival; for segments A→B and B→C it uses C.
            val inboundSummary = inboundSummaries[inboundSummaries.size - 1]
            val arrivalCityCode = inboundSummary.arrivalAirportCode
            val arrivalCityName = inboundSummary.arrivalAirportLocation
            arrivalDate = inboundSummary.arrivalTime
            arrivalTimeZone = inboundSummary.arrivalTimeZone
            if (arrivalCityCode != null && arrivalCityName != null) {
                val outboundSummaries = splitAirSummary.second
                if (outboundSummaries != null && !outboundSummaries.isEmpty()) {
                    val outboundSummary = outboundSummaries[0]
                    val departureCityCode = outboundSummary.departureAirportCode
                    // When the codes match (ignoring case), the departure becomes check-out. When
                    // they differ, the name becomes empty and the arrival is cleared. Departure
                    // then stays null, so the search below still launches, with an empty name and
                    // no dates.
                    if (departureCityCode != null && departureCityCode.equals(arrivalCityCode, true)) {
                        // For example, name "Springfield" and code "SPI" give "Springfield -
                        // (SPI)".
                        hotelSearchName = arrivalCityName + " - " + "(" + arrivalCityCode + ")"
                        departureDate = outboundSummary.departureTime
                        departureTimeZone = outboundSummary.departTimeZone
                    } else {
                        hotelSearchName = ""
                        arrivalDate = null
                        arrivalTimeZone = null
                    }
                } else {
                    // With no outbound segments the name is still set, and check-out is derived
                    // from arrival below.
                    hotelSearchName = arrivalCityName + " - " + "(" + arrivalCityCode + ")"
                }
            }
            if (arrivalDate != null && departureDate == null) {
                // If we don't have a valid departure date, set it to the day after arrival date.
                val calendar = Calendar.getInstance()
                calendar.time = arrivalDate
                // DAY_OF_YEAR rolls over month and year ends, so an arrival on the year's last day
                // gives a departure on the next year's first day.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                departureDate = calendar.time
                departureTimeZone = arrivalTimeZone
            }
        }

        // Use the airport's time zone instead of device's.
        var localArrivalDateTime: LocalDateTime? = null
        if (arrivalDate != null && arrivalTimeZone != null) {
            // The instant becomes wall time in the airport zone, then a Date holding that wall
            // time in the device zone, so a 23:30 local arrival stays on its local day.
            localArrivalDateTime = LocalDateTime(arrivalDate!!.time, DateTimeZone.forTimeZone(arrivalTimeZone)!!)
            arrivalDate = localArrivalDateTime!!.toDate()
        }

        var localDepartureDateTime: LocalDateTime? = null
        if (departureDate != null && departureTimeZone != null) {
            localDepartureDateTime = LocalDateTime(departureDate!!.time, DateTimeZone.forTimeZone(departureTimeZone)!!)
            departureDate = localDepartureDateTime!!.toDate()
            // The local calendar days are compared by value
            if (localArrivalDateTime == null || localArrivalDateTime.toLocalDate() != localDepartureDateTime.toLocalDate()) {
                // The search runs when there is no arrival to compare or the local days differ. A
                // same-day turnaround, such as landing at 09:00 and departing at 18:00 on the same
                // local day, launches nothing.
                shouldLaunchSearch = true
            }
        } else {
            // Without a departure date and zone, the search launches anyway, possibly with null
            // dates.
            shouldLaunchSearch = true
        }

        if (arrivalDate != null && departureDate != null) {
            // Time fields are cleared only when both dates exist, so the hotel search gets
            // date-only values.
            arrivalDate = DateTimeFormatUtils.clearTimeFields(arrivalDate)
            departureDate = DateTimeFormatUtils.clearTimeFields(departureDate)
        }

        if (shouldLaunchSearch) {
            val searchLocationType = DefaultStringUtils.getSearchLocationTypeLocalString()
            mHomePageNavigator.launchHotelFareFinder(hotelSearchName, searchLocationType, arrivalDate, departureDate)
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":-reservation:hotel-xsell")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
        }
    }

    /**
     * Hotel cross-sell from a car, with two branches. If pick-up and drop-off cities differ, or
     * either time is missing, it searches one night at the drop-off city through
     * launchHotelFareFinder. Otherwise it opens hotel results directly for the rental span through
     * launchHotelResultsActivity.
     */
    override fun onXsellHotelFromCar(carReservationSummary: CarReservationSummary) {
        var hotelSearchName: String? = null
        var hotelSearchLocationType: String? = null
        var checkInDate: Date? = null
        var checkOutDate: Date? = null

        if (carReservationSummary.isPickUpDropOffDifferentCity || carReservationSummary.pickupDateTime == null || carReservationSummary.dropOffDateTime == null) {
            // Hotel search at the drop off location, checking in on the drop off date for one night.
            val address = carReservationSummary.dropOffLocation?.location?.address
            // Uses the same label rule as onXsellHotelFromCar's other branch. Here a missing city
            // or province leaves the name null, not empty.
            if (address?.city != null && address.province != null) {
                hotelSearchName = String.format("%s, %s", address.city, address.province)
                if (address?.countryAlpha3Code != null &&
                        !address.countryAlpha3Code!!.equals("USA", true) &&
                        address.countryAlpha3Code!!.length == 3) {
                    hotelSearchName = String.format("%s, %s, %s",
                            address.city, address.province,
                            LocaleUtils.convertAlpha3toAlpha2CountryCode(address.countryAlpha3Code))
                }
            }

            // Check-in is the drop-off wall time in its own zone, and check-out is one calendar
            // day later. A 17:00 drop-off on day N gives check-in on day N and check-out on day
            // N+1 once time fields are cleared. Without a drop-off time both dates stay null.
            if (carReservationSummary.dropOffDateTime != null) {
                // Use the local time of the drop off time zone.
                checkInDate = LocalDateTime(carReservationSummary.dropOffDateTime!!.time, DateTimeZone.forTimeZone(carReservationSummary.dropOffTimeZone)).toDate()
                val calendar = Calendar.getInstance()
                calendar.time = checkInDate
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                checkOutDate = calendar.time
                if (checkInDate != null && checkOutDate != null) {
                    checkInDate = DateTimeFormatUtils.clearTimeFields(checkInDate)
                    checkOutDate = DateTimeFormatUtils.clearTimeFields(checkOutDate)
                }
            }
            hotelSearchLocationType = DefaultStringUtils.getSearchLocationTypeLocalString()
            // Searches one night at the drop-off city, with the default search location type.
            mHomePageNavigator.launchHotelFareFinder(hotelSearchName, hotelSearchLocationType, checkInDate, checkOutDate)
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":-reservation:hotel-xsell")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
        } else {
            // Launch hotel search with same check in and check out date as the car pick up and drop off date.
            val address = carReservationSummary.pickUpLocation?.location?.address
            if (address?.city != null && address.province != null) {
                // Holds the three-letter code until it is converted, after which it holds the
                // two-letter code used in the label.
                var countryAlpha2Code = address.countryAlpha3Code
                hotelSearchName = String.format("%s, %s", address.city, address.province)
                if (countryAlpha2Code != null &&
                        !countryAlpha2Code!!.equals("USA", true) &&
                        countryAlpha2Code!!.length == 3) {
                    countryAlpha2Code = LocaleUtils.convertAlpha3toAlpha2CountryCode(countryAlpha2Code)
                    hotelSearchName = String.format("%s, %s, %s", address.city, address.province, countryAlpha2Code)
                }
            }
            // The pick-up instant is re-read as wall time in the pick-up zone, so check-in lands
            // on the local pick-up day.
            var pickupDateTime = carReservationSummary.pickupDateTime
            if (pickupDateTime != null) {
                // Use the local time of the pick up time zone.
                pickupDateTime = LocalDateTime(pickupDateTime.time, DateTimeZone.forTimeZone(carReservationSummary.pickupTimeZone)).toDate()
                checkInDate = pickupDateTime
            }

            var dropOffDateTime = carReservationSummary.dropOffDateTime
            if (dropOffDateTime != null) {
                // Use the local time of the drop off time zone.
                dropOffDateTime = LocalDateTime(dropOffDateTime!!.time, DateTimeZone.forTimeZone(carReservationSummary.dropOffTimeZone)).toDate()
                checkOutDate = dropOffDateTime
            }

            // In this branch both times are non-null by the outer condition, so both dates are set
            // here and their time fields cleared.
            if (checkInDate != null && checkOutDate != null) {
                checkInDate = DateTimeFormatUtils.clearTimeFields(checkInDate)
                checkOutDate = DateTimeFormatUtils.clearTimeFields(checkOutDate)
            }
            hotelSearchLocationType = DefaultStringUtils.getSearchLocationTypeLocalString()
            // Unlike the other branch, this goes straight to results with the rental's own dates.
            mHomePageNavigator.launchHotelResultsActivity(hotelSearchName, hotelSearchLocationType,
                    checkInDate, checkOutDate)
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":-reservation:hotel-xsell")
            mTrackingHelper.track(mActivity)
            mTrackingHelper.clearVars(mActivity)
        }
    }

    /**
     * Passes the adapter position and the left detail-row count to the pager's
     * resetPreviouslyCopiedView.
     */
    override fun setItineraryCopiedAdapterPosition(orderSummary: OrderSummary, adapterPosition: Int, leftDetailRowsCount: Int) {
        mPager.resetPreviouslyCopiedView(adapterPosition, leftDetailRowsCount)
    }

    /**
     * Read from the pager, so every presenter sharing that pager reports the same value.
     */
    override val itineraryCopiedAdapterPosition: Int get() {
        return mPager.itineraryCopiedPagerId
    }

    /**
     * A null label leaves an empty segment, giving "...::find-a-flight" instead of, for example,
     * "...:hotel:find-a-flight". The flight autocomplete is then opened with true.
     */
    override fun startFlightFareFinder(label: String?) {
        if (label != null) {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":" + label + ":find-a-flight")
        } else {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "::find-a-flight")
        }

        mHomePageNavigator.launchFlightAutoComplete(true)
    }

    /**
     * Uses the same label rule as startFlightFareFinder, then opens the hotel fare finder with an
     * empty Bundle.
     */
    override fun startHotelFareFinder(label: String?) {
        if (label != null) {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":" + label + ":find-a-hotel")
        } else {
            mTrackingHelper.setEvar(mActivity, 12,
                    (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "::find-a-hotel")
        }

        mHomePageNavigator.launchHotelFareFinder(Bundle())
    }

    /**
     * Overload with no arguments: the tripType segment is empty, and the car fare finder gets an
     * empty Bundle.
     */
    override fun startCarFareFinder() {
        mTrackingHelper.setEvar(mActivity,
                12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + "::find-a-car")
        mHomePageNavigator.launchCarFareFinder(Bundle())
    }

    /**
     * A null tripType is concatenated as the text "null", giving ":null:find-a-car". City and
     * dates are passed through unchanged.
     */
    override fun startCarFareFinder(tripType: String?, cityName: String?, pickUpDate: Date?, dropOffDate: Date?) {
        mTrackingHelper.setEvar(mActivity,
                12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":" + tripType + ":find-a-car")
        mHomePageNavigator.launchCarFareFinder(cityName, pickUpDate, dropOffDate)
    }

    /**
     * Searches hotels at the destination with the default search location type and no check-in or
     * check-out dates.
     */
    override fun startHotelFareFinder(tripType: String?, destination: String?) {
        mTrackingHelper.setEvar(mActivity,
                12,
                (mActivity as HwFragmentActivity).omnitureAppState + omnitureValue + ":" + tripType + ":find-a-hotel")
        mHomePageNavigator.launchHotelFareFinder(
                destination,
                DefaultStringUtils.getSearchLocationTypeLocalString(),
                null, null)
    }

    /**
     * Read from UserUtils with the stored profile on each access. It is the same email that
     * setOrderSummaryData uses for the cancellation lookup.
     */
    override val userEmail: String?
        get() = UserUtils.getEmail(mActivity, mCustomerProfile)
}
