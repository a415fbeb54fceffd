package com.fenlario.common.api.response.versiontest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RS;

import java.util.List;

/**
 * Only versionScenarios is read. The response methods return fixed values: id -1, a null error
 * list, and never any errors.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FenlarioVersionTestRS implements API_RS {

    @JsonProperty("versionScenarios")
    protected VersionScenariosRS mVersionScenarios;

    public VersionScenariosRS getVersionScenarios() {
        return mVersionScenarios;
    }

    public void setVersionScenarios(VersionScenariosRS mVersionScenarios) {
        this.mVersionScenarios = mVersionScenarios;
    }

    @Override
    public long getId() {
        // This is not really a valid response, fill the Required Override.
        return -1;
    }

    @Override
    public List getErrorList() {
        // Not Used in this response.
        return null;
    }

    @Override
    public boolean hasErrors() {
        // Not Used in this response.
        return false;
    }
}
