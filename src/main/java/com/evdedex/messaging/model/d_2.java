package com.evdedex.messaging.model;

import java.util.HashMap;
import java.util.Map;

import logging.Logger;

public class d_2 {
    private static final String b = "d";
    /**
     * Forms keyed by invitation id.
     */
    private Map<String, Form> a = new HashMap<>();

    public d_2() {
    }

    /**
     * Adding an existing invitation id replaces the earlier form.
     */
    public void a(String invitationId, Form form) {
        Logger.debug(b, "form add with id: "+invitationId+" map size: "+a.size());
        if(a != null) {
            a.put(invitationId, form);
        }
    }

    /**
     * Returns null for an unknown invitation id.
     */
    public Form b(String invitationId) {
        Logger.debug(b, "form get with id: "+invitationId+" map size: "+a.size());
        Form form = null;
        if(a != null && a.containsKey(invitationId)) {
            form = a.get(invitationId);
        }
        return form;
    }

    /**
     * Records the submission id and marks the form SUBMITTED. Unknown ids are only logged.
     */
    public void c(String invitationId, String submissionId) {
        if (a != null && a.containsKey(invitationId)) {
            Form form = a.get(invitationId);
            form.n(submissionId);
            form.l(Form.FormStatus.SUBMITTED);
        } else {
            Logger.debug(b, "form with id: "+invitationId+" could not be found in map ");
        }
        Logger.debug(b, "form update2 with id: "+invitationId+" map size: "+a.size());
    }

    /**
     * Stores the read and write tokens that Form.h puts into the URL. Unknown ids are only logged.
     */
    public void d(String invitationId, String readToken, String writeToken) {
        if (a != null && a.containsKey(invitationId)) {
            Form form = a.get(invitationId);
            form.m(readToken);
            form.o(writeToken);
        } else {
            Logger.debug(b, "form with id: "+invitationId+" could not be found in map ");
        }
        Logger.debug(b, "form update1 with id: "+invitationId+" map size: "+a.size());
    }
}
