/*
 * Contract with one operation that starts an account deletion.
 */
package com.fenlario.help.di.component;

public interface IDeleteAccountActivityPresenter {

    void deleteAccount();

}
