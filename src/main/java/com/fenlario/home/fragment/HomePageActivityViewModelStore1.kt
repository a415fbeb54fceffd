package com.fenlario.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HomePageActivityViewModelStore1(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Activity-scoped store; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
