package config;

import app.config.Config;

/**
 * The library's configuration under the name the inline messages use.
 */
public class Configuration extends Config {
}
