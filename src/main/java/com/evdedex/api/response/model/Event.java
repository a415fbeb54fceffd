package com.evdedex.api.response.model;

import com.evdedex.api.request.message.BasePublishMessage;
import com.evdedex.api.response.types.DeliveryStatus;

/**
 * The event of a dialog's change: a message (content), a delivery status of listed sequences, or
 * a participant's chat state.
 */
public class Event {

    public enum Types {
        ContentEvent,
        RichContentEvent,
        AcceptStatusEvent,
        ChatStateEvent
    }

    public Types eventType;
    public String contentType;
    public DeliveryStatus deliveryStatus;
    public int[] sequences;
    public BasePublishMessage publishMessage;

    public Event(Types eventType, String contentType, BasePublishMessage publishMessage) {
        this.eventType = eventType;
        this.contentType = contentType;
        this.publishMessage = publishMessage;
    }

    public Event(DeliveryStatus deliveryStatus, int[] sequences) {
        this.eventType = Types.AcceptStatusEvent;
        this.deliveryStatus = deliveryStatus;
        this.sequences = sequences;
    }
}
