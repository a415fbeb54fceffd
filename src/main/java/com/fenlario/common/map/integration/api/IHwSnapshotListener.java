/*
 * Callback interface that hands a captured Bitmap to snapshotReady.
 */
package com.fenlario.common.map.integration.api;

import android.graphics.Bitmap;

public interface IHwSnapshotListener {
    void snapshotReady(Bitmap bitmap);
}
