/*
 * Callback run with the firing object and the typed event args.
 */
package com.fenlario.common.hwevents;

public interface IHwEventHandler<T extends HwEventArgs>
{
    void handle(Object sender, T args);
}
