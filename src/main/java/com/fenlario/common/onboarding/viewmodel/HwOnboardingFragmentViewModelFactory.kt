/*
 * Builds HwOnboardingFragmentViewModel with the given storage, for use by ViewModelProvider.
 */
package com.fenlario.common.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenlario.common.onboarding.IOnboardingInMemoryStorage

class HwOnboardingFragmentViewModelFactory(private val onboardingInMemoryStorage: IOnboardingInMemoryStorage) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself. Any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(HwOnboardingFragmentViewModel::class.java)) {
            return HwOnboardingFragmentViewModel(onboardingInMemoryStorage) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
