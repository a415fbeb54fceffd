/*
 * Maps each registered model class to a factory that wraps an instance of that class in its
 * matching Parcelable wrapper, and hands this table to Parceler through the Repository interface.
 * Each nested factory class has no fields and does one thing: it passes its input to the
 * constructor of a wrapper class. The wrapper's name is the model's binary name followed by
 * $$Parcelable. The constructor creates one factory per model class and stores it in a HashMap
 * keyed by the exact Class object, 72 entries in all. After that, get returns that same map.
 * Nothing in this class writes to the map after construction, so the put calls in the constructor
 * alone decide what a lookup finds.
 */
package org.parceler;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements Repository with the raw ParcelableFactory as its type argument. As a result, get
 * exposes factories without their element type, and the compiler does not check that a key class
 * and its factory belong together. That pairing is kept only by writing each put call in the
 * constructor with a key class and the factory built for that same class.
 */
public class Parceler$$Parcels implements Repository<Parcels.ParcelableFactory> {

	/**
	 * Factory for the TripSummaryEntry type nested inside CarTripSummaryDataObject. The type
	 * parameter uses the source form with a dot, but the wrapper uses the binary form
	 * CarTripSummaryDataObject$TripSummaryEntry followed by $$Parcelable, which is why a dollar
	 * sign appears in the middle of the name. The factory's own name leaves out the word
	 * DataObject. Being static, it keeps no reference to an enclosing repository, so the
	 * constructor can create it like any top-level object.
	 */
	private static final class CarTripSummaryEntryParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry> {

