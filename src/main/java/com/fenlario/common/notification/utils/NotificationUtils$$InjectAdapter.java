/*
 * Dagger 1 binding that builds NotificationUtils by constructor injection. The graph calls attach
 * first to resolve the Context, MapUtils and Logger bindings, reads getDependencies to link them,
 * and then calls get, which asks each resolved binding for its value and passes the three to the
 * constructor in that order.
 */
package com.fenlario.common.notification.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.common.util.MapUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates NotificationUtils from its injected dependencies.
 */
public final class NotificationUtils$$InjectAdapter extends Binding<NotificationUtils> implements Provider<NotificationUtils> {
  /**
   * Null until attach runs; get dereferences all three, so it must not be called before linking.
   */
  private Binding<Context> contextAdapter;
  private Binding<MapUtils> mapUtilsAdapter;
  private Binding<Logger> loggerAdapter;

  /**
   * The false flag marks the binding as not a singleton, and get constructs a new
   * NotificationUtils on every call; the members key carries the members/ prefix while the provide
   * key is the bare class name.
   */
  public NotificationUtils$$InjectAdapter() {
    super("com.fenlario.common.notification.utils.NotificationUtils", "members/com.fenlario.common.notification.utils.NotificationUtils", false, com.fenlario.common.notification.utils.NotificationUtils.class);
  }

  /**
   * Used to resolve the dependencies.
   */
  @Override
  public void attach(Linker linker) {
    contextAdapter = (Binding<Context>) linker.requestBinding("android.content.Context", com.fenlario.common.notification.utils.NotificationUtils.class, getClass().getClassLoader());
    mapUtilsAdapter = (Binding<MapUtils>) linker.requestBinding("com.fenlario.hotels.common.util.MapUtils", com.fenlario.common.notification.utils.NotificationUtils.class, getClass().getClassLoader());
    loggerAdapter = (Binding<Logger>) linker.requestBinding("com.fenlario.common.logging.Logger", com.fenlario.common.notification.utils.NotificationUtils.class, getClass().getClassLoader());
  }

  /**
   * Collects the bindings needed to construct the instance.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextAdapter);
    getBindings.add(mapUtilsAdapter);
    getBindings.add(loggerAdapter);
  }

  @Override
  public com.fenlario.common.notification.utils.NotificationUtils get() {
    com.fenlario.common.notification.utils.NotificationUtils result = new com.fenlario.common.notification.utils.NotificationUtils(contextAdapter.get(), mapUtilsAdapter.get(), loggerAdapter.get());
    return result;
  }

}
