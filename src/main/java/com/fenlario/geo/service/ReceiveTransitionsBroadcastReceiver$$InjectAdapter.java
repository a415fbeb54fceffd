/*
 * Supplies ReceiveTransitionsBroadcastReceiver instances to an injection framework and fills the
 * @Inject fields of ones created elsewhere. The a(h) method must run first: it looks up bindings
 * for NotificationUtils, Logger and the HwBroadcastReceiver members, and until then every binding
 * field is null. get() and a(ReceiveTransitionsBroadcastReceiver) then read from those bindings.
 */
package com.fenlario.geo.service;

import b.a.b_2;
import b.a.h;

import com.fenlario.broadcastreceiver.HwBroadcastReceiver;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.utils.NotificationUtils;

import java.util.Set;

import javax.inject.Provider;

public final class ReceiveTransitionsBroadcastReceiver$$InjectAdapter extends b_2<ReceiveTransitionsBroadcastReceiver> implements b.b_2<ReceiveTransitionsBroadcastReceiver>, Provider<ReceiveTransitionsBroadcastReceiver> {
    private b_2<NotificationUtils> notificationUtilsBinding;
    private b_2<Logger> loggerBinding;
    private b_2<HwBroadcastReceiver> supertypeBinding;

    public ReceiveTransitionsBroadcastReceiver$$InjectAdapter() {
        super("com.fenlario.geo.service.ReceiveTransitionsBroadcastReceiver", "members/com.fenlario.geo.service.ReceiveTransitionsBroadcastReceiver", false, ReceiveTransitionsBroadcastReceiver.class);
    }

    @Override
    public void a(h linker) {
        notificationUtilsBinding = (b_2<NotificationUtils>) linker.a("com.fenlario.common.notification.utils.NotificationUtils", ReceiveTransitionsBroadcastReceiver.class, getClass().getClassLoader());
        loggerBinding = (b_2<Logger>) linker.a("com.fenlario.common.logging.Logger", ReceiveTransitionsBroadcastReceiver.class, getClass().getClassLoader());
        // The "members/" key together with the extra flags asks for the superclass's
        // field-injection binding rather than a provider of an HwBroadcastReceiver instance.
        supertypeBinding = (b_2<HwBroadcastReceiver>) linker.a("members/com.fenlario.broadcastreceiver.HwBroadcastReceiver", ReceiveTransitionsBroadcastReceiver.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void a(Set<b_2<?>> bindings, Set<b_2<?>> getBindings) {
        // All three bindings are reported through the second set only; the first set is left
        // untouched.
        getBindings.add(notificationUtilsBinding);
        getBindings.add(loggerBinding);
        getBindings.add(supertypeBinding);
    }

    @Override
    public ReceiveTransitionsBroadcastReceiver get() {
        ReceiveTransitionsBroadcastReceiver result = new ReceiveTransitionsBroadcastReceiver();
        // The receiver is built with its no-argument constructor and then goes through the same
        // field injection as an externally created one.
        a(result);
        return result;
    }

    @Override
    public void a(ReceiveTransitionsBroadcastReceiver obj) {
        obj.notificationUtils = notificationUtilsBinding.get();
        obj.logger = loggerBinding.get();
        // The superclass's fields are injected last, after this class's own two fields.
        supertypeBinding.a(obj);
    }
}
