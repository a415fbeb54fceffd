/*
 * Tracks, for each dialog id, whether a subscribe request has been sent and a completion broadcast
 * is still owed. subscribe sends a SubscribeRequest over EventBus at most once per dialog id and
 * marks it as waiting. notifyEvent then broadcasts a success bundle on eventCompletedKey plus the
 * id and clears the waiting flag. sendEventCompleted broadcasts a failure bundle on the same kind
 * of action.
 */
package com.evdedex.messaging.commands.tasks

import android.os.Bundle
import broadcast.Broadcaster
import controller.ChatController
import logging.Logger
import socket.EventBus
import requests.SubscribeRequest

/**
 * Keep track on tasks which trigger a backend request of a certain type & expect an asynchronous response.
 */
class SubscriptionManager {

    companion object {
        val successKey: String = "TASK_SUCCESS"
        val errorMessageKey: String = "TASK_ERROR_MESSAGE"
        /**
         * Broadcast actions are this prefix joined directly to an id, so each conversation or
         * dialog has its own action name.
         */
        val eventCompletedKey = "MESSAGE_EVENT_COMPLETED"

        /**
         * Sends success=false without reading or changing the subscription maps.
         */
        fun sendEventCompleted(conversationId: String) {
            val bundle = Bundle()
            bundle.putBoolean(successKey, false)
            Broadcaster.send(eventCompletedKey + conversationId, bundle)
        }
    }

    /**
     * Holds a Boolean value 'should wait for an event notification' for every dialogId
     */
    private val subscribed: HashMap<String, Boolean>
    /**
     * Holds the isRemoved value recorded by subscribe for each dialog id, which
     * consumeConversationFlag later reads and overwrites.
     */
    private val pendingFlags: HashMap<String, Boolean>

    init {
        subscribed = HashMap()
        pendingFlags = HashMap()
    }

    /**
     * Broadcasts only while the dialog is waiting, then sets it to false. The key stays in the
     * map, so a second call returns false and subscribe still treats the dialog as already
     * subscribed.
     */
    fun notifyEvent(dialogId: String): Boolean {
        val conversationCreatedSubscription = subscribed[dialogId] ?: false
        if (conversationCreatedSubscription) {
            Logger.info(
                "SubscriptionManager",
                "onReceivedEvent! sending intent notification received for dialogId: $dialogId"
            )
            val bundle = Bundle()
            bundle.putBoolean(successKey, true)
            Broadcaster.send(eventCompletedKey + dialogId, bundle)
            subscribed[dialogId] = false
        }
        return conversationCreatedSubscription
    }
    /**
     * Returns the stored flag, or false if there is none, then stores true. For example, after
     * subscribe with isRemoved=false, the first call returns false and every later call returns
     * true.
     */
    fun consumeConversationFlag(conversationId: String): Boolean {
        val flag = pendingFlags[conversationId] ?: false
        pendingFlags[conversationId] = true
        return flag
    }
    /**
     * Only subscribed is emptied, which lets subscribe send again for any dialog id.
     */
    fun clear() {
        subscribed.clear()
    }

    fun subscribe(
        controller: ChatController,
        brandID: String,
        conversationId: String,
        dialogId: String,
        fromSeq: Int, isRemoved: Boolean) {
        var fromSeq = fromSeq
        // Only -1 is mapped to 0; any other value, including other negatives, is passed through
        // unchanged.
        if (fromSeq == -1) {
            fromSeq = 0
        }
        val serverToServerUrl2 = controller.brands.getConnectionUrl(brandID)

        // Returns before any map is touched, so a later call for the same dialog can still
        // subscribe.
        if (serverToServerUrl2 == null) {
            Logger.info("SubscriptionManager", "The brand (wih ID: $brandID) has no connection URL!")
            return
        }

        // Duplicates are detected by whether the key is present, not by its value.
        if (!subscribed.containsKey(dialogId)) {
            Logger.info("SubscriptionManager", "Adding subscription for dialogId: $dialogId from seq: $fromSeq")
            subscribed[dialogId] = true //wait for notification
            pendingFlags[dialogId] = isRemoved
            val subscribeRequest = SubscribeRequest(serverToServerUrl2, conversationId, dialogId, fromSeq)
            EventBus.getInstance().send(subscribeRequest)

        } else {
            Logger.info(
                "SubscriptionManager",
                "Already added subscription for dialogId: " + dialogId + " Subscription already exists!"
            )
        }
    }
}
