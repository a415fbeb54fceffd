/*
 * Callback set for hotel search API calls, covering call start, cancellation, end of processing,
 * errors, lists of disambiguation names and mixed result data, plus an enum that names two result
 * kinds.
 */
package com.fenlario.hotels.results.api;

import com.fenlario.errors.ResultError;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

import java.util.List;

public interface IHotelMixedResultsApiObserver {

	enum RESULT_TYPE {
		RESULTS,
		GUARANTEED_HOTELS_UPDATE
	}

	void dataError(ResultError error);

	void apiCallProcessingEnded();

    void apiCallStarted();

    void apiCallCancelled();

    void receivedDisambiguationResults(List<String> disambiguationNames, HotelSearchModelDataObject currentRawSearchModel);

    void dataUpdateMixed(HotelSearchModelDataObject rawMixedData, boolean skipDetailedPricingCall);
}
