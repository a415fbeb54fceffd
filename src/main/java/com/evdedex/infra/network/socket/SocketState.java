package com.evdedex.infra.network.socket;

/**
 * The life cycle of the messaging socket.
 */
public enum SocketState {
    INIT,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED,
    ERROR
}
