/*
 * Jackson ObjectMapper that skips unknown JSON properties instead of failing, and registers Kotlin
 * class support.
 */
package com.fenlario.common.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public class HwObjectMapper extends ObjectMapper{

    public HwObjectMapper() {
        super();
        this.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        this.registerModule(new KotlinModule());
    }
}
