/*
 * Feeds a list of CountryCode objects to a spinner. It reads from its own list rather than
 * ArrayAdapter's backing list, so count, item and position lookups all go through that list. Both
 * the closed view and each drop-down row use the view built by ArrayAdapter, then restyle it with
 * the typeface, pixel text size and color passed in.
 */
package com.fenlario.common.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenlario.dataObjects.user.CountryCode;

import java.util.Collections;
import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter implements SpinnerAdapter {
    Typeface mDefaultTypeface;
    int mSpinnerTextSize;
    int mSpinnerTextColor;
    private List<CountryCode> mCountryCodeList;

    public CountryCodeAdapter(Context context, List<CountryCode> countryCodes, int layoutResId,
        Typeface defaultTypeFace, int spinnerTextSize, int spinnerTextColor) {
        this(context, layoutResId);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        mCountryCodeList = (countryCodes == null) ? Collections.<CountryCode>emptyList() : countryCodes;
        mDefaultTypeface = defaultTypeFace;
        mSpinnerTextSize = spinnerTextSize;
        mSpinnerTextColor = spinnerTextColor;
    }

    /**
     * Passes no objects to ArrayAdapter, which is why getCount and getItem are overridden to read
     * mCountryCodeList instead.
     */
    CountryCodeAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    public int getCount() {
        return mCountryCodeList.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return mCountryCodeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    public int indexOf(CountryCode countryCode) {
        // Matches by equals and returns -1 when the code is not in the list.
        return mCountryCodeList.indexOf(countryCode);
    }

    @Override
    public View getDropDownView(int position, View convertView,
        ViewGroup parent) {
        // ArrayAdapter fills the row through the overridden getItem, so its text comes from the
        // CountryCode's toString.
        View view = super.getDropDownView(position, convertView, parent);
        if(view instanceof TextView){
            final TextView countryNameText = (TextView) view;
            countryNameText.setTypeface(mDefaultTypeface);
            // Size is in pixels, so a value of 42 draws 42 px text on any screen density.
            countryNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mSpinnerTextSize);
            countryNameText.setTextColor(mSpinnerTextColor);
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if(view instanceof TextView){
            final TextView countryNameText = (TextView) view;
            countryNameText.setTypeface(mDefaultTypeface);
            countryNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                mSpinnerTextSize);
            countryNameText.setTextColor(mSpinnerTextColor);
        }
        return view;
    }
}
