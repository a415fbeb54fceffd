/*
 * Receives scroll events from a results list: reaching the top, reaching the last item, and a
 * bound item changing visibility.
 */
package com.fenlario.cars.search.api;

public interface ICarResultPriceAlertListItemScrollingListener {
    public void onScrollingTop();

    public void onBindedListItemVisibilityChange( boolean isVisible );

    public void onLastListItemReached();
}
