package com.fenlario.common.api;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;

/**
 * This is an abstraction for the toolbar implementation.
 *
 */
public interface IToolbar {

    /**
     * Show home as up icon with the given resource id.
     *
     * @param aActionBar - Pass in an available ActionBar
     * @param aResId - Resource ID of the drawable.
     */
    void displayHomeAsUp(ActionBar aActionBar, int aResId);

    /**
     * Show home as up icon with the defined icon.
     *
     * @param aActionBar - Pass in an available ActionBar
     * @param aIcon - Drawable for icon.
     *
     */
    void displayHomeAsUp(ActionBar aActionBar, Drawable aIcon);

    /**
     * Hides the home as up icon.
     *
     * @param aActionBar - Pass in an available ActionBar
     */
    void hideHomeAsUp(ActionBar aActionBar);

    /**
     * Is the home as up displayed?
     *
     * @return Displays whether home as up is enabled.
     */
    boolean isHomeAsUpEnabled();

    /**
     * This can set the title and subtitle of the toolbar.
     *
     * @param aTitle
     * @param aSubtitle
     */
    void setToolbarTitle(String aTitle, String aSubtitle);

    /**
     * This can set the title of the toolbar.
     *
     * @param aTitle
     */
    void setToolbarTitle(String aTitle);

    /**
     * This can set the subtitle of the toolbar.
     *
     * @param aSubTitle
     */
    void setToolbarSubtitle(String aSubTitle);

    /**
     * This allows for the background of the toolbar to be set.
     *
     * @param aDrawable
     */
    void setToolbarBackground(Drawable aDrawable);

    /**
     * This allows for the color of the toolbar to be set.
     *
     * @param aColor
     */
    void setToolbarColor(int aColor);


    /**
     * Set the title color with optional transition
     *
     * @param adjustedTextColorInt
     * @param shouldTransition
     */
    void setTitleColor(int adjustedTextColorInt, boolean shouldTransition);

    /**
     * Set the subtitle color
     *
     * @param adjustedTextColorInt
     */
    void setSubtitleColor(int adjustedTextColorInt);

    /**
     * Adds favorite listener
     *
     * @param aIsFavoriteObject
     */
    void setFavoritesOnClickListener(IToolbarFavoritesClickListener aIsFavoriteObject);

    /**
     * Set favorite mark
     *
     * @param aIsFavorite
     */
    void setFavoritesChecked(boolean aIsFavorite);

    /**
     * Enables or disables the favorite icon.
     *
     * @param enable
     */
    void enableFavoriteIcon(boolean enable);

    /**
     * Shows or hides the search image.
     */
    void showSearchImage(boolean show);

    /**
     * Sets the visibility state of the toolbar.
     * @param aToolbarState
     */
    public void setToolbarVisibility(int aToolbarState);

    /**
     * This method sets the home nav listener.
     * @param listener
     */
    public void setHomeNavListener(View.OnClickListener listener);

    /**
     * To change icons based on the active market.
     *
     * @param marketId
     */
    void setMarketWatcher(int marketId);

    /**
     * Sets the buttons color
     */
    void setButtonColor(int color);

    /**
     * Gets the view that displays this toolbar
     * @return the view
     */
    ViewGroup getView();

    /**
     * Sets the title text size
     * @param titleSize
     */
    void setTitleTextSize(float titleSize);

    /**
     * Sets the subtitle text size
     * @param subtitleSize
     */
    void setSubtitleTextSize(float subtitleSize);

    /**
     * Gets the image view that holds the overflow icon so we can adorn that (ex. selected state)
     * @return Associated overflow icon view.
     */
    ImageView getOverflowIconView();

    /**
     * Hides the overflow menu on the toolbar
     */
    void hideOverFlowMenu();

    /**
     * OnTouch listener for the toolbar view.
     *
     * @param listener The listener to be triggered.
     */
    void setOnTouchListener(View.OnTouchListener listener);

    /**
     * OnClick listener for the toolbar view.
     *
     * @param listener The listener to be triggered.
     */
    void setOnClickListener(View.OnClickListener listener);

    /**
     * Hide the Favorites Icon
     * @param shouldBeVisible
     */
    void hideFavoriteIcon(boolean shouldBeVisible);

    /**
     * Toolbar elevation
     * @param elevation
     */
    void setToolbarElevation(float elevation);
}
