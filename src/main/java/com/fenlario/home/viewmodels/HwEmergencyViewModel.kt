/*
 * Publishes emergency message card data to observers. showCard emits the module with no image, and
 * updateEmergencyCard can emit it again later with a bitmap.
 */
package com.fenlario.home.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlario.home.data.HomeEmergencyModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration

class HwEmergencyViewModel : ViewModel() {

    private val updateEmergency =  MutableLiveData<HomeEmergencyModuleData>()

    fun showCard(configModule: HomePageConfiguration.EmergencyMessageModule) {
        // A disabled module, or one without a background image URL, emits nothing, so observers
        // keep whatever they last received.
        if (configModule.enable && configModule.backgroundImageUrl != null) {
            updateEmergencyCard(configModule, null)
        }
    }

    fun updateEmergencyCard(configModule: HomePageConfiguration.EmergencyMessageModule, emergencyImage: Bitmap?) {
        updateEmergency.setValue(HomeEmergencyModuleData(configModule).apply {
            data = emergencyImage
        })
    }

    val liveEmergencyModuleEvent: LiveData<HomeEmergencyModuleData>
        get() = updateEmergency
}
