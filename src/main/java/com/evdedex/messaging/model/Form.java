/*
 * Holds the state of one secure form invitation in a conversation and turns it into the hosted
 * form page URL. The constructor takes the identifiers, starts the status at READY, and reads
 * language, logo flag and font name once. The read and write tokens and the submission id are
 * filled in later through setters, and getFormUrl reads the tokens, so it gives a usable URL only
 * after both token setters have run. Status is replaced only through setFormStatus, which logs
 * each change with the invitation id.
 */
package com.evdedex.messaging.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.config.Config;
import format.LanguageProvider;
import logging.Logger;
import resources.BoolRes;
import resources.StringRes;

/**
 * Holds properties for Form's UI.
 */
public class Form {

    /**
     * Log tag is the fully qualified class name, used by the constructor and setFormStatus.
     */
    private static final String TAG = Form.class.getName();

    //-- Properties
    private String dialogId;
    private String conversationId;
    private String invitationId;
    private String submissionId;
    private String readOtk;
    private String writeOtk;
    private String formId;
    private String eventId;
    private int sequenceId;
    private String siteId;
    private String formTitle;
    private FormStatus formStatus;
    /**
     * Host name used twice by getFormUrl, once for the form page and once for the redirect page
     * after submission.
     */
    private String tokenizer;
    private boolean hideLogo;
    private String fontName;

    /**
     * Set once in the constructor from LanguageProvider with null arguments; there is no setter,
     * so it stays fixed for the life of the object and is passed as the lang parameter of the URL.
     */
    private String language;

    /**
     * Builds the hosted form page URL on the host held in tokenizer. Only the css value is
     * URL-encoded; all other values are concatenated as they are. Call setReadOtk and setWriteOtk
     * first, since unset tokens appear as the text "null".
     */
    public String getFormUrl() {
        // Stays empty if encoding fails, which leaves the css parameter blank rather than sending
        // unencoded JSON.
        String strFont = "";
        // With fontName = "Arial" this yields {"1":{"f":"Arial"}}. The %1$s placeholder takes
        // fontName, so a null font becomes "null" inside the JSON.
        String encodedFont = String.format("{\"1\":{\"f\":\"%1$s\"}}", fontName);
        try {
            // URL-encodes braces, quotes and colons, so the example JSON starts %7B%221%22%3A.
            strFont = URLEncoder.encode(encodedFont, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must be supported by every Java platform, so this branch is not expected to
            // run; if it did, the URL would still be built with an empty css value.
            e.printStackTrace();
        }

        // The otk value comes from writeOtk (set by setWriteOtk) and formOtk from readOtk (set by
        // setReadOtk). hideLogo is rendered as "true" or "false".
        String url = "https://" +
                tokenizer +
                "/pcigw/pci_dynamic_le.jsp?" +
                "siteid=" +
                siteId +
                "&redirect=https://" +
                tokenizer +
                "/pcigw/pci_dynamic_submitted_le.html&" +
                "otk=" +
                writeOtk +
                "&lang=" +
                getLanguage() +
                "&formOtk=" +
                readOtk +
                "&otkJson=" +
                siteId +
                ":" +
                invitationId +
                "&hideLogo=" +
                hideLogo +
                "&css=" +
                strFont;

        // The otkJson value is siteId and invitationId joined by a colon, so siteId "123" and
        // invitationId "abc" give otkJson=123:abc.
        return url;
    }

    /**
     * Values for form's status
     */
    public enum FormStatus {
        READY,
        VIEWED,
        SUBMITTED,
        ERROR,
        ABORTED,
        EXPIRED,
        COMPLETED
    }

    public Form(String dialogId, String conversationId, String invitationId, String formId,
                String formTitle, String tokenizer, String siteId, int sequenceId, String eventId) {
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.invitationId = invitationId;
        this.formId = formId;
        this.formTitle = formTitle;
        this.tokenizer = tokenizer;
        this.siteId = siteId;
        this.sequenceId = sequenceId;
        // Every new form starts as READY regardless of the arguments; later states come only from
        // setFormStatus.
        this.formStatus = FormStatus.READY;
        this.eventId = eventId;
        this.language = LanguageProvider.getLanguage(null, null);
        this.hideLogo = Config.getBoolean(BoolRes.pci_form_hide_logo);
        this.fontName = Config.getString(StringRes.pci_form_font_name);
        // At this point toString shows submissionId and both tokens as null, since their setters
        // have not run yet.
        Logger.debug(TAG,"New form was created: "+this);
    }

    //-- Get Setters
    public String getConversationId() {
        return conversationId;
    }

    public String getDialogId() {
        return dialogId;
    }

    public String getEventId() {
        return eventId;
    }

    public FormStatus getFormStatus() {
        return formStatus;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getInvitationId() {
        return invitationId;
    }

    public String getLanguage() {
        return language;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public void setFormStatus(FormStatus formStatus) {
        // Accepts any FormStatus value, null included, without checking the current status first;
        // the log line is written before the assignment.
        Logger.debug(TAG,"robin setFormStatus: " +formStatus+" invId: "+this.invitationId);
        this.formStatus = formStatus;
    }

    public void setReadOtk(String readOtk) {
        this.readOtk = readOtk;
    }

    /**
     * Read back only through getSubmissionId and toString.
     */
    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }
    public void setWriteOtk(String writeOtk) {
        this.writeOtk = writeOtk;
    }

    @Override
    public String toString() {
        // Leaves out conversationId, hideLogo and fontName, so log output cannot be used to check
        // those values.
        return "Form {" +
                "mDialogId='" + dialogId + '\'' +
                ", mInvitationId='" + invitationId + '\'' +
                ", mSubmissionId='" + submissionId + '\'' +
                ", mReadOTK='" + readOtk + '\'' +
                ", mWriteOTK='" + writeOtk + '\'' +
                ", mFormId='" + formId + '\'' +
                ", mEventId='" + eventId + '\'' +
                ", mSeqId=" + sequenceId +
                ", mSiteId='" + siteId + '\'' +
                ", mFormTitle='" + formTitle + '\'' +
                ", mFormStatus=" + formStatus +
                ", mTokenizer='" + tokenizer + '\'' +
                ", mLang='" + language + '\'' +
                '}';
    }
}
