/*
 * Collects ConversationMessage entries in insertion order; getEntries returns the list itself, so
 * changes made through it show up here.
 */
package app.dialogs;

import requests.ConversationMessage;

import java.util.ArrayList;

public class HistoryEntryList {
    private ArrayList<ConversationMessage> historyEntries = new ArrayList<>();

    public void add(ConversationMessage conversationMessage) {
        this.historyEntries.add(conversationMessage);
    }

    public ArrayList<ConversationMessage> getEntries() {
        return this.historyEntries;
    }

    @Override
    public String toString() {
        return this.historyEntries.toString();
    }
}
