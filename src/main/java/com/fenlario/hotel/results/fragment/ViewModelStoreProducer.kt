/*
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns, calling that
 * producer again on each invocation.
 */
package com.fenlario.hotel.results.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
