/*
 * Turns an HwImageRequestBuilder into a Coil ImageRequest and enqueues it on one ImageLoader built
 * from the application context. load first copies the data, resource ids, crossfade flag and view
 * target into the request. When a listener is given, it swaps that target for a custom one that
 * writes each drawable into the view and then reports the outcome.
 */
package com.fenlario.common.networkimage

import android.content.Context
import android.graphics.drawable.Drawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

/**
 * Loads network images through Coil.
 */
open class HwCoilImageLoader(private val applicationContext: Context) : IHwCoilImageLoader {
    
    private var VERBOSE_DEBUG = false

    /**
     * Subclasses may override this to supply a differently configured loader, since every request
     * in load is enqueued here.
     */
    protected open val imageLoader: ImageLoader = ImageLoader.Builder(applicationContext).build()

    /**
     * Creates an equivalent loadRequest from a given [HwImageRequestBuilder]
     */
    private fun loadRequestBuilder(builder: HwImageRequestBuilder): ImageRequest.Builder {
        val loadRequest = ImageRequest.Builder(applicationContext)
        builder.data?.apply {
            loadRequest
                .data(this)
        }

        // The builder uses -1 for an unset resource id, so Coil gets an error or placeholder
        // drawable only when one was given.
        if (builder.errorResource != -1) {
            loadRequest.error(builder.errorResource)
        }
        if (builder.placeholderResource != -1) {
            loadRequest.placeholder(builder.placeholderResource)
        }

        loadRequest.crossfade(builder.crossFade)
        builder.target?.let {
            loadRequest.target(it)
        }

        return loadRequest
    }

    override fun load(builder: HwImageRequestBuilder, listener: ImageLoadListener?) {
        val loadRequest = loadRequestBuilder(builder)
        listener?.apply {
            // A request holds one target, so this replaces the ImageView target. The placeholder,
            // error and result drawables are therefore put into the view by hand.
            loadRequest.target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    builder.target?.setImageDrawable(placeholder)
                }

                override fun onError(drawable: Drawable?) {
                    super.onError(drawable)
                    builder.target?.setImageDrawable(drawable)
                    // this@apply is the listener, because a plain this here would be the Target
                    // object.
                    this@apply.onImageLoadError()
                }

                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    builder.target?.setImageDrawable(result)
                    this@apply.onImageLoadSuccess()
                }
            })
        }

        // enqueue runs asynchronously, so load returns before any drawable is set or any listener
        // callback fires.
        imageLoader.enqueue(loadRequest.build())
    }

    companion object {
        const val TAG = "HwCoilImageLoader"
    }
}
