/*
 * Owns one lazily created transfer utility for the given context and, on request, removes the
 * records of every listed upload that has not completed. The utility only comes into being when
 * getAmazonTransferUtility is first called, so cancellation does nothing before that.
 */
package com.fenlario.common.amazonaws.integration;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.fenlario.common.amazonaws.api.IAmazonWebServiceManager;
import com.fenlario.common.amazonaws.api.ITransferUtility;
import com.fenlario.common.logging.Logger;

import java.util.List;

public class AmazonWebServiceManager implements IAmazonWebServiceManager
{
    private static final String TAG = AmazonWebServiceManager.class.getCanonicalName();
    private HwTransferUtility   mAmazonTransferUtility;
    private Context             mContext;
    /**
     * Static, so the list from the last cancellation is shared across all instances; it is
     * replaced on each call.
     */
    private static List<TransferObserver> mAllAmazonTransferObserver;

    public AmazonWebServiceManager(Context context)
    {
        mAmazonTransferUtility = null;
        mContext = context;
    }

    @Override
    public ITransferUtility getAmazonTransferUtility()
    {
        if (mAmazonTransferUtility == null)
        {
            mAmazonTransferUtility = new HwTransferUtility(mContext);
        }
        return mAmazonTransferUtility;
    }

    /**
     * Loop on all the current Amazon S3 active uploads and cancel them.
     */
    @Override
    public void cancelAllActiveUploads()
    {
        if (mAmazonTransferUtility != null)
        {
            Boolean isDeleted;
            mAllAmazonTransferObserver = mAmazonTransferUtility.getTransfersWithType(TransferType.UPLOAD);
            for (TransferObserver transferObserver : mAllAmazonTransferObserver)
            {
                // Completed uploads are left alone. Any other state, including failed or paused,
                // has its record deleted and the outcome logged.
                if (!transferObserver.getState().equals(TransferState.COMPLETED))
                {
                    isDeleted = mAmazonTransferUtility.deleteTransferRecord(transferObserver.getId());
                    Logger.d(TAG, "observer id=" + transferObserver.getId() + " isDeleted=" + isDeleted);
                }
            }
        }
    }
}
