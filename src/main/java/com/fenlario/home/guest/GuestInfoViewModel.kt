/*
 * Holds the guest form's room, adult and child counts as LiveData and checks them when apply is
 * pressed. The setters write the private mutable fields, and the read-only getters expose the same
 * objects to observers. onApplyButtonClicked reads the current values and publishes a ResultError.
 * For a hotel vertical all three counts must be set beforehand, because the checks force-unwrap
 * each one.
 */
package com.fenlario.home.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.common.Vertical
import com.fenlario.errors.ErrorType
import com.fenlario.errors.ResultError

class GuestInfoViewModel: ViewModel() {

    private val mNumRooms: MutableLiveData<Int?> = MutableLiveData()
    private val mNumAdults: MutableLiveData<Int?> = MutableLiveData()
    private val mNumChildren: MutableLiveData<Int?> = MutableLiveData()
    private val mResultError: MutableLiveData<ResultError?> = MutableLiveData()

    /* Validates the guest counts for hotels and publishes the result,
     * with or without rejected errors, to the result error LiveData. */
    fun onApplyButtonClicked(vertical: Vertical) {

        // A new ResultError is published on every click, even when nothing is rejected, so
        // observers get a result each time.
        val resultError = ResultError()
        resultError.errorType = ErrorType.VALIDATION

        // Other verticals skip both checks and publish a VALIDATION error with nothing rejected.
        if(vertical == Vertical.HOTEL) {
            // every room needs at least one adult
            if (mNumAdults.value!! < mNumRooms.value!!) {
                // For example, 3 rooms with 2 adults gives 2 < 3 and is rejected.
                resultError.rejectError("20001")
            }
            // at most four guests per room
            if(mNumAdults.value!! + mNumChildren.value!! > mNumRooms.value!! * 4) {
                resultError.rejectError("20002")
            }
        }

        mResultError.value = resultError
    }

    val numRooms: LiveData<Int?> get() = mNumRooms

    val numAdults: LiveData<Int?> get() = mNumAdults

    val numChildren: LiveData<Int?> get() = mNumChildren

    val resultError: LiveData<ResultError?> get() {
        return mResultError
    }

    fun setNumRooms(numRooms: Int?) {
        mNumRooms.value = numRooms
    }

    fun setNumAdults(numAdults: Int) {
        mNumAdults.value = numAdults
    }

    fun setNumChildren(numChildren: Int) {
        mNumChildren.value = numChildren
    }
}
