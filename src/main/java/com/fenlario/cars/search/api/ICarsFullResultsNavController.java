/*
 * Declares favorites and navigation actions for the full results screen, plus a network
 * connectivity check.
 */
package com.fenlario.cars.search.api;

public interface ICarsFullResultsNavController {
    void launchFavorites(boolean mapViewVisible);

    void saveFavorite(long componentId, Runnable action);

    void removeFavorite(Runnable action);

    String getFavoriteId();

    boolean isNetworkConnectivityAvailable();
}
