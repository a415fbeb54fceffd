/*
 * Supplies the dropdown rows for a car location autocomplete field. The filter builds a new list
 * from recent car searches and from a map whose keys are matched against the user's input.
 * publishResults then installs that list as resultList, and getCount and getItem read only from
 * resultList, never from the ArrayAdapter's own storage. getView draws each row, highlighting
 * mSearchTerm and picking an icon; it calls isEmpty on mSearchTerm, so setSearchTerm must be
 * called before any row is shown. A drop-off adapter never loads recent searches, and its filter
 * puts a default drop-off entry first.
 */
package com.fenlario.cars.farefinder.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.fenlario.cars.farefinder.activity.R;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.hotels.common.util.HwViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Array adapter for car location autocomplete. Its own filter builds the result list
 * from the autocomplete map and the car recent searches.
 */
public class PlacesAutoCompleteAdapter extends ArrayAdapter<AutoCompleteString> {
    public static final String TAG = PlacesAutoCompleteAdapter.class.getName();
    /**
     * The list the dropdown actually shows. It is null until the first filter publishes, and
     * publishResults replaces it whole rather than changing it in place.
     */
    private ArrayList<AutoCompleteString> resultList;

    private Context mContext;
    /**
     * The filter tests each key with String.contains against the lowercased, trimmed input and
     * shows the matching value. The map is kept by reference, so clearAutocompleteMap empties the
     * caller's map too.
     */
    private Map<String, String> mAutocompleteMap;
    /**
     * The trimmed input must be strictly longer than this to be matched against the map. For
     * example, with 2, "par" is matched, while "pa" just lists every recent search.
     */
    private int mAutocompleteThreshold;

    private IRecentSearchManager mRecentSearchManager;
    /**
     * Left null for drop-off adapters, so hasRecentSearch returns false and the filter adds no
     * recent entries.
     */
    private List<RecentSearchEntry> mRecentSearchList;
    private boolean mDropOff;
    /**
     * Text highlighted in each row by getView; it is set only through setSearchTerm.
     */
    private String mSearchTerm;

    public PlacesAutoCompleteAdapter(Context context, Map<String, String> autocompleteList,
                                     int autocompleteThreshold, IRecentSearchManager recentSearchManager,
                                     boolean isDropOff) {
        super(context, R.layout.autocomplete_list_item);
        mContext = context;
        mAutocompleteMap = autocompleteList;
        mAutocompleteThreshold = autocompleteThreshold;
        mRecentSearchManager = recentSearchManager;
        mDropOff = isDropOff;

        // Only pick-up adapters fetch recent searches; for drop-off the list stays null.
        if (!mDropOff) {
            // Get car booking recent search
            mRecentSearchList = mRecentSearchManager.getRecentSearchListForCars();
        }
    }

    /**
     * Reload the car recent search list, unless this adapter is for the drop-off location.
     */
    public void updateRecentSearchList() {
        if (!mDropOff) {
            mRecentSearchList = mRecentSearchManager.getRecentSearchListForCars();
        }
    }

    public boolean hasRecentSearch(){
        return mRecentSearchList != null && !mRecentSearchList.isEmpty();
    }

    public boolean hasAutocompleteMap(){
        return mAutocompleteMap != null && !mAutocompleteMap.isEmpty();
    }

    public Map<String, String> getAutocompleteMap(){
        return mAutocompleteMap;
    }

    public void setAutocompleteMap(Map<String, String> autocompleteMap){
        mAutocompleteMap = autocompleteMap;
    }

