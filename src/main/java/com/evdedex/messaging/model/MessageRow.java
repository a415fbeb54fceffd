package com.evdedex.messaging.model;

/**
 * A row of the messages list as a message repository (a_2) returns it.
 */
public interface MessageRow {
}
