/*
 * Fetches hotel deals from the repository in viewModelScope and exposes the list and any error as
 * read-only LiveData. Each call to getHotelDeals cancels a still-running earlier fetch, sends the
 * query, then repeats it with the location cleared and expects that second query to return an
 * error.
 */
package com.fenlario.debug.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlario.common.datalayer.common.error.DataLayerError
import com.fenlario.query.InputPropertyDeal
import com.fenlario.repository.HwPropertyDeal
import com.fenlario.repository.HwResult
import com.fenlario.repository.IRepositoryHotelDeals
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DealsViewModel(private val repository: IRepositoryHotelDeals) : ViewModel() {
    private val hotelDeals = MutableLiveData<List<HwPropertyDeal>>()
    private val hotelDealError = MutableLiveData<DataLayerError>()
    private var job: Job? = null

    fun getHotelDeals(inputPropertyDeal: InputPropertyDeal) {
        job?.takeIf { it.isActive }?.cancel()
        job = viewModelScope.launch {
            val propertyDealsResult = repository.getPropertyDeals(inputPropertyDeal)
            when (propertyDealsResult) {
                is HwResult.Success -> propertyDealsResult.data?.apply {
                    // A Success with null data leaves the list unchanged, and an Error with a null
                    // error likewise posts nothing.
                    hotelDeals.value = this
                }
                is HwResult.Error -> propertyDealsResult.error?.apply { hotelDealError.value = this }
            }
            // This changes the caller's own input object, so it keeps the empty location after the
            // call.
            inputPropertyDeal.location = ""
            val propertyDealsResultNoLocation = repository.getPropertyDeals(inputPropertyDeal)
            when (propertyDealsResultNoLocation) {
                is HwResult.Success -> {
                    // Thrown inside the launched coroutine, not back to the caller of
                    // getHotelDeals.
                    throw RuntimeException("location is required")
                }
                is HwResult.Error -> propertyDealsResultNoLocation.error?.apply { hotelDealError.value = this }
            }
        }
    }

    fun getLivePropertyDeal(): LiveData<List<HwPropertyDeal>> = hotelDeals
    fun getLiveHotelDealError(): LiveData<DataLayerError> = hotelDealError
}
