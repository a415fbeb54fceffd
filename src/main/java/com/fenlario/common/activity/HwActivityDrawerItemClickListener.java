/*
 * Turns a tap on a row in the navigation drawer into a call on the hosting activity, then marks
 * that row as checked. handleSelection compares the tapped position with the selection constants.
 * When the favorites row is hidden, it first moves positions past My Account up by one. Each match
 * casts the stored activity to HwBaseActivity and calls one launch or sign-out method, so that
 * activity must be a HwBaseActivity or the cast throws ClassCastException.
 */
package com.fenlario.common.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class HwActivityDrawerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * These are row positions in the full drawer, with the favorites row shown. Position 0 matches
     * none of them.
     */
    public static final int HOME_SELECTION = 1;
    public static final int HOTEL_SELECTION = 2;
    public static final int CARS_SELECTION = 3;
    public static final int FLIGHTS_SELECTION = 4;
    public static final int MY_TRIPS_SELECTION = 5;
    public static final int MY_ACCOUNT_SELECTION = 6;
    public static final int FAVORITES_SELECTION = 7;
    public static final int SETTINGS_SELECTION = 8;
    public static final int HELP_SELECTION = 9;
    public static final int SIGNOUT_SELECTION = 10;
    public static final int DELETE_SELECTION = 11;


    private Activity mContext;
    private ListView mDrawerList;
    /**
     * When false, the drawer has no favorites row, and handleSelection moves each later position
     * up by one.
     */
    private boolean mFavoriteSearch;

    public HwActivityDrawerItemClickListener(Activity context, ListView drawerList, boolean favoriteSearch) {
        mContext = context;
        mDrawerList = drawerList;
        mFavoriteSearch = favoriteSearch;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleSelection(position);

        // setItemChecked is only given positions below the list's item count.
        if (position < mDrawerList.getCount()) {
            mDrawerList.setItemChecked(position, true);
        }
    }

    private void handleSelection(int position) {
        // Without the favorites entry, items after My Account sit one position earlier
        if (!mFavoriteSearch && position > MY_ACCOUNT_SELECTION) {
            // For example, without favorites, position 7 becomes 8 and opens settings, and
            // position 10 becomes 11 and opens account deletion.
            position++;
        }
        // A position with no case, such as 0 or 12, calls nothing.
        switch(position) {
            case DELETE_SELECTION:
                ((HwBaseActivity)mContext).launchDeleteAccountPage();
                break;
            case HOME_SELECTION:
                ((HwBaseActivity)mContext).launchHomeScreen();
                break;
            case HOTEL_SELECTION:
                ((HwBaseActivity)mContext).launchHotelsScreen();
                break;
            case CARS_SELECTION:
                ((HwBaseActivity)mContext).launchCarsScreen();
                break;
            case FLIGHTS_SELECTION:
                ((HwBaseActivity)mContext).launchFlightsScreen();
                break;
            case MY_TRIPS_SELECTION:
                ((HwBaseActivity)mContext).launchMyTripsAction(false, null);
                break;
            case MY_ACCOUNT_SELECTION:
                ((HwBaseActivity)mContext).launchMyAccountAction();
                break;
            case FAVORITES_SELECTION:
                ((HwBaseActivity)mContext).launchFavorites(true);
                break;
            case SETTINGS_SELECTION:
                ((HwBaseActivity)mContext).launchSettingsActivity();
                break;
            case HELP_SELECTION:
                ((HwBaseActivity)mContext).launchHelpAndFeedbackPage();
                break;
            case SIGNOUT_SELECTION:
                ((HwBaseActivity)mContext).navDrawerSignOut(true);
                break;
        }
    }
}
