/*
 * Maps the alarm receiver's subcomponent builder to a generic AndroidInjector factory through one
 * abstract binding method.
 */
package com.fenlario.common.broadcastreceiver.di.module;

import com.fenlario.common.broadcastreceiver.di.subcomponent.AlarmBroadcastReceiverSubComponent;

import dagger.android.AndroidInjector;

public abstract class AlarmBroadcastReceiverBuilderModule
{

    abstract AndroidInjector.Factory<?>
        bind(AlarmBroadcastReceiverSubComponent.Builder builder);
}
