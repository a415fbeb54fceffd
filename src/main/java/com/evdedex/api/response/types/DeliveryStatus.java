package com.evdedex.api.response.types;

/**
 * How far a message has reached its reader: SENT to the server, ACCEPT(ed) by the reader's
 * device, READ by the reader.
 */
public enum DeliveryStatus {
    SENT,
    ACCEPT,
    VIEWED,
    READ,
    ACTION,
    SUBMITTED,
    ABORTED,
    ERROR
}
