/*
 * Shows hotel deals in a RecyclerView, with each row holding two image views that both load the
 * deal's first city image. updateData swaps in the list and forces a full refresh.
 * onCreateViewHolder inflates a single row layout, and onBindViewHolder fills it, falling back to
 * a bundled drawable when no usable image URL exists. The list starts null, which counts as zero
 * rows.
 */
package com.fenlario.debug.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.common.networkimage.IHwCoilImageLoader;
import com.fenlario.common.networkimage.ImageViewUtilsKt;
import com.fenlario.debug.activity.R;
import com.fenlario.repository.HwPropertyDeal;

import java.util.List;

public class HotelDealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "com.fenlario.debug.adapter.HotelDealAdapter";
    private IHwCoilImageLoader mImageLoader;
    private List<HwPropertyDeal> mList;

    public HotelDealAdapter(IHwCoilImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mList != null) {
            // Guards against a position past the end, such as position 3 with a list of size 3,
            // and leaves that row unbound.
            if ( !( position < mList.size() ) ) {
                return;
            }

            HwPropertyDeal propertyDeal = mList.get(position);
            if (propertyDeal != null) {
                // The cast holds because onCreateViewHolder only ever returns a
                // DealImageViewHolder.
                DealImageViewHolder dealImageHolder = (DealImageViewHolder) holder;
                ImageView dealImage = dealImageHolder.dealImage;
                ImageView dealImageWithCoroutine = dealImageHolder.dealImageWithCoroutine;
                // Takes the URL of the first city image only. A null list, an empty list or a null
                // first entry each yield null.
                String imageUrlStr = ( propertyDeal.getCityImageUrls() != null && propertyDeal.getCityImageUrls().size() > 0 && propertyDeal.getCityImageUrls().get(0) != null ) ? (propertyDeal.getCityImageUrls().get(0)).getImageUrl() : null;

                // An empty string is treated like null, so both views get the placeholder drawable
                // instead.
                if (imageUrlStr != null && (imageUrlStr.isEmpty() == false)) {
                    ImageViewUtilsKt.loadImage(dealImage, mImageLoader, imageUrlStr, false, R.drawable.hotel_opaque_40, null, null);
                    ImageViewUtilsKt.loadImage(dealImageWithCoroutine, mImageLoader, imageUrlStr, false, R.drawable.hotel_opaque_40, null, null);
                } else {
                    ImageViewUtilsKt.loadImage(dealImage, mImageLoader, R.drawable.hotel_opaque_40, false, R.drawable.hotel_opaque_40, null);
                    ImageViewUtilsKt.loadImage(dealImageWithCoroutine, mImageLoader, R.drawable.hotel_opaque_40, false, R.drawable.hotel_opaque_40, null);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_deal_item, parent, false);
        return new DealImageViewHolder(view);
    }

    /**
     * Stores the caller's list reference itself, and passing null empties the adapter.
     */
    public void updateData(List<HwPropertyDeal> list) {
        mList = list;
        notifyDataSetChanged();
    }

    private static class DealImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView dealImage;
        final ImageView dealImageWithCoroutine;

        private DealImageViewHolder(View itemView) {
            super(itemView);
            dealImage = itemView.findViewById(R.id.dealImage);
            dealImageWithCoroutine = itemView.findViewById(R.id.dealImageWithCoroutine);
        }
    }
}
