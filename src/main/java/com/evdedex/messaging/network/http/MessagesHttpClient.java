package com.evdedex.messaging.network.http;

/**
 * Told by MessageTimeoutQueue when the server did not answer in time: a published message
 * (by its event id) and, for any request, its brand.
 */
public interface MessagesHttpClient {
    void onPublishTimeout(String brandId, String payload, String eventId);

    void onRequestTimeout(String brandId);
}
