/*
 * Wraps the Branch SDK for the app: initBranch configures the SDK for the Application, then
 * initBranchSession or reInitBranchSession attach the deep link and the visitor, client and
 * customer ids as request metadata and start or restart the session. Both session calls use a
 * callback built by getBranchReferralInitListener, which turns the SDK's referring params into a
 * link or an error message for the caller's listener. onReceive adds an install referrer from a
 * broadcast to the install metadata. Every call goes through Branch.getAutoInstance, so they all
 * act on the SDK's shared instance.
 */
package com.fenlario.common.branch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenlario.common.branch.api.IHwBranchHelper;
import com.fenlario.common.branch.api.IHwBranchInitSessionListener;
import com.fenlario.common.integration.R;
import com.fenlario.common.logging.Logger;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

public class HwBranchHelper implements IHwBranchHelper {

    private static final String INSTALL_REFERRER = "referrer";

    @Override
    public void initBranch(Application application, Boolean testMode) {
        // A zero timeout means init does not wait on the Play Store referrer check.
        Branch.setPlayStoreReferrerCheckTimeout(0L);
        // testMode is unboxed here, so a null Boolean throws NullPointerException.
        if (testMode) {
            Branch.enableTestMode();
            Branch.getAutoInstance(application, true);
        } else {
            Branch.getAutoInstance(application);
        }
    }

    @Override
    public void initBranchSession(Uri uri, final Activity activity, final IHwBranchInitSessionListener listener, String clientId, String customerId, String visitorId) {
        // The deep link is recorded only when a uri was passed; the three ids below are set on
        // every call as given.
        if (uri != null) {
            Branch.getAutoInstance(activity).setRequestMetadata(CRITEO_DEEP_LINK_URL, uri.toString());
        }
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_ANALYTICS_VISITOR_ID, visitorId);
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_CLIENT_ID, clientId);
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_CUSTOMER_ID, customerId);
        // Metadata is set before init so it is in place when the session request is made; the uri
        // is also handed to the session as its data.
        Branch.sessionBuilder(activity).withCallback(getBranchReferralInitListener(activity, listener)).withData(uri).init();
    }

    @Override
    public void reInitBranchSession(Uri uri, final Activity activity, final IHwBranchInitSessionListener listener, String clientId, String customerId, String visitorId) {
        if (uri != null) {
            Branch.getAutoInstance(activity).setRequestMetadata(CRITEO_DEEP_LINK_URL, uri.toString());
        }
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_ANALYTICS_VISITOR_ID, visitorId);
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_CLIENT_ID, clientId);
        Branch.getAutoInstance(activity).setRequestMetadata(BRANCH_CUSTOMER_ID, customerId);
        // Unlike initBranchSession, the uri reaches the SDK here only as metadata, not as session
        // data.
        Branch.sessionBuilder(activity).withCallback(getBranchReferralInitListener(activity, listener)).reInit();
    }

    /**
     * Install referral broadcast: the store's referrer string goes with the SDK's install request.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra(INSTALL_REFERRER);
        if (referrer != null) {
            Branch.getAutoInstance(context).addInstallMetadata(INSTALL_REFERRER, referrer);
        }
    }

    /**
     * Builds the session callback; activity is used only to read the fallback error string.
     */
    private Branch.BranchReferralInitListener getBranchReferralInitListener(Activity activity, IHwBranchInitSessionListener listener){
        return new Branch.BranchReferralInitListener (){
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                String referringUrl = null;
                String url = null;
                // On success referringParams is read without a null check. The url comes from the
                // canonical URL, else the non-Branch link; params holding both give the canonical
                // one. With neither, the listener gets the deep_link_uri_null string as an error,
                // plus any referring link found.
                if (error == null) {
                    try {
                        if (referringParams.has(BRANCH_REFERRING_LINK)) {
                            referringUrl = referringParams.getString(BRANCH_REFERRING_LINK);
                        }
                        if (referringParams.has(BRANCH_CANONICAL_URL)) {
                            url = referringParams.getString(BRANCH_CANONICAL_URL);
                        } else if (referringParams.has(NON_BRANCH_LINK)) {
                            url = referringParams.getString(NON_BRANCH_LINK);
                        }
                        if(listener!=null) {
                            if (url != null) {
                                listener.onHwBranchInitSessionSuccess(url, referringUrl);
                            } else {
                                listener.onHwBranchInitSessionError(activity.getResources().getString(R.string.deep_link_uri_null),referringUrl);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON failure is logged and reported with whatever referring link was
                        // read before it.
                        Logger.e(getClass().getCanonicalName(), e.getMessage());
                        if(listener!=null)
                            listener.onHwBranchInitSessionError(e.getMessage(),referringUrl);
                    }
                } else {
                    // On an SDK error the referring link passed on is always null, and nothing is
                    // logged when there is no listener.
                    if (listener != null) {
                        Logger.e(getClass().getCanonicalName(), error.getMessage());
                        listener.onHwBranchInitSessionError(error.getMessage(), null);
                    }
                }
            }
        };
    }


}
