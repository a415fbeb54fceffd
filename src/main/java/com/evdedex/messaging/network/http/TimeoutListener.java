package com.evdedex.messaging.network.http;

/**
 * Told of the messages whose publish or status update went unanswered; a MessageTimeoutQueue
 * reports a publish timeout as the message's timeout.
 */
public interface TimeoutListener extends MessagesHttpClient {

    void onMessageTimeout(String eventId);

    void onUpdateMessageTimeout(String targetId, String dialogId, String customerId);

    @Override
    default void onPublishTimeout(String brandId, String eventId, String dialogId) {
        onMessageTimeout(eventId);
    }

    @Override
    default void onRequestTimeout(String brandId) {
    }
}
