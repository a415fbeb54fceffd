/*
 * Keeps forms in a map guarded by the instance lock, so adds, lookups and submission updates from
 * different threads never interleave; adding an existing id replaces its form.
 */
package com.evdedex.messaging.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The secure forms the agents sent, by form id.
 */
public class FormRegistry {

    private final Map<String, Form> forms = new HashMap<>();

    public synchronized void addForm(String formId, Form form) {
        forms.put(formId, form);
    }

    public synchronized Form getForm(String formId) {
        return forms.get(formId);
    }

    /**
     * An unknown id changes nothing; a known form gets its submission id and SUBMITTED status
     * together.
     */
    public synchronized void markFormSubmitted(String formId, String submissionId) {
        Form form = forms.get(formId);
        if (form != null) {
            form.setSubmissionId(submissionId);
            form.setFormStatus(Form.FormStatus.SUBMITTED);
        }
    }
}
