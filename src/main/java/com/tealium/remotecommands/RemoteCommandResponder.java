/*
 * Declares no methods, so it serves only as a type.
 */
package com.tealium.remotecommands;

public interface RemoteCommandResponder {
}
