/*
 * Map pin for retail points of interest that passes id 0 and empty text to HwMapPin, then sets its
 * own style numbers and icon.
 */
package com.fenlario.common.map.integration

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * POI Pin for Retail Image
 */
class HwRetailPin(center: LatLng, title: String) : HwMapPin(0, center, title, "") {
    init {

        // Change styles
        mBackgroundStyle = 3
        mBackgroundSelectedStyle = 5

        mTitleStyle = 10
        mTextStyle = 0

        // Title and text styles are the same selected or not, so only the background changes, from
        // 3 to 5.
        mTitleSelectedStyle = 10
        mTextSelectedStyle = 0

        // Set icon
        mIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_poi_pin)
    }
}
