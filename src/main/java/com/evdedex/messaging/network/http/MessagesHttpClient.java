package com.evdedex.messaging.network.http;

/**
 * Told by MessageTimeoutQueue when the server did not answer in time: a published message
 * (by its event id, the payload the publish was queued with, and its dialog) and, for any
 * request, its brand.
 */
public interface MessagesHttpClient {
    void onPublishTimeout(String brandId, String eventId, String dialogId);

    void onRequestTimeout(String brandId);
}
