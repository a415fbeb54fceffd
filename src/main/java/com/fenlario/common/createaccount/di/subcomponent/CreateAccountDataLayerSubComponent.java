/*
 * Subcomponent whose only job is filling the @Inject fields of a CreateAccountDataLayer; that
 * class's constructor builds one and injects itself.
 */
package com.fenlario.common.createaccount.di.subcomponent;

import com.fenlario.common.createaccount.model.CreateAccountDataLayer;

import dagger.Subcomponent;

@Subcomponent
public interface CreateAccountDataLayerSubComponent {

    void inject(CreateAccountDataLayer createAccountDataLayer);

    @Subcomponent.Builder
    interface Builder {
        CreateAccountDataLayerSubComponent build();
    }

}
