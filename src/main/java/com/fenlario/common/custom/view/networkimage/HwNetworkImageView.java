package com.fenlario.common.custom.view.networkimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * HwNetworkImageView: Custom subclass of NetworkImageView with support for a default image,
 * an error image, fallback URLs and redirect handling.
 * <p/>
 */
public class HwNetworkImageView extends NetworkImageView {

    // Lowest HTTP status code of the redirection class.
    public static final int STATUS_CODE_MULTIPLE_CHOICES = 300;

    private Drawable mDefaultDrawable;
    private String mUrl;
    private String mRetryUrl;
    private List<String> mImageURLs;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    private int mDefaultImageId;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    private int mErrorImageId;

    private boolean mUrlReady = false;

    /**
     * Local copy of the ImageLoader.
     */
    private ImageLoader mImageLoader;

    /**
     * Current ImageContainer. (either in-flight or finished)
     */
    private ImageLoader.ImageContainer mImageContainer;


    public HwNetworkImageView(Context context) {
        super(context);
    }

    public HwNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDefaultDrawable(Drawable drawable) {
        this.mDefaultDrawable = drawable;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    /**
     * Sets the default image for the NetworkImageView.
     *
     * @param id resource id of the drawable to be used
     */
    @Override
    public void setDefaultImageResId(int id) {
        super.setDefaultImageResId(id);
        mDefaultImageId = id;
    }

    /**
     * @param id resource id of the drawable to be set for the ImageView when loading fails
     */
    @Override
    public void setErrorImageResId(int id) {
        super.setErrorImageResId(id);
        mErrorImageId = id;
    }

    /**
     * @return URL of imageURL if the image was loaded successfully, null otherwise
     */
    public String getImageUrlIfValid() {
        // True only after a bitmap for the current mUrl arrives. After a redirect or fallback,
        // mUrl can differ from the URL originally set.
        return (mUrlReady) ? mUrl : null;
    }

    /**
     * Sets the list of URLs to load. The first one is the primary URL; the others are attempted in order if a GET fails.
     *
     * @param urls the list of URLs to attempt
     */
    public void setImageURLs(final List<String> urls, final HwImageLoader imageLoader) {
        // The list is kept, not copied. A 3xx redirect replaces an entry in place, so the list
        // must support remove and add.
        mImageURLs = urls;

        // Extracting the primary URL from the list of URLs
        String primaryURL = (mImageURLs == null || mImageURLs.isEmpty()) ? null : mImageURLs.get(0);

        // Reset before reloading, so the new URL gets its own single retry and reports not ready
        // until it loads.
        mUrlReady = false;
        mUrl = primaryURL;
        mImageLoader = imageLoader;
        mRetryUrl = null;

        reloadImageIfNecessary();
    }

    /**
     * Sets the URL of the image that should be loaded into this view. The URL becomes
     * the only entry of the URL list.
     *
     * @param url         The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(final String url, final HwImageLoader imageLoader) {
        mUrlReady = false;
        mUrl = url;
        mRetryUrl = null;

        if (mUrl != null) {
            // A fresh mutable list, so the redirect handler can replace the entry.
            mImageURLs = new ArrayList<>();
            mImageURLs.add(mUrl);
        } else {
            mImageURLs = null;
        }

        mImageLoader = imageLoader;

        reloadImageIfNecessary();
    }

    /**
     * Cancels any pending request and releases the images held by this view.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            mImageContainer = null;
        }
        // After detach the default drawable is gone until setDefaultDrawable is called again.
        mDefaultDrawable = null;
        super.onDetachedFromWindow();

    }

    /**
     * If the bitmap of the current drawable has been recycled, do not draw it;
     * reload the image instead when a URL is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && BitmapDrawable.class.isAssignableFrom(drawable.getClass())) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // Drawing a recycled bitmap throws, so this frame is skipped.
            if (bitmapDrawable.getBitmap() != null && bitmapDrawable.getBitmap().isRecycled()) {
                if (!TextUtils.isEmpty(mUrl)) {
                    reloadImageIfNecessary();
                }
                return;
            }
        }
        super.onDraw(canvas);
    }


    /**
     * Loads the image for the view if it isn't already loaded.
     */
    private void reloadImageIfNecessary() {
        int width = getWidth();
        int height = getHeight();

        // if the view's bounds aren't known yet, hold off on loading the
        // image.
        if (width == 0 && height == 0) {
            // Loading waits only when both sides are 0. onLayout calls this again once the view
            // has a size.
            return;
        }

        // if the current request already holds the bitmap for this URL, show it.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            // This match is case-sensitive, while onResponse compares URLs ignoring case.
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                if (mImageContainer.getBitmap() == null) {
                    // the request for this URL is still in flight.
                    return;
                }
                if (!mImageContainer.getBitmap().isRecycled()) {
                    setImageBitmap(mImageContainer.getBitmap());
                    return;
                }
            }
            // otherwise cancel the old request and show the default drawable.
            mImageContainer.cancelRequest();
            // mDefaultDrawable may be null, which clears the view.
            setImageDrawable(mDefaultDrawable);
        }

