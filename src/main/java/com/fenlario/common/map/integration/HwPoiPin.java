/*
 * Point-of-interest pin: an HwMapPin preset with its own background, title and text style codes
 * and the POI icon, reporting type 16, plus an animation flag that is only stored here for callers
 * to set and read. HwMapView gives these pins the titled tooltip and the map's default click
 * behaviour.
 */
package com.fenlario.common.map.integration;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
/**
 * Map pin for a point of interest.
 */
public class HwPoiPin extends HwMapPin
{

    boolean mIsAnimating = false;

    public HwPoiPin(Object data, LatLng latLng, String shortName, String title)
    {
        super(data, latLng, shortName, title);

        mBackgroundStyle = 3;
        mBackgroundSelectedStyle = 5;
        mTitleStyle = 10;
        mTextStyle = 0;
        mTitleSelectedStyle = 10;
        mTextSelectedStyle = 0;
        mIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_pin);
    }

    @Override
    public int getType()
    {
        return 16;
    }

    public boolean isAnimating()
    {
        return mIsAnimating;
    }

    public void setIsAnimating(boolean isAnimating)
    {
        mIsAnimating = isAnimating;
    }
}
