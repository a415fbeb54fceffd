/*
 * Attached by AddMultipleMessagesCallable to a file message's database operation; for a row id
 * other than -1 it stores the file preview and record through the callable's AmsMessages, with
 * shouldNotify as the sync flag, while -1 only logs.
 */
package com.evdedex.messaging.model;

import com.evdedex.api.request.message.BasePublishMessage;
import com.evdedex.api.request.message.FilePublishMessage;

import operations.DbOperation;
import logging.Logger;

class FileInsertCallback implements DbOperation.InsertCallback {

    final AddMultipleMessagesCallable callable;
    final BasePublishMessage message;
    final boolean shouldNotify;

    @Override
    public void onInserted(long messageId) {
        if (messageId != -1) {
            callable.messages.addFileMessage(messageId, "onInsertComplete", (FilePublishMessage) message, callable.targetId, shouldNotify);
        } else {
            Logger.debug(AmsMessages.TAG, "onInsertComplete" + ": message was updated on DB (and not inserted). No need to add the file to DB");
        }
    }

    FileInsertCallback(AddMultipleMessagesCallable callable, BasePublishMessage message, boolean shouldNotify) {
        this.callable = callable;
        this.message = message;
        this.shouldNotify = shouldNotify;
    }
}
