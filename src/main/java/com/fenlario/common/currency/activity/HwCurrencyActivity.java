/*
 * Shows a list of currencies built from two parallel string arrays and, when a row is tapped,
 * switches the app locale and the saved country and currency to match. onCreate fills the ListView
 * through CustomListAdapter and installs a click handler that clears every row's selected flag,
 * marks the tapped row and passes the first two letters of its symbol, lowercased, to
 * currencyChange. currencyChange sets a new locale, stores the codes in device info, records a
 * tracking variable and queues a success snackbar for the next layout pass. The adapter and the
 * click handler share the CurrencyListItem objects: the handler writes their flags and check
 * views, and getView reads them back on redraw.
 */
package com.fenlario.common.currency.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.currency.adapter.CurrencyListItem;
import com.fenlario.common.currency.di.component.DaggerHwCurrencyActivityComponent;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.common.view.HwTextView;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Currency switcher activity class
 */

public class HwCurrencyActivity extends HwFragmentActivity implements AdapterView.OnItemClickListener {
    public static final String TAG = "HwCurrencyActivity";
    @Inject
    protected LocaleUtils mLocaleUtils;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    public TextView icon;

    @Override
    public void createComponent() {
        // Builds the Dagger component from the activity subcomponent and this activity, then
        // injects fields such as mLocaleUtils and mNotificationManager.
        DaggerHwCurrencyActivityComponent.builder().appSubcomponent(getActivitySubcomponent()).activity(this).build().inject(this);
    }

