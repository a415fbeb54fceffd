/*
 * Shows a full-width dialog that reports photo upload progress and lets the user cancel. The host
 * activity must implement HotelUgcPhotosUploadDialogDelegate, and onAttach stores it. The cancel
 * icon and the back key each notify the delegate and then dismiss the dialog. Callers drive the
 * display through updateUgcUploadProgressBar, which works only between onViewCreated and
 * onDestroy, while the view fields are set.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenlario.common.fragment.HwDialogFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.view.HwTextView;
import com.fenlario.hotels.ugcphotos.R;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosUploadDialogView;

public class HotelUgcPhotosUploadDialogFragment extends HwDialogFragment implements IHotelUgcPhotosUploadDialogView {

    private HotelUgcPhotosUploadDialogDelegate mHotelUgcPhotosUploadDialogDelegate;
    private ImageView mCancelUploadImage;
    private ProgressBar mUgcUploadProgressBar;
    private HwTextView mUploadProgressPercentTextView;

    public HotelUgcPhotosUploadDialogFragment() {
    }

    /**
     * Implemented by the host activity. It is called once per cancel action, before the dialog
     * dismisses itself.
     */
    public interface HotelUgcPhotosUploadDialogDelegate {
        void onCancelUploadIconClickedorBackPressed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The anonymous Dialog exists to intercept back presses. It relies on the delegate that
        // onAttach set earlier in the fragment lifecycle.
        return new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                // Back press cancels the upload and closes the dialog
                mHotelUgcPhotosUploadDialogDelegate.onCancelUploadIconClickedorBackPressed();
                dismissDialogFragment();
            }
        };
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A host without the delegate fails at attach time, with a message naming the activity,
        // instead of failing at the first cancel.
        try {
            mHotelUgcPhotosUploadDialogDelegate = (HotelUgcPhotosUploadDialogDelegate) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HotelUgcPhotosUploadDialogFragment.HotelUgcPhotosUploadDialogDelegate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_ugc_upload_dialog, container, false);

        // Touches outside the dialog are ignored, so the cancel icon and back press are the only
        // user paths that close it and notify the delegate.
        getDialog().setCanceledOnTouchOutside(false);

        return v;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        mCancelUploadImage = (ImageView) getView().findViewById(R.id.cancel_upload_photo);
        mUgcUploadProgressBar = (ProgressBar) getView().findViewById(R.id.upload_photo_progressbar);
        mUploadProgressPercentTextView = (HwTextView) getView().findViewById(R.id.uploading_photos_header);

        mCancelUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHotelUgcPhotosUploadDialogDelegate.onCancelUploadIconClickedorBackPressed();
                dismissDialogFragment();
            }
        });
    }

    /**
     * The width is set here because the dialog window exists by now. The attributes object is a
     * WindowManager.LayoutParams, hence the cast back before applying it.
     */
    @Override
    public void onResume() {
        // Make the custom dialog as wide as the screen.
        final ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }

    /**
     * With the bar's max at 100, percent 40 shows the header formatted with "40%", while percent
     * 100 switches to the finishing text. The bar itself is set to percent in both cases.
     */
    @Override
    public void updateUgcUploadProgressBar(final int percent) {

        final String uploadingPhotosHeaderMsg = String.format(getActivity().getString(R.string.hotel_ugc_upload_dialog_fragment_header), String.valueOf(percent) + "%");

        final String displayString;

        if (percent == mUgcUploadProgressBar.getMax()) {
            displayString = getActivity().getString(R.string.hotel_ugc_upload_dialog_fragment_finishing_upload);
        } else {
            displayString = uploadingPhotosHeaderMsg;
        }

        mUploadProgressPercentTextView.setText(displayString);
        mUgcUploadProgressBar.setProgress(percent);
    }

    @Override
    public void dismissDialogFragment() {

        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        // Any remaining exception is logged, so dismissing does not throw.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger.d(TAG, "cannot dismiss uploadUgcDialogFragment");
        }
    }

    /**
     * Clears the view references, so updateUgcUploadProgressBar must not run after this point.
     */
    @Override
    public void onDestroy() {
        mCancelUploadImage = null;
        mUgcUploadProgressBar = null;
        mUploadProgressPercentTextView = null;
        super.onDestroy();
    }
}
