/*
 * A callback that receives either the token string or a ResultError describing the failure.
 */
package com.fenlario.common.recaptcha.api;

import com.fenlario.errors.ResultError;

public interface IRecaptchaTokenListener {
    void OnSuccess(String token);

    void onFailure(ResultError error);
}
