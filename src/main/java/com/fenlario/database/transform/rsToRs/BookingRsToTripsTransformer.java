/*
 * Turns a hotel or car booking response into two shapes for a trips view: a details response that
 * passes the booking's trip details through, and an order summary list built from the first
 * reservation only. transformToOrderSummary checks the runtime type and hands an empty list to the
 * hotel or car builder. Each builder reads the reservation's details, origin location, status and
 * duration, and fills one OrderSummary holding one OrderLineSummary. convertAddress and
 * convertLocation reshape addresses, and getTimeZone reads a timestamp's trailing offset. No state
 * is shared between calls, because every SimpleDateFormat is created where it is used.
 */
package com.fenlario.database.transform.rsToRs;

import com.fenlario.car.api.response.booking.CarBookingRS;
import com.fenlario.car.api.response.booking.CarReservation;
import com.fenlario.car.api.response.booking.CarReservationDetails;
import com.fenlario.car.api.response.booking.CarTripDetails;
import com.fenlario.car.api.response.details.CarDetails;
import com.fenlario.car.api.response.details.Location;
import com.fenlario.car.api.response.mytrips.details.CarRetrieveTripDetailsRS;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.booking.BookingRS;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.mytrips.details.RetrieveTripDetailsRS;
import com.fenlario.common.api.response.mytrips.summary.CarReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.HotelReservationSummary;
import com.fenlario.common.api.response.mytrips.summary.Link;
import com.fenlario.common.api.response.mytrips.summary.OrderLineSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummary;
import com.fenlario.common.api.response.mytrips.summary.OrderSummarySearchResponseBody;
import com.fenlario.common.api.response.mytrips.summary.PickUpDropOffLocation;
import com.fenlario.hotel.api.response.booking.HotelBookingRS;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.booking.HotelTripDetails;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Transform the hotel and/or car booking response to OrderSummary list and to details.
 */
