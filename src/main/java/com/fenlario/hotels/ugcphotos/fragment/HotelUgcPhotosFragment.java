/*
 * Runs the photo submission screen. Picked photos arrive in the arguments, as clip data for
 * several or intent data for one, and their URIs are kept in pick order. The presenter hears the
 * count, then asks for file paths through setClipDataUriAndProcess and getActualImagePathFromList.
 * Photo and submit clicks go to the presenter, which reads the highlight and visit type back.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.hotels.ugcphotos.R;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosPresenter;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lets the traveller pick photos of a stay, add the type of visit and a trip highlight, and submit
 * them; the presenter uploads the picked files.
 */
public class HotelUgcPhotosFragment extends HwFragment implements IHotelUgcPhotosView {
    public static final String TAG = HotelUgcPhotosFragment.class.getName();

    @Inject
    IHotelUgcPhotosPresenter mHotelUgcPhotosPresenter;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    private ImageView mPhotoView;
    private EditText mTripHighlight;
    private Spinner mTypeOfVisit;
    private View mTermsOfService;
    /**
     * These are the URIs of the current pick. Each process call clears the list first, so a new
     * pick replaces the old one.
     */
    private final List<Uri> mPickedUris = new ArrayList<>();
    /**
     * These are file paths for the first picks, index for index with mPickedUris. An entry is null
     * when its URI gives no path.
     */
    private final List<String> mImagePaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_ugc_photos, container, false);
        mPhotoView = view.findViewById(R.id.ugc_photo);
        mTripHighlight = view.findViewById(R.id.ugc_trip_highlight);
        mTypeOfVisit = view.findViewById(R.id.ugc_type_of_visit);
        mTermsOfService = view.findViewById(R.id.ugc_terms_of_service);
        mPhotoView.setOnClickListener(v -> mHotelUgcPhotosPresenter.onImageClicked());
        view.findViewById(R.id.ugc_submit).setOnClickListener(v -> mHotelUgcPhotosPresenter.onSubmitClickedToS3());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is set up before the arguments are read, because both process methods
        // report to it at once. The host activity must implement the nav controller, or the cast
        // throws.
        mHotelUgcPhotosPresenter.init(this, (IHotelUgcPhotosNavController) getActivity());
        Bundle args = getArguments();
        // If both keys are present, the clip data wins. If neither is, the presenter is told
        // nothing.
        if (args != null && args.getParcelable(IHotelUgcPhotosNavController.IMAGE_CLIP_DATA_KEY) != null) {
            processClipData(args.getParcelable(IHotelUgcPhotosNavController.IMAGE_CLIP_DATA_KEY));
        } else if (args != null && args.getParcelable(IHotelUgcPhotosNavController.IMAGE_GALLERY_DATA_KEY) != null) {
            processGalleryData(args.getParcelable(IHotelUgcPhotosNavController.IMAGE_GALLERY_DATA_KEY));
        }
    }

    /** Photos picked several at a time arrive as clip data. */
    public void processClipData(Intent data) {
        mPickedUris.clear();
        ClipData clipData = data.getClipData();
        // When there is no clip data the loop ends at once, and the presenter still gets a count
        // of 0.
        for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
            mPickedUris.add(clipData.getItemAt(i).getUri());
        }
        mHotelUgcPhotosPresenter.onMultiImageSelected(mPickedUris.size());
    }

    /** A single photo arrives as the intent's data. */
    public void processGalleryData(Intent data) {
        mPickedUris.clear();
        if (data.getData() != null) {
            mPickedUris.add(data.getData());
        }
        mHotelUgcPhotosPresenter.onMultiImageSelected(mPickedUris.size());
    }

    @Override
    public void setClipDataUriAndProcess(int itemPosition) {
        mImagePaths.clear();
        // This takes at most itemPosition paths, and never more than were picked: with 3 requested
        // and 2 picked, it gives 2.
        for (int i = 0; i < itemPosition && i < mPickedUris.size(); i++) {
            mImagePaths.add(getFilePath(mPickedUris.get(i)));
        }
        mHotelUgcPhotosPresenter.setImagePathsList(mImagePaths);
        if (!mPickedUris.isEmpty()) {
            mPhotoView.setImageURI(mPickedUris.get(0));
        }
    }

    private String getFilePath(Uri uri) {
        // A file URI already holds the path. Any other URI is looked up in the media store's data
        // column, and the try closes the cursor.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null)) {
            // No cursor or no row gives null. A result without the data column throws from
            // getColumnIndexOrThrow.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }

    @Override
    public String getActualImagePathFromList(int itemPosition) {
        // A position past the end of the resolved paths gives null.
        return itemPosition < mImagePaths.size() ? mImagePaths.get(itemPosition) : null;
    }

    @Override
    public void setTOSOnclickListener(View.OnClickListener onClickListener) {
        mTermsOfService.setOnClickListener(onClickListener);
    }

    @Override
    public void showUploadOperationFailedToast() {
        Toast.makeText(getActivity(), R.string.ugc_upload_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getTripHighlight() {
        return mTripHighlight.getText().toString();
    }

    @Override
    public void setTripHighlight(String tripHighlight) {
        mTripHighlight.setText(tripHighlight);
    }

    @Override
    public void setImageClickable(boolean isClickable) {
        mPhotoView.setClickable(isClickable);
    }

    @Override
    public String getTypeOfVisit() {
        Object selected = mTypeOfVisit.getSelectedItem();
        // When nothing is selected, the type of visit is an empty string.
        return selected != null ? selected.toString() : "";
    }

    @Override
    public void omnitureOnScreenRender() {
        // This sets the screen's app state, sends it, then clears the tracking variables, in that
        // order.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }
}
