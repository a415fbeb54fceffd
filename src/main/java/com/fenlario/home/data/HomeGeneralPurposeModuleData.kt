/*
 * Pairs the image-only general purpose module with its bitmap, which stays null until an image is
 * assigned.
 */
package com.fenlario.home.data

import android.graphics.Bitmap
import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeGeneralPurposeModuleData(module: HomePageConfiguration.GeneralPurposeImageOnlyModule) : HomeModuleData<HomePageConfiguration.GeneralPurposeImageOnlyModule>(module) {
    override var data: Bitmap? = null
}
