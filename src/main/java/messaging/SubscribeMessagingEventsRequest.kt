/*
 * Builds the parameters for an ms.SubscribeMessagingEvents call. addParameters fills the inherited
 * body with the dialog and conversation ids and an optional start sequence, then nests that body
 * under "body". Response keeps the raw JSON as payload.
 */
package messaging

import response.BaseResponse
import org.json.JSONException
import org.json.JSONObject

internal open class SubscribeMessagingEventsRequest(private val conversationId: String, private val dialogId: String, private val fromSeq: Int?) : Request() {

    private val methodName = "ms.SubscribeMessagingEvents"

    override fun getMethodName(): String = methodName

    @Throws(JSONException::class)
    override fun addParameters(paramsJSONObject: JSONObject?) {
        body?.put("dialogId", dialogId)
        body?.put("conversationId", conversationId)
        // fromSeq is left out when it is null.
        fromSeq?.let { seq -> body?.put("fromSeq", seq) }

        paramsJSONObject?.put("body", body)
    }

    class Response constructor(obj: JSONObject) : BaseResponse<Unit>(obj) {

        var payload: JSONObject = obj
            private set
    }
}
