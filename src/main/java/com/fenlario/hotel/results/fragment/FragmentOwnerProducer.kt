/*
 * A function object that always returns the Fragment given at construction.
 */
package com.fenlario.hotel.results.fragment

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
