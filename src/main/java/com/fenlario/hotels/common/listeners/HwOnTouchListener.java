/*
 * Gives a view a pressed look by swapping its background and the text colour of a supplied list of
 * TextViews while a finger is down. Both are restored on release or cancel. Colours are passed as
 * resource ids and resolved through the context on each event. Subclasses supply onTouchReleased,
 * which runs only on ACTION_UP after the colours are restored, so a cancelled gesture never
 * triggers it.
 */
package com.fenlario.hotels.common.listeners;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public abstract class HwOnTouchListener implements View.OnTouchListener {
	/**
	 * These four fields hold colour resource ids, not colour values, since each one is passed to
	 * getResources().getColor.
	 */
	private int normalBackgroundColor;
	private int pressedBackgroundColor;
	
	private int normalTextColor;
	private int pressedTextColor;
	
	/**
	 * Must not be null, since every handled event iterates it; null entries are allowed and
	 * skipped.
	 */
	private List<TextView> textViews;
	
	private Context context;
	
	public HwOnTouchListener(Context context, int normalBackgroundColor, int pressedBackgroundColor,
				int normalTextColor, int pressedTextColor, List<TextView> textViews) {
		super();
		this.context = context;
		this.normalBackgroundColor = normalBackgroundColor;
		this.pressedBackgroundColor = pressedBackgroundColor;
		this.normalTextColor = normalTextColor;
		this.pressedTextColor = pressedTextColor;
		this.textViews = textViews;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// press
			// change background color
			v.setBackgroundColor(context.getResources().getColor(pressedBackgroundColor));
			
			// change text color
			for(TextView textView: textViews){
				// Null or not visible TextViews are skipped, so a view hidden at that moment keeps
				// whatever colour it had.
				if (null != textView && textView.getVisibility() == View.VISIBLE){
					textView.setTextColor(context.getResources().getColor(pressedTextColor));
				}
			}
			
			break;
		case MotionEvent.ACTION_CANCEL:
			// cancel
			// unpress
			// change background back to normal
			v.setBackgroundColor(context.getResources().getColor(normalBackgroundColor));
			
			// change text color back to normal color
			for(TextView textView: textViews){
				if (null != textView && textView.getVisibility() == View.VISIBLE){
					textView.setTextColor(context.getResources().getColor(normalTextColor));
				}
			}
			
			break;
		case MotionEvent.ACTION_UP:
			// up
			// unpress
			// change background back to normal
			v.setBackgroundColor(context.getResources().getColor(normalBackgroundColor));
			
			// change text color back to normal color
			for(TextView textView: textViews){
				if (null != textView && textView.getVisibility() == View.VISIBLE){
					textView.setTextColor(context.getResources().getColor(normalTextColor));
				}
			}
			
			onTouchReleased();
			
			break;
		}
		// Consuming every event keeps the rest of the gesture coming to this listener and stops
		// the view's own touch handling, including any click listener; ACTION_MOVE and other
		// actions change nothing.
		return true;
	}
	
	public abstract void onTouchReleased();
}
