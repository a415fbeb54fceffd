package com.fenlario.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HomePageActivityViewModelStore3(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Shares view models across fragments of the host activity; detached fragments throw.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
