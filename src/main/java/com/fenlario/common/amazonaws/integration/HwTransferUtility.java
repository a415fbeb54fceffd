/*
 * Builds the S3 client and Cognito credentials once per process and shares them through static
 * fields. Each instance then wraps a transfer utility built on that shared client. The upload
 * method starts a transfer and pairs its observer with a HwTransfer. The two record methods serve
 * AmazonWebServiceManager's cancellation.
 */
package com.fenlario.common.amazonaws.integration;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.fenlario.common.Configuration;
import com.fenlario.common.amazonaws.api.IHwTransfer;
import com.fenlario.common.amazonaws.api.ITransferUtility;
import com.fenlario.common.logging.Logger;

import java.io.File;
import java.util.List;

public class HwTransferUtility implements ITransferUtility
{
    private static final String                            TAG                                        = HwTransferUtility.class.getCanonicalName();
    private static CognitoCachingCredentialsProvider       mAmazonCognitoCachingCredentialsProvider;
    private static AmazonS3Client                          mAmazonS3Client;
    private static final Regions                           COGNITO_POOL_REGION                        = Regions.US_WEST_2;
    private static final Regions                           AMAZON_S3_BUCKET_REGION                    = Regions.US_WEST_2;
    /**
     * Read once from the current environment when the class loads, so changing the environment
     * afterwards does not change this value.
     */
    private static final String                            COGNITO_IDENTITY_POOL_ID                   = Configuration.currentEnvironment.awsCognitoAk;

    TransferUtility   mTransferUtility;

    public HwTransferUtility(Context context)
    {
        // The application context is used so that the long-lived utility and client do not hold on
        // to an activity.
        mTransferUtility = new TransferUtility(getAmazonS3Client(context.getApplicationContext()), context.getApplicationContext());
    }

    public static AmazonS3Client getAmazonS3Client(Context context)
    {
        // The first caller's context builds the client; later calls get the same instance, and
        // their context goes unused.
        if (mAmazonS3Client == null)
        {
            // The provider comes back null when its creation threw.
            mAmazonS3Client = new AmazonS3Client(getAmazonCognitoCachingCredentialsProvider(context.getApplicationContext()));
            mAmazonS3Client.setRegion(Region.getRegion(AMAZON_S3_BUCKET_REGION));
        }
        return mAmazonS3Client;
    }

    private static CognitoCachingCredentialsProvider getAmazonCognitoCachingCredentialsProvider(Context context)
    {
        if (mAmazonCognitoCachingCredentialsProvider == null)
        {
            try
            {
                mAmazonCognitoCachingCredentialsProvider = new CognitoCachingCredentialsProvider(context, // Activity
                                // or
                                // Application
                                // context
                                COGNITO_IDENTITY_POOL_ID, // Identity Pool ID
                                COGNITO_POOL_REGION);
            }
            catch (Exception ex)
            {
                // A creation failure is logged rather than thrown, which leaves the field null.
                Logger.e(TAG, "mAmazonCognitoCachingCredentialsProvider cannot be created");
                ex.printStackTrace();
            }
        }
        Logger.d(TAG, "cognito pool id=" + COGNITO_IDENTITY_POOL_ID);
        return mAmazonCognitoCachingCredentialsProvider;
    }

    public List<TransferObserver> getTransfersWithType(final TransferType type)
    {
        // Used by AmazonWebServiceManager to list uploads before cancelling them.
        return mTransferUtility.getTransfersWithType(type);
    }
    
    public boolean deleteTransferRecord(final int id)
    {
        // Returns whether the record for that transfer id was removed.
        return mTransferUtility.deleteTransferRecord(id);
    }
    
    @Override
    public IHwTransfer upload(final String bucket, final String key, final File file)
    {
        // TransferUtility.upload starts the transfer at once. The returned observer is handed to
        // HwTransfer together with a fresh put request for the same bucket, key and file.
        return new HwTransfer(bucket, key, file, mTransferUtility.upload(bucket, key, file));   
    }
}
