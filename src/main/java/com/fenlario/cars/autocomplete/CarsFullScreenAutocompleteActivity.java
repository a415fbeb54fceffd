/*
 * Hosts the full-screen car destination search. On a fresh start it adds the autocomplete fragment
 * to its container, and the fragment reports a choice back through onDestinationSelected. Its
 * action bar shows only a custom search view, whose text field the fragment reads and fills. Each
 * exit path, whether a selection, the cancel menu item or a plain finish, goes through
 * finishWithResult, which turns non-empty text into an OK result with two extras and anything else
 * into a cancel.
 */
package com.fenlario.cars.autocomplete;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;

import javax.inject.Inject;

public class CarsFullScreenAutocompleteActivity extends HwCarsFragmentActivity implements CarsFullScreenAutocompleteFragment.Closable {
    private static final String TAG = CarsFullScreenAutocompleteActivity.class.getName();

    @Inject
    Logger logger;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActionBar();

        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        setContentView(R.layout.car_autocomplete_activity);

        // Only a fresh launch adds the fragment; after a restore the fragment manager brings back
        // the one saved under the tag, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final CarsFullScreenAutocompleteFragment destinationAutocompleteFragment=new CarsFullScreenAutocompleteFragment();
            getSupportFragmentManager().a().b(R.id.car_autocomplete_container, destinationAutocompleteFragment, CarsFullScreenAutocompleteFragment.TAG).a();
        }
    }

    private void initActionBar() {
        configureActionBar();
    }
    @Override
    protected void configureActionBar() {
        super.configureActionBar();
        getActionBar().setTitle("");
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setCustomView(R.layout.search_action);
        final View v = getActionBar().getCustomView();
        final TextView searchIcon = (TextView) v.findViewById(R.id.search_icon);
        viewUtils.setTextAndFont(this, searchIcon, getString(R.string.search), "fenlario.ttf",false);
        viewUtils.applyFontById(this,v,"Roboto-Light.ttf",R.id.search_field);
        final EditText searchTextView = (EditText) v.findViewById(R.id.search_field);
        // Caps the field at 100 characters; the length filter cuts off any longer input or paste.
        searchTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // Setting only the custom flag replaces the earlier options, so the title and home
        // elements are hidden and the search view is left alone in the bar.
        getActionBar().setDisplayOptions(
                 ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OmnitureTracker.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        OmnitureTracker.onPause();
    }

    @Override
    protected boolean isCustomActionBarEnabled() {
        return true;
    }

    @Override
    public int getCloseEnterAnimation() {
        return R.anim.push_down_in;
    }

    @Override
    public int getCloseExitAnimation() {
        return R.anim.push_down_out;
    }

    @Override
    public void finish() {
        // Routing finish through an empty result makes a back press, or any other plain finish,
        // report a cancel. finishWithResult calls super.finish rather than this method, so there
        // is no loop.
        finishWithResult("", "");
    }
    public void finishWithResult(String searchText,String searchSource) {

        // Empty text means a cancel with no extras. For example, "Paris" with "AutoComplete" gives
        // RESULT_OK carrying both extras.
        if (searchText.length() > 0) {
            final Intent intent = new Intent();
            intent.putExtra("cars_search_destination", searchText);
            intent.putExtra("cars_search_type", searchSource);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }

        super.finish();
    }
    @Override
    public void onDestinationSelected(String searchText, String searchType) {
        // close the keyboard and apply destination
        final EditText edit = (EditText) getActionBar().getCustomView().findViewById(R.id.search_field);
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard the fragment opened before the activity closes.
        inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);

        // Blank input becomes an empty string so that it cancels: "  " trims to empty and gives
        // RESULT_CANCELED. " Paris " is not blank, so it is passed on untrimmed.
        finishWithResult(searchText.trim().isEmpty()?"":searchText, searchType);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_cancel, menu);
        TextView view = ((TextView) menu.findItem(R.id.action_custom_cancel).getActionView());
        if (view!=null)
            view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));
        // The cancel item hides the keyboard and finishes with empty text, so it always yields a
        // cancel result.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close the keyboard and cancel the search
                final EditText edit = (EditText) getActionBar().getCustomView().findViewById(R.id.search_field);
                final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edit.getWindowToken(), 0);
                finishWithResult("", "");
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
