package com.fenlario.common.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlario.common.map.integration.HwMapHelper;
import com.fenlario.common.map.integration.HwMapOverlayManager;
import com.fenlario.common.map.integration.HwMapPin;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Pins come from the results even where no map draws them: the overlay manager keeps every
 * priced pin and finds it again by its position. Without Play services the map view is made but
 * never created, and its container is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapPinsTest {

    @Test
    public void pricedPinsFromTheResultsAreFoundByTheirPosition() {
        HwMapOverlayManager manager = new HwMapOverlayManager(RuntimeEnvironment.getApplication(), null, null);

        manager.buildOverlays(1, Arrays.<IHwMapOverlay>asList(
                new HwMapPin("harbor", new LatLng(37.79, -122.39), "Harbor View Hotel", "$189"),
                new HwMapPin("unpriced", new LatLng(37.80, -122.41), "Bay Inn", null)));

        assertEquals("harbor", manager.getIdByMarker(37.79, -122.39));
        // while pin icons are on, a pin without text is left out
        assertNull(manager.getIdByMarker(37.80, -122.41));
    }

    @Test
    public void withoutPlayServicesTheMapContainerIsHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        IHwMapListener listener = (IHwMapListener) Proxy.newProxyInstance(IHwMapListener.class.getClassLoader(),
                new Class<?>[]{IHwMapListener.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        HwMapHelper helper = new HwMapHelper(RuntimeEnvironment.getApplication(), false);

        helper.onResume(container, listener);
        helper.openMap(container, activity, listener);

        assertEquals(View.GONE, container.getVisibility());
    }
}
