package com.fenlario.common.style;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * An altered version of {@link android.text.style.TypefaceSpan} that can use any
 * typeface but modifies the text styling it applies based on the currently displayed typeface.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public static CustomTypefaceSpan fromAsset(Activity ctx, String path) {
        return new CustomTypefaceSpan(Typeface.createFromAsset(ctx.getAssets(), path));
    }

    /** The span of the regular text font, the base that bolder spans go over. */
    public static CustomTypefaceSpan getCustomTypefaceSpan(Activity ctx) {
        return fromAsset(ctx, "fonts/Roboto-Regular.ttf");
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyTypeface(tp);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    /**
     * Styles the old typeface had but the new one lacks are simulated. For example, an old
     * BOLD_ITALIC (3) over a BOLD (1) typeface gives fakeStyle 2, so only the skew is applied.
     */
    private void applyTypeface(Paint paint) {
        Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
        int fakeStyle = oldStyle & ~typeface.getStyle();

        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
