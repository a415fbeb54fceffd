/*
 * Keeps drawables decoded from resources in a size-bounded LRU map keyed by resource id, with
 * sizes counted in kilobytes. Each getter returns a cached drawable only while its bitmap exists
 * and is not recycled. Otherwise it decodes the resource as RGB_565, either whole or cropped to a
 * rectangle, and stores the result through putBitmap.
 */
package com.fenlario.common.cache;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

public class MemoryLruImageCache
{
    private static int ONE_MEGABYTE = 1 * 1024 * 1024;
    /**
     * Default limit of 2 MB, used when no size is given.
     */
    private static int MEMORY_IMAGECACHE_SIZE = ONE_MEGABYTE * 2;
    private Application mApplication;
    private LruCache<Integer, BitmapDrawable> mMemoryCache;
	
	public MemoryLruImageCache(Application application)
	{
		this(application, application.getPackageCodePath(), MEMORY_IMAGECACHE_SIZE);
	}
	
	/**
     * @param cacheSize size in bytes
     */
	public MemoryLruImageCache(Application application, long cacheSize)
    {
		this(application, application.getPackageCodePath(), cacheSize);
    }

	public MemoryLruImageCache(Application application, String uniqueName, long cacheSize)
    {
		mApplication = application;
		// The cast applies before the division, so a 2,097,152-byte limit becomes 2048, and sizeOf
		// reports entries in the same kilobyte unit.
		final int memClass = (int) cacheSize / 1024; // cache size in KB
		
        mMemoryCache = new LruCache<Integer, BitmapDrawable>(memClass)
        {
            @Override
            protected int sizeOf(Integer key, BitmapDrawable drawable)
            {
                if(drawable.getBitmap() != null)
                {
                    // A 100x100 RGB_565 bitmap is 20,000 bytes and counts as 19 KB after integer
                    // division.
                    return drawable.getBitmap().getByteCount() / 1024;
                }
                
                return 0;
            }
        };
    }
	
	private BitmapDrawable getBitmapDrawableForSize(int resId, int x, int y, int width, int height)
	{
		if(resId == 0)
		{
			return null;
		}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap sourceBitmap = BitmapFactory.decodeResource(mApplication.getResources(), resId, options);
        if(sourceBitmap == null)
        {
            return null;
        }

        Bitmap bitmap = null;
		try
		{
			// Throws IllegalArgumentException when the rectangle falls outside the source. On that
			// or any other failure, the source is recycled before returning null or rethrowing.
			bitmap = Bitmap.createBitmap(sourceBitmap, x, y, width, height);
		}
		catch(IllegalArgumentException iae)
		{
			iae.printStackTrace();
			if(sourceBitmap != null)
			{
				sourceBitmap.recycle();
			}
			return null;
		}
	    catch(Throwable t)
	    {
		    if(sourceBitmap != null)
		    {
			    sourceBitmap.recycle();
		    }
		    throw t;
	    }

		// free up the original bitmap
		if(bitmap != sourceBitmap)
		{
			sourceBitmap.recycle();
		}

		if(bitmap == null || bitmap.isRecycled())
		{
			return null;
		}
		else
		{
			return new BitmapDrawable(mApplication.getResources(), bitmap);
		}
	}
	
	private BitmapDrawable getOriginalBitmapDrawable(int resId)
	{
		if(resId == 0)
		{
			return null;
		}
		
		BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		Bitmap bitmap = BitmapFactory.decodeResource(mApplication.getResources(), resId, options);
		
		if(bitmap == null || bitmap.isRecycled())
		{
			return null;
		}
		else
		{
			return new BitmapDrawable(mApplication.getResources(), bitmap);
		}
	}
	
	public BitmapDrawable getBitmapDrawable(int resId)
	{
	    BitmapDrawable memoryCachedDrawable = mMemoryCache.get(resId);
	    
	    // A stored drawable whose bitmap is gone or recycled counts as a miss and is replaced by a
	    // fresh decode.
	    if (memoryCachedDrawable == null || (memoryCachedDrawable != null && (memoryCachedDrawable.getBitmap() == null || memoryCachedDrawable.getBitmap().isRecycled())))
		{
			// try to get the original bitmap
			memoryCachedDrawable = getOriginalBitmapDrawable(resId);
			
			if (memoryCachedDrawable != null)
			{
				return putBitmap(resId, memoryCachedDrawable);
			}
		}
		
		return memoryCachedDrawable;
	}

	/**
	 * bounds holds x, y, width and height in that order. The key is resId alone, so a hit returns
	 * whatever was stored under that id, cropped or not, whatever bounds are passed.
	 */
	public BitmapDrawable getBitmapDrawable(int resId, int[] bounds)
	{
	    BitmapDrawable memoryCachedDrawable = mMemoryCache.get(resId);
		
		if (memoryCachedDrawable == null || (memoryCachedDrawable != null && (memoryCachedDrawable.getBitmap() == null || memoryCachedDrawable.getBitmap().isRecycled())))
		{
			memoryCachedDrawable = getBitmapDrawableForSize(resId, bounds[0], bounds[1], bounds[2], bounds[3]);

			if (memoryCachedDrawable != null)
			{
				return putBitmap(resId, memoryCachedDrawable);
			}
		}
		
		return memoryCachedDrawable;
	}	
	
	public BitmapDrawable putBitmap(int resId, BitmapDrawable drawable)
	{
		// Drawables without a live bitmap are never stored and yield null.
		if (drawable.getBitmap() == null || drawable.getBitmap().isRecycled())
		{
			return null;
		}
			    
		// store the drawable in the memory cache
		mMemoryCache.put(resId, drawable);
		
		return drawable;
	}
	
	public void clearCache()
	{
	    mMemoryCache.evictAll();
	}
}
