/*
 * Gives a view a pressed look driven by touch events. On press the view's background and each
 * mapped TextView switch to their "change" colors. On release both revert to their regular colors
 * and then doAction runs. On cancel they revert without running the action. All colors are
 * resource ids, resolved through getColorCompat using the Context passed at construction.
 */
package com.fenlario.common.api;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * This class provides proper response to touch events on Fenlario UI.
 */
public abstract class HwMulticolorOnTouchListener implements View.OnTouchListener {

    private Context mContext;
    private int mRegBackgroundColor;
    private int mChangeBackgroundColor;
    private List<ViewColorMap> mViewColorMaps;

    /**
     * The list is stored as given and iterated on every press, release and cancel, so it must be
     * non-null.
     */
    public HwMulticolorOnTouchListener(Context aContext, int aRegBackgroundColor, int aChangeBackgroundColor, List<ViewColorMap> aViewColorMap) {
        mContext = aContext;
        mRegBackgroundColor = aRegBackgroundColor;
        mChangeBackgroundColor = aChangeBackgroundColor;
        mViewColorMaps = aViewColorMap;
    }

    @Override
    public boolean onTouch(View aView, MotionEvent aEvent) {
        // Only down, up and cancel are handled; move and any other action reach default and change
        // nothing.
        switch (aEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                aView.setBackgroundColor(getColorCompat(mContext, mChangeBackgroundColor));

                for(ViewColorMap colorMap : mViewColorMaps) {
                    colorMap.mTextView.setTextColor(getColorCompat(mContext, colorMap.mChangeTextColor));
                }

                break;
            case MotionEvent.ACTION_UP:
                aView.setBackgroundColor(getColorCompat(mContext, mRegBackgroundColor));

                for(ViewColorMap colorMap : mViewColorMaps) {
                    colorMap.mTextView.setTextColor(getColorCompat(mContext, colorMap.mRegTextColor));
                }

                // Runs after the colors are restored, and only on ACTION_UP, so a cancelled
                // gesture never triggers the action.
                doAction();
                break;
            case MotionEvent.ACTION_CANCEL:
                aView.setBackgroundColor(getColorCompat(mContext, mRegBackgroundColor));

                for(ViewColorMap colorMap : mViewColorMaps) {
                    colorMap.mTextView.setTextColor(getColorCompat(mContext, colorMap.mRegTextColor));
                }
                break;

            default:
                break;
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this listener, so the matching UP or CANCEL arrives to restore the colors.
        return true;
    }

    /**
     * This method should be overridden to run some predefined action when user releases view.
     */
    public abstract void doAction();

    /**
     * Utility class for mapping a text view to its colors.
     */
    public static class ViewColorMap {
        /**
         * Both color fields are resource ids, not color ints; onTouch resolves them with
         * getColorCompat.
         */
        public TextView mTextView;
        public int mRegTextColor;
        public int mChangeTextColor;

        public ViewColorMap(TextView aTextView, int aRegTextColor, int aChangeTextColor) {
            mTextView = aTextView;
            mRegTextColor = aRegTextColor;
            mChangeTextColor = aChangeTextColor;
        }
    }

    @SuppressLint("NewApi")
    public static int getColorCompat(Context aContext, int aColorResId) {
        // Stays 0, a fully transparent color int, when the lookup below fails.
        int color = 0;

        try {
            // The theme-aware getColor exists only from API 23 (M). Older releases go through
            // ContextCompat, which is why the NewApi lint is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Passing the theme lets theme-dependent color resources resolve.
                color = aContext.getResources().getColor(aColorResId,  aContext.getTheme());
            }
            else {
                color = ContextCompat.getColor(aContext, aColorResId);
            }
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        return color;
    }
}
