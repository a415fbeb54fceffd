package com.fenlario.common.custom.view.networkimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;
import com.fenlario.common.util.HashUtils;
import com.fenlario.common.util.ImageUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image cache for the ImageLoader: an in-memory LruCache backed by a DiskLruCache.
 * Opening the disk cache and storing images is done on a background thread.
 */

public class DiskLruImageCache implements ImageLoader.ImageCache {
    private DiskLruCache mDiskCache;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
    private int mCompressQuality = 100;
    private static final int APP_VERSION = 1;
    private static final int VALUE_COUNT = 1;
    private static int IO_BUFFER_SIZE = 8 * 1024;
    private static int ONE_MEGABYTE = 1024 * 1024;

    private static int DISK_IMAGECACHE_SIZE = ONE_MEGABYTE * 10;
    private static int MEMORY_IMAGECACHE_SIZE = ONE_MEGABYTE * 10;
    private static Bitmap.CompressFormat DISK_IMAGECACHE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
    private static int DISK_IMAGECACHE_QUALITY = 100;  //PNG is lossless so quality is ignored but must be provided

    private long mDiskCacheSize;

    private LruCache<String, Bitmap> mMemoryCache;
    private final Object mDiskCacheLock = new Object();

    public DiskLruImageCache(Context context) {
        // The package name is appended to the app cache directory to name the disk cache
        // folder.
        this(context, context.getPackageName(), DISK_IMAGECACHE_SIZE, MEMORY_IMAGECACHE_SIZE, DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY);
    }

    public DiskLruImageCache(Context context, long diskCacheSize, long memCacheSize) {
        this(context, context.getPackageName(), diskCacheSize, memCacheSize, DISK_IMAGECACHE_COMPRESS_FORMAT, DISK_IMAGECACHE_QUALITY);
    }

