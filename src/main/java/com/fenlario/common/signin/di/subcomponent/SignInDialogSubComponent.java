package com.fenlario.common.signin.di.subcomponent;

import com.fenlario.common.signin.fragment.SignInDialog;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * The {@link b} for {@link SignInDialog}.
 */
@FragmentScope
public interface SignInDialogSubComponent extends b<SignInDialog> {

    /**
     * Left empty on purpose; all its behaviour comes from the type it extends.
     */
    abstract class Builder extends b.a<SignInDialog> {

    }
}
