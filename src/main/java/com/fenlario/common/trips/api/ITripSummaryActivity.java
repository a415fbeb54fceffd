/*
 * Declares what a trip summary screen exposes to its collaborators: starting activities, showing
 * errors, toolbar, refresh and page state, analytics page data and placing calls.
 */
package com.fenlario.common.trips.api;

import android.app.Activity;
import android.content.Intent;

import com.fenlario.errors.ResultError;

public interface ITripSummaryActivity
{
    void startActivity(Intent intent);

    /**
     * The requestCode comes back in the activity's result callback, so callers use it to tell
     * results apart.
     */
    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();

    boolean isUpcomingList();

    void showErrorDialog(ResultError resultError);

    void setToolbarScrollingFlags();

    void omnitureOnScreenRender();

    String getOmniturePageName();

    String getOmnitureAppState();

    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    void setCurrentPage(int currentPage);

    boolean isStopped();

    void onCallFenlario(final String strNumber, String vertical);
}
