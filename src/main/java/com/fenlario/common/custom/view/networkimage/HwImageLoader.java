package com.fenlario.common.custom.view.networkimage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.fenlario.common.api.IHwImageLoader;

/**
 * HwImageLoader: Custom subclass of ImageLoader backed by a disk cache.
 * <p/>
 */
public class HwImageLoader extends ImageLoader implements IHwImageLoader {

    RequestQueue mRequestQueue;
    DiskLruImageCache mDiskLruImageCache;

    public HwImageLoader(RequestQueue queue, DiskLruImageCache d) {
        super(queue, d);
        mRequestQueue = queue;
        mDiskLruImageCache = d;
    }

    /**
     * Requests the image and stores the resulting container in the given listener.
     */
    public HwImageListener updateImageContainer(String imageURL, HwImageListener hwImageListener) {

        // The container goes back to the listener, so its cancelRequest targets this request.
        ImageContainer newContainer = get(imageURL, hwImageListener.getDefaultListener());
        hwImageListener.updateContainer(newContainer);
        return hwImageListener;
    }

    @Override
    public void start() {
        // Start and stop act on the whole queue passed in, not only on this loader's requests.
        mRequestQueue.start();
    }

    @Override
    public void stop() {
        mRequestQueue.stop();
    }
}
