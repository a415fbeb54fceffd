/*
 * Shows a full-screen map of pins read from the fragment arguments, and on a tap switches a pin's
 * icon between the default marker and a generated name-and-text icon. onCreate reads an overlay
 * type, a count and per-index coordinates, title and text, records every pin as OPEN in mPinState
 * and hands the list to an HwMapOverlayManager. Pins are displayed by attemptToDisplayMap, which
 * goes ahead only once the first global layout and a valid map have both been seen; the layout
 * listener and onMapReady each call it. The host activity, through ICarsMapFragmentListener, is
 * told when Done is pressed and decides whether the toolbar is restyled.
 */
package com.fenlario.cars.common.map.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.model.LatLng;
import com.fenlario.cars.common.map.R;
import com.fenlario.cars.common.map.api.ICarsMapFragmentListener;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwMapFragment;
import com.fenlario.common.map.MapZoomSettings;
import com.fenlario.common.map.integration.HwIconGenerator;
import com.fenlario.common.map.integration.HwMapOverlayManager;
import com.fenlario.common.map.integration.HwMapPin;
import com.fenlario.common.map.integration.api.IHwMapOverlay;
import com.fenlario.common.util.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Provides a full screen map experience, used to preview pick up locations for cars.
 */

public class FullScreenMapFragment extends HwMapFragment {

    public static final String TAG = FullScreenMapFragment.class.getSimpleName();
    /**
     * Each key starts with the canonical class name, so it is unlikely to collide with other keys
     * in the same arguments Bundle.
     */
    public static final String OVERLAY_TYPE_KEY = FullScreenMapFragment.class.getCanonicalName() +
        "_overlay_type_key";
    public static final String OVERLAY_QUANTITY_KEY = FullScreenMapFragment.class.getCanonicalName() +
        "_overlay_quantity_key";
    /**
     * The per-pin keys hold %s, which onCreate fills with the pin index; index 0 gives a key
     * ending in "_lat_lng_key_0".
     */
    public static final String LAT_LNG_KEY = FullScreenMapFragment.class.getCanonicalName() +
        "_lat_lng_key_%s";
    public static final String TITLE_KEY = FullScreenMapFragment.class.getCanonicalName() +
        "_title_key_%s";
    public static final String TEXT_KEY = FullScreenMapFragment.class.getCanonicalName() +
        "_text_key_%s";

    private ICarsMapFragmentListener mCarsMapFragmentListener;
    private HwMapOverlayManager mHwMapOverlayManager;
    private HwIconGenerator mIconGenerator;
    /**
     * Open or closed state for each pin, filled in onCreate; its key set is also what onPinTapped
     * searches.
     */
    private Map<HwMapPin, PinState> mPinState;
    /**
     * Set by ViewLayoutListener; one of the two conditions that attemptToDisplayMap waits for.
     */
    private boolean mIsGlobalLayoutListenerCalled;
    /**
     * The last value passed to onMapReady; the other condition for attemptToDisplayMap.
     */
    private boolean mValidMap;

    @Inject
    protected LocaleUtils mLocaleUtils;

    private enum PinState {
        OPEN,
        CLOSED
    }

    /**
     * Handles only the first global layout of the inflated view, so the map container has real
     * bounds before any display attempt; afterwards it removes itself and drops its view
     * reference.
     */
    private class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private View view;

        public ViewLayoutListener(View view) {
            this.view = view;
        }