    /**
     * Clear autocomplete map
     */
    public void clearAutocompleteMap(){
        mAutocompleteMap.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Let's inflate the autocomplete itemId
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View autocompleteItemView;
        // Reuses a recycled row view when the list offers one, and only inflates a new row
        // otherwise.
        if (convertView == null) {
            autocompleteItemView = inflater.inflate(R.layout.car_autocomplete_list_item, parent,
                    false);
        } else {
            autocompleteItemView = convertView;
        }

        AutoCompleteString model = getItem(position);
        TextView editText = (TextView) autocompleteItemView.findViewById(android.R.id.text1);
        TextView recentSearchDataView = (TextView) autocompleteItemView.findViewById(R.id.recent_search_data);
        
        boolean isOneWay = false;
        String destinationText = "";
        // Two different destinations are joined and the row is flagged one-way. For example, "A"
        // and "B" give "A to B"; an empty or equal second destination shows just the first.
        if (TextUtils.isEmpty(model.destination2)) {
            destinationText = model.destination;
        } else {
            if (!model.destination.equals(model.destination2)) {
                destinationText = model.destination + " to " + model.destination2;
                isOneWay = true;
            } else {
                destinationText = model.destination;
            }
        }

        // Matching uses a lowercased copy so highlighting ignores case. The spans are then set at
        // the same offsets on the original-case text.
        String loweredSearchString = destinationText.toLowerCase(Locale.getDefault());

        SpannableString destinationSpannable = new SpannableString(destinationText);
        if (!mSearchTerm.isEmpty()) {
            int offset = loweredSearchString.indexOf(mSearchTerm.toLowerCase(Locale.getDefault()));
            while (offset >= 0) {
                //highlight every occurrence of the search term
                destinationSpannable.setSpan(
                        new ForegroundColorSpan(HwViewUtils.getColorCompat(mContext, R.color.autocomplete_highlight_text_color)),
                        offset, offset + mSearchTerm.length(), 0);
                // The next search starts after the end of the previous match, so matches never
                // overlap. For example, "aa" in "aaaa" highlights 0–2 and 2–4.
                offset = loweredSearchString.indexOf(mSearchTerm.toLowerCase(Locale.getDefault()), offset + mSearchTerm.length());
            }
        }

        editText.setText(destinationSpannable);
        Date currentDate = new Date();
        // The start and end dates appear only for recent entries still valid now. Unfiltered
        // recent lists can include invalid entries, and those show no date line.
        if (model.isRecentSearch && model.recentSearchEntry.isEntryValid(currentDate)) {
            recentSearchDataView.setVisibility(View.VISIBLE);
            recentSearchDataView.setText(buildRecentSearchDataString(model));
        } else {
            recentSearchDataView.setVisibility(View.GONE);
        }

        TextView autocompleteFontIcon = (TextView) autocompleteItemView.findViewById(R.id.destination_font_icon);
        String fontIcon = "";
        String oneWayTxt = "";

        if (isOneWay) {
            // Puts "ONE" and "WAY" on two lines under the icon glyph; this adds 8 characters to
            // the icon text.
            oneWayTxt = "\nONE\nWAY";
        }

        if (model.isRecentSearch) {
            fontIcon = mContext.getString(R.string.clock_icon) + oneWayTxt;
        } else {
            // A destination containing "(" gets the plane icon; any other non-recent row gets the
            // location pin.
            boolean isAirport = model.destination.contains("(");
            if (isAirport) {
                fontIcon = mContext.getString(R.string.plane) + oneWayTxt;
            } else {
                fontIcon = mContext.getString(R.string.location_pin) + oneWayTxt;
            }
        }

        SpannableString fontIconSpannableStr = new SpannableString(fontIcon);

        // Starting the span at index 1 keeps the first character, the icon glyph, at full size.
        // The 8 one-way characters after it are drawn at half size.
        if (oneWayTxt.length() > 1) {
            fontIconSpannableStr.setSpan(new RelativeSizeSpan((float) 0.5), 1, oneWayTxt.length() + 1, 0);
        }

        HwViewUtils.setTextViewSpannableContent(mContext, autocompleteFontIcon, fontIconSpannableStr, "fenlario", false);

        return autocompleteItemView;
    }

    @Override
    public int getCount() {
        // Returns 0 until a filter result has been published, because resultList is still null
        // then.
        int count = resultList != null ? resultList.size() : 0;
        if(count == 0){
            Logger.e(TAG, "getCount() is 0");
        }

        return count;
    }

