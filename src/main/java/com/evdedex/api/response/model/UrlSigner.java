package com.evdedex.api.response.model;

import android.net.Uri;

/**
 * Signs a file-storage url: adds the host and the signature that allow reading the file.
 */
public interface UrlSigner {
    void sign(Uri.Builder builder);
}
