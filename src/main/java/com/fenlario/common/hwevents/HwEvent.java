package com.fenlario.common.hwevents;

import java.util.ArrayList;
import java.util.List;

/**
 * Handlers run in the order added; duplicates are kept and run once per add.
 */
public class HwEvent<T extends HwEventArgs> implements IHwEvent<T>
{
    private List<IHwEventHandler<T>> mEventHandlers;

    /**
     * Default constructor.
     */
    public HwEvent()
    {
        mEventHandlers = new ArrayList<>();
    }

    /**
     * Executes a handler's handle method for each handler.
     *
     * @param sender The object that is firing the event.
     * @param args Arguments related to the event.
     */
    @Override
    public void fire(Object sender, T args) {
        // Adding or removing handlers from inside a handler changes the list mid-loop and can
        // throw ConcurrentModificationException.
        for (IHwEventHandler<T> handler : mEventHandlers) {
            try {
                // Only IllegalStateException is swallowed; any other exception ends the loop and
                // skips the remaining handlers.
                handler.handle(sender, args);
            } catch (IllegalStateException e) {
                // A handler in an illegal state is skipped.
            }
        }

    }

    /**
     * Adds an event handler.
     *
     * @param handler The handler to be added.
     */
    @Override
    public void addHandler(IHwEventHandler<T> handler) {
        mEventHandlers.add(handler);
    }

    /**
     * Returns the list of event handlers
     *
     * @return List of event handlers.
     */
    @Override
    public List<IHwEventHandler<T>> getHandlers() {
        // Returns the live list, so changes made by the caller affect later fires.
        return mEventHandlers;
    }

    /**
     * Removes an event handler from event.
     *
     * @param handler The handler to remove.
     * @return If the handler was attached or not.
     */
    @Override
    public boolean removeHandler(IHwEventHandler<T> handler) {
        // Removes the first matching entry only.
        return mEventHandlers.remove(handler);
    }

    /**
     * Removes all EventHandlers attached to event.
     */
    @Override
    public void removeHandlers() {
        mEventHandlers.clear();
    }
}
