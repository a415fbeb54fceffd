/*
 * Observer whose filterUpdate callback carries no data, so the observer must read the current
 * filter state itself.
 */
package com.fenlario.hotels.results.api;

public interface IHotelMixedResultsFilterObserver
{
	void filterUpdate();
}
