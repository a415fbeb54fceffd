/*
 * Declares the sign-in dialog presenter contract: bind a view with init, submit a credential plus
 * recaptcha token through refreshOAuthToken, and release pending work with onDestroy.
 */
package com.fenlario.common.signin.presenter;

import android.content.Context;

import com.fenlario.common.signin.fragment.ISignInDialogView;
import com.fenlario.common.signin.fragment.SignInDialog;
import com.fenlario.model.user.CustomerCredential;

public interface ISignInDialogPresenter {
    public void init(ISignInDialogView signInDialogView);

    public void onDestroy();

    public void refreshOAuthToken(Context context, CustomerCredential customerCredential, SignInDialog.RequestType requestType, String recaptchaToken);
}
