/*
 * Shows a non-touchable popup with two text lines above a point. It keeps the popup inside the
 * parent's width and slides its tail so the tail still points at that point. The constructor
 * inflates the layout and measures it once, and show places the popup right away from those
 * measurements. Then, on the next global layout, it recomputes the position with edge padding and
 * shifts the tail by the distance the body moved. It shows and updates the popup again through
 * getTooltipPopup, which the constructor sets to this instance.
 */
package com.fenlario.common.calendar.scrolling.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlario.common.ui.R;
import com.fenlario.common.util.FontUtils;

public class CalendarToolTip extends PopupWindow
{
	private static final int TAIL_POSITION_LEFT = -1;
	private static final int TAIL_POSITION_CENTER = 0;
	private static final int TAIL_POSITION_RIGHT = 1;

	private LinearLayout mTooltipTextContainer;
	private TextView mTopText;
	private TextView mBottomText;
	private ImageView mTooltipTail;

	/**
	 * A single params object is shared and mutated by both tail-placement methods.
	 */
	private LinearLayout.LayoutParams params;
	private int TAIL_MARGIN;

	private ViewGroup mTooltipContainer;
	
	private String mTopTextStr;

	private String mBottomTextStr;
	
	private int mEdgePadding;
	private CalendarToolTip mTooltipPopup;

	@SuppressLint("InflateParams")
	CalendarToolTip(Context context)
	{
		super(context);

		// Calls the PopupWindow version directly, because the override below redirects backgrounds
		// to the text container instead.
		super.setBackgroundDrawable(null);
		setTouchable(false);

		LayoutInflater layoutInflater = LayoutInflater.from(context);

		mTooltipContainer = (ViewGroup) layoutInflater.inflate(R.layout.widget_calendar_tooltip, null);
		mTooltipTextContainer = (LinearLayout) mTooltipContainer.findViewById(R.id.tooltip_text_container);
		mTopText = (TextView) mTooltipContainer.findViewById(R.id.tooltip_line_one);
		mBottomText = (TextView) mTooltipContainer.findViewById(R.id.tooltip_line_two);
		mTooltipTail = (ImageView) mTooltipContainer.findViewById(R.id.tooltip_tail);
		mEdgePadding = (int) context.getResources().getDimension(R.dimen.tooltip_edge_padding);
		
	
		setContentView(mTooltipContainer);
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		TAIL_MARGIN = (int) context.getResources().getDimension(R.dimen.calendar_tooltip_tail_margin);
		// Lets the popup extend past the screen edges.
		setClippingEnabled(false);

		mTopText.setTypeface(FontUtils.getTypeface(context, "lato_bold"));
		mBottomText.setTypeface(FontUtils.getTypeface(context, "lato_regular"));
		setTailPosition(TAIL_POSITION_CENTER);
		// Gives show its first width and height before any layout pass.
		measureTT();
		setTooltipPopup(this);
	}

	/**
	 * Centers the tail of the tooltip and shifts it horizontally by the given offset
	 * 
	 * @param tailOffset
	 *            horizontal translation of the tail
	 */
	private void alignTailPosition(int tailOffset)
	{
		// Resets gravity to center first, so the translation is measured from the middle of the
		// tooltip.
		params.gravity = Gravity.CENTER;
		params.leftMargin = params.rightMargin = TAIL_MARGIN;

		mTooltipTail.setTranslationX(tailOffset);

		mTooltipTail.setLayoutParams(params);
	}
	
	/**
	 * Sets the tail of the tooltip to the left, center or right
	 * 
	 * @param position
	 *            one of the TAIL_POSITION_* values
	 */
	private void setTailPosition(int position)
	{
		if (position == TAIL_POSITION_CENTER)
		{
			params.gravity = Gravity.CENTER;
		}
		else if (position == TAIL_POSITION_RIGHT)
		{
			params.gravity = Gravity.END | Gravity.CENTER_HORIZONTAL;
		}

		// Any value other than the three constants leaves the previous gravity in place.
		if (position == TAIL_POSITION_LEFT)
		{
			params.gravity = Gravity.START | Gravity.CENTER_HORIZONTAL;
		}

		params.leftMargin = params.rightMargin = TAIL_MARGIN;

		mTooltipTail.setLayoutParams(params);
	}

