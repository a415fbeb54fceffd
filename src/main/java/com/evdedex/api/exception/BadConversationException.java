package com.evdedex.api.exception;

/**
 * A conversation record from the history service that cannot be read.
 */
public class BadConversationException extends Exception {

    public BadConversationException(String message) {
        super(message);
    }
}