    public DiskLruImageCache(Context context, String uniqueName, long diskCacheSize, long memCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
        long diskSize = DISK_IMAGECACHE_SIZE;
        // Sizes below one megabyte fall back to the 10 MB default, so a request for 512 KB gets
        // 10485760 bytes.
        if(diskCacheSize >= ONE_MEGABYTE) {
            diskSize = diskCacheSize;
        }
        //memory cache size, int : casted long into int
        final int memCacheSizeInKb = (int) memCacheSize / 1024;

        mDiskCacheSize = diskSize;
        mCompressFormat = compressFormat;
        mCompressQuality = quality;

        // Capacity and sizeOf are both in kilobytes: 10 MB gives 10240, and a 1000x800 ARGB_8888
        // bitmap (3200000 bytes) counts as 3125.
        mMemoryCache = new LruCache<String, Bitmap>(memCacheSizeInKb) {

            //measure cache size
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
        //initialize the disklrucache on background thread when context available
        File diskCacheDir = getDiskCacheDir(context, uniqueName);

        // The disk cache opens off the main thread; until it has opened, stores reach only the
        // memory cache.
        new OpenDiskCacheTask().execute(diskCacheDir);
    }

    class OpenDiskCacheTask extends AsyncTask<File, Void, Void> {
        @Override
        protected Void doInBackground(File... params) {
            // Holding the lock while opening keeps stores and lookups from running against a
            // half-opened cache; notifyAll wakes any thread waiting on the lock.
            synchronized (mDiskCacheLock) {
                File cacheDir = params[0];
                try {
                    mDiskCache = DiskLruCache.open(cacheDir, APP_VERSION, VALUE_COUNT, mDiskCacheSize);
                    mDiskCacheLock.notifyAll();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    //add Bitmap to disklrucache
    //return immediately, do storing on background
    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        // Null or recycled bitmaps are dropped. The store, memory cache included, happens later on
        // a background thread, so a getBitmap right after this call can still miss.
        if(bitmap == null  || bitmap.isRecycled()) {
            return;
        }
        BitmapEntry entry = new BitmapEntry(key, bitmap);
        new PutBitmapTask().execute(entry);
    }

    class BitmapEntry {
        String key;
        Bitmap bitmap;

        public BitmapEntry(String key, Bitmap bitmap) {
            this.key = key;
            this.bitmap = bitmap;
        }
    }

    class PutBitmapTask extends AsyncTask<BitmapEntry, Void, Void> {
        @Override
        protected Void doInBackground(final BitmapEntry... params) {
            final BitmapEntry bitmapEntry = params[0];
            storeBitmap(DiskLruImageCache.this, bitmapEntry.key, bitmapEntry.bitmap);
            return null;
        }
    }

    //get cached bitmap
    @Override
    public Bitmap getBitmap(String key) {
        // Until the background task has opened the disk cache, lookups are served from the memory
        // cache only.
        if(mDiskCache == null) {
            return getBitmapFromMemCache(key);
        }

        synchronized (mDiskCacheLock) {
            //first try memory and then disk if not found
            Bitmap cachedImage = getBitmapFromMemCache(key);

            if(cachedImage == null) {
                // Disk entries are keyed by the SHA-256 hex digest of the key, the same way
                // addBitmapToCache writes them.
                try (DiskLruCache.Snapshot snapshot = mDiskCache.get(HashUtils.sha256(key))) {
                    if(snapshot != null) {
                        final InputStream inputStream = snapshot.getInputStream(0);
                        if (inputStream != null) {
                            final BufferedInputStream buff = new BufferedInputStream(inputStream, IO_BUFFER_SIZE);
                            cachedImage = BitmapFactory.decodeStream(buff, null, null);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return cachedImage;
        }
    }

    //add bitmap to disklruCache
    private void addBitmapToCache(String key, Bitmap bitmap) {
        //making sure image is not recycled anymore
        if(bitmap.isRecycled()) {
            return;
        }
        //convert bitmap before storing
        Bitmap mBitmap = convertBitmapConfigIfNecessary(bitmap);
        // The converted bitmap, not the caller's, is written to disk and kept in memory.
        synchronized (mDiskCacheLock) {
            if(mDiskCache != null) {
                DiskLruCache.Editor editor = null;
                try {
                    editor = mDiskCache.edit(HashUtils.sha256(key));
                    //no editor available, skip storing
                    if(editor == null) {
                        // edit returns null while the same entry is already being edited;
                        // returning here also skips the memory cache.
                        return;
                    }
                    if(writeBitmapToFile(mBitmap, editor)) {
                        mDiskCache.flush();
                        editor.commit();
                    } else {
                        editor.abort();
                    }
                } catch (Exception e) {
                    // Any failure aborts the edit so the entry is not left open for editing; the
                    // bitmap still goes to the memory cache below.
                    try {
                        if(editor != null) {
                            editor.abort();
                        }
                    } catch (IOException ignored) {}
                }
            }
        }

        // An existing, unrecycled memory entry is kept rather than replaced.
        if(getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, mBitmap);
        }
    }

    //converts bitmap to the config used by ImageUtils where needed
    private Bitmap convertBitmapConfigIfNecessary(Bitmap bitmap) {
        if( bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        //config is rgb_565
        if (bitmap.getConfig() != null && bitmap.getConfig().equals(Bitmap.Config.RGB_565)) {
            if(bitmap.getConfig().equals(ImageUtils.getBitmapConfig())) {
                return bitmap;
            }

            //we create a new image with the config found in ImageUtils
            Bitmap newBitmap = bitmap.copy(ImageUtils.getBitmapConfig(), true);
            return newBitmap;
        } else if(bitmap.hasAlpha()) {
            //return image with alpha
            return bitmap;
        } else {
            if(ImageUtils.getBitmapConfig().equals(Bitmap.Config.RGB_565)) {
                return bitmap.copy(Bitmap.Config.RGB_565, true);
            }
            //keep image as it is
            return bitmap;
        }
    }

    //returns bitmap from memory
    private Bitmap getBitmapFromMemCache(String key) {
        Bitmap mBitmap = mMemoryCache.get(key);
        // A recycled entry counts as a miss but stays in the cache until it is evicted.
        if(mBitmap != null && mBitmap.isRecycled()) {
            mBitmap = null;
        }
        return mBitmap;
    }


    //get application's cache directory path
    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    //writes bitmap to disk
    private boolean writeBitmapToFile(Bitmap bitmap, DiskLruCache.Editor editor)
            throws IOException, FileNotFoundException {
        //making sure the image is not recycled yet
        if(bitmap == null  || bitmap.isRecycled()) {
            return false;
        }

        try (final OutputStream os = new BufferedOutputStream(editor.newOutputStream(0), IO_BUFFER_SIZE)) {
            final boolean compressSuccess = bitmap.compress(mCompressFormat, mCompressQuality, os);
            // Closing before returning pushes the buffered bytes to the editor before the caller
            // commits.
            os.close();
            return compressSuccess;
        }
    }

    /**
     * These static accessors let the inner task classes reach private state.
     */
    static Object getDiskCacheLock(DiskLruImageCache diskLruImageCache) {
        return diskLruImageCache.mDiskCacheLock;
    }

    static long getDiskCacheSize(DiskLruImageCache diskLruImageCache) {
        return diskLruImageCache.mDiskCacheSize;
    }

    static void setDiskCache(DiskLruImageCache diskLruImageCache, DiskLruCache diskCache) {
        diskLruImageCache.mDiskCache = diskCache;
    }

    static void storeBitmap(DiskLruImageCache diskLruImageCache, String key, Bitmap bitmap) {
        diskLruImageCache.addBitmapToCache(key, bitmap);
    }

}
