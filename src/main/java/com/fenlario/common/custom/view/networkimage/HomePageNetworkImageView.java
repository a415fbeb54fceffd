package com.fenlario.common.custom.view.networkimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.fenlario.common.util.ImageUtils;

/**
 * Handles fetching an image from a URL as well as the life-cycle of the associated request.
 */
public class HomePageNetworkImageView extends AppCompatImageView {

    // The http response code corresponding to a redirected image.
    public static final int STATUS_CODE_MULTIPLE_CHOICES = 300;

    // The URL of the network image to load
    private String mUrl;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    private int mLoadingImageId;

    /**
     * Resource ID of the image to be used in case of an error
     */
    private int mErrorImageId;

    /**
     * Local copy of the ImageLoader.
     */
    private ImageLoader mImageLoader;

    /**
     * Current ImageContainer. (either in-flight or finished)
     */
    private ImageLoader.ImageContainer mImageContainer;

    /**
     * Scale type; default is to center crop image
     */
    private ScaleType mScaleType = ScaleType.CENTER_CROP;

    /**
     * While true, drawing is skipped, measuring keeps the saved size, and layout does not load
     * images.
     */
    private boolean mLocked;

    private int mSavedWidth;

    private int mSavedHeight;

    /**
     * This holds the lock state before the last lockBitmap call; onDraw uses it to reload once
     * when a bitmap was recycled while locked.
     */
    private boolean mWasLocked;

    private View mBackgroundView;

    private View mTransparentLayer;

    public HomePageNetworkImageView(final Context context) {
        this(context, null);

        //disable caching .. default value is false
        setWillNotCacheDrawing(true);
    }

