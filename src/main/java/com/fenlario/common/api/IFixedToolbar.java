/*
 * Toolbar contract that adds custom-view insertion, favorites and nav-button toggling, a reset,
 * and access to the favorites icon view and its location on screen.
 */
package com.fenlario.common.api;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

/**
 * This an abstraction for the fixed toolbar.
 */
public interface IFixedToolbar extends IToolbar {

    void addCustomView(ImageView lImageView, Toolbar.LayoutParams layoutParams);

    void enableFavoritesAndNavButton();

    void disableFavoritesButton();

    void resetFixedToolbar();

    View getFavoriteIconView();

    int[] getFavoriteIconLocationOnScreen();
}
