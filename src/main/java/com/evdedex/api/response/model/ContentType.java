package com.evdedex.api.response.model;

/**
 * The content type of a published message, by its protocol text.
 */
public enum ContentType {
    text_plain("text/plain"),
    text_html("text/html"),
    text_structured_content("text/structured-content"),
    hosted_file("hosted/file"),
    forms_secure_invitation("forms/secure-invitation"),
    forms_secure_submission("forms/secure-submission");

    private final String text;

    ContentType(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * @return the type with that protocol text; plain text for an unknown or missing one
     */
    public static ContentType fromString(String text) {
        for (ContentType type : values()) {
            if (type.text.equals(text)) {
                return type;
            }
        }
        return text_plain;
    }
}
