/*
 * Shows a tooltip as a popup that wraps caller-supplied content in an inflated container layout.
 * The constructor sets touch and focus behaviour, inflates the container and measures it once.
 * show adds the content, displays the popup, and after the next global layout moves it using the
 * container's measured width.
 */
package com.fenlario.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.fenlario.common.ui.R;

public class HwToolTipPopup extends PopupWindow {

    private ViewGroup mTooltipContainer;

    private final ViewGroup mTooltipContent;

    @SuppressLint("InflateParams")
    public HwToolTipPopup(Context activity) {
        super(activity);

        // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
        super.setBackgroundDrawable(new ColorDrawable(0));
        super.setTouchable(true);
        super.setOutsideTouchable(true);
        super.setFocusable(true);

        mTooltipContainer = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.hw_tool_tip_popup, null); //$NON-NLS-1$

        mTooltipContent = (ViewGroup) mTooltipContainer.findViewById(R.id.toolTipContent);

        setContentView(mTooltipContainer);

        measureTT();
    }

    private void measureTT() {
        mTooltipContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public void show(View anchor, View contentView, int x, int y) {
        // contentView must not already have a parent, or addView throws.
        mTooltipContent.addView(contentView);

        // Wait for the view tree to be laid out before we remove listener and actually show the tooltip.
        mTooltipContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

           @Override
           public void onGlobalLayout() {
               // Removing the listener first keeps later layout passes from moving the popup
               // again.
               mTooltipContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               // Centres the popup on x: a measured width of 200 and an x of 300 put the left edge
               // at 200.
               HwToolTipPopup.this.showAtLocation(anchor, Gravity.NO_GRAVITY, x - (mTooltipContainer.getMeasuredWidth() / 2), y);
               HwToolTipPopup.this.update(x - (mTooltipContainer.getMeasuredWidth() / 2), y, ViewGroup.LayoutParams.WRAP_CONTENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT);
           }
        });

        // Shows at once with the left edge a full measured width left of x; the listener then
        // moves it to the centred position.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, x - mTooltipContainer.getMeasuredWidth(), y);
        this.update(x - (mTooltipContainer.getMeasuredWidth()), y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
