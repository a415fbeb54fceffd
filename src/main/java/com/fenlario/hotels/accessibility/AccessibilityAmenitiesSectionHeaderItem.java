/*
 * Renders a section title row in the amenity list. It shares the row interface with amenity items
 * but ignores selection and dividers. Layout params set through addMargins replace the title's own
 * layout, which is how the adapter adds margins.
 */
package com.fenlario.hotels.accessibility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.hotels.accessibility.fragment.R;

public class AccessibilityAmenitiesSectionHeaderItem implements IAccessibilityAmenitiesListItem {
    private String mTitle;
    private LinearLayout.LayoutParams mLayoutParams;

    public AccessibilityAmenitiesSectionHeaderItem(String title) {
        mTitle = title;
    }

    @Override
    public View fillView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.accessibility_section_header_layout, parent, false);
        TextView vTitle = view.findViewById(R.id.amenity_section_header);
        vTitle.setText(mTitle);
        // Without params, the title keeps the layout params it got at inflation. addMargins must
        // be called before the view is built to have any effect.
        if (mLayoutParams != null)
            vTitle.setLayoutParams(mLayoutParams);
        return view;
    }

    // noop due to section header
    @Override
    public void setSelected(boolean selected) {
    }

    // noop due to section header
    @Override
    public void enableDivider() {
    }

    public void addMargins(LinearLayout.LayoutParams layoutParams) {
        mLayoutParams = layoutParams;
    }
}
