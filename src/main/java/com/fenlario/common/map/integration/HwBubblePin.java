/*
 * Map pin drawn as a bubble: builds its icon bitmap once in the constructor from an inflated
 * info-window layout with a pin background, styled by the inherited title and text styles.
 */
package com.fenlario.common.map.integration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
public class HwBubblePin extends HwMapPin {

    public HwBubblePin(Context context, Object data, LatLng position, String text) {
        super(data, position, text, "");
        mTitleStyle = 10;
        mTitleSelectedStyle = 10;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, since the view is only rendered into a bitmap.
        View view = inflater.inflate(R.layout.geo_point_info_window, null);
        view.findViewById(R.id.bottom_container).setBackgroundResource(R.drawable.ic_poi_pin);

        HwIconGenerator iconGenerator = new HwIconGenerator(context);
        iconGenerator.setContentView(view);
        iconGenerator.setStyle(8);
        // The label text is drawn into this bitmap.
        mIcon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(text, "", mTitleStyle, mTextStyle));
    }
}
