/*
 * Pairs IExtendMyStayOptionsPresenter with ExtendMyStayOptionsPresenter through one
 * fragment-scoped abstract method that takes the concrete presenter and returns its interface
 * type.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayOptionsPresenter;
import com.fenlario.hotels.ems.presenter.IExtendMyStayOptionsPresenter;

public abstract class ExtendMyStayOptionsFragmentModule {
    @FragmentScope
    public abstract IExtendMyStayOptionsPresenter bindExtendMyStayOptionsPresenter(ExtendMyStayOptionsPresenter presenter);
}
