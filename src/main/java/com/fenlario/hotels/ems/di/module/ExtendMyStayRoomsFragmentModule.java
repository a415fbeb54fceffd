/*
 * Pairs IExtendMyStayRoomsPresenter with ExtendMyStayRoomsPresenter through one fragment-scoped
 * abstract method that takes the concrete presenter and returns the interface type.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ems.presenter.ExtendMyStayRoomsPresenter;
import com.fenlario.hotels.ems.presenter.IExtendMyStayRoomsPresenter;

public abstract class ExtendMyStayRoomsFragmentModule {

    @FragmentScope
    public abstract IExtendMyStayRoomsPresenter bindExtendMyStayRoomsPresenter(ExtendMyStayRoomsPresenter presenter);

}
