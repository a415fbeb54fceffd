package app.init;

/**
 * Reports the outcome of initialization to whoever started it.
 */
public interface InitListener {

    /**
     * called when initialization succeeded and app is ready to use.
     */
    void onInitSucceed();

    /**
     * called when initialization failed.
     *
     * @param e exception with errors.
     */
    void onInitFailed(Exception e);
}
