/*
 * Gives HwSubscriber a concrete form whose three callbacks do nothing, so callers can create it
 * directly or override just the callbacks they need. Every constructor passes its arguments
 * unchanged to the matching HwSubscriber constructor, so tagging, nesting level and parent linkage
 * behave exactly as they do there.
 */
package com.fenlario.common.datalayer.common.rx;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.datalayer.common.error.DataLayerError;

import rx.Subscriber;

public class HwSimpleSubscriber<T extends IResponse> extends HwSubscriber<T> {
    public HwSimpleSubscriber() {
    }

    public HwSimpleSubscriber(String subscriberTag) {
        super(subscriberTag);
    }

    /**
     * provides a logging level along with the subscriber identifier
     * @param subscriberTag the identifier for the subscriber
     * @param loggingLevelSubscriber the parent subscriber object used to tell how nested a subscription is
     */
    public HwSimpleSubscriber(String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        super(subscriberTag, loggingLevelSubscriber);
    }

    /**
     * Constructors without a HwLoggingLevelSubscriber leave the logging preamble null, so the base
     * class logs nothing for this subscriber.
     */
    public HwSimpleSubscriber(Subscriber<?> parent) {
        super(parent);
    }

    public HwSimpleSubscriber(Subscriber<?> parent, String subscriberTag) {
        super(parent, subscriberTag);
    }

    public HwSimpleSubscriber(Subscriber<?> parent, String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        super(parent, subscriberTag, loggingLevelSubscriber);
    }

    public HwSimpleSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe) {
        super(parent, shouldUnsubscribe);
    }

    public HwSimpleSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe, String subscriberTag) {
        super(parent, shouldUnsubscribe, subscriberTag);
    }

    public HwSimpleSubscriber(Subscriber<?> parent, boolean shouldUnsubscribe, String subscriberTag, HwLoggingLevelSubscriber loggingLevelSubscriber) {
        super(parent, shouldUnsubscribe, subscriberTag, loggingLevelSubscriber);
    }

    /**
     * With these empty hooks, completion, errors and values are dropped unless a subclass
     * overrides them; errors arrive here already converted to DataLayerError.
     */
    @Override
    public void onHwCompleted() {
    }

    @Override
    public void onHwError(DataLayerError error) {
    }

    @Override
    public void onHwNext(T response) {
    }
}
