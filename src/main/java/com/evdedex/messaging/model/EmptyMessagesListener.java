/*
 * Gives each of the nine MessagesListener callbacks shown here an empty body. An instance can
 * therefore be passed wherever an AmsMessages.MessagesListener is required, and it ignores every
 * message, dialog, loading and refresh event.
 */
package com.evdedex.messaging.model;

import java.util.ArrayList;

public class EmptyMessagesListener implements AmsMessages.MessagesListener {
    @Override
    public void onMessagesRangeChanged(long positionStart, long itemCount) {

    }

    @Override
    public void onDialogChanged(String dialogId) {

    }

    @Override
    public void onMessagesUpdated(long update, long delete) {

    }

    @Override
    public void onMessagesLoaded(ArrayList<FullMessageRow> messages) {

    }

    @Override
    public void onRefreshingChanged(boolean isRefreshing) {

    }

    @Override
    public void onLoadingStarted() {

    }

    @Override
    public void onLoadingFinished() {

    }

    @Override
    public void onMessageAdded(FullMessageRow messageRow) {

    }

    @Override
    public void onMessageChanged(FullMessageRow messageRow) {

    }
}
