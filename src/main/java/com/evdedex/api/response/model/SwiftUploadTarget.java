package com.evdedex.api.response.model;

import android.net.Uri;

/**
 * Where a shared file is uploaded: adds the host and the temporary upload signature to the url.
 */
public interface SwiftUploadTarget {
    void appendTo(Uri.Builder builder);
}
