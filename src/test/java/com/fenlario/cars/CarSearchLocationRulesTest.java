/*
 * Checks the order in which a car search model chooses the pick-up location it sends to the API.
 * An airport code comes first, then coordinates, then a gaia id, and when none of these is there
 * the typed text is sent as an address.
 */
package com.fenlario.cars;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource.Type;
import com.fenlario.common.ess.EssRegionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which location a car search sends for the picked place: airport code, coordinates, gaia id or the text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarSearchLocationRulesTest {

    /**
     * Sets all five original pick-up fields at once; a case passes null for any field it leaves
     * out.
     */
    private static CarSearchModelImpl pickUp(String text, Type type, String airport, String gaia, LatLong latLong) {
        CarSearchModelImpl model = new CarSearchModelImpl();
        model.setOriginalPickUpLocation(text);
        model.setOriginalPickUpLocationType(type);
        model.setOriginalPickUpAirport(airport);
        model.setOriginalPickUpGaiaId(gaia);
        model.setOriginalPickUpLatLong(latLong);
        return model;
    }

    @Test
    public void sendsAirportCodeThenCoordinatesThenGaiaIdElseTheText() {
        // The coordinates are also set, yet the airport code still wins.
        CarSearchModelImpl airport = pickUp("Lisbon (LIS)", Type.airport, "LIS", null, new LatLong(38.77f, -9.13f));
        assertEquals(EssRegionType.AIRPORT, airport.getPickUpLocationTypeForApi());
        assertEquals("LIS", airport.getPickUpLocationForApi());

        // A gaia pick that also has coordinates sends the coordinates, joined as
        // latitude,longitude: 38.71f and -9.13f give "38.71,-9.13".
        CarSearchModelImpl coordinates = pickUp("Alfama", Type.gaia, null, "6000001", new LatLong(38.71f, -9.13f));
        assertEquals(EssRegionType.LAT_LONG, coordinates.getPickUpLocationTypeForApi());
        assertEquals("38.71,-9.13", coordinates.getPickUpLocationForApi());

        CarSearchModelImpl gaia = pickUp("Porto", Type.gaia, null, "6000002", null);
        assertEquals(EssRegionType.GAIA, gaia.getPickUpLocationTypeForApi());
        assertEquals("6000002", gaia.getPickUpLocationForApi());

        // The airport type alone is not enough: with a blank airport code and no gaia id or
        // coordinates, the typed text goes out as an address.
        CarSearchModelImpl text = pickUp("Rua Augusta 1", Type.airport, "", null, null);
        assertEquals(EssRegionType.ADDRESS, text.getPickUpLocationTypeForApi());
        assertEquals("Rua Augusta 1", text.getPickUpLocationForApi());
    }
}
