/*
 * roundTrip takes a value through the same path an intent extra does: Parceler wraps it, an
 * android Parcel writes it, is rewound and read back, and the read Parcelable is unwrapped. The
 * search model test checks nested neighborhoods with null bounds, a null vertex and one
 * neighborhood listed twice. The hotel test checks the address, the neighborhood and comparable
 * hotels with their photo URLs.
 */
package com.fenlario.hotels.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.PhotoURL;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.hotel.api.response.details.HotelSolution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * The search model travels to the results screen, and a hotel on to its details, wrapped with
 * Parceler: what is written must read back field for field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotelSearchParcelTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T value) {
        // Parcels.wrap returns the Parcelable wrapper that Parceler generates for the value's
        // class.
        Parcelable wrapped = Parcels.wrap(value);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        // Rewinds to the start; reading from where writing stopped would find nothing to read.
        parcel.setDataPosition(0);
        // The test class's loader is passed so the generated wrapper class can be found when it is
        // read.
        Parcelable read = parcel.readParcelable(HotelSearchParcelTest.class.getClassLoader());
        // The parcel is recycled only after reading, since the value has already been read out of
        // it.
        parcel.recycle();
        // Unchecked: T is inferred from the argument, and the unwrapped object is assumed to be of
        // the same class.
        return (T) Parcels.unwrap(read);
    }

    /**
     * The bounds hold one real vertex and one null, so the round trip is checked for null elements
     * inside a list.
     */
    private static Neighborhood neighborhood(long id, String name) {
        Neighborhood hood = new Neighborhood();
        hood.setId(id);
        hood.setName(name);
        hood.setCity("San Francisco");
        Neighborhood.Bounds bounds = new Neighborhood.Bounds();
        LatLong corner = new LatLong();
        corner.setLatitude(37.79f);
        corner.setLongitude(-122.39f);
        bounds.setVertices(Arrays.asList(corner, null));
        hood.setBounds(bounds);
        return hood;
    }

    @Test
    public void searchModelKeepsPlaceDatesAndNeighbourhoods() {
        HotelSearchModelDataObject search = new HotelSearchModelDataObject();
        search.setDestination("San Francisco");
        // A fixed millisecond value, so Date.equals after the round trip compares exact instants.
        search.setCheckInDate(new java.util.Date(1_800_000_000_000L));
        Neighborhood embarcadero = neighborhood(11L, "Embarcadero");
        Neighborhood noBounds = neighborhood(12L, "Mission");
        // A second neighborhood without bounds, read back below as null bounds.
        noBounds.setBounds(null);
        // embarcadero is added at both the first and third positions, which the identity check
        // below depends on.
        search.addNeighborhood(Arrays.asList(embarcadero, noBounds, embarcadero));

        HotelSearchModelDataObject read = roundTrip(search);

        assertEquals("San Francisco", read.getDestination());
        assertEquals(search.getCheckInDate(), read.getCheckInDate());
        Neighborhood first = read.getNeighborhoodList().get(0);
        assertEquals(11L, first.getId());
        assertEquals("Embarcadero", first.getName());
        // A delta of 0 demands the float come back exactly as written.
        assertEquals(-122.39f, first.getBounds().getVertices().get(0).getLongitude(), 0f);
        assertNull(first.getBounds().getVertices().get(1));
        assertNull(read.getNeighborhoodList().get(1).getBounds());
        // one object written twice reads back as one object
        assertSame(first, read.getNeighborhoodList().get(2));
    }

    @Test
    public void hotelKeepsAddressNeighbourhoodAndComparableHotels() {
        HotelSolution hotel = new HotelSolution();
        hotel.setSolutionName("Harbor View Hotel");
        hotel.setHotelAddress(new Address("94105", "CA", "100 Embarcadero", null, "San Francisco", "US"));
        hotel.setNeighborhood(neighborhood(11L, "Embarcadero"));
        ComparableHotel other = new ComparableHotel();
        other.setName("Mission Garden Inn");
        PhotoURL photo = new PhotoURL();
        photo.setUrl("https://img.example/h101.jpg");
        // A one-element list of photos, so the URL check below reads index 0 of a nested list
        // inside a list.
        other.setPhotoURLs(Collections.singletonList(photo));
        hotel.setComparableHotels(Collections.singletonList(other));

        HotelSolution read = roundTrip(hotel);

        assertEquals("Harbor View Hotel", read.getSolutionName());
        assertEquals("100 Embarcadero", read.getHotelAddress().getAddressLine1());
        assertNull(read.getHotelAddress().getAddressLine2());
        assertEquals("Embarcadero", read.getNeighborhood().getName());
        assertEquals("Mission Garden Inn", read.getComparableHotels().get(0).getName());
        assertEquals("https://img.example/h101.jpg", read.getComparableHotels().get(0).getPhotoURLs().get(0).getUrl());
    }
}
