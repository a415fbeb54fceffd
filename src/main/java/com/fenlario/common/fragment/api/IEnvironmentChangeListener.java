package com.fenlario.common.fragment.api;

/**
 * A class can implement this to be a listener for environment changes made from
 * the environment dialog.
 */
public interface IEnvironmentChangeListener {

    /**
     * Callback method that is called when environment is changed from the Environment Dialog.
     *
     * @param newEnv the new environment.
     */
    void onEnvironmentChange(String newEnv);

}
