/*
 * Gets a reCAPTCHA token for a site key and reports the outcome once to an
 * IRecaptchaTokenListener. The Activity overload asks SafetyNet when Play Services were flagged as
 * available at construction, and otherwise fails at once. The WebView overload loads the bundled
 * recaptcha.html, exposes a WebAppInterface to its script as "Android", and clicks the page's
 * submit element when loading finishes. Failures all end in reportError, which turns an
 * ApiException into a status-coded ResultError and anything else into a fixed code.
 */
package com.fenlario.common.recaptcha;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.fenlario.common.recaptcha.api.IHwRecaptchaHelper;
import com.fenlario.common.recaptcha.api.IRecaptchaTokenListener;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;

public class HwRecaptchaHelper implements IHwRecaptchaHelper {
    /**
     * Set once in the constructor and read only by the Activity overload; the WebView overload
     * ignores it.
     */
    private boolean mIsGooglePlayServicesAvailable;

    public HwRecaptchaHelper(boolean isGooglePlayService) {
        mIsGooglePlayServicesAvailable = isGooglePlayService;
    }

    @Override
    public void getRecaptchaToken(Activity activity, String siteKey, IRecaptchaTokenListener listener) {
        if (mIsGooglePlayServicesAvailable) {
            // The listeners are registered with the activity, so the Tasks API drops them when
            // that activity stops and no result reaches the listener after that point.
            SafetyNet.getClient(activity)
                    .verifyWithRecaptcha(siteKey)
                    .addOnSuccessListener(activity, new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.RecaptchaTokenResponse recaptchaResponse) {
                            // An empty token is reported as a failure
                            if (!recaptchaResponse.getTokenResult().isEmpty()) {
                                listener.OnSuccess(recaptchaResponse.getTokenResult());
                            } else {
                                reportFailure(null, listener);
                            }
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            reportFailure(e, listener);
                        }
                    });
        } else {
            // With no Play Services, the null exception makes reportError send its generic code,
            // so the caller still gets exactly one onFailure.
            reportError(null, listener);
        }
    }

    @Override
    public void getRecaptchaToken(WebView webView, String siteKey, String baseUrl, IRecaptchaTokenListener listener) {
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every page finish and clicks the element with id submit, which
                // starts the challenge without user input; the result comes back through the
                // JavaScript interface.
                view.evaluateJavascript("javascript:document.getElementById('submit').click();", null);
            }
        });

        // The page script sees this object as window.Android. It is added before
        // loadDataWithBaseURL so that the page being loaded can already call it.
        webView.addJavascriptInterface(new WebAppInterface(webView, siteKey, listener), "Android");
        webView.loadDataWithBaseURL(baseUrl, getHtmlFromAsset(webView.getContext()), "text/html", "UTF-8", "");
    }

    /**
     * The page script calls this bridge, and its methods run on a WebView background thread, not
     * the UI thread.
     */
    public static class WebAppInterface {
        WebView mWebView;
        String mSiteKey;
        IRecaptchaTokenListener mListener;

        WebAppInterface(WebView webView, String siteKey, IRecaptchaTokenListener listener) {
            mWebView = webView;
            mSiteKey = siteKey;
            mListener = listener;
        }

        @JavascriptInterface
        public void onLoading() {

        }

        @JavascriptInterface
        public void onRecaptchError() {
            // The work is posted to the WebView so that hiding it and notifying the listener
            // happen on the UI thread. Nothing is posted when the view has no context.
            if (mWebView.getContext() != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.setVisibility(View.GONE);
                        reportFailure(null, mListener);
                    }
                });

            }
        }

        @JavascriptInterface
        public void onRecaptchToken(String token) {
            if (mWebView.getContext() != null) {
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.setVisibility(View.GONE);
                        // A null or empty token from the page counts as a failure, the same rule
                        // as the SafetyNet path.
                        if (token != null && !token.isEmpty()) {
                            mListener.OnSuccess(token);
                        } else {
                            reportFailure(null, mListener);
                        }
                    }
                });
            }
        }

        @JavascriptInterface
        public String getSiteKey() {
            return mSiteKey;
        }
    }

    /**
     * Reads assets/recaptcha.html into one string with its line breaks dropped. An IOException
     * makes it return null.
     */
    private String getHtmlFromAsset(Context context) {
        BufferedReader reader = null;
        InputStream inputStream = null;
        StringBuilder buffer = new StringBuilder();

        try {
            inputStream = context.getAssets().open("recaptcha.html");
            // read the asset line by line until the end of the file
            if (inputStream != null)
            {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                return buffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream it wraps, so the stream is closed
                // directly only when the reader was never built.
                if (reader != null) {
                    reader.close();
                } else if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static void reportError(Exception e, IRecaptchaTokenListener listener) {
        // Example: an ApiException with status code 7 gives a ResultError whose first rejectError
        // argument is CommonStatusCodes' name for 7 and whose second is the exception's status
        // message.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            ResultError error = new ResultError();
            error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            error.rejectError(CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()), apiException.getStatusMessage());
            listener.onFailure(error);
        } else {
            // Any other exception, or null, loses its details and yields the same fixed code.
            ResultError error = new ResultError();
            error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
            error.rejectError("10001");
            listener.onFailure(error);
        }
    }

    static void reportFailure(Exception e, IRecaptchaTokenListener listener) {
        reportError(e, listener);
    }
}
