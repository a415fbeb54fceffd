package com.evdedex.api.request.message;

/**
 * The content of a published event.
 */
public abstract class BasePublishMessage {
}
