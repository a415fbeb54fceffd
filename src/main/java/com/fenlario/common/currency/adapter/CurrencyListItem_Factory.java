/*
 * Supplies CurrencyListItem objects for Dagger by calling the no-argument constructor.
 */
package com.fenlario.common.currency.adapter;

import dagger.internal.Factory;

public final class CurrencyListItem_Factory implements Factory<CurrencyListItem> {
  /**
   * One shared factory is reused, but get() still builds a new, empty item on every call.
   */
  private static final CurrencyListItem_Factory INSTANCE = new CurrencyListItem_Factory();

  @Override
  public CurrencyListItem get() {
    return new CurrencyListItem();
  }

  public static CurrencyListItem_Factory create() {
    return INSTANCE;
  }

  public static CurrencyListItem newInstance() {
    return new CurrencyListItem();
  }
}
