/*
 * City map pin that renders its title into a point-info layout whose bottom container shows the
 * ic_poi_pin image, and stores the bitmap as the pin icon.
 */
package com.fenlario.common.map.integration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
public class HwCityPin extends HwMapPin {

    public HwCityPin(Context context, Object data, LatLng latLng, String title) {
        super(data, latLng, title, "");
        // The title uses style 10 whether or not the pin is selected.
        mTitleStyle = 10;
        mTitleSelectedStyle = 10;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View content = inflater.inflate(R.layout.geo_point_info_window, null);
        content.findViewById(R.id.bottom_container).setBackgroundResource(R.drawable.ic_poi_pin);
        HwIconGenerator hwIconGenerator = new HwIconGenerator(context);
        hwIconGenerator.setContentView(content);
        hwIconGenerator.setStyle(8);
        // The subtitle is empty, and mTextStyle keeps whatever value the parent set, since this
        // constructor does not assign it.
        mIcon = BitmapDescriptorFactory.fromBitmap(hwIconGenerator.makeIcon(title, "", mTitleStyle, mTextStyle));

    }

}
