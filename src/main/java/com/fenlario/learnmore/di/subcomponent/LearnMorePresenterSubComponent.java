/*
 * A fragment-scoped subcomponent whose inject fills a LearnMorePresenter's @Inject members. Its
 * builder takes no inputs, so build() can be called directly.
 */
package com.fenlario.learnmore.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.learnmore.presenter.LearnMorePresenter;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface LearnMorePresenterSubComponent {

    void inject(LearnMorePresenter presenter);


    @Subcomponent.Builder
    interface Builder {

        LearnMorePresenterSubComponent build();
    }
}
