package requests

import messaging.SubscribeMessagingEventsRequest

/**
 * Subscribes to the messaging events of a dialog, from a sequence on, over the brand's socket.
 */
internal class SubscribeRequest(url: String, conversationId: String, dialogId: String, fromSeq: Int) :
    SubscribeMessagingEventsRequest(conversationId, dialogId, fromSeq)
