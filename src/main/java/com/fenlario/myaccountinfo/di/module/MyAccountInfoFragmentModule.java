/*
 * Maps IMyAccountInfoPresenter to MyAccountInfoPresenter and IMyAccountInfoView to
 * MyAccountInfoFragment, each marked with the fragment scope.
 */
package com.fenlario.myaccountinfo.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.myaccountinfo.fragment.IMyAccountInfoView;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment;
import com.fenlario.myaccountinfo.presenter.IMyAccountInfoPresenter;
import com.fenlario.myaccountinfo.presenter.MyAccountInfoPresenter;

public abstract class MyAccountInfoFragmentModule {

    @FragmentScope
    public abstract IMyAccountInfoPresenter bindMyAccountInfoPresenter(MyAccountInfoPresenter myAccountInfoPresenter);

    /**
     * Points the view interface back at the fragment itself, so anything in the fragment scope can
     * depend on the fragment through IMyAccountInfoView.
     */
    @FragmentScope
    public abstract IMyAccountInfoView bindMyAccountInfoFragment(MyAccountInfoFragment f);
}
