/*
 * Runs the flow for uploading guest photos for one reservation. It reads launch extras, returns to
 * the home screen when no reservation id is given, records a deeplink or notification channel
 * through the data layer, and shows a photos fragment in a single container. Fragments call back
 * through the IHotelUgcPhotosNavController methods to ask for storage permission, open the
 * gallery, show and update an upload progress dialog, and add a thank-you fragment. Gallery
 * results arrive in onActivityResult and go either to the existing photos fragment or into the
 * arguments of a new one. The system back key and the up button both send the user to the home
 * screen, and a floating notification built after the first layout offers a way to the settings
 * app when storage permission is refused.
 */
package com.fenlario.hotels.ugcphotos.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.activity.HwWebActivityType;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.OnHwFloatingNotificationDismissedListener;
import com.fenlario.hotels.model.ugc.UploadUgcDataLayerModel;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.di.component.DaggerHotelUgcPhotosActivityComponent;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosFragment;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcPhotosUploadDialogFragment;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcThankYouFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class HotelUgcPhotosActivity extends HwFragmentActivity implements IHotelUgcPhotosNavController, HotelUgcPhotosUploadDialogFragment.HotelUgcPhotosUploadDialogDelegate {
    /**
     * Per instance, so a subclass would log under its own canonical name.
     */
    private final String TAG = getClass().getCanonicalName();
    private static final String HIGHLIGHT_KEY = "highlight";
    private boolean mIsDeepLinkLaunch;
    private String mReservationId;
    private CompositeSubscription mCompositeSubscription;
    private List<String> mImagePathsList;
    private static final int WRITE_PERMISSION_REQUEST_CODE = 2;
    private boolean mIsPhotoSubmitted;
    /**
     * The same value both starts the gallery pick and is matched in onActivityResult; changing one
     * without the other drops every pick result.
     */
    private static int mGalleryRequestCode = 1;
    /**
     * Written as a side effect of isClipData and isGetData, and cleared in onDestroy.
     */
    private ClipData mClipData = null;
    private Uri mGalleryData = null;
    @Inject
    IAmazonWebServiceManager mAmazonWebServiceManager;
    private boolean mIsNotificationLaunch;
    @Inject
    IHwFloatingNotificationManager mNotificationManager;
    /**
     * Holds 0 until the first global layout stores the token returned by the notification manager;
     * both permission-denied paths show the notification through this token.
     */
    private int mSettingsNotificationToken;
    private String mCustomerId;
    private String mCity;
    private String mState;

    static {
        // Runs once when the class loads, before any instance inflates views, so compat widgets
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void createComponent() {
        // Builds the component from the app subcomponent and this activity, then inject fills the
        // @Inject fields such as mAmazonWebServiceManager and mNotificationManager; those fields
        // are null until this runs.
        DaggerHotelUgcPhotosActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Don't Save Instance state for this activity.
        super.onCreate(null);

        //Read the launch extras, including the reservation id
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys give false or null, so an intent with no reservation id extra, or no
            // extras at all, takes the home-page branch below.
            mIsDeepLinkLaunch = extras.getBoolean("deeplink_search");
            mIsNotificationLaunch = extras.getBoolean("notification_upload_ugc_channel_initiated_from_notification_key");
            mReservationId = extras.getString("notification_upload_ugc_reservation_id_key");
            mCustomerId = extras.getString("notification_upload_ugc_customer_id_key");
            mCity = extras.getString("notification_upload_ugc_city_key");
            mState = extras.getString("notification_upload_ugc_state_key");
        }

        // go to the home page if no reservationId
        if (mReservationId == null) {
            Logger.e(TAG, "No reservationId supplied");
            // Returning here skips setContentView and leaves mCompositeSubscription null, which is
            // why onDestroy checks it for null.
            launchHomePage();
            return;
        }

        setContentView(R.layout.activity_hotel_ugc);
        mIsPhotoSubmitted = false; //set value to false as new activity is launched

        // Must exist before updateChannel, which adds its data-layer subscription to it.
        mCompositeSubscription = new CompositeSubscription();

        // Update channel if we were launched from a deeplink or notification
        updateChannel();

        //Instantiate the fragment
        launchPhotosFragment(new Bundle());

        // Show floating dialog for storage permissions
        final View content = findViewById(android.R.id.content);
        ViewTreeObserver viewTreeObserver = content.getViewTreeObserver();
        // The listener waits for layout so the content view exists as a parent for the
        // notification; it removes itself after the first call so the notification is built only
        // once.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() != null) {
                    // Only the token is kept here. Tapping the button dismisses the notification
                    // and opens the settings app, while an automatic dismissal does nothing.
                    mSettingsNotificationToken = mNotificationManager
                            .createNotification((ViewGroup) content,
                                    getString(R.string.hotel_ugc_storage_permission_snackbar))
                            .setButtonText(getString(R.string.hotel_ugc_settings_text))
                            .setVectorIcon(R.drawable.ic_floating_notification_default_camera)
                            .setDelay(7000)
                            .setButtonTextColor(ContextCompat.getColor(HotelUgcPhotosActivity.this.getActivity(), R.color.blue_pressed_color))
                            .hideButtonIcon()
                            .setOnHwFloatingNotificationDismissedListener(new OnHwFloatingNotificationDismissedListener() {
                                @Override
                                public void onHwFloatingNotificationDismissed() {
                                    launchSettingsApp();
                                }

                                @Override
                                public void onHwFloatingNotificationAutoDismissed() {

                                }
                            }).getNotificationManagerToken();
                }
                // Removal happens even when getActivity() returned null, so no notification is
                // built later in that case.
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops picked-data references and cancels any pending channel update so its result is not
        // delivered after the activity is gone.
        mClipData = null;
        mGalleryData = null;
        mImagePathsList = null;
        mIsPhotoSubmitted = false;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the trip highlight text under HIGHLIGHT_KEY when a photos fragment is found by its
        // tag; otherwise nothing is saved for it.
        HotelUgcPhotosFragment photosFragment = (HotelUgcPhotosFragment) getSupportFragmentManager().findFragmentByTag(HotelUgcPhotosFragment.TAG);

        if (photosFragment != null) {
            outState.putString(HIGHLIGHT_KEY, photosFragment.getTripHighlight());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // An absent key gives the empty string, and the value is applied only if a photos fragment
        // is found, otherwise it is dropped.
        String highlight = savedInstanceState.getString(HIGHLIGHT_KEY, "");
        HotelUgcPhotosFragment photosFragment = (HotelUgcPhotosFragment) getSupportFragmentManager().findFragmentByTag(HotelUgcPhotosFragment.TAG);

        if (photosFragment != null) {
            photosFragment.setTripHighlight(highlight);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void omnitureOnScreenRender() {

    }

    @Override
    public void setIsPhotoSubmitted(boolean isPhotoSubmitted) {
        mIsPhotoSubmitted = isPhotoSubmitted;
    }

    @Override
    public List<String> getImagePathsList() {
        return mImagePathsList;
    }

    @Override
    public void setImagePathsList(List<String> imagePathsList) {
        this.mImagePathsList = imagePathsList;
    }

    @Override
    public boolean isDeeplinkLaunch() {
        return mIsDeepLinkLaunch;
    }

    @Override
    public boolean isNotificationLaunch() {
        return mIsNotificationLaunch;
    }

    @Override
    public String getReservationId() {
        return mReservationId;
    }

    @Override
    public String getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public String getState() {
        return mState;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false here and in onPrepareOptionsMenu keeps this activity from showing an
        // options menu.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the gallery request code is handled; a cancelled pick or
        // any other request code is ignored after the base call.
        if (requestCode == mGalleryRequestCode && resultCode == Activity.RESULT_OK) {
            constructBundleAndProcessGalleryIntent(data);
        }
    }

    /**
     * Records how the flow was opened, marks the record active and writes it to the DATABASE
     * store. When both launch flags are set, the deeplink channel 'd' wins over the notification
     * channel 'n'. The empty subscriber ignores the result, and the subscription is kept so
     * onDestroy can cancel it.
     */
    private void updateChannel() {
        if (isDeeplinkLaunch() || isNotificationLaunch()) {
            UploadUgcDataLayerModel ugcDataLayerModel = new UploadUgcDataLayerModel(mDeviceInfo);
            ugcDataLayerModel.setReservationId(getReservationId());
            ugcDataLayerModel.setActive(true);

            if (isDeeplinkLaunch()) {
                ugcDataLayerModel.setChannel('d');
            } else if (isNotificationLaunch()) {
                ugcDataLayerModel.setChannel('n');
            }
            DataLayerRequest dataRequest = new DataLayerRequest<>(ugcDataLayerModel, UgcRS.class, DataStoreRequestType.DATABASE);
            Observable upgradeObservable = mDataAccessLayer.update(dataRequest);
            mCompositeSubscription.add(upgradeObservable.subscribe(new HwSimpleSubscriber() {}));
        }
    }

    /**
     * Multiple selection (clip data) is checked first, and the single data Uri only when there is
     * none. The whole result intent, not the Uri, goes into the bundle under the matching key.
     * When neither is present the bundle stays empty and an existing fragment receives nothing.
     */
    private void constructBundleAndProcessGalleryIntent(Intent data) {
        Bundle bundle = new Bundle();
        boolean clipData = isClipData(data);
        boolean galleryData = false;

        if (!clipData) {
            galleryData = isGetData(data);
        }
        HotelUgcPhotosFragment photosFragment = (HotelUgcPhotosFragment) getSupportFragmentManager()
                .findFragmentByTag(HotelUgcPhotosFragment.TAG);
        if (clipData) {
            bundle.putParcelable("clipdata_uri", data);
        } else if (galleryData) {
            bundle.putParcelable("gallerydata_uri", data);
        }
        // An existing photos fragment processes the pick directly; only when none is found is a
        // new one added with the bundle as its arguments.
        if (photosFragment != null) {
            if (clipData) {
                photosFragment.processClipData(data);
            } else if (galleryData) {
                photosFragment.processGalleryData(data);
            }
        } else {
            launchPhotosFragment(bundle);
        }
    }

    /**
     * Arguments are set only on a newly created fragment, so a fragment found by tag keeps its old
     * arguments. Every call commits a transaction that adds a back-stack entry named by the
     * fragment's tag.
     */
    private void launchPhotosFragment(Bundle bundle) {
        HotelUgcPhotosFragment photosFragment = (HotelUgcPhotosFragment) getSupportFragmentManager()
                .findFragmentByTag(HotelUgcPhotosFragment.TAG);
        if (photosFragment == null) {
            photosFragment = new HotelUgcPhotosFragment();
            photosFragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.perceived_fast_fade_in, R.anim.perceived_fade_out,
                        R.anim.perceived_fast_fade_in, R.anim.perceived_fade_out)
                .add(R.id.hotelugc_fragment_container, photosFragment, HotelUgcPhotosFragment.TAG)
                .addToBackStack(HotelUgcPhotosFragment.TAG)
                .commit();
    }

    @Override
    public void getDevicePermission() {
        // Without the grant, the system dialog is shown and the answer arrives in
        // onRequestPermissionsResult; with it, the gallery opens at once.
        if (ContextCompat.checkSelfPermission(this.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION_REQUEST_CODE);
        } else {
            // We have access so launch gallery
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                launchGalleryToSelectPhoto();
            } else {
                // We have no access so show snackbar
                mNotificationManager.showNotification(mSettingsNotificationToken);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        // Only the write-permission request code is handled. An empty grantResults array, as
        // happens when the request is interrupted, counts as a denial and shows the settings
        // notification.
        switch (requestCode) {
            case WRITE_PERMISSION_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.v(TAG, "WRITE ACCESS GRANTED");
                    launchGalleryToSelectPhoto();
                } else {
                    mNotificationManager.showNotification(mSettingsNotificationToken);
                }
            }
        }
    }

    @Override
    public void launchThankYouFragment() {
        HotelUgcThankYouFragment thankYouFragment = (HotelUgcThankYouFragment) getSupportFragmentManager().findFragmentByTag(HotelUgcThankYouFragment.TAG);

        // create ThankYouFragment
        if (thankYouFragment == null) {
            thankYouFragment = new HotelUgcThankYouFragment();
        }
        try {
            // commitAllowingStateLoss lets the thank-you fragment be added even after state has
            // been saved, for example when an upload finishes while the activity is paused. Any
            // failure is logged rather than thrown.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.push_left_in,
                            R.anim.slide_out_to_bottom,
                            R.anim.push_left_in,
                            R.anim.slide_out_to_bottom)
                    .add(R.id.hotelugc_fragment_container, thankYouFragment, HotelUgcThankYouFragment.TAG)
                    .addToBackStack(HotelUgcThankYouFragment.TAG)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(HotelUgcPhotosUploadDialogFragment.TAG, "cannot launch ThanksYouFragment");
        }

    }

    @Override
    public void launchHomePage() {

        // FLAG_ACTIVITY_CLEAR_TOP asks the system to drop activities above an existing home
        // screen; this activity does not call finish here.
        final Intent intent = mActivityHelper.getHomeScreenActivityIntent((HwFragmentActivity) getActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.getActivity().startActivity(intent);
    }

    @Override
    public void showDialogFragmentwithProgressBar() {
        // Reuses a dialog already attached under its tag, or creates one, before showing it.
        HotelUgcPhotosUploadDialogFragment photosUploadDialogFragment = (HotelUgcPhotosUploadDialogFragment) getSupportFragmentManager().findFragmentByTag(HotelUgcPhotosUploadDialogFragment.TAG);
        if (photosUploadDialogFragment == null) {
            photosUploadDialogFragment = new HotelUgcPhotosUploadDialogFragment();
        }

        photosUploadDialogFragment.show(getSupportFragmentManager(), HotelUgcPhotosUploadDialogFragment.TAG);
    }

    @Override
    public void updateUgcUploadProgressBar(int progress) {
        HotelUgcPhotosUploadDialogFragment photosUploadDialogFragment =
                (HotelUgcPhotosUploadDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag(HotelUgcPhotosUploadDialogFragment.TAG);

        // A call made while no dialog is attached under the tag is dropped, so progress updates
        // are lost.
        if (photosUploadDialogFragment != null) {
            Logger.d(HotelUgcPhotosFragment.TAG, "call to update progressbar from photos fragment");
            photosUploadDialogFragment.updateUgcUploadProgressBar(progress);
        }
    }

    @Override
    public void dismissUgcUploadDialogFragment() {
        HotelUgcPhotosUploadDialogFragment photosUploadDialogFragment =
                (HotelUgcPhotosUploadDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag(HotelUgcPhotosUploadDialogFragment.TAG);

        if (photosUploadDialogFragment != null) {
            photosUploadDialogFragment.dismissDialogFragment();
        }
    }
    @Override
    public void launchGalleryToSelectPhoto() {
        // Asks for an image picker over external storage images; EXTRA_LOCAL_ONLY requests items
        // already on the device.
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        try {
            startActivityForResult(intent, mGalleryRequestCode);
        } catch (ActivityNotFoundException e) {
            // When no app handles the pick, the stack trace is printed and nothing else happens.
            e.printStackTrace();
        }
    }

    @Override
    public void popPhotosFragmentFromBackStack() {
        HwFragment topFragment = getCurrentFragmentInBackStack();
        // Pops only when the photos fragment is on top, so a thank-you fragment above it is never
        // removed by this call.
        if (topFragment != null && topFragment.getTag().equals(HotelUgcPhotosFragment.TAG)) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onFenlarioBackClicked() {
        final Intent upIntent = NavUtils.getParentActivityIntent(this);
        HwFragment topFragment = getCurrentFragmentInBackStack();
        // Reports the active fragment's app state with ":topnav:back" in eVar 12 before deciding
        // how to go back.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");

        // With no parent activity in the task and no fragment on the stack, the activity finishes
        // and starts its parent with its stack; otherwise the base class handles the click.
        if (this.isTaskRoot() && topFragment == null) {
            Logger.d(TAG, this.TAG + " is the root activity");

            this.finish();
            nextIntentWithParentStack(upIntent);

            return true;
        }

        return super.onFenlarioBackClicked();
    }

    @Override
    public View.OnClickListener getTOSClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivityHelper.launchWebActivity(HotelUgcPhotosActivity.this, HwWebActivityType.UGC_TOS);
            }
        };
    }

    private boolean isClipData(Intent data) {
        mClipData = data.getClipData();
        // Besides answering, this stores the clip data in mClipData, so a null result also clears
        // any earlier value.
        if (mClipData != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isGetData(Intent data) {
        // Stores the data Uri in mGalleryData; it is only called when there is no clip data, so
        // otherwise the earlier value stays.
        this.mGalleryData = data.getData();
        if (mGalleryData != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean handleUpButton() {
        // Sends the back link with the app state, then clears the tracking variables so they do
        // not leak into the next event.
        mTrackingHelper.setEvar(this, 12, getActiveFragmentOmnitureAppState() + ":topnav:back");
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);

        launchHomePage();
        // Returning true tells the base class the up press is handled.
        return true;
    }


    @Override
    public void onBackPressed() {
        // The base method is not called, so the back key never pops fragments or finishes the
        // activity here; it always opens the home screen.
        launchHomePage();
    }

    @Override
    public void onCancelUploadIconClickedorBackPressed() {
        // Called by the upload dialog on cancel or back; it hands off to cancelAllActiveUploads on
        // the injected manager.
        mAmazonWebServiceManager.cancelAllActiveUploads();
    }
}
