/*
 * Shows a list of candidate location names passed in through the launching intent and returns the
 * one the user taps. onCreate reads the "location_matches" extra into mLocationMatches, and init
 * turns it into an array for LocationMatchAdapter, which builds one row per name. A row tap sets
 * RESULT_OK with a "destination" extra and closes the screen. The back paths and the row tap each
 * write a tagged value into tracking variable 12.
 */
package com.fenlario.hotels.results.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.hotels.results.R;
import com.fenlario.hotels.results.api.IDisambiguousLocationResolutionActivity;
import com.fenlario.hotels.results.di.component.DaggerDisambiguousLocationResolutionActivityComponent;

import java.util.ArrayList;
import java.util.Arrays;

public class DisambiguousLocationResolutionActivity extends HwFragmentActivity implements IDisambiguousLocationResolutionActivity {

    /**
     * Stays null when the intent carries no "location_matches" extra; init treats null as an empty
     * list.
     */
    private ArrayList<String> mLocationMatches = null;

    @Override
    public void createComponent() {
        // Builds the component from the activity subcomponent and this activity, then injects it;
        // mTrackingHelper, used by every tracking call below, is set by this injection.
        DaggerDisambiguousLocationResolutionActivityComponent.builder().appSubcomponent(getActivitySubcomponent())
                .activity(this).build().inject(this);
    }

    /**
     * Called from onStart, so the screen is tracked each time it becomes visible, not only on
     * first creation.
     */
    @Override
    public void omnitureOnScreenRender() {
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so this value is set after the default back handling; only setEvar is
        // called here, with no track call.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.disambiguous_results_activity);

        final Intent intent = getIntent();
        if (intent != null) {
            // getStringArrayListExtra returns null when the extra is absent, a case init handles.
            mLocationMatches = intent.getStringArrayListExtra("location_matches");
            init();
        } else {
            // No intent data, close this screen
            finish();
        }
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // Writes the same variable as the hardware back, tagged ":topnav:back" instead of
        // ":androidnav:back" so the two exits can be told apart.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Analytics onScreenRender call
        omnitureOnScreenRender();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        // Set title bar
        final String title = getString(R.string.action_bar_title_disambig);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.customOnOptionsItemSelected(item, getOmnitureAppState());
    }

    private void init() {
        final TextView title = (TextView) findViewById(R.id.disambiguous_title);
        title.setText(R.string.disambiguous_title);

        final ListView listView = (ListView) findViewById(R.id.disambiguous_result_list_view);

        // Example: a list of "Paris, France" and "Paris, Texas" becomes a two-element array and
        // two rows; a null list gives an empty array and an empty list view.
        final String[] matches = (mLocationMatches != null) ?
                mLocationMatches.toArray(new String[mLocationMatches.size()]) : new String[0];

        final LocationMatchAdapter adapter = new LocationMatchAdapter(this, matches);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            mTrackingHelper.setEvar(DisambiguousLocationResolutionActivity.this,12,
                    getOmnitureAppState() + ":disambig:search");
            // The destination is read from the tapped row's text view, which getView filled from
            // matches[position], so it equals the name at that position.
            final TextView destinationNameDisambig = (TextView) view.findViewById(R.id.destination_name_disambig);
            final Intent intent = new Intent();
            intent.putExtra("destination", destinationNameDisambig.getText().toString());

            // Tapping the "Paris, Texas" row returns RESULT_OK with destination "Paris, Texas",
            // and finish then closes the screen.
            setResult(RESULT_OK, intent);
            finish();

        });
    }

    /**
     * The lint suppression covers getView inflating a fresh row on every call instead of reusing
     * convertView.
     */
    @SuppressLint("ViewHolder")
    private class LocationMatchAdapter extends ArrayAdapter<String> {

        private final String[] matches;

        public LocationMatchAdapter(final Context context, final String[] matches) {
            super(context, R.layout.disambiguous_results_list_item, matches);
            // getView reads this copy, so later changes to the array passed in do not alter the
            // rows shown.
            this.matches = Arrays.copyOf(matches, matches.length);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View rowView = inflater.inflate(R.layout.disambiguous_results_list_item, parent, false);
            final TextView destinationName = (TextView) rowView.findViewById(R.id.destination_name_disambig);
            destinationName.setText(matches[position]);
            return rowView;
        }
    }
}
