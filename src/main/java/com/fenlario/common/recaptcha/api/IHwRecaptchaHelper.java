/*
 * The contract for getting a reCAPTCHA token for a site key, either natively through an Activity
 * or inside a given WebView.
 */
package com.fenlario.common.recaptcha.api;

import android.app.Activity;
import android.webkit.WebView;

public interface IHwRecaptchaHelper {
    void getRecaptchaToken(Activity activity, String siteKey, IRecaptchaTokenListener listener);

    void getRecaptchaToken(WebView webView, String siteKey, String baseUrl, IRecaptchaTokenListener listener);
}
