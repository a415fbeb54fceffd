/*
 * Keeps an ordered list of key and value string pairs for a car trip summary, appended one pair at
 * a time and held in insertion order by an ArrayList.
 */
package com.fenlario.cars.dataobjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarTripSummaryDataObject
{
    /**
     * Starts empty rather than null so add and clear work at once; the parcel reader can still set
     * it to null when restoring a null list.
     */
    protected ArrayList<TripSummaryEntry> mTripSummaryItemsList = new ArrayList<>();

    public static class TripSummaryEntry implements Map.Entry<String, String> {

        protected String mKey;
        protected String mValue;

        /**
         * Left empty for the parcel reader, which creates an entry and then sets mKey and mValue
         * directly.
         */
        public TripSummaryEntry() {
        }

        public TripSummaryEntry(String key, String value) {
            mKey = key;
            mValue = value;
        }

        @Override
        public String getKey() {
            return mKey;
        }

        @Override
        public String getValue() {
            return mValue;
        }

        /**
         * Returns the previous value as Map.Entry requires; final so a subclass cannot change this
         * behaviour.
         */
        @Override
        public final String setValue(String object) {
            String result = mValue;
            mValue = object;
            return result;
        }
    }

    public void addTripSummaryEntry(String key, String value) {
        TripSummaryEntry entry = new TripSummaryEntry(key, value);
        mTripSummaryItemsList.add(entry);
    }

    public void clearTripSummaryList() {
        mTripSummaryItemsList.clear();
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller alter this object.
     */
    public List<TripSummaryEntry> getTripSummaryEntryList() {
        return mTripSummaryItemsList;
    }
}
