package com.fenlario.common.signin.di.module;

import com.fenlario.common.signin.di.subcomponent.SignInDialogSubComponent;

import dagger.android.AndroidInjector;

/**
 * The module used to bind the SignInDialog components.
 */
public abstract class SignInDialogBuilderModule {

    /**
     * Abstract binding with no body: the SignInDialogSubComponent builder passed in is what gets
     * bound for SignInDialog.
     */
    abstract AndroidInjector.Factory<?> bind(SignInDialogSubComponent.Builder builder);
}
