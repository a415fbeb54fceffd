/*
 * Lays out its visible children left to right and starts a new row when the next child would run
 * past the width inside the padding. onMeasure measures each child from its LayoutParams and adds
 * up row heights to size the group. onLayout then walks the children in the same order and places
 * each one from its measured size. Children marked GONE are skipped in both passes. Each child
 * carries HwFlowLayout.LayoutParams, whose margins start at zero and change only through
 * setMargin.
 */
package com.fenlario.hotel.results.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HwFlowLayout
  extends ViewGroup
{
  public HwFlowLayout(Context context)
  {
    this(context, null);
  }
  
  public HwFlowLayout(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public HwFlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params)
  {
    // Returning false for other params types makes ViewGroup convert them with
    // generateLayoutParams, which keeps the casts in onMeasure and onLayout valid.
    return (super.checkLayoutParams(params)) && ((params instanceof LayoutParams));
  }
  
  @Override
  protected LayoutParams generateDefaultLayoutParams()
  {
    // Children added without params get MATCH_PARENT both ways, and onMeasure turns that width
    // into a full row.
    return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
  
  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params)
  {
    return new LayoutParams(params);
  }
  
  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs)
  {
    return new LayoutParams(getContext(), attrs);
  }
  
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b)
  {
    // Uses the current width rather than a measure spec. Positions are relative to this view and
    // start at the top and left padding.
    int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int y = getPaddingTop();
    getPaddingLeft();
    int childCount = getChildCount();
    int rowHeight = 0;
    int lineWidth = 0;
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      if (child.getVisibility() != View.GONE)
      {
        LayoutParams layoutParams = (LayoutParams)child.getLayoutParams();
        int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        int childHeight = child.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin;
        rowHeight = Math.max(rowHeight, childHeight);
        int newLineWidth = lineWidth + childWidth;
        int x;
        // Example: 100 px available, no padding or margins, and children 60x20 then 50x20. The
        // first child lands at (0,0). For the second, 60+50=110 is more than 100, so it wraps to
        // (0,20).
        if (newLineWidth > availableWidth)
        {
          // child does not fit: wrap to the start of a new row
          x = getPaddingLeft();
          y += rowHeight;
          rowHeight = childHeight;
        }
        else
        {
          x = lineWidth + getPaddingLeft();
          // When the child fits, childWidth is reused to carry the new line width into lineWidth
          // below.
          childWidth = newLineWidth;
        }
        child.layout(layoutParams.leftMargin + x, layoutParams.topMargin + y, x + layoutParams.leftMargin + child.getMeasuredWidth(), layoutParams.topMargin + y + child.getMeasuredHeight());
        lineWidth = childWidth;
      }
    }
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // The size recorded by super.onMeasure is replaced by the setMeasuredDimension call at the
    // end.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
    int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
    int totalHeight = getPaddingTop() + getPaddingBottom();
    int childCount = getChildCount();
    int maxChildHeight = 0;
    int maxLineWidth = 0;
    int lineWidth = 0;
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      if (child.getVisibility() != View.GONE)
      {
        measureChildWithMargins(child, widthMeasureSpec, lineWidth, heightMeasureSpec, totalHeight);
        LayoutParams layoutParams = (LayoutParams)child.getLayoutParams();
        int childHeightMode = View.MeasureSpec.EXACTLY;
        int childWidthSize;
        int childWidthMode;
        // MATCH_PARENT gives an exact row width minus the margins. Other negative widths, such as
        // WRAP_CONTENT, may use up to the row width. A fixed width is exact.
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT)
        {
          childWidthSize = availableWidth - (layoutParams.leftMargin + layoutParams.rightMargin);
          childWidthMode = View.MeasureSpec.EXACTLY;
        }
        else if (layoutParams.width < 0)
        {
          childWidthSize = availableWidth;
          childWidthMode = View.MeasureSpec.AT_MOST;
        }
        else
        {
          childWidthSize = layoutParams.width;
          childWidthMode = View.MeasureSpec.EXACTLY;
        }
        int childHeightSize;
        // A fixed height is exact. Otherwise the child is unbounded when this view's height is
        // unspecified, or capped at the given height.
        if (layoutParams.height >= 0)
        {
          childHeightSize = layoutParams.height;
        }
        else if (heightMode == View.MeasureSpec.UNSPECIFIED)
        {
          childHeightSize = 0;
          childHeightMode = View.MeasureSpec.UNSPECIFIED;
        }
        else
        {
          childHeightSize = heightSize;
          childHeightMode = View.MeasureSpec.AT_MOST;
        }
        child.measure(View.MeasureSpec.makeMeasureSpec(childWidthSize, childWidthMode), View.MeasureSpec.makeMeasureSpec(childHeightSize, childHeightMode));
        int childWidth = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight() + layoutParams.bottomMargin + layoutParams.topMargin);
        lineWidth += childWidth;
        // Example: 100 px available, no padding or margins, and children 60x20 then 50x30. The
        // first child sets totalHeight to 20. The second pushes lineWidth to 110, so totalHeight
        // becomes 20+30=50 and lineWidth restarts at 50. The result is 60x50.
        if (lineWidth > availableWidth)
        {
          // child starts a new row
          totalHeight += maxChildHeight;
          lineWidth = childWidth;
        }
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight = Math.max(totalHeight, maxChildHeight);
      }
    }
    // The width is the widest row plus the horizontal padding. The computed height is reported
    // whatever the mode of the height spec.
    setMeasuredDimension(maxLineWidth + (getPaddingLeft() + getPaddingRight()), totalHeight);
  }
  
  public static class LayoutParams
    extends ViewGroup.MarginLayoutParams
  {
    public LayoutParams(int width, int height)
    {
      super(width, height);
      init();
    }
    
    public LayoutParams(Context context, AttributeSet attrs)
    {
      super(context, attrs);
      init();
    }
    
    public LayoutParams(ViewGroup.LayoutParams source)
    {
      super(source);
      init();
    }
    
    private void init()
    {
      // Runs after each super constructor, so any margins from XML attributes or a copied source
      // are reset to zero.
      this.leftMargin = 0;
      this.rightMargin = 0;
      this.topMargin = 0;
      this.bottomMargin = 0;
    }
    
    /**
     * The only place a child gets non-zero margins. The arguments are in the order left, top,
     * right, bottom.
     */
    public void setMargin(int leftMargin, int topMargin, int rightMargin, int bottomMargin)
    {
      this.leftMargin = leftMargin;
      this.rightMargin = rightMargin;
      this.topMargin = topMargin;
      this.bottomMargin = bottomMargin;
    }
  }
}
