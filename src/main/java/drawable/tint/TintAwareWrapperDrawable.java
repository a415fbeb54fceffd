/*
 * Passes drawing, alpha, color filter and opacity to a wrapped drawable, and applies the tint list
 * and mode from a TintAwareDrawableState to it each time one is set. The state also records the
 * wrapped drawable's constant state, so getConstantState can hand the state out and this
 * constructor can rebuild a wrapper with a fresh wrapped drawable.
 */
package drawable.tint;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws the drawable it wraps, tinted with its state's tint list and mode.
 */
class TintAwareWrapperDrawable extends Drawable implements TintAwareDrawable {

    private final TintAwareDrawableState state;
    private Drawable wrapped;

    TintAwareWrapperDrawable(TintAwareDrawableState state, Resources res) {
        this.state = new TintAwareDrawableState(state);
        // If there is no state or no recorded wrapped state, nothing is wrapped and draw paints
        // nothing. When res is given, it is passed to newDrawable.
        if (state != null && state.wrappedState != null) {
            setWrappedDrawable(res != null ? state.wrappedState.newDrawable(res) : state.wrappedState.newDrawable());
        }
    }

    @Override
    public void setWrappedDrawable(Drawable drawable) {
        wrapped = drawable;
        if (drawable != null) {
            state.wrappedState = drawable.getConstantState();
            drawable.setTintList(state.tintList);
            drawable.setTintMode(state.tintMode);
            invalidateSelf();
        }
    }

    @Override
    public Drawable getWrappedDrawable() {
        return wrapped;
    }

    @Override
    public ConstantState getConstantState() {
        return state.hasWrappedState() ? state : null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            // Bounds are copied on every draw, so the wrapped drawable always fills this
            // drawable's bounds.
            wrapped.setBounds(getBounds());
            wrapped.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // With nothing wrapped, it reports TRANSPARENT.
        return wrapped != null ? wrapped.getOpacity() : PixelFormat.TRANSPARENT;
    }
}
