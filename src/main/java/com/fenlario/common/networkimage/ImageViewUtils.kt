/*
 * Extension functions that load a URL or a drawable resource into an ImageView. Each fills an
 * HwImageRequestBuilder with this view as target and hands it to the given loader. Both apply the
 * same placeholder and error rules.
 */
package com.fenlario.common.networkimage

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads a URL into this view (none: the placeholder) and gives the listener, if any, to the loader.
 */
fun ImageView.loadImage(
    imageLoader: IHwCoilImageLoader,
    url: String?,
    crossFade: Boolean = false,
    @DrawableRes defaultImage: Int? = null,
    @DrawableRes errorImage: Int? = null,
    loadListener: ImageLoadListener? = null
) {
    val builder = HwImageRequestBuilder()
        .let {
            if (defaultImage != null) {
                it.placeHolder(defaultImage)
            }

            // The error image falls back to the placeholder, so errorImage null and defaultImage 5
            // set both to 5. When both are null, the builder keeps its -1 defaults.
            if (errorImage != null) {
                it.error(errorImage)
            } else if (defaultImage != null) {
                it.error(defaultImage)
            }

            it
        }
        .crossFade(crossFade)
        .target(this)
        .data(url)
    imageLoader.load(builder, loadListener)
}

fun ImageView.loadImage(
    imageLoader: IHwCoilImageLoader,
    @DrawableRes drawableResource: Int,
    crossFade: Boolean = false,
    @DrawableRes defaultImage: Int? = null,
    @DrawableRes errorImage: Int? = null
) {
    val builder = HwImageRequestBuilder()
        .let {
            if (defaultImage != null) {
                it.placeHolder(defaultImage)
            }

            if (errorImage != null) {
                it.error(errorImage)
            } else if (defaultImage != null) {
                it.error(defaultImage)
            }

            it
        }
        .crossFade(crossFade)
        .target(this)
        .data(drawableResource)
    // No listener is passed, so the loader keeps the ImageView itself as the Coil target.
    imageLoader.load(builder)
}
