/*
 * Supplies the pages of a PagerAdapter gallery of hotel photos: each page is a network image view
 * that loads one URL from an internal list and opens the full gallery when clicked. The
 * constructor seeds the list with a default photo URL or an empty placeholder as needed, then
 * appends the given URLs through addImages. In parallax mode, instantiated pages are kept in a
 * SparseArray keyed by position so getParallaxImageView can reach them, and destroyItem removes
 * them again. An empty string in the list means that page shows only its default drawable.
 */
package com.fenlario.hotels.confirmation.fragment.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.customview.MixedModeParallaxImageView;
import com.fenlario.common.util.ImageUtils;
import com.fenlario.hotel.confirmation.fragment.R;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmationImageGalleryAdapter extends PagerAdapter {

    private List<String> mHotelPhotoList;
    private FragmentActivity mActivity;
    private IHotelConfirmationNavigator mHotelConfirmationNavigator;
    private HwImageLoader mImageLoader;
    /**
     * Holds the live parallax pages by position; it is created only in parallax mode and stays
     * null otherwise.
     */
    private SparseArray mItemArray;
    /**
     * Chooses, for every page, between inflating a parallax layout and building a plain image
     * view.
     */
    private boolean mHasDefaultParallaxImage;
    private String mHotelPhotoDefaultUrl;
    private int mHotelPhotoDefaultImageResource;

    public HotelConfirmationImageGalleryAdapter(final FragmentActivity activity,
                                                final IHotelConfirmationNavigator hotelConfirmationNavigator,
                                                final HwImageLoader imageLoader, final boolean hasDefaultParallaxImage,
                                                final String hotelPhotoDefaultUrl, final int hotelPhotoDefaultImageResource,
                                                final List<String> hotelPhotoUrls) {
        this.mActivity = activity;
        this.mHotelConfirmationNavigator = hotelConfirmationNavigator;
        this.mImageLoader = imageLoader;
        this.mHasDefaultParallaxImage = hasDefaultParallaxImage;
        this.mHotelPhotoDefaultUrl = hotelPhotoDefaultUrl;
        this.mHotelPhotoDefaultImageResource = hotelPhotoDefaultImageResource;
        this.mHotelPhotoList = new ArrayList<>();
        // Example: with default URL "a" and urls ["a","b"], the list starts as ["a"]. addImages
        // then sees "a" first, clears the list, and ends with ["a","b"] rather than a duplicate
        // default.
        if (mHasDefaultParallaxImage) {
            mItemArray = new SparseArray();
            // add default image
            if (!TextUtils.isEmpty(mHotelPhotoDefaultUrl)) {
                mHotelPhotoList.add(mHotelPhotoDefaultUrl);
            } else if (mHotelPhotoDefaultImageResource != 0) {
                mHotelPhotoList.add(""); // placeholder so that we know we have at least 1 image
            }
        }

        // Add all the other images
        if (!hotelPhotoUrls.isEmpty())
            addImages(hotelPhotoUrls);
        else if (mHotelPhotoList.isEmpty() && mHotelPhotoDefaultImageResource != 0) {
            mHotelPhotoList.add(""); // placeholder so that we know we have at least 1 image
        }
    }

    /**
     * Add new images to the adapter.
     * Clears the current list first if the new images start with the default image.
     */
    public void addImages(List<String> hotelPhotoUrls) {
        // Null or empty input changes nothing and skips the change notification.
        if (hotelPhotoUrls != null && hotelPhotoUrls.size() > 0) {
            if (!TextUtils.isEmpty(mHotelPhotoDefaultUrl) && hotelPhotoUrls.get(0).equalsIgnoreCase(mHotelPhotoDefaultUrl))
                mHotelPhotoList.clear();
            mHotelPhotoList.addAll(hotelPhotoUrls);
            // Signals the pager that the count changed, so it rebuilds its pages.
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mHasDefaultParallaxImage && object instanceof MixedModeParallaxImageView) {
            MixedModeParallaxImageView view = (MixedModeParallaxImageView) object;
            view.setOnClickListener(null);
            container.removeView(view);
            // Dropping the entry makes getParallaxImageView return null for this position until
            // the page is instantiated again.
            mItemArray.remove(position);
        } else if (object instanceof ImageView) {
            ImageView view = (ImageView) object;
            view.setOnClickListener(null);
            container.removeView(view);
        }


    }

    public MixedModeParallaxImageView getParallaxImageView(int position) {
        if (!mHasDefaultParallaxImage)
            throw new IllegalStateException(new RuntimeException("Only supported if PhotoDefaultUrl is valid"));
        // Returns null for a position that isn't currently instantiated.
        return (MixedModeParallaxImageView) mItemArray.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        HwNetworkImageView imageView;
        View view;
        if (mHasDefaultParallaxImage) {
            // The view is inflated with no parent because it is added to the container below, as
            // PagerAdapter expects the adapter to add its own page view.
            view = mActivity.getLayoutInflater().inflate(R.layout.hotel_trip_detail_parallax_image, null, false);
            imageView = (HwNetworkImageView) view.findViewById(R.id.background_image);
            // Zero means no custom resource was given, so the shared retail default drawable is
            // used.
            imageView.setDefaultImageResId(mHotelPhotoDefaultImageResource == 0 ? R.drawable.hotel_retail_default
                    : mHotelPhotoDefaultImageResource);
            mItemArray.put(position, view);
        } else {
            imageView = new HwNetworkImageView(mActivity);
            view = imageView;
            imageView.setDefaultImageResId(R.drawable.hotel_retail_default);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        imageView.setPadding(0, 0, 0, 0);

        // an empty url keeps the default image resource
        String imageUrl = mHotelPhotoList.get(position);
        if (!TextUtils.isEmpty(imageUrl)) {
            // A URL that isn't high-resolution gets its high-resolution form listed first and
            // itself second; a URL that is already high-resolution is listed alone.
            List<String> imageUrlList = new ArrayList<>(2);
            if (!ImageUtils.isHighResolutionImageURL(imageUrl))
                imageUrlList.add(ImageUtils.getHighResolutionURL(imageUrl));
            imageUrlList.add(imageUrl);
            imageView.setImageURLs(imageUrlList, mImageLoader);
        }

        // The listener captures this page's position and passes the adapter's own list, not a
        // copy.
        view.setOnClickListener(v -> {
            if (mHotelConfirmationNavigator.shouldAllowClickEvent())
                mHotelConfirmationNavigator.onSelectHotelGallery(mHotelPhotoList, position);
        });

        (container).addView(view, 0);
        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return mHotelPhotoList.size();
    }

    /**
     * Returns the internal list itself, so changes made through it bypass notifyDataSetChanged.
     */
    public List<String> getList() {
        return this.mHotelPhotoList;
    }

}