        @SuppressLint("NewApi")
        @Override
        public void onGlobalLayout() {
            // The flag is set even without Play services, but a display is attempted only when
            // they are available.
            mIsGlobalLayoutListenerCalled = true;

            if (mIsGooglePlayServicesAvailable) {

                attemptToDisplayMap();
            }

            // Removing the listener stops later layout passes from calling attemptToDisplayMap
            // again.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view = null;
        }
    }

    @Override
    protected int getMapContainerId() {
        return R.id.map_container;
    }

    @Override
    public boolean shouldEnableMapInteraction() {
        return  true;
    }

    @Override
    public void omnitureOnScreenRender() {

        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());

        // Clearing comes after track, so the app state set above is in place when track runs.
        mTrackingHelper.clearVars(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pin map and icon generator are created even without Play services; the overlay
        // manager then stays null, and onPinTapped, onDestroy and attemptToDisplayMap check it
        // before use.
        mPinState = new HashMap<>();
        mIconGenerator = new HwIconGenerator(getActivity());
        mIconGenerator.setStyle(2);

        if (mIsGooglePlayServicesAvailable) {
            mHwMapOverlayManager = new HwMapOverlayManager(getActivity(), getHwMapView(), this);

            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing type defaults to -1, which matches no case, and a missing quantity
                // defaults to 0, which returns at the check below.
                int overlayType = bundle.getInt(OVERLAY_TYPE_KEY, -1);
                int overlayQuantity = bundle.getInt(OVERLAY_QUANTITY_KEY, 0);

                // don't do anything if no overlays are being displayed
                if (overlayQuantity <= 0) {
                    return;
                }

                switch (overlayType) {
                    // Only type 1 builds pins; any other type leaves the manager without overlays.
                    case 1:
                        List<IHwMapOverlay> pins = new ArrayList<>(overlayQuantity);

                        LatLng firstLatLng = null;
                        for (int i = 0; i < overlayQuantity; i++) {

                            // Each index from 0 to overlayQuantity-1 must have a float array
                            // holding at least latitude then longitude; title and text fall back
                            // to empty strings.
                            float[] latLng = bundle.getFloatArray(String.format(Locale.US, LAT_LNG_KEY, i));
                            String title = bundle.getString(String.format(Locale.US, TITLE_KEY, i), "");
                            String text = bundle.getString(String.format(Locale.US, TEXT_KEY, i), "");

                            LatLng ll = new LatLng(latLng[0], latLng[1]);
                            if (i == 0) {
                                firstLatLng = ll;
                            }

                            // The id joins the two floats with "|", so 51.5f and -0.12f give
                            // "51.5|-0.12"; onPinTapped(Object) compares ids with equals.
                            final String pinId = latLng[0] + "|" + latLng[1];
                            HwMapPin pin = new HwMapPin(pinId, ll, title, text);

                            // Every pin starts OPEN, so its first tap sets the default marker and
                            // marks it CLOSED.
                            mPinState.put(pin, PinState.OPEN);
                            pins.add(pin);
                        }

                        mHwMapOverlayManager.enablePinIcon(true);
                        mHwMapOverlayManager.enablePinTitle(true);
                        mHwMapOverlayManager.enableStylizedTitle(true);
                        // The first loop pass sets firstLatLng, and that pass always runs because
                        // overlayQuantity is positive here.
                        if (firstLatLng != null) {
                            mHwMapOverlayManager.setOverlayLocation(overlayType, firstLatLng);
                        }
                        // set a high limit on the overlay distance
                        mHwMapOverlayManager.setOverlayLimit(overlayType, 0, 1000.0f);
                        mHwMapOverlayManager.buildOverlays(overlayType, pins);
                        break;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.full_screen_map_layout, container, false);

        // restoreActionBar calls the listener, which onAttach sets; onAttach runs before
        // onCreateView in the fragment lifecycle.
        restoreActionBar();

        // register layout change listeners
        ViewLayoutListener ll = new ViewLayoutListener(view);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(ll);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops the items already in the menu before the Done menu is inflated; the
        // super call comes afterwards and can add its own items.
        menu.clear();
        inflater.inflate(R.menu.menu_done, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem doneMenuItem = menu.findItem(R.id.action_done);
        if (doneMenuItem != null) {
            doneMenuItem.setVisible(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking runs on every start, so this screen is reported again each time it comes back.
        omnitureOnScreenRender();
    }

    @Override
    public void onDestroy() {
        // The manager is null when Play services were unavailable during onCreate.
        if (mHwMapOverlayManager != null) {
            mHwMapOverlayManager.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.action_done) {
            mCarsMapFragmentListener.stopMapFragment();

            // The Done item is consumed whatever the listener does with stopMapFragment; the
            // tracked value is the app state with ":topnav:close" appended.
            final String appState = getOmnitureAppState() + ":topnav:close";
            mTrackingHelper.setEvar(getActivity(), 12, appState);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(boolean valid) {
        // mValidMap is stored before the check, so a later first layout can still display the map.
        // Displaying from here also needs the dirty flag and an existing view, and the flag is
        // cleared first.
        mValidMap = valid;
        if (valid && mMapHelper.isMapDirty(this) && getView() != null) {
            mMapHelper.clearMapDirtyFlag(this);
            attemptToDisplayMap();
        }
    }

    /**
     * Returning true reports the tap as handled, though nothing is done with it.
     */
    @Override
    public boolean onMapTapped(double lat, double lng) {
        // Do nothing
        return true;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // do nothing
    }

    @Override
    public void onCameraMoving() {
        // do nothing
    }

    @Override
    public void onMapChanged(MapZoomSettings mapZoomSettings) {
        // do nothing
    }

    @Override
    public void onMapError() {
        // do nothing
    }

    @Override
    public boolean onPinTapped(double lat, double lng) {
        if (mHwMapOverlayManager != null) {
            // The manager turns the coordinates into a pin id, and the id overload does the rest;
            // without a manager the tap is not handled.
            return onPinTapped(mHwMapOverlayManager.getIdByMarker(lat, lng));
        }

        return false;
    }

    @Override
    public boolean onPinTapped(Object id) {
        if (mHwMapOverlayManager == null || id == null)  {
            return false;
        }
        // Linear search over every pin; the first id match stops the loop, and the method returns
        // true whenever both the manager and the id are non-null, even if nothing matched.
        Set<HwMapPin> pinKeys = mPinState.keySet();
        for (HwMapPin p : pinKeys) {
            if (p.getId().equals(id)) {
                changePinState(p, true);
                break;
            }
        }

        return true;
    }

    /**
     * Updates the icon of a pin from its current state. An OPEN pin gets the default marker icon,
     * a CLOSED pin gets an icon made of its name and text.
     *
     * @param hwPin The pin to handle open or closed
     * @param needsToShowPriceLabel   Whether the pin state is toggled
     */
    private void changePinState(HwMapPin hwPin, boolean needsToShowPriceLabel) {
        // A pin with a null marker is skipped, because there is no icon to set.
        if (hwPin == null || hwPin.getMarker() == null) {
            return;
        }

        if (!shouldAllowClickEvent()) {
            return;
        }

        // The icon follows the state before the call. With needsToShowPriceLabel true the state
        // flips: OPEN becomes CLOSED with the default marker, and CLOSED becomes OPEN with a
        // generated name-and-text icon. With false the state stays and the icon is set again.
        // hwPin must be a key of mPinState, or the switch on null throws NullPointerException.
        switch (mPinState.get(hwPin)) {
            case OPEN:
                mPinState.put(hwPin, needsToShowPriceLabel ?
                    PinState.CLOSED : PinState.OPEN);
                hwPin.getMarker().setIcon(BitmapDescriptorFactory.defaultMarker());
                break;
            case CLOSED:
                mPinState.put(hwPin, needsToShowPriceLabel
                    ? PinState.OPEN :
                    PinState.CLOSED);

                Bitmap pinIcon = mIconGenerator.makeIcon(hwPin.getName(), hwPin.getText(), 0, 0);
                BitmapDescriptor closedBitmap = BitmapDescriptorFactory.fromBitmap(pinIcon);
                hwPin.getMarker().setIcon(closedBitmap);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only for an Activity that is not destroyed; that host must implement
        // ICarsMapFragmentListener, or the cast throws ClassCastException.
        if(context != null && context instanceof Activity){
            Activity activity = (Activity) context;
            if(activity.isDestroyed()) { return;}
            mCarsMapFragmentListener = (ICarsMapFragmentListener) activity;
        }
    }

    /**
     * Sets the toolbar title and hides the home button for the map screen.
     */
    public void restoreActionBar() {
        // The activity must hold a MixedModeToolbar with id toolbar; the fixed toolbar is fetched
        // by this class's simple name.
        final MixedModeToolbar mixedModeToolbar = (MixedModeToolbar) getActivity().findViewById(R.id.toolbar);
        final IFixedToolbar fixedToolbar = mixedModeToolbar.getFixedToolbar(this.getClass().getSimpleName());

        fixedToolbar.setToolbarTitle(
            getString(R.string.action_bar_title_car_map),
            ""
        );

        fixedToolbar.hideHomeAsUp(
            getAppCompatActivity().getSupportActionBar()
        );

        // The title and home-button changes above always happen; the listener's answer decides
        // only the title size and the reset.
        if (mCarsMapFragmentListener.restoreActionBar()) {
            fixedToolbar.setTitleTextSize(
                getResources().getDimension(R.dimen.type__scale__500__size)
            );

            fixedToolbar.resetFixedToolbar();
        }
    }

    private void attemptToDisplayMap() {

        // Only show the overlays once the global layout listener has been called and the map is valid.
        if (mIsGlobalLayoutListenerCalled && mValidMap && mHwMapOverlayManager != null) {
            View mapContainer = getView().findViewById(R.id.map_container);

            // The container's bounds within its parent; a container at left 0, top 120, 1080 wide
            // and 1800 tall gives Rect(0, 120, 1080, 1920), which is passed with the pin overlay
            // type.
            Rect rect = new Rect(
                    mapContainer.getLeft(),
                    mapContainer.getTop(),
                    mapContainer.getRight(),
                    mapContainer.getBottom()
            );

            mHwMapOverlayManager.showAllOverlays(IHwMapOverlay.PIN_OBJECT, rect, null);
        }
    }
}
