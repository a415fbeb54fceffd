/*
 * Dagger subcomponent that injects a DeleteAccountPresenter; its builder takes no inputs before
 * build().
 */
package com.fenlario.help.di.component;

import com.fenlario.help.DeleteAccountPresenter;

import dagger.Subcomponent;

@Subcomponent
public interface DeleteAccountActivityPresenterSubComponent {
    void inject(DeleteAccountPresenter presenter);

    @Subcomponent.Builder
    interface Builder {
        DeleteAccountActivityPresenterSubComponent build();
    }
}
