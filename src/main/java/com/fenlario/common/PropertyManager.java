package com.fenlario.common;

import com.fenlario.common.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * Reads application settings under PROPERTY_PREFIX, e.g. "com.fenlario.application.environment".
 * Each getter falls back to its default when a key is absent.
 */
public class PropertyManager {

    public static final String TAG = "PropertyManager";

    public static final String DEFAULT_ENVIRONMENT = EnvironmentEnum.PRODUCTION.name();
    public static final String DEFAULT_REST_TEMPLATE = "org.springframework.web.client.RestTemplate";
    public static final String DEFAULT_DEBUG_MODE = "false";
    public static final String DEFAULT_LOGGING_ENABLED = "true";

    // Path and file name for config properties
    public static final String PROPERTIES_PATH = "config.properties";

    // Properties and values
    public static final String PROPERTY_PREFIX = "com.fenlario.application.";
    public static final String ENVIRONMENT_PROP = "environment";
    public static final String SPOOFER_CLASS_PROP = "spoofer.class";
    public static final String DEBUG_PROP = "debug.mode";
    public static final String LOGGING_ENABLED_PROP = "logging.enabled";
    private static final String MESSAGE_ERROR_FORMAT = "Could not set property, defaulting to <%s> for key <%s>";

    private Properties mProperties;
    private Class mRestTemplateClass;

    private InputStream mPropertiesFileStream;

    /**
     * Loads PROPERTIES_PATH from the class path, when the app ships it. Properties may also arrive
     * later through setProperties, or through setPropertiesFileStream followed by another
     * setupProperties call.
     */
    public PropertyManager() {
        mPropertiesFileStream = PropertyManager.class.getClassLoader().getResourceAsStream(PROPERTIES_PATH);
        // Set up properties so that they can be retrieved on demand
        setupProperties();
    }

    public EnvironmentEnum getEnvironment() {
        // With no properties at all, this is PRODUCTION. An unrecognised name gives null, not
        // PRODUCTION.
        String environment = (mProperties != null) ?
                mProperties.getProperty(PROPERTY_PREFIX + ENVIRONMENT_PROP,
                        PropertyManager.DEFAULT_ENVIRONMENT) : EnvironmentEnum.PRODUCTION.name();
        return getEnvironmentByName(environment);
    }

    /**
     * Returns null when no constant matches. A null name throws NullPointerException.
     */
    public EnvironmentEnum getEnvironmentByName(String name) {
        EnvironmentEnum environmentResult = null;
        for (EnvironmentEnum environmentEnum : EnvironmentEnum.values()) {
            if (environmentEnum.name().toLowerCase(Locale.ROOT)
                    .equals(name.toLowerCase(Locale.ROOT))) {
                environmentResult = environmentEnum;
                break;
            }
        }
        return environmentResult;
    }

    /**
     * The value of PROPERTY_PREFIX + name, or defaultValue when it is absent.
     */
    public String getProperty(String name, String defaultValue) {
        return mProperties != null ? mProperties.getProperty(PROPERTY_PREFIX + name, defaultValue) : defaultValue;
    }

    public Class getRestTemplateClass() {

        // The class is cached only after Class.forName succeeds. A failure is logged, returns
        // null, and is retried on the next call.
        if (mRestTemplateClass == null) {
            String templateClassName = DEFAULT_REST_TEMPLATE;

            if (mProperties != null) {
                templateClassName = mProperties.getProperty(
                        PROPERTY_PREFIX + SPOOFER_CLASS_PROP, DEFAULT_REST_TEMPLATE);
            }

            try {
                mRestTemplateClass = Class.forName(templateClassName);
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, String.format(MESSAGE_ERROR_FORMAT, templateClassName,
                        PROPERTY_PREFIX + SPOOFER_CLASS_PROP), e);
            }
        }

        return mRestTemplateClass;
    }

    /**
     * Returns whether the application is in debug mode.
     * <p/>
     * Application properties should have already been set for this to be loaded.
     */
    public boolean isDebugMode() {
        if (mProperties != null) {
            // Boolean.valueOf gives true only for "true", ignoring case. Any other value, such as
            // "yes" or "1", gives false.
            return Boolean.valueOf(mProperties.getProperty(PROPERTY_PREFIX + DEBUG_PROP, DEFAULT_DEBUG_MODE));
        }

        return false;
    }

    /**
     * Returns whether the application logging is enabled.
     * <p/>
     * Application properties should have already been set for this to be loaded.
     */
    public boolean isLoggingEnabled() {
        if (mProperties != null) {
            return Boolean.valueOf(mProperties.getProperty(PROPERTY_PREFIX + LOGGING_ENABLED_PROP, DEFAULT_LOGGING_ENABLED));
        }

        // Without properties, logging reads as disabled even though DEFAULT_LOGGING_ENABLED is
        // "true".
        return false;
    }

    /**
     * Loads into the existing Properties rather than replacing them, so keys from a later stream
     * override earlier ones. The stream is consumed once. After it is closed and cleared, later
     * calls do nothing until a new stream is set.
     */
    public void setupProperties() {

        // Load properties from the supplied stream, if any
        if (mPropertiesFileStream != null) {

            if (mProperties == null) {
                mProperties = new Properties();
            }

            try {
                mProperties.load(mPropertiesFileStream);
            } catch (IOException e) {
                // A read failure is fatal; the stream is still closed in finally.
                throw new IllegalStateException("Error reading config file", e);
            } finally {
                try {
                    mPropertiesFileStream.close();
                    // Cleared only after a successful close. If close throws, the field keeps the
                    // stream.
                    mPropertiesFileStream = null;
                } catch (IOException e) {
                    throw new IllegalStateException("Could not close the InputStream", e);
                }
            }
        }
    }

    /**
     * Replaces the whole set. Values loaded from a stream earlier are dropped.
     */
    void setProperties(Properties properties) {
        mProperties = properties;
    }

    void setPropertiesFileStream(InputStream propertiesFileStream) {
        mPropertiesFileStream = propertiesFileStream;
    }

}
