/*
 * Shows a search box in the action bar over a list of hotel names passed in through the launching
 * intent, narrowed as the user types to names that contain the typed text, ignoring case. Each
 * text change stores the text in mFilterCriteria and runs the adapter's Filter. That Filter builds
 * the match list on a worker thread, then swaps it into the adapter on the UI thread, and each row
 * bolds the matched part. Tapping a row, pressing done or Enter, or going back puts the chosen
 * text in a RESULT_OK intent under HOTEL_NAME_FILTER_SELECTION. The "no hotels" placeholder row is
 * kept out of the result on a row tap and on done or Enter.
 */
package com.fenlario.hotels.results.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IToolbar;
import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.results.R;
import com.fenlario.hotels.results.di.component.DaggerHotelResultsAutocompleteFilterActivityComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import androidx.core.content.ContextCompat;

public class HotelResultsAutocompleteFilterActivity extends HwFragmentActivity {
    public static final String TAG = Logger.makeLogTag(HotelResultsAutocompleteFilterActivity.class);
    /**
     * Extra keys are prefixed with the canonical class name to keep them apart from other extras;
     * the first two are read as Parceler-wrapped extras in onCreate, and
     * HOTEL_NAME_FILTER_SELECTION carries the result back.
     */
    public static final String RETAIL_FILTER_MODEL_KEY = HotelResultsAutocompleteFilterActivity.class.getCanonicalName() + "_retail_filter_model_key";
    public static final String RETAIL_LIST_KEY = HotelResultsAutocompleteFilterActivity.class.getCanonicalName() + "_retail_list_key";
    public static final String HOTEL_NAME_FILTER_SELECTION = HotelResultsAutocompleteFilterActivity.class.getCanonicalName() + "_hotel_name_filter_selection_key";

    /**
     * Filter model from the intent; stays null when the intent has no extras, and the adapter's
     * filter writes each non-empty typed text into it.
     */
    private FilterModel mRetailFilterModel;
    private AutoCompleteAdapter mAutoCompleteAdapter;
    private String mNoHotelsFoundText;
    /**
     * Latest typed text, written by onTextChanged, by performFiltering (null for empty input) and
     * by setFilterCriteria; read when bolding rows and when going back.
     */
    private String mFilterCriteria;
    /**
     * Maximum characters in the search field, applied in setupActionBar through a LengthFilter.
     */
    private static final int INPUT_FILTER_LENGTH = 100;

    private EditText mHotelNameEditText;

    @Override
    public void createComponent() {
        // Builds the Dagger component from the activity subcomponent and injects this activity's
        // fields.
        DaggerHotelResultsAutocompleteFilterActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_autocomplete_activity);
        setupActionBarNow();
        mNoHotelsFoundText = getResources().getString(R.string.results_hotel_autocomplete_empty_filter_text);
        // Starts empty so the adapter gets a non-null list even without extras; names under
        // RETAIL_LIST_KEY are copied in below.
        List<String> complianceList = new ArrayList<>();

        if (getIntent() != null && getIntent().getExtras() != null) {
            mRetailFilterModel = Parcels.unwrap(getIntent().getParcelableExtra(RETAIL_FILTER_MODEL_KEY));
            mergeList(complianceList, Parcels.unwrap(getIntent().getParcelableExtra(RETAIL_LIST_KEY)));
        }

        ListView listView = findViewById(R.id.filter_autocomplete_list_view);
        // The adapter has no filteredList yet, so the list shows nothing until the first filter
        // pass publishes.
        mAutoCompleteAdapter = new AutoCompleteAdapter(this, android.R.layout.simple_list_item_1, mRetailFilterModel, complianceList);
        listView.setAdapter(mAutoCompleteAdapter);
        listView.setOnItemClickListener((AdapterView<?> adapterView, View view, int i, long l) -> {
            String value = mAutoCompleteAdapter.getItem(i);
            // The placeholder is a real list entry, so a tap on it is ignored by comparing its
            // text.
            if (!value.equals(mNoHotelsFoundText)) {
                setFilterCriteria(value);
                finish();
            }
        });

        final ImageView closeIcon = findViewById(R.id.close_icon);
        closeIcon.setOnClickListener((View v) -> {
            if (!HwViewUtils.shouldAllowClickEvent()) {
                return;
            }
            // Clearing the text fires onTextChanged, which re-filters with an empty constraint and
            // hides this icon again.
            mHotelNameEditText.setText("");
        });
        // Hidden while the field is empty; onTextChanged shows or hides it from then on.
        closeIcon.setVisibility(View.INVISIBLE);

