package com.fenlario.common.api;

/**
 * Fenlario custom interface to be used to raise various validation related state changes
 */
public interface IValidatingEventCallback {
    /**
     * This method is called when validation state changes from Invalid to Valid. This notification is raised only
     * for the edge transition when the state actually changes from Invalid to Valid and not for subsequent Valid
     */
    void onValid();

    /**
     * This method is called when validation state changes from Valid to Invalid. This notification is raised only
     * for the edge transition when the state actually changes from Valid to Invalid and not for subsequent Invalid
     */
    void onInvalid(boolean shouldEraseValue);

    /**
     * This method reset the interface. This can be called when any precondition needs to be met prior we update the state
     */
    void clearErrorState();
}
