/*
 * Draws one line of text that moves, resizes and recolours between a collapsed and an expanded
 * position inside a host view as a fraction from 0 to 1 changes. Callers set the two bounds
 * rectangles, gravities, sizes, colours and the text. Most layout setters call recalculate, which
 * runs only once the view has a positive size. It first fixes the draw origin for each end, then
 * interpolates the current position, size and colour. setExpansionFraction redoes only that
 * interpolation, and draw paints the ellipsized text at the result, scaling the canvas for sizes
 * between the two ends.
 */
package com.fenlario.hotels.hwcclib.fields.editNew;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.fenlario.hotels.hwcclib.R;

final class CollapsingTextHelper {
    private final View view;

    /**
     * True only when both bounds rectangles have positive width and height, as set by
     * calculateIsDrawable; draw paints nothing while it is false.
     */
    private boolean drawable;
    /**
     * 0 gives the collapsed values and 1 the expanded ones; setExpansionFraction clamps it to that
     * range.
     */
    private float expansionFraction;

    private final Rect expandedBounds;
    private final Rect collapsedBounds;
    private final RectF currentBounds;
    /**
     * The size the text was last laid out and ellipsized at. Once set, it is only ever
     * collapsedTextSize or expandedTextSize; sizes in between are reached through scale.
     */
    private float currentTextSize;
    private int collapsedTextColor;
    private int expandedTextColor;

    private float collapsedTextSize;
    private float expandedTextSize;

    /**
     * Set when either bounds rectangle changes, so the next calculateUsingTextSize re-ellipsizes
     * even if the text size is the same. It is cleared there once a positive width is available.
     */
    private boolean boundsChanged;

    private CharSequence text;
    /**
     * text cut with a trailing ellipsis to fit the width used for currentTextSize; null forces it
     * to be rebuilt on the next layout pass.
     */
    private CharSequence displayedText;
    private boolean isRtl;

    private Bitmap expandedTitleTexture;

    /**
     * Canvas scale applied in draw: the interpolated size divided by collapsedTextSize, or 1 at
     * either end.
     */
    private float scale;
    private float currentDrawX;
    private float currentDrawY;

    private Interpolator positionInterpolator;
    private Interpolator textSizeInterpolator;

    /**
     * Baseline origins at each end, from calculateBaseOffsets; currentDrawX and currentDrawY are
     * interpolated between them.
     */
    private float collapsedDrawX;
    private float collapsedDrawY;
    private float expandedDrawX;
    private float expandedDrawY;

    private int collapsedGravity = Gravity.CENTER_VERTICAL;
    private int expandedGravity = Gravity.CENTER_VERTICAL;

    private final TextPaint textPaint;

    public CollapsingTextHelper(View view) {
        this.view = view;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);

        expandedBounds = new Rect();
        collapsedBounds = new Rect();
        currentBounds = new RectF();

