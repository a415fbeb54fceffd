/*
 * Supplies the choices for the API path spinner in both force-error dialogs. A new mutable list is
 * built on each call, so callers may change their copy freely.
 */
package com.fenlario.common.fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the API paths an error can be forced on.
 */
public class ForceAPIPath {

    /**
     * @return list of APIs path
     */
    public static List<String> getApiPaths() {
        List<String> apiPath = new ArrayList<>();
        // This entry must stay first. It is the spinner's default, and both dialogs turn it into a
        // null path.
        apiPath.add("undefined");
        apiPath.add("account/create");
        apiPath.add("account/secure");
        apiPath.add("account/trips");
        apiPath.add("booking");
        apiPath.add("comparable");
        apiPath.add("content");
        apiPath.add("customer");
        apiPath.add("deals");
        apiPath.add("deeplink");
        apiPath.add("details");
        apiPath.add("discountCode");
        apiPath.add("login");
        apiPath.add("profile");
        apiPath.add("reviews");
        apiPath.add("search");
        apiPath.add("trip");
        apiPath.add("trip-summary");
        apiPath.add("user-history");
        return apiPath;
    }
}
