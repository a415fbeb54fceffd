/*
 * Declares the helpers that the request lambdas call: getNetworkClient for the connectivity check,
 * applyHeaders and encodeBody for building the request, and executeRequest as the suspend entry
 * point. As shown, onInvoke throws AbstractMethodError and every companion helper throws
 * NullPointerException instead of returning.
 */
package com.tealium.remotecommanddispatcher.remotecommands

import com.tealium.core.network.d_2
import com.tealium.remotecommands.RemoteCommand
import com.tealium.remotecommands.RemoteCommandHandler
import java.net.HttpURLConnection
import org.json.JSONObject

class HttpRemoteCommand protected constructor() : RemoteCommand(
    null,
    null
) {

    override fun onInvoke(command: RemoteCommandHandler.Response) {
        throw AbstractMethodError()
    }

    companion object {
        /**
         * The reference parameter is nullable because OnInvokeSuspendLambda passes null.
         */
        suspend fun executeRequest(
            reference: HttpRemoteCommand?,
            command: RemoteCommandHandler.Response,
            url: String,
            method: String
        ) {
            throw NullPointerException()
        }

        fun applyHeaders(
            reference: HttpRemoteCommand?,
            headers: JSONObject,
            connection: HttpURLConnection
        ) {
            throw NullPointerException()
        }

        fun encodeBody(
            reference: HttpRemoteCommand?,
            body: Any?,
            contentType: String
        ): ByteArray {
            throw NullPointerException()
        }

        fun getNetworkClient(reference: HttpRemoteCommand?): d_2 {
            throw NullPointerException()
        }
    }
}
