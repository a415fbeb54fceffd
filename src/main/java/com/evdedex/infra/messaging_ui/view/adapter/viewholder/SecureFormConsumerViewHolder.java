package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;

import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import messaging.MessagingManager;
import app.resources.StringResources;

/**
 * Consumer bubble that shows a form-submitted message with the form's title instead of the raw
 * content.
 */
public class SecureFormConsumerViewHolder extends AmsConsumerViewHolder {

    static final String TAG = "g";
    private String formTitle;

    public SecureFormConsumerViewHolder(View view, MessagingChatMessage.MessageType type) {
        super(view, type);
        // formTitle is not set yet at construction; bindConsumerMessage replaces this text.
        messageTextView.setText(String.format(view.getResources().getString(StringResources.lpmessaging_ui_secure_form_consumer_submitted_message), formTitle));
    }

    /**
     * content must be JSON with "invitationId". The title comes from the stored form for that id,
     * or from the JSON's "formTitle" if no form is stored. On JSONException, formTitle is
     * cleared so no value from an earlier bind is shown.
     */
    @Override
    public void bindConsumerMessage(String content, boolean hyperlinkEnabled) {
          try {
              JSONObject jsonRoot = new JSONObject(content);
              String invitationId = jsonRoot.getString("invitationId");
              Form form = MessagingManager.getInstance().getController().data.forms.getForm(invitationId);
              if (form != null) {
                  formTitle = form.getFormTitle();
              } else {
                  formTitle = jsonRoot.getString("formTitle");
              }
          }catch (JSONException e) {
              formTitle = "";
              e.printStackTrace();
              Logger.debug(TAG, "the original text is: " + content);
          }

        messageTextView.setText(String.format(itemView.getResources().getString(StringResources.lpmessaging_ui_secure_form_consumer_submitted_message), formTitle));
    }

    @Override
    public String getMessageText() {
        return messageTextView.getText().toString();
    }


    /**
     * Intentionally empty: this bubble applies no consumer styling.
     */
    @Override
    public void applyConsumerStyle() {

    }
}
