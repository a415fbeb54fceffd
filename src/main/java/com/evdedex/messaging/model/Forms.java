package com.evdedex.messaging.model;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class Forms {
    private static final String TAG = "d";
    /**
     * Forms keyed by invitation id.
     */
    private Map<String, Form> forms = new HashMap<>();

    public Forms() {
    }

    /**
     * Adding an existing invitation id replaces the earlier form.
     */
    public void addForm(String invitationId, Form form) {
        Logger.debug(TAG, "form add with id: "+invitationId+" map size: "+forms.size());
        if(forms != null) {
            forms.put(invitationId, form);
        }
    }

    /**
     * Returns null for an unknown invitation id.
     */
    public Form getForm(String invitationId) {
        Logger.debug(TAG, "form get with id: "+invitationId+" map size: "+forms.size());
        Form form = null;
        if(forms != null && forms.containsKey(invitationId)) {
            form = forms.get(invitationId);
        }
        return form;
    }

    /**
     * Records the submission id and marks the form SUBMITTED. Unknown ids are only logged.
     */
    public void markFormSubmitted(String invitationId, String submissionId) {
        if (forms != null && forms.containsKey(invitationId)) {
            Form form = forms.get(invitationId);
            form.setSubmissionId(submissionId);
            form.setFormStatus(Form.FormStatus.SUBMITTED);
        } else {
            Logger.debug(TAG, "form with id: "+invitationId+" could not be found in map ");
        }
        Logger.debug(TAG, "form update2 with id: "+invitationId+" map size: "+forms.size());
    }

    /**
     * Stores the read and write tokens that Form.getFormUrl puts into the URL. Unknown ids are only logged.
     */
    public void setFormTokens(String invitationId, String readToken, String writeToken) {
        if (forms != null && forms.containsKey(invitationId)) {
            Form form = forms.get(invitationId);
            form.setReadOtk(readToken);
            form.setWriteOtk(writeToken);
        } else {
            Logger.debug(TAG, "form with id: "+invitationId+" could not be found in map ");
        }
        Logger.debug(TAG, "form update1 with id: "+invitationId+" map size: "+forms.size());
    }
}
