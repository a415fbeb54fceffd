/*
 * Shows the thank-you screen after a photo upload. It sets the toolbar title with a close icon,
 * sends a tracking hit, shows a message, and shows a downsampled, EXIF-rotated preview of the
 * first submitted image. The fragment creates its own HotelUgcThankYouPresenter instead of
 * injecting it. The presenter is initialised in onViewCreated with this view and the host activity
 * as IHotelUgcPhotosNavController, and destroyed in onDestroy. The image path comes from the
 * presenter, and the return-to-home button hands navigation back to it.
 */
package com.fenlario.hotels.ugcphotos.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.customview.MixedModeToolbar;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.ugcphotos.R;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcThankYouView;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcThankYouPresenter;

import java.io.IOException;

import javax.inject.Inject;

public class HotelUgcThankYouFragment extends HwFragment implements IHotelUgcThankYouView {
    /**
     * Created with the fragment. The calls made on it here come after init has run in
     * onViewCreated.
     */
    private HotelUgcThankYouPresenter mHotelUgcThankYouPresenter = new HotelUgcThankYouPresenter();
    private ImageView mImageView;
    private TextView mWeWillInformYou;
    private Button mReturnToHomeButton;

    private Bitmap mImageSelected;
    /**
     * Target size in pixels for calculateInSampleSize. Both values must be set before
     * decodeSampledBitmapFromFile runs.
     */
    private int mReqWidth;
    private int mReqHeight;

    /**
     * Injected, and used here only to tell the user when the image file cannot be read.
     */
    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    public HotelUgcThankYouFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The host activity must already hold a MixedModeToolbar with id toolbar, because
        // setUpActionBar looks it up before this view is attached.
        View v = inflater.inflate(R.layout.fragment_hotel_ugc_thank_you, container, false);
        setUpActionBar();
        omnitureOnScreenRender();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Casts the host to IHotelUgcPhotosNavController. A host that does not implement it throws
        // ClassCastException here.
        mHotelUgcThankYouPresenter.init(this, (IHotelUgcPhotosNavController) getActivity());

        mImageView = (ImageView) getView().findViewById(R.id.hotel_ugc_submitted_photo_imageView);

        mReqWidth = (int) HwViewUtils.convertDpToPx(getContext(),  getResources().getDimension(R.dimen.hotel_ugc_image_view_width));
        mReqHeight = (int) HwViewUtils.convertDpToPx(getContext(),  getResources().getDimension(R.dimen.hotel_ugc_image_view_height));

        mWeWillInformYou = (TextView) getView().findViewById(R.id.hotel_ugc_we_will_inform_you_textView);
        mReqWidth = (int) HwViewUtils.convertDpToPx(getContext(),  getResources().getDimension(R.dimen.hotel_ugc_image_view_width));
        mReqHeight = (int) HwViewUtils.convertDpToPx(getContext(),  getResources().getDimension(R.dimen.hotel_ugc_image_view_height));

        // Runs after the image view and both target sizes are assigned, because it reads all
        // three.
        decodeSampledBitmapFromFile();

        mReturnToHomeButton = (Button) getView().findViewById(R.id.hotel_ugc_thank_you_return_to_home_button);

        mWeWillInformYou.setText(getContext().getString(R.string.hotel_ugc_we_will_inform_you_text));

        // Return To Home Button.
        mReturnToHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHotelUgcThankYouPresenter.returnToHome();
           }
        });
    }


    /**
     * Reads the first path from the presenter, so the list must hold at least one entry. The first
     * pass reads only the dimensions. The second pass decodes with the inSampleSize chosen from
     * those dimensions and the target size. For example, an inSampleSize of 4 decodes a 4000x3000
     * file as 1000x750, which is one sixteenth of the pixels.
     */
    private void decodeSampledBitmapFromFile() {

        final String fullImagePath = mHotelUgcThankYouPresenter.getImagePathsList().get(0);

        BitmapFactory.Options options = new BitmapFactory.Options();
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(fullImagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Falls back to ORIENTATION_NORMAL when the EXIF data cannot be read. A readable file that
        // lacks the tag yields ORIENTATION_UNDEFINED instead.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        if (ei != null) {
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fullImagePath, options);

        // BitmapFactory reports -1 for both sizes when it cannot decode the file, and the user
        // then gets a notification. A failure while showing that notification is only printed.
        if (options.outHeight <= 0 && options.outWidth <= 0) {
            try {
                final int notificationManagerToken = mNotificationManager.createNotification(getContext(), getString(R.string.hotel_ugc_toast_image_process_failed)).getNotificationManagerToken();
                mNotificationManager.showNotification(notificationManagerToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Calculate inSampleSize
        options.inSampleSize = HwViewUtils.calculateInSampleSize(options, mReqWidth, mReqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        mImageSelected = BitmapFactory.decodeFile(fullImagePath, options);

        // A failed second decode returns null, which leaves the image view unchanged.
        if (mImageSelected != null) {
            final Bitmap rotatedBitmap = HwViewUtils.rotateBitmap(mImageSelected, orientation);

            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setImageBitmap(rotatedBitmap);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void omnitureOnScreenRender() {
        // Set Omniture data.
        mTrackingHelper.setAppState(getActivity(), getOmnitureAppState());
        // The app state, channel and prop 4 are set before track() sends the hit, and they are
        // cleared only after it.
        mTrackingHelper.setChannel(getActivity(), "home");
        mTrackingHelper.setProp(getActivity(), 4, "home");
        mTrackingHelper.track(getActivity());
        mTrackingHelper.clearVars(getActivity());
    }

    /**
     * Looks up the activity's toolbar as a MixedModeToolbar and fetches the fixed toolbar keyed by
     * this class's simple name. It then sets the title and shows a close icon as the up indicator.
     */
    private void setUpActionBar() {

            final IFixedToolbar fixedToolbar = ((MixedModeToolbar) getActivity().findViewById(R.id.toolbar)).getFixedToolbar(getClass().getSimpleName());

            fixedToolbar.setToolbarTitle(getString(R.string.hotel_ugc_thank_you_action_bar));

            fixedToolbar.displayHomeAsUp(getAppCompatActivity().getSupportActionBar(), R.drawable.ic_action_close);
    }

    /**
     * The presenter is created by this fragment, so it is released here, after the superclass
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHotelUgcThankYouPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
