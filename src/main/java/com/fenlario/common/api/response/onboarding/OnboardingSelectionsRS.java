/*
 * Response wrapping OnboardingSelections that keeps two forms of it: the object and a Jackson
 * JsonNode tree. Setting the object also rebuilds the tree. Setting a JSON string fills only the
 * tree, and the object is then built from the tree on the first get. Both conversions map
 * protected and public fields directly and ignore getters and setters.
 */
package com.fenlario.common.api.response.onboarding;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fenlario.api.response.IResponse;
import com.fenlario.common.api.HwObjectMapper;
import com.fenlario.common.logging.Logger;

import java.io.IOException;

import org.parceler.Transient;

public class OnboardingSelectionsRS implements IResponse {
    protected OnboardingSelections mOnboardingSelections;

    /**
     * Parceler's Transient annotation excludes this field from parcel serialization.
     */
    @Transient
    protected JsonNode mOnboardingJsonNode;

    public OnboardingSelectionsRS() {
    }

    public OnboardingSelections getOnboardingSelections() {
        // Returns the cached object when present; the tree is converted only when no object has
        // been set or built yet.
        if (mOnboardingSelections == null && mOnboardingJsonNode != null) {
            mOnboardingSelections = convertToObjects(mOnboardingJsonNode);
        }
        return mOnboardingSelections;
    }

    public void setOnboardingSelections(final OnboardingSelections onBoardingSelections) {
        mOnboardingSelections = onBoardingSelections;
        mOnboardingJsonNode = convertToJson(onBoardingSelections);
    }

    private OnboardingSelections convertToObjects(final JsonNode jsonNode) {
        HwObjectMapper mapper = new HwObjectMapper();
        // With getters and setters switched off, only the three annotated fields map to JSON.
        // getVerticalsArray is not written as an extra property, and setVertical is not read as a
        // setter.
        mapper.setVisibility(mapper.getSerializationConfig().getDefaultVisibilityChecker()
                .withFieldVisibility(JsonAutoDetect.Visibility.PROTECTED_AND_PUBLIC)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE));
        // convertValue maps the tree straight onto an OnboardingSelections without passing through
        // a string.
        return mapper.convertValue(jsonNode, OnboardingSelections.class);
    }

    private JsonNode convertToJson(final OnboardingSelections selections) {
        HwObjectMapper mapper = new HwObjectMapper();
        mapper.setVisibility(mapper.getSerializationConfig().getDefaultVisibilityChecker()
                .withFieldVisibility(JsonAutoDetect.Visibility.PROTECTED_AND_PUBLIC)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE));
        return mapper.valueToTree(selections);
    }

    public String getOnboardingSelectionString() {
        // Returns null when no tree exists, such as before anything is set or after a failed
        // parse.
        if (mOnboardingJsonNode == null) {
            return null;
        }

        try {
            // Serializes the stored tree, not the cached object, using a fresh HwObjectMapper.
            return new HwObjectMapper().writeValueAsString(mOnboardingJsonNode);
        } catch (JsonProcessingException e) {
            // On a serialization failure the stack trace is printed and null is returned below.
            e.printStackTrace();
        }

        return null;
    }

    public void setOnboardingSelectionString(final String cityJsonString) {
        try {
            // Only the tree is replaced; an object already cached by getOnboardingSelections is
            // kept as it is.
            mOnboardingJsonNode = new HwObjectMapper().readTree(cityJsonString);
        } catch (IOException e) {
            // Unparseable input is logged and clears the tree, so getOnboardingSelectionString
            // then returns null.
            Logger.wtf(getClass().getSimpleName(), e);
            mOnboardingJsonNode = null;
        }
    }

    @Override
    public long getId() {
        // Always 0; this response has no identifier.
        return 0;
    }
}
