/*
 * Draws the search's neighborhoods on a Google map. onCreateView inflates the layout and calls
 * initMap, which takes a SupportMapFragment (a new one if the lookup gives null) and asks it for
 * the map asynchronously. When the map arrives, drawNeighborhoods turns each neighborhood of the
 * injected SearchResultModel into a polygon plus a marker at its averaged center, then moves the
 * camera over those centers. Tapping a marker looks up its neighborhood, shows the name in the
 * filtered_results text and passes GREEN to the tapped polygon and BLUE to the others. The map
 * field stays null until onMapReady runs, so all drawing waits for that callback.
 */
package com.fenlario.hotels.results.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.fenlario.api.response.hotel.geo.LatLong;
import com.fenlario.api.response.hotel.geo.Neighborhood;
import com.fenlario.hotels.R;
import com.fenlario.search.model.SearchResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HotelsOnMapFragment extends Fragment {
    /**
     * Filled by HotelsOnMapFragment$$InjectAdapter.injectMembers. drawNeighborhoods reads its
     * neighborhoods, so it must be set before the map becomes ready.
     */
    @Inject SearchResultModel searchResultModel;

    /**
     * Null until onMapReady stores it. drawNeighborhoods dereferences it, which is why it is only
     * called from that callback.
     */
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.hotel_results_on_map_fragment, container, false);

        // Only starts the map setup. The map itself arrives later through onMapReady, after this
        // view has been returned.
        initMap();

        return view;
    }

    private void initMap() {
        // Once the callback has stored a map, later calls do nothing.
        if (map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().a(R.id.map);

            if (mapFragment == null) {
                // if nothing was found, create a new one
                mapFragment = SupportMapFragment.newInstance();
            }

            getActivity().getSupportFragmentManager().a()
                    .b(R.id.map, mapFragment, "map").a();

            // The transaction above has not run yet, so there is no map to read now: the map
            // fragment hands it over once it is ready.
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Stored before drawing because drawNeighborhoods works on the field, not on
                    // the callback argument.
                    map = googleMap;
                    drawNeighborhoods();
                }
            });
        }
    }

    private void drawNeighborhoods() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoints = false;

        // Keyed by the String that a() returns for each added marker, and the click listener looks
        // up with the same call. Both maps are final so the anonymous listener can capture them. A
        // repeated key keeps only the last neighborhood.
        final Map<String, Neighborhood> neighborhoodsByMarker = new HashMap<String, Neighborhood>();
        // If two neighborhoods share an id, only the later polygon stays here, so only that one is
        // recoloured on a tap.
        final Map<Long, Polygon> polygonsById = new HashMap<Long, Polygon>();

        for (Neighborhood neighborhood : searchResultModel.getNeighborhoods()) {
            List<LatLng> vertices = new ArrayList<LatLng>();
            // The vertices keep their list order, so the polygon's edges join them in that order.
            for (com.fenlario.api.response.hotel.geo.LatLong latLong : neighborhood.getBounds().getVertices()) {
                vertices.add(new LatLng(latLong.getLatitude(), latLong.getLongitude()));
            }

            PolygonOptions polygonOptions = new PolygonOptions()
                    .add(vertices.toArray(new LatLng[vertices.size()]))
                    .a(Color.RED)
                    .b(Color.BLUE)
                    .a(3.0f);

            Polygon polygon = map.addPolygon(polygonOptions);

            // The marker sits at the plain average of the vertices, not at the polygon's geometric
            // centroid.
            LatLng center = computeCenter(neighborhood.getBounds().getVertices());

            // Only the centers go into the bounds, so the camera fits the markers and not the full
            // polygon outlines.
            builder.include(center);
            hasPoints = true;

            polygonsById.put(neighborhood.getId(), polygon);

            neighborhoodsByMarker.put(map.addMarker(new MarkerOptions()
                    .position(center)
                    .a(neighborhood.getName())
                    .icon(createPriceMarker(neighborhood))
                    .a(0.5f,1)).a(), neighborhood);

            // The listener reads both maps only at click time, so it finds every marker added
            // anywhere in the loop.
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    highlightNeighborhood(neighborhoodsByMarker.get(marker.a()), polygonsById);
                    // Returning false lets the map also run its default marker-click behaviour
                    // after the highlight.
                    return false;
                }
            });
        }

        // LatLngBounds.Builder.build() throws IllegalStateException if no point was included,
        // so the camera is left alone when there are no neighborhoods. The zoom stays at 11
        // however large the bounds are.
        if (hasPoints) {
            // The camera is centered on the middle of the bounds around all centers. For example,
            // centers at latitudes 40.0 and 41.0 give 40.5.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(builder.build().getCenter(), 11.0f);

            map.b(cameraUpdate);
        }
    }

    private void highlightNeighborhood(Neighborhood neighborhood, Map<Long, Polygon> polygons) {
        // The name goes into a view of this fragment's own layout, so the fragment's view must
        // still exist when a marker is tapped.
        TextView neighborhoodNameText = ((TextView) getView().findViewById(R.id.filtered_results));
        neighborhoodNameText.setText(neighborhood.getName());

        for (long id : polygons.keySet()) {
            // The Long keys are unboxed, so ids are compared by value. GREEN marks the tapped
            // neighborhood and every other polygon gets BLUE.
            if (id == neighborhood.getId())
                polygons.get(id).b(Color.GREEN);
            else
                polygons.get(id).b(Color.BLUE);
        }

    }

    private BitmapDescriptor createPriceMarker(Neighborhood neighborhood) {
        // A new ARGB_8888 bitmap starts fully transparent, so only the drawn text is visible on
        // the map.
        Bitmap bm = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        // Create canvas
        Canvas canvas = new Canvas(bm);

        // Create paint
        Paint paint = new Paint();
        paint.setTypeface(Typeface.create("Helvetica",Typeface.BOLD));
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(20);

        // Drawn from x = 0 with its baseline at y = 20, the bottom edge of the 20-pixel-high
        // bitmap, so the text fills the space above the baseline and any part below it is cut off.
        canvas.drawText("$20", 0, 20, paint);

        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    private LatLng computeCenter(List<com.fenlario.api.response.hotel.geo.LatLong> latLongs) {
        float totalLat = 0.0f;
        float totalLng = 0.0f;

        for (int i = 0; i < latLongs.size(); i++) {
            totalLat += latLongs.get(i).getLatitude();
            totalLng += latLongs.get(i).getLongitude();
        }

        // Averages the coordinates. For example, (10, 20) and (12, 24) give (11, 22). An empty
        // list gives 0f/0, which is NaN for both.
        return new LatLng(totalLat / latLongs.size(), totalLng / latLongs.size());
    }
}
