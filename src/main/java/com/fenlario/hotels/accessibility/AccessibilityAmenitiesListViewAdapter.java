/*
 * Turns two amenity lists into one flat list of rows: an optional header followed by the hotel
 * amenities, then an optional header followed by the accessibility amenities. Each row is an
 * IAccessibilityAmenitiesListItem that builds its own view in getView, so headers and amenity rows
 * sit in the same list. Selection flags are applied by flat position, headers included, and
 * divider state is pushed to every row. Both only take effect for views built afterwards.
 */
package com.fenlario.hotels.accessibility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotels.accessibility.fragment.R;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityAmenitiesListViewAdapter extends BaseAdapter implements ListAdapter {

    /**
     * Filled once in the constructor and never changed, so getCount stays fixed for the adapter's
     * life.
     */
    final private List<IAccessibilityAmenitiesListItem> mAccessibilityAmenitiesList;
    final private LayoutInflater mInflater;

    public AccessibilityAmenitiesListViewAdapter(FragmentActivity activity, List<Amenity> accessibilityAmenities, List<Amenity> hotelAmenities, boolean isSanitationAmenities) {
        mAccessibilityAmenitiesList = buildAmenititesItemList(activity, accessibilityAmenities, hotelAmenities, isSanitationAmenities);
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Headers are added only when both lists are non-null. For example, hotel [A, B] with
     * accessibility null gives [A, B], while hotel [A, B] with accessibility [] gives [header, A,
     * B].
     */
    private List<IAccessibilityAmenitiesListItem> buildAmenititesItemList(FragmentActivity activity, List<Amenity> accessibilityAmenities, List<Amenity> hotelAmenities, boolean isSanitationAmenities) {
        List<IAccessibilityAmenitiesListItem> amenititesItemList = new ArrayList<>();
        if (hotelAmenities != null && hotelAmenities.size() > 0) {
            if(accessibilityAmenities != null) {
                AccessibilityAmenitiesSectionHeaderItem amenitiesHeader = new AccessibilityAmenitiesSectionHeaderItem(activity.getResources().getString(R.string.amenities_section_header));
                amenititesItemList.add(amenitiesHeader);
            }
            for (Amenity hotelAmenity : hotelAmenities) {
                IAccessibilityAmenitiesListItem newAmenity = new AccessibilityAmenitiesListItem(activity, hotelAmenity, isSanitationAmenities);
                amenititesItemList.add(newAmenity);
            }
        }
        if (accessibilityAmenities != null && accessibilityAmenities.size() > 0) {
            if (hotelAmenities != null) {
                AccessibilityAmenitiesSectionHeaderItem accessibilityNeedsHeader = new AccessibilityAmenitiesSectionHeaderItem(activity.getResources().getString(R.string.accessibility_needs_section_header));

                // The extra top margin is added only when a hotel section comes before this
                // header, to space the second section from the first. With an empty hotel list
                // this header comes first and keeps its default layout.
                if(hotelAmenities.size() > 0) {
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int left =  0;
                    int top = (int) activity.getResources().getDimension(R.dimen.accessibility_amenity_section_second_header_margin_top);
                    int right = 0;
                    int bottom = (int) activity.getResources().getDimension(R.dimen.accessibility_amenity_section_header_margin_bottom);
                    layout.setMargins(left, top, right, bottom);
                    accessibilityNeedsHeader.addMargins(layout);
                }

                amenititesItemList.add(accessibilityNeedsHeader);
            }
            for (Amenity accessibilityAmenity : accessibilityAmenities) {
                IAccessibilityAmenitiesListItem newAmenity = new AccessibilityAmenitiesListItem(activity, accessibilityAmenity, isSanitationAmenities);
                amenititesItemList.add(newAmenity);
            }
        }

        return amenititesItemList;
    }

    /**
     * Section headers ignore enableDivider, so in practice only amenity rows change.
     */
    public void enableDivider() {
        for(int i = 0; i < mAccessibilityAmenitiesList.size(); i++) {
            IAccessibilityAmenitiesListItem amenity = mAccessibilityAmenitiesList.get(i);
            amenity.enableDivider();
        }
    }

    /**
     * Values are matched to rows by flat position, so headers take up entries too. With rows
     * [header, A, B] and values {false, true, true}, A and B are selected and the first value goes
     * to the header, which ignores it. A shorter array leaves the remaining rows as they were, and
     * extra values in a longer array are ignored.
     */
    public void setSelectedAmenities(boolean[] checkedValues) {
        int numToCheck = mAccessibilityAmenitiesList.size();
        if(checkedValues.length < numToCheck) {
            numToCheck = checkedValues.length;
        }
        for (int i = 0; i < numToCheck; i++) {
            IAccessibilityAmenitiesListItem amenity = mAccessibilityAmenitiesList.get(i);
            amenity.setSelected(checkedValues[i]);
        }
    }

    @Override
    public int getCount() {
        return mAccessibilityAmenitiesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row decides how to build its view; convertView is passed through, and whether it is
        // reused is up to the row.
        IAccessibilityAmenitiesListItem item = mAccessibilityAmenitiesList.get(position);
        View view = item.fillView(convertView, mInflater, parent);
        return view;
    }

}
