/*
 * Contract for an event: fire passes a sender and typed args to handlers registered through these
 * methods.
 */
package com.fenlario.common.hwevents;

import java.util.List;

public interface IHwEvent<T extends HwEventArgs>
{
    void fire(Object sender, T args);

    void addHandler(IHwEventHandler<T> handler);

    List<IHwEventHandler<T>> getHandlers();

    boolean removeHandler(IHwEventHandler<T> handler);

    void removeHandlers();
}
