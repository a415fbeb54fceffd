/*
 * Drives a one-tap hotel booking sheet for a single search result. It asks the data layer for the
 * hotel's details and fills the sheet from the reply. One booking object gathers the solution, the
 * bed or room choice, the traveler and the card. That object is passed to the bed/room selection
 * screens and to the pre-confirmation booking activity. Booking errors then edit that same object:
 * a sold-out bed or room is removed, or duplicate booking is allowed, before the user is sent back
 * to choose again or to book. A closed flag makes late details and error callbacks do nothing once
 * the sheet is dismissed.
 */
package com.fenlario.hotels.results.presenter

import android.os.Bundle
import com.fenlario.common.activity.HwFragmentActivity
import com.fenlario.common.activity.HwWebActivityType
import com.fenlario.common.activity.IHwActivityHelper
import com.fenlario.common.activity.api.IHwBaseActivityHelper
import com.fenlario.common.api.response.details.RoomInfo
import com.fenlario.common.booking.dataobjects.BookingModel
import com.fenlario.common.fragment.api.IHwAlertDialogListener
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.notification.Notifier
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.common.util.APIUtils
import com.fenlario.common.util.DateTimeFormatUtils
import com.fenlario.common.validation.creditcard.SecurityCodeValidator
import com.fenlario.dataObjects.billing.CreditCardDto
import com.fenlario.dataObjects.user.Traveler
import com.fenlario.errors.ResultError
import com.fenlario.hotel.api.response.details.BedType
import com.fenlario.hotel.api.response.details.HotelDetailSolution
import com.fenlario.hotel.api.response.details.HotelSolution
import com.fenlario.hotels.common.util.HwViewUtils
import com.fenlario.hotels.model.booking.HotelBookingDataObject
import com.fenlario.hotels.model.search.HotelSearchModelDataObject
import com.fenlario.hotels.results.R
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.api.IResultsOneTapBookListener
import com.fenlario.hotels.results.view.IHotelResultsOneTapBookSheetView
import com.fenlario.model.user.ICustomerProfile
import org.parceler.Parcels
import java.util.Locale

