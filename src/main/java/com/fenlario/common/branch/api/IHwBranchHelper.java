/*
 * Contract for the Branch wrapper: setup, session start and restart with user ids, and
 * install-referrer handling, plus the keys the implementation reads and writes.
 */
package com.fenlario.common.branch.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public interface IHwBranchHelper {

    /**
     * The first key and the last three are written as request metadata; the middle three are read
     * from the session's referring params.
     */
    String CRITEO_DEEP_LINK_URL = "$criteo_deep_link_url";
    String BRANCH_REFERRING_LINK = "~referring_link";
    String BRANCH_CANONICAL_URL = "$canonical_url";
    String NON_BRANCH_LINK = "+non_branch_link";
    String BRANCH_ANALYTICS_VISITOR_ID = "$analytics_visitor_id";
    String BRANCH_CLIENT_ID = "hw_client_id";
    String BRANCH_CUSTOMER_ID = "hw_customer_id";
    void initBranch(Application application,Boolean testMode);
    void initBranchSession(Uri uri, Activity activity,IHwBranchInitSessionListener listener, String clientId, String customerId, String visitorId);
    void reInitBranchSession(Uri uri, Activity activity,IHwBranchInitSessionListener listener, String clientId, String customerId, String visitorId);
    void onReceive(Context context, Intent intent);

}
