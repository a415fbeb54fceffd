package com.fenlario.common.broadcastreceiver.di.module;

import com.fenlario.common.broadcastreceiver.di.subcomponent.AlarmBroadcastReceiverSubComponent;

import dagger.android.b_2;

/**
 * Abstract binding method whose argument is the subcomponent Builder typed to
 * AlarmBroadcastReceiver.
 */
public abstract class AlarmBroadcastReceiverBuilderModule
{

    abstract b_2.b_3<?>
        bind(AlarmBroadcastReceiverSubComponent.Builder builder);
}
