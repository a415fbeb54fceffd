package com.fenlario.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fenlario.cars.fullresults.activity.CarResultsActivity;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.common.Configuration;
import com.fenlario.common.HwConfiguration;
import com.fenlario.common.PropertyManager;
import com.fenlario.common.autocomplete.api.IAutoCompleteDataSource;
import com.fenlario.hotels.FenlarioApp;
import com.fenlario.hotels.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import apiserver.ApiServer;

/**
 * Job 11 from the intent HwActivityHelper builds, in the app as FenlarioApp starts it: the car
 * results screen, handed the search as home hands it, lists the place's cars.
 */
@RunWith(RobolectricTestRunner.class)
public class CarResultsScreenTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP, "127.0.0.1:" + server.port());
        HwConfiguration.init(new PropertyManager().getEnvironment());
    }

    @After
    public void tearDown() {
        System.clearProperty(PropertyManager.PROPERTY_PREFIX + Configuration.SPOOFER_HOST_PROP);
        server.stop();
    }

    @Test
    public void carResultsScreenListsThePlacesCars() throws Exception {
        FenlarioApp app = (FenlarioApp) RuntimeEnvironment.getApplication();
        CarSearchModelImpl search = new CarSearchModelImpl();
        search.setOriginalPickUpLocation("San Francisco (SFO)");
        search.setOriginalPickUpAirport("SFO");
        search.setOriginalPickUpLocationType(IAutoCompleteDataSource.Type.airport);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        search.setPickUpDate(day.getTime());
        day.add(Calendar.DAY_OF_YEAR, 3);
        search.setDropOffDate(day.getTime());
        Intent intent = app.getAppComponent().getAppSubcomponentBuilder().build().appHwActivityHelper()
                .getCarResultsActivityIntentForTransaction(app);
        Bundle bundle = new Bundle();
        bundle.putParcelable("carSearchModel", Parcels.wrap(search));
        intent.putExtras(bundle);

        CarResultsActivity screen = Robolectric.buildActivity(CarResultsActivity.class, intent).setup().get();
        View refine = screen.findViewById(R.id.cars_results_refine_button);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !refine.isEnabled(); ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(refine.isEnabled());
        ListView cars = screen.findViewById(R.id.cars_results_listView);
        // San Francisco's two cars, then the list's footer row
        assertEquals(3, cars.getAdapter().getCount());
    }
}
