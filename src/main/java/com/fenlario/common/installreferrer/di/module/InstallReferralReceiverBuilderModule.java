package com.fenlario.common.installreferrer.di.module;

import com.fenlario.common.installreferrer.di.subcomponent.InstallReferralReceiverSubComponent;

import dagger.android.AndroidInjector;

/**
 * Module to add bindings for all InstallReferralReceiver service that need to be injected.
 */
public abstract class InstallReferralReceiverBuilderModule {

    /**
     * Abstract binding declaration for the subcomponent Builder. No code in this class implements
     * it.
     */
    abstract AndroidInjector.Factory<?> bind(InstallReferralReceiverSubComponent.Builder builder);
}
