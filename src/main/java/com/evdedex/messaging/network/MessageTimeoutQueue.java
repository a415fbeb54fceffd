/*
 * Schedules one delayed timeout per outstanding request on a TimeoutHandler, keyed by request id.
 * If nothing removes an entry first, onTimeout reports the expiry to MessagesHttpClient. Callers
 * enqueue when a request goes out and call remove with the same id when its answer arrives;
 * removeAll drops every pending entry.
 */
package com.evdedex.messaging.network;

import android.os.Message;

import com.evdedex.messaging.network.http.MessagesHttpClient;
import logging.Logger;
import timeout.TimeoutHandler;
import timeout.TimeoutListener;

public class MessageTimeoutQueue implements TimeoutListener {

    private final static String logTag = "MessageTimeoutQueue";

    private final MessagesHttpClient httpClient;
    private TimeoutHandler timeoutQueue;

    public enum MessageType {
        KEEP_ALIVE,
        PUBLISH
    }

    /**
     * Carries what onTimeout needs to report an expiry. conversationId holds whatever enqueue
     * received as eventId.
     */
    private static class TimeoutEntry {
        String brandId;
        String conversationId;
        MessageType type;
        String payload;

        public TimeoutEntry(String brandId, String conversationId, MessageType type, String payload) {
            this.brandId = brandId;
            this.conversationId = conversationId;
            this.type = type;
            this.payload = payload;
        }
    }

    public MessageTimeoutQueue(MessagesHttpClient httpClient) {
        this.httpClient = httpClient;
        this.timeoutQueue = new TimeoutHandler(logTag, 10);
        // Registers this object, so that expired entries come back to onTimeout.
        this.timeoutQueue.setListener(this);
    }

    @Override
    public void onTimeout(Message message) {

        int requestId = message.what;
        TimeoutEntry timeoutEntry = (TimeoutEntry) message.obj;
        Logger.debug(logTag, "Timeout expired on messages. Set state to Error. requestId: " + requestId + " brandId: " + timeoutEntry.brandId + " conversationId: " + timeoutEntry.conversationId);

        // A publish timeout reports its payload and conversation first. Every entry, of either
        // type, then triggers the general request timeout for its brand.
        if (timeoutEntry.type == MessageType.PUBLISH) {
            httpClient.onPublishTimeout(timeoutEntry.brandId, timeoutEntry.payload, timeoutEntry.conversationId);
        }

        httpClient.onRequestTimeout(timeoutEntry.brandId);
    }

    public void enqueue(MessageType type, int requestId, String brandId, String eventId, String msgJson, int delay) {

        Logger.debug(logTag, "Adding message. requestId: " + requestId + " brandId: " + brandId + " dialogId: " + eventId);
        Message m = Message.obtain();
        m.what = requestId;
        m.obj = new TimeoutEntry(brandId, eventId, type, msgJson);

        if (type == MessageType.PUBLISH) {
            // A publish waits 40 seconds plus delay; a delay of 5000 gives 45000 ms. It is not
            // deduplicated, so two publishes with the same id both stay pending.
            this.timeoutQueue.sendMessageDelayed(m, 40000 + delay);
        } else if (type == MessageType.KEEP_ALIVE) {
            // Replace any pending entry with the same request id.
            remove(requestId);
            // A keep-alive waits 15 seconds plus delay. A null type matches neither branch, so
            // nothing is scheduled.
            this.timeoutQueue.sendMessageDelayed(m, 15000 + delay);
        }
    }


    public boolean remove(int requestId) {
        Logger.debug(logTag, "Remove message from queue. requestId: " + requestId);
        // Removes every pending entry with this id, whether it is a publish or a keep-alive.
        return timeoutQueue.removeMessages(requestId);
    }

    public void removeAll() {
        Logger.debug(logTag, "Remove all messages from queue.");
        timeoutQueue.removeAllMessages();
    }

    public void enqueueDefault(MessageType type, int requestId, String brandId, String dialogId, String msgJson) {
        enqueue(type, requestId, brandId, dialogId, msgJson, 0);
    }
}
