/*
 * Builds DealsViewModel instances for ViewModelProvider, each one sharing the repository passed to
 * this factory.
 */
package com.fenlario.debug.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenlario.repository.IRepositoryHotelDeals

@Suppress("UNCHECKED_CAST")
class DealsVMFactory(
    private val access: IRepositoryHotelDeals
) :
    ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Accepts DealsViewModel or any of its supertypes, so the unchecked cast below holds;
        // other classes throw.
        return if (modelClass.isAssignableFrom(DealsViewModel::class.java)) {
            DealsViewModel(access) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
