/*
 * Full-screen destination search that loads a city and airport list from an asset into
 * cityStateMap, filters it through AutoCompleteAdapter's Filter as the user types, and returns the
 * chosen text to the caller. Pressing done or Enter, or tapping a suggestion, sets selectedText
 * and calls finish, which is overridden to put a non-empty choice under "destination". Android
 * runs performFiltering on a worker thread and publishResults on the UI thread, so the map and the
 * results list are guarded by locks. onDestroy empties and nulls the map, and the filter skips a
 * null map.
 */
package com.fenlario.hotels.home.activity;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FullScreenAutoCompleteActivity extends HwFragmentActivity {
    @Inject Logger logger;
    /**
     * Empty means that nothing was chosen; finish adds the "destination" extra only when this is
     * non-empty.
     */
    private String selectedText = "";
    /**
     * LinkedHashMap keeps the asset file's line order, so suggestions come out in that order; a
     * repeated lowercased key keeps its first position but takes the last value.
     */
    private Map<String, String> cityStateMap = new LinkedHashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle();
        setContentView(R.layout.full_screen_autocomplete_activity);

        // Baseline to prevent weirdness
        selectedText = "";

        // Loads the list before the adapter is created, so the first filter pass has data to
        // search.
        loadCityList();

        //Set up the autocomplete view
        final AutoCompleteTextView autoCompView = (AutoCompleteTextView) findViewById(R.id.destination);
        AutoCompleteAdapter autoAdapter =  new AutoCompleteAdapter(this, R.layout.autocomplete_list_item);
        autoCompView.setAdapter(autoAdapter);
        autoAdapter.notifyDataSetChanged();
        autoCompView.requestFocus();
        autoCompView.setText("");

        // On android keyboards pressing done or pressing enter begins the search
        autoCompView.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // IME_ACTION_DONE comes from the soft keyboard with a null event, so the second
                // branch checks event for null before reading a hardware Enter key code. Both
                // branches store the typed text, not a suggestion, as the result.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String autoCompTxt = v.getText().toString();
                    selectedText = autoCompTxt;
                    finish();
                } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Hardware keyboard handling
                    String autoCompTxt = v.getText().toString();
                    selectedText = autoCompTxt;
                    finish();
                }
                // Returns false in every case, so the view's default editor-action handling still
                // runs.
                return false;
            }
        });

        // On the user selecting an item returns the selection
        autoCompView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads text1, which getView fills with the suggestion, so the result matches the
                // row shown; the local name shadows the field, hence the qualified assignment
                // below.
                TextView selectedText = (TextView)view.findViewById(android.R.id.text1);
                FullScreenAutoCompleteActivity.this.selectedText = selectedText.getText().toString();

                AutoCompleteTextView autoCompView = (AutoCompleteTextView) findViewById( R.id.destination);
                InputMethodManager imm =(InputMethodManager) FullScreenAutoCompleteActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard that the forced toggle at the end of onCreate brought up,
                // before closing.
                imm.hideSoftInputFromWindow(autoCompView.getWindowToken(), 0);
                finish();
            }
        });

        // Ensure that the keyboard is in the right state of being available.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED brings the keyboard up for the focused field as soon as the screen opens.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void updateTitle() {
        setupActionBar();
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        String title = getString(R.string.action_bar_title_autocomplete);
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        omnitureTracker.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        omnitureTracker.onActivityPaused();
    }

    //Helper method for returning selection
    @Override
    public void finish() {
        // Every exit through finish returns RESULT_OK; e.g. pressing done on an empty field leaves
        // selectedText as "" and returns an intent with no "destination" extra.
        Intent results = new Intent();
        if(selectedText.length() > 0) {
            results.putExtra("destination", selectedText);
        }
        setResult(RESULT_OK, results);
        super.finish();
    }

    /**
     * Reads the asset as UTF-8 and expects one "key|value" pair per line; the key is lowercased in
     * the default locale so that it matches the lowercased query in performFiltering.
     */
    private void loadCityList() {
        InputStream inputStream = null;
        BufferedReader writer = null;

        //Only load this city list once per activity call
        if( cityStateMap.size() > 0) {
            return;
        }
        try {
            final Locale defaultLocale = Locale.getDefault();
            inputStream = (InputStream) getAssets().open("city-state-airport.txt");

            writer =new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String readLine = null;

            while ((readLine = writer.readLine()) != null) {
                // The pipe is escaped because split takes a regex. Lines without exactly two
                // fields are logged and skipped: "a|b|c" gives three fields, and "a|" gives one,
                // since split drops trailing empty strings.
                String[] cityStateArray = readLine.split("\\|");
                if(cityStateArray.length == 2) {
                    cityStateMap.put( cityStateArray[0].toLowerCase(defaultLocale), cityStateArray[1]);
                } else {
                    logger.error(FullScreenAutoCompleteActivity.class.getSimpleName(), "Error string format:" + readLine);
                }
            }
            logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "autoComplete List Built");
        } catch (IOException ioe) {
            // On a read error the map keeps whatever lines were read before it.
            logger.logException(FullScreenAutoCompleteActivity.class.getSimpleName(), "Error IOException", ioe );
        } finally {
            // Each close has its own try, so a failure closing one still lets the other be closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    logger.logException(FullScreenAutoCompleteActivity.class.getSimpleName(), "Error IOException", ioe );
                }
            }
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ioe) {
                    logger.logException(FullScreenAutoCompleteActivity.class.getSimpleName(), "Error IOException", ioe );
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected boolean isUpNavigationEnabled()
    {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        clearCityList();
    }

    /**
     * Clear city list to free memory
     */
    public void clearCityList() {
        if (cityStateMap != null) {
            // Locks the same map monitor as performFiltering, so clearing waits for a search in
            // progress; nulling the field afterwards makes later filter passes skip the search.
            synchronized (cityStateMap) {
                cityStateMap.clear();
            }
        }
        cityStateMap = null;
        // System.gc only requests a collection, and the runtime may ignore the request.
        System.gc();
    }

    //AutoComplete Adapter class
    private class AutoCompleteAdapter extends ArrayAdapter {
        /**
         * Replaced as a whole in publishResults and read by getCount and getItemAt, all under
         * lock.
         */
        private ArrayList<String> results;
        private final Object lock = new Object();

        @Override
        public Object getItem(final int index) {
            // Routes through getItemAt, so an out-of-range index yields an empty string instead of
            // an exception.
            return getItemAt(index);
        }

        public AutoCompleteAdapter(Context contextIn, int textViewResourceId) {
            // No items are passed to the base adapter; rows come from results through the
            // overridden getCount and getItem.
            super(contextIn, textViewResourceId);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            View v = convertView;
            // Reuses convertView when the list supplies one and inflates a new row only otherwise.
            if (v == null) {
                v = vi.inflate(R.layout.autocomplete_list_item, parent, false);
            }

            String cityName = getItemAt(position);
            TextView name = (TextView) v.findViewById(android.R.id.text1);
            name.setText(cityName);

            // A name containing "(" gets the plane icon, the localized current-location entry gets
            // its own icon, and anything else gets the city icon; the context is cast to
            // FragmentActivity because it is this activity.
            TextView fontIcon = (TextView) v.findViewById(R.id.destination_font_icon);

            // Check if we have a airport, city or current location
            if (cityName.contains("(")) {
                // new airport font icon
                ViewUtils.setTextAndFont((FragmentActivity) getContext(), fontIcon, getContext().getString(R.string.plane), "fenlario.ttf", false);
            } else if (cityName.equals(getContext().getString(R.string.current_location))) {
                ViewUtils.setTextAndFont((FragmentActivity) getContext(), fontIcon, getContext().getString(R.string.current_location_icon), "fenlario.ttf", false);
            } else {
                // new city font icon
                ViewUtils.setTextAndFont((FragmentActivity) getContext(), fontIcon, getContext().getString(R.string.city), "fenlario.ttf", false);
            }
            return v;
        }

        @Override
        public int getCount() {
            synchronized (lock) {
                // Zero until the first filter pass publishes results.
                return results != null ? results.size() : 0;
            }
        }

        public String getItemAt(final int index) {
            synchronized (lock) {
                // failsafe bounds check
                if (results != null && index < results.size()) {
                    return results.get(index);
                }
            }
            // failsafe return val
            logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "index > size");
            // A miss is logged and returns an empty string, which getView then shows as a blank
            // row with the city icon.
            return "";
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    if (constraint == null) {
                        logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "Constraint=NULL");
                    } else {
                        logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "Constraint=" + constraint.toString());
                    }
                    FilterResults filterResults = new FilterResults();
                    ArrayList<String> cityStateList = new ArrayList<String>();
                    // The current-location entry is always first, so even a null, empty or
                    // one-character query shows one row.
                    cityStateList.add(getString(R.string.current_location));

                    if (constraint != null) {
                        final Locale defaultLocale = Locale.getDefault();
                        String constraintStr = constraint.toString().toLowerCase(defaultLocale);

                        // Searching starts at two characters: "s" shows only the current-location
                        // row, while "sa" adds every entry whose key contains "sa" anywhere.
                        if(constraintStr.length() > 1) {
                            // Copies the field to a local, so clearCityList nulling it cannot
                            // cause a null dereference between the check and the loop.
                            final Map<String, String> map = cityStateMap;
                            if (map != null) {
                                synchronized (map) {
                                    logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "AutocompleteList.size=" + map.size());
                                    Set<String> key = map.keySet();
                                    // Matches by substring on the lowercased key but adds the
                                    // stored value, so the displayed text comes from the second
                                    // field of each line.
                                    for (String keySearch : key) {
                                        if (keySearch.contains(constraintStr))
                                            cityStateList.add(map.get(keySearch));
                                    }
                                }
                            }
                        }
                    }
                    // Lock here so that we don't run into the case where
                    // a element is constructed based off of out of date
                    // position values and hence is wrong (removing a lock
                    // can lead to some rows being dropped from a graphical
                    // updating standpoint)
                    synchronized (lock) {
                        filterResults.values = cityStateList;
                        filterResults.count = cityStateList.size();
                        return filterResults;
                    }
                }

                @Override
                protected void publishResults(CharSequence contstraint, FilterResults filterResults) {
                    logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "publishResults begin");

                    // Lock here so that we don't run into the case where a element
                    // is constructed based off of out of date position values and
                    // hence is wrong (removing a lock can lead to some rows being
                    // dropped from a graphical updating standpoint)
                    synchronized (lock) {
                        if (filterResults != null && filterResults.count > 0) {
                            // The list built in performFiltering becomes the adapter's data, and
                            // notifyDataSetChanged makes the dropdown re-read getCount and
                            // getView.
                            results = (ArrayList<String>) filterResults.values;
                            logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "resultList.size=" + results.size());
                            logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "calling notifyDataSetChanged");
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetInvalidated();
                            logger.debug(FullScreenAutoCompleteActivity.class.getSimpleName(), "calling notifyDataSetInvalidated");
                        }
                    }
                }
            };

            return filter;
        }

    }

}