class HotelResultsOneTapBookPresenter(hotelSolution: HotelSolution,
                                      navController: IHotelMixedResultsNavController,
                                      hotelMixedResultsDataLayer: IHotelMixedResultsDataLayer,
                                      customerProfile: ICustomerProfile,
                                      securityCodeValidator: SecurityCodeValidator,
                                      view: IHotelResultsOneTapBookSheetView,
                                      activityHelper: IHwBaseActivityHelper,
                                      trackingHelper: IHwOmnitureHelper):
        IHotelResultsOneTapBookPresenter, IResultsOneTapBookListener {
    private val mNavigator: IHotelMixedResultsNavController
    private val mHotelSolution: HotelSolution
    private val mDataLayer: IHotelMixedResultsDataLayer
    private val mCustomerProfile: ICustomerProfile
    private val mSecurityCodeValidator: SecurityCodeValidator
    private val mView: IHotelResultsOneTapBookSheetView
    private val mActivityHelper: IHwBaseActivityHelper
    private val mTrackingHelper: IHwOmnitureHelper
    /**
     * Set only in onDetailsSolutionReceived. Any method that reads it before a details reply has
     * arrived throws UninitializedPropertyAccessException, including the bundle builders,
     * isRoomOrBedTypeChoiceAvailable, sendOneTapBookingRequest, getHotelBookingTerms and
     * selectBedTypeClicked.
     */
    private lateinit var mHotelDetailSolution: HotelDetailSolution
    /**
     * The single booking state for the life of the sheet. Selection screens, error handlers and
     * launchBookingScreen all read and write this same instance.
     */
    private val mHotelBookingDataObject: HotelBookingDataObject
    /**
     * Set by onClosed and never cleared, so checkHotelSolution, onBookingError, onDetailsError and
     * onDetailsSolutionReceived all stop reacting after the sheet closes.
     */
    private var mClosed: Boolean = false
    /**
     * Only assigned for retail solutions, to the first room in the details reply. Later selections
     * made through setSelectedBedOrRoomTypeIndex do not update it.
     */
    private var selectedRoomInfo: RoomInfo? = null

    init {
        mNavigator = navController
        mHotelSolution = hotelSolution
        mDataLayer = hotelMixedResultsDataLayer
        mCustomerProfile = customerProfile
        mSecurityCodeValidator = securityCodeValidator
        mView = view
        // A bed index of -1 means no specific bed type is chosen, which the opaque inventory-error
        // path checks. A room index of 0 matches the first room that onDetailsSolutionReceived
        // shows by default.
        mHotelBookingDataObject = HotelBookingDataObject().apply {
            selectedBedTypeIndex = -1
            selectedRoomTypeIndex = 0
        }
        mActivityHelper = activityHelper
        mTrackingHelper = trackingHelper
    }

    /**
     * Builds the extras for the bed-type screen. As a side effect, it refreshes the shared booking
     * object's solution and bed list from the latest details before wrapping that object. The
     * sold-out key is added only when the choose-bed option was marked sold out; otherwise it is
     * simply absent.
     */
    private fun createBedTypeSelectionBundle(): Bundle {
        return Bundle().apply {
            // if hotelchoosebed is sold out, set the flag in bundle.
            if (mHotelBookingDataObject.isHotelChooseBedSoldOut) {
                putBoolean("typeSelectionWithoutHotelChooseBedKey", true)
            }
            mHotelBookingDataObject.apply {
                selectedSolution = mHotelDetailSolution
                bedTypeList = mHotelDetailSolution.bedTypeList
                putParcelable(BookingModel.KEY, Parcels.wrap(this))
            }
        }
    }

    /**
     * Same pattern as the bed-type bundle, but for rooms. The room list may be null when the
     * details carry no roomInfos. The cancellation-policy flag is always written, true or false.
     */
    private fun createRoomTypeSelectionBundle(shouldShowCancellationPolicy: Boolean): Bundle {
        return Bundle().apply {
            mHotelBookingDataObject.apply {
                selectedSolution = mHotelDetailSolution
                roomInfoList = mHotelDetailSolution.roomInfos?.roomInfoList
                putParcelable(BookingModel.KEY, Parcels.wrap(this))
            }

            putBoolean("roomTypeShowCancellationPolicyKey", shouldShowCancellationPolicy)
        }
    }

    /**
     * Applies a refreshed details price to the listing solution and asks the navigator to announce
     * real changes. It does nothing when either charges block is missing.
     */
    private fun handlePriceChanged(solution: HotelDetailSolution) {
        val hotelCharges = solution.charges
        val hotelSummaryCharges = solution.summaryOfCharges
        if (hotelCharges == null || hotelSummaryCharges == null) {
            return
        }

        // updateSolution would otherwise replace the listing's resultID with the details one, so
        // the value is saved here and restored afterwards.
        val resultID = mHotelSolution.resultID
        mHotelSolution.updateSolution(solution)
        //keep the original resultID across updateSolution
        mHotelSolution.resultID = resultID

        // A rise is reported only when taxes and fees are positive, but a drop is always reported.
        // For example, previous 120 and new 135 with taxes 10 is reported; 135 with taxes 0 is
        // not; 100 is reported; 120 is ignored.
        if (hotelCharges.displayPrice > solution.previousPrice
                && hotelSummaryCharges.taxesAndFees > 0) {
            mNavigator.handleDetailsPriceChanged(mHotelSolution, hotelCharges.displayPrice,
                    solution.previousPrice)

        } else if (hotelCharges.displayPrice < solution.previousPrice) {
            mNavigator.handleDetailsPriceChanged(mHotelSolution, hotelCharges.displayPrice,
                    solution.previousPrice)
        }
    }

    /**
     * Hands the booking object and the current search model to the pre-confirmation activity. The
     * request code is used so the result returns to the navigator's activity. It is reached both
     * from a normal send and from the duplicate-booking "yes" path.
     */
    private fun launchBookingScreen() {
        val bundle = Bundle()
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mHotelBookingDataObject))
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mDataLayer.hotelSearchModelDataObject))
        val bookingActivityIntent = mActivityHelper.getHotelPreConfirmationActivityIntent(mNavigator.activity)
        bookingActivityIntent.putExtras(bundle)
        mNavigator.activity.startActivityForResult(bookingActivityIntent, IHwActivityHelper.HOTEL_BOOKING_REQUEST)

    }

    /**
     * handle duplicate booking api error.
     *
     * @param errorMessage the booking error result
     * @return true if handled duplicate booking error
     */
    private fun onDuplicateBookingError(errorMessage: ResultError): Boolean {
        // A null result means the error carries no duplicate-booking detail. Returning false
        // leaves the error unhandled for the caller.
        val duplicateBookingError = APIUtils.getDuplicateBookingError(errorMessage)
        if (duplicateBookingError == null) {
            return false
        }

        val fragmentActivity = mNavigator.activity as HwFragmentActivity



        // The error is tracked before the dialog appears, whatever the user then chooses.
        mTrackingHelper.trackActivityError(mNavigator.activity, errorMessage,
                mNavigator.omnitureAppState)

        fragmentActivity.showHwAlertDialogFragment(R.string.error,
                duplicateBookingError.errorMessage,
                mNavigator.activity.getString(R.string.yes), mNavigator.activity.getString(R.string.no),
                -1, -1,
                object : IHwAlertDialogListener {
                    override fun onPositiveButtonClicked() {
                        // Setting the allow-duplicate flag before relaunching means the
                        // resubmitted booking uses the same data object with only this flag
                        // changed. "No" and cancel leave it unset.
                        mHotelBookingDataObject.setIsAllowedDuplicateBooking(true)
                        launchBookingScreen()
                    }

                    override fun onDialogCanceled() {
                        // do nothing
                    }

                    override fun onNegativeButtonClicked() {
                        // do nothing
                    }
                }, null, "dialog")
        return true
    }

    /**
     * Handles an inventory failure on an opaque hotel by dropping the bed option that failed and
     * deciding whether another choice remains. It always returns true, so the caller treats the
     * error as handled.
     */
    private fun onOpaqueBookingBedTypeError(resultError: ResultError): Boolean {
        val fragmentActivity = mNavigator.activity as HwFragmentActivity
        val selectedBedIndex = mHotelBookingDataObject.selectedBedTypeIndex
        var navigateToBedTypePage = true
        //get button text and call to navigate to Bed type page
        var postiveButtonText: String

        //check if no specific bed type was selected
        if (selectedBedIndex < 0) {
            //mark the hotel-choose-bed option as sold out
            mHotelBookingDataObject.setHotelChooseBedSoldOut()
        }

        //remove bed type from bedTypeList
        if (selectedBedIndex >= 0 && mHotelBookingDataObject.bedTypeList != null &&
                mHotelBookingDataObject.bedTypeList.size > selectedBedIndex) {
            // For example, with beds [A, B] and index 1, B is removed and [A] remains. The index
            // is then reset so that a stale position cannot remove a second entry.
            mHotelBookingDataObject.bedTypeList.removeAt(selectedBedIndex)
        }
        mHotelBookingDataObject.selectedBedTypeIndex = -1

        // Only when no beds remain and choose-bed is also sold out is there nothing left to offer.
        // The button then reads as a plain positive, and the click gives the error to the
        // navigator and closes the sheet.
        if ((mHotelBookingDataObject.bedTypeList == null || mHotelBookingDataObject.bedTypeList.size <= 0) &&
                mHotelBookingDataObject.isHotelChooseBedSoldOut) {
            postiveButtonText = mView.getViewContext().getString(R.string.dialog_positive)
            navigateToBedTypePage = false
        } else {
            postiveButtonText = mView.getViewContext().getString(R.string.select_another_bed_type)
            navigateToBedTypePage = true
        }
        Notifier(fragmentActivity, mTrackingHelper)
                .show(resultError, object : IHwAlertDialogListener {
                    override fun onPositiveButtonClicked() {
                        if (navigateToBedTypePage) {
                           // Reopens the bed screen. The bundle builder also passes the sold-out
                           // flag, so that screen knows the choose-bed option is gone.
                           mNavigator.launchBedTypeSelectionView(createBedTypeSelectionBundle())
                        } else {
                            mNavigator.handleDetailsError(mHotelSolution, resultError, true, true)
                            mNavigator.oneTapBookSheetClosed()
                        }
                    }

                    override fun onDialogCanceled() {
                        // do nothing
                    }

                    override fun onNegativeButtonClicked() {
                        // do nothing
                    }
                }, postiveButtonText, null)

        return true
    }

    /**
     * Retail counterpart of the bed handler. It removes the failed room, resets the selection to
     * the first remaining room and always returns true.
     */
    private fun onRetailBookingRoomTypeError(errorMessage: ResultError): Boolean {
        val fragmentActivity = mNavigator.activity as HwFragmentActivity
        val selectedRoomIndex = mHotelBookingDataObject.selectedRoomTypeIndex
        var postiveButtonText: String? = null
        //remove the roomtype index from roominfolist
        if (selectedRoomIndex >= 0 && mHotelBookingDataObject.roomInfoList != null &&
                mHotelBookingDataObject.roomInfoList.size > selectedRoomIndex) {
            // For example, with rooms [R0, R1, R2] and index 1, R1 is removed, leaving [R0, R2].
            // An out-of-range or negative index removes nothing.
            mHotelBookingDataObject.roomInfoList.removeAt(selectedRoomIndex)
        }
        //get button text
        if (mHotelBookingDataObject.roomInfoList != null && mHotelBookingDataObject.roomInfoList.size > 0) {
            postiveButtonText = mNavigator.activity.getString(R.string.select_another_room_type)
        } else {
            postiveButtonText = mNavigator.activity.getString(R.string.dialog_ok)
        }
        // Reset to 0 so the first remaining room becomes the default choice, as it is after a
        // fresh details load.
        mHotelBookingDataObject.selectedRoomTypeIndex = 0
        Notifier(fragmentActivity, mTrackingHelper)
                .show(errorMessage, object : IHwAlertDialogListener {
                    override fun onPositiveButtonClicked() {
                        // The list is checked again at click time rather than reusing the decision
                        // taken when the button text was chosen.
                        if (mHotelBookingDataObject.roomInfoList != null && mHotelBookingDataObject.roomInfoList.size > 0) {
                            // Passing true shows the cancellation policy on the room screen when
                            // it is reopened after a failure.
                            selectRoomTypeClicked(true)
                        } else {
                            mNavigator.handleDetailsError(mHotelSolution, errorMessage, true, true)
                            mNavigator.oneTapBookSheetClosed()
                        }

                    }

                    override fun onDialogCanceled() {
                        // do nothing
                    }

                    override fun onNegativeButtonClicked() {
                        // do nothing
                    }
                }, postiveButtonText, null)

        return true
    }

    override fun checkHotelSolution(hotelSolution: HotelSolution): Boolean {
        // Compares with ==, so any equal solution matches, and it returns false once the sheet is
        // closed.
        return !mClosed && mHotelSolution == hotelSolution
    }

    /**
     * Joins lowercased room, night, adult and child counts with ", ". The nights part is skipped
     * when the listing has no charge summary. The children part is added only when its text is
     * non-empty, so no trailing separator appears.
     */
    override fun getRoomNightsAndGuestsInfo(): String {
        val sb = StringBuilder()
        val context = mView.getViewContext()
        sb.append(HwViewUtils.getNumberOfRoomsString(context, mDataLayer.hotelSearchModelDataObject.rooms).lowercase(Locale.getDefault()))
        sb.append(", ")
        if (mHotelSolution.summaryOfCharges != null) {
            sb.append(HwViewUtils.getNumberOfNightsString(context, mHotelSolution.summaryOfCharges.numberOfNights).lowercase(Locale.getDefault()))
            sb.append(", ")
        }
        sb.append(HwViewUtils.getNumberOfAdultsString(context, mDataLayer.hotelSearchModelDataObject.adults).lowercase(Locale.getDefault()))
        val childrenText = HwViewUtils.getNumberOfChildrenString(context, mDataLayer.hotelSearchModelDataObject.children).lowercase(Locale.getDefault())
        sb.append(if (childrenText.isEmpty()) "" else ", $childrenText")
        return sb.toString()
    }

    override fun getTripDates(): String {
        val checkInDate = mDataLayer.hotelSearchModelDataObject.checkInDate
        val checkOutDate = mDataLayer.hotelSearchModelDataObject.checkOutDate
        // Both dates use the same format resource and are then placed, check-in first, into the
        // trip-dates template.
        val startDate = DateTimeFormatUtils.getStringFromDate(checkInDate, mView.getViewContext().resources.getString(R.string.week_short_month_day_year_format))
        val endDate = DateTimeFormatUtils.getStringFromDate(checkOutDate, mView.getViewContext().resources.getString(R.string.week_short_month_day_year_format))
        val dateText = mView.getViewContext().resources.getString(R.string.hotel_trip_dates)
        return String.format(dateText, startDate, endDate)
    }

    /**
     * True only when the detail solution's own kind has a non-empty list: beds for opaque, rooms
     * for retail. Any other kind returns false.
     */
    override fun isRoomOrBedTypeChoiceAvailable(): Boolean {
        if (mHotelDetailSolution.isOpaqueSolution) {
            val bedTypeList = mHotelDetailSolution.bedTypeList
            if (bedTypeList != null && bedTypeList.size > 0) {
                return true
            }
        } else if (mHotelDetailSolution.isRetailHotelSolution) {
            val roomInfoList = mHotelDetailSolution.roomInfos?.roomInfoList
            if (roomInfoList != null && roomInfoList.size > 0) {
                return true
            }
        }
        return false
    }

    override fun launchWebActivityFromOneTapBookSheet(webActivityType: HwWebActivityType, url: String) {
        mActivityHelper.launchWebActivity(mNavigator as HwFragmentActivity, webActivityType, null, url)
    }

    /**
     * Returns false when closed or for errors other than inventory and duplicate booking.
     * Inventory is checked first, and its route depends on the listing solution's opaque flag.
     */
    override fun onBookingError(resultError: ResultError): Boolean {
        if (mClosed) {
            return false
        }

        when {
            APIUtils.isInventoryError(resultError) -> return if (isOpaqueSolution()) {
                onOpaqueBookingBedTypeError(resultError)
            } else {
                onRetailBookingRoomTypeError(resultError)
            }

            APIUtils.isDuplicateBookingError(resultError) -> return onDuplicateBookingError(resultError)
            else -> return false
        }
    }

    override fun onDetailsError(resultError: ResultError) {
        if (mClosed) {
            return
        }

        mView.stopLoading()
        // Unlike the booking-error paths, which pass true for both flags, details errors pass
        // false as the first flag.
        mNavigator.handleDetailsError(mHotelSolution, resultError, false, true)
    }

    /**
     * Fills the sheet from a details reply. The order matters: the listing price is stored as
     * previousPrice before handlePriceChanged compares the new display price against it at the
     * end.
     */
    override fun onDetailsSolutionReceived(detailsSolution: HotelDetailSolution) {
        if (mClosed) {
            return
        }

        mView.stopLoading()

        mHotelDetailSolution = detailsSolution
        // Copies both lists into the booking object so the error handlers can later remove the
        // failed entry from them.
        mHotelBookingDataObject.roomInfoList = detailsSolution.roomInfos?.roomInfoList
        mHotelBookingDataObject.bedTypeList = mHotelDetailSolution.bedTypeList
        mHotelDetailSolution.previousPrice = mHotelSolution.charges.displayPrice

        var roomOrBedType: String? = mView.getViewContext().getString(R.string.one_tap_book_default_room_type_text)
        var cancellationPolicyText: String? = null
        // Opacity comes from the listing result, not from the details reply.
        mHotelDetailSolution.opacity = mHotelSolution.opacity
        //if we have data through lP LEANPLUM, we use that.
        if (LeanPlumVariables.shouldShowGranularNeighborhood(mHotelSolution)) {
            mHotelDetailSolution.closestOpaqueNeighborDistance =
                    mHotelSolution.closestOpaqueNeighborDistance
        }

        if (mHotelDetailSolution.isOpaqueSolution) {
            roomOrBedType = mHotelDetailSolution.roomInfo.bedType
            // The discount flag is true only when a positive discount was applied. For example, 0
            // gives false, and any amount above 0 gives true.
            var depositDiscount = mHotelDetailSolution.summaryOfCharges.discountAmountApplied > 0


            mView.showPriceDetails(mHotelDetailSolution.summaryOfCharges?.resortFeeTotal,
                                    mHotelDetailSolution.summaryOfCharges?.total, mHotelDetailSolution.summaryOfCharges?.totalWithResortFee, depositDiscount)

        } else if (mHotelDetailSolution.isRetailHotelSolution) {
            // Retail hotels default to the first room. Its cancellation policy, prices and room
            // type drive the sheet, while opaque hotels leave the cancellation text null.
            val roomList = mHotelDetailSolution.roomInfos.roomInfoList
            if (roomList != null && !roomList.isEmpty()) {
                selectedRoomInfo = roomList[0]
            }
            cancellationPolicyText = selectedRoomInfo?.cancellationPolicy
            var depositDiscount = false

            mView.showPriceDetails(selectedRoomInfo?.getSummaryOfCharges()?.resortFeeTotal,
                    selectedRoomInfo?.getSummaryOfCharges()?.total,
                    selectedRoomInfo?.getSummaryOfCharges()?.totalWithResortFee, depositDiscount)

            roomOrBedType = selectedRoomInfo?.roomType
            // Falls back to the generic room text when there is no room or it has no type.
            if (roomOrBedType == null) {
                roomOrBedType = mView.getViewContext().getString(R.string.one_tap_book_default_room_type_text)
            }
        }
        mView.setBedOrRoomTypeText(null, null, roomOrBedType, -1, 0)
        mView.showTermsAndConditionsText(cancellationPolicyText)

        // Slide-to-book is enabled only after details arrive. This keeps sendOneTapBookingRequest
        // from running without the detail solution.
        mView.enableSlideToBookWrapper()
        handlePriceChanged(mHotelDetailSolution)
    }

    override fun selectBedTypeClicked() {
        if (mNavigator != null && mHotelDetailSolution.bedTypeList != null && !mHotelDetailSolution.bedTypeList.isEmpty()) {
            mNavigator.launchBedTypeSelectionView(createBedTypeSelectionBundle());
        }
    }

    /**
     * Completes the booking object and launches booking. It always uses the profile's first
     * traveler and first card, so it requires both lists to be non-empty. An empty list throws.
     */
    override fun sendOneTapBookingRequest(cvvText: String) {
        mHotelBookingDataObject.selectedSolution = mHotelDetailSolution
        mHotelBookingDataObject.traveler = mCustomerProfile.travelers[0] as Traveler
        mHotelBookingDataObject.paymentMethod = mCustomerProfile.paymentCards[0] as CreditCardDto
        mHotelBookingDataObject.solutionType = mHotelSolution.solutionType
        val hotelReviewVibes = mHotelSolution.hotelReviewVibes
        if (hotelReviewVibes != null) {
            mHotelBookingDataObject.hotelReviewVibes = hotelReviewVibes
        }
        if (mHotelDetailSolution.isOpaqueSolution) {
            // The data layer's discount code is attached only to opaque bookings with a positive
            // applied discount. Retail bookings never carry it.
            if (mHotelDetailSolution.summaryOfCharges.discountAmountApplied > 0) {
                mHotelBookingDataObject.discountCode = mDataLayer.discountCode
            }
        }
        mHotelDetailSolution.resultID = mHotelBookingDataObject.selectedResultID
        val paymentMethod = mHotelBookingDataObject.paymentMethod as CreditCardDto
        // The entered CVV is written onto the card object held by the booking object just before
        // launch.
        paymentMethod.securityCode = cvvText
        launchBookingScreen()
    }

    /**
     * Records the selection coming back from the bed or room screens. These indexes are what the
     * inventory-error handlers later remove and reset.
     */
    override fun setSelectedBedOrRoomTypeIndex(bedType: BedType?,
                                               bedTypeIndex: Int,
                                               roomInfo: RoomInfo?,
                                               roomTypeIndex: Int) {
        mHotelBookingDataObject.selectedBedType = bedType
        mHotelBookingDataObject.selectedRoomType = roomInfo
        mHotelBookingDataObject.selectedRoomTypeIndex = roomTypeIndex
        mHotelBookingDataObject.selectedBedTypeIndex = bedTypeIndex
    }

    override fun validatePayment(ccDto: CreditCardDto): ResultError {
        // The validator result is returned unchanged; interpreting it is left to the caller.
        return mSecurityCodeValidator.validate(ccDto)
    }

    override fun getHotelBookingTerms(): String? {
        val hotelAdditionalInfo = mHotelDetailSolution.hotelAdditionalInfo
        return if (hotelAdditionalInfo != null) hotelAdditionalInfo.bookingTerms else null
    }

    override fun getHotelStarRating(): Float {
        return mHotelSolution.starRating
    }

    override fun getPaymentCard(): CreditCardDto {
        // Same first-card rule as sendOneTapBookingRequest, so both read the same card.
        return mCustomerProfile.paymentCards[0] as CreditCardDto
    }

    override fun getSolutionName(): String {
        return mHotelSolution.solutionName
    }

    override fun getTravelerFirstName(): String {
        return mCustomerProfile.firstName
    }

    override fun getTravelerLastName(): String {
        return mCustomerProfile.lastName
    }

    override fun isOpaqueSolution(): Boolean {
        return mHotelSolution.isOpaqueSolution
    }

    override fun onClosed() {
        // One-way flag. Once it is set, any details or error callback that arrives afterwards is
        // ignored.
        mClosed = true
    }

    override fun requestHotelsDetailsForSlideToBook() {
        // This presenter is passed as the callback target, so the reply reaches
        // onDetailsSolutionReceived or onDetailsError, and those ignore it if the sheet has closed
        // meanwhile.
        mDataLayer.requestHotelDetails(mHotelSolution, null, this)
    }

    /**
     * Called both by the sheet and, after a room sold out, by the retail error handler, which
     * passes true to show the cancellation policy.
     */
    override fun selectRoomTypeClicked(shouldShowCancellationPolicy: Boolean) {
        if(mNavigator != null) {
            mNavigator.launchRoomTypeSelectionView(createRoomTypeSelectionBundle(shouldShowCancellationPolicy))
        }
    }
}
