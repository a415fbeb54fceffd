/*
 * An invitation message: its text is held by the base class, with the form's id, title and
 * language alongside, and its type is always FORM_INVITATION.
 */
package com.evdedex.api.request.message;

/**
 * An agent's invitation to fill a secure form.
 */
public class FormInvitationMessage extends BasePublishMessage {

    private final String formId;
    private final String formTitle;
    private final String lang;

    public FormInvitationMessage(String message, String formId, String formTitle, String lang) {
        super(message);
        this.formId = formId;
        this.formTitle = formTitle;
        this.lang = lang;
    }

    @Override
    public PublishMessageType getPublishMessageType() {
        return PublishMessageType.FORM_INVITATION;
    }

    /**
     * Returns the same value as getText: the message passed to the constructor.
     */
    public String getMessage() {
        return getText();
    }

    public String getFormId() {
        return formId;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getLang() {
        return lang;
    }
}
