/*
 * Holds one point of interest as Jackson binds it from JSON, skipping unknown keys: an id, a name,
 * a semantic context and a position. The fields carry no annotations, so JSON keys are matched by
 * the names of the public getters and setters.
 */
package com.fenlario.common.api.response.gaia.poi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.gaia.dataobjects.SemanticContext;

import java.util.List;

/**
 * One point of interest near a search: its id, name and how well it matches the search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GaiaFeature {

    /**
     * A point as [longitude, latitude].
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Position {
        protected List<Double> coordinates;

        /**
         * Returns the held list itself, not a copy, and it is null if the JSON gave no
         * coordinates.
         */
        public List<Double> getCoordinates() {
            return coordinates;
        }
    }

    /**
     * gaiaId, name and semanticContext have setters, and Jackson binds the JSON keys of those
     * names through them.
     */
    protected String gaiaId;
    protected String name;
    protected SemanticContext semanticContext;
    protected Position position;

    public Position getPosition() {
        return position;
    }

    public String getGaiaId() {
        return gaiaId;
    }

    public void setGaiaId(String gaiaId) {
        this.gaiaId = gaiaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SemanticContext getSemanticContext() {
        return semanticContext;
    }

    public void setSemanticContext(SemanticContext semanticContext) {
        this.semanticContext = semanticContext;
    }
}
