/*
 * Loads one home-page module's image through the given image loader and hands the bitmap, paired
 * with that module, to an ImageResponse callback. Load errors are ignored, so a failed load
 * produces no callback.
 */
package com.fenlario.home.fragment.adapters

import android.graphics.Bitmap

import com.fenlario.common.custom.view.networkimage.HwImageListener
import com.fenlario.common.custom.view.networkimage.HwImageLoader
import com.fenlario.home.dataObjects.HomePageConfiguration

class CustomImageListener (
    val module: HomePageConfiguration.Module,
    val responseListener: ImageResponse
) : HwImageListener() {

    interface ImageResponse {
        fun onImageReady(bitmap: Bitmap, module: HomePageConfiguration.Module)
    }

    fun loadImage(imageLoader: HwImageLoader, url: String) {
        getImage(imageLoader, url)
    }

    override fun onBitmapResponse(bitmap: Bitmap?, listener: HwImageListener) {
        if (bitmap != null) {
            // Only responses meant for this listener instance are delivered, and only when the
            // bitmap is non-null with a nonzero allocation. Other responses are dropped silently.
            if(listener === this){
                if(bitmap.allocationByteCount > 0){
                    responseListener.onImageReady(bitmap, module)
                }
            }
        }
    }

    override fun onError(error: String?, listener: HwImageListener) {
    }

}
