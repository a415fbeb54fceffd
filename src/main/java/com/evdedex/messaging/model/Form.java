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

    private static final String q = Form.class.getName();

    //-- Properties
    private String a;
    private String b;
    private String c;
    private String d;
    private String e;
    private String g;
    private String h;
    private String i;
    private int j;
    private String k;
    private String l;
    private FormStatus m;
    private String n;
    private boolean o;
    private String p;

    private String f;

    /**
     * Builds the hosted form page URL on the host held in n. Only the css value is URL-encoded;
     * all other values are concatenated as they are. Call m and o first, since unset tokens appear
     * as the text "null".
     */
    public String h() {
        String strFont = "";
        // With p = "Arial" this yields {"1":{"f":"Arial"}}. The %1$s placeholder takes p, so a
        // null font becomes "null" inside the JSON.
        String encodedFont = String.format("{\"1\":{\"f\":\"%1$s\"}}", p);
        try {
            // UTF-8 is a charset every Java runtime must support, so this catch is not expected to
            // run. If it did, css would stay empty.
            strFont = URLEncoder.encode(encodedFont, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The otk value comes from g (set by o) and formOtk from e (set by m). hideLogo is
        // rendered as "true" or "false".
        String url = "https://" +
                n +
                "/pcigw/pci_dynamic_le.jsp?" +
                "siteid=" +
                k +
                "&redirect=https://" +
                n +
                "/pcigw/pci_dynamic_submitted_le.html&" +
                "otk=" +
                g +
                "&lang=" +
                g() +
                "&formOtk=" +
                e +
                "&otkJson=" +
                k +
                ":" +
                c +
                "&hideLogo=" +
                o +
                "&css=" +
                strFont;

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

    /**
     * A new form always starts as READY. Language, hide-logo flag and font are read once here, so
     * later configuration changes do not reach an existing form.
     */
    public Form(String dialogId, String conversationId, String invitationId, String formId,
                String formTitle, String tokenizer, String siteId, int sequenceId, String eventId) {
        this.a = dialogId;
        this.b = conversationId;
        this.c = invitationId;
        this.h = formId;
        this.l = formTitle;
        this.n = tokenizer;
        this.k = siteId;
        this.j = sequenceId;
        this.m = FormStatus.READY;
        this.i = eventId;
        this.f = LanguageProvider.getLanguage(null, null);
        this.o = Config.getBoolean(BoolRes.pci_form_hide_logo);
        this.p = Config.getString(StringRes.pci_form_font_name);
        Logger.debug(q,"New form was created: "+this);
    }

    public String getConversationId() {
        return a();
    }

    public String getDialogId() {
        return b();
    }

    public String getEventId() {
        return c();
    }

    public String getSiteId() {
        return j();
    }

    public int getSequenceId() {
        return i();
    }

    //-- Get Setters
    public String a() {
        return b;
    }

    public String b() {
        return a;
    }

    public String c() {
        return i;
    }

    public FormStatus d() {
        return m;
    }

    public String e() {
        return l;
    }

    public String f() {
        return c;
    }

    public String g() {
        return f;
    }

    public int i() {
        return j;
    }

    public String j() {
        return k;
    }

    public String k() {
        return d;
    }

    /**
     * The status is replaced without any check on the transition.
     */
    public void l(FormStatus formStatus) {
        Logger.debug(q,"robin setFormStatus: " +formStatus+" invId: "+this.c);
        this.m = formStatus;
    }

    public void m(String readOtk) {
        this.e = readOtk;
    }

    public void n(String submissionId) {
        this.d = submissionId;
    }
    public void o(String writeOtk) {
        this.g = writeOtk;
    }

    @Override
    public String toString() {
        return "Form {" +
                "mDialogId='" + a + '\'' +
                ", mInvitationId='" + c + '\'' +
                ", mSubmissionId='" + d + '\'' +
                ", mReadOTK='" + e + '\'' +
                ", mWriteOTK='" + g + '\'' +
                ", mFormId='" + h + '\'' +
                ", mEventId='" + i + '\'' +
                ", mSeqId=" + j +
                ", mSiteId='" + k + '\'' +
                ", mFormTitle='" + l + '\'' +
                ", mFormStatus=" + m +
                ", mTokenizer='" + n + '\'' +
                ", mLang='" + f + '\'' +
                '}';
    }
}
