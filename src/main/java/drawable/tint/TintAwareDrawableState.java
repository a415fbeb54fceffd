package drawable.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Shared constant state from which TintAwareWrapperDrawable instances are recreated with the same
 * wrapped state, tint list and tint mode.
 */
final class TintAwareDrawableState extends Drawable.ConstantState {
    Drawable.ConstantState wrappedState;
    int changingConfigurations;
    ColorStateList tintList = null;
    PorterDuff.Mode tintMode = TintHelper.DEFAULT_TINT_MODE;

    /**
     * A null copy yields an empty state with no tint list and the default tint mode. Fields are
     * copied by reference, so the wrapped state and ColorStateList are shared.
     */
    TintAwareDrawableState(TintAwareDrawableState copy) {
        if (copy != null) {
            this.changingConfigurations = copy.changingConfigurations;
            this.wrappedState = copy.wrappedState;
            this.tintList = copy.tintList;
            this.tintMode = copy.tintMode;
        }
    }

    /**
     * A mask of the configuration parameters for which this drawable
     * may change, including those of the wrapped state.
     *
     * @return A mask of the changing configuration parameters, as
     * defined by {@link android.content.pm.ActivityInfo}.
     */
    @Override
    public int getChangingConfigurations() {
        return changingConfigurations | (wrappedState != null ? wrappedState.getChangingConfigurations() : 0);
    }

    /**
     * Create a new drawable without supplying resources.
     *
     * @return Drawable The newly created drawable
     * @see #newDrawable(Resources)
     */
    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    /**
     * Create a drawable instance from this state, supplying Resources
     * object that the created drawable can reference.
     *
     * @param res the resources
     * @return Drawable The newly created drawable
     */
    @Override
    public Drawable newDrawable(Resources res) {
        return new TintAwareWrapperDrawable(this, res);
    }

    /**
     * When this is false, getChangingConfigurations reports only this state's own mask.
     */
    boolean hasWrappedState() {
        return wrappedState != null;
    }
}
