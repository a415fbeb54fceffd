/*
 * Builds one row of an amenity list, either from a sanitation layout supplied by AmenityUtils or
 * from its own layout with an icon, a name, a check mark and an optional divider. The adapter
 * creates one instance per amenity and pushes selection and divider state to it through
 * setSelected and enableDivider. That state is only read when fillView next runs, so changes show
 * only after the list redraws its rows.
 */
package com.fenlario.hotels.accessibility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.accessibility.fragment.R;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.common.util.HwViewUtils;

public class AccessibilityAmenitiesListItem implements IAccessibilityAmenitiesListItem {

    private Amenity mAmenity;
    private FragmentActivity mActivity;
    /**
     * Starts false and is only ever set to true by enableDivider; nothing here turns it off again.
     */
    private boolean mDivider;
    private boolean mSelected;
    private boolean mSanitationLayout;

    public AccessibilityAmenitiesListItem(FragmentActivity activity, Amenity amenity, boolean isSanitationAmenities) {
        mAmenity = amenity;
        mActivity = activity;
        mSelected = false;
        mSanitationLayout = isSanitationAmenities;
    }

    @Override
    public View fillView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // In sanitation mode mSelected and mDivider play no part, since AmenityUtils builds that
        // view without them.
        if (mSanitationLayout) {
            return AmenityUtils.getSanitationView(mActivity, mAmenity, inflater, parent, false);
        } else {
            return getAmenityView(convertView, inflater, parent);
        }
    }

    public View getAmenityView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each call returns
        // a fresh row.
        View view = inflater.inflate(R.layout.accessibility_list_item, parent, false);
        int iconId = AmenityUtils.getAmenityIconResourceId(mActivity, mAmenity.getCode());

        HwTextView amenityIcon = view.findViewById(R.id.details_accessiblity_amenity_icon);
        // An icon id of 0 means no icon resource was found for the amenity code, so the icon text
        // is blanked instead of calling getString with 0.
        if (iconId == 0) {
            amenityIcon.setText("");
        } else {
            HwViewUtils.setTextViewContent(mActivity, amenityIcon, mActivity.getString(iconId), "fenlario", false);
        }
        TextView amenityName = view.findViewById(R.id.details_accessiblity_amenity_text);
        HwViewUtils.setTextViewContent(mActivity, amenityName, mAmenity.getName(), null, false);

        TextView amenityCheckMark = view.findViewById(R.id.amenity_selected);
        HwViewUtils.setTextViewContent(mActivity, amenityCheckMark, mActivity.getString(R.string.check_mark), "fenlario", false);

        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // keep the same width.
        if (mSelected) {
            amenityCheckMark.setVisibility(View.VISIBLE);
        } else {
            amenityCheckMark.setVisibility(View.INVISIBLE);
        }

        // Only the visible case is set; because the view was just inflated, a row without a
        // divider keeps whatever visibility the layout declares.
        if (mDivider) {
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public void enableDivider() {
        mDivider = true;
    }
}
