/*
 * Contract for starting an image load with an optional result listener.
 */
package com.fenlario.common.networkimage

interface IHwCoilImageLoader {
    fun load(builder: HwImageRequestBuilder, listener: ImageLoadListener? = null)
}