        // one Filter for every keystroke, so the results are published in the order typed
        final Filter autoCompleteFilter = mAutoCompleteAdapter.getFilter();
        // Relies on setupActionBar having assigned mHotelNameEditText before this point. The
        // listener is attached before the setText near the end of onCreate, so prefilled text is
        // filtered too.
        mHotelNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filter = s.toString();
                mFilterCriteria = filter;
                // Filtering is asynchronous, so the list updates only after publishResults runs.
                autoCompleteFilter.filter(s);
                if (mHotelNameEditText.getText().toString().isEmpty()) {
                    closeIcon.setVisibility(View.INVISIBLE);
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Done or Enter commits the typed text, then evaluateFilterText blanks the result if the
        // first row is the placeholder. Returning false lets the editor carry on with its default
        // handling.
        mHotelNameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                setFilterCriteria(v.getText().toString());
                evaluateFilterText();
                finish();
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                setFilterCriteria(v.getText().toString());
                evaluateFilterText();
                finish();
            }
            return false;
        });
        // The soft keyboard is forced open only when the field takes focus; any failure is logged
        // rather than thrown.
        if (mHotelNameEditText.requestFocus()) {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (Exception e) {
                Logger.e(TAG, "Error toggleSoftInput"+e.getMessage());
            }
        }
        // Restores earlier filter text from the model; because setText goes through the
        // TextWatcher, this runs a filter pass and shows the close icon.
        if (mRetailFilterModel != null) {
            String filterText = mRetailFilterModel.getFilterText();
            if (filterText != null && !filterText.isEmpty()) {
                mHotelNameEditText.setText(filterText);
            }
        }
    }

    /**
     * Reads the first row of the last published list. getItem returns "" when that list is empty,
     * so nothing is cleared then. If the row is the placeholder, setText("") first makes
     * onTextChanged set mFilterCriteria to "", and setFilterCriteria(null) then overrides it to
     * null.
     */
    private void evaluateFilterText() {
        String firstResult = mAutoCompleteAdapter.getItem(0);
        //Do not set final static string No Hotels Found as filter Text
        if (firstResult.equals(mNoHotelsFoundText)) {
            mHotelNameEditText.setText("");
            setFilterCriteria(null);
        }
    }

    /**
     * Each call replaces the activity result, so the last call before finish decides what the
     * caller receives.
     */
    private void setFilterCriteria(String filterCriteria) {
        mFilterCriteria = filterCriteria;
        setResult(RESULT_OK, new Intent().putExtra(HOTEL_NAME_FILTER_SELECTION, filterCriteria));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onFenlarioBackClicked() {
        // Going back returns the latest typed text, or null, without the placeholder check that
        // evaluateFilterText makes.
        setFilterCriteria(mFilterCriteria);
        return super.onFenlarioBackClicked();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow only runs the placeholder check; otherwise the result stays as set by
        // earlier calls.
        if (item.getItemId() == android.R.id.home) {
            evaluateFilterText();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void omnitureOnScreenRender() {

    }

    @Override
    public boolean isActivityInitialized() {
        return true;
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        final IToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        // The toolbar view is passed only for layout params and the view is not attached; it is
        // then installed as a custom view filling the bar.
        View rootView = LayoutInflater.from(this).inflate(R.layout.search_action, toolbar.getView(), false);
        getSupportActionBar().setCustomView(rootView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        // view, layoutView and search below all refer to the same custom view and the same search
        // field.
        View view = getSupportActionBar().getCustomView();
        View layoutView = getSupportActionBar().getCustomView();
        mHotelNameEditText = layoutView.findViewById(R.id.search_field);
        mHotelNameEditText.setHint(R.string.hotel_name_hint);
        HwViewUtils.setTextViewTypeFace(this, view, "lato_regular", R.id.search_field);
        EditText search = view.findViewById(R.id.search_field);
        // A single LengthFilter replaces any existing filters and caps input at 100 characters, so
        // a longer paste is truncated.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] =
                new InputFilter.LengthFilter(INPUT_FILTER_LENGTH);
        search.setFilters(FilterArray);
        // Shows only the custom view and the up arrow, with no title.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_HOME_AS_UP);
        toolbar.setToolbarTitle("");
        toolbar.setToolbarElevation(0);
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Appends the source into the destination, keeping duplicates; does nothing when either list
     * is null or the source is empty.
     */
    private void mergeList(List<String> destinationList, List<String> sourceList) {
        if (destinationList == null || sourceList == null || sourceList.isEmpty())
            return;
        destinationList.addAll(sourceList);
    }

    /**
     * Keeps the full name list in items and the current matches in filteredList. getCount and
     * getItem read only filteredList, not ArrayAdapter's own storage, which super received no
     * objects for.
     */
    private class AutoCompleteAdapter extends ArrayAdapter<String> {

        private List<String> items;
        private ArrayList<String> filteredList;
        private FilterModel filterModel;
        private final Object lock = new Object();
        /**
         * Set by each filter pass; false when only the placeholder is shown, so that row is not
         * bolded.
         */
        boolean highlightEnabled;
        private int textColor;

        public AutoCompleteAdapter(Context context, int textViewResourceId, FilterModel retailFilterModel, List<String> items) {
            super(context, textViewResourceId);
            this.filterModel = retailFilterModel;
            this.items = items;
            this.textColor = ContextCompat.getColor(context, R.color.fenlario_dark_gray_color);
        }

        @Override
        public String getItem(int index) {
            // An index past the end, or any index before the first publish, yields "" rather than
            // an exception.
            if (filteredList != null && index < filteredList.size()) {
                return filteredList.get(index);
            } else {
                Logger.e(TAG, "getItem() index:" + index + " return empty string");
                return "";
            }
        }

        @Override
        public int getCount() {
            int count = filteredList != null ? filteredList.size() : 0;
            if (count == 0) {
                Logger.v(TAG, "getCount() is 0");
            }
            return count;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Assign the view we are converting to a local variable
            View view = convertView;
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Check if an existing view is being reused, otherwise inflate the view
            if (view == null) {
                // A recycled row is reused; only a missing one is inflated.
                view = inflater.inflate(R.layout.autocomplete_list_item, parent, false);
            }

            TextView textView = view.findViewById(android.R.id.text1);
            textView.setTextColor(this.textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.type__scale__400__size));
            HwViewUtils.setTextViewTypeFace(getContext(), "lato_regular", textView);

            // Get the data item for this position
            String str = getItem(position);

            if (str == null) {
                HotelResultsAutocompleteFilterActivity.this.mHwCrashlytics.log("HotelResultsAutocompleteFilterActivity - null text at position " + position);
            } else if (highlightEnabled && mFilterCriteria != null) {
                //Bold the matched filter text
                String filterCriteria = mFilterCriteria.toLowerCase(Locale.getDefault());
                String filterString = str.toLowerCase(Locale.getDefault());
                int start = filterString.indexOf(filterCriteria);
                if (start < 0) {
                    textView.setText(str);
                } else {
                    // End is computed from the original criteria length, and the span is applied
                    // to the original string.
                    int end = start + mFilterCriteria.length();
                    Spannable spannable = new SpannableString(str);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);
                    textView.setText(spannable);
                }
            } else {
                textView.setText(str);
            }

            return view;
        }

        @Override
        public Filter getFilter() {
            // Each call creates a new Filter. performFiltering runs on a worker thread and
            // publishResults runs on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    if (constraint == null) {
                        Logger.d(TAG, "Constraint=NULL");
                    } else {
                        Logger.d(TAG, "Constraint=" + constraint.toString());
                    }

                    FilterResults filterResults = new FilterResults();
                    ArrayList<String> resultList = new ArrayList<String>();
                    // Empty input clears mFilterCriteria and leaves the result list empty, so no
                    // hotels are listed.
                    if (constraint == null || constraint.toString().length() < 1) {
                        mFilterCriteria = null;
                    } else {
                        String criteria = constraint.toString();
                        mFilterCriteria = criteria;
                        // Stores the criteria in the shared filter model, which onCreate reads to
                        // prefill the field.
                        filterModel.setFilterText(criteria);
                        for (String item : items) {
                            // Case-insensitive substring match in the default locale; for example,
                            // "plaza" matches "Grand Plaza".
                            if (item.toLowerCase(Locale.getDefault()).contains(criteria.toLowerCase(Locale.getDefault()))) {
                                resultList.add(item);
                            }
                        }
                    }
                    // The placeholder appears only for two or more characters with no match.
                    // Typing "x" with no match shows an empty list, while "xq" shows the
                    // placeholder.
                    if (resultList.size() == 0 && constraint.toString().length() > 1) {
                        resultList.add(mNoHotelsFoundText);
                        highlightEnabled = false;
                    } else {
                        highlightEnabled = true;
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = resultList;
                    filterResults.count = resultList.size();
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Logger.v(TAG, "publishResults begin");
                    // Swaps in the new list and notifies the ListView, which then calls getCount
                    // and getView again.
                    if (results != null && results.values != null) {
                        filteredList = (ArrayList<String>) results.values;
                        Logger.v(TAG, "resultList.size=" + filteredList.size());
                        Logger.v(TAG, "calling notifyDataSetChanged");
                        notifyDataSetChanged();
                    } else {
                        if (filteredList != null) {
                            filteredList.clear();
                        }
                        notifyDataSetChanged();
                        Logger.v(TAG, "calling notifyDataSetInvalidated");
                    }
                }
            };
        }
    }
}
