/*
 * Base receiver that appends FenlarioBroadcastReceiverModule to the modules of its injecting
 * superclass, so subclasses draw their bindings from it.
 */
package com.fenlario.broadcastreceiver;

import com.welvevex.android.dagger.InjectingBroadcastReceiver;
import com.fenlario.di.modules.broadcastreceiver.FenlarioBroadcastReceiverModule;

import java.util.List;

public class HwBroadcastReceiver extends InjectingBroadcastReceiver
{
    public HwBroadcastReceiver() { super(); }

    @Override
    protected  List<Object> getModules() {
        // The superclass list is extended, not replaced, so its modules stay in use.
        List<Object> result = super.getModules();
        result.add(new FenlarioBroadcastReceiverModule());
        return result;
    }

}
