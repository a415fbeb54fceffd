/*
 * saveImage opens the uri through the content resolver, decodes it, and scales it so its longer
 * side is at most 200 pixels. It then writes the result as a JPEG at quality 80 into
 * files/images/<dialogId>, named by the current time in milliseconds. A null uri, an undecodable
 * image or any exception gives null, and exceptions are logged.
 */
package com.evdedex.infra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import logging.Logger;

/**
 * Keeps a small preview of a conversation's image in the app's files.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    private static final int PREVIEW_SIZE = 200;

    /**
     * @return the preview's path, or null when the image can't be read
     */
    public static String saveImage(Context context, String imageUri, String dialogId) {
        if (imageUri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // Capped at 1, so small images are never enlarged. Example: 800x400 gives 200/800 =
            // 0.25, so 200x100; 150x100 keeps scale 1.
            float scale = Math.min(1f, (float) PREVIEW_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            // Each side stays at least 1 pixel. Example: 4000x4 scales by 0.05 to 0.2, which
            // rounds to 0 and becomes 1.
            Bitmap preview = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            File dir = new File(context.getFilesDir(), "images/" + dialogId);
            // If the directory cannot be made, opening the file throws, and the catch returns
            // null.
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                preview.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.error(TAG, "Can't save the preview of " + imageUri + ": " + e.getMessage());
            return null;
        }
    }
}
