package com.fenlario.common.networkimage

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Defines a builder to load images for a specific view.
 *
 */
class HwImageRequestBuilder(
    var data: Any? = null,
    var placeholderResource: Int = -1,
    var errorResource: Int = -1,
    var crossFade: Boolean = false,
    var target: ImageView? = null
) {

    /**
     * Loads the specified image over using cross fade when true.
     */
    fun crossFade(fade: Boolean): HwImageRequestBuilder {
        // Every setter returns this so calls can be chained.
        crossFade = fade
        return this
    }

    /**
     * Set the data to load
     */
    fun data(data: Any?): HwImageRequestBuilder {
        // Null leaves the request without data, since the loader only sets data when it is
        // non-null.
        this.data = data
        return this
    }

    /**
     * Loads the specified drawable resource into the view if the image load fails.
     */
    fun error(@DrawableRes errorResource: Int): HwImageRequestBuilder {
        // The default of -1 means no error drawable; any other value is passed to Coil as a
        // drawable resource.
        this.errorResource = errorResource
        return this
    }

    /**
     * Loads the specified drawable as a placeholder into the view while awaiting the resource to load.
     */
    fun placeHolder(@DrawableRes placeholderResource: Int): HwImageRequestBuilder {
        // The default of -1 means no placeholder is set.
        this.placeholderResource = placeholderResource
        return this
    }

    /**
     * Target into which to load the requested image.
     */
    fun target(target: ImageView?): HwImageRequestBuilder {
        // Null means the request gets a target only if a listener supplies one.
        this.target = target
        return this
    }
}
