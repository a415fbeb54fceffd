/*
 * Binds AddPoiPresenter as the IAddPoiPresenter implementation with fragment scope, so each
 * fragment subcomponent supplies one shared presenter instance.
 */
package com.fenlario.common.poi.di.module

import com.fenlario.common.poi.presenter.AddPoiPresenter
import com.fenlario.common.poi.presenter.IAddPoiPresenter
import com.fenlario.di.scopes.FragmentScope
import dagger.Binds
import dagger.Module

@Module
abstract class AddPoiFragmentModule {

    @Binds
    @FragmentScope
    abstract fun bindAddPoiPresenter(presenter: AddPoiPresenter): IAddPoiPresenter

}
