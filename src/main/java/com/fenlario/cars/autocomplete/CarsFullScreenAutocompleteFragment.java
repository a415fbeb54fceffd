/*
 * Drives the destination suggestion list shown inside the autocomplete activity. When its view is
 * created, it loads a suggestion map from a text asset, wires the action-bar text field to filter
 * a list adapter as the user types, and restores any saved search text. A typed entry confirmed
 * from the keyboard, or a tapped row, is passed with a source label to the host through the
 * Closable callback. The host activity is cast to Closable, so it must implement that interface.
 */
package com.fenlario.cars.autocomplete;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.cars.fragment.HwCarsFragment;
import com.fenlario.common.autocomplete.PlacesAutoCompleteAdapter;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.search.model.SearchResultModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class CarsFullScreenAutocompleteFragment extends HwCarsFragment {

    public static final String TAG = CarsFullScreenAutocompleteFragment.class.getName();

    @Inject
    SearchResultModel searchResultModel2;

    @Inject
    Logger logger;

    @Inject
    ViewUtils viewUtils;

    private int layoutMode;

    private final String autocompleteFileName="autocomplete-file-car-v3.txt";
    private Map<String,String> suggestions;
    private String searchText;
    /**
     * Starts as "GeoLoc" and is rewritten on each confirmation, before the callback is made.
     */
    private String searchSource="GeoLoc";

    private Closable closableListener;

    private TextWatcher textWatcher;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Restores the text saved under "destination-text" and falls back to an empty string on a
        // fresh start.
        if (savedInstanceState != null)
            searchText = savedInstanceState.getString("destination-text", "");
        else
            searchText = "";

        //initialize suggestion list and ListAdapter
        suggestions = null;
        layoutMode = 1;
        // Reloaded on each view creation, because onStop empties the previous map and drops it.
        suggestions = loadAutocompleteList(autocompleteFileName);

        final View v = inflater.inflate(R.layout.car_autocomplete_fragment, container, false);

        // The text field belongs to the activity's action bar, not to this fragment's layout, so
        // it outlives this view.
        final EditText edit = (EditText)getActivity().getActionBar().getCustomView().findViewById(R.id.search_field);
        final ListView listView = (ListView) v.findViewById(R.id.car_autocomplete_list_view);

        final PlacesAutoCompleteAdapter adapter = new PlacesAutoCompleteAdapter(getActivity(), suggestions, layoutMode, logger);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        //set keyboard focus on destination text field
        edit.requestFocus();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                // Each change re-filters the adapter with the full current text and keeps
                // searchText current so it can be saved.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edit.addTextChangedListener(textWatcher);

        // catch keyboard events
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the Done action and a raw Enter key confirm the text. "Current location",
                // in any letter case, is labelled GeoLoc and other text is labelled CustomSearch,
                // so "Lyon" gives CustomSearch.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchText = v.getText().toString();
                    /*
                    *  typed text other than the current location is a custom search
                    */
                    if(!searchText.equalsIgnoreCase("Current location"))
                    searchSource="CustomSearch";
                    else
                    searchSource="GeoLoc";
                    // closableListener is set in onActivityCreated, which runs after this view is
                    // built, so it is in place before the user can confirm anything.
                    closableListener.onDestinationSelected(searchText, searchSource);
                }
                else if(event != null) {
                    if(event.getKeyCode()== KeyEvent.KEYCODE_ENTER){
                        searchText = v.getText().toString();
                        if(!searchText.equalsIgnoreCase("Current location"))
                            searchSource="CustomSearch";
                        else
                            searchSource="GeoLoc";
                        closableListener.onDestinationSelected(searchText, searchSource);
                    }
                }
                // Returning false leaves the action unconsumed, so its default handling still
                // runs.
                return false;
            }
        });

        // select a suggestion on item click
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentAdapter, View view, int position, long id) {
                // Reads the text shown in the row, so the adapter's row layout must contain a
                // TextView with id text1.
                TextView selectedItem = (TextView) view.findViewById(android.R.id.text1);
                searchText = selectedItem.getText().toString();
                if(!searchText.equalsIgnoreCase("Current location"))
                    searchSource="AutoComplete";
                else
                    searchSource="GeoLoc";
                closableListener.onDestinationSelected(searchText,searchSource);
            }
        });

        // fill text field
        edit.setText(searchText);

        // open keyboard
        final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final EditText edit = (EditText)getActivity().getActionBar().getCustomView().findViewById(R.id.search_field);
        // Without this removal, a later view would add a second watcher to the same field, and the
        // old watcher would keep filtering a stale adapter.
        edit.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement Closable.
        closableListener = (Closable)getActivity();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // save destination search text
        outState.putString("destination-text", searchText);

        super.onSaveInstanceState(outState);
    }

    private  Map<String,String> loadAutocompleteList(final String fileName) {
        InputStream inputStream = null;
        BufferedReader br = null;
        String[] row;
        String line;
        Map<String, String> matches = new LinkedHashMap<String, String>();
        try {

            final Locale locale = Locale.getDefault();
            inputStream = getActivity().getAssets().open(fileName);
            br= new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            while ((line = br.readLine()) != null) {
                // The bar is escaped because split takes a regex. Each line needs exactly two
                // fields: split drops trailing empty strings, so "paris|" gives one field and is
                // logged as malformed, and so is "a|b|c".
                row = line.split("\\|");
                if (row.length==2){
                    // Keys are lower-cased in the default locale. A repeated key gets spaces
                    // appended until it is unique, so "Paris|X" followed by "paris|Y" is stored as
                    // "paris" and "paris ".
                    String key=row[0].toLowerCase(locale);
                    while (matches.containsKey(key)) {
                        key+=" ";
                    }
                    matches.put(key, row[1]);
                } else
                    logger.e(TAG, "Error string format:" + line);
            }
            logger.d(TAG, "autoComplete List Built");
        } catch (final IOException e) {
            logger.e(TAG, "Error IOException", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final IOException e) {
                    logger.e(TAG, "Error IOException", e);
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (final IOException e) {
                    logger.e(TAG, "Error IOException", e);
                }
            }
        }

        return matches;
    }

    @Override
    public void onStop(){
        super.onStop();
        clearSuggestions();
    }

    /**
     * Called from onStop; empties the map and releases the field, leaving onCreateView to load a
     * new one.
     */
    public void clearSuggestions() {
        if (suggestions!=null)
            suggestions.clear();
        suggestions=null;
        System.gc();
    }


    /**
     * Implemented by the host activity, which receives the chosen text and its source label.
     */
    public interface Closable {

        void onDestinationSelected(String searchText, String searchSource);

    }
}
