/*
 * Contract for a row in the amenity list: the row builds its own view and accepts the selection
 * and divider state the adapter pushes to it.
 */
package com.fenlario.hotels.accessibility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface IAccessibilityAmenitiesListItem {
    View fillView(View convertView, LayoutInflater inflater, ViewGroup parent);
    void setSelected(boolean selected);
    void enableDivider();
}
