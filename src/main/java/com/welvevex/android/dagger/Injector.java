package com.welvevex.android.dagger;

import dagger.ObjectGraph;

/**
 * Gives access to an object graph.
 */
public interface Injector
{
    /**
     * InjectingService implements this, and the module hands one out under the Service qualifier.
     */
    public ObjectGraph getGraph();
}
