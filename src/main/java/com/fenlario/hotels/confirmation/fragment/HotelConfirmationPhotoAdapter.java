/*
 * Pages through the booked hotel's photos in a ViewPager, creating one network image view per page
 * that loads through Volley's ImageLoader. The photo list is read once in the constructor from the
 * purchase data, so getCount and instantiateItem index the same list. The clickable flag does two
 * jobs: it makes loaded images crop to fill instead of fitting whole, and it makes a tap record a
 * tracking variable and open HotelConfirmationPhotosFragment at the tapped photo's index.
 */
package com.fenlario.hotels.confirmation.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.hotels.R;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.omniture.TrackingHelper;

import java.util.List;

public class HotelConfirmationPhotoAdapter extends PagerAdapter {
	
	private Context context = null;
	private boolean clickable = false;
	private List<Photo> photos = null;
	private ImageLoader imageLoader;
	private TrackingHelper trackingHelper;

	public HotelConfirmationPhotoAdapter(Context context, boolean clickable, ImageLoader imageLoader, PostPurchaseDataObject purchaseData, TrackingHelper trackingHelper) {
		super();
		this.context = context;
		this.clickable = clickable;
		this.imageLoader = imageLoader;
		this.trackingHelper = trackingHelper;
		// The purchase data must already hold hotel details when the adapter is built, since the
		// list is read here and not again.
		this.photos = purchaseData.getHotelDetails().getHotelPhotos();
	}

	@Override
	public int getCount() {
		// Each position from 0 to size minus one maps to one photo in instantiateItem; an empty
		// list gives a pager with no pages.
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity because instantiateItem returns the image view itself as
		// the page's key object.
		return view == ((ImageView)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// The clickable flag is passed as cropToFill, so clickable pages crop to fill while the
		// full-screen viewer, built with false, fits each whole image.
		ScalingImageView imageView = new ScalingImageView(context, clickable);
		imageView.setPadding(0, 0, 0, 0);
		imageView.setDefaultImageResId(R.drawable.ic_placeholder);
		// CENTER applies to the placeholder shown while loading; ScalingImageView changes the
		// scale type once a bitmap arrives.
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageUrl(photos.get(position).getPhotoURL(), imageLoader);
				
		if (clickable) {
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When clickable, the adapter's context must be an HwFragmentActivity, since
					// this cast is how the handler reaches the fragment manager and the tracking
					// value.
					HwFragmentActivity activity = (HwFragmentActivity) context;

					// track the photo click
					final String omnitureEvar = activity.getOmnitureValue();
					trackingHelper.setEvar(context,
										   12,
										   omnitureEvar + ":bookinginfo:photos");

					HotelConfirmationPhotosFragment photoFragment = new HotelConfirmationPhotosFragment();
					Bundle bundle = new Bundle();
					// The viewer opens on this index, for example tapping the third page passes 2.
					bundle.putInt("currentIndex", position);
					photoFragment.setArguments(bundle);

					// open the photo viewer fragment.
					activity.getSupportFragmentManager().a()
							.a(R.anim.scale_up, R.anim.scale_down, R.anim.scale_up, R.anim.scale_down)
							.b(R.id.confirmation_fragment_container, photoFragment, "ConfirmationPhotoFragment")
							.a("ConfirmationPhotoFragment")
							.a();
				}
			});
		}
		
		((ViewPager) container).addView(imageView, 0);
		// The returned view is the key object that isViewFromObject later compares against.
		return imageView;
	}

	@Override
	public void a(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView)object);
	}

	/**
	 * An extension of NetworkImageView that sets the scale type of the image
	 * whenever its bitmap is set.
	 */
	private static class ScalingImageView extends NetworkImageView {
	    /** Whether to crop the image to fill the ImageView (CENTER_CROP) or to fit the full image
	     * within it (FIT_CENTER). */
		public boolean cropToFill = false;
		
		public ScalingImageView(Context context, boolean cropToFill) {
			super(context);
			this.cropToFill = cropToFill;
		}
		
		@Override
		public void setImageBitmap(Bitmap bm) {
			// The scale type is set right before each bitmap is shown, so the placeholder keeps
			// the CENTER type chosen by the adapter.
			setScaleType(cropToFill?ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
			super.setImageBitmap(bm);
		}
	}
}
