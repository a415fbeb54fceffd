/*
 * Gets a loaded bitmap and, only when it belongs to the module this listener was built with,
 * passes that module and the bitmap to the fragment's emergency view model.
 */
package com.fenlario.home.fragment

import android.graphics.Bitmap
import com.fenlario.home.data.HomeEmergencyModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.fragment.adapters.CustomImageListener

class EmergencyCardImageListener(
    private val moduleData: HomeEmergencyModuleData,
    private val fragment: HomePageFragment
) : CustomImageListener.ImageResponse {
    override fun onImageReady(bitmap: Bitmap, module: HomePageConfiguration.Module) {
        // Bitmaps reported for any other module are ignored.
        if (moduleData.module == module) {
            fragment.emergencyViewModel.updateEmergencyCard(
                moduleData.module as HomePageConfiguration.EmergencyMessageModule,
                bitmap
            )
        }
    }
}
