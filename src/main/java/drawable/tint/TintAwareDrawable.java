/*
 * Lets a drawable expose and replace the Drawable it wraps.
 */
package drawable.tint;

import android.graphics.drawable.Drawable;

public interface TintAwareDrawable {
    void setWrappedDrawable(Drawable drawable);
    Drawable getWrappedDrawable();
}
