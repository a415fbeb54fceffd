package com.fenlario.common.activity.api;

/**
 * Interface for registering sign in listeners
 */
public interface ISigninRegister
{

    /**
     * Registers a sign in listener for the specific activity
     *
     * @param clazz    Activity class
     * @param listener Listener
     * @return true if listener is registered successfully, false otherwise.
     */
    boolean registerSignInListener(Class clazz, ISignInListener listener);

    /**
     * Unregisters a sign in listener for the specific activity
     *
     * @param clazz Activity class
     * @return true if listener is unregistered successfully, false otherwise.
     */
    boolean unRegisterSignInListener(Class clazz);

    /**
     * Un-registers all sign in listeners
     */
    void unRegisterAllSignInListeners();

    /**
     * Check if listener already registered.
     * @param clazz Activity class
     * @return true if listener is already registered.
     */
    boolean isListenerAlreadyRegistered(Class clazz);
}
