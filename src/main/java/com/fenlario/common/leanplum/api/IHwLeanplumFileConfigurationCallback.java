package com.fenlario.common.leanplum.api;

/**
 * Receives the home page and onboarding configuration files that Leanplum delivers, and the
 * force-update and variable-change notices.
 */
public interface IHwLeanplumFileConfigurationCallback {

    /**
     * Builds the home page configuration from the given JSON.
     *
     * @return true if the string was accepted and an instance built from it
     */
    boolean createHomeInstanceFromString(String configurationJson);

    /**
     * Builds the home page configuration from the cached copy.
     */
    void createHomeInstanceFromCache();

    /**
     * Builds the onboarding configuration from the given JSON.
     */
    void createOnboardingConfigFromJsonString(String configurationJson);

    /**
     * @return true while the home page configuration may not be replaced
     */
    boolean isHomePageConfigurationLocked();

    /**
     * Asks the current screen to show the force update dialog.
     *
     * @param type the update type (hard or soft)
     */
    void showForceUpdateDialog(int type);

    /**
     * Leanplum variables have changed.
     */
    void rawVariablesChanged();
}
