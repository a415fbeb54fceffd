/*
 * Pairs IExtendMyStayNightsPresenter with ExtendMyStayNightsPresenter through one fragment-scoped
 * abstract method that takes the concrete presenter and returns the interface type.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayNightsPresenter;
import com.fenlario.hotels.ems.presenter.IExtendMyStayNightsPresenter;

public abstract class ExtendMyStayNightsFragmentModule {
    @FragmentScope
    public abstract IExtendMyStayNightsPresenter bindExtendMyStayNightsPresenter(ExtendMyStayNightsPresenter presenter);
}
