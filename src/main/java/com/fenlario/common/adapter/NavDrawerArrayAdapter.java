/*
 * Renders navigation drawer rows from an array of titles. Each row's icon is found by name from
 * the title, and the selected row is shown bold and tinted. Rows at the settings, help, sign-out
 * and delete positions get a separator style with no icon. When no favorites row is present,
 * positions are shifted by one before that check. The selection index and the title array can be
 * replaced later, and each update refreshes the list.
 */
package com.fenlario.common.adapter;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlario.common.api.IHwNavDrawerListener;
import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NavDrawerArrayAdapter extends ArrayAdapter {

    /**
     * Positions in the full menu including favorites; getView compares rows 7 to 10 against these
     * after shifting positions when favorites are absent.
     */
    public static final int HOME_SELECTION = 0;
    public static final int HOTEL_SELECTION = 1;
    public static final int CARS_SELECTION = 2;
    public static final int FLIGHTS_SELECTION = 3;
    public static final int MY_TRIPS_SELECTION = 4;
    public static final int MY_ACCOUNT_SELECTION = 5;
    public static final int FAVORITES_SELECTION = 6;
    public static final int SETTINGS_SELECTION = 7;
    public static final int HELP_SELECTION = 8;
    public static final int SIGNOUT_SELECTION = 9;
    public static final int DELETE_SELECTION = 10;

    private int mListItemRes;
    private int mPageSelected;
    private boolean mFavoriteSearch;
    private String[] mValues;
    private Typeface mLatoBold;
    private Typeface mLatoRegular;
    private Context mContext;

    protected IHwNavDrawerListener mListener;

    public NavDrawerArrayAdapter(Context context, int listItemRes, Object[] objects, int pageSelected,
                                 boolean favoriteSearch, IHwNavDrawerListener listener){

        // Copies into a new ArrayList because Arrays.asList is fixed-size, and the clear and
        // addAll calls in updateMenuItems would throw UnsupportedOperationException on it.
        super(context, listItemRes, new ArrayList<>(Arrays.asList(objects)));

        mListItemRes = listItemRes;
        // The cast requires that the caller's array really is a String[]; an Object[] of strings
        // would throw ClassCastException.
        mValues = (String[]) objects;
        mPageSelected = pageSelected;
        mFavoriteSearch = favoriteSearch;
        mListener = listener;
        mLatoBold = FontUtils.getTypeface(context, "lato_bold");
        mLatoRegular = FontUtils.getTypeface(context, "lato_regular");
        mContext = context;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        // Reuses a recycled row when ListView supplies one, so every view state set below must be
        // set on both branches to clear leftovers.
        LinearLayout rowView = (LinearLayout) convertView;

        if(rowView == null){
            LayoutInflater inflater = LayoutInflater.from(getContext());

            rowView = (LinearLayout) inflater.inflate(mListItemRes, parent, false);
        }

        // Find and set the appropriate icons, header and the accent text
        ImageView optionIcon = rowView.findViewById(R.id.nav_drawer_item_icon);
        TextView optionHeader = rowView.findViewById(R.id.nav_drawer_item_description);
        TextView optionAccentText = rowView.findViewById(R.id.nav_drawer_item_accent_text);

        // Compared with the raw position before the favorites shift, so mPageSelected counts rows
        // as they appear.
        if(position == mPageSelected) {
            optionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color__brand__1));
            optionAccentText.setTextColor(ContextCompat.getColor(getContext(), R.color.color__neutral__800));
            optionHeader.setTypeface(mLatoBold);
            optionAccentText.setTypeface(mLatoBold);
        } else {
            optionIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color__neutral__600));
            optionAccentText.setTextColor(ContextCompat.getColor(getContext(), R.color.color__neutral__600));
            optionHeader.setTypeface(mLatoRegular);
            optionAccentText.setTypeface(mLatoRegular);
        }

        optionHeader.setText((CharSequence) mValues[position]);

        // Dynamically set the icons according to the drawer title
        String drawerItemTitle = mValues[position].toLowerCase();
        // Whitespace is removed and a suffix added; for example the title "My Trips" gives
        // "mytrips_icon".
        String drawableName = drawerItemTitle.replaceAll("\\s+","") + "_icon";

        // With favorites absent, row 6 is treated as 7 (SETTINGS_SELECTION), so rows 6 to 9 get
        // the separator style; with favorites present, rows 7 to 10 do.
        if(!mFavoriteSearch) {
            position++;
        }

        if(position == SETTINGS_SELECTION || position == HELP_SELECTION || position == SIGNOUT_SELECTION || position == DELETE_SELECTION){
            rowView.findViewById(R.id.top_padding).setVisibility(View.VISIBLE);
            rowView.findViewById(R.id.bottom_padding).setVisibility(View.VISIBLE);
            rowView.findViewById(R.id.top_border).setVisibility(View.VISIBLE);
            rowView.findViewById(R.id.nav_drawer_item_icon_wrapper).setVisibility(View.GONE);
        } else {
            int resId = mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName());
            // getIdentifier returns 0 when no drawable has that name; the icon is then left as the
            // layout or recycled row had it.
            if(resId != 0) {
                optionIcon.setImageDrawable(mContext.getResources().getDrawable(resId));
            }

            rowView.findViewById(R.id.top_padding).setVisibility(View.GONE);
            rowView.findViewById(R.id.bottom_padding).setVisibility(View.GONE);
            rowView.findViewById(R.id.top_border).setVisibility(View.GONE);
            rowView.findViewById(R.id.nav_drawer_item_icon_wrapper).setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    public void updateDrawerItemSelection(int newSelection) {
        // notifyDataSetChanged redraws the rows so the highlight moves to the new position.
        mPageSelected = newSelection;
        notifyDataSetChanged();
    }

    /**
     * Replaces both ArrayAdapter's list and mValues, which getView indexes separately, so the two
     * stay the same length; favoriteLoaded controls the position shift on the next draw.
     */
    public void updateMenuItems(String[] values, boolean favoriteLoaded){
        super.clear();
        super.addAll(new ArrayList<>(Arrays.asList(values)));
        mValues = values;
        mFavoriteSearch = favoriteLoaded;
    }
}
