/*
 * Shows the hotel booking confirmation screen. onCreate loads the booking into the injected data
 * layer, from the intent extras on a fresh start or from saved state on a relaunch. With no
 * booking it finishes; otherwise it places the confirmation fragment in the single container and
 * then shows an account or card result, an error, or the marketing campaign flow. The fragment
 * calls back through the navigator methods to open amenities, the gallery, maps, the dialer, a car
 * search, dialogs and home, and to schedule reminder alarms. The isFirstLaunch flag gates purchase
 * tracking and alarm scheduling, and after the first layout a weakly referenced Handler plays
 * delayed particle bursts.
 */
package com.fenlario.hotels.confirmation.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.common.campaign.fragment.MarketingCampaignDialogFragment;
import com.fenlario.common.campaign.fragment.SocialShareDialogFragment;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.location.api.IHwLocationManager;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.INotificationHelper;
import com.fenlario.common.notification.NotificationConstants;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.radius.api.IHwRadiusHelper;
import com.fenlario.common.rateapp.RateAppDialog;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.tealium.api.TealiumDataBuilder;
import com.fenlario.common.util.AppUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.util.MapIntentUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;
import com.fenlario.hotels.common.util.HotelViewUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeDataLayer;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.component.DaggerHotelConfirmationActivityComponent;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP;
import com.fenlario.hotels.gallery.api.IHotelImageGalleryMixedModeView;
import com.fenlario.hotels.gallery.fragment.HotelImageGalleryMixedModeFragment;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.plattysoft.leonids.ParticleSystem;
import com.fenlario.user.util.UserUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the navigator for the confirmation fragment, receives the auto-cancellation result, and
 * is the delegate for the marketing campaign and social share dialogs, which call back into each
 * other through onActionButtonClicked and onCancel.
 */
