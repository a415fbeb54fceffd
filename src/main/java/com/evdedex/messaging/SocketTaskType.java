package com.evdedex.messaging;

/**
 * The socket step that failed once the socket is open.
 */
public enum SocketTaskType {
    GET_CLOCK,
    GET_USER,
    QUERY_MESSAGES
}
