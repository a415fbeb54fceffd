/*
 * Holds a map marker's data: an id, position, name and text, two icons, zoom limits, integer style
 * codes for the normal and selected states, and price-marker neighbour data. The selection flag
 * decides which icon getIcon returns, and the two-argument getIcon sets that flag before reading
 * it. The Google Maps Marker is attached through setMarker and detached by removeMarker, which
 * also takes it off the map. The constructor zeroes all style codes, and subclasses such as
 * HwLocationPin overwrite them and set the icon afterwards.
 */
package com.fenlario.common.map.integration;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.fenlario.common.map.integration.api.IHwMapPin;

import com.google.android.gms.maps.model.BitmapDescriptor;
public class HwMapPin implements IHwMapPin
{
    /**
     * Kept as Object so any key type fits; HwLocationPin passes a Long.
     */
    Object mId;
    LatLng mCenter;
    BitmapDescriptor mIcon;
    BitmapDescriptor mSelectedIcon;
    String mName;
    String mText;
    /**
     * Null until setMarker is called, and null again after removeMarker.
     */
    Marker mMarker;
    int mIconHeight;
    int mIconWidth;
    /**
     * The zoom levels stay 0.0 until their setters run; nothing here checks that the minimum is at
     * most the maximum.
     */
    float mDefaultZoomLevel;
    float mMaxZoomLevel;
    float mMinZoomLevel;
    int mBackgroundStyle;
    int mBackgroundSelectedStyle;
    int mTitleStyle;
    int mTextStyle;
    int mTitleSelectedStyle;
    int mTextSelectedStyle;
    boolean mShowingPriceMarkers;
    LatLng mPriceMarkerClosestNeighbor;
    /**
     * Stays 0 and the closest neighbour stays null until their setters are called.
     */
    double mPriceMarkerMinDistance = 0;
    boolean mSelected = false;

    public HwMapPin(Object inMarkerId, LatLng inCenter, String inName, String text)
    {
        mId = inMarkerId;
        mCenter = inCenter;
        mName = inName;
        mText = text;
        mBackgroundStyle = 0;
        mBackgroundSelectedStyle = 0;
        mTitleStyle = 0;
        mTextStyle = 0;
        mTitleSelectedStyle = 0;
        mTextSelectedStyle = 0;
    }

    @Override
    public Object getIcon(Context context)
    {
        // Returns null for a state whose icon was never set, for example when selected with no
        // setSelectedIcon call.
        return mSelected ? mSelectedIcon : mIcon;
    }

    public void removeMarker()
    {
        if (mMarker != null)
        {
            // Marker.remove takes the marker off the map; the field is cleared even when no marker
            // was attached, so a second call does nothing.
            mMarker.remove();
        }
        mMarker = null;
    }

    @Override
    public Object getIcon(Context context, boolean inSelected)
    {
        // The selection flag stays changed after this call, so later one-argument getIcon calls
        // return the icon for this state too.
        mSelected = inSelected;
        return this.getIcon(context);
    }

    public int getBackgroundSelectedStyle()
    {
        return mBackgroundSelectedStyle;
    }

    public int getBackgroundStyle()
    {
        return mBackgroundStyle;
    }

    public float getDefaultZoomLevel()
    {
        return mDefaultZoomLevel;
    }

    public int getIconHeight()
    {
        return mIconHeight;
    }

    public int getIconWidth()
    {
        return mIconWidth;
    }

    @Override
    public Object getId()
    {
        return mId;
    }

    @Override
    public double getLatitude()
    {
        // Reads the stored centre directly, so a pin built or repositioned with a null centre
        // throws NullPointerException here.
        return mCenter.latitude;
    }

    @Override
    public double getLongitude()
    {
        return mCenter.longitude;
    }

    public Marker getMarker()
    {
        return mMarker;
    }

    public float getMaxZoomLevel()
    {
        return mMaxZoomLevel;
    }

    public float getMinZoomLevel()
    {
        return mMinZoomLevel;
    }

    @Override
    public String getName()
    {
        return mName;
    }

    public LatLng getPosition()
    {
        return mCenter;
    }

    public LatLng getPriceMarkerClosestNeighbor()
    {
        return mPriceMarkerClosestNeighbor;
    }

    public double getPriceMarkerMinDistance()
    {
        return mPriceMarkerMinDistance;
    }

    public BitmapDescriptor getSelectedIcon()
    {
        return mSelectedIcon;
    }

    @Override
    public String getText()
    {
        return mText;
    }

    public int getTextSelectedStyle()
    {
        return mTextSelectedStyle;
    }

    public int getTextStyle()
    {
        return mTextStyle;
    }

    public int getTitleSelectedStyle()
    {
        return mTitleSelectedStyle;
    }

    public int getTitleStyle()
    {
        return mTitleStyle;
    }

    public int getType()
    {
        // Fixed type code for every pin, HwLocationPin included since it does not override this;
        // HwMapPolygon returns 2.
        return 1;
    }

    public boolean isShowingPriceMarker()
    {
        return mShowingPriceMarkers;
    }

    public void setBackgroundSelectedStyle(int inStyle)
    {
        mBackgroundSelectedStyle = inStyle;
    }

    public void setBackgroundStyle(int inStyle)
    {
        mBackgroundStyle = inStyle;
    }

    public void setDefaultZoomLevel(float inZoomLevel)
    {
        mDefaultZoomLevel = inZoomLevel;
    }

    public void setIcon(BitmapDescriptor inIcon)
    {
        mIcon = inIcon;
    }

    public void setIconHeight(int inIconHeight)
    {
        mIconHeight = inIconHeight;
    }

    public void setIconWidth(int inIconWidth)
    {
        mIconWidth = inIconWidth;
    }

    public void setMarker(Marker inMarker)
    {
        mMarker = inMarker;
    }

    public void setMaxZoomLevel(float inZoomLevel)
    {
        mMaxZoomLevel = inZoomLevel;
    }

    public void setMinZoomLevel(float inZoomLevel)
    {
        mMinZoomLevel = inZoomLevel;
    }

    public void setName(String inName)
    {
        mName = inName;
    }

    public void setPosition(LatLng inPosition)
    {
        // Only the stored position changes; an attached Marker is not moved.
        mCenter = inPosition;
    }

    public void setPriceMarkerClosestNeighbor(LatLng inPriceMarkerClosestNeighbor)
    {
        mPriceMarkerClosestNeighbor = inPriceMarkerClosestNeighbor;
    }

    public void setPriceMarkerMinDistance(double inPriceMarkerMinDistance)
    {
        mPriceMarkerMinDistance = inPriceMarkerMinDistance;
    }

    public void setSelected(boolean inSelected)
    {
        // Only the flag changes; the icon of an attached Marker is not updated here.
        mSelected = inSelected;
    }

    public void setSelectedIcon(BitmapDescriptor inSelectedIcon)
    {
        mSelectedIcon = inSelectedIcon;
    }

    public void setText(String inText)
    {
        mText = inText;
    }

    public void setTextSelectedStyle(int inStyle)
    {
        mTextSelectedStyle = inStyle;
    }

    public void setTextStyle(int inStyle)
    {
        mTextStyle = inStyle;
    }

    public void setTitleSelectedStyle(int inStyle)
    {
        mTitleSelectedStyle = inStyle;
    }

    public void setTitleStyle(int inStyle)
    {
        mTitleStyle = inStyle;
    }

    public void showPriceMarker(boolean inShow)
    {
        mShowingPriceMarkers = inShow;
    }
}
