/*
 * Wraps the scenario list read from the versionScenario JSON array; FenlarioVersionTestRS holds it
 * as its versionScenarios element, and unknown properties are ignored.
 */
package com.fenlario.common.api.response.versiontest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Response element for Version Scenarios List.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionScenariosRS {

    /**
     * The JSON name is singular while the accessors say ScenarioList; the annotation ties the two
     * together.
     */
    @JsonProperty("versionScenario")
    protected List<VersionScenarioRS> mScenarioList;

    public List<VersionScenarioRS> getScenarioList() {
        return mScenarioList;
    }

    public void setScenarioList(List<VersionScenarioRS> scenarioList) {
        this.mScenarioList = scenarioList;
    }
}
