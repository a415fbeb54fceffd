package com.fenlario.common.di.subcomponent;

/**
 * ActivitySubcomponent implements this, which makes a feature builder reachable from an activity
 * graph.
 */
public interface IFeatureSubcomponent {

    /**
     * Gives access to the feature subcomponent.
     *
     * @return Builder for the feature subcomponent.
     */
    FeatureSubcomponent.Builder getFeatureSubcomponentBuilder();
}
