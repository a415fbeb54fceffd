package utils;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether the device's accessibility services (a screen reader) are on.
 */
public class AccessibilityUtils {

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
