package com.fenlario.hotels.currency.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Fragment screen for Currency picker Object controller class
 * Currency conversion
 */
public class HwCurrencyActivity extends HwFragmentActivity implements AdapterView.OnItemClickListener {

    @Inject
    protected LocaleUtils localeUtils;

    @Inject
    protected CurrencyListItem currencyItem;

    @Inject
    public HwCurrencyActivity() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_dialog_content);

        // product
        TextView product = (TextView) findViewById(R.id.product);

        // list of currency items
        ListView listView = (ListView) findViewById(R.id.cur_spinner_options);

        // Set custom currency list adapter
        listView.setAdapter(new CustomListAdapter(getApplicationContext(), buildCurrencyList()));

        // Set result status
        setResult(RESULT_CANCELED);

        // Set "USD Only" message font
        TextView usdOnly = (TextView) findViewById(R.id.cur_car_usd_only_message);
        // The font is loaded from assets on every creation. A missing file makes createFromAsset
        // throw.
        usdOnly.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf"));
        
       // Row clicks are handled here. The activity's own onItemClick is left empty.
       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

           @Override
           public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
               
               CurrencyListItem indicatorItem = (CurrencyListItem)arg0.getItemAtPosition(position);
               // The symbol must have at least two characters, or the substring below throws.
               String selectedCurrencySymbol = indicatorItem.getSymbol();
               
               // Only when the tapped row is not already checked: hide every item's mark, then
               // show this one. Items whose rows were never bound still hold the shared
               // placeholder, so hiding it changes nothing on screen.
               if (indicatorItem.getIndicator().getVisibility() != View.VISIBLE) {
                   for (int index = 0; index < arg0.getCount(); index++) {
                       ((CurrencyListItem) arg0.getAdapter().getItem(index)).getIndicator().setVisibility(View.INVISIBLE);
                   }
                   indicatorItem.getIndicator().setVisibility(View.VISIBLE);
                indicatorItem.setSelected(true);
               }
               
               // The first two characters of the symbol are the country code
               String language = selectedCurrencySymbol.substring(0, 2);
               
               // Update Currency code of country
               saveCurrency(language.toLowerCase());
               // This replaces the RESULT_CANCELED set in onCreate, so the caller sees OK only
               // after a row is picked.
               setResult(RESULT_OK);
               
               // Called after the result is set, so the result is delivered when the screen
               // closes.
               finish();
           };
       });
    }

    /**
    * Method creates data for currency list
    * 
    * @return 
    */
    private ArrayList<CurrencyListItem> buildCurrencyList() {
        ArrayList<CurrencyListItem> itemList = new ArrayList<CurrencyListItem>();

        // Placeholder selection indicator shared by all items until their rows are bound
        TextView indicator = new TextView(getApplicationContext());

        // Currency data from resource file
        String[] currencySym = getResources().getStringArray(R.array.currency_symbol);
        // Symbols and codes are paired by index. The code array must be at least as long as the
        // symbol array, or the loop throws.
        String[] currencyCode = getResources().getStringArray(R.array.currency_code);

        // Set currency list
        CurrencyListItem currencyItem;

        for (int i = 0; i < currencySym.length; i++) {
        	// Every item starts unselected and shares one placeholder indicator until getView
        	// binds its real row view.
        	currencyItem = new CurrencyListItem(currencySym[i], currencyCode[i], indicator, false);
            itemList.add(currencyItem);
        }
        
        return  itemList;
    }

    /**
     * bind text view with font
     * @param context
     * @param textView
     * @param textValue
     * @param textFontName
     */
    public void bindTextWithFont(Context context, View textView, String textValue, String textFontName) {
    	((TextView) textView).setText(textValue);

    	// A null or empty font name keeps the current typeface. The text is set either way.
    	if (textFontName != null && ! textFontName.isEmpty()) {

    		// The name is resolved under the assets fonts folder, e.g. "fenlario.ttf" becomes
    		// "fonts/fenlario.ttf".
    		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + textFontName);
    		((TextView) textView).setTypeface(font);

    	}
    }

    /**
     * Saves currency
     * Saves currency code and country code to session
     * 
     */
    public void saveCurrency(String currencyCode) {
        
    	// The tag uses HwFragmentActivity's name, not this class's name.
    	Log.i(HwFragmentActivity.class.getSimpleName(), "Currency changed to: " + currencyCode);

    	String countryName = currencyCode;
    
    	// Keeps the text before the first space, e.g. "us dollar" becomes "us". Without a space
    	// the whole string is used. From a row click the input is two lowercase characters, so no
    	// space occurs there.
    	if(currencyCode.contains(" ")) {
    		
    		int indexOf = currencyCode.indexOf(' ');
    		countryName = currencyCode.substring(0, indexOf);
    	}

    	// Save locale with language and country code
        localeUtils.saveLocale(new Locale("en", countryName));

    	// The stored pair is read back from localeUtils after the locale is saved. It is not taken
    	// from the input here.
    	String currCode = localeUtils.getCurrencyCode(null);
    	String ctryCode = localeUtils.getCountryCode(null);

        // sessionManager comes from the superclass.
        sessionManager.saveCountryAndCurrency(ctryCode, currCode);

    	//Add omniture for currency conversion
        String omnCode = getOmnitureValue();

        // track Event
        OmnitureTracker.setEvar(this, 12, omnCode + ":topnav:save");

    }
    
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
    	
    	// Only the cancel item records the tracking event and closes the screen.
    	if (item.getItemId() == R.id.action_cancel) {
            //Add omniture for currency cancel
            OmnitureTracker.setEvar(this, 12, getOmnitureValue()
                            + ":topnav:cancel");
    		finish();
    	}
    	
    	// Returns true for every item, so the superclass never sees a menu selection.
    	return true;
    }

    @Override
    public int getEnterAnimation() {
        return R.anim.push_down_in;
    }

    @Override
    public int getExitAnimation() {
        return R.anim.push_down_out;
    }

    @Override
    public boolean onHomeAsUpPressed() {
        // Omniture for Back button
        OmnitureTracker.setEvar(this, 12, getOmnitureValue()
                + ":topnav:back");

        // Only records the tracking event. Nothing here finishes the screen.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Omniture for Back button in device
        OmnitureTracker.setEvar(this, 12, getOmnitureValue()
                + ":androidnav:back");

        // The event is recorded before the superclass handles the back press.
        super.onBackPressed();
    }

    /**
     * Overrides hasNavigationBar() by indicating that this screen uses a navigation bar
     *
     * @return Boolean indicating this screen needs a navigation bar
     */
    @Override
    protected boolean hasNavigationBar() {
        return true;
    }

    /**
     * Row clicks are handled by the listener set in onCreate
     * 
     */
    @Override
    public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
    }

    /**
     * Custom currency adapter to handle currency list items
     * 
     */
    public class CustomListAdapter extends ArrayAdapter<CurrencyListItem> {
    
        private Context context;
        private final ArrayList<CurrencyListItem> items;

        public CustomListAdapter(Context context, ArrayList<CurrencyListItem> items) {
            // The layout id is passed to the superclass, but getView inflates rows itself.
            super(context, R.layout.currency_list_item, items);
            this.context = context;
            // Holds the same list the superclass holds, so setSelected and setIndicator changes
            // are seen by the click handler.
            this.items = items;
        }
    
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = LayoutInflater.from(context);

            // A new row is inflated on every call and convertView is not reused. Each call
            // therefore moves the item's indicator to the newest row.
            View rowView= inflater.inflate(R.layout.currency_list_item, null, true);
    
            TextView symbol = (TextView) rowView.findViewById(R.id.currency_symbol);
            TextView code = (TextView) rowView.findViewById(R.id.currency_code);
            TextView indicator = (TextView) rowView.findViewById(R.id.currency_selected);

            symbol.setText(items.get(position).getSymbol());
            code.setText(items.get(position).getCode());
            String selectedCurrencySymbol = items.get(position).getSymbol();

            // This only sets the flag. getView never clears it.
            if (selectedCurrencySymbol.contains(localeUtils.getCountryCode(null))) {
            	items.get(position).setSelected(true);
            }

            // INVISIBLE still reserves the mark's space in the layout.
            if (items.get(position).isSelected()) {
            	indicator.setVisibility(View.VISIBLE);
            }
            else {
            	indicator.setVisibility(View.INVISIBLE);
            }

            // Show check mark
            bindTextWithFont(context, indicator, getString(R.string.check_mark), "fenlario.ttf");
            // Stores the bound row's view on the item, so the click handler toggles the row on
            // screen.
            items.get(position).setIndicator(indicator);

            return rowView;
        }
    }
}