    @Override
    public AutoCompleteString getItem(int position) {
        // Sanity check
        if(resultList != null && position < resultList.size()){
            return resultList.get(position);
        }
        Logger.e(TAG, "getItem() index:" + position + " return null");
        return null;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter, but every instance works on this adapter's shared
        // fields.
        return new AutocompleteFilter();
    }

    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
        // Redraws the rows with the new highlight without filtering again.
        notifyDataSetChanged();
    }

    /**
     * Add Recent Search to result list
     *
     * @param searchText will be null when we want to display all recent search
     */
    private void addRecentSearchToResultList(ArrayList<AutoCompleteString> list, String searchText) {
        // A drop-off adapter has no recent list, so nothing is added here.
        if (mRecentSearchList == null) {
            return;
        }
        Date currentDate = new Date();
        for (RecentSearchEntry entry : mRecentSearchList) {
            // With search text, an entry is added only if its lowercased destination contains the
            // text and the entry is still valid now. With null, every entry is added whatever its
            // validity.
            if (searchText != null && entry.getDestination().toLowerCase(Locale.getDefault())
                    .contains(searchText)) {
                // Check if the recent search entry is valid
                if (entry.isEntryValid(currentDate)) {
                    list.add(new AutoCompleteString(entry));
                }
            } else if (searchText == null) {
                list.add(new AutoCompleteString(entry));
            }
        }
    }

    private String buildRecentSearchDataString(AutoCompleteString model) {
        StringBuilder recentSearchDataStringBuilder = new StringBuilder();
        RecentSearchEntry recentSearchEntry = model.recentSearchEntry;

        if (recentSearchEntry != null) {
            String format = mContext.getResources().getString(R.string.month_day_time_format_2);
            // The pattern comes from resources, but month names are always formatted in the US
            // locale, whatever the device language.
            SimpleDateFormat dateFormatter = new SimpleDateFormat(format, Locale.US);

            recentSearchDataStringBuilder.append(dateFormatter.format(recentSearchEntry.getStartDate())).append(" - ")
                    .append(dateFormatter.format(recentSearchEntry.getEndDate()));
        }
        return recentSearchDataStringBuilder.toString();
    }

    public class AutocompleteFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            if (constraint == null) {
                Logger.v(TAG, "Constraint=NULL");
            } else {
                Logger.v(TAG, "Constraint=" + constraint.toString());
            }
            FilterResults filterResults = new FilterResults();
            // Build the list whenever there's a search input change
            ArrayList<AutoCompleteString> list = new ArrayList<>();

            // List the default drop-off location as the first choice of the drop-off autocomplete list
            if (mDropOff) {
                String defaultDropOffString = mContext.getString(R.string.car_default_dropoff_location_text);
                // The default drop-off entry is added before any matching, so it is always the
                // first row of a drop-off list.
                list.add(new AutoCompleteString(defaultDropOffString, ""));
            }

            if (constraint != null) {
                // Input is lowercased and trimmed, so leading or trailing spaces don't count
                // toward the threshold.
                String value = constraint.toString().toLowerCase(Locale.getDefault()).trim();
                // The comparison is strict: input whose length equals the threshold still falls
                // through to the full recent-search list.
                if (value.length() > mAutocompleteThreshold) {
                    // Find all recent searches that contain the user input.
                    addRecentSearchToResultList(list, value);

                    Logger.v(TAG, "AutocompleteList.size=" + mAutocompleteMap.size());
                    for (String key : mAutocompleteMap.keySet()) {
                        if (key.contains(value)) {
                            list.add(new AutoCompleteString(mAutocompleteMap.get(key), ""));
                        }
                    }

                    // If there's no matching, search the airport and add the items in the list.
                    if (list.size() <= (mDropOff ? 1 : 0)) {
                        String value1 = "(" + value;
                        for (String key : mAutocompleteMap.keySet()) {
                            if (key.contains(value1)) {
                                list.add(new AutoCompleteString(mAutocompleteMap.get(key), ""));
                            }
                        }
                    }
                } else {
                    addRecentSearchToResultList(list, null);
                }
            } else {
                // No constraint, so show all recent entries.
                addRecentSearchToResultList(list, null);
            }
            filterResults.values = list;
            filterResults.count = list.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            Logger.v(TAG, "publishResults begin in UI thread");
            // Runs on the UI thread. A valid result list becomes resultList directly, and views
            // are notified so the dropdown redraws.
            if (results != null && results.values != null) {
                resultList = (ArrayList<AutoCompleteString>) results.values;
                Logger.v(TAG, "resultList.size=" + resultList.size());
                Logger.v(TAG, "calling notifyDataSetChanged");
                notifyDataSetChanged();
            } else {
                Logger.e(TAG, "invalid FilterResults");
                // If the results are unusable, the list is reset to empty. A drop-off list still
                // gets its default entry, so that choice is always offered.
                resultList = new ArrayList<>();
                if (mDropOff) {
                    String defaultDropOffString = mContext.getString(R.string.car_default_dropoff_location_text);
                    resultList.add(new AutoCompleteString(defaultDropOffString, ""));
                }
                Logger.v(TAG, "resultList.size=" + resultList.size());
                Logger.v(TAG, "calling notifyDataSetChanged");
                notifyDataSetChanged();
            }
        }
    }
}
