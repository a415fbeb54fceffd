/*
 * Dagger binding that creates AlarmBroadcastReceiver instances and fills their injected fields.
 * attach resolves bindings for Logger, NotificationUtils and the HwBroadcastReceiver members, and
 * getDependencies reports them for graph checks. get builds the receiver with its no-arg
 * constructor and then runs injectMembers on it. attach must run before get or injectMembers,
 * because until then the binding fields are still null.
 */
package com.fenlario.broadcastreceiver;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.utils.NotificationUtils;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<AlarmBroadcastReceiver>} implementation which satisfies
 * JIT bindings for types with @Inject-annotated constructors or fields.
 */
@SuppressWarnings("ALL")
public final class AlarmBroadcastReceiver$$InjectAdapter extends Binding<AlarmBroadcastReceiver> implements MembersInjector<AlarmBroadcastReceiver>, Provider<AlarmBroadcastReceiver> {
  private Binding<Logger> logger;
  private Binding<NotificationUtils> notificationUtils;
  private Binding<HwBroadcastReceiver> supertype;

  public AlarmBroadcastReceiver$$InjectAdapter() {
    // The first key lets the graph provide whole instances, the "members/" key lets it inject an
    // existing object, and false marks the binding as not a singleton.
    super("com.fenlario.broadcastreceiver.AlarmBroadcastReceiver", "members/com.fenlario.broadcastreceiver.AlarmBroadcastReceiver", false, AlarmBroadcastReceiver.class);
  }

  @Override
  public void attach(Linker linker) {
    logger = (Binding<Logger>)linker.requestBinding("com.fenlario.common.logging.Logger", AlarmBroadcastReceiver.class, getClass().getClassLoader());
    notificationUtils = (Binding<NotificationUtils>)linker.requestBinding("com.fenlario.common.notification.utils.NotificationUtils", AlarmBroadcastReceiver.class, getClass().getClassLoader());
    // The superclass members binding makes the inherited injected fields get filled too.
    supertype = (Binding<HwBroadcastReceiver>)linker.requestBinding("members/com.fenlario.broadcastreceiver.HwBroadcastReceiver", AlarmBroadcastReceiver.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(logger);
    injectMembersBindings.add(notificationUtils);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AlarmBroadcastReceiver get() {
    AlarmBroadcastReceiver result = new AlarmBroadcastReceiver();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AlarmBroadcastReceiver object) {
    object.logger = logger.get();
    object.notificationUtils = notificationUtils.get();
    // Own fields are set first, then the superclass binding fills the inherited ones on the same
    // object.
    supertype.injectMembers(object);
  }

}
