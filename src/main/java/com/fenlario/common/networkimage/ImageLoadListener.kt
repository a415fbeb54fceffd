/*
 * Callbacks that tell a caller whether an image load failed or succeeded.
 */
package com.fenlario.common.networkimage

interface ImageLoadListener {
    fun onImageLoadError()
    fun onImageLoadSuccess()
}
