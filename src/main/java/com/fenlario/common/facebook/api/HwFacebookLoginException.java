/*
 * Runtime exception that carries a login failure reason alongside the usual message and cause, so
 * callers can branch on cancellation, a missing email or an unknown cause without parsing text.
 * The constructors pair each standard RuntimeException form with a reason. The nested Builder
 * holds a reason set through withReason and passes it into whichever build overload is called.
 */
package com.fenlario.common.facebook.api;

public class HwFacebookLoginException extends RuntimeException {

    public static final String FACEBOOK_LOGIN_FAILURE_REASON_CODE = "facebook_login_failure_reason";
    private HwLoginFailureReason mFailureReason;

    /**
     * The no-argument form defaults the reason to UNKNOWN_REASON, so isUnknownReason returns true.
     */
    public HwFacebookLoginException() {
        mFailureReason = HwLoginFailureReason.UNKNOWN_REASON;
    }

    public HwFacebookLoginException(HwLoginFailureReason failureReason) {
        mFailureReason = failureReason;
    }

    public HwFacebookLoginException(Throwable throwable, HwLoginFailureReason failureReason) {
        super(throwable);
        mFailureReason = failureReason;
    }

    public HwFacebookLoginException(String detailMessage, HwLoginFailureReason failureReason) {
        super(detailMessage);
        mFailureReason = failureReason;
    }

    public HwFacebookLoginException(String detailMessage, Throwable throwable,
            HwLoginFailureReason failureReason) {
        super(detailMessage, throwable);
        mFailureReason = failureReason;
    }

    /**
     * This is the only constructor that sets no reason: mFailureReason stays null, so
     * getFailureReason returns null and all three is-checks return false.
     */
    public HwFacebookLoginException(Throwable throwable) {
        super(throwable);
    }

    public HwLoginFailureReason getFailureReason() {
        return mFailureReason;
    }

    public boolean isCancelled() {
        return mFailureReason == HwLoginFailureReason.CANCELLED;
    }

    public boolean isMissingEmail() {
        return mFailureReason == HwLoginFailureReason.EMAIL_MISSING;
    }

    public boolean isUnknownReason() {
        return mFailureReason == HwLoginFailureReason.UNKNOWN_REASON;
    }

    /**
     * Returns just the message, without the class-name prefix of the default toString, so it can
     * be null, e.g. for the no-argument constructor.
     */
    @Override
    public String toString() {
        return getMessage();
    }

    /**
     * The reason stays null until withReason is called, and build then passes that null through
     * rather than defaulting to UNKNOWN_REASON as the no-argument constructor does.
     */
    public static class Builder {
        private HwLoginFailureReason mFailureReason;

        public HwFacebookLoginException build() {

            return new HwFacebookLoginException(mFailureReason);
        }

        public HwFacebookLoginException build(String detailMessage) {

            return new HwFacebookLoginException(detailMessage, mFailureReason);
        }

        public HwFacebookLoginException build(Throwable throwable) {

            return new HwFacebookLoginException(throwable, mFailureReason);
        }

        public HwFacebookLoginException build(String detailMessage, Throwable throwable) {

            return new HwFacebookLoginException(detailMessage, throwable, mFailureReason);
        }

        /**
         * Returns this so calls chain, e.g. new Builder().withReason(CANCELLED).build("closed").
         */
        public Builder withReason(HwLoginFailureReason failureReason) {
            mFailureReason = failureReason;
            return this;
        }
    }

}
