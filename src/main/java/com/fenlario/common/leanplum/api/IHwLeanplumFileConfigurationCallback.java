package com.fenlario.common.leanplum.api;

/**
 * What the Leanplum integration hands its results to: the home page and onboarding
 * configurations it received, a force-update request and a change of the raw variables.
 */
public interface IHwLeanplumFileConfigurationCallback {

    /** Builds the home page configuration from the JSON; false when it was not used. */
    boolean createHomeInstanceFromString(String configurationJson);

    /** Builds the home page configuration from the cached copy. */
    void createHomeInstanceFromCache();

    void createOnboardingConfigFromJsonString(String configurationJson);

    boolean isHomePageConfigurationLocked();

    /** Shows the force-update dialog of the given type (2 soft, 3 hard). */
    void showForceUpdateDialog(int type);

    void rawVariablesChanged();
}
