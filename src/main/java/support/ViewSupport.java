package support;

import android.view.View;

/**
 * Checks a view before it is animated.
 */
public final class ViewSupport {

    private ViewSupport() {
    }

    /** A circular reveal needs a view that is attached and laid out. */
    public static boolean canAnimate(View view) {
        return view != null && view.isAttachedToWindow() && view.isLaidOut();
    }
}
