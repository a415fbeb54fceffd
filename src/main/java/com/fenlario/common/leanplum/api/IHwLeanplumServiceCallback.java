package com.fenlario.common.leanplum.api;

import java.io.InputStream;

/**
 * Registered with the Leanplum integration by the launch service, which is told when the
 * variables change and when the home page or onboarding configuration file arrives.
 */
public interface IHwLeanplumServiceCallback {

    void onLeanplumVarChanged(int id, IHwLeanplumFileConfigurationCallback callback);

    void onLeanplumHomeConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback);

    void onLeanplumOnboardingConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback);
}
