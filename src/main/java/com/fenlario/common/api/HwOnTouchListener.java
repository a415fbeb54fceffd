/*
 * Gives a view a pressed look using raw color ints and one shared text-color pair for a list of
 * TextViews. Only entries that are non-null and visible are recolored at each step. Press switches
 * to the change colors, release restores the regular colors and then calls doAction, and cancel
 * restores them without the action. setCurrentNormalColor replaces the regular text color and
 * applies it at once; the constructor calls it so the views start in that color.
 */
package com.fenlario.common.api;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

/**
 * This class provides proper response to touch events on Fenlario UI.
 */
public abstract class HwOnTouchListener implements View.OnTouchListener {

    private List<TextView> mTextViews;
    private int mRegBackgroundColor;
    private int mChangeBackgroundColor;
    private int mRegTextColor;
    private int mChangeTextColor;

    /**
     * Colors are ARGB ints applied directly, not resource ids. The list must be non-null, because
     * the constructor already iterates it.
     */
    public HwOnTouchListener(int aRegBackgroundColor, int aChangeBackgroundColor, int aRegTextColor, int aChangeTextColor, List<TextView> aTextViews) {
        mRegBackgroundColor = aRegBackgroundColor;
        mChangeBackgroundColor = aChangeBackgroundColor;
        mRegTextColor = aRegTextColor;
        mChangeTextColor = aChangeTextColor;
        mTextViews = aTextViews;

        // Paints the visible text views in the regular color right away.
        setCurrentNormalColor(aRegTextColor);
    }

    /**
     * Later UP and CANCEL events restore to this new color. A view hidden at the time of this call
     * keeps its old color until the next release.
     */
    public void setCurrentNormalColor(int aNormalColor) {
        mRegTextColor = aNormalColor;
        Iterator<TextView> isaIterator = mTextViews.iterator();
        while (isaIterator.hasNext()) {
            TextView lTextView = isaIterator.next();
            if (lTextView != null && lTextView.getVisibility() == View.VISIBLE) {
                lTextView.setTextColor(mRegTextColor);
            }
        }

    }
    @Override
    public boolean onTouch(View aView, MotionEvent aEvent) {
        switch (aEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the text color pair is shared; the background is set on the touched view
                // itself.
                aView.setBackgroundColor(mChangeBackgroundColor);
                Iterator<TextView> isaIterator = mTextViews.iterator();
                while (isaIterator.hasNext()) {
                    TextView lTextView = isaIterator.next();
                    // only visible views change color
                    if (lTextView != null && lTextView.getVisibility() == View.VISIBLE) {
                        lTextView.setTextColor(mChangeTextColor);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                aView.setBackgroundColor(mRegBackgroundColor);

                isaIterator = mTextViews.iterator();
                while (isaIterator.hasNext()) {
                    TextView lTextView = isaIterator.next();
                    if (lTextView != null && lTextView.getVisibility() == View.VISIBLE) {
                        lTextView.setTextColor(mRegTextColor);
                    }
                }

                // Called after the colors are restored, and only on release.
                doAction();
                break;
            // Restores exactly as on release, but without calling doAction.
            case MotionEvent.ACTION_CANCEL:
                aView.setBackgroundColor(mRegBackgroundColor);

                isaIterator = mTextViews.iterator();
                while (isaIterator.hasNext()) {
                    TextView lTextView = isaIterator.next();
                    if (lTextView != null && lTextView.getVisibility() == View.VISIBLE) {
                        lTextView.setTextColor(mRegTextColor);
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the UP or CANCEL coming so the colors are always restored.
        return true;
    }

    /**
     * This method should be overridden to run some predefined action when user releases view.
     */
    public abstract void doAction();
}
