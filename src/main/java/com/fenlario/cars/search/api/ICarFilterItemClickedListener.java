/*
 * Receives the events of an expandable filter list: a group opening or closing, a header view
 * being clicked, and a filter choice made at a given group and child position.
 */
package com.fenlario.cars.search.api;

import android.view.View;

public interface ICarFilterItemClickedListener {
    void onGroupExpanded( int groupPosition );

    void onGroupCollapsed( int groupPosition );

    /**
     * Carries both list coordinates plus the filter type and value as strings, so the receiver
     * does not have to look the item up again. The final flag marks whether the clicked option is
     * the lowest one.
     */
    void onCarFilterItemClicked( int groupPosition, int childPosition, String filterType, String value, boolean isLowestOptionClicked);

    void onCarFilterHeaderClicked( View view );
}
