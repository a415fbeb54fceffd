/*
 * Read-only view of a username and password pair.
 */
package com.fenlario.common.model;

public interface CustomerCredentialModel {

    String getUsername();
    String getPassword();
}
