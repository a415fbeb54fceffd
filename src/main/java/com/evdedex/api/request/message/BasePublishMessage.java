package com.evdedex.api.request.message;

/**
 * What a content event carries: a text, a file, a form invitation or a form submission.
 */
public class BasePublishMessage {

    public enum PublishMessageType {
        TEXT,
        FILE,
        FORM_INVITATION,
        FORM_SUBMISSION
    }

    private final String text;

    public BasePublishMessage(String text) {
        this.text = text;
    }

    public PublishMessageType getPublishMessageType() {
        return PublishMessageType.TEXT;
    }

    public String getText() {
        return text;
    }
}
