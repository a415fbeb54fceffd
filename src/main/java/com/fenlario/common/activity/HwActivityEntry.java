package com.fenlario.common.activity;

import android.os.Bundle;

/**
 * Container for an activity class and zero or more extra parameters
 * for that activity, associated with a name.
 */

public class HwActivityEntry {
    private final String mName;
    private final Class mClazz;
    private final Bundle mExtras;

    /**
     * Interface to define extras for a specific activity entry
     */
    public interface Extras {
        /**
         * Add extras to an activity entry
         *
         * @param extras Extras bundle to which extras are added
         */
        public void addExtras(Bundle extras);
    }
    
    /**
     * The bundle starts empty and is never replaced, so getExtras never returns null.
     */
    public HwActivityEntry(String name, Class clazz) {
        mName = name;
        mClazz = clazz;
        mExtras = new Bundle();
    }

    public HwActivityEntry(String name, Class clazz, Extras extras) {
        this(name, clazz);
        // Extras are written into this entry's own bundle. A null extras argument throws
        // NullPointerException here.
        extras.addExtras(mExtras);
    }

    public Class getClazz() {
        return mClazz;
    }

    /**
     * Returns the stored bundle itself, so changes made by callers stay with this entry.
     */
    public Bundle getExtras() {
        return mExtras;
    }

    /**
     * @return Name given to this activity entry.
     */
    public String getName() {
        return mName;
    }
}