public class HotelConfirmationActivityMVP extends HwFragmentActivity implements IHotelConfirmationNavigator, UserUtils.IAutoCancellationCallback,
		MarketingCampaignDialogFragment.MarketingCampaignDialogDelegate,
		SocialShareDialogFragment.SocialShareDialogDelegate {

	private static final String TAG = "HotelConfirmationActivityMVP";

	//region variables

		@Inject
		protected IHwLocationManager mHwLocationManager;

		/**
		 * Cleared of its upcoming trips data when a cancellation is confirmed, and of its hotel
		 * confirmation data once the screen has been set up.
		 */
		@Inject
		IHomePageInMemoryStorage mHomePageInMemoryStorage;

		/**
		 * Declared as the trips data layer, but onCreate also casts it to
		 * IHotelConfirmationMixedModeDataLayer, so the injected object must implement both
		 * interfaces or that cast throws.
		 */
		@Inject
	    IHotelConfirmationAndTripsDataLayer mHotelConfirmationMixedModeDataLayer;

		@Inject
		IHwRadiusHelper mRadiusHelper;

		@Inject
		protected ITealiumHelper mTealiumHelper;

		@Inject
		IHwMapHelper mMapHelper;

		@Inject
		INotificationHelper mNotificationHelper;

		@Inject
		IHwFloatingNotificationManager mNotificationManager;

		/**
		 * Map snapshot the fragment stores through setCapturedMap and reads back through
		 * getCapturedMap; it stays null until something is stored.
		 */
		Bitmap mMapCaptured;

		/**
		 * Survey answer kept here for the fragment through the matching setter and getter; it is
		 * not written to saved state, so it is null again after the activity is recreated.
		 */
		private String mPostBookingSurveySelectedState;

		/**
		 * True from a fresh onCreate until the first onStop; launchConfirmationView and
		 * scheduleNotificationTriggers read it so that tracking and alarms run only during that
		 * first visible stretch.
		 */
		boolean isFirstLaunch = false;

    //endregion

	//region private methods

		private void doParticleAnimation() {

			// The handler's default constructor binds it to the looper of the calling thread, so
			// the bursts are drawn on the UI thread that runs this method.
			final FireworksHandler fireworksHandler = new FireworksHandler();
			// A weak reference lets the activity be collected while messages are still queued;
			// handleMessage drops any message that arrives after the activity is gone, finishing
			// or destroyed.
			fireworksHandler.setActivityRef(new WeakReference<>(this));

			// positions are given in 1/8192ths of the container's width and height
			fireworksHandler.sendMessageDelayed(fireworksHandler.obtainMessage(1, 3432, 2523), 600);
			// The delays are not in burst order: message 2 fires at 50 ms, 3 at 200 ms, 4 at 350
			// ms and 1 last at 600 ms; msg.what picks the colour and size of each burst.
			fireworksHandler.sendMessageDelayed(fireworksHandler.obtainMessage(2, 6103, 3661), 50);
			fireworksHandler.sendMessageDelayed(fireworksHandler.obtainMessage(3, 4866, 5890), 200);
			fireworksHandler.sendMessageDelayed(fireworksHandler.obtainMessage(4, 2121, 4382), 350);

		}

		/**
		 * Sends the purchase event to Leanplum once per booking type. It returns without doing
		 * anything when the post-purchase data, its trip details or the booking data are missing,
		 * and it reads only the first reservation.
		 */
		private void leanplumPurchaseAndDiscountTracking() {

			PostPurchaseDataObject postPurchaseDataObject = mHotelConfirmationMixedModeDataLayer.getPostPurchaseDataObject();
			HotelBookingDataObject bookingDataObject = mHotelConfirmationMixedModeDataLayer.getBookingDataObject();
			boolean isOpaque;

			if (postPurchaseDataObject == null
					|| postPurchaseDataObject.getTripDetails() == null
					|| bookingDataObject == null) {
				return;
			}

			List reservations = postPurchaseDataObject.getTripDetails().getReservations();

			// An empty reservation list skips all tracking; a non-empty one is assumed to hold
			// HotelReservation objects, because the raw List is cast.
			if (reservations.size() > 0) {

				HotelReservationDetails reservation = ((HotelReservation) reservations.get(0)).getReservationDetails();
				SummaryOfCharges soc = reservation.getSummaryOfCharges();

				String paidNow = LocaleUtils.getFormattedCurrency(soc.getTotal());
				// The trip total adds the resort fee to the amount paid now: a total of 200 with a
				// resort fee of 30 gives 230, which is then formatted as currency.
				String tripTotal = LocaleUtils.getFormattedCurrency(soc.getResortFeeTotal() + soc.getTotal());
				String discountTotal = LocaleUtils.getFormattedCurrency(soc.getDiscountAmountApplied());

				Map<String, String> states = new HashMap<>();
				states.put("Hotel Room Nights", String.valueOf(soc.getNumberOfNights()));
				states.put("Hotel Total Paid Now", paidNow);
				states.put("Hotel Trip Total", tripTotal);
				states.put("Hotel Discount Value Applied", discountTotal);

				Address address = reservation.getPGoodDetails().getAddress();
				StringBuilder destination = new StringBuilder();
				String country = address.getCountry();
				// With no country the destination reads "city, state"; with one it reads "city,
				// state, country", as in "Denver, CO, US".
				if (TextUtils.isEmpty(country)) {
					destination.append(address.getCity());
					destination.append(", ");
					destination.append(address.getState());
				} else {
					destination.append(address.getCity());
					destination.append(", ");
					destination.append(address.getState());
					destination.append(", ");
					destination.append(country);
				}

				isOpaque = bookingDataObject.getSolutionType() == HotelSolution.SolutionType.OPAQUE;

				if (isOpaque) {

					// The event is sent only when the current Leanplum state is not already the
					// opaque confirmation state, so a repeat call after advanceState sends no
					// second purchase event.
					if (!"Confirmation_OpaqueHotel".equals(mHwLeanplum.getState())) {
						Map<String, String> opaqueDestination = new HashMap<>();
						opaqueDestination.put("Confirmation Opaque Hotel Destination", destination.toString());

						mHwLeanplum.advanceState("Confirmation_OpaqueHotel", opaqueDestination);

						states.put("Type", "OPAQUE");

						mHwLeanplum.trackEvent("HotelPurchase_Booking_Complete", states);
					}

				} else if (!"Confirmation_RetailHotel".equals(mHwLeanplum.getState())) {
					Map<String, String> opaqueDestination = new HashMap<>();
					opaqueDestination.put("Confirmation Retail Hotel Destination", destination.toString());

					mHwLeanplum.advanceState("Confirmation_RetailHotel", opaqueDestination);

					states.put("Type", "RETAIL");

					mHwLeanplum.trackEvent("HotelPurchase_Booking_Complete", states);
				}
			}
		}


		/**
		 * Builds one Tealium hotel confirmation event from the first reservation, the billing info
		 * and the booking choices, and returns early under the same null checks as the Leanplum
		 * tracking.
		 */
		private void sendTealiumEvent() {

			String customerId = mDeviceInfo.getCustomerId();
			// A missing or very short customer id counts as not logged in: for example an id of ""
			// or "0" is replaced by the logged-off customer id.
			if (customerId == null || customerId.length() < 3) {
				customerId = mDeviceInfo.getLoggedOffCustomerId();
			}

			PostPurchaseDataObject postPurchaseDataObject = mHotelConfirmationMixedModeDataLayer.getPostPurchaseDataObject();
			HotelBookingDataObject bookingDataObject = mHotelConfirmationMixedModeDataLayer.getBookingDataObject();

			if (postPurchaseDataObject == null
					|| postPurchaseDataObject.getTripDetails() == null
					|| bookingDataObject == null) {
				return;
			}

			TripDetails tripDetails = postPurchaseDataObject.getTripDetails();
			List reservations = tripDetails.getReservations();

			if (reservations.size() > 0) {

				HotelReservation reservation = (HotelReservation) reservations.get(0);

				String checkInDateStr = reservation.getDuration().getStartDate();
				// Both dates are parsed with the API date format resource; the check-in date then
				// feeds the days-to-arrival value and, with the check-out date, the night count.
				Date checkInDate = HwViewUtils.getDateFromString(checkInDateStr, getString(R.string.api_date_format));

				String checkOutDateStr = reservation.getDuration().getEndDate();
				Date checkOutDate = HwViewUtils.getDateFromString(checkOutDateStr, getString(R.string.api_date_format));

				int dta = DateTimeFormatUtils.getDTA(checkInDate);
				int nights = DateTimeFormatUtils.getDaysDuration(checkInDate, checkOutDate);

				BillingInfo billingInfo = tripDetails.getBillingInfo();

				HotelReservationDetails hotelReservationDetails = reservation.getReservationDetails();
				HotelDetails hotelDetails = hotelReservationDetails.getPGoodDetails();
				SummaryOfCharges summaryOfCharges = hotelReservationDetails.getSummaryOfCharges();
				Address address = hotelDetails.getAddress();

				// use the coupon code, or the discount code when no coupon code is set
				String couponCode = bookingDataObject.getCouponCode();
				if (TextUtils.isEmpty(couponCode)) {
					couponCode = bookingDataObject.getDiscountCode();
				}

				// Stays 0 when no solution was selected, so the event then carries 0 as the
				// neighborhood id and a null neighborhood name.
				long neighborhoodId = 0;
				HotelSolution selectedSolution = bookingDataObject.getSelectedSolution();
				if (selectedSolution != null) {
					neighborhoodId = selectedSolution.getNeighborhoodId();
				}

				String radiusClickId = mRadiusHelper.getRadiusClickId();

				boolean isOpaque = bookingDataObject.getSolutionType() == HotelSolution.SolutionType.OPAQUE;

				String neighborhoodName = null;

				if(selectedSolution != null && selectedSolution.getNeighborhood() != null){
					neighborhoodName = selectedSolution.getNeighborhood().getName();
				}

				TealiumDataBuilder data = new TealiumDataBuilder();
				// Each date is sent in two formats, such as MM-dd-yyyy for checkin and yyyy-MM-dd
				// for checkin_yyyymmdd. ccat2 is formatted with Locale.US, so a rating of 4.5
				// always becomes "4.5 star", with a dot and not a locale comma.
				data.customerid(customerId)
						.clientid(mDeviceInfo.getDeviceId())
						.city(address.getCity())
						.state(address.getState())
						.country(address.getCountry())
						.dailyPrice(summaryOfCharges.getDailyRate())
						.tripduration(nights)
						.dta(dta)
						.startDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(checkInDate, "yyyy-MM-dd"))
						.endDate_yyyymmdd(DateTimeFormatUtils.getFormattedDate(checkOutDate, "yyyy-MM-dd"))
						.hoodID(neighborhoodId)
						.hotelname(hotelDetails.getHotelName())
						.itinerary(tripDetails.getItineraryNumber())
						.starRating(hotelDetails.getStarRating())
						.ccat("hotel")
						.ccat2(String.format(Locale.US, "%.1f star", hotelDetails.getStarRating()))
						.ccity(address.getCity())
						.ccountry(address.getCountry())
						.ccurrency(tripDetails.getLocalCurrencyCode())
						.corder(tripDetails.getItineraryNumber())
						.cprice(summaryOfCharges.getDailyRate())
						.cpromo(couponCode)
						.cquan(nights)
						.csubtotal(summaryOfCharges.getSubTotal())
						.ctax(summaryOfCharges.getTaxesAndFees())
						.ctotal(summaryOfCharges.getTotal())
						.email(billingInfo.getContactEmail())
						.email_google_sha256(billingInfo.getContactEmail())
						.email_sha256(billingInfo.getContactEmail())
						.addImpactRadiusClickId(radiusClickId)
						.checkin(DateTimeFormatUtils.getFormattedDate(checkInDate, "MM-dd-yyyy"))
						.checkin_yyyymmdd(DateTimeFormatUtils.getFormattedDate(checkInDate, "yyyy-MM-dd"))
						.checkout(DateTimeFormatUtils.getFormattedDate(checkOutDate, "MM-dd-yyyy"))
						.checkout_yyyymmdd(DateTimeFormatUtils.getFormattedDate(checkOutDate, "yyyy-MM-dd"))
						.hoodName(neighborhoodName)
						.search_numrooms(hotelReservationDetails.getNumberOfRooms())
						.search_numadults(hotelReservationDetails.getAdults())
						.search_numchildren(hotelReservationDetails.getChild())
						.search_verticaltypequoted("Hotel")
						.user_loginStatus(mDeviceInfo.getCustomerId())
						.search_productdisplaytype(isOpaque ? "Opaque" : "Retail");
						
				// The event name comes from the helper, and the built map is sent once for each
				// call of this method.
				mTealiumHelper.trackEvent(mTealiumHelper.getHotel_Confirm_EVENT(), data.build());
			}
		}


	/**
	 * Asks the container to report its transparent region to the window so that anything drawn
	 * beneath it can show through.
	 */
	private void setTopLayerTransparent() {
		FrameLayout layout = findViewById(R.id.confirmation_fragment_container);

		layout.requestTransparentRegion(layout);
	}
	
	/**
	 * Schedules one reminder broadcast for either check-in or check-out. It does nothing when
	 * notification subscription is disabled or when no trigger time can be derived from the given
	 * date.
	 */
	private void setupAlarm(HotelDetails hotelDetails, boolean isCheckInAlarm, Date checkInDate, String itineraryNumber) {
		
		if(mNotificationHelper.isNotificationSubscriptionDisabled()) {
			return;
		}

		
		// For a check-out alarm the checkInDate parameter holds the check-out date, as
		// scheduleNotificationTriggers passes it, so both the trigger time and the
		// notification_hotel_checkin_date extra are based on that date.
		Date triggerDate = HotelViewUtils.getReminderNotificationTime(checkInDate, 2, 11);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);	
		
		if (triggerDate != null) {
			Intent receiverIntent = mNotificationHelper.createHotelNotificationIntent();
			receiverIntent.putExtra("notification_hotel_name_key", hotelDetails.getHotelName());
			receiverIntent.putExtra("notification_hotel_itin_key", itineraryNumber);
			receiverIntent.putExtra("notification_hotel_checkin_date", checkInDate.getTime());
			receiverIntent.putExtra("notification_hotel_address1_key", hotelDetails.getAddress().getAddressLine1());
			receiverIntent.putExtra("notification_hotel_address2_key", hotelDetails.getAddress().getAddressLine2());
			receiverIntent.putExtra("notification_hotel_city_key", hotelDetails.getAddress().getCity());			
			receiverIntent.putExtra("notification_hotel_state_key", hotelDetails.getAddress().getState());
			receiverIntent.putExtra("notification_hotel_postal_code_key", hotelDetails.getAddress().getPostalCode());
			receiverIntent.putExtra("notification_hotel_country_key", hotelDetails.getAddress().getCountry());
			// The image extra is added only when the hotel has at least one photo, and the first
			// photo is used; every other field is always added.
			if (hotelDetails.getHotelPhotos() != null && hotelDetails.getHotelPhotos().size() > 0) {
				receiverIntent.putExtra("notification_hotel_image_url_key", hotelDetails.getHotelPhotos().get(0).getPhotoURL());
			}
			receiverIntent.putExtra("notification_hotel_phone_number_key", hotelDetails.getPhoneNumber());
			receiverIntent.putExtra("notification_lat_key", hotelDetails.getLatLong().getLatitude());
			receiverIntent.putExtra("notification_lng_key", hotelDetails.getLatLong().getLongitude());
			
			PendingIntent alarmPendingIntent;
			
			if (isCheckInAlarm) {
				receiverIntent.putExtra("notification_type_key", NotificationConstants.NOTIFICATION_TYPE_CHECK_IN_REMINDER);
				// Check-in reminders use request code 1 and check-out reminders use code 2, so the
				// two coexist. A later call of the same type with an equal intent updates the
				// existing PendingIntent's extras through FLAG_UPDATE_CURRENT.
				alarmPendingIntent = PendingIntent.getBroadcast(this, 1, receiverIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

				Logger.i(TAG, "notification check in reminder:" + triggerDate.toString());
				Logger.i(TAG, "notification check in:" + checkInDate.toString());
			}
			else {
				receiverIntent.putExtra("notification_type_key", NotificationConstants.NOTIFICATION_TYPE_CHECK_OUT_REMINDER);
				alarmPendingIntent = PendingIntent.getBroadcast(this, 2, receiverIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
				
				Logger.i(TAG, "notification check out reminder:" + triggerDate.toString());
				Logger.i(TAG, "notification check out:" + checkInDate.toString());
			}

			// RTC_WAKEUP measures the trigger time against wall-clock time and wakes the device
			// when the alarm is due; set() replaces any alarm already registered for the same
			// PendingIntent.
			alarmManager.set(AlarmManager.RTC_WAKEUP, triggerDate.getTime(), alarmPendingIntent);
		}		
	}
	
	/*
	 * Shows a toast notification saying that the user's account was created and their card
	 * was stored. If isSavePaymentInfoSuccessful and isCreateAccountSuccessful are true, both messages
	 * are shown. If only the account was created, that message is shown; otherwise the card message is shown.
	 */
	private void showCreateAccountSuccessToastMessage() {

		String message;

		// Both flags are read from the data layer's results, not from the booking's should-create
		// and should-save requests that onCreate checks before calling this method.
		if (mHotelConfirmationMixedModeDataLayer.isSavePaymentInfoSuccessful() && mHotelConfirmationMixedModeDataLayer.isCreateAccountSuccessful()) {

			message = getString(R.string.hotel_confirmation_your_account_was_created_and_card_was_saved_text);

		} else if (mHotelConfirmationMixedModeDataLayer.isCreateAccountSuccessful()) {

			message = getString(R.string.hotel_confirmation_your_account_was_created_text);

		} else {

			message = getString(R.string.hotel_confirmation_your_card_was_saved_text);

		}

		final View contentView = findViewById(android.R.id.content);
		final String messageText = message;
		ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
		// The snackbar is shown only after the next layout pass, so the content view already has
		// its size when it is used as the container.
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				IHWDefaultSnackBar notification = mNotificationManager.createSnackBarNotification(contentView.getContext(), IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.SUCCESS);
				notification.setDelay(LeanPlumVariables.TOAST_DURATION);
				notification.setDescription(messageText);
				notification.setContainer((ViewGroup)contentView);
				mNotificationManager.showNotification(notification);

				// Removing the listener after the first callback keeps later layout passes from
				// showing the message again.
				contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

	}
	//endregion

	//region overridden methods
	@Override
	public void createComponent() {
		// Builds the Dagger component from the app subcomponent and this activity and injects the
		// fields marked @Inject; those fields are null until this method has run.
		DaggerHotelConfirmationActivityComponent.builder()
				.appSubcomponent(getActivitySubcomponent())
				.activity(this)
				.build()
				.inject(this);
	}

	@Override
	public void disableActivityTransition() {
	}

	@Override
	public boolean isActivityTransitionEnabled() {
		// Returns false, like isEnterPostponed, so no shared-element or postponed enter transition
		// is used for this screen.
		return false;
	}

	@Override
	public boolean isEnterPostponed() {
		return false;
	}

	@Override
	public void launchAmenitiesView(Bundle args) {

		// Reuses a fragment already registered under this tag, and the isAdded, isRemoving and
		// isVisible checks below stop it from being added a second time.
		AccessibilityFragment f = (AccessibilityFragment) getSupportFragmentManager().findFragmentByTag("AccessibilityFragment");
		if(f == null){
			f = new AccessibilityFragment();
		}

		if (!isFinishing() && !f.isAdded() && !f.isRemoving() && !f.isVisible()) {
			f.setArguments(args);
			// replace() swaps out the confirmation fragment, and the back stack entry lets Back
			// bring it back. commitAllowingStateLoss lets the commit run even after state has been
			// saved, but such a transaction can be lost on a later restore.
			getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.confirmation_fragment_container, f, "AccessibilityFragment")
					.addToBackStack("AccessibilityFragment")
					.commitAllowingStateLoss();
		}

	}

	@Override
	public void launchCarsResultsView(String pickupAirportCode, String dropoffAirportCode, Date pickUpDate, Date dropOffDate) {

		// The pick-up time of day is now, with its minutes rounded by roundCarRentMinutes30, and
		// it is merged onto both the pick-up and the drop-off dates, so both use the same clock
		// time.
		Calendar pickUpTime = Calendar.getInstance();
		Date now = new Date();
		pickUpTime.setTime(now);
		pickUpTime.set(Calendar.MINUTE, DateTimeFormatUtils.roundCarRentMinutes30(pickUpTime.get(Calendar.MINUTE)));
		// combine the given dates with the rounded current time
		Calendar pickUpCalendar = DateTimeFormatUtils.mergeDateAndTimeCalendar(pickUpDate, pickUpTime.getTime());
		Calendar dropOffTime = DateTimeFormatUtils.mergeDateAndTimeCalendar(dropOffDate, pickUpTime.getTime());

		mActivityHelper.launchCarsResultsView(this, pickupAirportCode, dropoffAirportCode, pickUpCalendar.getTime(), dropOffTime.getTime());
	}

	@Override
	public void launchConfirmationView(boolean useCommitNow) {

		// The fragment is looked up by tag so that repeat calls reuse it; only a newly built
		// fragment gets checkPendingCancellation before it is attached.
		HotelConfirmationMixedModeFragmentMVP confirmationFragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
				.findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
		if (confirmationFragment == null) {
			confirmationFragment = new HotelConfirmationMixedModeFragmentMVP();

			confirmationFragment.checkPendingCancellation();

		}
		if (!confirmationFragment.isAdded() && !confirmationFragment.isRemoving() && !confirmationFragment.isVisible()) {
			Bundle args = new Bundle();
			args.putBoolean("IsTripDetail", false);
			args.putString("ActionBarTitle", getString(R.string.action_bar_title_confirmation));
			confirmationFragment.setArguments(args);
			// onCreate passes true, so commitNow runs the transaction at once and the fragment is
			// in place before onCreate goes on; other callers get the asynchronous
			// commitAllowingStateLoss.
			if (useCommitNow) {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.confirmation_fragment_container, confirmationFragment, "HotelConfirmationMixedModeFragmentMVP")
						.commitNow();
			} else {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.confirmation_fragment_container, confirmationFragment, "HotelConfirmationMixedModeFragmentMVP")
						.commitAllowingStateLoss();
			}
		}

		// The tracking runs only before the first onStop, so recreation or a return to this screen
		// does not count the purchase again.
		if (isFirstLaunch) {
			leanplumPurchaseAndDiscountTracking();
			sendTealiumEvent();
		}		
		
		// The fireworks wait for a global layout because their start points are fractions of the
		// container's width and height, which are 0 before layout.
		final View contentView = findViewById(android.R.id.content);
		ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (LeanPlumVariables.SHOW_CONFIRMATION_FIREWORKS) {
					playFireworks(HotelConfirmationActivityMVP.this);
				}
			}
		});
	}

	@Override
	public void launchEmsActivity(String emsPhoneNumber) {

	}

	@Override
	public void launchMapActivity(Address address, LatLong latLong, String markerLabel) {
		// MapIntentUtils.startMapActivity starts the map screen with the address, the coordinates
		// and the marker label.
		MapIntentUtils.startMapActivity(this, address, latLong, markerLabel);
	}

	@Override
	public void launchHomePage() {
		// finish current and it's parent activities
		Intent homeScreenIntent = mActivityHelper.getHomeScreenActivityIntent(this);
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above the home activity when it is already
		// in the task, this one included, instead of stacking a new copy on top.
		homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homeScreenIntent);
	}

	@Override
	public void finishWithTransition(boolean finishTransitions) {
		// Ignores the transition flag and guards only against calling finish twice.
		if (!isFinishing()) {
			finish();
		}
	}

	@Override
	public void launchPhoneNumberDialog(String phoneNumber) {
		// The dialog is offered only when LocaleUtils.getMcc() returns a non-zero value; otherwise
		// the call does nothing.
		if (LocaleUtils.getMcc() != 0) {
			String urlScheme = "tel:" + phoneNumber;
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call,
			// so no call permission is needed.
			Intent i = new Intent(Intent.ACTION_DIAL);
			i.setData(Uri.parse(urlScheme));

			// The tracking value is the active fragment's app state with ":bookinginfo:phone"
			// added to the end.
			HwDialogFragment.newInstanceWithOmnitureValue(R.string.hotel_confirmation_contact_hotel, String.format(LocaleUtils.getCurrentLocale(),
					getString(R.string.hotel_confirmation_dialog_message_format), phoneNumber), R.string.hotel_confirmation_dialog_positive,
					R.string.hotel_confirmation_dialog_negative, i, getActiveFragmentOmnitureAppState() + ":bookinginfo:phone").show(getSupportFragmentManager(), "hotel contact");
		}
	}

	@Override
	public void launchResortFeeDialog(String localResortFeeDescription) {

		// A null or empty description falls back to the default resort fee note string, so the
		// dialog never shows empty text.
		if (localResortFeeDescription == null || localResortFeeDescription.length() == 0) {
			// No ResortFee description from the services call, use the default text with resort fees from strings
			localResortFeeDescription = getString(R.string.hotel_confirmation_default_resort_fee_note);
		}
		// Display the Resort Fees to the user in a dialog.
		HwDialogFragment dialog = HwDialogFragment.newInstance(R.string.hotel_confirmation_resort_fee_title, localResortFeeDescription, R.string.dialog_positive,
				-1, null);
		dialog.show(getSupportFragmentManager(), "resort fee");
	}

	@Override
	public void launchRateThisAppDialog() {

		// Show the Rate App dialog if either check allows it, otherwise go home.

		boolean meetsLaunchRequirements = RateAppDialog.rateAppTimeOutExpired(this);
		// The guard is set in hours and converted to milliseconds, 3600000 per hour; a guard of 24
		// becomes 86400000.
		boolean meetsInstallTimeRequirements = AppUtils.rateAppWasNotSeenRecently(this, LeanPlumVariables.RATE_APP_GUARD_HOURS * 3600000);
		// Either check alone is enough to show the dialog; only when both fail does the user go
		// straight to the home page.
		if (meetsLaunchRequirements || meetsInstallTimeRequirements) {
			new RateAppDialog().show(getSupportFragmentManager(), "Rate App Dialog");
		} else {
			launchHomePage();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Keeps only the low 16 bits, so a request code with extra bits set above them still
		// matches REQUEST_CHECK_SETTINGS.
		final int requestCodeMasked = requestCode & 0xFFFF;

		switch (requestCodeMasked) {
			case IHwLocationManager.REQUEST_CHECK_SETTINGS: {
				switch (resultCode) {
					case Activity.RESULT_OK:
						// After the user accepts the location settings prompt, a fresh current
						// location is requested; a cancel is ignored.
						mHwLocationManager.requestUpdatedCurrentLocation(this);
						break;
					case Activity.RESULT_CANCELED:
						break;
				}
				break;
			}
			default:
				// Any other code goes to the base class with the unmasked request code.
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		HotelConfirmationMixedModeFragmentMVP confirmationFragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
				.findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");

		// With an empty back stack, Back does not finish the activity: it is handed to the visible
		// confirmation fragment, and if that fragment is missing or hidden the press is consumed
		// with no effect.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if (confirmationFragment != null && confirmationFragment.isVisible()) {

				confirmationFragment.backPressedOnMap();

			}
		}
		else {
			// log back
			mTrackingHelper.setEvar(HotelConfirmationActivityMVP.this, 12, getActiveFragmentOmnitureAppState()
					+ ":androidnav:back");

			// With back stack entries, such as the amenities or gallery fragments, the press is
			// logged as eVar 12 and the top entry is popped.
			super.onBackPressed();
		}
	}

	@Override
	public void onCancellationStatusRetrieved(boolean wasTripCancelled) {
		HotelConfirmationMixedModeFragmentMVP confirmationFragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
				.findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");
		if (confirmationFragment != null) {
			// Whether to clear the trip caches is decided by the fragment's
			// checkCancellationStatus, not by the wasTripCancelled argument.
			if (confirmationFragment.checkCancellationStatus()) {
				// clear out the trip details for home page use
				mHomePageInMemoryStorage.clearUpcomingTripsData();
				mActivityHelper.setTripsUpdateNeeded();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

			// Passing null means the base class does not restore saved fragments from the bundle;
			// launchConfirmationView builds the confirmation fragment anew, and the data comes
			// back through the data layer.
			super.onCreate(null);

			setContentView(R.layout.confirmation_activity);

			setTopLayerTransparent();

			// Set only on a fresh creation, not on one restored from saved state. onStop clears it,
			// which gates tracking and alarm scheduling.
			isFirstLaunch = savedInstanceState == null;

			if (savedInstanceState== null) {
				// fresh launch: the booking data comes with the intent extras
				Intent intent = getIntent();
				// On a fresh start the booking data comes from the launching intent's extras,
				// which may be null if the intent had none.
				mHotelConfirmationMixedModeDataLayer.initData(intent.getExtras());
			}
			else {
				// relaunch: restore the data from the saved state
				mHotelConfirmationMixedModeDataLayer.initData(savedInstanceState);

			}

			HotelBookingDataObject hotelBookingDataObject = mHotelConfirmationMixedModeDataLayer.getBookingDataObject();

			if (null == hotelBookingDataObject) {
				// no booking to confirm
				finish();
			}
			else {

				// The fragment is committed synchronously before the account or campaign messages
				// below, so it is already attached when they appear.
				launchConfirmationView(true);

				boolean shouldCreateAccount = hotelBookingDataObject.getShouldCreateAccount();
				boolean shouldSavePaymentInfo = hotelBookingDataObject.getShouldSavePaymentInfo();

				// Only when an account or a saved card was requested does the user see an error or
				// a success message; otherwise the marketing campaign dialog flow starts instead.
				if (shouldCreateAccount || shouldSavePaymentInfo) {
					//if an account was created or payment info saved, tell the user the outcome:
					//the create account error if there is one, otherwise the success message
					IHotelConfirmationMixedModeDataLayer hotelConfirmationAndTripsMixedModeDataLayer =
							(IHotelConfirmationMixedModeDataLayer)mHotelConfirmationMixedModeDataLayer;
					ResultError resultError = hotelConfirmationAndTripsMixedModeDataLayer.getCreateAccountError();

					if (null != resultError) {
						showErrorDialog(resultError);
					} else {
						showCreateAccountSuccessToastMessage();
					}
				} else {
					//initializing the marketing campaign dialog
					MarketingCampaignDialogFragment.initializeMarketingCampaignDialogFragment(mActivityHelper, this);
				}

				//clear throw-away data
				mHomePageInMemoryStorage.clearHotelConfirmationData();

				
			}
	}

	@Override
	protected void onDestroy() {
		// The data layer is destroyed first; the map tied to the confirmation fragment is then
		// closed, while that fragment can still be found by tag.
		mHotelConfirmationMixedModeDataLayer.destroy();
		HotelConfirmationMixedModeFragmentMVP confirmationFragment = (HotelConfirmationMixedModeFragmentMVP) getSupportFragmentManager()
				.findFragmentByTag("HotelConfirmationMixedModeFragmentMVP");

		if (confirmationFragment != null) {
			mMapHelper.closeMap(this, confirmationFragment);
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Writes the data layer's state into the bundle that onCreate passes back to initData on
		// the next creation.
		mHotelConfirmationMixedModeDataLayer.save(outState);
	}

	@Override
	public void onSelectHotelGallery(List<String> imageUrls, int startingImageIndex) {
		// log image gallery launch
		mTrackingHelper.setEvar(this, 12,
				getOmnitureAppState() + ":bookinginfo:photos");

		// create the hotel image gallery fragment
		HotelImageGalleryMixedModeFragment hotelImageGalleryFragment = (HotelImageGalleryMixedModeFragment) getSupportFragmentManager()
				.findFragmentByTag(IHotelImageGalleryMixedModeView.TAG);
		Bundle args = new Bundle();
		// A new gallery fragment gets a fresh arguments bundle without top padding; a reused one
		// has its own arguments updated in place, so the new image list and index replace the old
		// ones.
		if (hotelImageGalleryFragment == null) {
			hotelImageGalleryFragment = new HotelImageGalleryMixedModeFragment();
			args.putBoolean(HwFragment.HOTEL_GALLERY_TOP_PADDING_KEY, false);
			hotelImageGalleryFragment.setArguments(args);
		} else {
			//prevent NPE, will not occur normally
			if (hotelImageGalleryFragment.getArguments() == null) {
				// A reused fragment without arguments is left alone and the gallery is not opened.
				return;
			}
			args = hotelImageGalleryFragment.getArguments();
		}

		args.putParcelable(HwFragment.HOTEL_IMAGE_URLS_KEY, Parcels.wrap(imageUrls));
		args.putInt(HwFragment.HOTEL_IMAGE_URLS_CURRENT_INDEX_KEY, startingImageIndex);

		if (!hotelImageGalleryFragment.isAdded() && !hotelImageGalleryFragment.isRemoving() && !hotelImageGalleryFragment.isVisible()) {
			// add() instead of replace() keeps the confirmation fragment underneath the gallery,
			// and the back stack entry lets Back remove the gallery again.
			getSupportFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.explode_in3, R.anim.explode_out3, R.anim.explode_in3, R.anim.explode_out3)
					.add(R.id.confirmation_fragment_container, hotelImageGalleryFragment, IHotelImageGalleryMixedModeView.TAG)
					.addToBackStack(IHotelImageGalleryMixedModeView.TAG)
					.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// at this point the app is no longer visible, therefore this is not
		// the first launch of this activity : any scheduled trips will be set.
		isFirstLaunch = false;
	}

	@Override
	public void scheduleNotificationTriggers(HotelDetails hotelDetails, Date checkInDate, Date checkOutDate, String itineraryNumber) {

		// Alarms are set only before the first onStop, so they are not scheduled again when the
		// fragment asks after a restart.
		if (isFirstLaunch) {
			setupAlarm(hotelDetails, true, checkInDate, itineraryNumber);
			Calendar checkIn = Calendar.getInstance();
			Calendar checkOut = Calendar.getInstance();
			checkIn.setTime(checkInDate);
			checkOut.setTime(checkOutDate);

			// In the event that the check out date is not the same date as the check in date (ie more than one night)
			if (checkIn.get(Calendar.YEAR) != checkOut.get(Calendar.YEAR) || checkIn.get(Calendar.DAY_OF_YEAR) != checkOut.get(Calendar.DAY_OF_YEAR)) {
				// Check out date must be at least 1 day after check in date
				setupAlarm(hotelDetails, false, checkOutDate, itineraryNumber);
			}
		}
	}

	/**
	 * Static entry point used by the layout listener in launchConfirmationView, reaching the
	 * private animation through the given activity.
	 */
	static void playFireworks(HotelConfirmationActivityMVP parent) {
		parent.doParticleAnimation();
	}

	/**
	 * Static, so it holds no implicit reference to the activity; the only link is the weak
	 * activityRef, which must be set before any message is handled.
	 */
	static class FireworksHandler extends Handler {
		WeakReference activityRef;

		@Override
		public void handleMessage(Message msg) {

			Activity activity = (Activity) activityRef.get();
			// Drops bursts that arrive after the activity was collected, has begun finishing, or
			// has been destroyed.
			if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
				return;
			}

			FrameLayout layout = (FrameLayout) activity.findViewById(R.id.confirmation_fragment_container);
			// Positions arrive as fractions out of 8192: 3432 on a container 1080 px wide gives
			// 3432 / 8192 * 1080 ≈ 452.5 px from the left edge.
			float x = msg.arg1 / 8192.0f * layout.getWidth();
			float y = msg.arg2 / 8192.0f * layout.getHeight();

			// A 1x1 view placed at the computed point serves as the anchor the particles burst
			// from.
			View particleStart = new View(activity);
			particleStart.setMinimumWidth(1);
			particleStart.setMinimumHeight(1);
			particleStart.setX(x);
			particleStart.setY(y);
			layout.addView(particleStart);

			switch (msg.what) {
				case 1:
					// In Leonids, the constructor takes the maximum particle count, the drawable
					// and the particle time to live in milliseconds, and oneShot emits the given
					// number of particles once from the anchor view.
					ParticleSystem ps = new ParticleSystem(activity, 150, R.drawable.spark_blue, 13000)
							.setScaleRange(0.44f, 1.12f)
							.setSpeedRange(0.12f, 0.27f)
							.setRotationSpeedRange(90, 180)
							.setFadeOut(300, new AccelerateInterpolator());
					ps.setStartTime(System.currentTimeMillis() + 600);
					ps.oneShot(particleStart, 150);
					break;

				case 2:
					ParticleSystem ps2 = new ParticleSystem(activity, 110, R.drawable.spark_purple, 10000)
							.setScaleRange(0.32f, 0.76f)
							.setSpeedRange(0.16f, 0.6f)
							.setRotationSpeedRange(90, 180)
							.setFadeOut(250, new AccelerateInterpolator());
					ps2.setStartTime(System.currentTimeMillis() + 50);
					ps2.oneShot(particleStart, 240);
					break;

				case 3:
					ParticleSystem ps3 = new ParticleSystem(activity, 200, R.drawable.spark_orange, 20000)
							.setScaleRange(0.36f, 1.28f)
							.setSpeedRange(0.11f, 0.2f)
							.setRotationSpeedRange(136, 216)
							.setFadeOut(200, new AccelerateInterpolator());
					ps3.setStartTime(System.currentTimeMillis() + 200);
					ps3.oneShot(particleStart, 80);
					break;

				case 4:
					ParticleSystem ps4 = new ParticleSystem(activity, 200, R.drawable.spark_red, 90000)
							.setScaleRange(0.32f, 1.0f)
							.setSpeedRange(0.1f, 0.3f)
							.setRotationSpeedRange(90, 180)
							.setFadeOut(400, new AccelerateInterpolator());
					ps4.setStartTime(System.currentTimeMillis() + 350);
					ps4.oneShot(particleStart, 200);
					break;
			}
		}

		/**
		 * Must be called before any message is sent, because handleMessage dereferences
		 * activityRef without a null check.
		 */
		public void setActivityRef(WeakReference<HotelConfirmationActivityMVP> activityRef) {
			this.activityRef = activityRef;
		}
	}

	//endregion

	private void showErrorDialog(ResultError resultError) {
		// Notifier shows the create-account error using this activity and the tracking helper.
		Notifier notifier = new Notifier(this, mTrackingHelper);
		notifier.show(resultError);
	}

	@Override
	public void launchDialerApp() {
		
	}

	@Override
	public Bitmap getCapturedMap() {
		return mMapCaptured;
	}

	@Override
	public void setCapturedMap(Bitmap bitmap) {
		mMapCaptured = bitmap;	
	}

	@Override
	public void omnitureOnScreenRender() {
		
	}

	@Override
	public boolean shouldAllowClickEvent() {
		// Delegates to the base class's click guard without changing it.
		return super.shouldAllowClickEvent();
	}

	@Override
	public void setPostBookingSurveySelectedState(String postBookingSurveySelectedState) {
		mPostBookingSurveySelectedState = postBookingSurveySelectedState;
	}

	@Override
	public String getPostBookingSurveySelectedState() {
		return mPostBookingSurveySelectedState;
	}

	@Override
	public void handleError(ResultError resultError) {
		
	}

	@Override
	public void onCloseButtonClicked() {

		//nothing for this activity

	}
	@Override
	public void onActionButtonClicked() {

		// The action button of the marketing campaign dialog leads to the social share dialog,
		// whose cancel returns to the campaign dialog through onCancel.
		SocialShareDialogFragment.launchSocialShareDialogFragment(mActivityHelper, this);

	}

	@Override
	public void onCancel() {
		//when the social share dialog is cancelled, show the marketing campaign dialog

		MarketingCampaignDialogFragment.showMarketingCampaignDialogFragment(mActivityHelper, this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// the saved data is restored in onCreate
		super.onRestoreInstanceState(savedInstanceState);
	}
}
