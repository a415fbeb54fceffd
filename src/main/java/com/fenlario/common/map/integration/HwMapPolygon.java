/*
 * Holds a polygon's outline, one optional hole, a name, a priority string, colours and stroke
 * width, and applies them to an attached Google Maps Polygon. Callers store styling with
 * setPolygonColor, setStrokeWidth and setHole, attach the drawn Polygon with setPolygon, then call
 * drawPolygon to push the hole and styling onto it. Without an attached Polygon, drawPolygon and
 * setPolygonVisibility do nothing. removePolygon takes the Polygon off the map and detaches it.
 */
package com.fenlario.common.map.integration;

import com.google.android.gms.maps.model.LatLng;
import com.fenlario.api.ILatLong;
import com.fenlario.common.map.integration.api.IHwMapPolygon;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.Polygon;
public class HwMapPolygon implements IHwMapPolygon {
    Object mId;
    ILatLong[] mBounds;
    String mName;
    boolean mEmpty;
    Polygon mPolygon;
    int mStrokeColor;
    int mFillColor;
    float mStrokeWidth;
    String mPriority;
    /**
     * Points of a single inner ring; drawPolygon makes them the only hole of the Polygon.
     */
    private ILatLong[] hole;

    public HwMapPolygon(Object inPolygonId, ILatLong[] inBounds, String priority, String name, boolean inEmpty) {
        mId = inPolygonId;
        mBounds = inBounds;
        mPriority = priority;
        mName = name;
        mEmpty = inEmpty;
        // Default stroke width is 3; both colours stay 0 until setPolygonColor runs.
        mStrokeWidth = 3.0F;
    }

    public void drawPolygon() {
        if (mPolygon != null) {
            // A null or empty hole leaves any holes already on the Polygon as they are instead of
            // clearing them.
            if (this.hole != null && this.hole.length > 0) {
                List<List<LatLng>> holes = new ArrayList<>();
                List<LatLng> hole = new ArrayList<>();
                holes.add(hole);
                for (ILatLong aHole : this.hole) {
                    // Each point's boxed coordinates are unboxed into a LatLng, keeping the points
                    // in order.
                    LatLng point = new LatLng(aHole.getLatitude().doubleValue(), aHole.getLongitude().doubleValue());
                    hole.add(point);
                }
                mPolygon.setHoles(holes);
            }
            mPolygon.setStrokeColor(mStrokeColor);
            mPolygon.setFillColor(mFillColor);
            mPolygon.setStrokeWidth(mStrokeWidth);
        }
    }

    @Override
    public ILatLong[] getBounds() {
        return mBounds;
    }

    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public ILatLong[] getHole() {
        return hole;
    }

    @Override
    public Object getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public Polygon getPolygon() {
        return mPolygon;
    }

    public void setPolygon(Polygon polygon) {
        mPolygon = polygon;
    }

    @Override
    public String getPriority() {
        return mPriority;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public final int getType() {
        return 2;
    }

    @Override
    public boolean isEmpty() {
        return mEmpty;
    }

    @Override
    public void setBounds(ILatLong[] inBounds) {
        mBounds = inBounds;
    }

    @Override
    public void setHole(ILatLong[] hole) {
        this.hole = hole;
    }

    public void setPriority(String priority) {
        mPriority = priority;
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
    }

    public void removePolygon() {
        if (mPolygon != null) {
            mPolygon.remove();
        }
        // Cleared even when nothing was attached, so drawPolygon does nothing until a new Polygon
        // is set.
        mPolygon = null;
    }

    /**
     * Only stores the colours; they reach the map on the next drawPolygon call.
     */
    public void setPolygonColor(int inStrokeColor, int inFillColor) {
        mStrokeColor = inStrokeColor;
        mFillColor = inFillColor;
    }

    public void setPolygonVisibility(boolean visible) {
        if (mPolygon != null) {
            mPolygon.setVisible(visible);
        }
    }
}
