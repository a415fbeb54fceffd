/*
 * Holds SRC_IN as the PorterDuff mode that the package's tinting defaults to.
 */
package drawable.tint;

import android.graphics.PorterDuff;

/**
 * Tinting defaults.
 */
final class TintHelper {
    static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