		/**
		 * Builds a new wrapper on every call; nothing is cached, so wrapping the same entry twice
		 * yields two distinct wrapper objects around it. The input goes straight to the wrapper's
		 * constructor with no check here, so what a null input does is decided by that constructor
		 * alone.
		 */
		@Override
		public com.fenlario.cars.dataobjects.CarTripSummaryDataObject$TripSummaryEntry$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry input) {
			// The declared return type names the concrete wrapper. An override may narrow its
			// return type to a subtype of what the interface method declares, so a caller holding
			// this factory directly gets the wrapper type without a cast. A caller going through
			// the raw map only sees the erased interface type.
			return new com.fenlario.cars.dataobjects.CarTripSummaryDataObject$TripSummaryEntry$$Parcelable(input);
		}

	}

	/**
	 * For a top-level model class such as TripSummary, the wrapper name is simply the full class
	 * name plus $$Parcelable, in the same package as the model.
	 */
	private static final class TripSummaryParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.TripSummary> {

		@Override
		public com.fenlario.api.response.mytrips.summary.TripSummary$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.TripSummary input) {
			// Like every factory in this file, the single constructor call is the whole job, and
			// the factory keeps no state between calls. That is why one instance per class can be
			// stored in the map and shared by every lookup.
			return new com.fenlario.api.response.mytrips.summary.TripSummary$$Parcelable(input);
		}

	}

	/**
	 * One of three factories for types nested in CouponValidationRS, alongside CouponType and
	 * CouponDetails; the outer CouponValidationRS has its own separate factory. Each nested type
	 * needs its own entry because the map is keyed by exact Class, and a lookup for the outer
	 * class never reaches the classes nested inside it.
	 */
	private static final class CouponValidationRSTripChargesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges> {

		@Override
		public com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$TripCharges$$Parcelable buildParcelable(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges input) {
			return new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$TripCharges$$Parcelable(input);
		}

	}

	private static final class TripAdvisorRatingParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.TripAdvisorRating> {

		@Override
		public com.fenlario.api.response.hotel.details.TripAdvisorRating$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.TripAdvisorRating input) {
			return new com.fenlario.api.response.hotel.details.TripAdvisorRating$$Parcelable(input);
		}

	}

	/**
	 * Input and output types both come from the dataObjects.user package. The wrapper is looked up
	 * by the name Traveler$$Parcelable in that package, so renaming or moving the model class also
	 * requires renaming this factory's parameter, return type and constructor call to match.
	 */
	private static final class TravelerParcelFactory implements Parcels.ParcelableFactory<com.fenlario.dataObjects.user.Traveler> {

		@Override
		public com.fenlario.dataObjects.user.Traveler$$Parcelable buildParcelable(com.fenlario.dataObjects.user.Traveler input) {
			return new com.fenlario.dataObjects.user.Traveler$$Parcelable(input);
		}

	}

	private static final class SupplierParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.Supplier> {

		@Override
		public com.fenlario.api.response.mytrips.summary.Supplier$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.Supplier input) {
			return new com.fenlario.api.response.mytrips.summary.Supplier$$Parcelable(input);
		}

	}

	/**
	 * SummaryOfCharges in the hotel details package is a different class from CarSummaryOfCharges
	 * in the car details package. Each has its own factory and key, and a name alone does not link
	 * them.
	 */
	private static final class SummaryOfChargesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.SummaryOfCharges> {

		@Override
		public com.fenlario.api.response.hotel.details.SummaryOfCharges$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.SummaryOfCharges input) {
			return new com.fenlario.api.response.hotel.details.SummaryOfCharges$$Parcelable(input);
		}

	}

	/**
	 * The outer HotelDetailSolution and four of its nested types each have their own factory:
	 * StarRatingHotels, RoomInfo, HotelAdditionalInfo and CustomerReviews. Registering the outer
	 * class does not cover any nested class, because lookups compare Class objects exactly.
	 */
	private static final class HotelDetailSolutionStarRatingHotelsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelDetailSolution.StarRatingHotels> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelDetailSolution$StarRatingHotels$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelDetailSolution.StarRatingHotels input) {
			return new com.fenlario.api.response.hotel.details.HotelDetailSolution$StarRatingHotels$$Parcelable(input);
		}

	}

	private static final class SolutionParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.details.Solution> {

		@Override
		public com.fenlario.api.response.details.Solution$$Parcelable buildParcelable(com.fenlario.api.response.details.Solution input) {
			return new com.fenlario.api.response.details.Solution$$Parcelable(input);
		}

	}

	/**
	 * Seating is one of three CarInfo nested types registered here, along with CarTypeImageUrls
	 * and Cargo. Each is keyed separately from CarInfo itself.
	 */
	private static final class CarInfoSeatingParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.search.CarInfo.Seating> {

		@Override
		public com.fenlario.api.response.car.search.CarInfo$Seating$$Parcelable buildParcelable(com.fenlario.api.response.car.search.CarInfo.Seating input) {
			return new com.fenlario.api.response.car.search.CarInfo$Seating$$Parcelable(input);
		}

	}

	private static final class HotelDetailSolutionRoomInfoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelDetailSolution.RoomInfo> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelDetailSolution$RoomInfo$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelDetailSolution.RoomInfo input) {
			return new com.fenlario.api.response.hotel.details.HotelDetailSolution$RoomInfo$$Parcelable(input);
		}

	}

	/**
	 * ResultError in the errors package, Error in api.response and the nested API_RSAdapter.Errors
	 * are three unrelated classes as far as this map is concerned. Each is stored under its own
	 * Class key with its own wrapper type.
	 */
	private static final class ResultErrorParcelFactory implements Parcels.ParcelableFactory<com.fenlario.errors.ResultError> {

		@Override
		public com.fenlario.errors.ResultError$$Parcelable buildParcelable(com.fenlario.errors.ResultError input) {
			return new com.fenlario.errors.ResultError$$Parcelable(input);
		}

	}

	/**
	 * One of ten factories for types nested in DirectLaunchActivity whose names end in Mock.
	 * Whatever relation a mock has to the class it is named after, the exact-class key means the
	 * mock needs its own entry. Its factory builds the mock's own wrapper, not the wrapper of the
	 * similarly named response type.
	 */
	private static final class DirectLaunchResponseLatLongMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$ResponseLatLongMock$$Parcelable(input);
		}

	}

	private static final class ReservationSummaryParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.booking.trip.ReservationSummary> {

		@Override
		public com.fenlario.api.response.booking.trip.ReservationSummary$$Parcelable buildParcelable(com.fenlario.api.response.booking.trip.ReservationSummary input) {
			return new com.fenlario.api.response.booking.trip.ReservationSummary$$Parcelable(input);
		}

	}

	private static final class DirectLaunchRentalAgenciesMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable(input);
		}

	}

	private static final class RentalAgenciesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.search.RentalAgencies> {

		@Override
		public com.fenlario.api.response.car.search.RentalAgencies$$Parcelable buildParcelable(com.fenlario.api.response.car.search.RentalAgencies input) {
			return new com.fenlario.api.response.car.search.RentalAgencies$$Parcelable(input);
		}

	}

	/**
	 * PickupLocationMock and PickupLocation each have their own factory. A PickupLocationMock
	 * instance is found only under its own Class key, and a lookup for PickupLocation never
	 * returns this factory.
	 */
	private static final class DirectLaunchPickupLocationMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.PickupLocationMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.PickupLocationMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$PickupLocationMock$$Parcelable(input);
		}

	}

	private static final class PickupLocationParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.PickupLocation> {

		@Override
		public com.fenlario.api.response.car.details.PickupLocation$$Parcelable buildParcelable(com.fenlario.api.response.car.details.PickupLocation input) {
			return new com.fenlario.api.response.car.details.PickupLocation$$Parcelable(input);
		}

	}

	private static final class PaymentMethodParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.PaymentMethod> {

		@Override
		public com.fenlario.api.response.mytrips.summary.PaymentMethod$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.PaymentMethod input) {
			return new com.fenlario.api.response.mytrips.summary.PaymentMethod$$Parcelable(input);
		}

	}

	/**
	 * Neighborhood and its nested Bounds type are registered separately. Wrapping a Neighborhood
	 * uses this factory, and Bounds has its own key and factory.
	 */
	private static final class NeighborhoodParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.geo.Neighborhood> {

		@Override
		public com.fenlario.api.response.hotel.geo.Neighborhood$$Parcelable buildParcelable(com.fenlario.api.response.hotel.geo.Neighborhood input) {
			return new com.fenlario.api.response.hotel.geo.Neighborhood$$Parcelable(input);
		}

	}

	private static final class MyTripsSummaryDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject> {

		@Override
		public com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable buildParcelable(com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject input) {
			return new com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject$$Parcelable(input);
		}

	}

	private static final class ReservationLocationParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.booking.Reservation.Location> {

		@Override
		public com.fenlario.api.response.booking.Reservation$Location$$Parcelable buildParcelable(com.fenlario.api.response.booking.Reservation.Location input) {
			return new com.fenlario.api.response.booking.Reservation$Location$$Parcelable(input);
		}

	}

	private static final class DirectLaunchLegalLinkMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.LegalLinkMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.LegalLinkMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$LegalLinkMock$$Parcelable(input);
		}

	}

	private static final class LegalLinkParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.LegalLink> {

		@Override
		public com.fenlario.api.response.car.details.LegalLink$$Parcelable buildParcelable(com.fenlario.api.response.car.details.LegalLink input) {
			return new com.fenlario.api.response.car.details.LegalLink$$Parcelable(input);
		}

	}

	/**
	 * Two different classes share the simple name LatLong, one in api.response.geo and one in
	 * api.response.hotel.geo. Fully qualified names in the type parameter, return type and
	 * constructor call keep the two factories apart. The Geo and HotelGeo prefixes on the factory
	 * names stop the two nested class names from clashing in this file.
	 */
	private static final class GeoLatLongParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.geo.LatLong> {

		@Override
		public com.fenlario.api.response.geo.LatLong$$Parcelable buildParcelable(com.fenlario.api.response.geo.LatLong input) {
			return new com.fenlario.api.response.geo.LatLong$$Parcelable(input);
		}

	}

	/**
	 * This factory handles the hotel.geo LatLong. Its wrapper, hotel.geo.LatLong$$Parcelable, is a
	 * different class from the one built by GeoLatLongParcelFactory above, even though both wrap a
	 * type whose simple name is LatLong.
	 */
	private static final class HotelGeoLatLongParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.geo.LatLong> {

		@Override
		public com.fenlario.api.response.hotel.geo.LatLong$$Parcelable buildParcelable(com.fenlario.api.response.hotel.geo.LatLong input) {
			return new com.fenlario.api.response.hotel.geo.LatLong$$Parcelable(input);
		}

	}

	private static final class InsuranceParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.insurance.Insurance> {

		@Override
		public com.fenlario.api.response.insurance.Insurance$$Parcelable buildParcelable(com.fenlario.api.response.insurance.Insurance input) {
			return new com.fenlario.api.response.insurance.Insurance$$Parcelable(input);
		}

	}

	private static final class ReservationInformationParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.booking.Reservation.Information> {

		@Override
		public com.fenlario.api.response.booking.Reservation$Information$$Parcelable buildParcelable(com.fenlario.api.response.booking.Reservation.Information input) {
			return new com.fenlario.api.response.booking.Reservation$Information$$Parcelable(input);
		}

	}

	private static final class FenlarioCustomerRatingsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.FenlarioCustomerRatings> {

		@Override
		public com.fenlario.api.response.hotel.details.FenlarioCustomerRatings$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.FenlarioCustomerRatings input) {
			return new com.fenlario.api.response.hotel.details.FenlarioCustomerRatings$$Parcelable(input);
		}

	}

	/**
	 * The mock factories follow the same pattern as the factories for the response types they are
	 * named after. The mock class's binary name, with a dollar sign before the nested name, is
	 * what the wrapper is named after.
	 */
	private static final class DirectLaunchHotelSummaryOfChargesMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable(input);
		}

	}

	private static final class HotelSolutionParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelSolution> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelSolution$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelSolution input) {
			return new com.fenlario.api.response.hotel.details.HotelSolution$$Parcelable(input);
		}

	}

	private static final class DirectLaunchHotelLatLongMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$HotelLatLongMock$$Parcelable(input);
		}

	}

	private static final class HotelDetailSolutionParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelDetailSolution> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelDetailSolution$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelDetailSolution input) {
			return new com.fenlario.api.response.hotel.details.HotelDetailSolution$$Parcelable(input);
		}

	}

	private static final class HotelDetailSolutionHotelAdditionalInfoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelDetailSolution.HotelAdditionalInfo> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelDetailSolution$HotelAdditionalInfo$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelDetailSolution.HotelAdditionalInfo input) {
			return new com.fenlario.api.response.hotel.details.HotelDetailSolution$HotelAdditionalInfo$$Parcelable(input);
		}

	}

	private static final class HotDollarsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.HotDollars> {

		@Override
		public com.fenlario.api.response.mytrips.summary.HotDollars$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.HotDollars input) {
			return new com.fenlario.api.response.mytrips.summary.HotDollars$$Parcelable(input);
		}

	}

	private static final class HotDollarActivityParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.HotDollarActivity> {

		@Override
		public com.fenlario.api.response.mytrips.summary.HotDollarActivity$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.HotDollarActivity input) {
			return new com.fenlario.api.response.mytrips.summary.HotDollarActivity$$Parcelable(input);
		}

	}

	/**
	 * The factory's class name drops the underscore and the dot from API_RSAdapter.Errors. The
	 * wrapper name keeps the binary form API_RSAdapter$Errors$$Parcelable, so only the factory's
	 * own name is shortened.
	 */
	private static final class APIRSAdapterErrorsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.API_RSAdapter.Errors> {

		@Override
		public com.fenlario.api.response.API_RSAdapter$Errors$$Parcelable buildParcelable(com.fenlario.api.response.API_RSAdapter.Errors input) {
			return new com.fenlario.api.response.API_RSAdapter$Errors$$Parcelable(input);
		}

	}

	private static final class ErrorParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.Error> {

		@Override
		public com.fenlario.api.response.Error$$Parcelable buildParcelable(com.fenlario.api.response.Error input) {
			return new com.fenlario.api.response.Error$$Parcelable(input);
		}

	}

	private static final class ReservationDurationParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.booking.Reservation.Duration> {

		@Override
		public com.fenlario.api.response.booking.Reservation$Duration$$Parcelable buildParcelable(com.fenlario.api.response.booking.Reservation.Duration input) {
			return new com.fenlario.api.response.booking.Reservation$Duration$$Parcelable(input);
		}

	}

	private static final class DirectLaunchDropoffLocationMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$DropoffLocationMock$$Parcelable(input);
		}

	}

	private static final class DropoffLocationParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.DropoffLocation> {

		@Override
		public com.fenlario.api.response.car.details.DropoffLocation$$Parcelable buildParcelable(com.fenlario.api.response.car.details.DropoffLocation input) {
			return new com.fenlario.api.response.car.details.DropoffLocation$$Parcelable(input);
		}

	}

	/**
	 * CustomerReviews is the last of the four HotelDetailSolution nested types given a factory
	 * here.
	 */
	private static final class HotelDetailSolutionCustomerReviewsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelDetailSolution.CustomerReviews> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelDetailSolution$CustomerReviews$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelDetailSolution.CustomerReviews input) {
			return new com.fenlario.api.response.hotel.details.HotelDetailSolution$CustomerReviews$$Parcelable(input);
		}

	}

	private static final class CreditCardDtoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.dataObjects.billing.CreditCardDto> {

		@Override
		public com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable buildParcelable(com.fenlario.dataObjects.billing.CreditCardDto input) {
			return new com.fenlario.dataObjects.billing.CreditCardDto$$Parcelable(input);
		}

	}

	/**
	 * Factory for the outer CouponValidationRS itself; its nested TripCharges, CouponType and
	 * CouponDetails each have a factory of their own.
	 */
	private static final class CouponValidationRSParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS> {

		@Override
		public com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$$Parcelable buildParcelable(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS input) {
			return new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$$Parcelable(input);
		}

	}

	private static final class CouponValidationRSCouponTypeParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType> {

		@Override
		public com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$CouponType$$Parcelable buildParcelable(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType input) {
			return new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$CouponType$$Parcelable(input);
		}

	}

	private static final class CouponValidationRSCouponDetailsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails> {

		@Override
		public com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$CouponDetails$$Parcelable buildParcelable(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails input) {
			return new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS$CouponDetails$$Parcelable(input);
		}

	}

	private static final class CountryCodeParcelFactory implements Parcels.ParcelableFactory<com.fenlario.dataObjects.user.CountryCode> {

		@Override
		public com.fenlario.dataObjects.user.CountryCode$$Parcelable buildParcelable(com.fenlario.dataObjects.user.CountryCode input) {
			return new com.fenlario.dataObjects.user.CountryCode$$Parcelable(input);
		}

	}

	private static final class ChargesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.details.Charges> {

		@Override
		public com.fenlario.api.response.details.Charges$$Parcelable buildParcelable(com.fenlario.api.response.details.Charges input) {
			return new com.fenlario.api.response.details.Charges$$Parcelable(input);
		}

	}

	/**
	 * The nested CarTypeImageUrls type gets its wrapper CarInfo$CarTypeImageUrls$$Parcelable,
	 * following the same binary-name rule as the other nested types.
	 */
	private static final class CarInfoCarTypeImageUrlsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.search.CarInfo.CarTypeImageUrls> {

		@Override
		public com.fenlario.api.response.car.search.CarInfo$CarTypeImageUrls$$Parcelable buildParcelable(com.fenlario.api.response.car.search.CarInfo.CarTypeImageUrls input) {
			return new com.fenlario.api.response.car.search.CarInfo$CarTypeImageUrls$$Parcelable(input);
		}

	}

	private static final class CarTripSummaryDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarTripSummaryDataObject> {

		@Override
		public com.fenlario.cars.dataobjects.CarTripSummaryDataObject$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarTripSummaryDataObject input) {
			return new com.fenlario.cars.dataobjects.CarTripSummaryDataObject$$Parcelable(input);
		}

	}

	private static final class DirectLaunchCarTravelerAdvisoryMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$CarTravelerAdvisoryMock$$Parcelable(input);
		}

	}

	private static final class CarTravelerAdvisoryParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.booking.CarTravelerAdvisory> {

		@Override
		public com.fenlario.api.response.car.booking.CarTravelerAdvisory$$Parcelable buildParcelable(com.fenlario.api.response.car.booking.CarTravelerAdvisory input) {
			return new com.fenlario.api.response.car.booking.CarTravelerAdvisory$$Parcelable(input);
		}

	}

	private static final class DirectLaunchCarSummaryOfChargesMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable(input);
		}

	}

	private static final class CarSummaryOfChargesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.CarSummaryOfCharges> {

		@Override
		public com.fenlario.api.response.car.details.CarSummaryOfCharges$$Parcelable buildParcelable(com.fenlario.api.response.car.details.CarSummaryOfCharges input) {
			return new com.fenlario.api.response.car.details.CarSummaryOfCharges$$Parcelable(input);
		}

	}

	private static final class DirectLaunchCarSolutionMockParcelFactory implements Parcels.ParcelableFactory<com.fenlario.debug.DirectLaunchActivity.CarSolutionMock> {

		@Override
		public com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable buildParcelable(com.fenlario.debug.DirectLaunchActivity.CarSolutionMock input) {
			return new com.fenlario.debug.DirectLaunchActivity$CarSolutionMock$$Parcelable(input);
		}

	}

	private static final class CarSolutionParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.CarSolution> {

		@Override
		public com.fenlario.api.response.car.details.CarSolution$$Parcelable buildParcelable(com.fenlario.api.response.car.details.CarSolution input) {
			return new com.fenlario.api.response.car.details.CarSolution$$Parcelable(input);
		}

	}

	private static final class CarsInformationDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarsInformationDataObject> {

		@Override
		public com.fenlario.cars.dataobjects.CarsInformationDataObject$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarsInformationDataObject input) {
			return new com.fenlario.cars.dataobjects.CarsInformationDataObject$$Parcelable(input);
		}

	}

	private static final class CarSearchResultDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarSearchResultDataObject> {

		@Override
		public com.fenlario.cars.dataobjects.CarSearchResultDataObject$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarSearchResultDataObject input) {
			return new com.fenlario.cars.dataobjects.CarSearchResultDataObject$$Parcelable(input);
		}

	}

	private static final class CarSearchModelImplParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.model.search.CarSearchModelImpl> {

		@Override
		public com.fenlario.cars.model.search.CarSearchModelImpl$$Parcelable buildParcelable(com.fenlario.cars.model.search.CarSearchModelImpl input) {
			return new com.fenlario.cars.model.search.CarSearchModelImpl$$Parcelable(input);
		}

	}

	/**
	 * Factory for the outer CarInfo class. Its three nested types are registered under their own
	 * keys, so this factory only ever receives CarInfo instances.
	 */
	private static final class CarInfoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.search.CarInfo> {

		@Override
		public com.fenlario.api.response.car.search.CarInfo$$Parcelable buildParcelable(com.fenlario.api.response.car.search.CarInfo input) {
			return new com.fenlario.api.response.car.search.CarInfo$$Parcelable(input);
		}

	}

	private static final class CarInfoCargoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.search.CarInfo.Cargo> {

		@Override
		public com.fenlario.api.response.car.search.CarInfo$Cargo$$Parcelable buildParcelable(com.fenlario.api.response.car.search.CarInfo.Cargo input) {
			return new com.fenlario.api.response.car.search.CarInfo$Cargo$$Parcelable(input);
		}

	}

	private static final class CarDetailSolutionParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.CarDetailSolution> {

		@Override
		public com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable buildParcelable(com.fenlario.api.response.car.details.CarDetailSolution input) {
			return new com.fenlario.api.response.car.details.CarDetailSolution$$Parcelable(input);
		}

	}

	private static final class CarCouponParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.request.mktg.coupon.CarCoupon> {

		@Override
		public com.fenlario.api.request.mktg.coupon.CarCoupon$$Parcelable buildParcelable(com.fenlario.api.request.mktg.coupon.CarCoupon input) {
			return new com.fenlario.api.request.mktg.coupon.CarCoupon$$Parcelable(input);
		}

	}

	private static final class CarBookingErrorDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarBookingErrorDataObject> {

		@Override
		public com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarBookingErrorDataObject input) {
			return new com.fenlario.cars.dataobjects.CarBookingErrorDataObject$$Parcelable(input);
		}

	}

	private static final class CarBookingDataObjectParcelFactory implements Parcels.ParcelableFactory<com.fenlario.cars.dataobjects.CarBookingDataObject> {

		@Override
		public com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable buildParcelable(com.fenlario.cars.dataobjects.CarBookingDataObject input) {
			return new com.fenlario.cars.dataobjects.CarBookingDataObject$$Parcelable(input);
		}

	}

	/**
	 * The nested Bounds type's wrapper is Neighborhood$Bounds$$Parcelable, in the same package as
	 * Neighborhood.
	 */
	private static final class NeighborhoodBoundsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.geo.Neighborhood.Bounds> {

		@Override
		public com.fenlario.api.response.hotel.geo.Neighborhood$Bounds$$Parcelable buildParcelable(com.fenlario.api.response.hotel.geo.Neighborhood.Bounds input) {
			return new com.fenlario.api.response.hotel.geo.Neighborhood$Bounds$$Parcelable(input);
		}

	}

	private static final class AvailableHotDollarsParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.AvailableHotDollars> {

		@Override
		public com.fenlario.api.response.mytrips.summary.AvailableHotDollars$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.AvailableHotDollars input) {
			return new com.fenlario.api.response.mytrips.summary.AvailableHotDollars$$Parcelable(input);
		}

	}

	/**
	 * Amenity and the nested HotelSolution.Amenities are different classes with different
	 * wrappers. A singular-versus-plural name is the only visible link between them here.
	 */
	private static final class AmenityParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.Amenity> {

		@Override
		public com.fenlario.api.response.hotel.details.Amenity$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.Amenity input) {
			return new com.fenlario.api.response.hotel.details.Amenity$$Parcelable(input);
		}

	}

	private static final class HotelSolutionAmenitiesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.details.HotelSolution.Amenities> {

		@Override
		public com.fenlario.api.response.hotel.details.HotelSolution$Amenities$$Parcelable buildParcelable(com.fenlario.api.response.hotel.details.HotelSolution.Amenities input) {
			return new com.fenlario.api.response.hotel.details.HotelSolution$Amenities$$Parcelable(input);
		}

	}

	private static final class AddressParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.hotel.geo.Address> {

		@Override
		public com.fenlario.api.response.hotel.geo.Address$$Parcelable buildParcelable(com.fenlario.api.response.hotel.geo.Address input) {
			return new com.fenlario.api.response.hotel.geo.Address$$Parcelable(input);
		}

	}

	/**
	 * The nested AdditionalFeatures of CarSummaryOfCharges gets its own factory. A lookup for
	 * CarSummaryOfCharges goes to a different factory.
	 */
	private static final class CarSummaryOfChargesAdditionalFeaturesParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures> {

		@Override
		public com.fenlario.api.response.car.details.CarSummaryOfCharges$AdditionalFeatures$$Parcelable buildParcelable(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures input) {
			return new com.fenlario.api.response.car.details.CarSummaryOfCharges$AdditionalFeatures$$Parcelable(input);
		}

	}

	/**
	 * The last factory class in the file. The constructor does not create them in the same order
	 * they are declared, and a HashMap ignores insertion order anyway.
	 */
	private static final class AccountPaymentInfoParcelFactory implements Parcels.ParcelableFactory<com.fenlario.api.response.mytrips.summary.AccountPaymentInfo> {

		@Override
		public com.fenlario.api.response.mytrips.summary.AccountPaymentInfo$$Parcelable buildParcelable(com.fenlario.api.response.mytrips.summary.AccountPaymentInfo input) {
			return new com.fenlario.api.response.mytrips.summary.AccountPaymentInfo$$Parcelable(input);
		}

	}

	/**
	 * Keyed by exact Class. Class does not override equals, so HashMap matching is by identity: a
	 * subclass or the same class loaded by another loader will not find an entry. The final field,
	 * filled only in the constructor without leaking this, lets any thread that later obtains the
	 * repository see every entry put during construction.
	 */
	private final Map<Class, Parcels.ParcelableFactory> map = new HashMap<Class, Parcels.ParcelableFactory>();


	/**
	 * Fills the map with 72 put calls. With HashMap's default capacity of 16 and load factor 0.75,
	 * the 13th put grows the table to 32 buckets, the 25th to 64, and the 49th to 128. The table
	 * stops there because 128 times 0.75 is 96, which is more than 72. Putting a class that is
	 * already present would silently replace its factory, so each key must appear once.
	 */
	public  Parceler$$Parcels() {
		// The first entry. Its position has no effect on lookups, and new entries can go anywhere
		// in this list.
		map.put(com.fenlario.dataObjects.user.CountryCode.class, new CountryCodeParcelFactory());

		map.put(com.fenlario.api.response.API_RSAdapter.Errors.class, new APIRSAdapterErrorsParcelFactory());

		map.put(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges.class, new CouponValidationRSTripChargesParcelFactory());

		map.put(com.fenlario.dataObjects.user.Traveler.class, new TravelerParcelFactory());

		map.put(com.fenlario.dataObjects.billing.CreditCardDto.class, new CreditCardDtoParcelFactory());

		map.put(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails.class, new CouponValidationRSCouponDetailsParcelFactory());

		map.put(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.class, new CouponValidationRSParcelFactory());

		map.put(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType.class, new CouponValidationRSCouponTypeParcelFactory());

		map.put(com.fenlario.api.response.Error.class, new ErrorParcelFactory());

		map.put(com.fenlario.api.request.mktg.coupon.CarCoupon.class, new CarCouponParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelSolution.class, new HotelSolutionParcelFactory());

		// The hotel.geo LatLong key is paired with HotelGeoLatLongParcelFactory. Because the map
		// is raw, the compiler would also accept this factory under the other LatLong key. In that
		// case a lookup would reach the factory's bridge method, which casts the argument to the
		// hotel.geo type and throws ClassCastException at run time.
		map.put(com.fenlario.api.response.hotel.geo.LatLong.class, new HotelGeoLatLongParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, new SummaryOfChargesParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelSolution.Amenities.class, new HotelSolutionAmenitiesParcelFactory());

		map.put(com.fenlario.api.response.hotel.geo.Neighborhood.class, new NeighborhoodParcelFactory());

		map.put(com.fenlario.api.response.hotel.geo.Neighborhood.Bounds.class, new NeighborhoodBoundsParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.Amenity.class, new AmenityParcelFactory());

		map.put(com.fenlario.api.response.details.Charges.class, new ChargesParcelFactory());

		map.put(com.fenlario.api.response.details.Solution.class, new SolutionParcelFactory());

		// CarInfo and, in the next three puts, its nested Cargo, CarTypeImageUrls and Seating
		// types each need a separate entry, because no key here covers a nested class.
		map.put(com.fenlario.api.response.car.search.CarInfo.class, new CarInfoParcelFactory());

		map.put(com.fenlario.api.response.car.search.CarInfo.Cargo.class, new CarInfoCargoParcelFactory());

		map.put(com.fenlario.api.response.car.search.CarInfo.CarTypeImageUrls.class, new CarInfoCarTypeImageUrlsParcelFactory());

		map.put(com.fenlario.api.response.car.search.CarInfo.Seating.class, new CarInfoSeatingParcelFactory());

		map.put(com.fenlario.api.response.car.booking.CarTravelerAdvisory.class, new CarTravelerAdvisoryParcelFactory());

		map.put(com.fenlario.api.response.hotel.geo.Address.class, new AddressParcelFactory());

		map.put(com.fenlario.api.response.insurance.Insurance.class, new InsuranceParcelFactory());

		map.put(com.fenlario.api.response.car.details.CarDetailSolution.class, new CarDetailSolutionParcelFactory());

		map.put(com.fenlario.api.response.car.details.LegalLink.class, new LegalLinkParcelFactory());

		map.put(com.fenlario.errors.ResultError.class, new ResultErrorParcelFactory());

		// The HotelDetailSolution group spans this put and the following six. Its nested types and
		// the outer class are registered next to each other, together with the two rating types.
		map.put(com.fenlario.api.response.hotel.details.HotelDetailSolution.StarRatingHotels.class, new HotelDetailSolutionStarRatingHotelsParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelDetailSolution.HotelAdditionalInfo.class, new HotelDetailSolutionHotelAdditionalInfoParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.FenlarioCustomerRatings.class, new FenlarioCustomerRatingsParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.TripAdvisorRating.class, new TripAdvisorRatingParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelDetailSolution.class, new HotelDetailSolutionParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelDetailSolution.CustomerReviews.class, new HotelDetailSolutionCustomerReviewsParcelFactory());

		map.put(com.fenlario.api.response.hotel.details.HotelDetailSolution.RoomInfo.class, new HotelDetailSolutionRoomInfoParcelFactory());

		// The api.response.geo LatLong goes with GeoLatLongParcelFactory. This pairing must stay
		// distinct from the hotel.geo pairing made earlier in the constructor.
		map.put(com.fenlario.api.response.geo.LatLong.class, new GeoLatLongParcelFactory());

		map.put(com.fenlario.api.response.car.details.CarSummaryOfCharges.class, new CarSummaryOfChargesParcelFactory());

		map.put(com.fenlario.api.response.car.details.PickupLocation.class, new PickupLocationParcelFactory());

		map.put(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures.class, new CarSummaryOfChargesAdditionalFeaturesParcelFactory());

		map.put(com.fenlario.api.response.car.details.DropoffLocation.class, new DropoffLocationParcelFactory());

		map.put(com.fenlario.api.response.car.details.CarSolution.class, new CarSolutionParcelFactory());

		map.put(com.fenlario.api.response.car.search.RentalAgencies.class, new RentalAgenciesParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.Supplier.class, new SupplierParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.HotDollars.class, new HotDollarsParcelFactory());

		// Reservation's nested Duration, Location and Information types are put under separate
		// keys in different places in this list. Order does not matter, but each one must be
		// present.
		map.put(com.fenlario.api.response.booking.Reservation.Duration.class, new ReservationDurationParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.AccountPaymentInfo.class, new AccountPaymentInfoParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.AvailableHotDollars.class, new AvailableHotDollarsParcelFactory());

		map.put(com.fenlario.api.response.booking.trip.ReservationSummary.class, new ReservationSummaryParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.HotDollarActivity.class, new HotDollarActivityParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.PaymentMethod.class, new PaymentMethodParcelFactory());

		map.put(com.fenlario.api.response.mytrips.summary.TripSummary.class, new TripSummaryParcelFactory());

		map.put(com.fenlario.mytrips.model.summary.MyTripsSummaryDataObject.class, new MyTripsSummaryDataObjectParcelFactory());

		map.put(com.fenlario.api.response.booking.Reservation.Location.class, new ReservationLocationParcelFactory());

		map.put(com.fenlario.api.response.booking.Reservation.Information.class, new ReservationInformationParcelFactory());

		// The ten DirectLaunchActivity mock types are registered from this put onward, mixed in
		// with the car data objects. Each mock's key is its own class, so a mock instance is
		// wrapped by the mock's factory, not by the factory of the type its name copies.
		map.put(com.fenlario.debug.DirectLaunchActivity.PickupLocationMock.class, new DirectLaunchPickupLocationMockParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.DropoffLocationMock.class, new DirectLaunchDropoffLocationMockParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.HotelLatLongMock.class, new DirectLaunchHotelLatLongMockParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.CarTravelerAdvisoryMock.class, new DirectLaunchCarTravelerAdvisoryMockParcelFactory());

		map.put(com.fenlario.cars.dataobjects.CarSearchResultDataObject.class, new CarSearchResultDataObjectParcelFactory());

		map.put(com.fenlario.cars.dataobjects.CarsInformationDataObject.class, new CarsInformationDataObjectParcelFactory());

		map.put(com.fenlario.cars.model.search.CarSearchModelImpl.class, new CarSearchModelImplParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock.class, new DirectLaunchRentalAgenciesMockParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock.class, new DirectLaunchCarSummaryOfChargesMockParcelFactory());

		// The nested TripSummaryEntry key goes with the factory whose name leaves out DataObject.
		// The outer CarTripSummaryDataObject is put a few lines further down under its own key.
		map.put(com.fenlario.cars.dataobjects.CarTripSummaryDataObject.TripSummaryEntry.class, new CarTripSummaryEntryParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.LegalLinkMock.class, new DirectLaunchLegalLinkMockParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock.class, new DirectLaunchHotelSummaryOfChargesMockParcelFactory());

		map.put(com.fenlario.cars.dataobjects.CarTripSummaryDataObject.class, new CarTripSummaryDataObjectParcelFactory());

		map.put(com.fenlario.cars.dataobjects.CarBookingErrorDataObject.class, new CarBookingErrorDataObjectParcelFactory());

		map.put(com.fenlario.cars.dataobjects.CarBookingDataObject.class, new CarBookingDataObjectParcelFactory());

		map.put(com.fenlario.debug.DirectLaunchActivity.CarSolutionMock.class, new DirectLaunchCarSolutionMockParcelFactory());

		// The last of the 72 puts; the map holds its complete contents once this line runs.
		map.put(com.fenlario.debug.DirectLaunchActivity.ResponseLatLongMock.class, new DirectLaunchResponseLatLongMockParcelFactory());

	}

	/**
	 * Returns the field itself rather than a copy and builds nothing per call, so every call
	 * yields the same map. Any change a caller makes to the map changes what later lookups through
	 * this repository see. A class that is missing from it gives null from Map.get on the caller's
	 * side.
	 */
	@Override
	public Map<Class, Parcels.ParcelableFactory> get() {
		return map;
	}

}
