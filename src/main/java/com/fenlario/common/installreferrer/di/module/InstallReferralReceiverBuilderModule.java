/*
 * Registers the receiver's injector factory in Dagger's Android map so AndroidInjection can inject
 * it.
 */
package com.fenlario.common.installreferrer.di.module;

import com.fenlario.common.installreferrer.di.subcomponent.InstallReferralReceiverSubComponent;
import com.fenlario.common.installreferrer.integration.InstallReferralReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to add bindings for all InstallReferralReceiver service that need to be injected.
 */
@Module
public abstract class InstallReferralReceiverBuilderModule {

    /**
     * Keyed by the receiver class, this builder is the factory looked up when
     * InstallReferralReceiver calls AndroidInjection.inject.
     */
    @Binds
    @IntoMap
    @ClassKey(InstallReferralReceiver.class)
    abstract AndroidInjector.Factory<?> bind(InstallReferralReceiverSubComponent.Builder builder);
}
