package com.evdedex.api.response.model;

import com.evdedex.api.request.message.BasePublishMessage;

/**
 * A messaging event of a conversation; c is its published content.
 */
public class Event {
    public BasePublishMessage c;
}
