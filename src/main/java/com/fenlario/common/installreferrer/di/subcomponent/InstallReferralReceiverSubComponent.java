/*
 * Dagger subcomponent, scoped per receiver, that injects InstallReferralReceiver instances.
 */
package com.fenlario.common.installreferrer.di.subcomponent;

import com.fenlario.common.installreferrer.integration.InstallReferralReceiver;
import com.fenlario.di.scopes.ReceiverScope;

import dagger.android.AndroidInjector;

/**
 * Sub component for InstallReferralReceiver receivers.
 */
@ReceiverScope
public interface InstallReferralReceiverSubComponent extends AndroidInjector<InstallReferralReceiver> {

    /**
     * Empty builder for Dagger to implement; the builder module binds it as the receiver's
     * injector factory.
     */
    abstract class Builder extends AndroidInjector.Builder<InstallReferralReceiver> {
    }
}
