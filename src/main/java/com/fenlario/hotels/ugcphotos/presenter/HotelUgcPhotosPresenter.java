/*
 * Drives the hotel photo-upload screen. It holds the view and navigation controller given to init,
 * records how many selected photos to send, and on submit uploads each photo to S3 through a
 * transfer utility from the injected web-service manager. Each upload gets a key derived from the
 * customer and reservation ids, its own tags, and a listener that feeds the progress bar.
 * Completions are counted per submit. When the count reaches the number of uploads started, the
 * presenter deletes the stored upload entry, cancels a notification, marks the photo as submitted
 * and opens the thank-you screen. init must run before the other calls, and destroy cancels
 * uploads and drops the view and controller.
 */
package com.fenlario.hotels.ugcphotos.presenter;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.amazonaws.api.IHwTransfer;
import com.fenlario.common.amazonaws.api.ITransferListener;
import com.fenlario.common.amazonaws.api.ITransferUtility;
import com.fenlario.common.api.response.ugc.UgcRS;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.home.IHomePageInMemoryStorage;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.HashUtils;
import com.fenlario.hotels.model.ugc.UploadUgcDataLayerModel;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosNavController;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosPresenter;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosView;
import com.fenlario.hotels.ugcphotos.di.subcomponent.HotelUgcPhotosPresenterSubcomponent;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class HotelUgcPhotosPresenter implements IHotelUgcPhotosPresenter {
    /**
     * The fully qualified class name. It is used as the log tag and is also passed to
     * transferInBackground.
     */
    public static final String TAG = HotelUgcPhotosPresenter.class.getName();
    private IHotelUgcPhotosView mHotelUgcPhotosView;
    private IHotelUgcPhotosNavController mHotelUgcPhotosNavController;

    @Inject
    IAmazonWebServiceManager mAmazonWebServiceManager;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    Context mContext;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IHomePageInMemoryStorage mHomePageInMemoryStorage;

    /**
     * Holds the transfer most recently created by the upload loop. Each iteration replaces it, so
     * listeners work on their own final copy.
     */
    private IHwTransfer mTransfer;
    private ITransferUtility mAmazonTransferUtility = null;
    private String mFileName;
    private CompositeSubscription mCompositeSubscription;
    public static final int DEFAULT_PHOTO_LIMIT = 1;
    /**
     * Static, so a limit set on one presenter is seen by every instance and stays after that
     * presenter is destroyed.
     */
    private static int mMaxPhotoLimit = DEFAULT_PHOTO_LIMIT;
    /**
     * Number of files uploaded; it stays at the default until a selection count within the limit arrives.
     */
    private int mNumFileToProcess = DEFAULT_PHOTO_LIMIT;
    /**
     * Both counters are reset at the start of each upload run. The completion steps wait until the
     * completed count reaches the started count.
     */
    private int mNumFilesStarted = 0;
    private int mNumFilesCompleted = 0;


    @Inject
    public HotelUgcPhotosPresenter(Provider<HotelUgcPhotosPresenterSubcomponent.Builder> photosPresenterSubcomponentBuilderProvider) {
        // Builds the subcomponent and lets it inject this object, so the @Inject fields are filled
        // before the constructor returns.
        photosPresenterSubcomponentBuilderProvider.get().build().inject(this);
    }

    @Override
    public void init(IHotelUgcPhotosView pView, IHotelUgcPhotosNavController pHotelUgcPhotosNavController) {
        mHotelUgcPhotosView = pView;
        mHotelUgcPhotosNavController = pHotelUgcPhotosNavController;
        // Created on each init so deleteUgcTableEntry has a container for its subscription.
        // destroy unsubscribes it.
        mCompositeSubscription = new CompositeSubscription();
        // The view only attaches the terms-of-service click handler; the handler itself comes from
        // the nav controller.
        mHotelUgcPhotosView.setTOSOnclickListener(mHotelUgcPhotosNavController.getTOSClickListener());
    }

    @Override
    public void setLimit(final int photoLimit) {
        // There is no bounds check. With a limit of 0, onMultiImageSelected rejects every count
        // above 0.
        mMaxPhotoLimit = photoLimit;
    }

    @Override
    public int getLimit() {
        return mMaxPhotoLimit;
    }

    @Override
    public void onMultiImageSelected(int numFileToProcess) {
        // A count above the limit is ignored and the previous value kept; e.g. with limit 3,
        // selecting 2 gives 2, selecting 5 keeps the old value.
        if (numFileToProcess <= mMaxPhotoLimit) {
            mNumFileToProcess = numFileToProcess;
        }
        // The view is told the count even when the new count was rejected, so it processes the
        // last accepted number.
        mHotelUgcPhotosView.setClipDataUriAndProcess(mNumFileToProcess);
    }

    @Override
    public void onSubmitClickedToS3() {
        // The utility is fetched again on every submit. If the manager returns null,
        // uploadAllFilesToS3 only logs and nothing is uploaded.
        mAmazonTransferUtility = mAmazonWebServiceManager.getAmazonTransferUtility();
        uploadAllFilesToS3();
    }

    //upload all image files to S3
    private void uploadAllFilesToS3() {
        if (mAmazonTransferUtility != null) {
            mHotelUgcPhotosNavController.showDialogFragmentwithProgressBar();
            mNumFilesStarted = 0;
            mNumFilesCompleted = 0;
            // Loops over the accepted count, not over the paths the view holds. An index whose
            // path is null is skipped and is not counted as started.
            for (int index = 0; index < mNumFileToProcess; index++) {
                if (mHotelUgcPhotosView.getActualImagePathFromList(index) != null) {
                    File file = new File(mHotelUgcPhotosView.getActualImagePathFromList(index));
                    Logger.d(TAG, "going to upload filename=" + file.getName());
                    mFileName = mHotelUgcPhotosNavController.getCustomerId() + mHotelUgcPhotosNavController.getReservationId();
                    // This empty string is sent in place of the view's visit type when
                    // SHOW_UGC_TAGS is false.
                    String typeOfVisit = "";
                    // The key is the MD5 of customer id plus reservation id, then '-' and the
                    // photo's index so that each photo of the reservation keeps its own object,
                    // followed by the file extension in lower case; a file named IMG_1.JPG ends in
                    // .jpg. A name without a '.' gets no extension.
                    mFileName = HashUtils.md5(mFileName) + "-" + index + (file.getName().lastIndexOf(".") >= 0 ? file.getName().substring(file.getName().lastIndexOf(".")) : "").toLowerCase();
                    //Implementation of asynchronous AWS transaction
                    mTransfer = mAmazonTransferUtility.upload("example-bucket/unmoderated", mFileName, file);
                    // The tag flag itself is passed along with the values. The trip highlight is
                    // sent whatever the flag's value.
                    mTransfer.setTags(LeanPlumVariables.SHOW_UGC_TAGS, mHotelUgcPhotosNavController.getReservationId(), mHotelUgcPhotosNavController.getCustomerId(),
                            getCity(), getState(), LeanPlumVariables.SHOW_UGC_TAGS ? mHotelUgcPhotosView.getTypeOfVisit() : typeOfVisit, mHotelUgcPhotosView.getTripHighlight());
                    // Each counted start can later be matched by exactly one completion callback.
                    mNumFilesStarted++;
                    // These final copies fix this iteration's transfer and key for the listener,
                    // because mTransfer and mFileName are overwritten by the next iteration.
                    final IHwTransfer transfer = mTransfer;
                    final String fileName = mFileName;
                    mTransfer.setTransferListener(new ITransferListener() {
                        int progress = 0;
                        // Each listener counts progress for its own transfer, starting from zero.
                        long prevBytesTransferred = 0;

                        @Override
                        public void onStateChangedCompleted() {
                            // Tag upload starts for every completed file, on a background task,
                            // before the last-file check.
                            uploadTags(transfer, fileName);
                            // The steps below run once, after the last file completes.
                            if (++mNumFilesCompleted < mNumFilesStarted) {
                                // With two uploads started, the first completion makes the count
                                // 1, which is below 2, so it returns here. The second completion
                                // makes it 2 and falls through.
                                return;
                            }

                            Logger.d(TAG, "upload completed");
                            mHotelUgcPhotosNavController.dismissUgcUploadDialogFragment();
                            // Reads the reservation id from the nav controller, so it depends on
                            // the controller still being set.
                            deleteUgcTableEntry();
                            dismissNotification();
                            setPhotoSubmitted(true);
                            // Turns off image taps so no new selection can follow a finished
                            // upload.
                            mHotelUgcPhotosView.setImageClickable(false);
                            mHomePageInMemoryStorage.setUploadUgcCardNeeded(false);
                            mHotelUgcPhotosNavController.launchThankYouFragment();
                        }

                        @Override
                        public void onStateChangedFailed() {
                            Logger.e(TAG, "Transfer FAILED to S3");
                            // A single failed file resets the bar, closes the dialog for the whole
                            // run and shows the failure toast.
                            mHotelUgcPhotosNavController.updateUgcUploadProgressBar(0);
                            mHotelUgcPhotosNavController.dismissUgcUploadDialogFragment();
                            mHotelUgcPhotosView.showUploadOperationFailedToast();
                        }

                        @Override
                        public void onProgressChanged(int id, long bytesTransfered, long bytesTotal) {
                            Logger.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesTransfered));
                            // Skipped when the total is 0, because the division would fail, and
                            // once the running sum has passed the total. In both cases the bar
                            // shows the last computed value.
                            if (bytesTotal != 0 && prevBytesTransferred <= bytesTotal) {
                                prevBytesTransferred += bytesTransfered;
                                // The reported count is added to the running sum and scaled to a
                                // percentage in long arithmetic. For example, a sum of 250 out of
                                // a total of 1000 gives 25.
                                progress = (int) ((prevBytesTransferred * 100) / bytesTotal);
                                // Clamped because the sum can pass the total. For example, 1200
                                // out of 1000 would give 120, which is shown as 100.
                                if (progress > 100) {
                                    progress = 100;
                                }
                            }
                            mHotelUgcPhotosNavController.updateUgcUploadProgressBar(progress);
                        }

                        @Override
                        public void onError(int id, Exception ex) {
                            Logger.e(TAG, "Error upload file to S3");
                            // Handled the same way as a failed state change.
                            mHotelUgcPhotosNavController.updateUgcUploadProgressBar(0);
                            mHotelUgcPhotosNavController.dismissUgcUploadDialogFragment();
                            mHotelUgcPhotosView.showUploadOperationFailedToast();
                        }
                    });
                }
            }
        } else {
            Logger.d(TAG, "mAmazonTransferUtility is not created");
        }

    }

    private void uploadTags(IHwTransfer transfer, String fileName) {
        // A new task is made for each file, because an AsyncTask instance can be executed only
        // once.
        TransferTask transferTask = new TransferTask(transfer, fileName);
        transferTask.execute();
    }

    /**
     * Runs transferInBackground off the main thread for the transfer and file name given when the
     * task is created.
     */
    private class TransferTask extends AsyncTask<Void, Void, Void> {
        private final IHwTransfer mTaskTransfer;
        private final String mTaskFileName;

        TransferTask(IHwTransfer transfer, String fileName) {
            mTaskTransfer = transfer;
            mTaskFileName = fileName;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            //Implementation with synchronous AWS transaction on separate thread
            mTaskTransfer.transferInBackground(mContext, mTaskFileName, TAG);
            return null;
        }
    }


    @Override
    public void destroy() {
        // Uploads are cancelled first, while the manager still tracks them. Then the controller,
        // view and utility references are dropped.
        mAmazonWebServiceManager.cancelAllActiveUploads();
        mHotelUgcPhotosNavController = null;
        mHotelUgcPhotosView = null;
        mAmazonTransferUtility = null;
        // Also unsubscribes any database delete still pending from deleteUgcTableEntry.
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void deleteUgcTableEntry() {
        // The model carries only the reservation id, and the delete targets the database store.
        // The empty subscriber subscribes the stream but does nothing with the UgcRS result.
        UploadUgcDataLayerModel mUploadUgcDataLayerModel = new UploadUgcDataLayerModel(mDeviceInfo);
        mUploadUgcDataLayerModel.setReservationId(mHotelUgcPhotosNavController.getReservationId());
        DataLayerRequest request = new DataLayerRequest<>(mUploadUgcDataLayerModel, UgcRS.class, DataStoreRequestType.DATABASE);
        Observable<UgcRS> stream = mDataAccessLayer.delete(request);
        mCompositeSubscription.add(stream.subscribe(new HwSimpleSubscriber<UgcRS>() {
        }));
    }

    @Override
    public void dismissNotification() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the app notification with id 3. This takes effect only if that notification was
        // posted with the same id and no tag.
        notificationManager.cancel(3);
    }

    @Override
    public String getCity() {
        // Delegates to the nav controller. The upload loop sends the value as a tag.
        return mHotelUgcPhotosNavController.getCity();
    }

    @Override
    public String getState() {
        return mHotelUgcPhotosNavController.getState();
    }

    @Override
    public void onImageClicked() {
        // Tapping the image only asks the nav controller for device permission.
        mHotelUgcPhotosNavController.getDevicePermission();
    }

    @Override
    public void onUpButtonAndAlertDialogPositiveButtonClicked() {
        mHotelUgcPhotosNavController.popPhotosFragmentFromBackStack();
    }

    @Override
    public void setPhotoSubmitted(boolean isSubmitted) {
        mHotelUgcPhotosNavController.setIsPhotoSubmitted(isSubmitted);
    }

    @Override
    public void setImagePathsList(List<String> imagePaths) {
        // Passes the list straight to the controller without keeping it. The upload loop reads its
        // paths from the view instead.
        mHotelUgcPhotosNavController.setImagePathsList(imagePaths);
    }
}
