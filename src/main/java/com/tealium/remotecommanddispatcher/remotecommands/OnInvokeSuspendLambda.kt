/*
 * Captures a response, URL and method, and on invoke forwards them to
 * HttpRemoteCommand.executeRequest with a null reference.
 */
package com.tealium.remotecommanddispatcher.remotecommands

import com.tealium.remotecommands.RemoteCommandHandler

internal class OnInvokeSuspendLambda(
    private val command: RemoteCommandHandler.Response,
    private val url: String,
    private val method: String,
) {
    suspend operator fun invoke() {
        HttpRemoteCommand.executeRequest(null, this.command, this.url, this.method)
    }
}
