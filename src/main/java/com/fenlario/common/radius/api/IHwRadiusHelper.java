/*
 * Contract for a helper that exposes id strings and handles page-load URIs, URI parsing and
 * received click ids.
 */
package com.fenlario.common.radius.api;

import android.net.Uri;

public interface IHwRadiusHelper {
    String getNwid();

    String getRadiusClickId();

    String getSiteId();

    String getSiteIdTime();

    void onPageLoad(Uri url);

    void onReceive(String clickId);

    void parseUri(Uri url);
}
