/*
 * Adapts rx Subscriber callbacks into the onHwNext, onHwError and onHwCompleted hooks, logging
 * each event when a nesting level was supplied and turning any error into a DataLayerError first.
 * The level is one more than the level of the supplied HwLoggingLevelSubscriber, and it sets a
 * dash prefix on each log line so nested subscriptions indent under their parents. Instances also
 * implement HwLoggingLevelSubscriber, so they can act as the level source for their own children.
 */
package com.fenlario.common.datalayer.common.rx;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.logging.Logger;

import rx.Subscriber;

public abstract class HwSubscriber<T extends IResponse> extends Subscriber<T> implements HwLoggingLevelSubscriber {
    protected String mTag = HwSubscriber.class.getSimpleName();
    /**
     * Stays null unless a constructor taking a HwLoggingLevelSubscriber runs; null disables all
     * logging in the callbacks, while level 0 gives an empty, non-null preamble that still logs.
     */
    protected String mLoggingPreamble;
    private int mLevel;

    private final static String LEVEL_INDICATOR = "-";

    public HwSubscriber() {
    }

    public HwSubscriber(String subscriberTag) {
        this();
        mTag = subscriberTag;
    }

    /**
     * provides a logging level along with the subscriber identifier
     * @param subscriberTag the identifier for the subscriber
     * @param loggingLevelSubscriber the parent subscriber object used to tell how nested a subscription is
     */
    public HwSubscriber(String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        this(subscriberTag);
        mLevel = getLoggingLevelFromSubscriber(loggingLevelSubscriber);
        mLoggingPreamble = buildLoggingPreamble(mLevel);
    }

    public HwSubscriber(Subscriber<?> parent) {
        // The parent and flag go straight to rx Subscriber's constructors; the tag, level and
        // preamble are layered on by the chained constructors below.
        super(parent);
    }

    public HwSubscriber(Subscriber<?> parent, String subscriberTag) {
        this(parent);
        mTag = subscriberTag;
    }

    public HwSubscriber(Subscriber<?> parent, String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        this(parent, subscriberTag);
        mLevel = getLoggingLevelFromSubscriber(loggingLevelSubscriber);
        mLoggingPreamble = buildLoggingPreamble(mLevel);
    }

    public HwSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe) {
        super(parent, shouldUnsubscribe);
    }

    public HwSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe, String subscriberTag) {
        this(parent, shouldUnsubscribe);
        mTag = subscriberTag;
    }

    public HwSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe, String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        this(parent, shouldUnsubscribe, subscriberTag);
        mLevel = getLoggingLevelFromSubscriber(loggingLevelSubscriber);
        mLoggingPreamble = buildLoggingPreamble(mLevel);
    }

    /**
     * Example: a source at level 2 gives level 3; a null source gives level 0, the same level as a
     * subscriber built without one.
     */
    private int getLoggingLevelFromSubscriber(HwLoggingLevelSubscriber loggingLevelSubscriber) {
        /* my logging level is my parent's logging level plus one... unless my parent is null, then my level is zero */
        return ((loggingLevelSubscriber != null) ? loggingLevelSubscriber.getLoggingLevel() + 1 : 0);
    }

    @Override
    public int getLoggingLevel() {
        return mLevel;
    }

    private String buildLoggingPreamble(int level) {
        StringBuilder preamble = new StringBuilder();

        // One dash per level, so level 3 produces "---" and level 0 an empty string.
        for (int i = 0; i < level; i++) {
            preamble.append(LEVEL_INDICATOR);
        }

        return preamble.toString();
    }

    @Override
    public void onCompleted() {
        if (mLoggingPreamble != null) {
            Logger.d(mTag, mLoggingPreamble + "onCompleted()");
        }
        onHwCompleted();
    }

    @Override
    public void onError(Throwable e) {
        if (mLoggingPreamble != null) {
            Logger.e(mTag, mLoggingPreamble + "onError()", e);
        }

        DataLayerError dataLayerError;

        // True when e is a DataLayerError or an instance of one of its subclasses.
        if (e instanceof DataLayerError) {
            if (mLoggingPreamble != null) {
                Logger.v(mTag, mLoggingPreamble + "onError()::error castable to DataLayerError");
            }
            dataLayerError = (DataLayerError) e;
        } else {
            if (mLoggingPreamble != null) {
                Logger.v(mTag, mLoggingPreamble + "onError()::error NOT castable to DataLayerError, creating new one");
            }
            // Any other throwable is wrapped: the new error keeps the default DATA_LAYER_ERROR
            // type, gets the fixed code 70000 and copies e's message, which may be null.
            dataLayerError = new DataLayerError();
            dataLayerError.setErrorCode("70000");
            dataLayerError.setErrorMessage(e.getMessage());
        }

        onHwError(dataLayerError);
    }

    @Override
    public void onNext(T response) {
        if (mLoggingPreamble != null) {
            Logger.d(mTag, mLoggingPreamble + "onNext() -- value: " + response);
        }
        // Logging happens before the hook, so the value reaches the log even if the subclass hook
        // throws.
        onHwNext(response);
    }

    /**
     * Subclasses receive events only through these three hooks; overriding onNext, onError or
     * onCompleted instead would bypass the logging and the error conversion.
     */
    public abstract void onHwCompleted();

    public abstract void onHwError(DataLayerError error);

    public abstract void onHwNext(T response);
}
