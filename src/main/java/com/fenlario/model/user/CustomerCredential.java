/*
 * Carries one customer's sign-in input: an email, a secret and a reCAPTCHA token, plus two flags
 * telling whether the attempt goes through Facebook or Google. Callers fill it through the
 * setters, and consumers read it back through the CustomerCredentialModel getters. It holds no
 * database query: getQuery returns null and setQuery discards its argument.
 */
package com.fenlario.model.user;

import com.fenlario.database.query.IQuery;
import com.fenlario.model.CustomerCredentialModel;

public class CustomerCredential implements CustomerCredentialModel {
  private String mCustomerEmail;
  private String mCustomerSecret;
  private String mReCaptchaToken;
  /**
   * Set independently of mIsGoogleSignIn; nothing here keeps the two flags from both being true.
   */
  private boolean mIsFacebookLogin;
  private boolean mIsGoogleSignIn;

  public CustomerCredential() {
    super();
  }

  public void setCustomerEmail(String customerEmail) {
    mCustomerEmail = customerEmail;
  }

  public void setCustomerSecret(String customerSecret) {
    mCustomerSecret = customerSecret;
  }

  public void setFacebookLogin(boolean isFacebookLogin) {
    mIsFacebookLogin = isFacebookLogin;
  }

  public void setGoogleSignin(boolean isGoogleSignin) {
    mIsGoogleSignIn = isGoogleSignin;
  }

  public void setRecaptchaToken(String reCaptchaToken){
    mReCaptchaToken = reCaptchaToken;
  }

  @Override
  public String getCustomerEmail() {
    return mCustomerEmail;
  }

  @Override
  public String getCustomerSecret() {
    return mCustomerSecret;
  }

  @Override
  public String getReCaptchaToken() {
    return mReCaptchaToken;
  }

  @Override
  public boolean isFacebookLogin() {
    return mIsFacebookLogin;
  }

  @Override
  public boolean isGoogleSignIn() {
    return mIsGoogleSignIn;
  }

  @Override
  public IQuery getQuery() {
    return null;
  }

  @Override
  public void setQuery(IQuery query) {

  }
}