	@Override
	public void setBackgroundDrawable(Drawable d)
	{
		// Null until the constructor inflates the layout, so earlier calls are ignored.
		if (mTooltipTextContainer != null)
		{
			mTooltipTextContainer.setBackground(d);
		}
	}

	void setBottomText(String text)
	{
		mBottomTextStr = text;
		mBottomText.setText(mBottomTextStr);
	}

	/**
	 * Sets color for all the text in the tooltip
	 */
	public void setTextColor(int textColor)
	{
		mTopText.setTextColor(textColor);
		mBottomText.setTextColor(textColor);
	}

	void setTopText(String text)
	{
		mTopTextStr = text;
		mTopText.setText(mTopTextStr);
	}

	/**
	 * Displays the popup window on the screen
	 * 
	 * @param parent
	 *            Root view to which the popup window will be attached
	 * @param x
	 *            The value of the x-coordinate of the popup
	 */
	public void show(final View parent, final int x, final int y)
	{
		mTooltipContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				// Removed at once, so each show call repositions only once, on the first layout
				// after it.
				mTooltipContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				int xPos = x - mTooltipContainer.getMeasuredWidth() / 2;
				// The popup's bottom edge sits at y.
				int yPos = y - mTooltipContainer.getMeasuredHeight();
				int tailOffset = 0;

				// With parent width 1000, tooltip width 200 and padding 16, x=50 gives xPos -50,
				// so tailOffset is -66 and xPos becomes 16, shifting the tail 66 px left.
				if (xPos <= mEdgePadding)
				{
					tailOffset = xPos - mEdgePadding;
					xPos = mEdgePadding;
				}

				// With x=980, xPos 880 overflows by 80, so tailOffset becomes 80+16=96 and xPos
				// becomes 1000-16-200=784, moving the tail right by the same 96 the body moved.
				if (mTooltipContainer.getMeasuredWidth() + xPos > parent.getWidth())
				{
					xPos = xPos + mTooltipContainer.getMeasuredWidth() - parent.getWidth();
					tailOffset = xPos + mEdgePadding;
					xPos = parent.getWidth() - mEdgePadding - mTooltipContainer.getMeasuredWidth();
				}

				alignTailPosition(tailOffset);
				
				getTooltipPopup().showAtLocation(parent, Gravity.NO_GRAVITY, xPos, yPos);
				getTooltipPopup().update(xPos, yPos, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}
		});

		// The first placement uses the constructor's measurement and clamps to the parent without
		// edge padding or tail shift; the listener then corrects it.
		int xPos = x - mTooltipContainer.getMeasuredWidth() / 2;
		int yPos = y - mTooltipContainer.getMeasuredHeight();

		if (xPos <= 0)
		{
			xPos = 0;
		}

		if (mTooltipContainer.getMeasuredWidth() + xPos > parent.getWidth())
		{
			xPos = parent.getWidth() - mTooltipContainer.getMeasuredWidth();
		}

		showAtLocation(parent, Gravity.NO_GRAVITY, xPos, yPos);
		update(xPos, yPos, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	private void measureTT()
	{
		mTooltipContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
	}

	public String getBottomTextStr()
	{
		return mBottomTextStr;
	}

	CalendarToolTip getTooltipPopup()
	{
		return mTooltipPopup;
	}

	public String getTopTextStr()
	{
		return mTopTextStr;
	}

	void setTailDrawable(int resource)
	{
		mTooltipTail.setImageResource(resource);
	}

	void setTooltipPopup(CalendarToolTip tooltip)
	{
		mTooltipPopup = tooltip;
	}
}
