package com.fenlario.common.splunk.api;

/**
 * Timing transactions for the app's performance log. A transaction is a name started under a
 * key (a vertical or "app"); stopping it logs how long it ran, cancelling it logs the reason.
 */
public interface ISplunkLogger {

    /** Sets the logger up for the production log (the app start calls this once). */
    void initForProduction();

    /** True when the network calls are logged too. */
    boolean isMintEnabled();

    /** Starts the transactions that time the launch, from the splash to the home page. */
    void startApp();

    void splashScreenDisplayed();

    void splashScreenAnimationDone();

    /** Cancels the launch transactions; onBackPressed tells why. */
    void splashScreenCancelled(boolean onBackPressed);

    void startTransactionsForKey(String key, String transaction);

    void startTransactionsForKey(String key, String[] transactions);

    boolean hasTransactionsForKey(String key, String transaction);

    void stopTransactionForKey(String key, String transaction);

    void stopTransactionsForKey(String key, String[] transactions);

    /** Stops the transactions and writes the log out at once. */
    void stopTransactionsWithFlush(String key, String[] transactions);

    void cancelTransactionsForKey(String key, String[] transactions, String reason);

    /** Cancels the transactions and writes the log out at once. */
    void cancelTransactionsWithFlush(String key, String[] transactions, String reason);
}
