/*
 * Declares a fragment-scoped subcomponent with no modules that fills the @Inject members of an
 * AddPoiPresenter, created through its Builder's build.
 */
package com.fenlario.common.poi.di.subcomponent

import com.fenlario.common.poi.presenter.AddPoiPresenter
import com.fenlario.di.scopes.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface AddPoiPresenterSubComponent {

    fun inject(presenter: AddPoiPresenter)

    @Subcomponent.Builder
    interface Builder {
        fun build(): AddPoiPresenterSubComponent
    }
}
