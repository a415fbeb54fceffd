/*
 * Presenter contract: init binds view, data layer and navigator, with starting email and name.
 */
package com.fenlario.common.createaccount.activity.api;

public interface ICreateAccountPresenter {

    void init(ICreateAccountView view, ICreateAccountDataLayer dataLayer, ICreateAccountNavigator navigator, String email, String fullName);
}