        // The pre-existing content of this view didn't match the current URL
        // Load the new image from the network
        requestImage();
    }

    private void requestImage() {
        // if there was no old request in this view or a previous request had a different URL.

        try {
            if (mImageLoader != null && mUrl != null) {

                int imageIndex;

                if (mImageURLs != null && mImageURLs.size() > 0) {
                    // Index of the URL to try after a failure. With [a, b, c] and mUrl b this
                    // gives 2, so a failure moves to c. A URL not in the list gives -1 + 1 = 0, so
                    // a failure starts from a.
                    imageIndex = mImageURLs.indexOf(mUrl) + 1;
                } else {
                    // With no list, 1 is past the end, so a failure goes straight to the single
                    // retry.
                    imageIndex = 1;
                }
                mImageContainer = mImageLoader.get(mUrl, getImageListener(mDefaultImageId, mErrorImageId, imageIndex));
            }
        } catch (Exception e) {
            // ImageLoader.get throws when not called on the main thread. Any exception is only
            // printed, and no listener fires.
            e.printStackTrace();
        }
    }

    /**
     * Creates a listener that follows 3xx redirects, walks the fallback URL list and
     * retries the current URL once before showing the error or default image.
     *
     * @param defaultImageId resource id of the default image
     * @param errorImageId   resource id of the error image
     * @param imageIndex     index of the next URL in the list to try
     * @return ImageListener
     */
    private ImageLoader.ImageListener getImageListener(final int defaultImageId, final int errorImageId, final int imageIndex) {

        return new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                boolean redirectToDefault = true;

                int currentImageIndex = imageIndex;

                // Handling case error response is a 3xx redirect if mImageURLs and mUrl are not null
                if (error != null && error.networkResponse != null) {
                    int statusCode = error.networkResponse.statusCode;

                    int statusCodeGroup = statusCode / 100;

                    if (statusCodeGroup == 3) {
                        String redirectUrl = error.networkResponse.headers.get("Location");

                        // A redirect is followed only with a non-empty Location and a non-empty
                        // list that contains mUrl.
                        if (HwNetworkImageView.this.mUrl != null && HwNetworkImageView.this.mImageURLs != null && HwNetworkImageView.this.mImageURLs.size() > 0 && redirectUrl != null && !redirectUrl.isEmpty()) {
                            //Parsing the redirectUrl and mUrl for the last segment after "/".
                            String recievedUrl = Uri.parse(redirectUrl).getLastPathSegment();
                            // Matched by last path segment: a request for .../img/123 redirected
                            // to .../cdn/123 is followed, while a different final segment counts
                            // as stale.
                            String currentUrl = Uri.parse(HwNetworkImageView.this.mUrl).getLastPathSegment();

                            //Checking if mUrl has got the file id as the last path segment.
                            if (currentUrl != null && currentUrl.equals(recievedUrl) && HwNetworkImageView.this.mImageURLs.indexOf(HwNetworkImageView.this.mUrl) >= 0) {

                                int mUrlImageIndex = HwNetworkImageView.this.mImageURLs.indexOf(HwNetworkImageView.this.mUrl);
                                //UrlIndex is valid.
                                //Update the image url list and make a get request for the new URL.
                                HwNetworkImageView.this.mImageURLs.remove(mUrlImageIndex);
                                // Replaced at the same position, so the later fallbacks keep their
                                // indexes and the next index is mUrlImageIndex + 1.
                                HwNetworkImageView.this.mImageURLs.add(mUrlImageIndex, redirectUrl);
                                HwNetworkImageView.this.mUrl = redirectUrl;
                                HwNetworkImageView.this.mImageContainer = mImageLoader.get(redirectUrl, getImageListener(mDefaultImageId, mErrorImageId, mUrlImageIndex + 1));
                                redirectToDefault = false;

                            } else {
                                //Old/Invalid redirect url.
                                // A stale redirect moves on to the next URL of the fallback walk.
                                redirectToDefault = true;
                            }
                        }
                    }
                }

                // Go through the list of URLs, then retry the current URL, then show the fallback image.
                if (redirectToDefault) {
                    // Once the index passes the end of the list, the current URL is retried once,
                    // and then the error path runs.
                    if (mImageURLs != null && currentImageIndex < mImageURLs.size()) {
                        // Set the mUrl of this ImageView to the appropriate fallback URL
                        String fallbackUrl = mImageURLs.get(currentImageIndex);
                        mUrl = fallbackUrl;

                        // Start the next request for the next image URL in the list
                        mImageContainer = mImageLoader.get(fallbackUrl, getImageListener(mDefaultImageId, mErrorImageId, currentImageIndex + 1));

                    } else if (mUrl != null && (HwNetworkImageView.this.mRetryUrl == null || !mRetryUrl.equals(HwNetworkImageView.this.mUrl))) {
                        //Retry the current URL once.
                        HwNetworkImageView.this.mRetryUrl = HwNetworkImageView.this.mUrl;
                        // mRetryUrl records which URL was retried, so a second failure for the
                        // same URL reaches the error image.
                        // posted: a request for the same URL made while its answer is delivered would join that delivery
                        post(HwNetworkImageView.this::requestImage);
                    } else {
                        // If none of the URLs worked, show the error, default drawable or default image
                        HwNetworkImageView.this.mRetryUrl = null;
                        mUrlReady = false;

                        // Precedence: error image, then default drawable, then default image. A
                        // resource id of 0 means unset.
                        if (errorImageId != 0) {
                            setImageResource(errorImageId);
                        } else if (mDefaultDrawable != null) {
                            setImageDrawable(mDefaultDrawable);
                        } else if (defaultImageId != 0) {
                            setImageResource(defaultImageId);
                        }
                    }
                }
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                String requestUrl = response.getRequestUrl();

                // A response for a URL that has since been replaced by a redirect or fallback is
                // stale and is not shown.
                if (requestUrl.equalsIgnoreCase(HwNetworkImageView.this.mUrl)) {
                    // The current request has a URL equal to the one URL we are trying to resolve
                    if (response.getBitmap() != null) {
                        // The URL was successfully resolved and the bitmap was retrieved
                        HwNetworkImageView.this.mRetryUrl = null;
                        mUrlReady = true;
                        setImageBitmap(response.getBitmap());

                    } else if (!isImmediate && ((HwNetworkImageView.this.mRetryUrl == null || !HwNetworkImageView.this.mRetryUrl.equals(HwNetworkImageView.this.mUrl)))) {
                        //Bitmap was not retrieved in a successful request, try again
                        HwNetworkImageView.this.mRetryUrl = HwNetworkImageView.this.mUrl;
                        // posted: a request for the same URL made while its answer is delivered would join that delivery
                        post(HwNetworkImageView.this::requestImage);

                    } else if (isImmediate) {
                        // The request is still loading, show the placeholder.
                        if (mDefaultDrawable != null) {
                            setImageDrawable(mDefaultDrawable);
                        } else if (defaultImageId != 0) {
                            setImageResource(defaultImageId);
                        }

                    } else {
                        //Bitmap was not retrieved, give up
                        if (!isImmediate) {
                            mUrlReady = false;
                        }
                        mUrlReady = false;

                        if (errorImageId != 0) {
                            setImageResource(errorImageId);
                        } else if (mDefaultDrawable != null) {
                            setImageDrawable(mDefaultDrawable);
                        } else if (defaultImageId != 0) {
                            setImageResource(defaultImageId);
                        }
                    }

                } else {
                    // The response is for a different URL; request the current one.
                    HwNetworkImageView.this.mRetryUrl = null;
                    // The stale response starts a fresh request for the current mUrl with the
                    // retry allowance restored.
                    requestImage();
                }
            }
        };

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The first point where the view's size is known, so the deferred load starts here.
        reloadImageIfNecessary();

        // There is no URL to load, show the default drawable or default image.
        if (TextUtils.isEmpty(mUrl) && (mDefaultImageId != 0 || mDefaultDrawable != null)) {
            mUrlReady = false;
            if (mDefaultDrawable != null) {
                setImageDrawable(mDefaultDrawable);
            } else {
                setImageResource(mDefaultImageId);
            }
        }
    }
}
