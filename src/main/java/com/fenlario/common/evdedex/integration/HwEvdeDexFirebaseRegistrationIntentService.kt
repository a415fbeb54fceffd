/*
 * Runs as queued background work: when the messaging flag in LeanPlumVariables is on, it asks
 * Firebase for the instance ID asynchronously and, on success, passes the token to
 * EvdeDex.registerPusher with this app's package name, only logging the outcome.
 */
package com.fenlario.common.evdedex.integration

import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.iid.FirebaseInstanceId
import com.fenlario.common.leanplum.LeanPlumVariables
import com.fenlario.common.logging.Logger
import com.evdedex.infra.EvdeDex
import com.evdedex.infra.ICallback
import com.evdedex.infra.LPAuthenticationParams

/**
 * Headless background service, responsible for registering the FCM and LP services.
 */
class HwEvdeDexFirebaseRegistrationIntentService : JobIntentService() {
    /**
     * JOB_ID is the job ID that HwEvdeDexHelper.handleFCMRegistration passes when enqueuing this
     * service, so every enqueue targets the same job.
     */
    companion object {
        val TAG = HwEvdeDexFirebaseRegistrationIntentService::class.java.simpleName
        val JOB_ID = 9999
    }

    override fun onHandleWork(intent: Intent) {
        if(LeanPlumVariables.ENABLE_LIVE_PERSON_MESSAGING) {
            Logger.d(TAG, "onHandleWork: registering the token to pusher")
            val instanceId = FirebaseInstanceId.getInstance()
            val instanceIdResult = instanceId.getInstanceId()
            // The token is read inside this listener because the task completes after onHandleWork
            // returns; only the success path is handled.
            instanceIdResult.addOnSuccessListener { instanceIdResult ->
                Logger.d(TAG, "FIREBASE RESULT ID: ${instanceIdResult.id}, FIREBASE TOKEN: ${instanceIdResult?.token}")
                EvdeDex.registerPusher("", packageName, instanceIdResult?.token, LPAuthenticationParams(), object: ICallback<Void, Exception> {
                    override fun onError(e: Exception?) {
                        Logger.d(TAG, "onRegistrationError")
                    }

                    override fun onSuccess(p0: Void?) {
                        Logger.d(TAG, "onRegistrationSuccess")
                    }
                })
            }
        }
    }
}