public class BookingRsToTripsTransformer<T extends BookingRS> {
    /**
     * Add order line summary from a car booking RS.
     *
     * @param list    hold the OrderSummary objects
     * @param carBkRs the car booking response
     */
    void addOrderSummaryForCar(List<OrderSummary> list, CarBookingRS carBkRs) {
        // The summary is created up front but is added to the list only at the very end. When trip
        // details are null or there are no reservations, the caller's list stays empty. The
        // booking confirmation itself is read without a null check, so callers must supply one.
        OrderSummary os = new OrderSummary();
        CarTripDetails tripDetails = carBkRs.getBookingConfirmation().getTripDetails();
        if (tripDetails != null) {
            List<CarReservation> reservations = tripDetails.getReservations();
            if (reservations != null && !reservations.isEmpty()) {
                // add only the first reservation
                CarReservation rsv = reservations.get(0);
                // The order always gets exactly one line, and that line wraps the car summary.
                // Both are attached before they are filled; the later steps change these same
                // objects in place.
                List<OrderLineSummary> olsList = new ArrayList<OrderLineSummary>();
                OrderLineSummary ols = new OrderLineSummary();
                olsList.add(ols);
                os.setOrderLineSummaryList(olsList);
                CarReservationSummary sum = new CarReservationSummary();
                ols.setCarReservationSummary(sum);
                CarReservationDetails details = rsv.getReservationDetails();
                // These three are declared outside the details block so they stay null when
                // details are absent, and so the title step further down can still read
                // agencyName.
                Address pickupAddress = null;
                Address dropoffAddress = null;
                String agencyName = null;
                if (details != null) {
                    CarReservationDetails.RentalAgency agency = details.getRentalAgency();
                    if (agency != null) {
                        agencyName = agency.getAgencyName();
                        sum.setCarVendor(agency.getAgencyName());
                        sum.setCarVendorPhoneNumber(agency.getAgencyContact());
                    }
                    // Coordinates come only from the pickup and drop-off Location objects. If an
                    // address later falls back to the service address, the coordinates for that
                    // side stay whatever the Location gave, possibly null.
                    LatLong latlong;
                    Location pickupLoc = details.getPickupLocation();
                    Location dropoffLoc = details.getDropOffLocation();
                    if (pickupLoc != null) {
                        pickupAddress = pickupLoc.getAddress();
                        latlong = pickupLoc.getLatLong();
                    } else {
                        latlong = null;
                    }
                    LatLong latlong2;
                    if (dropoffLoc != null) {
                        dropoffAddress = dropoffLoc.getAddress();
                        latlong2 = dropoffLoc.getLatLong();
                    } else {
                        latlong2 = null;
                    }

                    // The service-address fallback is applied to each side on its own. For
                    // example, a pickup Location with an address and no drop-off Location keeps
                    // the pickup address, takes the drop-off address from the service address, and
                    // leaves the drop-off coordinates null.
                    if (pickupAddress == null) {
                        CarReservationDetails.ServiceAddress svAddress = details.getServiceAddress();
                        if (svAddress != null) {
                            pickupAddress = svAddress.getPickupAddress();
                        }
                    }
                    if (dropoffAddress == null) {
                        CarReservationDetails.ServiceAddress svAddress = details.getServiceAddress();
                        if (svAddress != null) {
                            dropoffAddress = svAddress.getDropoffAddress();
                        }
                    }
                    // A side with no address from either source gets no location at all, even if
                    // coordinates were found for it.
                    if (pickupAddress != null) {
                        sum.setPickUpLocation(convertLocation(pickupAddress, latlong));
                    }
                    if (dropoffAddress != null) {
                        sum.setDropOffLocation(convertLocation(dropoffAddress, latlong2));
                    }

                    // The car name shown in the summary is the model from the product details.
                    CarDetails pgoodDetails = details.getPGoodDetails();
                    if (pgoodDetails != null) {
                        sum.setCarName(pgoodDetails.getModel());
                    }
                }

                // Long.valueOf throws NumberFormatException for a null or non-numeric itinerary
                // number. Catching it leaves the itinerary unset instead of failing the whole
                // summary.
                try {
                    os.setFenlarioItinerary(Long.valueOf(tripDetails.getItineraryNumber()));
                } catch (NumberFormatException e) {
                    // ignore
                }
                // The order title comes from the reservation's origin location, not from the
                // pickup address, and it needs both city and state. The line title also needs the
                // agency name; for example, agency "Agency", city "Austin" and state "TX" give
                // "Agency - Austin, TX".
                Reservation.Location location = rsv.getLocation();
                if (location != null && location.getOriginLocation() != null) {
                    Address address = location.getOriginLocation().getAddress();
                    if (address != null && address.getCity() != null && address.getState() != null) {
                        os.setTitle(address.getCity() + ", " + address.getState());
                        if (agencyName != null) {
                            // "agencyName - City, State"
                            ols.setTitle(agencyName + " - " + address.getCity() + ", " + address.getState());
                        }
                    }
                }
                // The confirmation is attached even when there is no booking information, and then
                // it stays empty.
                CarReservationSummary.CarConfirmation carConfirmation = new CarReservationSummary.CarConfirmation();
                sum.setCarConfirmation(carConfirmation);

                // Any case of "Confirmed" becomes "booked", and a null status or missing
                // information also means "booked". Any other text is copied as is. The
                // confirmation gets the status and code only when information exists.
                Reservation.Information bookingStatus = rsv.getInformation();
                if (bookingStatus != null) {
                    String status = bookingStatus.getBookingStatus();
                    if (status != null) {
                        if (status.equalsIgnoreCase("Confirmed")) {
                            ols.setOrderLineStatus("booked");
                        } else {
                            ols.setOrderLineStatus(status);
                        }
                    } else {
                        ols.setOrderLineStatus("booked");
                    }
                    carConfirmation.setReservationStatus(ols.getOrderLineStatus());
                    carConfirmation.setConfirmationNumber(bookingStatus.getConfirmationCode());
                } else {
                    ols.setOrderLineStatus("booked");
                }

                // The timezone-bearing string is preferred, and the pattern's Z expects an offset
                // such as +0530. getTimeZone turns that into "GMT+05:30". The plain fallback is
                // parsed in the JVM's default zone and sets no zone id. Start and end sit in
                // separate try blocks, so a bad start still lets the end be parsed. A failed parse
                // throws before the zone setter runs, so neither the date nor the zone is set for
                // that end.
                Reservation.Duration duration = rsv.getDuration();
                if (duration != null) {
                    try {
                        String dateStringTZ = duration.getStartDateWithTimezone();
                        if (dateStringTZ != null) {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US);
                            TimeZone tz = getTimeZone(dateStringTZ);
                            sum.setPickupDateTime(df.parse(dateStringTZ));
                            sum.setPickupDateTimeZone(tz != null ? tz.getID() : null);
                        } else {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.US);
                            String dateString = duration.getStartDate();
                            if (dateString != null) {
                                sum.setPickupDateTime(df.parse(dateString));
                            }
                        }
                    } catch (ParseException e) {
                        //ignore
                    }
                    // The drop-off end is parsed the same way as pickup, from the end fields.
                    try {
                        String dateStringTZ = duration.getEndDateWithTimezone();
                        if (dateStringTZ != null) {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US);
                            TimeZone tz = getTimeZone(dateStringTZ);
                            sum.setDropOffDateTime(df.parse(dateStringTZ));
                            sum.setDropOffDateTimeZone(tz != null ? tz.getID() : null);
                        } else {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            String dateString = duration.getEndDate();
                            if (dateString != null) {
                                sum.setDropOffDateTime(df.parse(dateString));
                            }
                        }
                    } catch (ParseException e) {
                        //ignore
                    }
                }

