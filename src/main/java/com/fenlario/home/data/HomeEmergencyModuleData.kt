/*
 * Pairs the emergency message module with a bitmap, which stays null until an image is assigned.
 */
package com.fenlario.home.data

import android.graphics.Bitmap
import com.fenlario.home.dataObjects.HomePageConfiguration

class HomeEmergencyModuleData(module: HomePageConfiguration.EmergencyMessageModule) : HomeModuleData<HomePageConfiguration.EmergencyMessageModule>(module) {
    override var data: Bitmap? = null
}
