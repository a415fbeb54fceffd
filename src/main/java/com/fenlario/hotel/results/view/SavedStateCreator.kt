/*
 * Creator for ExposedFiltersView.SavedState: parcels go to SavedState's Parcel constructor, and
 * arrays come back filled with nulls.
 */
package com.fenlario.hotel.results.view

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<ExposedFiltersView.SavedState> {

    override fun createFromParcel(source: Parcel): ExposedFiltersView.SavedState {
        return ExposedFiltersView.SavedState(source)
    }

    override fun newArray(size: Int): Array<ExposedFiltersView.SavedState?> {
        return arrayOfNulls(size)
    }

}
