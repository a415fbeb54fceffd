package com.fenlario.common.broadcastreceiver.di.subcomponent;

import com.fenlario.common.broadcastreceiver.AlarmBroadcastReceiver;
import com.fenlario.di.scopes.ReceiverScope;

import dagger.android.b_2;

/**
 * ReceiverScope bindings live as long as one subcomponent instance. The Builder is typed to
 * AlarmBroadcastReceiver.
 */
@ReceiverScope
public interface AlarmBroadcastReceiverSubComponent extends b_2
{

    @Override
    void inject(Object receiver);

    abstract class Builder extends b_2.a_2<AlarmBroadcastReceiver>
    {
    }
}
