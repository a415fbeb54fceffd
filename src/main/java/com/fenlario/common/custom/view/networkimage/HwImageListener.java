package com.fenlario.common.custom.view.networkimage;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * HwImageListener: base class for receiving image load callbacks from Volley.
 * Subclasses implement {@link #onBitmapResponse} and {@link #onError}; the inner
 * HwDefaultImageListener forwards Volley's callbacks to them.
 * <p/>
 */
public abstract class HwImageListener {

    private ImageLoader.ImageContainer mImageContainer;
    private HwDefaultImageListener mDefaultListener;

    public HwImageListener() {
        mDefaultListener = new HwDefaultImageListener();
    }

    public ImageLoader.ImageListener getDefaultListener() {
        return mDefaultListener;
    }

    /**
     * Inner (non-static) class, so Volley's callbacks reach the enclosing listener and its
     * container.
     */
    public class HwDefaultImageListener implements ImageLoader.ImageListener {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Stays null unless the error has a 3xx status and a Location header; in every other
            // case onError receives null.
            String redirectUrl = null;
            //In case of a 3xx response pass on the Location header to indicate service redirection.
            if (volleyError != null && volleyError.networkResponse != null) {
                int statusCode = volleyError.networkResponse.statusCode;

                // Integer division groups the status: 302 / 100 = 3, so every code from 300 to 399
                // counts as a redirect.
                int statusCodeGroup = statusCode / 100;

                if (statusCodeGroup == 3) {
                    redirectUrl = volleyError.networkResponse.headers.get("Location");
                }
            }
            //Notify client.
            onError(redirectUrl, HwImageListener.this);
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {

            // Stored even when the bitmap is null, so cancelRequest can still reach a request that
            // is in flight.
            mImageContainer = imageContainer;

            if (imageContainer.getBitmap() != null) {
                onBitmapResponse(imageContainer.getBitmap(), HwImageListener.this);
            }
        }
    }

    //  Abstract methods

    public abstract void onBitmapResponse(Bitmap bitmap, HwImageListener listener);

    public abstract void onError(String redirectUrl, HwImageListener listener);


    public void updateContainer(ImageLoader.ImageContainer newContainer) {
        mImageContainer = newContainer;
    }

    public void getImage(HwImageLoader imageLoader, String url) {
        // Replaces the held container without cancelling the previous request.
        mImageContainer = imageLoader.get(url, mDefaultListener);
    }

    public void cancelRequest() {

        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
        }
    }
}
