package com.fenlario.common.signin.di.module;

import com.fenlario.common.signin.di.subcomponent.SignInDialogSubComponent;

import dagger.android.b;

/**
 * The module used to bind the SignInDialog components.
 */
public abstract class SignInDialogBuilderModule {

    /**
     * Abstract binding with no body: the SignInDialogSubComponent builder passed in is what gets
     * bound for SignInDialog.
     */
    abstract b.b_2<?> bind(SignInDialogSubComponent.Builder builder);
}
