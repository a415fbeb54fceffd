/*
 * Draws a map bubble as two stacked drawables loaded from resources, a shadow and a mask,
 * optionally tinted with one colour. setBounds forwards the same rectangle to both layers, draw
 * paints shadow then mask before tinting, and padding comes from the mask. Alpha and colour
 * filters are not supported and throw UnsupportedOperationException.
 */
package com.fenlario.common.map.integration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A bubble background made of a shadow, a mask and an optional
 * solid color drawn into the mask.
 */
class MapBubbleDrawable extends Drawable
{
    /**
     * A mask for the bubble background that can be a different color than the original mask.
     */
    private Drawable maskDrawable;

    /**
     * A shadow for the bubble
     */
    private Drawable shadowDrawable;

    /**
     * The color of this bubble.
     */
    private int bubbleColor = -1;

    public MapBubbleDrawable(final Context applicationContext)
    {
        this.maskDrawable = MapUtils.getDrawableCompat(applicationContext, R.drawable.hw_amu_bubble_mask);
        this.shadowDrawable = MapUtils.getDrawableCompat(applicationContext, R.drawable.amu_bubble_shadow);
    }

    /**
     * The mask is painted over the shadow; SRC_IN then replaces the colour of every pixel already
     * on the canvas while keeping its alpha, so the tint takes the combined bubble shape. -1 means
     * no tint, and since -1 is opaque white as an ARGB int, white is never applied.
     */
    @Override
    public void draw(final Canvas canvas)
    {
        // rendering order is important here
        if (shadowDrawable != null)
        {
            shadowDrawable.draw(canvas);
        }
        if (maskDrawable != null)
        {
            maskDrawable.draw(canvas);
        }
        if (bubbleColor != -1)
        {
            canvas.drawColor(bubbleColor, PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void setAlpha(final int alpha)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(final ColorFilter cf)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(final int left, final int top, final int right, final int bottom)
    {
        if (maskDrawable != null)
        {
            maskDrawable.setBounds(left, top, right, bottom);
        }
        if (shadowDrawable != null)
        {
            shadowDrawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(final Rect bounds)
    {
        if (maskDrawable != null)
        {
            maskDrawable.setBounds(bounds);
        }
        if (shadowDrawable != null)
        {
            shadowDrawable.setBounds(bounds);
        }
    }

    /**
     * False when there is no mask; otherwise the mask's own padding result.
     */
    @Override
    public boolean getPadding(final Rect rect)
    {
        return maskDrawable != null && maskDrawable.getPadding(rect);
    }

    public void setBubbleColor(final int bubbleColor)
    {
        this.bubbleColor = bubbleColor;
    }

    /**
     * A layer set after setBounds keeps its own bounds until setBounds is called again.
     */
    public void setMaskDrawable(final Drawable maskDrawable)
    {
        this.maskDrawable = maskDrawable;
    }

    public void setShadowDrawable(final Drawable shadowDrawable)
    {
        this.shadowDrawable = shadowDrawable;
    }
}
