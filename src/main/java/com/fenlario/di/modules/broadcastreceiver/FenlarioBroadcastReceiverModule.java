/*
 * Declares an empty module class with no fields, constructors or methods.
 */
package com.fenlario.di.modules.broadcastreceiver;

public class FenlarioBroadcastReceiverModule {
}
