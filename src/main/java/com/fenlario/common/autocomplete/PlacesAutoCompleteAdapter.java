/*
 * Supplies place suggestions to an autocomplete drop-down from a fixed map whose keys are searched
 * and whose values are shown. The filter builds a fresh list, always headed by the current
 * location entry, from prefix matches on the keys or, when none match, from keys containing "("
 * plus the term. publishResults swaps that list into resultList, which getCount, getItem and
 * getView read under the same lock. getView picks an icon glyph from each suggestion's text.
 */
package com.fenlario.common.autocomplete;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class PlacesAutoCompleteAdapter extends ArrayAdapter
{
    public static final String TAG = PlacesAutoCompleteAdapter.class.getName();
    
    /**
     * Used for string resources and, in getView, as a FragmentActivity, so the adapter must be
     * built with a FragmentActivity or getView throws ClassCastException.
     */
    private Context context;
    private Logger logger;
    /**
     * Exclusive minimum length: the trimmed term must be longer than this, so with 2 the term "bo"
     * yields only the current location entry and "bos" starts the search.
     */
    private int threshold;
    /**
     * Null until the first non-empty publish, then replaced as a whole; readers treat null as an
     * empty list.
     */
    private ArrayList<String> resultList;
    /**
     * Keys are compared with a lowercased term, so a key holding upper-case letters never matches;
     * values are the strings shown and returned.
     */
    private Map<String, String> placesMap;
    private final Object lock = new Object();
    
    public PlacesAutoCompleteAdapter(Context context,
                                     Map<String, String> placesMap,
                                     int autocompleteThreshold,
                                     Logger logger)
    {
        super(context, R.layout.autocomplete_list_item);
        this.context = context;
        this.placesMap = placesMap;
        this.threshold = autocompleteThreshold;
        this.logger = logger;
    }
    
    @Override
    public Object getItem(int position)
    {
        return getSuggestion(position);
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (view == null)
        {
            view = inflater.inflate(R.layout.car_autocomplete_list_item,
                                    parent,
                                    false);
        }
        String suggestionText = getSuggestion(position);
        
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(suggestionText);
        
        TextView fontIconView = (TextView) view.findViewById(R.id.destination_font_icon);
        
        // Checked in this order, so any suggestion containing "(" gets the plane glyph even if it
        // also equals the current location text.
        if (suggestionText.contains("("))
        {
            // if this location contains a "(" then it's an airport and
            // we need the airplane icon
            ViewUtils.setTextAndFont((FragmentActivity) context,
                                     fontIconView,
                                     context.getString(R.string.plane),
                                     "fenlario.ttf",
                                     false);
        }
        else if (suggestionText.equals(context.getString(R.string.current_location)))
        {
            // if this location contains current location text then we
            // need a current location icon
            ViewUtils.setTextAndFont((FragmentActivity) context,
                                     fontIconView,
                                     context.getString(R.string.current_location_icon),
                                     "fenlario.ttf",
                                     false);
        }
        else
        {
            ViewUtils.setTextAndFont((FragmentActivity) context,
                                     fontIconView,
                                     context.getString(R.string.city),
                                     "fenlario.ttf",
                                     false);
        }
        
        return view;
    }
    
    @Override
    public int getCount()
    {
        // Reports zero before the first publish, so no rows show until filtering has run once.
        synchronized (lock)
        {
            return resultList != null ? resultList.size() : 0;
        }
    }
    
    /**
     * Returns the suggestion at index, or logs and returns "" when no list exists yet or index is
     * at or past its end; a negative index still reaches get and throws IndexOutOfBoundsException.
     */
    public String getSuggestion(int index)
    {
        synchronized (lock)
        {
            if (resultList != null)
            {
                if (index < resultList.size())
                {
                    return resultList.get(index);
                }
            }
        }
        
        logger.log(TAG, "index > size");
        return "";
    }
    
    @Override
    public Filter getFilter()
    {
        // A new filter on each call; all of them share resultList and the lock, so the latest
        // publish wins.
        return new AutocompleteFilter();
    }
    
    public class AutocompleteFilter extends Filter
    {
        /**
         * Android runs this off the main thread, so the list is handed over only through
         * FilterResults and publishResults.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint)
        {
            if (null == constraint)
            {
                logger.log(TAG, "Constraint=NULL");
            }
            else
            {
                logger.log(TAG, "Constraint=" + constraint.toString());
            }
            
            FilterResults filterResults = new FilterResults();
            
            ArrayList<String> suggestions = new ArrayList<String>();
            
            // Add the current location item to the filter results
            suggestions.add(context.getString(R.string.current_location));
            
            // A null constraint skips the search and returns only the current location entry.
            if (null != constraint)
            {
                Locale _locale = Locale.getDefault();
                // Lowercased with the default locale and trimmed before the length test, so "  BOS
                // " becomes "bos", length 3.
                String searchTerm = constraint.toString()
                        .toLowerCase(_locale)
                        .trim();
                
                if (searchTerm.length() > threshold)
                {
                    
                    logger.log(TAG, "AutocompleteList.size=" + placesMap.size());
                    
                    // iterate through the locations looking for a match
                    for (String key : placesMap.keySet())
                    {
                        // Each key starting with the term adds its value in the map's iteration
                        // order; two keys sharing a value add it twice.
                        if (key.startsWith(searchTerm))
                        {
                            suggestions.add(placesMap.get(key));
                        }
                    }
                    
                    // Search by airport code
                    String airportSearchTerm = "(" + searchTerm;
                    // A match wasn't found by city name:
                    if (suggestions.size() <= 1)
                    {
                        // Size 1 means only the current location entry is present; then a key
                        // matches when it contains "(" followed by the term, so "bos" looks for
                        // "(bos".
                        for (String key : placesMap.keySet())
                        {
                            if (key.contains(airportSearchTerm))
                            {
                                String airportOrVenueMatch = placesMap.get(key);
                                suggestions.add(airportOrVenueMatch);
                            }
                        }
                    }
                }
            }
            
            synchronized (lock)
            {
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }
        }
        
        /**
         * Runs on the main thread after performFiltering; a non-empty result replaces resultList
         * and redraws, while a null or zero-count result keeps the old list and invalidates the
         * adapter.
         */
        @Override
        public void publishResults(CharSequence constraint,
                                   FilterResults results)
        {
            logger.log(TAG, "publishResults begin");
            
            synchronized (lock)
            {
                if (null != results && results.count > 0)
                {
                    resultList = (ArrayList<String>) results.values;
                    
                    logger.log(TAG,
                               "resultList.size=" + resultList.size());
                    logger.log(TAG, "calling notifyDataSetChanged");
                    notifyDataSetChanged();
                }
                else
                {
                    notifyDataSetInvalidated();
                    logger.log(TAG, "calling notifyDataSetInvalidated");
                }
            }
        }
    }
}
