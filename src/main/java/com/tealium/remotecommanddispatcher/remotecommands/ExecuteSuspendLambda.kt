/*
 * Performs one HTTP request for a remote-command response. It runs only if the coroutine scope is
 * active and the network client reports a connection. It applies optional headers from the command
 * JSON, writes an encoded body for POST or PUT, and reads the response text. It then hands the
 * status and text to the response object. Any exception is reported with status 555, and the
 * connection is always disconnected in finally.
 */
package com.tealium.remotecommanddispatcher.remotecommands

import com.tealium.core.Logger
import com.tealium.remotecommands.RemoteCommandHandler
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject

/**
 * Simple request helper; sends the request and passes on the response
 */
internal class ExecuteSuspendLambda(
    private val remote: HttpRemoteCommand?,
    private val url: String,
    private val command: RemoteCommandHandler.Response,
    private val method: String,
) {
    operator fun invoke(scope: CoroutineScope) {
        // If either check fails, nothing is sent and the response object receives no callback at
        // all.
        if (scope.isActive && HttpRemoteCommand.getNetworkClient(this.remote).c().isConnected()){
            var connection: HttpURLConnection? = null
            try {
                connection = URL(this.url).openConnection() as HttpURLConnection
                // Headers are optional; when null, applyHeaders is skipped and the Content-Type
                // below becomes "".
                val headers:JSONObject? = this.command.a().optJSONObject("headers")
                if (headers != null) {
                    HttpRemoteCommand.applyHeaders(this.remote, headers, connection)
                }
                connection.requestMethod = method
                connection.doInput = true

                // The match is case-insensitive, so "Post" writes a body; every other method sends
                // no body.
                when (this.method.lowercase(Locale.ROOT)) {
                    "post", "put" -> {
                        connection.doOutput = true
                        val outputStream = connection.outputStream
                        try {
                            val body = this.command.a().opt("body")
                            val contentType = headers?.optString("Content-Type") ?: ""
                            val bodyBytes = HttpRemoteCommand.encodeBody(this.remote, body, contentType)
                            outputStream.write(bodyBytes)
                            outputStream.flush()
                        } finally {
                            outputStream.close()
                        }
                    }
                }
                // Statuses below 400 read inputStream and all others read errorStream. errorStream
                // can be null, so an empty stream is used in its place.
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                val inputStream = BufferedReader(InputStreamReader(stream ?: "".byteInputStream()))
                val responseBuilder = StringBuilder()
                // Each line gets '\n' appended, so "ok" becomes "ok\n" and an empty body stays "".
                inputStream.forEachLine {
                    responseBuilder.append(it).append('\n')
                }
                inputStream.close()

                // The status is passed to d, the text to c, and then b is called, in that order.
                this.command.d(connection.responseCode)
                this.command.c(responseBuilder.toString())
                this.command.b()

            } catch (e: Exception) {
                Logger.a_5.b("Tealium-RemoteCommandDispatcher-1.3.1", "Unknown exception occurred")
                // 555 is also reported when the failure happens after the request was sent, for
                // example while encoding the body or reading the stream.
                this.command.d(555)
                this.command.c(e.toString())
                this.command.b()
            } finally {
                connection?.disconnect()
            }
        }
    }
}
