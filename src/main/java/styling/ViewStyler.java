/*
 * Static helpers that resolve colour and dimension resource ids through Config and apply them to a
 * view's text, links or shape background.
 */
package styling;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.config.Config;

/**
 * Colours a bubble's views from the library's colour and dimension resources.
 */
public class ViewStyler {

    public static void setStroke(View view, int colorResId, int widthResId) {
        // The dimension is cast to int, which truncates it, so 1.9 becomes a 1-pixel stroke.
        background(view).setStroke((int) Config.getDimension(widthResId), Config.getColor(colorResId));
    }

    public static void setBackgroundColor(View view, int colorResId) {
        background(view).setColor(Config.getColor(colorResId));
    }

    public static void setTextColor(TextView view, int colorResId) {
        view.setTextColor(Config.getColor(colorResId));
    }

    public static void setLinkTextColor(TextView view, int colorResId) {
        view.setLinkTextColor(Config.getColor(colorResId));
    }

    /**
     * @return the view's shape background, made when it has none
     */
    private static GradientDrawable background(View view) {
        // An existing GradientDrawable is reused, so stroke and colour calls build up on one
        // shape; any other background, or none, is replaced by a new blank shape.
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background;
        }
        GradientDrawable shape = new GradientDrawable();
        view.setBackground(shape);
        return shape;
    }
}
