package com.fenlario.hotels.common.listeners;

import android.view.View;

/**
 * Generic implementation of {@link View.OnClickListener} providing the capability to pass in
 * the `item` to use within the concrete onClick implementation. 
 */
public abstract class HwOnClickListener<T> implements View.OnClickListener {

	private T item;
	
	public HwOnClickListener(T item) {
		this.item = item;
	}

	/**
	 * The item fixed at construction is passed on every click; the clicked View is not.
	 */
	public void onClick(View v) {
		handleClick(item);
	}
	
	/** 
	 * Handle the item that will be clicked.
	 */
	public abstract void handleClick(T item);
}
