/*
 * Reads the install referrer and hands the referrer string to an IHwRadiusHelper. Construction
 * builds the client; start() opens an asynchronous connection, and on OK the listener fetches the
 * referrer details, forwards a non-null referrer to radiusHelper.onReceive and ends the
 * connection. FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are only logged, and other codes do
 * nothing.
 */
package com.fenlario.common.installreferrer.integration

import android.content.Context
import android.os.RemoteException

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.fenlario.common.logging.Logger
import com.fenlario.common.radius.api.IHwRadiusHelper

class HwInstallReferrerClient constructor(val context: Context, val radiusHelper: IHwRadiusHelper) {
    companion object {
        /**
         * Log tag, the simple class name HwInstallReferrerClient.
         */
        val TAG = HwInstallReferrerClient::class.java.simpleName
    }

    private val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    fun start() {
        // The listener is called later, so start() returns before any referrer is read.
        referrerClient.startConnection(object : InstallReferrerStateListener {

            override fun onInstallReferrerServiceDisconnected() {
            }

            override fun onInstallReferrerSetupFinished(responseCode: Int) {

                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Logger.d(TAG, "InstallReferrer OK")
                        // Connection established
                        try {
                            // Can throw RemoteException, which is logged below before the
                            // connection is ended.
                            val response = referrerClient.installReferrer
                            val referrer = response.installReferrer

                            if(referrer!= null) {
                                Logger.d(TAG, "referrer:" + referrer)
                                radiusHelper.onReceive(referrer)
                            }

                            // Ends the connection after the single read so the service binding is
                            // released.
                            referrerClient.endConnection()

                        } catch (e:RemoteException) {
                            Logger.e(TAG, "" + e.message)
                            referrerClient.endConnection()
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.d(TAG, "InstallReferrer NOT_SUPPORTED")
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {

                        Logger.d(TAG, "InstallReferrer UNAVAILABLE")
                    }
                }
            }
        })
    }
}
