/*
 * Defines a map pin for one location: it passes an empty text to the base pin, then sets its own
 * style codes and a resource icon.
 */
package com.fenlario.common.map.integration;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
public class HwLocationPin extends HwMapPin {

    public HwLocationPin(Long inMarkerId, LatLng inCenter, String inName) {
        super(inMarkerId, inCenter, inName, "");
        mBackgroundStyle = 3;
        mBackgroundSelectedStyle = 5;
        mTitleStyle = 10;
        mTextStyle = 0;
        mTitleSelectedStyle = 10;
        mTextSelectedStyle = 0;

        // Only the normal icon is set, so getIcon returns null while this pin is selected unless
        // setSelectedIcon is called.
        mIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_pin);
    }
}