        // Both sizes come from the same dimension resource, so the text keeps one size through the
        // animation until setCollapsedTextSize or setTextAppearance changes one of them.
        collapsedTextSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
        expandedTextSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.type__scale__400__size);
    }

    void setPositionInterpolator(Interpolator interpolator) {
        positionInterpolator = interpolator;
        recalculate();
    }

    void setText(CharSequence text) {
        // A null text always passes this check; equal text is ignored so the cached ellipsized
        // text is kept.
        if (text == null || !text.equals(this.text)) {
            this.text = text;
            displayedText = null;
            clearTexture();
            recalculate();
        }
    }

    CharSequence getText() {
        return text;
    }

    void setTextSizeInterpolator(Interpolator interpolator) {
        textSizeInterpolator = interpolator;
        recalculate();
    }

    void setTypeface(Typeface typeface) {
        // Null maps to the default typeface, so the identity check below compares against a real
        // typeface.
        if (typeface == null) typeface = Typeface.DEFAULT;

        if (textPaint.getTypeface() != typeface) {
            textPaint.setTypeface(typeface);
            recalculate();
        }
    }

    Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    void setExpandedTextColor(int expandedColor) {
        if (expandedTextColor != expandedColor) {
            expandedTextColor = expandedColor;
            recalculate();
        }
    }

    int getCollapsedTextColor() {
        return collapsedTextColor;
    }

    void setCollapsedTextColor(int collapsedColor) {
        if (collapsedTextColor != collapsedColor) {
            collapsedTextColor = collapsedColor;
            recalculate();
        }
    }

    void setExpandedBounds(int left, int top, int right, int bottom) {
        if (!rectEquals(expandedBounds, left, top, right, bottom)) {
            expandedBounds.set(left, top, right, bottom);
            // Only the drawable flag is updated here, not the offsets, so the new rectangle takes
            // effect on the next recalculate; boundsChanged makes that pass re-ellipsize.
            boundsChanged = true;
            calculateIsDrawable();
        }
    }

    void setCollapsedBounds(int left, int top, int right, int bottom) {
        if (!rectEquals(collapsedBounds, left, top, right, bottom)) {
            collapsedBounds.set(left, top, right, bottom);
            boundsChanged = true;
            calculateIsDrawable();
        }
    }

    void setExpandedGravity(int gravity) {
        if (expandedGravity != gravity) {
            expandedGravity = gravity;
            recalculate();
        }
    }

    void setCollapsedGravity(int gravity) {
        if (collapsedGravity != gravity) {
            collapsedGravity = gravity;
            recalculate();
        }
    }

    float getExpandedTextSize() {
        return expandedTextSize;
    }

    void setCollapsedTextSize(float textSize) {
        if (collapsedTextSize != textSize) {
            collapsedTextSize = textSize;
            recalculate();
        }
    }

    void setExpansionFraction(float fraction) {
        if (fraction < 0f) fraction = 0f;
        else if (fraction > 1f) fraction = 1f;

        // The end offsets do not depend on the fraction, so only the current interpolation is
        // redone, and nothing at all when the value is unchanged.
        if (fraction != expansionFraction) {
            expansionFraction = fraction;
            calculateCurrentOffsets();
        }
    }

    float getExpansionFraction() {
        return expansionFraction;
    }

    private void calculateBaseOffsets() {
        // Lays out displayedText for the size at the current fraction first, so the widths
        // measured below use up-to-date text.
        calculateUsingTextSize(lerp(collapsedTextSize, expandedTextSize, expansionFraction,
                textSizeInterpolator));
        // Measured at the full expanded size, so horizontal alignment at this end uses the real
        // text width.
        textPaint.setTextSize(expandedTextSize);
        float expandedWidth = displayedText != null
                ? textPaint.measureText(displayedText, 0, displayedText.length()) : 0f;

        // Relative START and END gravity is resolved to LEFT or RIGHT using the direction detected
        // from displayedText, not the view's own layout direction.
        int hg = GravityCompat.getAbsoluteGravity(expandedGravity, isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        switch (hg & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                // ascent is negative, so subtracting it puts the top of the glyphs on the top
                // edge; BOTTOM instead puts the baseline on the bottom edge.
                expandedDrawY = expandedBounds.top - textPaint.ascent();
                break;
            case Gravity.BOTTOM:
                expandedDrawY = expandedBounds.bottom;
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                // Centres the glyph box. With ascent -30 and descent 10, the height is 40 and the
                // offset is 20 - 10 = 10, so the baseline sits 10px below centerY.
                float textHeight = textPaint.descent() - textPaint.ascent();
                float textOffset = (textHeight / 2f) - textPaint.descent();
                expandedDrawY = expandedBounds.centerY() + textOffset;
                break;
        }
        switch (hg & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                expandedDrawX = expandedBounds.centerX() - (expandedWidth / 2f);
                break;
            case Gravity.RIGHT:
                expandedDrawX = expandedBounds.right - expandedWidth;
                break;
            case Gravity.LEFT:

            default:
                expandedDrawX = expandedBounds.left;
        }

        // The collapsed end uses the same alignment rules, measured at collapsedTextSize.
        textPaint.setTextSize(collapsedTextSize);
        float collapsedWidth = displayedText != null
                ? textPaint.measureText(displayedText, 0, displayedText.length()) : 0f;
        hg = GravityCompat.getAbsoluteGravity(collapsedGravity, isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        switch (hg & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                collapsedDrawY = collapsedBounds.top - textPaint.ascent();
                break;
            case Gravity.BOTTOM:
                collapsedDrawY = collapsedBounds.bottom;
                break;
            case Gravity.CENTER_VERTICAL:
            default:
                float textHeight = textPaint.descent() - textPaint.ascent();
                float textOffset = (textHeight / 2f) - textPaint.descent();
                collapsedDrawY = collapsedBounds.centerY() + textOffset;
                break;
        }
        switch (hg & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                collapsedDrawX = collapsedBounds.centerX() - (collapsedWidth / 2f);
                break;
            case Gravity.RIGHT:
                collapsedDrawX = collapsedBounds.right - collapsedWidth;
                break;
            case Gravity.LEFT:
            default:
                collapsedDrawX = collapsedBounds.left;
        }

        // Any cached texture is dropped because the end positions may have moved.
        clearTexture();
    }

    /**
     * Recomputes everything that depends on the fraction and then schedules a redraw.
     */
    private void calculateCurrentOffsets() {
        final float fraction = expansionFraction;

        calculateCurrentBounds(fraction);

        // Position follows positionInterpolator while size follows textSizeInterpolator, so the
        // two can use different curves.
        currentDrawX = lerp(collapsedDrawX, expandedDrawX, fraction, positionInterpolator);
        currentDrawY = lerp(collapsedDrawY, expandedDrawY, fraction, positionInterpolator);

        final float currentTextSize = lerp(collapsedTextSize, expandedTextSize, fraction,
                textSizeInterpolator);
        calculateUsingTextSize(currentTextSize);

        if (collapsedTextColor != expandedTextColor) {
            // If the collapsed and expanded text colors are different, blend them based on the
            // fraction
            textPaint.setColor(
                    blendColors(collapsedTextColor, expandedTextColor, fraction));
        } else {
            textPaint.setColor(collapsedTextColor);
        }

        // Posts an invalidate for the next animation frame so draw picks up the new values.
        ViewCompat.postInvalidateOnAnimation(view);
    }

    /**
     * Picks which end the text is laid out at. A size within 0.001 of expandedTextSize uses the
     * expanded width at scale 1; any other size lays out at collapsedTextSize in the collapsed
     * width and is scaled. Example: collapsed 12, expanded 16, requested 14 gives scale 14/12 ≈
     * 1.167.
     */
    private void calculateUsingTextSize(final float textSize) {
        if (text == null) {
            return;
        }

        float availableWidth;
        float newTextSize;
        boolean updateDrawText = false;

        if (floatsNearlyEqual(textSize, expandedTextSize)) {
            availableWidth = expandedBounds.width();
            newTextSize = expandedTextSize;
            scale = 1f;
        } else {
            availableWidth = collapsedBounds.width();
            newTextSize = collapsedTextSize;

            if (floatsNearlyEqual(textSize, collapsedTextSize)) {
                scale = 1f;
            } else {
                scale = textSize / collapsedTextSize;
            }
        }

        // With no positive width, currentTextSize and boundsChanged keep their values and no
        // re-ellipsize is forced.
        if (availableWidth > 0) {
            updateDrawText = currentTextSize != newTextSize || boundsChanged;
            currentTextSize = newTextSize;
            boundsChanged = false;
        }

        // Re-ellipsizes only when there is no text yet or the layout size or bounds changed, since
        // ellipsize measures the whole string.
        if (displayedText == null || updateDrawText) {
            textPaint.setTextSize(currentTextSize);

            CharSequence parsedText = TextUtils.ellipsize(text, textPaint, availableWidth, TextUtils.TruncateAt.END);

            if (displayedText == null || !displayedText.equals(parsedText)) {
                displayedText = parsedText;
            }

            // The direction comes from the truncated text and feeds the gravity resolution in
            // calculateBaseOffsets.
            isRtl = calculateIsRtl(displayedText);
        }

        ViewCompat.postInvalidateOnAnimation(view);
    }

    void calculateIsDrawable() {
        drawable = expandedBounds.width() > 0
                && expandedBounds.height() > 0
                && collapsedBounds.width() > 0
                && collapsedBounds.height() > 0;
    }

    /**
     * Reads only two attributes: the text colour goes to the collapsed state and the text size to
     * the expanded state. Attributes missing from the style keep their current values.
     */
    void setTextAppearance(int resId) {
        TypedArray a = view.getContext().obtainStyledAttributes(resId, R.styleable.TextAppearance);

        if (a.hasValue(R.styleable.TextAppearance_android_textColor)) {
            collapsedTextColor = a.getColor(R.styleable.TextAppearance_android_textColor, collapsedTextColor);
        }
        if (a.hasValue(R.styleable.TextAppearance_android_textSize)) {
            expandedTextSize = a.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, (int) expandedTextSize);
        }
        // A TypedArray must be recycled once read and must not be used afterwards.
        a.recycle();

        recalculate();
    }

    // region public graphic methods
    public void recalculate() {
        // Skipped until the host view is laid out with a positive size; settings made before then
        // apply on the next call.
        if (view.getHeight() > 0 && view.getWidth() > 0) {
            calculateBaseOffsets();
            calculateCurrentOffsets();
        }
    }

    public void draw(Canvas canvas) {
        final float ascent;
        final float descent;

        // Saved so that restoreToCount undoes the scale below, whether or not any text was drawn.
        final int saveCount = canvas.save();

        if (displayedText != null && drawable) {
            float x = currentDrawX;
            float y = currentDrawY;

            // Update the TextPaint to the current text size
            textPaint.setTextSize(currentTextSize);

            ascent = textPaint.ascent() * scale;
            descent = textPaint.descent() * scale;

            if (scale != 1f) {
                // Scaling about the draw origin keeps the start of the baseline fixed while the
                // glyphs grow or shrink, with no re-measuring at the in-between size.
                canvas.scale(scale, scale, x, y);
            }

            canvas.drawText(displayedText, 0, displayedText.length(), x, y, textPaint);
        }

        canvas.restoreToCount(saveCount);
    }
    // endregion

    // region the graphics calculate helpers
    private void clearTexture() {
        // Recycles the cached bitmap to release its pixels, and nulls the field so it is not
        // recycled twice.
        if (expandedTitleTexture != null) {
            expandedTitleTexture.recycle();
            expandedTitleTexture = null;
        }
    }

    /**
     * Interpolates the current rectangle between the two ends using the position interpolator.
     */
    private void calculateCurrentBounds(float fraction) {
        currentBounds.left = lerp(collapsedBounds.left, expandedBounds.left, fraction,
                positionInterpolator);
        currentBounds.top = lerp(collapsedDrawY, expandedDrawY, fraction, positionInterpolator);
        currentBounds.right = lerp(collapsedBounds.right, expandedBounds.right, fraction,
                positionInterpolator);
        currentBounds.bottom = lerp(collapsedBounds.bottom, expandedBounds.bottom, fraction,
                positionInterpolator);
    }

    private static boolean rectEquals(Rect r, int left, int top, int right, int bottom) {
        return !(r.left != left || r.top != top || r.right != right || r.bottom != bottom);
    }
    // endregion

    // region the math calculation methods
    private static float lerp(float startValue, float endValue, float fraction,
                              Interpolator interpolator) {
        // Without an interpolator the fraction is used linearly; start 12, end 16 and fraction 0.5
        // give 14.
        float interpolatedFraction = interpolator != null ? interpolator.getInterpolation(fraction)
                : fraction;
        return startValue + interpolatedFraction * (endValue - startValue);
    }

    private static boolean floatsNearlyEqual(float f1, float f2) {
        // Tolerance for float rounding in interpolated sizes, so an end value reached by lerp
        // still counts as that end.
        return Math.abs(f1 - f2) < 0.001f;
    }

    /**
     * Mixes each ARGB channel linearly: ratio 0 returns color1 and 1 returns color2. Red 255 and 0
     * at ratio 0.25 give 191.25, which the int cast cuts to 191.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);
        float a = (Color.alpha(color1) * inverseRatio) + (Color.alpha(color2) * ratio);

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
    // endregion

    private boolean calculateIsRtl(CharSequence text) {
        // The view's layout direction only decides the result when the text has no strongly
        // directional character.
        boolean defaultIsRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;

        final TextDirectionHeuristicCompat directionHeuristic = defaultIsRtl
                ? TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL
                : TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;

        return directionHeuristic.isRtl(text, 0, text.length());
    }
}
