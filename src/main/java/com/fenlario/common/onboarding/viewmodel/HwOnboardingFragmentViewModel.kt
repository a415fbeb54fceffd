/*
 * Exposes the enabled onboarding modules and page-selection events as LiveData for an onboarding
 * fragment. It reads the config from the injected storage only once, at construction.
 */
package com.fenlario.common.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlario.common.onboarding.IOnboardingInMemoryStorage
import com.fenlario.onboarding.Module

class HwOnboardingFragmentViewModel constructor(
    val onboardingInMemoryStorage: IOnboardingInMemoryStorage
) : ViewModel() {

    private val _onboardingConfigLiveData = MutableLiveData<List<Module>?>()
    private val _onPageSelectedLiveEvent = MutableLiveData<Triple<Int, Int?, Module?>>()

    /**
     * Null entries and modules whose enabled is not true are dropped. A missing config or module
     * list leaves the value null.
     */
    init {
        // Filter modules to only show those that are enabled
        _onboardingConfigLiveData.value =
            onboardingInMemoryStorage.getOnboardingConfig()?.modules?.filter { module -> module?.enabled == true }
    }

    /**
     * Publishes the position, the module count and the module; with three enabled modules,
     * position 1 gives Triple(1, 3, second module). If the list is null, count and module are both
     * null.
     */
    fun onPageSelectedEvent(position: Int) {
        val module = _onboardingConfigLiveData.value?.get(position)
        val modulesSize = _onboardingConfigLiveData.value?.size
        _onPageSelectedLiveEvent.value = Triple(position, modulesSize, module)
    }

    val onPageSelectedLiveEvent: LiveData<Triple<Int, Int?, Module?>>
        get() = _onPageSelectedLiveEvent

    val onboardingConfigLiveData: LiveData<List<Module>?>
        get() = _onboardingConfigLiveData

}
