package com.fenlario.common.api;

import android.view.View;

/**
 * This is an interface for the favorite icon in the toolbar implementation.
 */
public interface IToolbarFavoritesClickListener {
    /**
     * Receives the tapped icon and its checked state. The meaning of the return value is left to
     * the caller.
     */
    boolean onClick(View aToolbarIcon, boolean aIsChecked);
}
