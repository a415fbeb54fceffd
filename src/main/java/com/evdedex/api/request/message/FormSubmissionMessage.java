/*
 * A submission message: its text is held by the base class, with the form id and submission id
 * alongside, and its type is always FORM_SUBMISSION.
 */
package com.evdedex.api.request.message;

/**
 * The consumer's submission of a secure form.
 */
public class FormSubmissionMessage extends BasePublishMessage {

    private final String formId;
    private final String submissionId;

    public FormSubmissionMessage(String message, String formId, String submissionId) {
        // The text is kept by the base class and read back through getText.
        super(message);
        this.formId = formId;
        this.submissionId = submissionId;
    }

    @Override
    public PublishMessageType getPublishMessageType() {
        return PublishMessageType.FORM_SUBMISSION;
    }

    public String getFormId() {
        return formId;
    }

    public String getSubmissionId() {
        return submissionId;
    }
}
