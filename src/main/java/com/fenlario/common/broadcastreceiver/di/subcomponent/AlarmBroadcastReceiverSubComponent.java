/*
 * Declares a receiver-scoped injector for AlarmBroadcastReceiver, with a nested abstract builder
 * that the builder module binds as its factory.
 */
package com.fenlario.common.broadcastreceiver.di.subcomponent;

import com.fenlario.common.broadcastreceiver.AlarmBroadcastReceiver;
import com.fenlario.di.scopes.ReceiverScope;

import dagger.android.AndroidInjector;

@ReceiverScope
public interface AlarmBroadcastReceiverSubComponent extends AndroidInjector<AlarmBroadcastReceiver>
{

    abstract class Builder extends AndroidInjector.Builder<AlarmBroadcastReceiver>
    {
    }
}
