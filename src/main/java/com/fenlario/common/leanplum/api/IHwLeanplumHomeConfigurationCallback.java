package com.fenlario.common.leanplum.api;

/**
 * Handle HW Lean Plum Home Configuration here
 */
public interface IHwLeanplumHomeConfigurationCallback {

    /**
     * Updates the HW lean plum Home configuration instance from cache.
     */
    void createInstanceFromCache();

    /**
     * Can be used to force updates HW Home configuration data from the specific string instead of just from cache.
     *
     * @param configString configuration string to parse and update Home configuration
     * @return true if data is parsed successfully and false in case of errors
     */
    boolean createInstanceFromString(String configString);

    /**
     * Tells client if it must use client side lean plum home configuration to view Home Page Content
     *
     * @return true if it must give preference to client side configuration to load the home page
     * false otherwise.
     */
    boolean isHomePageConfigurationLocked();

    /**
     * Call back for when Leanplum variables have changed and we need to force users to update the app.
     *
     * @param alertMessageId The message to display in the alert box, regarding the force update.
     */
    void showForceUpdateDialog(final int alertMessageId);

    /**
     * Call back for when Leanplum variables have been changed.
     */
    void rawVariablesChanged();
}
