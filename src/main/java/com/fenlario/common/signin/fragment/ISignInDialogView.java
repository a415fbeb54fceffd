/*
 * Callbacks through which the sign-in dialog receives a token or an error result.
 */
package com.fenlario.common.signin.fragment;

import com.fenlario.errors.ResultError;

public interface ISignInDialogView {

	public void success(final String authToken);
	public void showError(ResultError resultError);
}
