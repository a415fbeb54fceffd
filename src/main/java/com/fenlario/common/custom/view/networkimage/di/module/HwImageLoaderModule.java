/*
 * Builds the image loader and the Volley request queue it uses. The disk cache is fixed at 40 MB
 * and the memory cache is sized from the heap limit. The generated factories pass the queue
 * method's result in as the loader method's second argument.
 */
package com.fenlario.common.custom.view.networkimage.di.module;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.custom.view.networkimage.DiskLruImageCache;
import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.di.scopes.AppScope;

public class HwImageLoaderModule {

    private static final int IMAGE_DISK_CACHE_SIZE = 1024 * 1024 * 40; // 40mb
    private static final int IMAGE_MEMORY_CACHE_SIZE = 1024 * 1024 * 2; // 2mb minimum

    @AppScope
    static IHwImageLoader provideImageLoader(Application application, RequestQueue requestQueue) {
        // Use 1/16th of the available memory for this memory cache.
        int cacheSize = (int)Runtime.getRuntime().maxMemory() / 16;

        // For example, a 256 MB heap gives 16 MB, while a 24 MB heap gives 1.5 MB, which this
        // floor raises to 2 MB.
        if (cacheSize < IMAGE_MEMORY_CACHE_SIZE) {
            cacheSize = IMAGE_MEMORY_CACHE_SIZE;
        }

        DiskLruImageCache lruCache = new DiskLruImageCache(
                application, IMAGE_DISK_CACHE_SIZE, cacheSize);

        return new HwImageLoader(requestQueue, lruCache);
    }

    @AppScope
    static RequestQueue provideRequestQueue(Application application) {
        return Volley.newRequestQueue(application);
    }
}
