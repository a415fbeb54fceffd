package com.fenlario.common.installreferrer.di.subcomponent;

import com.fenlario.common.installreferrer.integration.InstallReferralReceiver;
import com.fenlario.di.scopes.ReceiverScope;

import dagger.android.b;

/**
 * Sub component for InstallReferralReceiver receivers.
 */
@ReceiverScope
public interface InstallReferralReceiverSubComponent extends b<InstallReferralReceiver> {

    /**
     * Empty on purpose. Everything it offers comes from its supertype.
     */
    abstract class Builder extends b.a<InstallReferralReceiver> {
    }
}
