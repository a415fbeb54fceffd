/*
 * Mutable holder for a username and password, exposed read-only through CustomerCredentialModel;
 * both fields stay null until their setters are called and are stored as given.
 */
package com.fenlario.common.model;

public class CustomerCredential implements CustomerCredentialModel {

    private String username;
    private String password;

    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