                // The summary is added only when a first reservation existed.
                list.add(os);
            }
        }
    }

    /**
     * Add order line summary from a hotel booking RS.
     *
     * @param list    hold the OrderSummary objects
     * @param hotelBkRs the hotel booking response
     */
    void addOrderSummaryForHotel(List<OrderSummary> list, HotelBookingRS hotelBkRs) {
        // As with the car, the summary joins the list only when a reservation exists. The booking
        // confirmation must be non-null.
        OrderSummary os = new OrderSummary();
        HotelTripDetails tripDetails = hotelBkRs.getBookingConfirmation().getTripDetails();
        if (tripDetails != null) {
            List<HotelReservation> reservations = tripDetails.getReservations();
            if (reservations != null && !reservations.isEmpty()) {
                // add only the first reservation
                HotelReservation rsv = reservations.get(0);
                // There is one line per order, here wrapping a hotel summary instead of a car
                // summary.
                List<OrderLineSummary> olsList = new ArrayList<OrderLineSummary>();
                OrderLineSummary ols = new OrderLineSummary();
                olsList.add(ols);
                os.setOrderLineSummaryList(olsList);
                HotelReservationSummary sum = new HotelReservationSummary();
                ols.setHotelReservationSummary(sum);
                // The summary location is always created and attached below, even if neither the
                // property details nor the origin location fill it.
                com.fenlario.common.api.response.mytrips.summary.Location sumLocation =
                        new com.fenlario.common.api.response.mytrips.summary.Location();
                HotelReservationDetails details = rsv.getReservationDetails();
                Address address = null;
                if (details != null) {
                    // The property details are the main source. The line title and the hotel name
                    // both come from the hotel name, and the address and coordinates come from the
                    // same object.
                    HotelDetails pgoodDetails = details.getPGoodDetails();
                    if (pgoodDetails != null) {
                        ols.setTitle(pgoodDetails.getHotelName());
                        sum.setHotelName(pgoodDetails.getHotelName());
                        address = pgoodDetails.getAddress();
                        sumLocation.setLatLong(pgoodDetails.getLatLong());
                        sumLocation.setAddress(address != null ? convertAddress(address) : null);
                        sum.setHotelPhoneNumber(pgoodDetails.getPhoneNumber());
                        // Only the first photo is used, giving two GET links: the full photo and
                        // its thumbnail. The hrefs are copied even if they are null.
                        List<Photo> photos = pgoodDetails.getHotelPhotos();
                        if (photos != null && !photos.isEmpty()) {
                            Photo photo = photos.get(0);
                            List<Link> links = new ArrayList<Link>();
                            sum.setLinks(links);
                            Link link = new Link();
                            link.setHref(photo.getPhotoURL());
                            link.setRel("preferredPhotoLink");
                            link.setMethod("GET");
                            links.add(link);
                            link = new Link();
                            link.setHref(photo.getPhotoThumbnailURL());
                            link.setRel("preferredThumbnailPhotoLink");
                            link.setMethod("GET");
                            links.add(link);
                        }
                    }
                }

                // A non-numeric or null itinerary number leaves the itinerary unset and does not
                // abort the summary.
                try {
                    os.setFenlarioItinerary(Long.valueOf(tripDetails.getItineraryNumber()));
                } catch (NumberFormatException e) {
                    // ignore
                }
                // The origin location is used only when the property gave no address. When it is
                // used, it replaces any coordinates already taken from the property details. If
                // the origin is missing as well, those earlier coordinates are kept.
                if (address == null) {
                    // fall back to the reservation's origin location
                    Reservation.Location location = rsv.getLocation();
                    if (location != null && location.getOriginLocation() != null) {
                        Reservation.DetailedLocation detailedLocation = location.getOriginLocation();
                        address = detailedLocation.getAddress();
                        sumLocation.setLatLong(detailedLocation.getLatLong());
                        sumLocation.setAddress(address != null ? convertAddress(address) : null);
                    }
                }
                // The order title is "City, State" from whichever address was used; both parts
                // must be non-null. Unlike the car, the hotel line title stays the bare hotel
                // name.
                if (address != null && address.getCity() != null && address.getState() != null) {
                    os.setTitle(address.getCity() + ", " + address.getState());
                }
                sum.setLocation(sumLocation);
                HotelReservationSummary.HotelConfirmation hotelConfirmation = new HotelReservationSummary.HotelConfirmation();
                sum.setHotelConfirmation(hotelConfirmation);

                // The status mapping matches the car builder: "Confirmed" in any case, a null
                // status, or missing information all become "booked".
                Reservation.Information bookingStatus = rsv.getInformation();
                if (bookingStatus != null) {
                    String status = bookingStatus.getBookingStatus();
                    if (status != null) {
                        if (status.equalsIgnoreCase("Confirmed")) {
                            ols.setOrderLineStatus("booked");
                        } else {
                            ols.setOrderLineStatus(status);
                        }
                    } else {
                        ols.setOrderLineStatus("booked");
                    }
                    hotelConfirmation.setReservationStatus(ols.getOrderLineStatus());
                    hotelConfirmation.setConfirmationNumber(bookingStatus.getConfirmationCode());
                } else {
                    ols.setOrderLineStatus("booked");
                }

                // The start and end are mapped to check-in and check-out, with the same preference
                // for the timezone string and the same per-end error isolation as the car dates.
                Reservation.Duration duration = rsv.getDuration();
                if (duration != null) {
                    try {
                        String dateStringTZ = duration.getStartDateWithTimezone();
                        if (dateStringTZ != null) {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US);
                            TimeZone tz = getTimeZone(dateStringTZ);
                            hotelConfirmation.setCheckInDate(df.parse(dateStringTZ));
                            hotelConfirmation.setCheckInDateTimeZone(tz != null ? tz.getID() : null);
                        } else {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                                    Locale.US);
                            String dateString = duration.getStartDate();
                            if (dateString != null) {
                                hotelConfirmation.setCheckInDate(df.parse(dateString));
                            }
                        }
                    } catch (ParseException e) {
                        //ignore
                    }
                    try {
                        String dateStringTZ = duration.getEndDateWithTimezone();
                        if (dateStringTZ != null) {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                                    Locale.US);
                            TimeZone tz = getTimeZone(dateStringTZ);
                            hotelConfirmation.setCheckOutDate(df.parse(dateStringTZ));
                            hotelConfirmation.setCheckOutDateTimeZone(tz != null ? tz.getID() : null);
                        } else {
                            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            String dateString = duration.getEndDate();
                            if (dateString != null) {
                                hotelConfirmation.setCheckOutDate(df.parse(dateString));
                            }
                        }
                    } catch (ParseException e) {
                        //ignore
                    }
                }
                list.add(os);
            }
        }
    }

    /**
     * Convert an address to the target OrderSummary address.
     */
    com.fenlario.common.api.response.mytrips.summary.Location.Address convertAddress(Address address) {
        // Only non-null lines are kept, so the list holds zero to two entries and is never null.
        // State becomes province. The country value is copied as is into the alpha-3 field with no
        // conversion. The address must be non-null.
        com.fenlario.common.api.response.mytrips.summary.Location.Address addr =
                new com.fenlario.common.api.response.mytrips.summary.Location.Address();
        List<String> addressLines = new ArrayList<String>();
        addr.setAddressLines(addressLines);
        if (address.getAddressLine1() != null) {
            addressLines.add(address.getAddressLine1());
        }
        if (address.getAddressLine2() != null) {
            addressLines.add(address.getAddressLine2());
        }
        addr.setCity(address.getCity());
        addr.setProvince(address.getState());
        addr.setPostalCode(address.getPostalCode());
        addr.setCountryAlpha3Code(address.getCountry());
        return addr;
    }

    /**
     * Convert car pickup dropoff location and address to PickUpDropOffLocation.
     */
    PickUpDropOffLocation convertLocation(Address address, LatLong latlong) {
        // Wraps a converted address and the given coordinates. The coordinates may be null, but
        // the address must not be, and the car builder checks that before calling.
        PickUpDropOffLocation loc = new PickUpDropOffLocation();
        com.fenlario.common.api.response.mytrips.summary.Location location =
                        new com.fenlario.common.api.response.mytrips.summary.Location();
        location.setLatLong(latlong);
        location.setAddress(convertAddress(address));
        loc.setLocation(location);
        return loc;
    }

    /**
     * Get time zone from the dateTimeWithTimeZone string.
     * @param dateStringTZ the dateTimeWithTimeZone String
     * @return the parsed time zone, or null if the string does not end with a +/- offset
     */
    TimeZone getTimeZone(String dateStringTZ) {
        // This looks only at the last five characters, and only when the string is longer than
        // five. For example, "...-0800" yields "GMT-0800", while "...-08:00" gives "08:00", which
        // has no sign, so the result is null. A signed but malformed tail, such as "+ab12", still
        // returns a zone, because TimeZone.getTimeZone falls back to GMT for ids it cannot parse.
        TimeZone tz = null;
        int count = dateStringTZ.length();
        if (count > 5) {
            String zone = dateStringTZ.substring(count - 5, count);
            if (zone.startsWith("-") || zone.startsWith("+")) {
                tz = TimeZone.getTimeZone("GMT" + zone);
            }
        }
        return tz;
    }

    /**
     * Transform booking response to hotel or car trip details response.
     * @param bookingRS the hotel or car trip response
     * @return the hotel or car details response or null if bookingRS is null or wrong type
     */
    public RetrieveTripDetailsRS transformToDetails(T bookingRS) {
        // The trip details are handed over as the same object, not rebuilt. Any other BookingRS
        // subtype, like a null input, yields null.
        if (bookingRS != null) {
            if (bookingRS instanceof HotelBookingRS) {
                HotelRetrieveTripDetailsRS rs = new HotelRetrieveTripDetailsRS();
                rs.setTripDetails(((HotelBookingRS) bookingRS).getBookingConfirmation().getTripDetails());
                return rs;
            } else if (bookingRS instanceof CarBookingRS) {
                CarRetrieveTripDetailsRS rs = new CarRetrieveTripDetailsRS();
                rs.setTripDetails(((CarBookingRS) bookingRS).getBookingConfirmation().getTripDetails());
                return rs;
            }
        }
        return null;
    }

    /**
     * Transform booking response to hotel or car OrderSummary response.
     * @param bookingRS the hotel or car trip response
     * @return the OrderSummary response, or null if bookingRS is null
     */
    public OrderSummarySearchResponseBody transformToOrderSummary(T bookingRS) {
        // A non-null input always gets a body with a list. The list stays empty for other
        // subtypes, or when the booking has no trip details or reservations. Null input yields
        // null.
        if (bookingRS != null) {
            OrderSummarySearchResponseBody rs = new OrderSummarySearchResponseBody();
            ArrayList<OrderSummary> list = new ArrayList<OrderSummary>();
            rs.setOrderSummaryList(list);
            if (bookingRS instanceof HotelBookingRS) {
                addOrderSummaryForHotel(list, (HotelBookingRS) bookingRS);
            } else if (bookingRS instanceof CarBookingRS) {
                addOrderSummaryForCar(list, (CarBookingRS) bookingRS);
            }
            return rs;
        }
        return null;
    }
}
