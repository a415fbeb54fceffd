/*
 * Fragment-scoped component that injects MyAccountInfoPresenter's fields. Its Builder needs no
 * inputs before build().
 */
package com.fenlario.myaccountinfo.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.myaccountinfo.presenter.MyAccountInfoPresenter;

@FragmentScope
public interface MyAccountInfoPresenterSubComponent {

    void inject(MyAccountInfoPresenter myAccountInfoPresenter);

    interface Builder {
        MyAccountInfoPresenterSubComponent build();
    }
}
