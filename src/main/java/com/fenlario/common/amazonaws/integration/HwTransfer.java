/*
 * Wraps one S3 upload: it holds a put request for the file, the observer of an upload already
 * started by the transfer utility, and the tags to attach. Callers set the tags and a listener,
 * then call transferInBackground. That call sends the put request directly through the shared S3
 * client and applies the same tags to the object named by destinationFile. Listener callbacks come
 * from the observer, not from that direct put.
 */
package com.fenlario.common.amazonaws.integration;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectTaggingRequest;
import com.amazonaws.services.s3.model.ObjectTagging;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.SetObjectTaggingRequest;
import com.amazonaws.services.s3.model.Tag;
import com.fenlario.common.amazonaws.api.IHwTransfer;
import com.fenlario.common.amazonaws.api.ITransferListener;
import com.fenlario.common.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HwTransfer implements IHwTransfer
{
    private PutObjectRequest mPutObjectRequest;
    private List<Tag>        mTags;
    private TransferObserver mTransferObserver;

    public HwTransfer(final String bucketName, final String key, final File file, TransferObserver transferObserver)
    {
        // The tag list is kept so that transferInBackground can reuse it after setTags has run.
        mTags = new ArrayList<Tag>();
        mTransferObserver = transferObserver;
        mPutObjectRequest = new PutObjectRequest(bucketName, key, file);
    }

    @Override
    public void setTags(boolean hasTypeOfVisit, final String reservationId, final String customerId, final String city, final String state, final String typeOfVisit, final String tripHighlight)
    {
        // Tags are appended, so calling setTags twice doubles them. The order is reservation,
        // customer, city, state, the optional type of visit, then trip highlight.
        mTags.add(new Tag(IHwTransfer.RESERVATION_ID_TAG_KEY, reservationId));
        mTags.add(new Tag(IHwTransfer.CUSTOMER_ID_TAG_KEY, customerId));
        mTags.add(new Tag(IHwTransfer.CITY_TAG_KEY, city));
        mTags.add(new Tag(IHwTransfer.STATE_TAG_KEY, state));
        if (hasTypeOfVisit)
        {
            mTags.add(new Tag(IHwTransfer.TYPE_OF_VISIT_TAG_KEY, typeOfVisit));
        }
        mTags.add(new Tag(IHwTransfer.TRIP_HIGHLIGHT_TAG_KEY, tripHighlight));
        // Attaching the tagging to the put request means the direct upload carries these tags too.
        mPutObjectRequest.setTagging(new ObjectTagging(mTags));
    }

    @Override
    public void setTransferListener(final ITransferListener listener)
    {
        mTransferObserver.setTransferListener(new TransferListener()
        {
            @Override
            public void onStateChanged(int id, TransferState state)
            {
                // Only COMPLETED and FAILED are forwarded; states such as IN_PROGRESS or PAUSED
                // reach no listener method.
                if (state.equals(TransferState.COMPLETED))
                {
                    listener.onStateChangedCompleted();
                }
                else if (state.equals(TransferState.FAILED))
                {
                    listener.onStateChangedFailed();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
            {
                listener.onProgressChanged(id, bytesCurrent, bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex)
            {
                listener.onError(id, ex);
            }
        });
    }

    @Override
    public void transferInBackground(Context context, final String destinationFile, final String tag)
    {
        // A null context makes the call return without uploading or logging.
        if (context != null)
        {
            AmazonS3Client amazonS3Client;
            try {
                amazonS3Client = HwTransferUtility.getAmazonS3Client(context);
                // This is a network call that blocks the calling thread until S3 answers, so it
                // cannot run on Android's main thread.
                amazonS3Client.putObject(mPutObjectRequest);
                // Tags are set again on the object in the fixed bucket path under destinationFile,
                // which need not equal the key given to the constructor.
                SetObjectTaggingRequest setObjectTaggingRequest = new SetObjectTaggingRequest("fenlario-ugc/unmoderated", destinationFile, new ObjectTagging(mTags));
                amazonS3Client.setObjectTagging(setObjectTaggingRequest);
                amazonS3Client.getObjectTagging(new GetObjectTaggingRequest("fenlario-ugc/unmoderated", destinationFile));
            } catch(RuntimeException e) { // Something can be wrong with the tags or the connection
                Logger.e(tag, "Image tags could not be uploaded", e);
            }
        }
    }
}
