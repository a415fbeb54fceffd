/*
 * Mutable argument holder passed to event handlers. It carries an id string and a list of objects,
 * both as public fields with plain getters and setters. getDataObjArg wraps a single object in a
 * new one-element list and leaves the id null.
 */
package com.fenlario.common.hwevents;

import java.util.ArrayList;
import java.util.List;

public class HwEventArgs
{
    /**
     * A single shared instance whose id and objects are both null.
     */
    public static final HwEventArgs Empty = new HwEventArgs();
    public String mId;
    public List<Object> mObjects;

    public HwEventArgs(String id, List<Object> objects) {
        this.mId = id;
        // The list is kept as given, not copied.
        this.mObjects = objects;
    }

    public HwEventArgs()
    {
    }

    public String getId()
    {
        return mId;
    }

    public List<Object> getObjects()
    {
        return mObjects;
    }

    public void setId(String id)
    {
        this.mId = id;
    }

    public void setObjects(List<Object> objects)
    {
        this.mObjects = objects;
    }

    /**
     * Creates event args holding the given object as its only object.
     */
    public static HwEventArgs getDataObjArg(Object object)
    {
        HwEventArgs eventArgs = new HwEventArgs();
        List<Object> objectsList = new ArrayList<>();
        objectsList.add(object);
        eventArgs.setObjects(objectsList);
        return eventArgs;
    }
}
