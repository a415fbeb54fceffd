/*
 * Callbacks reporting whether an account deletion succeeded or failed.
 */
package com.fenlario.help.di.component;

public interface IDeleteAccountActivity {

    void onAccountDeleteSuccess();
    void onAccountDeleteFailure();
}
