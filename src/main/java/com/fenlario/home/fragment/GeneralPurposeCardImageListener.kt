/*
 * Gets a loaded bitmap and, only when it belongs to the module this listener was built with,
 * passes that module and the bitmap to the general purpose view model.
 */
package com.fenlario.home.fragment

import android.graphics.Bitmap
import com.fenlario.home.data.HomeGeneralPurposeModuleData
import com.fenlario.home.dataObjects.HomePageConfiguration
import com.fenlario.home.fragment.adapters.CustomImageListener

class GeneralPurposeCardImageListener(
    private val moduleData: HomeGeneralPurposeModuleData,
    private val fragment: HomePageFragment
) : CustomImageListener.ImageResponse {
    override fun onImageReady(bitmap: Bitmap, module: HomePageConfiguration.Module) {
        // Callbacks carrying any other module fall through with no effect.
        if (moduleData.module == module) {
            fragment.generalPurposeViewModel.updateGeneralPurposeCard(
                moduleData.module as HomePageConfiguration.GeneralPurposeImageOnlyModule,
                bitmap
            )
        }
    }
}
