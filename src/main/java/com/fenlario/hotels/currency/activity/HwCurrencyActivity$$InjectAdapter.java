/*
 * Builds HwCurrencyActivity for Dagger and fills its LocaleUtils and CurrencyListItem fields, then
 * hands the remaining injection to the HwFragmentActivity members binding. attach must run before
 * get or injectMembers, because it resolves the three bindings those methods read.
 */
package com.fenlario.hotels.currency.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * Handles dependency injection for the HwCurrencyActivity class
 * 
 */
public final class HwCurrencyActivity$$InjectAdapter extends Binding<HwCurrencyActivity> implements Provider<HwCurrencyActivity>, MembersInjector<HwCurrencyActivity> {
  private Binding<LocaleUtils> localeUtils;
  private Binding<CurrencyListItem> currencyItem;
  private Binding<HwFragmentActivity> supertype;

  public HwCurrencyActivity$$InjectAdapter() {
    super("com.fenlario.hotels.currency.activity.HwCurrencyActivity", "members/com.fenlario.hotels.currency.activity.HwCurrencyActivity", false, HwCurrencyActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    localeUtils = (Binding<LocaleUtils>) linker.requestBinding("com.fenlario.hotels.common.util.LocaleUtils", HwCurrencyActivity.class, getClass().getClassLoader());
    currencyItem = (Binding<CurrencyListItem>) linker.requestBinding("com.fenlario.hotels.currency.activity.CurrencyListItem", HwCurrencyActivity.class, getClass().getClassLoader());
    // This is requested by its members key, so it injects the superclass fields into this object
    // rather than constructing an HwFragmentActivity.
    supertype = (Binding<HwFragmentActivity>) linker.requestBinding("members/com.fenlario.hotels.fragment.HwFragmentActivity", HwCurrencyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set and none into getBindings, because the constructor that
    // get uses takes no arguments.
    injectMembersBindings.add(localeUtils);
    injectMembersBindings.add(currencyItem);
    injectMembersBindings.add(supertype);
  }

  @Override
  public HwCurrencyActivity get() {
    HwCurrencyActivity result = new HwCurrencyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HwCurrencyActivity object) {
    // The fields are assigned directly, which is why they are protected and not private. The
    // activity's own fields are set first, then the superclass fields through supertype.
    object.localeUtils = localeUtils.get();
    object.currencyItem = currencyItem.get();
    supertype.injectMembers(object);
  }

}
