/*
 * Supplies one page per photo URL to a ViewPager. instantiateItem builds a network image view that
 * shows a placeholder, centered, until a bitmap is set, and then fits the bitmap inside the page.
 * It hands the shared image loader a high-resolution variant of the URL ahead of the listed URL.
 * Each page view is its own key object, added to and removed from the pager's container in
 * instantiateItem and destroyItem. The URL list is kept by reference, not copied.
 */
package com.fenlario.hotels.gallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenlario.common.custom.view.networkimage.HwImageLoader;
import com.fenlario.common.custom.view.networkimage.HwNetworkImageView;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.ImageUtils;
import com.fenlario.hotels.gallery.fragment.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for horizontal Hotel photo gallery.
 *
 */
public class HotelImageGalleryMixedModeAdapter extends PagerAdapter {

    private Context mContext;
    private HwImageLoader mImageLoader;
    private List<String> mHotelPhotoList;
    private IHwOmnitureHelper mTrackingHelper;
    private String mOmnitureAppState;

    public HotelImageGalleryMixedModeAdapter(
            Context context, HwImageLoader imageLoader,
            List<String> photoList, IHwOmnitureHelper trackingHelper, String appState) {
        mContext = context;
        mImageLoader = imageLoader;
        mHotelPhotoList = photoList;
        mTrackingHelper = trackingHelper;
        mOmnitureAppState = appState;
    }

    @Override
    public int getCount() {
        // Page count is the URL list size, so a null list fails here; the list must be set before
        // the adapter is given to a pager.
        return mHotelPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * The scale type set in instantiateItem stays in force until setImageBitmap is called, which
     * then switches the page to FIT_CENTER.
     */
    private static class GalleryImageView extends HwNetworkImageView {
        @Override
        public void setImageBitmap(Bitmap bm) {
            setScaleType(ImageView.ScaleType.FIT_CENTER);
            super.setImageBitmap(bm);
        }

        public GalleryImageView(Context p_context) {
            super(p_context);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup p_container, int p_position) {
        ImageView photoView;

        photoView = new GalleryImageView(mContext);
        photoView.setPadding(0, 0, 0, 0);

        ((GalleryImageView)photoView).setDefaultImageResId(R.drawable.ic_placeholder);
        // CENTER covers whatever is shown before a bitmap arrives; GalleryImageView replaces it
        // with FIT_CENTER when one is set.
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        String photoUrl = mHotelPhotoList.get(p_position);

        // A URL that is not high-resolution yields [highResURL, url] and one that already is
        // yields [url], so two slots always suffice.
        List<String> imageUrls = new ArrayList<>(2);
        if (!ImageUtils.isHighResolutionImageURL(photoUrl)) {
            String highResolutionURL = ImageUtils.getHighResolutionURL(photoUrl);
            imageUrls.add(highResolutionURL);
        }
        imageUrls.add(photoUrl);

        ((GalleryImageView)photoView).setImageURLs(imageUrls, mImageLoader);

        p_container.addView(photoView, 0);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup p_container, int p_position, Object p_object) {
        // The cast holds because every object returned by instantiateItem is the ImageView it
        // created.
        p_container.removeView((ImageView) p_object);
    }
}
