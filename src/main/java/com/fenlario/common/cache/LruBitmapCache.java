/*
 * Keeps decoded bitmaps in memory for Volley's image loader, keyed by URL, with the limit counted
 * in bytes because sizeOf weighs each entry by its pixel memory.
 */
package com.fenlario.common.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class LruBitmapCache extends LruCache implements ImageLoader.ImageCache
{
    @Override
    protected int sizeOf(Object key,
                         Object value)
    {
        return getBitmapSize((String) key, (Bitmap) value);
    }
    
    public LruBitmapCache(int maxSize)
    {
        super(maxSize);
    }
    
    public LruBitmapCache(Context ctx)
    {
        this(getDefaultCacheSize(ctx));
    }
    
    /**
     * Bytes per row times rows: a 100-pixel-high bitmap with 400-byte rows counts as 40,000.
     */
    protected int getBitmapSize(String key,
                                Bitmap bitmap)
    {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
    
    @Override
    public Bitmap getBitmap(String url)
    {
        return (Bitmap) get(url);
    }
    
    @Override
    public void putBitmap(String url,
                          Bitmap bitmap)
    {
        put(url, bitmap);
    }
    
    /**
     * Three screens' worth at 4 bytes per pixel: a 1080×1920 display has 2,073,600 pixels, times
     * 12, giving 24,883,200 bytes.
     */
    public static int getDefaultCacheSize(Context ctx)
    {
        final DisplayMetrics displayMetrics = ctx.getResources()
                .getDisplayMetrics();
        
        // screen size in pixels, times 3, times 4 bytes per pixel
        int screenSizeInPixels = (displayMetrics.widthPixels)
                * (displayMetrics.heightPixels);
        
        return 3 * screenSizeInPixels * 4;
    }
}
