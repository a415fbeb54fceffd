package config;

import app.config.Config2;

/**
 * The library's configuration under the name the inline messages use.
 */
public class Configuration extends Config2 {
}
