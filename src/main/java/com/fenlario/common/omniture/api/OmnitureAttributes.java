package com.fenlario.common.omniture.api;

import android.app.Activity;

/**
 * Implementers report their current screen state; buildOmnitureAppState must run first so that
 * getOmnitureAppState returns a current value.
 */
public interface OmnitureAttributes
{
    /**
     * Builds the application state for Omniture, which is then returned by the
     * {@link OmnitureAttributes#getOmnitureAppState()} method.
      */
    public void buildOmnitureAppState();

    /**
     * Gets the corresponding application state for an omniture query.
     *
     * @return The application state that corresponds to the current activity context.
     */
    String getOmnitureAppState();

    /**
     * Used to fetch Omniture App State if the context is not an Activity but the BaseActivity
     * has the same context as the Activity using it.
     * @param baseActivity the BaseActivity context.
     * @return the Omniture App State using the provided context.
     */
    String getOmnitureAppStateWithActivity(final Activity baseActivity);

    /** This method must be called on onResume or when the one of the attributes has a
     * possibility of changing, but is intended to be called on onResume. */
    void omnitureOnScreenRender();
}
