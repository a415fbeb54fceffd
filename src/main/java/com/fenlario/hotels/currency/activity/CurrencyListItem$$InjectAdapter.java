/*
 * Lets Dagger build CurrencyListItem through its no-argument constructor; with no attach or member
 * injection, the binding depends on nothing else.
 */
package com.fenlario.hotels.currency.activity;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Handles dependency injection for the CurrencyListItem class
 * 
 */
public final class CurrencyListItem$$InjectAdapter extends Binding<CurrencyListItem> implements Provider<CurrencyListItem> {


	public CurrencyListItem$$InjectAdapter()
	{
		// The false flag keeps the binding from being a singleton.
		super("com.fenlario.hotels.currency.activity.CurrencyListItem", "members/com.fenlario.hotels.currency.activity.CurrencyListItem",
		      false, CurrencyListItem.class);
	}

	@Override
	public CurrencyListItem get()
	{
		// Each call returns a fresh object, and nothing is injected into it.
		return new CurrencyListItem();
	}
}