    public HomePageNetworkImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);

        //disable caching .. default value is false
        setWillNotCacheDrawing(true);
    }

    public HomePageNetworkImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        //disable caching .. default value is false
        setWillNotCacheDrawing(true);
    }

    public void setImageUrl(final String url, final ImageLoader imageLoader) {
        //hide transparent view;
        if(mTransparentLayer != null) {
            mTransparentLayer.setVisibility(View.INVISIBLE);
        }

        setImageUrl(url, imageLoader, false);
    }

    public void cancelRequest() {
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
        }
    }

    /**
     * Locks the view at its current measured size and stops drawing while locked.
     */
    public void lockBitmap(final boolean lock) {
        // Sizes are saved on every call, unlocking included; only onMeasure uses them, and only
        // while locked.
        mWasLocked = mLocked;
        mLocked = lock;

        // save width and height so the size is kept while locked
        mSavedWidth = this.getMeasuredWidth();
        mSavedHeight = this.getMeasuredHeight();

        // postInvalidate may be called from any thread.
        postInvalidate();
    }

    /**
     * Sets the URL of the image that should be loaded into this view and starts loading it.
     * When reloadFlag is true, the image is requested again even if the URL is unchanged.
     */
    public void setImageUrl(final String url, final ImageLoader imageLoader, final boolean reloadFlag) {
        mUrl = url;
        mImageLoader = imageLoader;
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(reloadFlag);
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     *
     * @param force True to reload the image even if the same URL is already loaded.
     */
    private void loadImageIfNecessary(final boolean force) {
        final int width = getWidth();
        final int height = getHeight();

        // if the view's bounds aren't known yet, hold off on loading the image.
        if (width == 0 && height == 0) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests.
        if (TextUtils.isEmpty(mUrl)) {
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            return;
        }

        // If we've zoomed, or something else forced a re-draw of the view, force a reload!
        if( mImageContainer != null && mImageContainer.getRequestUrl() != null ) {
            if( !force && mImageContainer.getRequestUrl().equals(mUrl) ) {
                return;
            }
            mImageContainer.cancelRequest();
            setImageBitmap(null);
        }

        if (mLoadingImageId != 0) {
            if(mTransparentLayer != null) {
                mTransparentLayer.setVisibility(View.INVISIBLE);
            }
            // The placeholder is centered; the configured scale type is restored when a bitmap
            // arrives.
            setScaleType(ScaleType.CENTER);
            setImageResource(mLoadingImageId);
            Drawable drawable = getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
                // Animated placeholders loop until setImageBitmap stops them.
                frameAnimation.setOneShot(false);
                frameAnimation.start();
            }
        }

        // The pre-existing content of this view didn't match the current URL. Load the new image
        // from the network.
        final ImageLoader.ImageContainer newContainer = mImageLoader.get(mUrl, getImageListener(this, mErrorImageId));

        // update the ImageContainer to be the new bitmap container.
        mImageContainer = newContainer;
    }

    /**
     * Inside the listener, mImageContainer and mImageLoader belong to the view that created the
     * listener, not to networkImageView. Both are the same view when a view passes itself, as
     * loadImageIfNecessary does.
     */
    public ImageLoader.ImageListener getImageListener(final HomePageNetworkImageView networkImageView, final int errorImageId) {

        return new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(final VolleyError error) {
                // check if it was a redirect
                if (error != null) {
                    final NetworkResponse networkResponse = error.networkResponse;
                    // Dividing by 100 matches any 3xx status, such as 301 or 302.
                    if (networkResponse != null && networkResponse.statusCode / 100 == 3) {

                        // Compare the last path segment of the current URL with the redirect URL.
                        // Now call the ImageLoader to reload the downloaded image.
                        final String currPathSegment = Uri.parse(networkImageView.mUrl).getLastPathSegment();

                        final String redirectURL = error.networkResponse.headers.get("Location");
                        if (redirectURL != null && !redirectURL.isEmpty()) {
                            // The redirect is followed only when its last path segment equals the
                            // current one, for example /a/123_z.jpg to /b/123_z.jpg.
                            final String redirectedPathSegment = Uri.parse(redirectURL).getLastPathSegment();
                            // verify we are only dealing with redirected image url
                            if (currPathSegment != null && currPathSegment.equals(redirectedPathSegment)) {
                                networkImageView.mUrl = redirectURL;
                                mImageContainer = mImageLoader.get(networkImageView.mUrl,
                                        getImageListener(networkImageView, networkImageView.mErrorImageId));
                            }
                            // Any 3xx with a non-empty Location ends here, whether or not it was
                            // followed, and the error image is not shown.
                            return;
                        }
                    }
                }

                // A failed high-resolution URL is retried with _z replaced by _b, so photo_z.jpg
                // becomes photo_b.jpg.
                if (ImageUtils.isHighResolutionImageURL(networkImageView.mUrl)) {
                    networkImageView.mUrl = networkImageView.mUrl.replaceAll("_z.jpg", "_b.jpg")
                            .replaceAll("_z.jpeg", "_b.jpeg");
                    mImageContainer = mImageLoader.get(networkImageView.mUrl,
                            getImageListener(networkImageView, networkImageView.mErrorImageId));
                } else {

                    networkImageView.setImageBitmap(null);
                    if (errorImageId != 0) {
                        networkImageView.setImageResource(errorImageId);
                    } else {
                        // With no error image, setImageResource(0) clears the drawable.
                        networkImageView.setImageResource(0);
                    }
                }
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    // This replaces the CENTER scale type that the placeholder used.
                    networkImageView.setScaleType(mScaleType);
                    final Bitmap responseBitmap = response.getBitmap();
                    networkImageView.setImageBitmap(responseBitmap);
                } else if (!isImmediate) {
                    networkImageView.setImageBitmap(null);
                    if (errorImageId != 0) {
                        networkImageView.setImageResource(errorImageId);
                    }
                }
            }
        };
    }

    public String getImageUrl() {
        return mUrl;
    }

    public int getErrorImageResId() {
        return mErrorImageId;
    }

    /**
     * Pass in transparent layer which should be made visible after setting the image
     *
     */
    public void setTransparentLayer(View transparentLayer) {
        this.mTransparentLayer = transparentLayer;
    }

    public void setBackgroundView( View backgroundView ) {
        mBackgroundView = backgroundView;
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setLoadingImageResId(final int loadingImageResId) {
        mLoadingImageId = loadingImageResId;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(final int errorImageResId) {
        mErrorImageId = errorImageResId;
    }

    public void setImageScaleType(final ScaleType scaleType) {
        // A null scale type is ignored and the previous one kept.
        if (scaleType != null) {
            mScaleType = scaleType;
        }
    }

    /**
     * Skips drawing while locked or when the current bitmap is missing or recycled;
     * in the latter case the URL is reloaded once after the view was locked.
     */
    @Override
    protected void onDraw(final Canvas canvas) {

        if (mLocked) {
            return;
        }

        final Drawable currentDrawable = getDrawable();
        // recover accidentally recycled bitmaps
        if (currentDrawable != null && BitmapDrawable.class.isAssignableFrom(currentDrawable.getClass())) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) currentDrawable;
            if (bmpDrawable.getBitmap() == null || bmpDrawable.getBitmap().isRecycled()) {
                // The reload happens only if the view had been locked. Clearing the flag limits it
                // to one reload, since draws during the reload can land here again.
                if (mWasLocked) {
                    reloadUrl();
                    // Set to false to prevent looping
                    mWasLocked = false;
                }
                return;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        if (mLocked) {
            // While locked, the view keeps its saved size exactly, whatever the parent asks.
            width = MeasureSpec.makeMeasureSpec(mSavedWidth, MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(mSavedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and drop the reference
            // now that it is no longer needed.
            mImageContainer.cancelRequest();
            // Clearing the container lets onLayout load the URL again after the view is
            // reattached.
            setImageBitmap(null);
            mImageContainer = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right,
                            final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mLocked) {
            loadImageIfNecessary(false);
        }
    }

    /**
     * Converts bitmap config if needed and sets drawable
     */
    @Override
    public void setImageBitmap(final Bitmap bitmap) {

        // stop a running loading animation before the new image is set
        final Drawable currentDrawable = getDrawable();
        // A looping placeholder animation would otherwise keep running behind the new bitmap.
        if (currentDrawable instanceof AnimationDrawable) {
            AnimationDrawable frameAnimation = (AnimationDrawable) currentDrawable;
            frameAnimation.stop();
        }

        Bitmap mBitmap = convertBitmapConfigIfNecessary(bitmap);

        super.setImageBitmap(mBitmap);

        if( mBitmap != null ) {

            setScaleType(mScaleType);

            final int animDuration = 500;
            final int bkgdAnimDuration = 750;
            // set initial alpha and fade the image in
            setAlpha(0f);
            // The image fades in from fully transparent over 500 ms.
            animate().alpha(1f).withLayer().setDuration(animDuration).start();
            if (mBackgroundView != null) {
                if (mBackgroundView.getVisibility() == View.VISIBLE) {
                    final View backgroundView = mBackgroundView;
                    backgroundView.setAlpha(1.0f);
                    backgroundView.animate().alpha(0f).withLayer().setDuration(bkgdAnimDuration)
                            .withEndAction(() -> backgroundView.setVisibility(View.GONE)).start();
                }
            }
        }

        // The layer is shown even when the bitmap is null.
        if(mTransparentLayer != null) {
            mTransparentLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Converts the bitmap to the config used by ImageUtils where needed.
     * If the resulting bitmap has alpha, the background color is set to white.
     *
     * @param bitmap passed config for checking
     * @return converted bitmap based on app needs
     */
    private Bitmap convertBitmapConfigIfNecessary(final Bitmap bitmap) {
        if(bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // config is rgb_565
        if (bitmap.getConfig() != null && bitmap.getConfig().equals(Bitmap.Config.RGB_565)) {
            if (bitmap.getConfig().equals(ImageUtils.getBitmapConfig())) {
                return bitmap;
            }

            // we create a new image with the config found in ImageUtils
            final Bitmap newBitmap = bitmap.copy(ImageUtils.getBitmapConfig(), true);
            if(newBitmap.hasAlpha()) {
                // Transparent pixels then show the white background instead of what lies behind
                // the view.
                setBackgroundColor(Color.WHITE);
            }
            return newBitmap;
        } else if( bitmap.hasAlpha() ) {
            setBackgroundColor(Color.WHITE);
            //return image with alpha
            return bitmap;
        } else {
            if(ImageUtils.getBitmapConfig().equals(Bitmap.Config.RGB_565)) {
                return bitmap.copy(Bitmap.Config.RGB_565, true);
            }
            //keep image as it is
            return bitmap;
        }
    }

    /**
     * Reloads the current URL, forcing a new request
     */
    private void reloadUrl() {
        // Passing true makes loadImageIfNecessary request again even though the URL is unchanged.
        setImageUrl(mUrl, mImageLoader, true);
    }
}
