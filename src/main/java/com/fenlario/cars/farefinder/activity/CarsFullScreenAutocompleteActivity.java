/*
 * Shows a full-screen autocomplete screen for a car search destination. onCreate reads the
 * destination type from the launching Intent and passes it in a Bundle to a new
 * CarsFullScreenAutocompleteFragment, and setupActionBar replaces the toolbar contents with a
 * custom search field. doClose, the Closable callback, hides the keyboard, trims the text and
 * hands it to finishWithResult. Every exit, including finish(), goes through finishWithResult,
 * which returns RESULT_OK with the destination extras only when the text is non-empty and returns
 * RESULT_CANCELED otherwise.
 */
package com.fenlario.cars.farefinder.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenlario.cars.farefinder.di.component.DaggerCarsFullScreenAutocompleteActivityComponent;
import com.fenlario.cars.farefinder.fragment.CarsFullScreenAutocompleteFragment;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.hotels.common.util.HwViewUtils;

public class CarsFullScreenAutocompleteActivity extends HwFragmentActivity implements CarsFullScreenAutocompleteFragment.Closable
{
    private static final String TAG = CarsFullScreenAutocompleteActivity.class.getName();
    /**
     * The most characters the search field accepts, applied as a LengthFilter in setupActionBar.
     */
    private static final int INPUT_FILTER_LENGTH = 100;

    /**
     * The destination type taken from the Intent, kept on the activity after it is forwarded to
     * the fragment.
     */
    int mDestinationType;

    @Override
    public void createComponent() {
        DaggerCarsFullScreenAutocompleteActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Enters with the push-up pair; the push-down pair returned by getFinishOldPageInAnim and
        // getFinishThisPageOutAnim is its counterpart for leaving.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);


        setContentView(R.layout.car_autocomplete_activity);

        // Falls back to 1 when the launching Intent carries no carDestinationType extra; the
        // fragment's arguments use the same key.
        mDestinationType = getIntent().getIntExtra("carDestinationType", 1);
        Bundle bundle = new Bundle();
        bundle.putInt("carDestinationType", mDestinationType);
        CarsFullScreenAutocompleteFragment fragment = new CarsFullScreenAutocompleteFragment();
        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Uses replace rather than add, with the fragment's TAG, so the container holds one
        // autocomplete fragment that can be looked up by that tag.
        ft.replace(R.id.car_autocomplete_container, fragment, CarsFullScreenAutocompleteFragment.TAG);

        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean isActivityInitialized()
    {
        return true;
    }

    @Override
    protected void setupActionBar()
    {
        super.setupActionBar();

        IFixedToolbar toolbar = getFixedToolbar(getClass().getSimpleName());

        View actionbarView = LayoutInflater.from(this).inflate(R.layout.search_action, toolbar.getView(), false);

        getSupportActionBar().setCustomView(actionbarView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View view = getSupportActionBar().getCustomView();

        HwViewUtils.setTextViewTypeFace(this, view, "Lato-Regular", R.id.search_field);

        EditText destinationEditText = (EditText)view.findViewById(R.id.search_field);
        destinationEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(INPUT_FILTER_LENGTH)});

        // Sets the whole display-option mask, so only the custom view and the up arrow are shown
        // and the default title is turned off.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);

        toolbar.setToolbarTitle("");

        toolbar.setButtonColor(HwViewUtils.getColorCompat(this, R.color.fenlario_grey));
        toolbar.setToolbarColor(HwViewUtils.getColorCompat(this,R.color.autocomplete_actionbar_color));
        toolbar.setToolbarBackground(HwViewUtils.getDrawableCompat(this, R.drawable.down_shadow));
        toolbar.displayHomeAsUp(getSupportActionBar(), 0);
    }

    @Override
    public void omnitureOnScreenRender()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Tracking starts on every resume and is stopped in onPause, so the two calls stay paired
        // across each visible period.
        mTrackingHelper.startActivity(getApplicationContext());
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mTrackingHelper.stopActivity();
    }

    @Override
    public int getFinishOldPageInAnim()
    {
        return (R.anim.push_down_in);
    }

    @Override
    public int getFinishThisPageOutAnim()
    {
        return (R.anim.push_down_out);
    }

    @Override
    public void finish()
    {
        // Routes a plain finish through finishWithResult with an empty destination, so leaving
        // without a choice reports RESULT_CANCELED.
        finishWithResult("", "");
    }

    public void finishWithResult(String destination, String destinationType)
    {
        Intent data = new Intent();

        if (destination.length() > 0)
        {
            data.putExtra("cars_search_destination", destination);
            data.putExtra("cars_search_type", destinationType);
            setResult(RESULT_OK, data);
        }
        else
        {
            setResult(RESULT_CANCELED);
        }
        // Calls super.finish() rather than finish(), because the overridden finish() calls back
        // into this method and would never end.
        super.finish();
    }

    @Override
    public void doClose(String destination, String destinationType)
    {
        EditText destinationEditText = (EditText)getSupportActionBar().getCustomView().findViewById(R.id.search_field);
        final InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(destinationEditText.getWindowToken(), 0);

        destination = destination.trim();
        // Example: "  Denver  " trims to "Denver" and finishes with RESULT_OK and both extras; a
        // string of only spaces trims to "" and finishes with RESULT_CANCELED.
        String selectedDestination = (TextUtils.isEmpty(destination) ? "" : destination);

        finishWithResult(selectedDestination, destinationType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterAllSignInListeners();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
}
