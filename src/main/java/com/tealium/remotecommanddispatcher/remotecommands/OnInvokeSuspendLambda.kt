package com.tealium.remotecommanddispatcher.remotecommands

import com.tealium.remotecommands.RemoteCommand

internal class OnInvokeSuspendLambda(
    private val command: RemoteCommand.a_3,
    private val url: String,
    private val method: String,
) {
    /**
     * Passes null as the reference instead of an HttpRemoteCommand instance.
     */
    suspend operator fun invoke() {
        HttpRemoteCommand.executeRequest(null, this.command, this.url, this.method)
    }
}
