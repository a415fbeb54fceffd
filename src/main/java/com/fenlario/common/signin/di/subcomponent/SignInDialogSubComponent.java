/*
 * Declares the fragment-scoped Dagger injector for SignInDialog; its abstract Builder is what the
 * builder module binds as the factory that creates it.
 */
package com.fenlario.common.signin.di.subcomponent;

import com.fenlario.common.signin.fragment.SignInDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * The {@link AndroidInjector} for {@link SignInDialog}.
 */
@FragmentScope
public interface SignInDialogSubComponent extends AndroidInjector<SignInDialog> {

    abstract class Builder extends AndroidInjector.Builder<SignInDialog> {

    }
}
