/*
 * Shows a three-choice "rate the app" dialog and stores in shared preferences when it may next
 * appear. resetRateAppTimeOut writes the "rateAppTimeout" value that rateAppTimeOutExpired reads
 * back. The stored value is the sentinel 1 for "never again", or else the time in milliseconds
 * after which the dialog is due. onCreateDialog builds the list and sets a click handler that
 * records a tracking event, updates the timeout, starts the next screen and then dismisses the
 * dialog. The injected helpers must be set before onCreateDialog runs, because the handler uses
 * them.
 */
package com.fenlario.common.rateapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import com.fenlario.api.UserAgent;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.IHwActivityHelper;
import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.SharedPrefsUtils;
import com.fenlario.model.user.ICustomerProfile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public final class RateAppDialog extends HwDialogFragment {
    @Inject
    IHwOmnitureHelper mTrackingHelper;
    @Inject
    IHwActivityHelper mActivityHelper;
    @Inject
    protected ICustomerProfile mCustomerProfile;
    @Inject
    protected IDeviceInfo mDeviceInfo;
    @Inject
    protected UserAgent mUserAgent;
    private View mDialogView;

    /**
     * These values are positions in the items list built in onCreateDialog. Reordering that list
     * changes which branch each row triggers.
     */
    private static final int POSITIVE_FEEDBACK = 0;
    private static final int NEGATIVE_FEEDBACK = 1;
    private static final int REMIND_ME_LATER = 2;
    /**
     * Used by "remind me later" to push the next prompt 30 days ahead.
     */
    private static final int RATE_APP_TIMEOUT_DAYS = 30;
    
    // Timeout wasn't set
    private static final int RATEAPP_TIMEOUT_NOTSET = -1;

    // Rate app dialog shouldn't be shown again
    private static final int RATEAPP_DIALOG_NOTNEEDED = 1;
    /**
     * The market: scheme opens the Play Store app. The web URL below is the fallback when no app
     * can handle this scheme.
     */
    private static final String GOOGLEPLAY_URL = "market://details?id=com.fenlario.hotels";
    private static final String GOOGLEPLAY_WEB_URL =
        "http://play.google.com/store/apps/details?id=com.fenlario.hotels";
    public static final String TAG = "Rate App Dialog";

    /**
     * Takes one to the home page
     */
    private void goToHomePage() {
        Intent intent = mActivityHelper.getHomeScreenActivityIntent(getActivity());
        // CLEAR_TOP closes any activities above an existing home activity in the task, instead of
        // stacking a new home screen on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }


    /**
     * Returns whether the rate app dialog timeout has expired
     * 
     * @param context
     *            calling context
     * @return true if the timeout has expired and false otherwise
     */
    public static boolean rateAppTimeOutExpired(Context context) {
        SharedPreferences sharedPreferences = SharedPrefsUtils.getHwSharedPreferences(context, 0);
        // A missing key reads as -1 (not set), so the dialog is due on first use. Example: if the
        // stored value is now plus 30 days, the method returns false until that moment and true
        // afterwards. The sentinel 1 is checked first, because as a timestamp it would always
        // count as past.
        long timeout = sharedPreferences.getLong("rateAppTimeout", RATEAPP_TIMEOUT_NOTSET);
        long now = Calendar.getInstance().getTimeInMillis();
        if (timeout == RATEAPP_DIALOG_NOTNEEDED) {
            return false;
        } else if (timeout == RATEAPP_TIMEOUT_NOTSET || (timeout <= now)) {
            return true;
        } else {
            return false;
        }
    }
    

    /**
     * Sets the specified time out for showing the next rate app dialog
     * 
     * @param context
     *            calling activity
     * @param timeout
     *            specified timeout in milliseconds
     */
    public static void resetRateAppTimeOut(Context context, long timeout) {
        SharedPreferences.Editor editor =
            SharedPrefsUtils.getHwSharedPreferences(context, 0).edit();
        editor.putLong("rateAppTimeout", timeout);
        
        // The guard time and the simple class name of the calling context are recorded only for a
        // real timeout, not for the "never again" sentinel.
        if(timeout != RATEAPP_DIALOG_NOTNEEDED){
            editor.putLong("rateAppGuardTime", Calendar.getInstance().getTimeInMillis());
            editor.putString("rateAppGuardVertical", context.getClass().getSimpleName());
        } 
        
        // apply commits the edits asynchronously, so the method returns before they reach disk.
        editor.apply();
    }
    

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder =
            new AlertDialog.Builder(getActivity(), R.style.fenlarioDialogTheme);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mDialogView = inflater.inflate(R.layout.rate_app_dialog, null);
        // The order of these three strings fixes the positions that the click handler switches on.
        final ArrayList<String> items = new ArrayList<String>();
        items.add(getString(R.string.confirmation_rate_app_great));
        items.add(getString(R.string.confirmation_rate_app_badreview));
        items.add(getString(R.string.confirmation_rate_app_remindlater));
        ListView listView = mDialogView.findViewById(R.id.list);
        TextView headerView = mDialogView.findViewById(R.id.rateapp_header);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.rate_app_listitem,
            R.id.singleItem, items) {
            @Override
            @SuppressLint("ViewHolder")
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call inflates a fresh row and does not reuse convertView.
                LayoutInflater inflater =
                    (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view =
                    inflater.inflate(R.layout.rate_app_listitem, parent, false);
                TextView textView = view.findViewById(R.id.singleItem);
                textView.setText(items.get(position));
                return view;
            }
        });

        LayoutInflater titleInflater = getActivity().getLayoutInflater();
        TextView title = (TextView)titleInflater.inflate(R.layout.dialog_title, null);
        title.setText(getString(R.string.confirmation_rate_app_title));

        dialogBuilder.setCustomTitle(title);
        dialogBuilder.setView(mDialogView);
        // The dialog is created before the click listener is set, so the listener can capture it
        // and dismiss it.
        final AlertDialog dialog = dialogBuilder.create();

        listView.setOnItemClickListener((parent, view, position, id) -> {
            switch (position) {
                case POSITIVE_FEEDBACK: {
                    resetRateAppTimeOut(getActivity(), RATEAPP_DIALOG_NOTNEEDED);

                    // The tracking value gets a "car." prefix when the host activity's simple
                    // class name starts with "car", compared in lower case under the default
                    // locale.
                    if(getActivity().getClass().getSimpleName().toLowerCase(Locale.getDefault()).startsWith("car")){
                        mTrackingHelper.setEvar(getActivity(), 12,
                                "car.app.rating:rating-layer:yes");
                    }else{
                        mTrackingHelper.setEvar(getActivity(), 12,
                                "app.rating:rating-layer:yes");
                    }
                    // The link is tracked and then the variables are cleared, so eVar 12 does not
                    // carry over into the next tracked event.
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());

                    Uri marketUri = Uri.parse(GOOGLEPLAY_URL);
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // The back stack is built as home, then store, so pressing back from the store
                    // listing returns to the home screen.
                    TaskStackBuilder builder = TaskStackBuilder
                            .create(getActivity());
                    Intent intent = mActivityHelper.getHomeScreenActivityIntent(getActivity());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    builder.addNextIntent(intent);
                    builder.addNextIntent(rateAppIntent);
                    try {
                        builder.startActivities();
                    } catch (ActivityNotFoundException e) {
                        // Play Store app isn't present, redirect to browser to show app in the playstore
                        builder.editIntentAt(1).setData(Uri.parse(GOOGLEPLAY_WEB_URL));
                        // Index 1 is rateAppIntent, because the home intent was added first.
                        // Changing its data to the web URL retries the launch in a browser.
                        builder.startActivities();
                    }
                    break;
                } 
                case NEGATIVE_FEEDBACK: {
                    // A negative answer also suppresses the dialog for good, and sends the user to
                    // the feedback screen with home beneath it.
                    resetRateAppTimeOut(getActivity(), RATEAPP_DIALOG_NOTNEEDED);

                    if(getActivity().getClass().getSimpleName().toLowerCase(Locale.getDefault()).startsWith("car")){
                        mTrackingHelper.setEvar(getActivity(), 12,
                                "car.app.rating:rating-layer:no");
                    }else{
                        mTrackingHelper.setEvar(getActivity(), 12,
                                "app.rating:rating-layer:no");
                    }
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());

                    // The cast requires the host activity to be an HwFragmentActivity; any other
                    // host throws ClassCastException here.
                    Intent intent = mActivityHelper.getFeedbackActivityIntent((HwFragmentActivity)getActivity(), mCustomerProfile, mDeviceInfo, mUserAgent);

                    TaskStackBuilder builder = TaskStackBuilder.create(getActivity());
                    Intent homeIntent = mActivityHelper.getHomeScreenActivityIntent(getActivity());
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    builder.addNextIntent(homeIntent);
                    builder.addNextIntent(intent);
                    builder.startActivities();
                    break;
                } 
                // Unlike the other two choices, this one stores a future timestamp instead of the
                // sentinel 1, so the dialog comes back later.
                case REMIND_ME_LATER:
                    if(getActivity().getClass().getSimpleName().toLowerCase(Locale.getDefault()).startsWith("car")){
                        mTrackingHelper.setEvar(getActivity(), 12, "car.app.rating:rating-layer:later");
                    }else{
                        mTrackingHelper.setEvar(getActivity(), 12, "app.rating:rating-layer:later");
                    }
                    mTrackingHelper.trackLink(getActivity());
                    mTrackingHelper.clearVars(getActivity());

                    // Example: a tap at noon on day D stores noon on day D+30, and
                    // rateAppTimeOutExpired returns false until then.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_YEAR, RATE_APP_TIMEOUT_DAYS);
                    resetRateAppTimeOut(getActivity(), calendar.getTimeInMillis());

                    goToHomePage();

                    break;
            }
            // Runs after every branch, so the dialog closes whichever row was tapped.
            dialog.dismiss();
        });
        return dialog;
    }
    
    
    /**
     * Returns null until onCreateDialog has inflated the view.
     */
    public View getDialogView() {
      return mDialogView;
    }
}
