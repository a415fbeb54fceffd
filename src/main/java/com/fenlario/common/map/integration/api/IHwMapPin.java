/*
 * Pin overlay: latitude and longitude, name, text, and an icon from a Context, optionally varied
 * by selection.
 */
package com.fenlario.common.map.integration.api;

import android.content.Context;

public interface IHwMapPin extends IHwMapOverlay {
    double getLatitude();
    double getLongitude();
    @Override
    String getName();
    String getText();
    Object getIcon(Context context);
    Object getIcon(Context context, boolean isSelected);
}
