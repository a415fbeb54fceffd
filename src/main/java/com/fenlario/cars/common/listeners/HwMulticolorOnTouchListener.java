package com.fenlario.cars.common.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * This onTouchListener allows you to assign different colors to the background of a view and
 * the color of any number of {@link android.widget.TextView} children.
 */
public abstract class HwMulticolorOnTouchListener implements View.OnTouchListener {

    private Context context;
    /**
     * Both colors are color resource IDs, not ARGB values, because they are resolved through
     * getColor on the context's resources.
     */
    private int normalColor;
    private int pressedColor;
    /**
     * Must not be null, since every down, up and cancel iterates it; an empty list changes only
     * the background.
     */
    private List<ViewColorMap> textColorMaps;

    /**
     * Construct the listener.
     */
    public HwMulticolorOnTouchListener(Context context, int normalColor, int pressedColor, List<ViewColorMap> textColorMaps) {
        this.context = context;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.textColorMaps = textColorMaps;
    }

    /**
     * Implementation of the onTouch.
     * @return True so that no other onTouch handling will be called.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundColor(context.getResources().getColor(pressedColor));
                // Iterate through the textColorMap objects and set the pressed color
                for (ViewColorMap textColorMap : textColorMaps) {
                    textColorMap.textView.setTextColor(context.getResources().getColor(textColorMap.pressedColor));
                }
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(context.getResources().getColor(normalColor));
                // Iterate through the textColorMap objects and set the normal color
                for (ViewColorMap textColorMap : textColorMaps) {
                    textColorMap.textView.setTextColor(context.getResources().getColor(textColorMap.normalColor));
                }
                // Fires on every ACTION_UP, even when the finger was lifted outside the view's
                // bounds.
                onTouchReleased();
                break;
            // Cancel restores the normal colors but skips onTouchReleased, so an interrupted
            // gesture never counts as a release.
            case MotionEvent.ACTION_CANCEL:
                v.setBackgroundColor(context.getResources().getColor(normalColor));
                // Iterate through the textColorMap objects and set the normal color
                for (ViewColorMap textColorMap : textColorMaps) {
                    textColorMap.textView.setTextColor(context.getResources().getColor(textColorMap.normalColor));
                }
                break;
        }
        // Consuming every event means the view's own click handling never runs; onTouchReleased
        // stands in for it.
        return true;
    }

    public abstract void onTouchReleased();


    public static class ViewColorMap {
        public TextView textView;
        public int normalColor;
        public int pressedColor;

        public ViewColorMap(TextView textView, int normalColor, int pressedColor) {
            this.textView = textView;
            this.normalColor = normalColor;
            this.pressedColor = pressedColor;
        }
    }
}
