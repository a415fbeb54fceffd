package com.fenlario.common.leanplum.api;

import java.io.InputStream;

/**
 * Registered with IHwLeanplum to hear when the Leanplum variables change and when the home page
 * or onboarding configuration files arrive.
 */
public interface IHwLeanplumServiceCallback {

    void onLeanplumVarChanged(int id, IHwLeanplumFileConfigurationCallback callback);

    void onLeanplumHomeConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback);

    void onLeanplumOnboardingConfigFileReceived(InputStream cfgInputStream, IHwLeanplumFileConfigurationCallback callback);
}