    /**
     * Pairs currency_symbol and currency_code entries by index, so currency_code needs at least as
     * many entries as currency_symbol or the loop throws. All rows start unselected and share one
     * placeholder check view, which getView later replaces with each row's own view.
     */
    private ArrayList<CurrencyListItem> generateData(){
        HwTextView checkIcon = new HwTextView(getApplicationContext());

        ArrayList<CurrencyListItem> allRows = new ArrayList<CurrencyListItem>();
        String[] currencySymbols = getResources().getStringArray(R.array.currency_symbol);
        String[] currencyCodes = getResources().getStringArray(R.array.currency_code);

        for (int i=0; i<currencySymbols.length; i++) {
            allRows.add(new CurrencyListItem(currencySymbols[i], currencyCodes[i], checkIcon, false));
        }

        return allRows;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void currencyChange(String abCurrency) {
        Context activityContext = HwCurrencyActivity.this;
        Logger.i(HwFragmentActivity.class.getSimpleName(), "Currency changed to: " + abCurrency);
        String currencyCode;

        // Keeps only the text before the first space, so "ab Name" becomes "ab"; input without a
        // space is used whole.
        if(abCurrency.contains(" ")) {
            currencyCode = abCurrency.substring(0, abCurrency.indexOf(' '));
        } else {
            currencyCode = abCurrency;
        }

        LocaleUtils.getCurrencyCodeFromLocale(null);
        // The code becomes the country of an English locale; the currency and country codes saved
        // below are read back through LocaleUtils after this call rather than taken from the
        // input.
        LocaleUtils.setCurrentLocale(new Locale("en", currencyCode));
        currencyCode = LocaleUtils.getCurrencyCodeFromLocale(null);
        String countryCode = LocaleUtils.getCountryCodeFromLocale(null);

        // Save currency and country code as part of device info
        mDeviceInfo.setCountryAndCurrency(countryCode, currencyCode);

        // Tracking variable 12 records the selection as the app state followed by
        // ":currency:select".
        mTrackingHelper.setEvar(activityContext, 12, getOmnitureAppState() + ":currency:select");

        final String message = String.format(getString(R.string.currency_format_text), currencyCode);
        // The activity's content root serves both as the layout to watch and as the snackbar
        // container, so the ViewGroup cast below relies on it being a ViewGroup.
        final View view = this.getWindow().getDecorView().findViewById(android.R.id.content);

        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // While getActivity() is null the listener stays registered and tries again on the
                // next layout; once the snackbar is shown it removes itself, so the message
                // appears only once.
                if(HwCurrencyActivity.this.getActivity() != null) {
                    IHWDefaultSnackBar defaultSnackBar = mNotificationManager.createSnackBarNotification(view.getContext(), IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.SUCCESS);
                    defaultSnackBar.setDescription(message);
                    defaultSnackBar.setContainer((ViewGroup) view);
                    mNotificationManager.showNotification(defaultSnackBar);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        updateDrawer();
    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    public void omnitureOnScreenRender() {
        // Sets the app state, sends the hit, then clears the variables so they do not carry into
        // the next hit.
        mTrackingHelper.setAppState(this, getOmnitureAppState());
        mTrackingHelper.track(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void onBackPressed() {
        // System back is tagged "androidnav"; toolbar back in onFenlarioBackClicked is tagged
        // "topnav".
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":androidnav:back");
        mTrackingHelper.track(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_dialog_content);

        ListView lv = (ListView) findViewById(R.id.cur_spinner_options);
        // Rows are rebuilt by generateData on each create, so flags start false and are restored
        // only by getView's locale check.
        CustomListAdapter adapter = new CustomListAdapter(getApplicationContext(), generateData());
        lv.setAdapter(adapter);

        // Default result, so leaving without tapping a row reports RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);

        lv.setOnItemClickListener((adapterView, view, position, l) -> {
            CurrencyListItem tmp = (CurrencyListItem) adapterView.getItemAtPosition(position);
            String currencySymbol = tmp.getCurrencySymbol();

            // Clearing every row first leaves the tapped row as the only one flagged.
            for (int i=0; i<adapterView.getCount(); i++) {
                ((CurrencyListItem)adapterView.getAdapter().getItem(i)).setSelected(false);
            }

            tmp.setSelected(true);
            //Add check to the selected item
            tmp.getCheckIcon().setVisibility(View.VISIBLE);
            // Throws if a symbol is shorter than two characters; a symbol starting "EUR" yields
            // "eu", which currencyChange then uses as a locale country.
            String currencyCode = currencySymbol.substring(0, 2).toLowerCase(Locale.getDefault());
            currencyChange(currencyCode);
            //Notify Adapter to undo any check icons as the selected item changes
            adapter.notifyDataSetInvalidated();

            // Once any row is picked the caller sees RESULT_OK, even if the user then backs out.
            setResult(Activity.RESULT_OK);
        });
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // Toolbar back finishes directly instead of going through onBackPressed, so only the
        // topnav event is tracked.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":topnav:back");
        mTrackingHelper.track(this);
        finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to this screen sends a fresh render hit.
        omnitureOnScreenRender();
    }

    /**
     * setupActionBar() - Sets up the toolbar title and back button
     */
    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(getString(R.string.currency_action_bar_title));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Inflates a fresh row on each call instead of reusing convertView, which the ViewHolder lint
     * suppression covers; rows read and write the shared CurrencyListItem objects.
     */
    @SuppressLint("ViewHolder")
    public class CustomListAdapter extends ArrayAdapter<CurrencyListItem> {
        private Context context;
        private final ArrayList<CurrencyListItem> itemsArrayList;

        public CustomListAdapter(Context context, ArrayList<CurrencyListItem> itemsArrayList) {
            super(context, R.layout.currency_list_item, itemsArrayList);
            this.context = context;
            this.itemsArrayList = itemsArrayList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflate the views from XML
            LayoutInflater inflater = LayoutInflater.from(context);
            View rowView = inflater.inflate(R.layout.currency_list_item, parent, false);
            HwTextView currencySymbol = (HwTextView) rowView.findViewById(R.id.currency_symbol);
            HwTextView currencyCode = (HwTextView) rowView.findViewById(R.id.currency_code);
            HwTextView currencySelected = (HwTextView) rowView.findViewById(R.id.currency_selected);

            currencySymbol.setText(itemsArrayList.get(position).getCurrencySymbol());
            currencyCode.setText(itemsArrayList.get(position).getCurrencyCode());

            String tmpCurrencyCode = itemsArrayList.get(position).getCurrencySymbol();

            // Rows whose symbol contains the current locale's country code are marked selected;
            // this only sets the flag, so a flag set earlier stays until the click handler clears
            // it.
            if(tmpCurrencyCode.contains(mLocaleUtils.getCountryCodeFromLocale(null))) {
                itemsArrayList.get(position).setSelected(true);
            }

            if (itemsArrayList.get(position).isSelected()) {
                currencySelected.setVisibility(View.VISIBLE);
            } else {
                currencySelected.setVisibility(View.INVISIBLE);
            }

            currencySelected.setTextViewContent(context, getString(R.string.check_mark));
            // Each redraw stores this row's check view in the item, so the click handler's
            // setVisibility acts on the view currently on screen.
            itemsArrayList.get(position).setCheckIcon(currencySelected);

            return rowView;
        }
    }

    @Override
    public int getFinishOldPageInAnim() {
        return R.anim.activity_explode_in;
    }

    @Override
    public int getFinishThisPageOutAnim() {
        return R.anim.explode_out;
    }
}
