package com.fenlario.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HomePageActivityViewModelStore(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Activity-scoped store; requireActivity throws if the fragment is not attached.
     * Shares view models across fragments of the host activity; detached fragments throw.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
