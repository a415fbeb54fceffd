/*
 * Asks the user to rate the app, offering three rows: rate, give negative feedback, or be reminded
 * later. Each choice records a tracking variable, tracks it and clears it. A rate-app time is
 * stored through viewUtils, and then the code opens the store listing, the activity's feedback
 * dialog or the home screen before dismissing. viewUtils and trackingHelper6 are filled by
 * RateAppDialog$$InjectAdapter and must be injected before any row is tapped.
 */
package com.fenlario.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwDialogFragment;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.home.activity.HomeScreenActivity;
import com.fenlario.omniture.TrackingHelper;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class RateAppDialog extends HwDialogFragment {

    /**
     * Package-private so the injection adapter in this package can assign it directly.
     */
    @Inject
    ViewUtils viewUtils;

    @Inject
    TrackingHelper trackingHelper6;

    private View dialogView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.rate_app_dialog, null);
        // The order of these strings fixes the row positions the click switch tests: 0 is great, 1
        // is bad review and 2 is remind later.
        ArrayList<String> values = new ArrayList<String>();
        values.add(getString(R.string.confirmation_rate_app_great));
        values.add(getString(R.string.confirmation_rate_app_badreview));
        values.add(getString(R.string.confirmation_rate_app_remindlater));

        final ListView listview = (ListView) dialogView.findViewById(R.id.list);
        // The font is loaded from the app's assets and only applied to the header text.
        Typeface customfont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
        final TextView rateAppHeader = (TextView) dialogView.findViewById(R.id.rateapp_header);
        rateAppHeader.setTypeface(customfont);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.rate_app_listitem, R.id.singleItem, values);
        listview.setAdapter(adapter);
        builder.setTitle(getString(R.string.confirmation_rate_app_title)).setView(dialogView);

        // The dialog is created before the click listener is attached so the handler can dismiss
        // it after any choice.
        final AlertDialog alertDialog = builder.create();

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                switch (position) {
                    case 0: // Great
                        // Both the great and bad choices store 1L as the rate-app time, unlike the
                        // future timestamp written by remind later.
                        viewUtils.setRateAppTime(getActivity(), 1L);
                        // Track responses
                        trackingHelper6.setVariable(getActivity(), 12, "app.rating:rating-layer:yes");
                        // Every option runs the same set, track and clear sequence on variable 12;
                        // only the response string differs.
                        trackingHelper6.track(getActivity());
                        trackingHelper6.clearVariables(getActivity());
                        // Redirect to Market place
                        Uri uri = Uri.parse("market://details?id=com.fenlario.hotels");
                        Intent goToMarketintent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(goToMarketintent);
                        break;
                    case 1: // Bad
                        viewUtils.setRateAppTime(getActivity(), 1L);
                        // Track responses
                        trackingHelper6.setVariable(getActivity(), 12, "app.rating:rating-layer:no");
                        trackingHelper6.track(getActivity());
                        trackingHelper6.clearVariables(getActivity());
                        ((HwFragmentActivity) RateAppDialog.this.getActivity()).showFeedbackDialog();
                        break;
                    case 2: // Remind me later
                        // Track responses
                        trackingHelper6.setVariable(getActivity(), 12, "app.rating:rating-layer:later");
                        trackingHelper6.track(getActivity());
                        trackingHelper6.clearVariables(getActivity());
                        // Store the time the configured number of days from now
                        Calendar cal = Calendar.getInstance();
                        // The stored time is now plus the configured number of days in
                        // milliseconds. For example, a value of 7 stores a moment one week ahead.
                        int diff = getResources().getInteger(R.integer.rateapp_timeout_indays);
                        cal.add(Calendar.DAY_OF_YEAR, diff);
                        viewUtils.setRateAppTime(getActivity(), cal.getTimeInMillis());
                        openHomeScreen();
                        break;
                }

                // Every tap dismisses the dialog. A position outside 0 to 2 would only dismiss it.
                alertDialog.dismiss();
            }

        });

        return alertDialog;
    }

    private void openHomeScreen() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeScreenActivity forward and removes the
        // activities above it. The extra asks it to skip its animation.
        Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
        intent.putExtra("animation_needed", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }


}
