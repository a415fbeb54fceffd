/*
 * Shows the location matches passed in the launching intent under "location_matches" and returns
 * the one the user taps. onCreate reads the extra, then setupViews fills the ListView through
 * DisambiguousResultAdapter and wires a tap handler. The tap handler records a tracking property
 * and finishes with RESULT_OK and the tapped text under "destination". The injected searchModel
 * supplies a tracking value to trackPageView, which runs on every onStart, and the up and back
 * handlers each record their own tracking value.
 */
package com.fenlario.hotels.home.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.search.HotelSearchModel;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class DisambiguousLocationResolutionActivity extends HwFragmentActivity {


    @Inject HotelSearchModel searchModel;

    /**
     * Filled from the intent in onCreate, before setupViews reads its size.
     */
    private ArrayList<String> locationMatches = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disambiguous_results_activity);

        // Sets the locationMatches list for an adapter to use to a listview for display purposes in a later step
        Intent intent = getIntent();
        if(intent != null) {
            locationMatches =  intent.getStringArrayListExtra("location_matches");
        }

        setupViews();
    }

    /**
     * Helper method to set up the view elements
     */
    private void setupViews()
    {
        //Set the view title
        TextView dialogTitle = (TextView) findViewById(R.id.disambiguous_title);
        dialogTitle.setText(R.string.disambiguous_title);

        //Grabs the listview and adds the adapter and content for display
        ListView resultList = (ListView) findViewById(R.id.disambiguous_result_list_view);
        // Copied into a String[] because the adapter constructor takes an array; toArray fills the
        // presized array and returns it.
        String[] matchesArray = new String[locationMatches.size()];
        matchesArray = locationMatches.toArray(matchesArray);
        DisambiguousResultAdapter resultAdapter = new DisambiguousResultAdapter(DisambiguousLocationResolutionActivity.this, matchesArray);
        resultList.setAdapter(resultAdapter);

        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records tracking property 12 with the page value plus ":disambig:search", the
                // same slot that the up and back handlers use with their own suffixes.
                omnitureTracker.setProperty(DisambiguousLocationResolutionActivity.this,
                        12,
                        getOmnitureValue() + ":disambig:search");
                Intent results = new Intent();
                // Reads the tapped row's text rather than indexing the array, so the returned
                // destination is exactly what the row displays.
                TextView selectedText = (TextView)view.findViewById(R.id.destination_name_disambig);
                results.putExtra("destination", selectedText.getText().toString());
                // setResult comes before finish so that the caller receives RESULT_OK together
                // with the "destination" extra.
                setResult(RESULT_OK, results);
                finish();
            }
        });

        setupActionBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracking runs in onStart, so a page view is sent each time the activity becomes visible,
        // not only when it is created.
        trackPageView();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        String title = getString(R.string.action_bar_title_disambig);
        ActionBar actionBar = getActionBar();
        // The superclass set-up runs first, and this title then replaces whatever title it set.
        actionBar.setTitle(title);

    }

    /**
     * Helper method to track omniture when view loads
     */
    public void trackPageView()
    {
        omnitureTracker.setPageName(this, getOmnitureValue());

        // The page name and property 35 must be set before sendPageView, and resetValues runs
        // after the send.
        omnitureTracker.setProperty(this, 35, searchModel.getTrackingValue());
        omnitureTracker.sendPageView(this);
        omnitureTracker.resetValues(this);
    }

    /**
     * Handles up button click on top nav bar
     * Tracks up/back click when handled here b/c this is overridden
     */
    @Override
    public boolean onUpNavigation()
    {
        omnitureTracker.setProperty(this, 12, getOmnitureValue() + ":topnav:back");
        // Only records the tap and returns false.
        return false;
    }

    /**
     * Tracks the use of the back button
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The tracking property is set after super.onBackPressed has handled the press.
        omnitureTracker.setProperty(this, 12, getOmnitureValue() + ":androidnav:back");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.handleOptionsItemSelected(item, getOmnitureValue());
    }

    @Override
    protected boolean isUpNavigationEnabled()
    {
        return true;
    }

    /**
     * Custom adapter for view elements to display disambiguous matches list
     */
    private class DisambiguousResultAdapter extends ArrayAdapter<String> {
        private final String[] items;

        public DisambiguousResultAdapter(Context contextIn, String[] entries) {
            super(contextIn, R.layout.disambiguous_results_list_item, entries);
            // Keeps its own copy of the entries so that getView indexes a fixed array by row.
            items =  Arrays.copyOf(entries, entries.length);
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a fresh row on every call instead of reusing convertView, and loads the
            // font asset from the outer activity for each row.
            View v = vi.inflate(R.layout.disambiguous_results_list_item, parent, false);

            TextView txt = (TextView)v.findViewById(R.id.destination_name_disambig);
            // Initial set up of font icon
            TextView fontIcon = (TextView)v.findViewById(R.id.destination_icon_disambig);
            Typeface fenlarioFont = Typeface.createFromAsset(getAssets(), "fonts/fenlario.ttf");
            fontIcon.setTypeface(fenlarioFont);

            txt.setText(items[row]);
            return v;
        }
    }

}
